"""Stand-in for the company's warehouse server.

The real warehouse server can't be had, so this small program plays its part for
tests and manual runs of the app. It answers the routes the app calls, from the
seed data in seed.json (beside this file) held in memory, together with what the
app saved since start-up (picks, item barcodes, packed quantities).

Requests come as <url>?r=<route>&... (GET, or POST with form fields). Sign in
first; every other route answers {"STATUS":-1,"MESSAGE":"Not login"} without the
session cookie. Every answer carries STATUS.

Routes:
  user/login/mobileLogin              POST UserLogin[username], UserLogin[password]
  warehouseSync/GetUserDetail         firstname, lastname, username
  warehouseSync/getConfigs            configs (feature switches of the user)
  warehouseSync/getPickListInfo       &picking_code=            picklist
  warehouseSync/getPickListDetail     &picking_code=&picking_mode=  pickitems
  warehouseSync/GetItemBarcodeDetail  &picking_code=            itembarcodes
  warehouseSync/GetPickListSummary    &picking_code=            picksummary
  warehouseSync/SavePickingItem       &picking_mode=, POST json={"DATA":[...]}
  warehouseSync/BarcodeExists         &barcode=                 exists (+ owner)
  warehouseSync/SearchItem            &searchString=            item
  warehouseSync/getItemBarcodes       &item_id=                 uom_barcodes
  warehouseSync/SaveItemBarcode       POST json={"DATA":[{item_id, uom_id, barcode}]}
  warehouseSync/ResetBarcode          &barcode_id=&item_id=
  warehouseSync/getInvoiceDetail      &invoice_code=            invoice_info
  warehouseSync/getPackingDetail      &inv_id=                  packitems
  warehouseSync/SavePackingItem       POST json={"DATA":[{inv_id, item_id, uom_code, batch_no, packed_qty}]}
  warehouseSync/getStockCard          &barcode=                 stockcard

Run:
  python3 stubs/warehouse_server.py --port 8080 [--seed stubs/seed.json]
--port 0 takes a free port. It listens on 127.0.0.1 only, prints
"listening on http://127.0.0.1:PORT/" when ready and stops on SIGTERM or Ctrl-C.
The app's server URL is then http://127.0.0.1:PORT/ (an emulator reaches the
host through its own alias for it).
"""
import argparse
import json
import os
import secrets
import signal
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

COOKIE = "SESSIONID"
data = {}      # seed data, indexed, plus what the app saved
sessions = {}  # cookie value -> user name
lock = threading.Lock()


def fail(message):
    return {"STATUS": 0, "MESSAGE": message}


def load(path):
    with open(path, encoding="utf-8") as f:
        seed = json.load(f)
    data["users"] = {u["username"]: u for u in seed["users"]}
    data["items"] = {str(i["item_id"]): i for i in seed["items"]}
    data["picklists"] = {p["picking_code"]: p for p in seed["picklists"]}
    data["invoices"] = seed["invoices"]
    data["movements"] = seed["movements"]
    # One table of barcode links (item, unit, barcode), seeded from the units.
    links = [(it, u) for it in seed["items"] for u in it["units"] if u.get("barcode")]
    data["barcodes"] = [{"barcode_id": n, "item_id": it["item_id"], "uom_id": u["uom_id"], "barcode": u["barcode"]}
                        for n, (it, u) in enumerate(links, 1)]
    data["next_barcode_id"] = len(data["barcodes"]) + 1
    data["picks"] = {}   # (picking_code, item_id, location_id, shelf_id, batch_no) -> saved pick
    data["packed"] = {}  # (inv_id, item_id, uom_code, batch_no) -> packed qty


# ---- lookups ---------------------------------------------------------------

def item(item_id):
    return data["items"].get(str(item_id))


def units(it):
    return sorted(it["units"], key=lambda u: u["rate"])


def unit(it, key, value):
    return next((u for u in it["units"] if str(u[key]) == str(value)), None)


def unit_barcode(item_id, uom_id):
    return next((b["barcode"] for b in data["barcodes"]
                 if str(b["item_id"]) == str(item_id) and str(b["uom_id"]) == str(uom_id)), "")


def barcode_owner(code):
    """(item, link) for a barcode; link is None for an item's master barcode."""
    link = next((b for b in data["barcodes"] if b["barcode"] == code), None)
    if link:
        return item(link["item_id"]), link
    return next((it for it in data["items"].values() if code and it["barcode"] == code), None), None


def pick_key(code, row):
    return (code, str(row["item_id"]), str(row["location_id"]), str(row["shelf_id"]), row.get("batch_no", ""))


