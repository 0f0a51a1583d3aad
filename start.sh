#!/usr/bin/env bash
# Starts the app at its launcher activity under Robolectric (see README), against the backend
# stand-in in stubs/ on this machine. $1 is an optional target_fragment: about, catalogue, contact,
# countdown, imprint or privacy. Each further argument is a tap: the text of the view to tap, or
# back. OFFLINE=1 leaves the stand-in stopped.
set -euo pipefail
cd "$(dirname "$0")"
port="${BACKEND_PORT:-8089}"
if [ "${OFFLINE:-0}" != 1 ]; then
    python3 stubs/backend.py --port "$port" >/dev/null 2>&1 &
    backend=$!
    trap 'kill $backend' EXIT
    for _ in $(seq 50); do (echo >"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break; sleep 0.1; done
fi
taps="$(IFS='|'; echo "${*:2}")"
mvn -q -B test-compile exec:exec -Dfragment="${1:-}" -Dtaps="$taps" -Dbackend.url="http://127.0.0.1:$port/api/"
