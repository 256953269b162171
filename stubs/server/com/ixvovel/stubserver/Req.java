// Stand-in for the app's backend server: one request (form fields, token) and the data helpers the operations use.
package com.ixvovel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Req {
    final StubServer server;
    final Map<String, String> form;
    final JsonObject me;

    Req(StubServer server, Map<String, String> form, String token) {
        this.server = server;
        this.form = form;
        String id = token == null ? null : server.tokens.get(token);
        if (id == null) id = form.containsKey("account_id") ? form.get("account_id") : form.get("accountid");
        me = id == null ? null : one("users", "account_id", id);
    }

    String value(String k) {
        String v = form.get(k);
        return v == null ? "" : v;
    }

    int number(String k, int def) {
        try {
            return Integer.parseInt(value(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String myId() {
        return me == null ? "" : str(me, "account_id");
    }

    JsonArray collection(String name) {
        if (!server.db.has(name)) server.db.add(name, new JsonArray());
        return server.db.getAsJsonArray(name);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    JsonObject one(String coll, String field, String value) {
        for (JsonElement e : collection(coll)) if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    /** Items of coll matching every spec "field" or "field=param" (skipped when the form value is empty), "field~param" (a part), "field=value#" (a literal). */
    JsonArray where(String coll, String... specs) {
        JsonArray out = new JsonArray();
        next:
        for (JsonElement e : collection(coll)) {
            JsonObject o = e.getAsJsonObject();
            for (String spec : specs) {
                boolean like = spec.contains("~");
                String[] kv = spec.split("[=~]", 2);
                String rhs = kv.length > 1 ? kv[1] : kv[0];
                String v = rhs.endsWith("#") ? rhs.substring(0, rhs.length() - 1) : value(rhs);
                if (v.isEmpty() && !rhs.endsWith("#")) continue;
                if (like ? !str(o, kv[0]).contains(v) : !str(o, kv[0]).equals(v)) continue next;
            }
            out.add(o);
        }
        return out;
    }

    /** The slice [start, start + limit) of the list; an empty slice answers 902. */
    JsonArray page(JsonArray all) {
        int start = number("start", 0), limit = number("limit", 20);
        JsonArray out = new JsonArray();
        for (int i = start; i < all.size() && i < start + limit; i++) out.add(all.get(i));
        return out;
    }

    /** A copy of e without the stored secrets, with the flags (ispraise, isfollow, iscollect) seen by the caller. */
    JsonElement out(JsonElement e) {
        if (e == null) return null;
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            if (en.getKey().matches("password|auths|imtoken")) continue;
            JsonElement v = out(en.getValue());
            o.add(en.getKey(), v == null ? new JsonArray() : v);
        }
        String art = str(o, "brandarticle_id"), acc = str(o, "account_id"), brand = str(o, "brand_id");
        JsonObject author = acc.isEmpty() || !o.has("nickname") ? null : one("users", "account_id", acc);
        if (author != null && author != e) for (String k : new String[]{"nickname", "portrait_url"}) o.add(k, author.get(k));
        if (o.has("remarksname") && !acc.isEmpty()) {
            for (JsonElement x : collection("remarks")) {
                JsonObject rm = x.getAsJsonObject();
                if (str(rm, "u").equals(myId()) && str(rm, "t").equals(acc)) o.add("remarksname", rm.get("remarksname"));
            }
        }
        if (o.has("ispraise") && !art.isEmpty()) o.addProperty("ispraise", rel("praise", art) ? 1 : 0);
        if (o.has("likes") && !art.isEmpty()) {
            // a post's likes: the users who liked it, and the rest anonymous
            int users = Ops.sources(this, "praise", art).size();
            o.addProperty("insidelikes", users);
            o.addProperty("qutlikes", Math.max(0, o.get("likes").getAsInt() - users));
        }
        if (o.has("isfollow")) {
            if (!acc.isEmpty()) o.addProperty("isfollow", rel("friend", acc) ? 1 : 0);
            else if (!brand.isEmpty()) o.addProperty("isfollow", rel("brand", brand) ? 1 : 0);
        }
        if (o.has("iscollect") && !brand.isEmpty()) o.addProperty("iscollect", rel("collect", brand) ? 1 : 0);
        return o;
    }

    /** Whether the caller has the relation kind (praise, friend, brand, collect, ...) to target. */
    boolean rel(String kind, String target) {
        return rel(kind, myId(), target);
    }

    boolean rel(String kind, String user, String target) {
        for (JsonElement e : collection("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "k").equals(kind) && str(o, "u").equals(user) && str(o, "t").equals(target)) return true;
        }
        return false;
    }

    /** Sets or clears the caller's relation; returns whether it changed. */
    boolean relate(String kind, String target, boolean on) {
        return relate(kind, myId(), target, on);
    }

    boolean relate(String kind, String user, String target, boolean on) {
        if (rel(kind, user, target) == on) return false;
        JsonArray rels = collection("relations");
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("k", kind);
            o.addProperty("u", user);
            o.addProperty("t", target);
            rels.add(o);
        } else {
            for (int i = rels.size() - 1; i >= 0; i--) {
                JsonObject o = rels.get(i).getAsJsonObject();
                if (str(o, "k").equals(kind) && str(o, "u").equals(user) && str(o, "t").equals(target)) rels.remove(i);
            }
        }
        return true;
    }

    /** Targets the user has the relation kind to. */
    java.util.List<String> targets(String kind, String user) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : collection("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "k").equals(kind) && str(o, "u").equals(user)) out.add(str(o, "t"));
        }
        return out;
    }

    String newId() {
        return String.valueOf(server.seq++);
    }

    /** Adds a record to coll from the named form fields, with a new id under idField and the caller's public fields. */
    JsonObject add(String coll, String idField, String... fields) {
        JsonObject o = new JsonObject();
        o.addProperty(idField, newId());
        if (me != null) {
            o.addProperty("account_id", myId());
            for (String k : new String[]{"nickname", "portrait_url", "sex", "isauth", "isbroker", "isexpert"})
                if (me.has(k)) o.add(k, me.get(k));
        }
        for (String k : fields) o.addProperty(k, value(k));
        o.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        collection(coll).add(o);
        return o;
    }

    /** Removes the items of coll whose field equals the form value param; returns how many. */
    int remove(String coll, String field, String param) {
        JsonArray a = collection(coll);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--)
            if (str(a.get(i).getAsJsonObject(), field).equals(value(param))) {
                a.remove(i);
                n++;
            }
        return n;
    }

    /** Adds d to the number stored under k. */
    static void inc(JsonObject o, String k, int d) {
        int v = 0;
        try {
            v = Integer.parseInt(str(o, k));
        } catch (NumberFormatException ignored) {
        }
        o.addProperty(k, Math.max(0, v + d));
    }
}