def pack_key(inv_id, line):
    return (str(inv_id), str(line["item_id"]), line["uom_code"], line.get("batch_no", ""))


def posted_rows(p):
    rows = json.loads(p.get("json") or "{}").get("DATA")
    if not isinstance(rows, list):
        raise ValueError("form field json must hold {\"DATA\":[...]}")
    return rows


# ---- routes ----------------------------------------------------------------

def user_detail(user, p):
    u = data["users"][user]
    return {"STATUS": 1, "firstname": u["firstname"], "lastname": u["lastname"], "username": user}


def configs(user, p):
    return {"STATUS": 1, "configs": data["users"][user]["configs"]}


def pick_list_info(user, p):
    pl = data["picklists"].get(p.get("picking_code", ""))
    rows = [{"picking_code": pl["picking_code"], "picking_date": pl["picking_date"]}] if pl else []
    return {"STATUS": 1, "picklist": rows}


def pick_list_detail(user, p):
    pl = data["picklists"].get(p.get("picking_code", ""))
    if not pl:
        return fail("Pick list not found")
    rows = []
    for row in pl["rows"]:
        it = item(row["item_id"])
        case = unit(it, "uom_id", row["case_uom_id"]) if row.get("case_uom_id") else None
        loose = unit(it, "uom_id", row["loose_uom_id"])
        total = row["total_qty"]
        case_qty = total // case["rate"] if case else 0
        saved = data["picks"].get(pick_key(pl["picking_code"], row), {})
        rows.append({
            "picking_code": pl["picking_code"], "item_id": it["item_id"], "item_code": it["item_code"],
            "item_description": it["item_desc"], "item_packing": it["packing"],
            "batch_no": row.get("batch_no", ""), "expiry_date": row.get("expiry_date", ""),
            "location_id": row["location_id"], "location_code": row["location_code"],
            "shelf_id": row["shelf_id"], "shelf": row["shelf"],
            "case_uom": case["uom_code"] if case else "", "case_uom_id": case["uom_id"] if case else "",
            "loose_uom": loose["uom_code"], "loose_uom_id": loose["uom_id"],
            "case_qty": case_qty, "loose_qty": (total - case_qty * (case["rate"] if case else 0)) // loose["rate"],
            "total_qty": total,
            "picked_case_qty": saved.get("picked_case_qty", 0),
            "picked_loose_qty": saved.get("picked_loose_qty", 0),
            "picked_total_qty": saved.get("picked_total_qty", 0),
            "no_stock": saved.get("no_stock", False),
            "pick_details": saved.get("pick_details", []),
        })
    return {"STATUS": 1, "pickitems": rows}


def item_barcode_detail(user, p):
    pl = data["picklists"].get(p.get("picking_code", ""))
    if not pl:
        return fail("Pick list not found")
    ids = list(dict.fromkeys(str(row["item_id"]) for row in pl["rows"]))
    return {"STATUS": 1, "itembarcodes": [
        {"item_id": it["item_id"], "barcode": it["barcode"], "uom_barcode": unit_barcode(it["item_id"], u["uom_id"]),
         "uom_code": u["uom_code"], "uom_id": u["uom_id"], "uom_rate": u["rate"]}
        for it in map(item, ids) for u in units(it)]}


def invoice_total(inv):
    return "%.2f" % sum(line["qty"] * line["price"] for line in inv["lines"])


def pick_list_summary(user, p):
    code = p.get("picking_code", "")
    if code not in data["picklists"]:
        return fail("Pick list not found")
    return {"STATUS": 1, "picksummary": [
        {"inv_code": inv["inv_code"], "doc_date": inv["doc_date"], "cust_code": inv["cust_code"],
         "cust_name": inv["cust_name"], "net_local_amt": invoice_total(inv)}
        for inv in data["invoices"] if inv["picking_code"] == code]}


def save_picking_item(user, p):
    rows = posted_rows(p)
    found = []
    for r in rows:
        key = (str(r.get("picking_code")), str(r.get("item_id")), str(r.get("location_id")),
               str(r.get("shelf_id")), str(r.get("batch_no", "")))
        pl = data["picklists"].get(key[0])
        row = next((x for x in pl["rows"] if pick_key(key[0], x) == key), None) if pl else None
        if not row:
            return fail("Pick list row not found: %s" % "/".join(key))
        total = int(r.get("picked_total_qty") or 0)
        if total > row["total_qty"]:
            return fail("Picked %d of %d" % (total, row["total_qty"]))
        found.append((key, r, total))
    for key, r, total in found:
        data["picks"][key] = {
            "picked_case_qty": int(r.get("picked_case_qty") or 0),
            "picked_loose_qty": int(r.get("picked_loose_qty") or 0),
            "picked_total_qty": total,
            "no_stock": "no_stock" in r,
            "pick_details": [{"id": int(d["uom_id"]), "qty": int(d["qty"])} for d in r.get("pick_details", [])],
        }
    return {"STATUS": "1", "MESSAGE": "Saved %d row(s)" % len(found)}


