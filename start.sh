#!/usr/bin/env bash
# Starts the app at its launcher activity under Robolectric (see README); $1 is an optional
# target_fragment: about, catalogue, contact, countdown, imprint or privacy.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test-compile exec:exec -Dfragment="${1:-}"
