#!/usr/bin/env python3
"""Stand-in for the app's remote API (the backend that NodeJSApi calls), for this machine only.

Serves what a data folder holds, on loopback:
  GET /api/pdfs, /api/pdf/{id}            PDFs (pdfs.json), each with its category
  GET /api/aboutus, /api/aboutus/{id}     about-us entries (aboutus.json)
  GET /api/categories, /api/category/{id} categories (categories.json), each with its PDFs
  GET /files/{name}                       the PDF files that the pdfURL fields point at
Every /api/ call needs the key that the app sends (?key=...); an unknown id answers 404.

  python3 stubs/backend.py [--port 8089] [--data stubs/data] [--key API_KEY_PLACEHOLDER]
"""
import argparse
import json
import os
import re
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

CATEGORY_FIELDS = ("id", "name", "description", "primaryImage", "moreImages")


class Backend(BaseHTTPRequestHandler):
    data_dir = "."
    key = ""

    def load(self, name):
        with open(os.path.join(self.data_dir, name), encoding="utf-8") as records:
            return json.load(records)

    def file_url(self, name):
        return "http://%s/files/%s" % (self.headers.get("Host"), name)

    def pdf(self, record, categories):
        """A PDF as the app reads it: its file's URL and the category it belongs to."""
        pdf = {k: v for k, v in record.items() if k not in ("file", "categoryId")}
        pdf["pdfURL"] = self.file_url(record["file"])
        category = next((c for c in categories if c["id"] == record.get("categoryId")), None)
        pdf["category"] = {k: category[k] for k in CATEGORY_FIELDS if k in category} if category else None
        return pdf

    def category(self, record, pdfs):
        category = dict(record)
        category["pdfs"] = [self.pdf(p, []) for p in pdfs if p.get("categoryId") == record["id"]]
        return category

    def routes(self, path):
        pdfs, categories = self.load("pdfs.json"), self.load("categories.json")
        records = {
            "pdfs": lambda: [self.pdf(p, categories) for p in pdfs],
            "aboutus": lambda: self.load("aboutus.json"),
            "categories": lambda: [self.category(c, pdfs) for c in categories],
        }
        # A single record's path names the collection it lies in.
        collection = {"pdf": "pdfs", "aboutus": "aboutus", "category": "categories"}
        match = re.fullmatch(r"/api/(\w+)(?:/(\d+))?", path)
        if not match:
            return None
        name, record_id = match.groups()
        if record_id is None:
            return records[name]() if name in records else None
        if name not in collection:
            return None
        return next((r for r in records[collection[name]]() if r["id"] == int(record_id)), None)

    def do_GET(self):
        url = urlsplit(self.path)
        if url.path.startswith("/files/"):
            path = os.path.join(self.data_dir, "files", os.path.basename(url.path))
            if not os.path.isfile(path):
                return self.answer(404, b"not found", "text/plain")
            with open(path, "rb") as pdf:
                return self.answer(200, pdf.read(), "application/pdf")
        if parse_qs(url.query).get("key") != [self.key]:
            return self.answer(403, b'{"error":"unknown key"}', "application/json")
        body = self.routes(url.path)
        if body is None:
            return self.answer(404, b'{"error":"not found"}', "application/json")
        self.answer(200, json.dumps(body).encode("utf-8"), "application/json")

    def answer(self, status, body, content_type):
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend.")
    parser.add_argument("--port", type=int, default=8089)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(__file__), "data"))
    parser.add_argument("--key", default="API_KEY_PLACEHOLDER")
    args = parser.parse_args()
    Backend.data_dir, Backend.key = args.data, args.key
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Backend)
    print("backend stand-in on http://127.0.0.1:%d/api/" % args.port, flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