def barcode_exists(user, p):
    code = p.get("barcode", "")
    it, link = barcode_owner(code)
    if not it:
        return {"STATUS": 1, "exists": False}
    u = unit(it, "uom_id", link["uom_id"]) if link else None
    return {"STATUS": 1, "exists": True, "item_id": it["item_id"], "barcode_id": link["barcode_id"] if link else "",
            "item_code": it["item_code"], "description": it["item_desc"], "packing": it["packing"],
            "barcode": code, "uom_code": u["uom_code"] if u else ""}


def search_item(user, p):
    words = p.get("searchString", "").lower().split()
    found = {}
    for key, it in data["items"].items():
        text = " ".join((it["item_code"], it["item_desc"], it["item_desc_1"])).lower()
        if all(w in text for w in words):
            row = {k: it[k] for k in ("item_id", "item_code", "item_desc", "item_desc_1", "packing")}
            for n, u in enumerate(units(it)[:3], 1):
                row["uom_id_%d" % n], row["uom_code_%d" % n] = u["uom_id"], u["uom_code"]
            found[key] = row
    return {"STATUS": 1, "item": found}


def item_barcodes(user, p):
    it = item(p.get("item_id", ""))
    if not it:
        return fail("Item not found")
    return {"STATUS": 1, "uom_barcodes": [{"uom_id": b["uom_id"], "barcode": b["barcode"]} for b in data["barcodes"]
                                          if str(b["item_id"]) == str(it["item_id"])]}


def save_item_barcode(user, p):
    for r in posted_rows(p):
        it = item(r.get("item_id"))
        u = unit(it, "uom_id", r.get("uom_id")) if it else None
        code = str(r.get("barcode", "")).strip()
        if not u:
            return fail("Unknown item or unit")
        if not code:
            return fail("Empty barcode")
        if barcode_owner(code)[0]:
            return fail("Barcode %s is already in use" % code)
        data["barcodes"].append({"barcode_id": data["next_barcode_id"], "item_id": it["item_id"],
                                 "uom_id": u["uom_id"], "barcode": code})
        data["next_barcode_id"] += 1
    return {"STATUS": "1", "MESSAGE": "Saved"}


def reset_barcode(user, p):
    link = next((b for b in data["barcodes"] if str(b["barcode_id"]) == p.get("barcode_id")
                 and str(b["item_id"]) == p.get("item_id")), None)
    if not link:
        return fail("Barcode link not found")
    data["barcodes"].remove(link)
    return {"STATUS": 1, "MESSAGE": "Barcode %s released" % link["barcode"]}


def invoice(key, value):
    return next((inv for inv in data["invoices"] if str(inv[key]) == value), None)


def invoice_detail(user, p):
    inv = invoice("inv_code", p.get("invoice_code", ""))
    if not inv:
        return fail("Invoice not found")
    return {"STATUS": 1, "invoice_info": [{"inv_id": inv["inv_id"], "inv_code": inv["inv_code"],
                                           "doc_date": inv["doc_date"], "customer": inv["cust_name"]}]}


def packing_detail(user, p):
    inv = invoice("inv_id", p.get("inv_id", ""))
    if not inv:
        return fail("Invoice not found")
    rows = []
    for line in inv["lines"]:
        it = item(line["item_id"])
        u = unit(it, "uom_code", line["uom_code"])
        rows.append({"item_id": it["item_id"], "item_code": it["item_code"], "item_desc": it["item_desc"],
                     "batch_no": line.get("batch_no", ""), "expiry_date": line.get("expiry_date", ""),
                     "qty": line["qty"], "uom_code": line["uom_code"],
                     "packed_qty": data["packed"].get(pack_key(inv["inv_id"], line), 0),
                     "barcode": unit_barcode(it["item_id"], u["uom_id"]) or it["barcode"]})
    return {"STATUS": 1, "packitems": rows}


