#!/usr/bin/env python3
"""Stand-in for the in-house ads server that WebApies names (ads.php, Interstitialads.php, count.php).

Serves the "more apps" list and the interstitial list of apps.json as {"data": [...]}, with each
image name turned into a URL on this server, serves the images of this folder, and counts the
clicks that count.php receives (JSON {"App_Name", "Account_Name"}) per app name.
Usage: python3 stubs/ads_server/ads_server.py [port]   (127.0.0.1, port 8765 by default)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
counts = {}


class Handler(BaseHTTPRequestHandler):
    def send(self, status, body, kind="application/json"):
        self.send_response(status)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def ad_list(self, key, url_field):
        with open(os.path.join(HERE, "apps.json")) as f:
            entries = json.load(f)[key]
        base = "http://%s:%d/" % self.server.server_address
        for entry in entries:
            entry[url_field] = base + entry[url_field]
        return json.dumps({"data": entries}).encode()

    def do_GET(self):
        name = self.path.split("?")[0].rsplit("/", 1)[-1]
        if name == "ads.php":
            self.send(200, self.ad_list("apps", "App_Icon_Url"))
        elif name == "Interstitialads.php":
            self.send(200, self.ad_list("interstitials", "Image_Url"))
        elif name.endswith(".png") and os.path.isfile(os.path.join(HERE, name)):
            with open(os.path.join(HERE, name), "rb") as f:
                self.send(200, f.read(), "image/png")
        else:
            self.send(404, b'{"error":"not found"}')

    def do_POST(self):
        if self.path.split("?")[0].endswith("/count.php"):
            try:
                post = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))))
                app = post["App_Name"]
            except (ValueError, KeyError, TypeError):
                self.send(400, b'{"error":"App_Name missing"}')
                return
            counts[app] = counts.get(app, 0) + 1
            self.send(200, json.dumps({"App_Name": app, "count": counts[app]}).encode())
        else:
            self.send(404, b'{"error":"not found"}')


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    print("ads server on http://127.0.0.1:%d/" % port, flush=True)
    ThreadingHTTPServer(("127.0.0.1", port), Handler).serve_forever()
