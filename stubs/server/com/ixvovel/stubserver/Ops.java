// Stand-in for the app's backend server: the table from InterfaceID (and institute path) to the action that answers it; also a stand-in of WeChat's OAuth service.
package com.ixvovel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import static com.ixvovel.stubserver.Req.inc;
import static com.ixvovel.stubserver.Req.str;

final class Ops {
    private static StubServer.Op ok = r -> null;

    private Ops() {
    }

    static StubServer.Op list(String coll, String... specs) {
        return r -> r.out(r.page(r.where(coll, specs)));
    }

    static StubServer.Op all(String coll, String... specs) {
        return r -> r.out(r.where(coll, specs));
    }

    static StubServer.Op single(String name) {
        return r -> r.out(r.server.db.get(name));
    }

    static StubServer.Op add(String coll, String idField, String... fields) {
        return r -> {
            r.add(coll, idField, fields);
            return null;
        };
    }

    static StubServer.Op relate(String kind, String param, boolean on) {
        return r -> {
            for (String id : ids(r.value(param))) r.relate(kind, id, on);
            return null;
        };
    }

    static StubServer.Op mine(String coll) {
        return r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.collection(coll)) if (str(e.getAsJsonObject(), "account_id").equals(r.myId())) out.add(e);
            return r.out(r.page(out));
        };
    }

    static void install(StubServer s) {
        java.util.Map<String, StubServer.Op> m = s.ops;
        // launch, log in, registration
        m.put("Welcome", all("welcome"));
        m.put("RegCode", Ops::sendCode);
        m.put("FindPasswordCode", r -> user(r, r.value("account")) == null ? 909 : sendCode(r));
        m.put("RegReview", r -> user(r, r.value("account")) != null ? 903 : !codeOk(r, r.value("account"), r.value("code")) ? 910 : r.out(r.server.db.get("defRegister")));
        m.put("Login", r -> {
            JsonObject u = user(r, r.value("account"));
            return u == null ? 903 : !str(u, "password").equals(r.value("password")) ? 904 : login(r, u);
        });
        m.put("Logins", r -> {
            if (!codeOk(r, r.value("account"), r.value("code"))) return 910;
            JsonObject u = user(r, r.value("account"));
            return u == null ? new StubServer.Status(903, r.server.db.get("defRegister")) : login(r, u);
        });
        m.put("AuthLogin", r -> {
            for (JsonElement e : r.collection("users")) {
                JsonObject u = e.getAsJsonObject();
                if (str(u.getAsJsonObject("auths"), r.value("authtype")).equals(r.value("authcode")) && !r.value("authcode").isEmpty()) return login(r, u);
            }
            return 903;
        });
        m.put("Security", r -> {
            if (r.me == null) return 902;
            if (r.value("code").equals("0")) r.me.getAsJsonObject("auths").remove(r.value("type"));
            else r.me.getAsJsonObject("auths").addProperty(r.value("type"), r.value("code"));
            return null;
        });
        m.put("ShowSecurity", r -> {
            JsonObject o = new JsonObject();
            JsonObject a = r.me == null ? new JsonObject() : r.me.getAsJsonObject("auths");
            for (String k : new String[]{"qq", "sina", "weixin"}) o.addProperty(k + "code", str(a, k));
            return o;
        });
        m.put("Register", Ops::register);
        m.put("FindPassword", r -> {
            if (!codeOk(r, r.value("account"), r.value("code"))) return 910;
            JsonObject u = user(r, r.value("account"));
            if (u == null) return 903;
            u.addProperty("password", r.value("password"));
            return null;
        });
        m.put("EditPassword", r -> {
            if (r.me == null || !str(r.me, "password").equals(r.value("oldpassword"))) return 904;
            r.me.addProperty("password", r.value("newpassword"));
            return null;
        });
        m.put("Region", all("areas", "pid"));
        m.put("City", r -> {
            JsonObject o = new JsonObject();
            JsonArray cities = new JsonArray(), countries = new JsonArray();
            for (JsonElement e : r.collection("areas")) {
                JsonObject x = e.getAsJsonObject(), up = r.one("areas", "_id", str(x, "pid")), c = new JsonObject();
                c.add("_id", x.get("_id"));
                c.add("name", x.get("name"));
                if (str(x, "pid").equals("0") && !str(x, "_id").equals("1")) countries.add(c);
                else if (up != null && str(up, "pid").equals("1")) cities.add(c);
            }
            o.add("hot", cities);
            o.add("city", cities);
            o.add("country", countries);
            return o;
        });
        m.put("Country", r -> r.out(r.where("areas", "pid=0#")));
        m.put("Industry", r -> r.out(r.where("industries", "pid=" + (r.value("pid").isEmpty() ? "0#" : "pid"))));
        m.put("Job", all("jobs", "industry_id"));
        m.put("EditInfo", r -> {
            if (r.me == null) return 902;
            String v = r.value("value");
            if (v.startsWith("{")) {
                JsonObject o = JsonParser.parseString(v).getAsJsonObject();
                // a region keeps the country the app sent as its country_name, which every later read shows
                if (o.has("country") && !o.has("country_name")) o.add("country_name", o.get("country"));
                // a level the app didn't send is unset: its id "0" and its name empty, as the app reads a region
                if (o.has("country")) for (String k : new String[]{"province", "city", "area"}) {
                    if (!o.has(k + "_id")) o.addProperty(k + "_id", "0");
                    if (!o.has(k + "_name")) o.addProperty(k + "_name", "");
                }
                r.me.add(r.value("type"), o);
            } else r.me.addProperty(r.value("type"), v);
            JsonObject named = r.value("type").equals("industry") ? r.one("industries", "_id", v) : r.value("type").equals("job") ? r.one("jobs", "_id", v) : null;
            if (named != null) {
                r.me.addProperty(r.value("type") + "_id", v);
                r.me.addProperty(r.value("type"), str(named, "name"));
            }
            return null;
        });
        m.put("MemberInfo", r -> memberInfo(r, r.value("account_id").isEmpty() ? r.me : r.one("users", "account_id", r.value("account_id"))));
        m.put("MemberInfo1", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"balance", "present_money", "present_rule"}) o.add(k, r.me.get(k));
            o.addProperty("name", str(r.me, "nickname"));
            o.addProperty("code", "200");
            o.add("bank_code", r.server.db.get("banks"));
            return o;
        });
        m.put("UserInfo", r -> personal(r, r.value("account_id").isEmpty() ? r.myId() : r.value("account_id")));

        // brand classes, brands, series and tags
        m.put("Brandclass", r -> r.out(r.where("brandclasses", "pid=" + (r.value("pid").isEmpty() ? "0#" : "pid"))));
        m.put("GetBrandClassList", r -> r.out(r.where("brandclasses", "pid=" + (r.value("classid").isEmpty() ? "0#" : "classid"))));
        m.put("GetBrandListBySecondClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.collection("brands")) {
                boolean in = str(e.getAsJsonObject(), "brandclass_id").equals(r.value("classid"));
                for (JsonElement se : e.getAsJsonObject().getAsJsonArray("series")) in |= str(se.getAsJsonObject(), "_id").equals(r.value("classid"));
                if (in) out.add(e);
            }
            return r.out(out);
        });
        m.put("GetBrandByClass", all("brands", "brandclass_id=classid"));
        m.put("GetBrandListByClass", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : r.where("brandclasses", "pid=classid")) {
                JsonObject o = c.getAsJsonObject().deepCopy();
                o.add("brand", r.where("brands", "brandclass_id=" + str(o, "_id") + "#"));
                o.addProperty("brandclass_id", str(o, "_id"));
                out.add(o);
            }
            return r.out(out);
        });
        m.put("SearchBrand", Ops::searchBrands);
        m.put("Brand", r -> {
            JsonObject b = r.one("brands", "brand_id", r.value("brandinfoid"));
            if (b == null) return 902;
            JsonObject o = (JsonObject) r.out(b);
            JsonArray family = new JsonArray();
            if (b.has("subbrands")) for (JsonElement id : b.getAsJsonArray("subbrands")) {
                JsonObject c = new JsonObject();
                c.add("brand_id", id);
                c.add("brandclassname", r.one("brands", "brand_id", id.getAsString()).get("name"));
                family.add(c);
            }
            o.add("brandclass", family);
            JsonArray tags = new JsonArray();
            for (JsonElement se : b.getAsJsonArray("series")) for (JsonElement t : se.getAsJsonObject().getAsJsonArray("tags")) {
                JsonObject c = new JsonObject();
                c.add("_id", t.getAsJsonObject().get("_id"));
                c.add("tagsname", t.getAsJsonObject().get("name"));
                c.addProperty("count", 0);
                tags.add(c);
            }
            o.add("tags", tags);
            return o;
        });
        m.put("BrandInfo", Ops::brandInfo);
        m.put("GetBrandTags", Ops::brandTags);
        m.put("BrandFollow", Ops::followBrand);
        m.put("FollowBrand", r -> {
            List<String> tags = r.targets("tag", r.myId());
            Object o = followBrand(r);
            if (!ids(r.value("series")).isEmpty()) for (String t : tags) r.relate("tag", t, true);
            return o instanceof Integer ? o : null;
        });
        m.put("BrandAddTag", Ops::addTags);
        m.put("BrandAddTags", Ops::addTags);
        m.put("FollowSeries", r -> {
            for (String id : ids(r.value("series"))) r.relate("series", id, true);
            r.relate("brand", r.value("brand_id"), true);
            return null;
        });
        m.put("CancleFollowSeries", r -> {
            for (String id : ids(r.value("series"))) r.relate("series", id, false);
            JsonObject b = r.one("brands", "brand_id", r.value("brand_id"));
            boolean any = false;
            if (b != null) for (JsonElement se : b.getAsJsonArray("series")) any |= r.rel("series", str(se.getAsJsonObject(), "_id"));
            if (!any) r.relate("brand", r.value("brand_id"), false);
            return null;
        });
        m.put("CancleFollowBrand", r -> {
            unfollowBrand(r, r.value("brand_id"));
            return null;
        });
        m.put("MyFollowdBrand", r -> {
            JsonObject groups = new JsonObject();
            for (JsonElement e : followedBrands(r, r.value("account_id").isEmpty() ? r.myId() : r.value("account_id"))) {
                String c = str(e.getAsJsonObject(), "brandclassname");
                if (!groups.has(c)) groups.add(c, new JsonArray());
                groups.getAsJsonArray(c).add(e);
            }
            JsonArray out = new JsonArray();
            for (String c : groups.keySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("name", c);
                g.add("brand", groups.get(c));
                out.add(g);
            }
            return r.out(out);
        });
        m.put("AlreadyFollowBrand", r -> {
            JsonObject groups = new JsonObject();
            for (JsonElement e : followedBrands(r, r.value("account_id").isEmpty() ? r.myId() : r.value("account_id"))) {
                JsonObject b = e.getAsJsonObject(), g = groups.getAsJsonObject(str(b, "brandclass_id"));
                if (g == null) {
                    groups.add(str(b, "brandclass_id"), g = new JsonObject());
                    g.add("brandclass_id", b.get("brandclass_id"));
                    g.add("name", b.get("brandclassname"));
                    g.add("child", new JsonArray());
                }
                for (JsonElement se : b.getAsJsonArray("series")) {
                    JsonObject sr = se.getAsJsonObject(), o = new JsonObject(), brand = new JsonObject();
                    for (String k : new String[]{"brand_id", "name", "logo"}) brand.add(k, b.get(k));
                    o.add("brand", r.rel("series", str(sr, "_id")) ? brand : new JsonArray());
                    o.add("seriesid", sr.get("_id"));
                    o.add("seriesname", sr.get("name"));
                    g.getAsJsonArray("child").add(o);
                }
            }
            JsonArray out = new JsonArray();
            for (String k : groups.keySet()) out.add(groups.get(k));
            return r.out(out);
        });
        m.put("CollectBrand", relate("collect", "brand_id", true));
        m.put("CancleCollectBrand", relate("collect", "brand_id", false));
        m.put("MyCollect", r -> r.out(byIds(r, "brands", "brand_id", r.targets("collect", r.myId()))));
        m.put("DelMyCollect", relate("collect", "collect", false));
        m.put("DislikeBrandAdd", relate("dislikebrand", "brandid", true));
        m.put("DelDislikeBrand", relate("dislikebrand", "brand_dislike", false));
        m.put("MyDislikeBrand", r -> r.out(byIds(r, "brands", "brand_id", r.targets("dislikebrand", r.myId()))));
        m.put("DislikeFriendAdd", relate("dislikeuser", "friendid", true));
        m.put("DelMyDislikeUser", relate("dislikeuser", "blacklist", false));
        m.put("MyDislikeUser", r -> r.out(byIds(r, "users", "account_id", r.targets("dislikeuser", r.myId()))));
        m.put("GetLevelBrand", r -> r.out(levelBrands(r, r.number("level", 0))));
        m.put("UserAddBrand", add("brandrequests", "_id", "name", "country", "intro", "englishname", "brandclass_id", "brandclass", "username", "logo"));
        m.put("ArticleBrandRecord", r -> {
            JsonObject o = new JsonObject();
            java.util.Set<String> posted = new java.util.LinkedHashSet<>();
            for (JsonElement e : newest(r.where("articles", "account_id=" + r.myId() + "#"))) posted.add(str(e.getAsJsonObject(), "brand_id"));
            o.add("record", byIds(r, "brands", "brand_id", new java.util.ArrayList<>(posted)));
            o.add("known", r.collection("brands"));
            return r.out(o);
        });

        // people
        m.put("PhoneList", r -> {
            JsonObject o = new JsonObject();
            for (String phone : r.value("phone").split(",")) {
                if (phone.trim().isEmpty()) continue;
                JsonObject u = r.one("users", "phone", phone.trim());
                o.add(phone.trim(), u == null ? new JsonArray() : r.out(u));
            }
            return new StubServer.Raw(o);
        });
        m.put("Stranger", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            JsonObject region = r.value("region").startsWith("{") ? JsonParser.parseString(r.value("region")).getAsJsonObject() : new JsonObject();
            next:
            for (JsonElement e : ofAskedSex(r, r.where("users", "agelevel"))) {
                JsonObject u = e.getAsJsonObject();
                for (String k : region.keySet()) if (!str(region, k).equals(str(u.getAsJsonObject("region"), k))) continue next;
                if (!str(u, "account_id").equals(r.myId()) && !r.rel("friend", str(u, "account_id"))) out.add(u);
            }
            if (r.value("type").equals("distance")) out.sort(java.util.Comparator.comparingInt(u -> Math.max(0, distance(r, u))));
            if (r.value("type").equals("likes")) out.sort((x, y) -> Double.compare(tasteMatch(r, r.myId(), str(y, "account_id")), tasteMatch(r, r.myId(), str(x, "account_id"))));
            JsonArray a = new JsonArray();
            for (JsonObject o : out) a.add(o);
            return stranger(r, r.page(a));
        });
        m.put("StrangerSearch", r -> {
            JsonArray out = r.where("users", "nickname~keywords");
            if (out.size() == 0) out = r.where("users", "phone=keywords");
            return stranger(r, out);
        });
        m.put("FollowFriend", r -> follow(r, r.value("followid"), true));
        m.put("CancleFriend", r -> follow(r, r.value("followid"), false));
        m.put("FollowFriends", r -> {
            for (JsonElement e : JsonParser.parseString(r.value("follow").isEmpty() ? "[]" : r.value("follow")).getAsJsonArray())
                follow(r, str(e.getAsJsonObject(), "followid"), true);
            return null;
        });
        m.put("MemberUser", r -> r.out(r.page(people(r, kind(r), ""))));
        m.put("MemberUserSearch", r -> r.out(people(r, kind(r), r.value("keywords"))));
        m.put("UserPraise", r -> praiseUser(r, true));
        m.put("CancleUserPraise", r -> praiseUser(r, false));
        m.put("TastePraiseList", r -> r.out(byIds(r, "users", "account_id", sources(r, "userpraise", r.value("account_id").isEmpty() ? r.myId() : r.value("account_id")))));
        m.put("EditRemarks", r -> {
            r.collection("remarks").add(remark(r.myId(), r.value("followaccount_id"), r.value("remarks")));
            return null;
        });
        m.put("MemberTeam", list("users", "superior_id=account_id"));
        m.put("MySuperior", r -> {
            JsonObject o = new JsonObject();
            o.add("Superior_id", r.me.get("superior_id"));
            return o;
        });
        m.put("InviteUser", r -> {
            JsonObject o = new JsonObject();
            o.add("nickname", r.me.get("nickname"));
            o.add("portrait_url", r.me.get("portrait_url"));
            o.addProperty("describe", "邀请好友一起加入品牌圈");
            o.addProperty("urlH5", shareUrl(r) + "?invite=" + r.myId());
            o.addProperty("urlQrcode", r.server.url(Codes.image(r.server, "invite" + r.myId(), str(o, "urlH5"), false)));
            return o;
        });
        m.put("FirstColumn", r -> {
            JsonObject o = (JsonObject) r.out(r.me);
            o.addProperty("grading", String.valueOf(grading(r, r.myId(), "")));
            o.addProperty("order", friendsRank(r, r.myId()));
            JsonElement brands = r.out(followedBrands(r, r.myId()));
            if (brands != null) for (JsonElement b : brands.getAsJsonArray()) b.getAsJsonObject().addProperty("isfollow", 1);
            JsonElement users = r.out(byIds(r, "users", "account_id", r.targets("friend", r.myId())));
            o.add("samebrand", brands == null ? new JsonArray() : brands);
            o.add("samebranduser", users == null ? new JsonArray() : users);
            return o;
        });
        m.put("ExpertByBrand", r -> {
            JsonElement out = stranger(r, r.page(ofAskedSex(r, r.where("users", "isexpert=1#"))));
            if (out != null) for (JsonElement e : out.getAsJsonArray()) {
                JsonObject x = new JsonObject();
                x.add("life_pic", e.getAsJsonObject().get("portrait_url"));
                e.getAsJsonObject().add("expert", x);
            }
            return out;
        });
        m.put("BrandFriends", r -> {
            JsonElement o = r.out(fansOf(r, r.value("brand_id"), true));
            if (o != null) for (JsonElement e : o.getAsJsonArray()) {
                e.getAsJsonObject().addProperty("level", 0);
                e.getAsJsonObject().addProperty("isnew", "0");
            }
            return o;
        });
        m.put("BrandUser", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : fansOf(r, r.value("brand_id"), false)) {
                JsonObject u = e.getAsJsonObject();
                if (r.value("type").equals("follow") && !r.rel("friend", str(u, "account_id"))) continue;
                if (!r.value("sex").isEmpty() && !str(u, "sex").equals(r.value("sex"))) continue;
                out.add(u);
            }
            return r.out(out);
        });
        m.put("SameBrandByUser", r -> r.out(followedBrands(r, r.value("account_id"))));
        m.put("FriendshipList", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonElement e : people(r, 2, "")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("taste", tasteMatch(r, r.myId(), str(o, "account_id")));
                out.add(o);
            }
            out.sort((x, y) -> Double.compare(y.get("taste").getAsDouble(), x.get("taste").getAsDouble()));
            JsonArray a = new JsonArray();
            for (JsonObject o : out) a.add(o);
            return r.out(a);
        });
        m.put("FriendShip", r -> {
            String him = r.value("friends_id");
            List<String> mine = r.targets("brand", r.myId()), his = r.targets("brand", him);
            java.util.Set<String> myTags = new java.util.LinkedHashSet<>(), hisTags = new java.util.LinkedHashSet<>();
            JsonArray same = new JsonArray(), sameTags = new JsonArray(), diffTags = new JsonArray();
            for (String b : mine) {
                JsonObject br = r.one("brands", "brand_id", b);
                if (br == null) continue;
                myTags.addAll(ids(str(br, "tags")));
                if (!his.contains(b)) continue;
                JsonObject x = new JsonObject();
                x.add("brandname", br.get("name"));
                x.add("logo", br.get("logo"));
                same.add(x);
            }
            for (String b : his) if (r.one("brands", "brand_id", b) != null) hisTags.addAll(ids(str(r.one("brands", "brand_id", b), "tags")));
            for (String t : myTags) (hisTags.contains(t) ? sameTags : diffTags).add(tag(t));
            for (String t : hisTags) if (!myTags.contains(t)) diffTags.add(tag(t));
            JsonObject o = new JsonObject(), me = r.one("users", "account_id", r.myId()), fr = r.one("users", "account_id", him);
            o.addProperty("likes", tasteMatch(r, r.myId(), him));
            o.add("mytaste", me == null || !me.has("tastes") ? new JsonArray() : me.get("tastes"));
            o.add("friendtaste", fr == null || !fr.has("tastes") ? new JsonArray() : fr.get("tastes"));
            o.add("identicalbrand", same);
            o.add("identicaltag", sameTags);
            o.add("diffrenttag", diffTags);
            return o;
        });
        m.put("Taste", r -> {
            JsonObject o = new JsonObject(), u = r.one("users", "account_id", r.value("account_id"));
            o.add("taste", u == null || !u.has("tastes") ? new JsonArray() : u.get("tastes"));
            java.util.Set<String> classes = new java.util.LinkedHashSet<>();
            for (JsonElement b : followedBrands(r, r.value("account_id"))) classes.add(str(b.getAsJsonObject(), "brandclassname"));
            o.addProperty("remarks", classes.isEmpty() ? "" : "偏爱" + String.join("与", classes));
            JsonArray tags = new JsonArray();
            for (String t : r.targets("tag", r.value("account_id")))
                for (JsonElement b : r.collection("brands")) for (JsonElement se : b.getAsJsonObject().getAsJsonArray("series"))
                    for (JsonElement tg : se.getAsJsonObject().getAsJsonArray("tags")) if (str(tg.getAsJsonObject(), "_id").equals(t)) {
                        JsonObject x = new JsonObject();
                        x.addProperty("_id", t);
                        x.add("name", tg.getAsJsonObject().get("name"));
                        x.addProperty("count", sources(r, "tag", t).size());
                        tags.add(x);
                    }
            o.add("brandtags", tags);
            return o;
        });

        // home
        for (String id : new String[]{"CustomizationHot", "CustomizationFriends", "CustomizationTastes", "CustomizationForYou"})
            m.put(id, r -> customization(r, id));
        m.put("BrandArticleList", Ops::articles);
        m.put("BuddyTrends", r -> {
            JsonArray out = new JsonArray();
            List<String> friends = r.targets("friend", r.myId());
            for (JsonElement e : r.collection("articles")) if (friends.contains(str(e.getAsJsonObject(), "account_id"))) out.add(e);
            return r.out(out);
        });
        m.put("slide", all("slides"));
        m.put("SignIn", r -> {
            String day = String.valueOf(System.currentTimeMillis() / 86400000L);
            if (r.where("signins", "account_id", "day=" + day + "#").size() == 0) {
                JsonObject o = new JsonObject();
                o.addProperty("account_id", r.myId());
                o.addProperty("day", day);
                r.collection("signins").add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("day", r.where("signins", "account_id").size());
            o.addProperty("fold", fold(r));
            return o;
        });
        m.put("Search", r -> {
            JsonObject h = new JsonObject();
            h.addProperty("account_id", r.myId());
            h.addProperty("keywords", r.value("keywords"));
            r.collection("history").add(h);
            JsonObject o = new JsonObject();
            for (String[] k : new String[][]{{"brand", "brands", "name"}, {"user", "users", "nickname"}, {"brandarticle", "articles", "title"}}) {
                JsonElement a = r.out(r.where(k[1], k[2] + "~keywords"));
                if (a != null && k[0].equals("brand")) for (JsonElement b : a.getAsJsonArray())
                    b.getAsJsonObject().addProperty("isgeneralbrand", b.getAsJsonObject().has("subbrands") ? "1" : "0");
                o.add(k[0], a == null ? new JsonArray() : a);
            }
            return o;
        });
        m.put("SearchHistory", r -> {
            JsonObject o = new JsonObject();
            JsonArray hist = new JsonArray();
            for (JsonElement e : r.where("history", "account_id")) hist.add(e.getAsJsonObject().get("keywords"));
            o.add("history", hist);
            JsonArray hot = new JsonArray();
            for (JsonElement e : r.server.db.getAsJsonArray("hotsearch")) {
                JsonObject w = new JsonObject();
                w.add("_id", e);
                hot.add(w);
            }
            o.add("hot", hot);
            return o;
        });

        // brand circle posts
        m.put("BrandArticleAdd", Ops::addArticle);
        m.put("BrandArticleDetail", r -> {
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a == null) return 902;
            inc(a, "read", 1);
            return r.out(a);
        });
        m.put("BrandArticleDetails", r -> {
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a == null) return 902;
            inc(a, "read", 1);
            return null;
        });
        m.put("BrandArticleListByBrand", r -> r.out(r.page(newest(scope(r, r.where("articles", "brand_id", r.value("series").equals("0") ? "brand_id" : "series_id=series"))))));
        m.put("MyArticle", r -> r.out(r.page(newest(r.where("articles", "account_id", "brand_id", "series_id=series")))));
        m.put("DelArticle", r -> {
            r.remove("articles", "brandarticle_id", "brandarticle_id");
            r.remove("comments", "brandarticle_id", "brandarticle_id");
            return null;
        });
        m.put("BrandArticlePraise", r -> {
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a == null) return 902;
            boolean on = r.value("type").equals("1");
            if (r.relate("praise", r.value("brandarticle_id"), on)) inc(a, "likes", on ? 1 : -1);
            return null;
        });
        m.put("BrandArticlePraiseList", r -> {
            // one row per liker of the page, each nested under its own praise key
            JsonArray a = new JsonArray();
            for (JsonElement u : r.page(byIds(r, "users", "account_id", sources(r, "praise", r.value("brandarticle_id"))))) {
                JsonObject o = new JsonObject();
                o.add("praise", r.out(u));
                a.add(o);
            }
            return a;
        });
        m.put("BrandArticleShare", r -> {
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a != null) inc(a, "shares", 1);
            r.add("shares", "id", "brandarticle_id", "platform");
            return null;
        });
        m.put("BrandArticleShareList", r -> {
            JsonObject o = new JsonObject();
            JsonArray users = new JsonArray();
            for (JsonElement e : r.where("shares", "brandarticle_id")) users.add(r.one("users", "account_id", str(e.getAsJsonObject(), "account_id")));
            o.add("share", r.out(users));
            o.addProperty("comment", r.where("comments", "brandarticle_id").size());
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        });
        m.put("ShareH5", r -> {
            JsonObject o = r.add("shares", "id", "type", "brandarticle_id", "brand_id", "friends_id", "platform");
            JsonObject b = new JsonObject();
            b.add("id", o.get("id"));
            b.addProperty("url", shareUrl(r) + "?id=" + str(o, "id"));
            b.addProperty("urlQrcode", "files/placeholder.png");
            return b;
        });
        m.put("ShareH5Success", r -> {
            JsonObject sh = r.one("shares", "id", r.value("id"));
            if (sh != null) sh.addProperty("success", 1);
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a != null) inc(a, "shares", 1);
            return null;
        });
        m.put("BrandArticleCommentList", r -> {
            JsonObject o = new JsonObject();
            JsonArray all = r.where("comments", "brandarticle_id");
            JsonArray friends = new JsonArray();
            List<String> fr = r.targets("friend", r.myId());
            for (JsonElement e : all) if (fr.contains(str(e.getAsJsonObject(), "account_id"))) friends.add(e);
            o.addProperty("friendcomment", String.valueOf(friends.size()));
            JsonElement page = r.out(r.page(r.value("type").equals("2") ? friends : all));
            o.add("comment", page == null ? new JsonArray() : page);
            return all.size() == 0 ? (Object) 902 : o;
        });
        m.put("BrandArticleComment", r -> {
            JsonObject c = r.add("comments", "id", "brandarticle_id", "accounts");
            c.addProperty("comment_content", r.value("content"));
            c.addProperty("comment_time", now());
            c.add("accounts", jsonList(r.value("accounts")));
            c.add("reply", new JsonArray());
            JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
            if (a != null) inc(a, "comments", 1);
            return str(c, "id");
        });
        m.put("BrandArticleCommentReply", r -> {
            JsonObject c = r.one("comments", "id", r.value("comment_id"));
            if (c == null) return 902;
            JsonObject rp = r.add("replies", "id", "comment_id", "brandarticle_id");
            r.collection("replies").remove(r.collection("replies").size() - 1);
            rp.add("reply_id", rp.get("id"));
            rp.addProperty("comment_content", r.value("content"));
            rp.addProperty("comment_time", now());
            rp.add("accounts", jsonList(r.value("accounts")));
            JsonObject to = r.value("reply_id").isEmpty() ? c : findReply(c, r.value("reply_id"));
            rp.addProperty("replynickname", to == null ? "" : str(to, "nickname"));
            rp.add("accountname", r.me.get("nickname"));
            rp.add("replyname", rp.get("replynickname"));
            c.getAsJsonArray("reply").add(rp);
            return null;
        });
        m.put("ReplyList", r -> r.out(r.one("comments", "id", r.value("comment_id"))));
        m.put("DelComment", r -> {
            if (r.remove("comments", "id", "comment_id") > 0) {
                JsonObject a = r.one("articles", "brandarticle_id", r.value("brandarticle_id"));
                if (a != null) inc(a, "comments", -1);
            }
            return null;
        });
        m.put("DelReply", r -> {
            JsonObject c = r.one("comments", "id", r.value("comment_id"));
            if (c != null) {
                JsonArray rs = c.getAsJsonArray("reply");
                for (int i = rs.size() - 1; i >= 0; i--) if (str(rs.get(i).getAsJsonObject(), "id").equals(r.value("reply_id"))) rs.remove(i);
            }
            return null;
        });
        m.put("ReportClass", all("reportclasses"));
        m.put("ReportAdd", add("reports", "_id", "article_id", "report_id", "content"));
        // brand-circle notices: a list counts as read once fetched; Notices counts what came since
        for (String[] k : new String[][]{{"OutherToMe", "outhertome"}, {"CommentNotice", "commentnotice"}, {"PraiseNotice", "praisenotice"}, {"CouponNotice", "couponnotice"}})
            m.put(k[0], r -> {
                JsonArray all = notices(r, k[1]);
                if (r.me != null) r.me.addProperty("seen_" + k[1], all.size());
                JsonElement page = r.out(r.page(all));
                for (JsonElement e : page.getAsJsonArray()) e.getAsJsonObject().addProperty("create_time", shown(str(e.getAsJsonObject(), "create_time")));
                return page;
            });
        m.put("Notices", r -> {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"outhertome", "commentnotice", "praisenotice", "couponnotice"})
                o.addProperty(k, notices(r, k).size() - (r.me == null || !r.me.has("seen_" + k) ? 0 : r.me.get("seen_" + k).getAsInt()));
            return o;
        });

        // brand pages
        m.put("BrandQuestionList", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.where("questions", "brand_id")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                JsonArray a = q.has("answerlist") ? q.getAsJsonArray("answerlist") : new JsonArray();
                if (r.value("colnum").equals("myquestion") && !str(q, "account_id").equals(r.myId())) continue;
                if (r.value("colnum").equals("myanswer") && !a.toString().contains("\"account_id\":\"" + r.myId() + "\"")) continue;
                q.add("answers", a);
                out.add(q);
            }
            return r.out(r.page(out));
        });
        m.put("BrandQuestionAdd", r -> {
            r.add("questions", "_id", "brand_id", "question").addProperty("create_time", now());
            return null;
        });
        m.put("BrandQuestionInfo", r -> {
            JsonObject q = r.one("questions", "_id", r.value("brandquestion_id"));
            if (q == null) return 902;
            inc(q, "read", 1);
            JsonObject o = (JsonObject) r.out(q);
            JsonArray al = o.has("answerlist") ? o.getAsJsonArray("answerlist") : new JsonArray();
            o.add("answers", al);
            o.addProperty("answertotal", al.size());
            return o;
        });
        m.put("BrandQuestionAnswer", r -> {
            JsonObject q = r.one("questions", "_id", r.value("brandquestion_id"));
            if (q == null) return 902;
            JsonObject a = r.add("answers", "id");
            r.collection("answers").remove(r.collection("answers").size() - 1);
            a.addProperty("answer_content", r.value("content"));
            a.addProperty("answer_time", now());
            a.addProperty("isgood", 0);
            if (!q.has("answerlist")) q.add("answerlist", new JsonArray());
            q.getAsJsonArray("answerlist").add(a);
            inc(q, "answers", 1);
            return null;
        });
        m.put("BrandQuestionGood", r -> {
            JsonObject q = r.one("questions", "_id", r.value("brandquestion_id"));
            if (q != null) for (JsonElement e : q.getAsJsonArray("answerlist"))
                if (str(e.getAsJsonObject(), "id").equals(r.value("answer_id"))) e.getAsJsonObject().addProperty("isgood", 1);
            return null;
        });
        m.put("BrandAreaActiveList", list("areaactives", "brand_id"));
        m.put("BrandAreaActiveAdd", r -> {
            r.add("areaactives", "_id", "brand_id", "title", "content").addProperty("createtime", String.valueOf(System.currentTimeMillis() / 1000));
            return null;
        });
        m.put("BrandAreaActiveError", add("areaactiveerrors", "_id", "brandareaactive_id", "content"));
        m.put("BrandKeywords", add("brandkeywords", "_id", "brand_id", "keywords"));
        m.put("BrandComplaints", add("complaints", "_id", "brand_id", "name", "phone", "type", "content"));
        m.put("BrandComment", add("brandcomments", "_id", "brand_id", "score", "content"));
        m.put("BrandLastComment", r -> {
            JsonArray a = r.where("brandcomments", "brand_id", "account_id");
            return a.size() == 0 ? 902 : a.get(a.size() - 1).getAsJsonObject().get("score");
        });
        m.put("BrandInterests", Ops::interests);
        m.put("BrandData", Ops::brandFigures);
        m.put("SurveryList", list("surveys", "brand_id"));
        m.put("SurveryInfo", r -> r.out(r.one("surveys", "_id", r.value("brandsurvery_id"))));
        m.put("SurveryAnswer", r -> {
            JsonObject sv = r.one("surveys", "_id", r.value("brandsurvery_id"));
            if (sv == null) return 902;
            JsonObject o = r.add("surveyresults", "_id", "brandsurvery_id");
            o.add("name", sv.get("name"));
            o.add("brand_id", sv.get("brand_id"));
            o.add("count", sv.get("count"));
            JsonArray items = sv.getAsJsonArray("item").deepCopy();
            for (JsonElement a : jsonList(r.value("item")))
                for (JsonElement it : items)
                    if (str(it.getAsJsonObject(), "item_id").equals(str(a.getAsJsonObject(), "item_id")))
                        it.getAsJsonObject().addProperty("answer", a.getAsJsonObject().get("value").isJsonArray() ? str(a.getAsJsonObject(), "value").replace("\"", "") : str(a.getAsJsonObject(), "value"));
            o.add("item", items);
            return null;
        });
        m.put("MySurvery", r -> r.out(r.page(r.where("surveyresults", "account_id", "brand_id"))));
        m.put("MySurveryInfo", r -> r.out(r.one("surveyresults", "_id", r.value("brandsurveryresult_id"))));
        m.put("BrandIntegralLog", list("integrallogs", "account_id", "brand_id", "type"));
        m.put("IntegralBrandLog", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.where("integrallogs", "account_id")) {
                JsonObject b = r.one("brands", "brand_id", str(e.getAsJsonObject(), "brand_id")), o = null;
                for (JsonElement x : out) if (str(x.getAsJsonObject(), "brand_id").equals(str(b, "brand_id"))) o = x.getAsJsonObject();
                if (o == null) {
                    o = new JsonObject();
                    for (String k : new String[]{"brand_id", "name", "englishname", "logo"}) o.add(k, b.get(k));
                    o.addProperty("integral", "0");
                    out.add(o);
                }
                o.addProperty("integral", String.valueOf(Integer.parseInt(str(o, "integral")) + Integer.parseInt(str(e.getAsJsonObject(), "score").replace("+", ""))));
            }
            return r.out(r.page(out));
        });
        m.put("ExchangeLog", list("coinlogs", "account_id", "brand_id"));
        m.put("BrandGallery", list("gallery", "brand_id"));
        m.put("BrandNotice", list("brandnotices", "brand_id"));
        m.put("GuideApply", add("guideapplies", "_id"));
        m.put("BrandGuide", add("guides", "_id", "brand_id", "type", "id", "brandarticle_id", "putaccount_id"));
        m.put("GuideLog", add("guides", "_id", "brand_id", "type", "myaccount_id", "url"));
        m.put("ApplyExpert", add("expertapplies", "_id", "brand_id", "name", "phone", "lifepic", "certificates", "certificatesnumber", "sex", "email", "region", "channel"));
        m.put("RedNet", add("rednetapplies", "_id", "brand_id"));
        m.put("BrandAreaOrder", r -> {
            List<JsonObject> out = new java.util.ArrayList<>();
            String cls = r.value("brandclass_id");
            for (JsonElement e : r.collection("brands")) {
                JsonObject b = e.getAsJsonObject(), o = new JsonObject();
                if (!cls.isEmpty() && !cls.equals(str(b, "brandclass_id")) && !cls.equals(str(b, "topclass_id"))) continue;
                int n = 0;
                for (String u : sources(r, "brand", str(b, "brand_id"))) {
                    JsonObject user = r.one("users", "account_id", u);
                    JsonObject reg = user == null || !user.has("region") ? new JsonObject() : user.getAsJsonObject("region");
                    if ((r.value("city_id").isEmpty() || r.value("city_id").equals(str(reg, "city_id"))) && (r.value("country_id").isEmpty() || r.value("country_id").equals(str(reg, "country_id")))) n++;
                }
                o.add("name", b.get("name"));
                o.add("logo", b.get("logo"));
                o.addProperty("count", n);
                out.add(o);
            }
            out.sort((x, y) -> y.get("count").getAsInt() - x.get("count").getAsInt());
            JsonArray a = new JsonArray();
            for (JsonObject o : out.subList(0, Math.min(10, out.size()))) a.add(o);
            return r.out(a);
        });
        m.put("OneToOneUser", r -> null);
        m.put("MyBrandView", r -> {
            JsonObject o = new JsonObject();
            o.add("today", r.out(byIds(r, "brands", "brand_id", r.targets("view", r.myId()))));
            for (String k : new String[]{"yesterday", "thisweek", "affteroneweek", "affteronemonth"}) o.add(k, new JsonArray());
            return o;
        });

        // vouchers and brand coins
        m.put("BrandCoupon", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.where("vouchers", "brand_id"))
                if (r.where("myvouchers", "account_id=" + r.myId() + "#", "Coupon_id=" + str(e.getAsJsonObject(), "_id") + "#").size() == 0) out.add(e);
            return r.out(out);
        });
        m.put("ReceiveCoupon", r -> {
            JsonObject v = r.one("vouchers", "_id", r.value("Coupon_id"));
            if (v == null) return 902;
            if (r.where("myvouchers", "account_id", "Coupon_id").size() > 0) return 914;
            JsonObject b = r.one("brands", "brand_id", str(v, "brand_id"));
            JsonObject o = r.add("myvouchers", "_id", "Coupon_id", "brandarticle_id");
            for (String k : new String[]{"brand_id", "title", "content", "type"}) o.add(k, v.get(k));
            o.add("brandName", b.get("name"));
            o.add("brandEnglishname", b.get("englishname"));
            o.add("brandLogo", b.get("logo"));
            o.addProperty("expire", "2099-12-31");
            o.addProperty("isUse", 0);
            return null;
        });
        m.put("MyCoupon", r -> r.out(r.page(r.where("myvouchers", "account_id", "brand_id", "isUse=0#", "title~keywords"))));
        m.put("UseCoupon", r -> {
            JsonObject v = r.one("myvouchers", "_id", r.value("Coupon_id"));
            if (v == null || !str(v, "account_id").equals(r.myId())) return 902;
            if (str(v, "isUse").equals("1")) return 914;
            v.addProperty("isUse", 1);
            v.addProperty("usecd", now());
            return null;
        });
        m.put("CouponLog", r -> {
            JsonArray out = new JsonArray();
            String today = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date());
            for (JsonElement e : r.where("myvouchers", "account_id", "brand_id", "title~keywords")) {
                boolean used = str(e.getAsJsonObject(), "isUse").equals("1"), expired = !used && str(e.getAsJsonObject(), "expire").compareTo(today) < 0;
                if (r.value("type").equals("1") ? used : r.value("type").equals("2") ? expired : used || expired) out.add(e);
            }
            return out.size() == 0 ? (Object) 902 : r.out(r.page(out));
        });
        m.put("CouponCouponlist", list("coins", "account_id"));
        m.put("CouponExchangetofriends", r -> {
            JsonObject mine = coin(r, r.myId(), r.value("brand_id"));
            int money = r.number("money", 0);
            if (money <= 0 || mine == null || mine.get("money").getAsInt() < money) return 914;
            JsonObject his = coin(r, r.value("friends_id"), r.value("brand_id"));
            if (his == null) {
                his = mine.deepCopy();
                his.addProperty("account_id", r.value("friends_id"));
                his.addProperty("money", 0);
                r.collection("coins").add(his);
            }
            inc(mine, "money", -money);
            inc(his, "money", money);
            mine.addProperty("moneys", str(mine, "money"));
            his.addProperty("moneys", str(his, "money"));
            JsonObject friend = r.one("users", "account_id", r.value("friends_id"));
            JsonObject log = r.add("giftlogs", "_id", "brand_id", "friends_id", "money");
            log.add("owner", log.remove("account_id"));
            log.addProperty("type", "1");
            log.addProperty("create_time", now());
            log.add("name", mine.get("name"));
            log.add("englishname", mine.get("englishname"));
            log.add("nickname", friend == null ? null : friend.get("nickname"));
            log.add("portrait_url", friend == null ? null : friend.get("portrait_url"));
            JsonObject got = log.deepCopy();
            got.addProperty("type", "2");
            got.addProperty("owner", r.value("friends_id"));
            got.add("nickname", r.me.get("nickname"));
            got.add("portrait_url", r.me.get("portrait_url"));
            r.collection("giftlogs").add(got);
            return null;
        });
        m.put("CouponGivelog", list("giftlogs", "owner=account_id", "type"));
        m.put("CouponExchangelog", r -> {
            // the account's exchanges for vouchers, newest first, in the fields VoucherRecordExchangeAdapter reads
            JsonArray out = new JsonArray();
            for (JsonElement e : newest(r.where("coinlogs", "account_id", "type=EXCHANGECOUPON#"))) {
                JsonObject l = e.getAsJsonObject(), b = r.one("brands", "brand_id", str(l, "brand_id")), o = new JsonObject();
                for (String k : new String[]{"logo", "name", "englishname"}) o.add(k, b.get(k));
                o.add("money", l.get("score"));
                o.add("exchange_time", l.get("createtime"));
                out.add(o);
            }
            return r.out(r.page(out));
        });
        m.put("CouponWriteOffList", r -> r.out(r.page(r.where("writeoffs", "account_id", "status=1#"))));
        m.put("Userpaymentcode", r -> {
            JsonObject o = r.add("writeoffs", "writeoffid", "brand_id");
            JsonObject c = coin(r, r.myId(), r.value("brand_id"));
            for (String k : new String[]{"name", "englishname", "logo"}) o.add(k, c == null ? null : c.get(k));
            o.addProperty("money", 0);
            o.addProperty("status", 0);
            JsonObject v = new JsonObject();
            v.add("code", o.get("writeoffid"));
            v.addProperty("time", 60);
            v.addProperty("urlBcode", "files/" + Codes.image(r.server, "paybar" + str(o, "writeoffid"), str(o, "writeoffid"), true));
            v.addProperty("urlqrcode", "files/" + Codes.image(r.server, "payqr" + str(o, "writeoffid"), str(o, "writeoffid"), false));
            return v;
        });
        m.put("UserPayment", r -> {
            for (JsonElement e : r.where("writeoffs", "account_id", "brand_id", "status=1#")) {
                if (e.getAsJsonObject().has("shown")) continue;
                e.getAsJsonObject().addProperty("shown", 1);
                return r.out(e);
            }
            return null;
        });
        m.put("CouponWriteOffShow", r -> r.out(r.one("writeoffs", "writeoffid", r.value("writeoffid"))));
        m.put("CouponConfirm", r -> {
            JsonObject w = r.one("writeoffs", "writeoffid", r.value("writeoffid"));
            if (w == null) return 902;
            JsonObject c = coin(r, r.myId(), str(w, "brand_id"));
            int money = w.get("money").getAsInt();
            if (c == null || c.get("money").getAsInt() < money) return 914;
            inc(c, "money", -money);
            c.addProperty("moneys", str(c, "money"));
            w.addProperty("status", 1);
            w.addProperty("create_time", now());
            return null;
        });
        for (String id : new String[]{"ExchangeCouponCode", "CouponExchangeCode", "ExchangeCode", "WithdrawCode"})
            m.put(id, r -> {
                r.server.codes.put(r.myId(), code(r));
                return null;
            });
        m.put("ExchangeCoupon", r -> codeOk(r, r.myId(), r.value("ExchangeCouponCode")) ? null : (Object) 910);
        m.put("CouponExchange", r -> exchange(r, "EXCHANGECOUPON"));
        m.put("ExchangeMoney", r -> exchange(r, "EXCHANGEMONEY"));

        // money
        m.put("Withdraw", r -> {
            if (!codeOk(r, r.myId(), r.value("code"))) return 910;
            double money, balance = Double.parseDouble(str(r.me, "balance"));
            try {
                money = Double.parseDouble(r.value("money"));
            } catch (NumberFormatException e) {
                return 902;
            }
            if (money <= 0 || money > balance) return 914;
            r.me.addProperty("balance", String.format(java.util.Locale.US, "%.2f", balance - money));
            JsonObject o = r.add("withdrawlogs", "_id", "money", "type", "name", "cardnumber");
            o.addProperty("createtime", now());
            o.addProperty("note", "提现");
            o.addProperty("typename", "提现");
            o.addProperty("typestatus", "0");
            return null;
        });
        m.put("MoneyLog", list("moneylogs", "account_id"));
        m.put("WithdrawLog", list("withdrawlogs", "account_id"));
        m.put("AliAuth", ok);
        m.put("AliAliuserifo", ok);

        // user centre misc
        m.put("Notice", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : r.collection("notices")) {
                String to = str(e.getAsJsonObject(), "account_id");
                if (to.isEmpty() || to.equals(r.myId())) out.add(e);
            }
            return r.out(r.page(out));
        });
        m.put("AppVersion", single("appversion"));
        m.put("Feedback", add("feedbacks", "_id", "content", "device", "mobile", "type"));
        m.put("Auth", r -> {
            r.add("auths", "_id", "brand_id", "industry_id", "job_id", "region_id", "file");
            r.me.addProperty("isauth", 2);
            return null;
        });
        m.put("MyContribution", r -> {
            JsonObject o = new JsonObject();
            int days = r.where("signins", "account_id").size();
            o.addProperty("day", days);
            o.addProperty("fold", fold(r));
            JsonObject sign = new JsonObject();
            for (int i = 1; i <= 7; i++) sign.addProperty("_$" + i, i * 5);
            o.add("signIn", sign);
            int score = 0;
            for (JsonElement e : r.where("contributions", "account_id")) score += e.getAsJsonObject().get("score").getAsInt();
            o.addProperty("score", score + days * 5);
            o.add("signTask", r.server.db.get("signtask"));
            return o;
        });
        m.put("Contribution", r -> {
            JsonObject o = new JsonObject();
            o.add("nickname", r.me.get("nickname"));
            o.add("portrait_url", r.me.get("portrait_url"));
            o.add("money", r.me.get("balance"));
            o.add("totalmoneys", r.me.get("balance"));
            o.addProperty("score", r.where("contributions", "account_id").size() * 5);
            o.addProperty("remark", "贡献值可兑换现金");
            return o;
        });
        m.put("DaylogContribution", list("contributions", "account_id"));
        m.put("MonthlogContribution", all("monthlogs", "account_id"));
        m.put("InviteBrand", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("describe", "推荐品牌入驻，获得收益");
            o.addProperty("urlQrcode", r.server.url(Codes.image(r.server, "invitebrand" + r.myId(), shareUrl(r) + "?invitebrand=" + r.myId(), false)));
            return o;
        });
        m.put("MyInviteBrand", r -> {
            JsonArray d = r.where("invitebrands", "account_id");
            if (d.size() == 0) return null;
            double month = 0, total = 0;
            for (JsonElement e : d) {
                month += Double.parseDouble(str(e.getAsJsonObject(), "yue_money"));
                total += Double.parseDouble(str(e.getAsJsonObject(), "zon_money"));
            }
            JsonObject o = new JsonObject(), b = new JsonObject();
            b.add("portrait_url", r.me.get("portrait_url"));
            b.addProperty("yue_money", String.valueOf(month));
            b.addProperty("zon_money", String.valueOf(total));
            o.add("brand", b);
            o.add("data", r.out(d));
            return o;
        });
        m.put("Mp3List", r -> r.out(r.page(r.where("mp3s", "name~keyword", "author"))));
        m.put("GetSticker", all("gallery"));
        m.put("GetBrandLogo", list("brands"));
        m.put("FirstInfoData", r -> {
            JsonObject o = new JsonObject(), lv = new JsonObject(), g = new JsonObject(), in = new JsonObject();
            int score = 0, friends = r.targets("friend", r.myId()).size();
            for (JsonElement e : r.where("integrallogs", "account_id")) score += Integer.parseInt(str(e.getAsJsonObject(), "score").replace("+", ""));
            for (String k : new String[]{"effect", "brands", "womps"}) o.add(k, r.me.get(k));
            lv.addProperty("_id", 1);
            lv.addProperty("count", levelBrands(r, 1).size());
            String month = String.valueOf(java.time.LocalDate.now().getMonthValue());
            g.addProperty("_id", month);
            g.add("number", r.me.get("praise"));
            in.addProperty("_id", month);
            in.addProperty("number", String.valueOf(score));
            String[] keys = {"level", "grading", "integral"};
            JsonObject[] vals = {lv, g, in};
            for (int i = 0; i < 3; i++) {
                o.add(keys[i], new JsonArray());
                o.getAsJsonArray(keys[i]).add(vals[i]);
            }
            for (int l = 2; l <= 3; l++) {
                JsonObject x = new JsonObject();
                x.addProperty("_id", l);
                x.addProperty("count", levelBrands(r, l).size());
                o.getAsJsonArray("level").add(x);
            }
            o.add("totalgrading", r.me.get("praise"));
            o.addProperty("totalintegral", score);
            o.addProperty("totalactive", friends);
            o.addProperty("firstfriendsnumber", friends);
            o.addProperty("activefriendsnumber", friends);
            o.addProperty("friendsintegralnumber", friends);
            o.addProperty("CumulativeGuides", r.where("shares", "account_id").size());
            return o;
        });

        // agent programme
        m.put("BrokerInfo", r -> {
            JsonObject b = r.one("brokers", "account_id", r.value("account_id").isEmpty() ? r.myId() : r.value("account_id")), o = new JsonObject();
            o.addProperty("status", b == null ? 0 : b.get("status").getAsInt());
            if (b != null) o.add("info", r.out(b));
            return o;
        });
        m.put("BrokerApply", r -> {
            r.remove("brokers", "account_id", "account_id");
            JsonObject o = r.add("brokers", "_id", "name", "identitycard_type", "identity_number", "lifepic", "phone", "email", "allow_phone", "allow_email", "sex");
            o.add("region", r.value("region").startsWith("{") ? JsonParser.parseString(r.value("region")) : new JsonObject());
            o.addProperty("status", 2);
            return null;
        });
        m.put("BrokerTask", list("tasks"));
        m.put("BrokerTaskInfo", r -> {
            JsonObject t = r.one("tasks", "_id", r.value("active_id"));
            if (t == null) return 902;
            JsonObject o = (JsonObject) r.out(t);
            o.addProperty("state", r.rel("task", r.value("active_id")) ? 2 : 0);
            o.addProperty("apply", sources(r, "task", r.value("active_id")).size());
            return o;
        });
        m.put("BrokerTaskJoin", relate("task", "active_id", true));
        m.put("BrokerTaskCancel", relate("task", "active_id", false));
        m.put("MyBroker", r -> r.out(r.page(byIds(r, "tasks", "_id", r.targets("task", r.myId())))));
        m.put("BrokerNotice", list("brokernotices", "account_id"));
        m.put("BrokerQueryJoin", r -> {
            JsonObject n = r.one("brokernotices", "_id", r.value("brokernotice_id"));
            if (n == null) return 902;
            n.addProperty("read", 1);
            n.addProperty("reply", r.value("type"));
            if (r.value("type").equals("0")) r.relate("task", str(n, "blong"), true);
            return null;
        });

        // understanding game
        m.put("UnderstandTest", r -> {
            JsonArray a = r.where("understandtests", "account_id=myaccount_id");
            if (a.size() == 0) return 902;
            JsonObject t = a.get(0).getAsJsonObject(), o = new JsonObject();
            o.add("understand_id", t.get("understand_id"));
            JsonArray items = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("item")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("answer");
                items.add(q);
            }
            o.add("item", items);
            return o;
        });
        m.put("UnderstandTestAnswer", r -> {
            JsonObject t = r.one("understandtests", "understand_id", r.value("understand_id"));
            if (t == null) return 902;
            JsonArray items = t.getAsJsonArray("item"), given = jsonList(r.value("item"));
            int right = 0;
            for (JsonElement q : items)
                for (JsonElement g : given)
                    if (str(g.getAsJsonObject(), "item_id").equals(str(q.getAsJsonObject(), "item_id")) && str(g.getAsJsonObject(), "answer").equals(str(q.getAsJsonObject(), "answer"))) right++;
            double rate = items.size() == 0 ? 0 : (double) right / items.size();
            JsonObject sc = r.add("scores", "_id", "understand_id");
            sc.add("owner", t.get("account_id"));
            sc.addProperty("average", Math.round(rate * 100));
            JsonObject o = new JsonObject();
            o.add("score", sc.get("average"));
            o.addProperty("correctrate", rate);
            return o;
        });
        m.put("UnderstandTestList", r -> {
            boolean taken = r.value("type").equals("1");
            List<JsonObject> out = new java.util.ArrayList<>();
            for (JsonElement e : r.collection("scores")) {
                JsonObject sc = e.getAsJsonObject().deepCopy();
                if (!str(sc, taken ? "account_id" : "owner").equals(r.myId())) continue;
                if (taken) sc.add("account_id", sc.get("owner"));
                out.add(sc);
            }
            out.sort((a, b) -> Double.compare(b.get("average").getAsDouble(), a.get("average").getAsDouble()));
            JsonArray a = new JsonArray();
            for (JsonObject o : out) a.add(o);
            return r.out(a);
        });

        // institute pages (not form operations; answered without the envelope)
        m.put("/question.html", r -> rawList(r, "quiz"));
        m.put("/understand.html", r -> rawList(r, "understand"));
        m.put("/getqa1.html", r -> rawShare(r, "qa1"));
        m.put("/getqa2.html", r -> rawShare(r, "qa2"));

        // a stand-in of WeChat's OAuth service (sns/oauth2/access_token, sns/userinfo; plain JSON): the identity is made from the code
        m.put("/access_token", r -> wx("access_token", "wx_token_" + r.value("code"), "expires_in", 7200, "openid", "wx_openid_" + r.value("code"), "scope", "snsapi_userinfo", "unionid", "wx_unionid_" + r.value("code")));
        // The access_token parameter is never read, and the profile is fixed apart from the ids.
        // WeChat's own userinfo endpoint checks the token against the openid and returns that
        // user's own nickname, sex, avatar and location fields.
        m.put("/userinfo", r -> wx("openid", r.value("openid"), "nickname", "微信用户", "sex", 1, "headimgurl", r.server.url("placeholder.png"), "unionid", r.value("openid").replace("wx_openid_", "wx_unionid_")));
    }

    // ---- actions shared by several ids

    static JsonObject user(Req r, String account) {
        JsonObject u = r.one("users", "phone", account);
        return u != null ? u : account.contains("@") ? r.one("users", "email", account) : null;
    }

    static String code(Req r) {
        return str(r.server.db.getAsJsonObject("config"), "code");
    }

    static Object sendCode(Req r) {
        String account = r.value("account");
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+")) return 907;
        r.server.codes.put(account, code(r));
        return null;
    }

    static boolean codeOk(Req r, String account, String code) {
        return !code.isEmpty() && code.equals(r.server.codes.get(account));
    }

    static JsonObject login(Req r, JsonObject u) {
        String token = "tk" + str(u, "account_id") + "x" + (r.server.seq++);
        r.server.tokens.put(token, str(u, "account_id"));
        JsonObject o = new JsonObject();
        o.add("id", u.get("account_id"));
        o.addProperty("token", token);
        o.add("imtoken", u.get("imtoken"));
        o.add("nickname", u.get("nickname"));
        o.add("portrait_url", u.get("portrait_url"));
        return o;
    }

    static Object register(Req r) {
        String account = r.value("account");
        if (user(r, account) != null) return 908;
        JsonObject u = new JsonObject();
        String id = r.newId();
        u.addProperty("account_id", id);
        u.addProperty(account.contains("@") ? "email" : "phone", account);
        for (String k : new String[]{"password", "nickname", "portrait_url", "agelevel", "industry_id", "job_id", "personal_income", "family_income"})
            u.addProperty(k, r.value(k));
        u.addProperty("sex", r.number("sex", 0));
        u.addProperty("imtoken", "im-" + id);
        u.addProperty("cover_url", "");
        u.addProperty("birthday", "");
        u.addProperty("birthdaydisplay", 1);
        u.addProperty("sign", "");
        for (String k : new String[]{"isauth", "isbroker", "isexpert", "isfollow", "level", "praise", "type"}) u.addProperty(k, 0);
        u.addProperty("remarksname", "");
        JsonObject region = new JsonObject();
        for (String k : new String[]{"country_id", "province_id", "city_id", "area_id"}) region.addProperty(k, r.value(k));
        for (String k : new String[]{"country", "province", "city", "area"}) {
            JsonObject a = r.one("areas", "_id", r.value(k + "_id"));
            region.addProperty(k + "_name", a == null ? "" : str(a, "name"));
        }
        region.addProperty("address", "");
        region.addProperty("zipcode", "");
        u.add("region", region);
        u.addProperty("balance", "0");
        u.addProperty("present_money", "100");
        u.addProperty("present_rule", "满100元可提现");
        u.addProperty("superior_id", "");
        JsonObject auths = new JsonObject();
        if (!r.value("authtype").isEmpty()) auths.addProperty(r.value("authtype"), r.value("authcode"));
        u.add("auths", auths);
        r.collection("users").add(u);
        for (JsonElement e : jsonList(r.value("brand"))) {
            r.relate("brand", id, str(e.getAsJsonObject(), "brand_id"), true);
            if (e.getAsJsonObject().has("series")) for (JsonElement se : e.getAsJsonObject().getAsJsonArray("series")) r.relate("series", id, se.getAsString(), true);
        }
        for (JsonElement e : jsonList(r.value("tags"))) if (!str(e.getAsJsonObject(), "tags_id").isEmpty()) r.relate("tag", id, str(e.getAsJsonObject(), "tags_id"), true);
        JsonObject o = new JsonObject();
        o.addProperty("account_id", id);
        return o;
    }

    /** The profile as UserInfoReponseBean reads it: the region both nested and flat, the birthday as an object. */
    static Object memberInfo(Req r, JsonObject u) {
        if (u == null) return 902;
        JsonObject o = (JsonObject) r.out(u);
        JsonObject region = o.getAsJsonObject("region");
        region.add("country", region.get("country_name"));
        for (String k : region.keySet()) o.add(k, region.get(k));
        JsonObject b = new JsonObject();
        b.add("birthday", u.get("birthday"));
        b.add("is_open", u.has("birthday_is_open") ? u.get("birthday_is_open") : u.get("birthdaydisplay"));
        o.add("birthday", b);
        o.add("profile", nest(u, "profile_is_open", "constellation", "zodiac", "height", "weight"));
        JsonObject l = nest(u, "life_is_open", "personal_income", "family_member", "family_income", "parents", "children", "pet", "housekeeping");
        for (String k : new String[]{"industry", "industry_id", "job"}) l.addProperty(k, str(u, k));
        o.add("life_info", l);
        return o;
    }

    /** EditInfo's flat fields (stored under ApiContents' type names) as one of UserInfoReponseBean's nested objects. */
    static JsonObject nest(JsonObject u, String open, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("is_open", str(u, open).isEmpty() ? "0" : str(u, open));
        for (String k : keys) o.addProperty(k, str(u, k).isEmpty() && !k.endsWith("ht") ? "0" : str(u, k));
        return o;
    }

    /** The profile as PersonalBean reads it, with the counts and the caller's flags. */
    static Object personal(Req r, String id) {
        JsonObject u = r.one("users", "account_id", id);
        if (u == null) return 902;
        JsonObject o = (JsonObject) r.out(u);
        int fans = sources(r, "friend", id).size();
        List<String> follows = r.targets("friend", id);
        int friends = 0;
        for (String f : follows) if (r.rel("friend", f, id)) friends++;
        o.addProperty("fans", fans);
        o.addProperty("followfriend", follows.size());
        o.addProperty("friend", friends);
        o.addProperty("newfans", 0);
        o.addProperty("newfriends", 0);
        o.addProperty("followbrand", r.targets("brand", id).size());
        o.addProperty("allarticle", r.where("articles", "account_id=" + id + "#").size());
        o.addProperty("praise", u.get("praise").getAsInt());
        o.addProperty("ispraise", r.rel("userpraise", id) ? 1 : 0);
        o.addProperty("isfollow", r.rel("friend", id) ? 1 : 0);
        o.addProperty("riends_ranking", String.valueOf(friendsRank(r, id)));
        o.addProperty("url", shareUrl(r) + "?user=" + id);
        return o;
    }

    static Object praiseUser(Req r, boolean on) {
        JsonObject u = r.one("users", "account_id", r.value("account_id"));
        if (u == null) return 902;
        if (r.relate("userpraise", r.value("account_id"), on)) inc(u, "praise", on ? 1 : -1);
        return null;
    }

    static Object follow(Req r, String id, boolean on) {
        if (r.one("users", "account_id", id) == null) return 902;
        r.relate("friend", id, on);
        return null;
    }

    static JsonObject remark(String u, String t, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("u", u);
        o.addProperty("t", t);
        o.addProperty("remarksname", name);
        return o;
    }

    /** The relation a MemberUser request names: "follow" 1, "fans" 3, "friends" 2 (or the number sent). */
    static int kind(Req r) {
        return r.value("type").equals("follow") ? 1 : r.value("type").equals("fans") ? 3 : r.number("type", 2);
    }

    /** Users by relation to the caller: 1 those I follow, 2 friends (both ways), 3 fans; optionally by nickname. */
    static JsonArray people(Req r, int type, String keywords) {
        JsonArray out = new JsonArray();
        String me = r.myId();
        for (JsonElement e : r.collection("users")) {
            String id = str(e.getAsJsonObject(), "account_id");
            boolean iFollow = r.rel("friend", me, id), followsMe = r.rel("friend", id, me);
            boolean in = type == 1 ? iFollow : type == 3 ? followsMe : iFollow && followsMe;
            if (in && str(e.getAsJsonObject(), "nickname").contains(keywords)) out.add(e);
        }
        return out;
    }

    /** Users as StrangerBean / BrandExpert read them: the birthday as an object. */
    static JsonElement stranger(Req r, JsonArray users) {
        JsonElement out = r.out(users);
        if (out == null) return null;
        for (JsonElement e : out.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject(), b = new JsonObject();
            b.add("birthday", o.get("birthday"));
            b.add("birthdaydisplay", o.get("birthdaydisplay"));
            o.add("birthday", b);
            o.addProperty("distance", Math.max(0, distance(r, o)));
            o.addProperty("islikes", 0);
            o.addProperty("expert", str(o, "isexpert"));
        }
        return out;
    }

    /** Metres from the latitude / longitude sent to a user's or post's stored position; -1 when either is unknown. */
    static int distance(Req r, JsonObject u) {
        try {
            double la1 = Math.toRadians(Double.parseDouble(r.value("latitude"))), la2 = Math.toRadians(Double.parseDouble(str(u, "latitude")));
            double dlo = Math.toRadians(Double.parseDouble(str(u, "longitude")) - Double.parseDouble(r.value("longitude")));
            double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
            return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Users of the sex asked for (1 male, 0 female; anything else is all). */
    static JsonArray ofAskedSex(Req r, JsonArray users) {
        if (!r.value("sex").equals("1") && !r.value("sex").equals("0")) return users;
        JsonArray out = new JsonArray();
        for (JsonElement e : users) if (str(e.getAsJsonObject(), "sex").equals(r.value("sex"))) out.add(e);
        return out;
    }

    static JsonArray fansOf(Req r, String brand, boolean friendsOnly) {
        JsonArray out = new JsonArray();
        for (String id : sources(r, "brand", brand))
            if (!friendsOnly || r.rel("friend", id) && !id.equals(r.myId())) out.add(r.one("users", "account_id", id));
        return out;
    }

    /** Users having the relation kind to target. */
    static List<String> sources(Req r, String kind, String target) {
        List<String> out = new java.util.ArrayList<>();
        for (JsonElement e : r.collection("relations")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "k").equals(kind) && str(o, "t").equals(target)) out.add(str(o, "u"));
        }
        return out;
    }

    static JsonArray byIds(Req r, String coll, String field, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            JsonObject o = r.one(coll, field, id);
            if (o != null) out.add(o);
        }
        return out;
    }

    static JsonArray followedBrands(Req r, String user) {
        return byIds(r, "brands", "brand_id", r.targets("brand", user));
    }

    static Object searchBrands(Req r) {
        String k = r.value("keywords").toLowerCase();
        JsonArray out = new JsonArray();
        for (JsonElement e : r.collection("brands")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "name").toLowerCase().contains(k) || str(b, "englishname").toLowerCase().contains(k)) out.add(b);
        }
        return r.out(out);
    }

    static Object brandInfo(Req r) {
        JsonObject b = r.one("brands", "brand_id", r.value("brandid"));
        if (b == null) return 902;
        r.relate("view", r.value("brandid"), false);
        r.relate("view", r.value("brandid"), true);
        JsonObject o = (JsonObject) r.out(b);
        o.addProperty("isfans", r.rel("brand", r.value("brandid")) ? 1 : 0);
        o.addProperty("iscollect", r.rel("collect", r.value("brandid")) ? 1 : 0);
        o.addProperty("isdislike", r.rel("dislikebrand", r.value("brandid")) ? 1 : 0);
        o.addProperty("fans", sources(r, "brand", r.value("brandid")).size());
        o.addProperty("womps", r.where("articles", "brand_id=brandid").size());
        o.addProperty("isfriend", fansOf(r, r.value("brandid"), true).size());
        JsonArray tags = new JsonArray();
        for (JsonElement se : b.getAsJsonArray("series"))
            for (JsonElement t : se.getAsJsonObject().getAsJsonArray("tags")) {
                JsonObject tg = new JsonObject();
                tg.add("_id", t.getAsJsonObject().get("_id"));
                tg.add("tagsname", t.getAsJsonObject().get("name"));
                tg.addProperty("count", sources(r, "tag", str(t.getAsJsonObject(), "_id")).size());
                tags.add(tg);
            }
        o.add("tags", tags);
        o.addProperty("announcement", r.where("brandnotices", "brand_id=brandid").size() > 0 ? 1 : 0);
        if (!o.has("guide")) o.add("guide", new JsonArray());
        o.addProperty("isguide", o.getAsJsonArray("guide").size() > 0 ? 1 : 0);
        o.addProperty("iscoupon", r.where("vouchers", "brand_id=brandid").size() > 0 ? 1 : 0);
        JsonObject rate = r.one("brandexchange", "brand_id", r.value("brandid"));
        if (rate != null) for (String k : new String[]{"exchangemony", "exchangevoucher"}) o.add(k, rate.get(k));
        if (!o.has("creater_time")) o.addProperty("creater_time", "1600000000");
        return o;
    }

    /** The brand's series (BrandTag2Bean) with the caller's followed series and tags marked. */
    static Object brandTags(Req r) {
        JsonObject b = r.one("brands", "brand_id", r.value("brand_id"));
        if (b == null) return 902;
        boolean mark = !r.value("account_id").isEmpty();
        JsonArray out = b.getAsJsonArray("series").deepCopy();
        for (JsonElement se : out) {
            JsonObject sr = se.getAsJsonObject();
            sr.addProperty("isfollow", mark && r.rel("series", str(sr, "_id")) ? 1 : 0);
            for (JsonElement t : sr.getAsJsonArray("tags"))
                t.getAsJsonObject().addProperty("isfollow", mark && r.rel("tag", str(t.getAsJsonObject(), "_id")) ? 1 : 0);
            sr.add("childtag", sr.get("tags"));
        }
        return r.out(out);
    }

    static Object followBrand(Req r) {
        JsonObject b = r.one("brands", "brand_id", r.value("brand_id"));
        if (b == null) return 913;
        List<String> series = ids(r.value("series"));
        unfollowBrand(r, r.value("brand_id"));
        if (!series.isEmpty()) {
            r.relate("brand", r.value("brand_id"), true);
            for (String id : series) r.relate("series", id, true);
        }
        JsonObject o = new JsonObject();
        o.add("brandName", b.get("name"));
        o.addProperty("title", series.isEmpty() ? "已取消关注" : "关注成功");
        o.addProperty("expire", "2099-12-31");
        o.addProperty("show", series.isEmpty() ? 0 : 1);
        return o;
    }

    static void unfollowBrand(Req r, String brand) {
        r.relate("brand", brand, false);
        JsonObject b = r.one("brands", "brand_id", brand);
        if (b == null) return;
        for (JsonElement se : b.getAsJsonArray("series")) {
            r.relate("series", str(se.getAsJsonObject(), "_id"), false);
            for (JsonElement t : se.getAsJsonObject().getAsJsonArray("tags")) r.relate("tag", str(t.getAsJsonObject(), "_id"), false);
        }
    }

    /** Tags as BrandAddTagsJSON: [{"series": id, "tag": [{"tags_id": id, "tags_pid": type}]}], or as BrandFollowTag: [{"series": id, "tags_id": id}]. */
    static Object addTags(Req r) {
        JsonObject b = r.one("brands", "brand_id", r.value("brand_id"));
        if (b == null) return 902;
        for (JsonElement se : b.getAsJsonArray("series"))
            for (JsonElement t : se.getAsJsonObject().getAsJsonArray("tags")) r.relate("tag", str(t.getAsJsonObject(), "_id"), false);
        for (JsonElement e : jsonList(r.value("tags"))) {
            if (!e.isJsonObject()) continue;
            JsonObject s = e.getAsJsonObject();
            if (!str(s, "series").isEmpty()) r.relate("series", str(s, "series"), true);
            if (s.has("tag")) for (JsonElement t : s.getAsJsonArray("tag")) r.relate("tag", str(t.getAsJsonObject(), "tags_id"), true);
            if (s.has("tags_id")) r.relate("tag", str(s, "tags_id"), true);
        }
        r.relate("brand", r.value("brand_id"), true);
        return null;
    }

    /** The share of brands two users both follow, of the larger of their followed-brand lists. */
    static double tasteMatch(Req r, String a, String b) {
        List<String> x = r.targets("brand", a), y = r.targets("brand", b);
        int same = 0;
        for (String t : x) if (y.contains(t)) same++;
        return same == 0 ? 0 : (double) same / Math.max(x.size(), y.size());
    }

    static JsonObject tag(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    /** Ids from a JSON array ("[\"1\",\"2\"]") or a comma list. */
    static List<String> ids(String v) {
        List<String> out = new java.util.ArrayList<>();
        for (String s : v.replaceAll("[\\[\\]\" ]", "").split(",")) if (!s.isEmpty() && !s.equals("null")) out.add(s);
        return out;
    }

    static JsonArray jsonList(String v) {
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static JsonObject findReply(JsonObject comment, String id) {
        for (JsonElement e : comment.getAsJsonArray("reply")) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    static JsonArray newest(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    /** The feed: newest first, by class (top or second level; "0" or empty is all), the class tile sent as series_id, the column (colnum), the caller's own posts (isme=1), or hidden ones left out. */
    static Object articles(Req r) {
        JsonArray out = new JsonArray();
        String cls = r.value("brandclass_id");
        for (JsonElement e : newest(r.collection("articles"))) {
            JsonObject a = e.getAsJsonObject();
            if (!cls.isEmpty() && !cls.equals("0") && !str(a, "brandclass_id").equals(cls) && !str(a, "topclass_id").equals(cls)) continue;
            if (!r.value("series_id").isEmpty() && !r.value("series_id").equals("0") && !str(a, "brandclass_id").equals(r.value("series_id")) && !str(a, "topclass_id").equals(r.value("series_id"))) continue;
            if (!inColumn(r, a)) continue;
            if (r.value("isme").equals("1") && !str(a, "account_id").equals(r.myId())) continue;
            if (r.rel("dislikebrand", str(a, "brand_id")) || r.rel("dislikeuser", str(a, "account_id"))) continue;
            out.add(a);
        }
        return r.out(r.page(out));
    }

    /** Whether the post is in the column colnum names: brand (brands I follow), friend(s) (friends both ways), follow (users I follow), likes (posts I liked); any other is all. */
    static boolean inColumn(Req r, JsonObject a) {
        String col = r.value("colnum"), author = str(a, "account_id");
        if (col.equals("brand")) return r.rel("brand", str(a, "brand_id"));
        if (col.startsWith("friend")) return r.rel("friend", author) && r.rel("friend", author, r.myId());
        if (col.equals("follow")) return r.rel("friend", author);
        if (col.equals("likes")) return r.rel("praise", str(a, "brandarticle_id"));
        return true;
    }

    /** The posts in the scope BrandTabInfoActivity sends: in the city named by position, or within 10 km of longitude/latitude. */
    static JsonArray scope(Req r, JsonArray posts) {
        String city = r.value("position").replaceAll("市$", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : posts) {
            JsonObject a = e.getAsJsonObject();
            if (!city.isEmpty() && !(str(a, "city_name") + str(a, "position")).contains(city)) continue;
            int d = distance(r, a);
            if (!r.value("longitude").isEmpty() && !r.value("latitude").isEmpty() && (d < 0 || d > 10000)) continue;
            out.add(a);
        }
        return out;
    }

    static JsonArray notices(Req r, String kind) {
        if (kind.equals("outhertome")) return r.where("articles", "accounts~\"account_id\":\"" + r.value("account_id") + "\"#");
        if (kind.equals("couponnotice")) return r.where("giftlogs", "owner=account_id", "type=2#");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.where("articles", "account_id")) {
            String id = str(e.getAsJsonObject(), "brandarticle_id");
            if (kind.equals("praisenotice")) for (String u : sources(r, "praise", id)) {
                // one row per like, the liker (with my remark for them) under the action names CirclePraiseAdapter reads
                JsonObject row = e.getAsJsonObject().deepCopy(), liker = (JsonObject) r.out(r.one("users", "account_id", u));
                for (String k : new String[]{"account_id", "nickname", "remarksname", "portrait_url"}) row.add("action" + k, liker.get(k));
                out.add(row);
            }
            if (kind.equals("commentnotice")) for (JsonElement c : r.where("comments", "brandarticle_id=" + id + "#")) {
                // one row per comment, the comment under the names CircleCommentAdapter reads
                JsonObject row = e.getAsJsonObject().deepCopy(), d = new JsonObject();
                for (String k : new String[]{"nickname", "portrait_url", "comment_time", "comment_content", "accounts"}) d.add(k, c.getAsJsonObject().get(k));
                row.add("commentData", d);
                row.add("commentdata", d);
                out.add(row);
            }
        }
        return out;
    }

    static Object addArticle(Req r) {
        if (r.me == null) return 902;
        JsonObject b = r.one("brands", "brand_id", r.value("brand_id"));
        JsonObject a = r.add("articles", "brandarticle_id", "brand_id", "title", "content", "title_pic", "position", "ishide", "brandclass_id", "longitude", "latitude", "city_name");
        a.add("_id", a.get("brandarticle_id"));
        a.addProperty("series_id", r.value("series"));
        a.addProperty("series", "");
        if (b != null) {
            a.add("name", b.get("name"));
            a.add("englishname", b.get("englishname"));
            a.add("logo", b.get("logo"));
            a.add("topclass_id", b.get("topclass_id"));
            if (r.value("brandclass_id").isEmpty()) a.add("brandclass_id", b.get("brandclass_id"));
            for (JsonElement se : b.getAsJsonArray("series"))
                if (str(se.getAsJsonObject(), "_id").equals(r.value("series"))) a.add("series", se.getAsJsonObject().get("name"));
            JsonObject points = r.add("integrallogs", "_id", "brand_id");
            points.addProperty("type", "1");
            points.addProperty("blong", 1);
            points.addProperty("content", "发布口碑");
            points.addProperty("score", "10");
            points.addProperty("createtime", now());
        }
        JsonArray att = jsonList(r.value("attachment"));
        a.add("attachment", att);
        a.addProperty("type", att.size() > 0 ? 1 : 0);
        a.addProperty("title_pic1", r.value("title_pic"));
        a.add("accounts", jsonList(r.value("accounts")));
        for (String k : new String[]{"likes", "comments", "shares", "read", "ispraise", "isfollow"}) a.addProperty(k, 0);
        a.addProperty("remarksname", "");
        return null;
    }

    static Object customization(Req r, String id) {
        List<String> mine = r.targets("brand", r.myId());
        java.util.Set<String> friendsBrands = new java.util.HashSet<>();
        for (String f : r.targets("friend", r.myId())) friendsBrands.addAll(r.targets("brand", f));
        String cls = r.value("brandclass_id");
        JsonArray out = new JsonArray();
        for (JsonElement e : r.collection("brands")) {
            JsonObject b = e.getAsJsonObject();
            String bid = str(b, "brand_id");
            if (!cls.isEmpty() && !cls.equals("0") && !str(b, "brandclass_id").equals(cls) && !str(b, "topclass_id").equals(cls)) continue;
            boolean in = id.equals("CustomizationHot") || id.equals("CustomizationFriends") && friendsBrands.contains(bid)
                    || id.equals("CustomizationTastes") && mine.contains(bid) || id.equals("CustomizationForYou") && !mine.contains(bid);
            if (!in) continue;
            JsonObject o = new JsonObject(), g = null;
            o.add("brand_id", b.get("brand_id"));
            o.add("brandname", b.get("name"));
            o.add("brandenglishname", b.get("englishname"));
            o.add("brandclass_id", b.get("brandclass_id"));
            o.add("brandclassname", b.get("brandclassname"));
            o.add("brandlogo", b.get("logo"));
            JsonArray gi = new JsonArray();
            for (JsonElement x : r.where("gallery", "brand_id=" + bid + "#")) gi.add(x.getAsJsonObject().get("img"));
            o.add("guideimg", gi);
            for (JsonElement x : out) if (str(x.getAsJsonObject(), "brandclass_id").equals(str(b, "topclass_id"))) g = x.getAsJsonObject();
            if (g == null) {
                g = new JsonObject();
                g.add("brandclass_id", b.get("topclass_id"));
                g.add("brandclassname", r.one("brandclasses", "_id", str(b, "topclass_id")).get("name"));
                g.add("brand", new JsonArray());
                out.add(g);
            }
            g.getAsJsonArray("brand").add(o);
        }
        return r.out(out);
    }

    /** My rights in a brand as BrandProfitDataBean reads them: grading and consumption points from my points log, redeemable points from my coins. */
    static Object interests(Req r) {
        JsonObject o = brandFigures(r);
        int[] sum = new int[3];
        for (JsonElement e : r.where("integrallogs", "account_id=" + r.myId() + "#", "brand_id"))
            sum[str(e.getAsJsonObject(), "type").equals("1") ? 1 : 2] += e.getAsJsonObject().get("score").getAsInt();
        JsonObject c = coin(r, r.myId(), r.value("brand_id"));
        o.addProperty("grading", sum[1]);
        o.addProperty("integral", sum[2]);
        o.addProperty("integral1", c == null ? 0 : c.get("money").getAsInt());
        o.addProperty("level", String.valueOf(level(r, r.myId(), r.value("brand_id"))));
        o.addProperty("CumulativeGuides", r.where("guides", "brand_id").size());
        JsonArray mg = new JsonArray(), mi = new JsonArray();
        JsonObject g = new JsonObject(), i = new JsonObject();
        g.addProperty("_id", "1");
        g.addProperty("number", String.valueOf(sum[1]));
        i.addProperty("_id", "1");
        i.addProperty("number", String.valueOf(sum[2]));
        mg.add(g);
        mi.add(i);
        o.add("monthgrading", mg);
        o.add("monthintegral", mi);
        o.addProperty("isexchangemoney", 1);
        o.addProperty("isexchangevoucher", 1);
        return o;
    }

    /** Exchanges brand points after the SMS code check: my coins go down and the exchange log gets an entry. */
    static Object exchange(Req r, String type) {
        if (!codeOk(r, r.myId(), r.value("code"))) return 910;
        JsonObject c = coin(r, r.myId(), r.value("brand_id"));
        int money = r.number("money", 0);
        if (money <= 0 || c == null || c.get("money").getAsInt() < money) return 914;
        inc(c, "money", -money);
        c.addProperty("moneys", str(c, "money"));
        JsonObject log = r.add("coinlogs", "_id", "brand_id");
        log.addProperty("type", type);
        log.addProperty("blong", 2);
        log.addProperty("score", String.valueOf(money));
        log.addProperty("content", type.equals("EXCHANGEMONEY") ? "兑换现金" : "兑换品牌币");
        log.addProperty("createtime", now());
        return null;
    }

    static JsonObject brandFigures(Req r) {
        String brand = r.value("brand_id");
        JsonObject o = new JsonObject();
        int fans = sources(r, "brand", brand).size(), posts = r.where("articles", "brand_id").size();
        o.addProperty("fans", fans);
        o.addProperty("brandfriends", fansOf(r, brand, true).size());
        o.addProperty("firstall", posts);
        o.addProperty("firstlikes", 0);
        o.addProperty("firstfriends", 0);
        for (String k : new String[]{"integral", "integral1", "monthintegral", "firstallintegral", "firstlikesintegral", "firstfriendsintegral", "todayGuides", "cumulativeGuides", "dayPraise", "todayPraise", "dayactivefans", "order", "level", "monthgrading"})
            o.addProperty(k, 0);
        for (String k : new String[]{"grading", "score", "supportrate", "fansgrowthrate", "age", "area", "sex", "tag"}) o.addProperty(k, "");
        o.addProperty("isexchangemoney", 0);
        o.addProperty("isexchangevoucher", 0);
        return o;
    }

    /** A user's grading points (type 1 of the points log) in a brand, or in all brands for "". */
    static int grading(Req r, String user, String brand) {
        int sum = 0;
        for (JsonElement e : r.where("integrallogs", "account_id=" + user + "#", "type=1#"))
            if (brand.isEmpty() || str(e.getAsJsonObject(), "brand_id").equals(brand)) sum += Integer.parseInt(str(e.getAsJsonObject(), "score").replace("+", ""));
        return sum;
    }

    /** A user's place among the friends they follow by grading points: 1, and one more for each friend ahead. */
    static int friendsRank(Req r, String user) {
        int mine = grading(r, user, ""), order = 1;
        for (String f : r.targets("friend", user)) if (grading(r, f, "") > mine) order++;
        return order;
    }

    /** A user's influence level in a brand: 3 platinum from 200 grading points, 2 gold from 50, 1 silver with any points or a follow, else 0. */
    static int level(Req r, String user, String brand) {
        int g = grading(r, user, brand);
        return g >= 200 ? 3 : g >= 50 ? 2 : g > 0 || r.rel("brand", user, brand) ? 1 : 0;
    }

    static JsonArray levelBrands(Req r, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.collection("brands")) if (level(r, r.myId(), str(e.getAsJsonObject(), "brand_id")) == level) out.add(e);
        return out;
    }

    /** The sign-in multiplier: the days signed in a row up to today, from 1 to 7. */
    static int fold(Req r) {
        long today = System.currentTimeMillis() / 86400000L;
        int n = 0;
        while (n < 7 && r.where("signins", "account_id", "day=" + (today - n) + "#").size() > 0) n++;
        return Math.max(1, n);
    }

    /** A time as the screens that show it unformatted read it. */
    static String now() {
        return shown(String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Seconds since the epoch in the form of now(); anything else as it is. */
    static String shown(String seconds) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.US).format(new java.util.Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    static JsonObject coin(Req r, String user, String brand) {
        for (JsonElement e : r.collection("coins")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "account_id").equals(user) && str(c, "brand_id").equals(brand)) return c;
        }
        return null;
    }

    static String shareUrl(Req r) {
        return "http://127.0.0.1:" + r.server.getPort() + "/files/share.html";
    }

    static Object rawList(Req r, String coll) {
        JsonObject o = new JsonObject();
        JsonArray a = r.collection(coll);
        o.addProperty("code", a.size() == 0 ? 902 : 100);
        o.add("data", a);
        return new StubServer.Raw(o);
    }

    static Object wx(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], new com.google.gson.Gson().toJsonTree(pairs[i + 1]));
        return new StubServer.Raw(o);
    }

    static Object rawShare(Req r, String kind) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 100);
        o.addProperty("data", shareUrl(r) + "?" + kind + "=" + r.value("accountid"));
        return new StubServer.Raw(o);
    }
}
