/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. Service: stations (with the distance computed from the caller's lat/lng),
 * station comments and scores, repair/maintenance bookings that become service orders
 * (WAITING/WAITSERVICE/SERVED/UNCOMMIT/SUCCESS/CANCEL), the garage of the user's cars,
 * station join applications (NONE/WAITING/ACCEPTED/REFUSED) and financial-service applications.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static standin.Store.img;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class ServiceApi {
    private ServiceApi() {
    }

    static void register(StandInServer s) {
        Store db = s.db;

        // ---------------------------------------------------------------- stations
        s.on("GET", "/api/service_station/index", r -> {
            String word = r.p("word");
            List<JsonObject> l = db.where("stations", o -> word.isEmpty() || str(o, "name").contains(word)
                    || str(o, "address").contains(word) || str(o, "tags").contains(word));
            l.sort(Comparator.comparingDouble(o -> km(o, r)));   // nearest first (unchanged without lat/lng)
            return Store.page(l, r, o -> station(db, o, r));
        });

        s.on("GET", "/api/service_station/show", r -> station(db, stationOf(db, r.p("id")), r));

        s.on("GET", "/api/station_comment/index", r -> {
            String sid = r.p("service_station_id");
            return Store.page(Store.newest(db.where("station_comments", c -> str(c, "service_station_id").equals(sid))), r,
                    c -> obj("id", str(c, "id"), "user", db.user(str(c, "user_id")), "score", num(c, "score"),
                            "main_content", str(c, "main_content"), "createtime", str(c, "createtime"),
                            "images", c.has("images") ? c.get("images") : new JsonArray()));
        });

        s.on("POST", "/api/station_comment/create", r -> {
            JsonObject o = ShopApi.myOrder(db, r, "service_orders", r.p("order_id"));
            if (!str(o, "status").equals("UNCOMMIT")) throw new Fail("当前订单不可评价");
            long score = Store.toLong(r.p("score"));
            if (score <= 0 || score > 100) throw new Fail("请选择评分");
            String text = r.need("main_content", "请输入评价内容");
            db.add("station_comments", obj("service_station_id", str(o, "station_id"), "order_id", str(o, "id"),
                    "user_id", r.uid(), "score", score, "main_content", text, "images", ShopApi.urls(db, r.p("images"))));
            o.addProperty("status", "SUCCESS");
            r.msg = "评价成功";
            return null;
        });

        // ---------------------------------------------------------------- bookings → service orders
        for (String[] t : new String[][]{{"repair", "REPAIR"}, {"maintenance", "MAINTENANCE"}}) {
            s.on("GET", "/api/category/" + t[0], r -> {
                JsonArray out = new JsonArray();
                for (JsonObject c : db.all(t[0] + "_categories")) out.add(obj("id", str(c, "id"), "name", str(c, "name")));
                return out;
            });
            s.on("POST", "/api/station_order/" + t[0], r -> {
                String uid = str(r.me(), "id");
                JsonObject st = stationOf(db, r.p("service_station_id"));
                String frame = r.need("frame_no", "请输入车架号");
                String plat = r.need("plat_no", "请输入车牌号码");
                String name = r.need("pre_name", "请输入预约人姓名");
                String mobile = r.need("pre_mobile", "请输入预约人手机号码");
                if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
                JsonArray cats = new JsonArray();
                for (String id : r.need("category_ids", "请选择类型").split(",")) {
                    JsonObject c = db.find(t[0] + "_categories", id.trim());
                    if (c == null) throw new Fail("所选类型不存在");
                    cats.add(obj("id", str(c, "id"), "name", str(c, "name")));
                }
                JsonObject o = db.add("service_orders", obj("user_id", uid, "station_id", str(st, "id"), "type", t[1],
                        "status", "WAITING", "pre_name", name, "pre_mobile", mobile, "plat_no", plat, "frame_no", frame,
                        "categories", cats, "introduction", r.p("introduction")));
                if (db.where("garage", c -> str(c, "user_id").equals(uid) && str(c, "frame_no").equalsIgnoreCase(frame)).isEmpty()) {
                    db.add("garage", obj("user_id", uid, "plat_no", plat, "frame_no", frame, "image", ""));
                }
                r.msg = "提交成功";
                return obj("id", str(o, "id"));
            });
        }

        s.on("GET", "/api/station_order/mine", r -> {
            String uid = str(r.me(), "id"), st = r.p("status");
            return Store.page(Store.newest(db.where("service_orders", o -> str(o, "user_id").equals(uid)
                    && (st.isEmpty() || str(o, "status").equals(st)))), r, o -> serviceOrder(db, o, r, false));
        });

        s.on("GET", "/api/station_order/get", r -> serviceOrder(db, ShopApi.myOrder(db, r, "service_orders", r.p("id")), r, true));

        s.on("PUT", "/api/station_order/cancel", r -> {
            JsonObject o = ShopApi.myOrder(db, r, "service_orders", r.p("id"));
            if (!str(o, "status").equals("WAITING")) throw new Fail("当前订单不可取消");
            o.addProperty("status", "CANCEL");
            r.msg = "订单已取消";
            return null;
        });

        // ---------------------------------------------------------------- garage
        s.on("GET", "/api/garage/index", r -> {
            String uid = str(r.me(), "id");
            String frame = r.need("frame_no", "请输入车架号").toUpperCase();
            List<JsonObject> l = db.where("garage", c -> str(c, "user_id").equals(uid) && str(c, "frame_no").toUpperCase().contains(frame));
            if (l.isEmpty()) throw new Fail("未找到该车辆");
            JsonObject c = l.get(0);
            return obj("id", str(c, "id"), "plat_no", str(c, "plat_no"), "frame_no", str(c, "frame_no"), "image", img(str(c, "image")));
        });

        s.on("DELETE", "/api/garage/delete", r -> {
            String uid = str(r.me(), "id");
            JsonObject c = db.find("garage", r.p("id"));
            if (c == null || !str(c, "user_id").equals(uid)) throw new Fail("车辆不存在");
            db.remove("garage", c);
            r.msg = "删除成功";
            return null;
        });

        // ---------------------------------------------------------------- applications
        s.on("GET", "/api/service_station/mine", r -> {
            String uid = str(r.me(), "id");
            List<JsonObject> l = Store.newest(db.where("station_applications", a -> str(a, "user_id").equals(uid)));
            return l.isEmpty() ? obj("status", "NONE")
                    : obj("id", str(l.get(0), "id"), "status", str(l.get(0), "status"), "createtime", str(l.get(0), "createtime"));
        });

        s.on("POST", "/api/service_station/create", r -> {
            String uid = str(r.me(), "id");
            for (JsonObject a : db.where("station_applications", a -> str(a, "user_id").equals(uid))) {
                if (str(a, "status").equals("WAITING")) throw new Fail("您的加盟申请正在审核中");
                if (str(a, "status").equals("ACCEPTED")) throw new Fail("您已加盟成功");
            }
            JsonObject a = application(r, "请填写加盟信息");
            a.addProperty("status", "WAITING");
            db.add("station_applications", a);
            r.msg = "提交成功，请等待审核";
            return obj("id", str(a, "id"));
        });

        s.on("POST", "/api/financial_services/create", r -> {
            JsonObject a = application(r, "请填写申请信息");
            db.add("financial_applications", a);
            r.msg = "提交成功";
            return obj("id", str(a, "id"));
        });
    }

    /** All the form's fields, with the user (the app's forms for these are not fixed by its code). */
    private static JsonObject application(Req r, String emptyMsg) {
        JsonObject a = obj("user_id", str(r.me(), "id"));
        boolean any = false;
        for (Map.Entry<String, String> e : r.q.entrySet()) {
            if (e.getKey().equals("id") || e.getKey().equals("user_id")) continue;
            a.addProperty(e.getKey(), e.getValue().trim());
            any |= !e.getValue().trim().isEmpty();
        }
        if (!any) throw new Fail(emptyMsg);
        return a;
    }

    private static JsonObject stationOf(Store db, String id) {
        JsonObject o = db.find("stations", id);
        if (o == null) throw new Fail("服务站不存在");
        return o;
    }

    /** Average comment score (0-100) as text, or "" with no comments. */
    private static String score(Store db, JsonObject st) {
        List<JsonObject> l = db.where("station_comments", c -> str(c, "service_station_id").equals(str(st, "id")));
        return l.isEmpty() ? "" : String.valueOf(Math.round(l.stream().mapToLong(c -> num(c, "score")).average().orElse(0)));
    }

    /** Great-circle km from the caller's lat/lng, or -1 when the caller gave none. */
    private static double km(JsonObject st, Req r) {
        try {
            double lat1 = Double.parseDouble(r.p("lat")), lng1 = Double.parseDouble(r.p("lng"));
            double lat2 = Double.parseDouble(str(st, "latitude")), lng2 = Double.parseDouble(str(st, "longitude"));
            double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static JsonObject station(Store db, JsonObject st, Req r) {
        double km = km(st, r);
        String distance = km < 0 ? "" : km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km);
        return obj("id", str(st, "id"), "name", str(st, "name"), "address", str(st, "address"), "tel", str(st, "tel"),
                "latitude", str(st, "latitude"), "longitude", str(st, "longitude"), "desc_content", str(st, "desc_content"),
                "tags", str(st, "tags"), "facade", img(str(st, "facade")), "score", score(db, st), "distance", distance);
    }

    private static JsonObject serviceOrder(Store db, JsonObject o, Req r, boolean detail) {
        JsonObject st = db.find("stations", str(o, "station_id"));
        JsonObject v = obj("id", str(o, "id"), "type", str(o, "type"), "status", str(o, "status"),
                "createtime", str(o, "createtime"), "pre_name", str(o, "pre_name"), "pre_mobile", str(o, "pre_mobile"),
                "frame_no", str(o, "frame_no"), "plat_no", str(o, "plat_no"),
                "station", st == null ? obj("id", str(o, "station_id"), "name", "") : station(db, st, r));
        if (detail) {
            v.addProperty("introduction", str(o, "introduction"));
            v.add("categories", o.has("categories") ? o.get("categories") : new JsonArray());
        }
        return v;
    }
}