def save_packing_item(user, p):
    found = []
    for r in posted_rows(p):
        inv = invoice("inv_id", str(r.get("inv_id")))
        key = (str(r.get("inv_id")), str(r.get("item_id")), str(r.get("uom_code")), str(r.get("batch_no", "")))
        line = next((x for x in inv["lines"] if pack_key(inv["inv_id"], x) == key), None) if inv else None
        if not line:
            return fail("Invoice line not found: %s" % "/".join(key))
        qty = int(r.get("packed_qty") or 0)
        if not 0 <= qty <= line["qty"]:
            return fail("Packed %d of %d" % (qty, line["qty"]))
        found.append((key, qty))
    data["packed"].update(found)
    return {"STATUS": "1", "MESSAGE": "Saved %d row(s)" % len(found)}


def stock_card(user, p):
    it = barcode_owner(p.get("barcode", "").strip())[0]
    if not it:
        return fail("Barcode not found")
    balance, rows = 0, []
    for m in sorted((m for m in data["movements"] if m["item_id"] == it["item_id"]), key=lambda m: m["doc_date"]):
        balance += m["in"] - m["out"]
        rows.append({"item_code": it["item_code"], "item_desc": it["item_desc"], "packing": it["packing"],
                     "batch_no": m.get("batch_no", ""), "expiry_date": m.get("expiry_date", ""),
                     "doc_date": m["doc_date"], "transaction": m["transaction"], "picker": m["picker"],
                     "in": m["in"], "out": m["out"], "balance": balance})
    return {"STATUS": 1, "stockcard": rows}


ROUTES = {"warehouseSync/" + name: fn for name, fn in {
    "GetUserDetail": user_detail, "getConfigs": configs,
    "getPickListInfo": pick_list_info, "getPickListDetail": pick_list_detail,
    "GetItemBarcodeDetail": item_barcode_detail, "GetPickListSummary": pick_list_summary,
    "SavePickingItem": save_picking_item, "BarcodeExists": barcode_exists, "SearchItem": search_item,
    "getItemBarcodes": item_barcodes, "SaveItemBarcode": save_item_barcode, "ResetBarcode": reset_barcode,
    "getInvoiceDetail": invoice_detail, "getPackingDetail": packing_detail,
    "SavePackingItem": save_packing_item, "getStockCard": stock_card}.items()}


# ---- HTTP ------------------------------------------------------------------

class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer()

    def do_POST(self):
        self.answer()

    def params(self):
        p = {k: v[0] for k, v in parse_qs(urlsplit(self.path).query, keep_blank_values=True).items()}
        body = self.rfile.read(int(self.headers.get("Content-Length") or 0))
        charset = self.headers.get_content_charset() or "utf-8"
        p.update({k: v[0] for k, v in parse_qs(body.decode("latin-1"), keep_blank_values=True,
                                               encoding=charset, errors="replace").items()})
        return p

    def session_user(self):
        for part in self.headers.get("Cookie", "").split(";"):
            name, _, value = part.strip().partition("=")
            if name == COOKIE:
                return sessions.get(value.strip('"'))
        return None

    def answer(self):
        p, cookie = self.params(), None
        route = p.get("r", "")
        with lock:
            if route == "user/login/mobileLogin":
                name = p.get("UserLogin[username]", "")
                u = data["users"].get(name)
                if u and u["password"] == p.get("UserLogin[password]"):
                    cookie = secrets.token_hex(16)
                    sessions[cookie] = name
                    result = {"STATUS": "OK"}
                else:
                    result = {"STATUS": "ERROR", "MESSAGE": "Wrong user name or password"}
            elif not self.session_user():
                result = {"STATUS": -1, "MESSAGE": "Not login"}
            elif route not in ROUTES:
                result = fail("Unknown route: %s" % route)
            else:
                try:
                    result = ROUTES[route](self.session_user(), p)
                except (ValueError, KeyError, TypeError, AttributeError) as e:
                    result = fail("Bad request: %s" % e)
        body = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        if cookie:
            self.send_header("Set-Cookie", "%s=%s; Path=/" % (COOKIE, cookie))
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass  # quiet: tests may not read stderr


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    ap = argparse.ArgumentParser(description="Stand-in for the company's warehouse server.")
    ap.add_argument("--port", type=int, default=0, help="port on 127.0.0.1 (0 = a free port)")
    ap.add_argument("--seed", default=os.path.join(here, "seed.json"), help="seed data (JSON)")
    args = ap.parse_args()
    load(args.seed)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    for sig in (signal.SIGTERM, signal.SIGINT):  # also when started with SIGINT ignored
        signal.signal(sig, lambda *_: sys.exit(0))
    print("listening on http://127.0.0.1:%d/" % server.server_address[1], flush=True)
    try:
        server.serve_forever()
    except SystemExit:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
