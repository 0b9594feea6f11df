/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. Shop: goods categories and filters, goods with their configuration,
 * preferred vehicles, value-added services, pay methods, goods orders (deposit × count + service −
 * balance used, in fen), their states WAITPAY/PAYED/PICKEDUP/FINISHED/CANCEL, and WeChat pay parameters.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Store.img;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class ShopApi {
    private ShopApi() {
    }

    static void register(StandInServer s) {
        Store db = s.db;

        // ---------------------------------------------------------------- categories and filters
        s.on("GET", "/api/category/goods", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("goods_categories")) out.add(obj("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image")));
            return out;
        });
        // filter name → the goods field that holds its option id
        String[][] filters = {{"TankVolume", "tank_volume_id"}, {"SiteModel", "site_model_id"}, {"EngineType", "engine_type_id"}};
        for (String[] f : filters) {
            s.on("GET", "/api/category/" + f[0], r -> {
                JsonArray out = new JsonArray();
                for (JsonObject o : db.all("filter_" + f[0])) {
                    boolean have = !db.where("goods", g -> str(g, f[1]).equals(str(o, "id"))).isEmpty();
                    out.add(obj("id", str(o, "id"), "name", str(o, "name"), "is_have", have ? "1" : "0"));
                }
                return out;
            });
        }

        // ---------------------------------------------------------------- goods
        s.on("GET", "/api/goods/index", r -> {
            String cat = r.p("category_id"), sm = r.p("siteModelId"), et = r.p("engineTypeId"), tv = r.p("tankVolumeId");
            List<JsonObject> l = db.where("goods", g -> (cat.isEmpty() || str(g, "category_id").equals(cat))
                    && (sm.isEmpty() || str(g, "site_model_id").equals(sm)) && (et.isEmpty() || str(g, "engine_type_id").equals(et))
                    && (tv.isEmpty() || str(g, "tank_volume_id").equals(tv)));
            String key = r.p("field").equals("price") ? "selling_price" : r.p("field").equals("sales") ? "sales_count" : "id";
            Comparator<JsonObject> by = Comparator.comparingLong(g -> num(g, key));
            l.sort(r.p("type").equalsIgnoreCase("ASC") ? by : by.reversed());
            return Store.page(l, r, g -> goods(g, false));
        });

        s.on("GET", "/api/goods/get", r -> goods(goodsOf(db, r.p("id")), true));

        s.on("GET", "/api/preferred/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.all("preferred")) {
                JsonObject g = db.find("goods", str(p, "goods_id"));
                if (g == null) continue;
                String pid = str(p, "preferred_id");
                out.add(obj("preferred_id", pid, "goods", goods(g, false),
                        "probe", CommunityApi.articles(db, "probe", pid, r, 0),
                        "reviews", CommunityApi.articles(db, "reviews", pid, r, 0)));
            }
            return out;
        });

        s.on("GET", "/api/preferred/probe", r -> obj("data", Store.page(CommunityApi.ofType(db, "probe", r.p("preferred_id")), r,
                o -> CommunityApi.article(db, o, r))));

        s.on("GET", "/api/accretion_service/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : db.all("accretion_services")) out.add(obj("id", str(a, "id"), "name", str(a, "name"), "amount", num(a, "amount")));
            return obj("data", out);
        });

        s.on("GET", "/api/payment_method/index", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : db.all("payment_methods")) {
                out.add(obj("id", str(p, "id"), "name", str(p, "name"), "type", str(p, "type"), "conf", p.has("conf") ? p.get("conf") : null));
            }
            return out;
        });

        // ---------------------------------------------------------------- goods orders
        s.on("POST", "/api/order/createOrder", r -> {
            JsonObject u = r.me();
            String uid = str(u, "id");
            JsonObject g = goodsOf(db, first(r, "goods_id", "goodsId"));
            long count = Store.toLong(first(r, "count", "num"));
            if (count < 1) throw new Fail("请选择购买数量");
            JsonObject pm = db.find("payment_methods", first(r, "payment_type", "payment_id"));
            if (pm == null) throw new Fail("请选择支付方式");
            boolean offline = str(pm, "type").equals("OFFLINE");
            JsonObject service = null;
            String sid = first(r, "order_service_id", "service_id");
            if (!sid.isEmpty()) {
                service = db.find("accretion_services", sid);
                if (service == null) throw new Fail("增值服务不存在");
            }
            long total = num(g, "deposit") * count + (service == null ? 0 : num(service, "amount"));
            // Balance: recharge first, then bonus, then commission; never for offline transfers.
            JsonObject w = Store.wallet(u);
            long want = offline ? 0 : Math.min(Store.toLong(r.p("use_amount")), total);
            JsonObject used = obj();
            long deduction = 0;
            for (String k : new String[]{"recharge_amount", "deduction_amount", "commission_amount"}) {
                long take = Math.max(0, Math.min(want - deduction, num(w, k)));
                Store.addTo(w, k, -take);
                used.addProperty(k, take);
                deduction += take;
            }
            JsonObject o = db.add("orders", obj("order_sn", orderSn(db, "orders"), "user_id", uid, "status", "WAITPAY",
                    "pay_type", offline ? "PUBLICK" : "WECHAT", "payment_method_id", str(pm, "id"),
                    "goods_id", str(g, "id"), "count", count,
                    "service", service == null ? null : obj("id", str(service, "id"), "name", str(service, "name"), "price", num(service, "amount")),
                    "total_amount", total, "deduction_amount", deduction, "real_amount", total - deduction,
                    "used", used, "remark", r.p("remark")));
            if (deduction > 0) db.flow(uid, "EXPENSE", "OTHER", deduction, "");
            if (total - deduction == 0) paid(s, "2", o);
            r.msg = "下单成功";
            return obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "real_amount", total - deduction,
                    "pay_ok", !offline && str(o, "status").equals("WAITPAY") ? "1" : "0");
        });

        s.on("PUT", "/api/order/cancel", r -> {
            JsonObject o = myOrder(db, r, "orders", r.p("id"));
            if (!str(o, "status").equals("WAITPAY")) throw new Fail("当前订单不可取消");
            JsonObject w = Store.wallet(r.me()), used = o.has("used") ? o.getAsJsonObject("used") : new JsonObject();
            long back = 0;
            for (String k : used.keySet()) {
                Store.addTo(w, k, num(used, k));
                back += num(used, k);
            }
            if (back > 0) db.flow(r.uid(), "INCOME", "OTHER", back, "");
            o.addProperty("status", "CANCEL");
            r.msg = "订单已取消";
            return null;
        });

        s.on("PUT", "/api/order/receive", r -> {
            JsonObject o = myOrder(db, r, "orders", r.p("id"));
            if (!str(o, "status").equals("PAYED")) throw new Fail("当前订单不可确认收货");
            o.addProperty("status", "PICKEDUP");
            r.msg = "已确认收货";
            return null;
        });

        s.on("POST", "/api/order/comment", r -> {
            JsonObject o = myOrder(db, r, "orders", r.p("order_id"));
            if (!str(o, "status").equals("PICKEDUP")) throw new Fail("当前订单不可评价");
            String text = r.need("main_content", "请输入评价内容");
            db.add("goods_comments", obj("order_id", str(o, "id"), "goods_id", str(o, "goods_id"), "user_id", r.uid(),
                    "main_content", text, "images", urls(db, r.p("images"))));
            o.addProperty("status", "FINISHED");
            r.msg = "评价成功";
            return null;
        });

        s.on("GET", "/api/order/mine", r -> {
            String uid = str(r.me(), "id"), st = r.p("status");
            return Store.page(Store.newest(db.where("orders", o -> str(o, "user_id").equals(uid)
                    && (st.isEmpty() || str(o, "status").equals(st)))), r, o -> order(db, o, false));
        });

        s.on("GET", "/api/order/get", r -> order(db, myOrder(db, r, "orders", r.p("order_id")), true));

        s.on("GET", "/api/order/payOrder", r -> {
            boolean recharge = r.p("order_type").equals("1");
            JsonObject o = myOrder(db, r, recharge ? "recharges" : "orders", r.p("order_id"));
            if (!str(o, "status").equals("WAITPAY")) throw new Fail("订单状态错误，无法支付");
            if (str(o, "pay_type").equals("PUBLICK")) throw new Fail("公对公账单请前往线下支付");
            JsonObject wx = db.conf().getAsJsonObject("wechat");
            Map<String, String> p = new TreeMap<>();
            p.put("appid", str(wx, "appid"));
            p.put("partnerid", str(wx, "partnerid"));
            // The prepay id is built here from the current time and the order id, and no request
            // is sent to WeChat, whereas in WeChat Pay a prepay id is issued by WeChat's
            // unified-order request.
            p.put("prepayid", "wx" + System.currentTimeMillis() + str(o, "id"));
            p.put("package", "Sign=WXPay");
            p.put("noncestr", Long.toHexString(s.random.nextLong()));
            p.put("timestamp", Store.now());
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            sb.append("key=").append(str(wx, "key"));
            p.put("sign", md5(sb.toString()));
            o.addProperty("prepay_id", p.get("prepayid"));
            return new JsonPrimitive(StandInServer.GSON.toJson(p));   // data is a JSON text (BaseModel<String>)
        });
    }

    // ------------------------------------------------------------------ work shared with the Java API

    /** A WAITPAY order becomes paid: goods → PAYED, sales and the inviter's commission; recharge → wallet credited. */
    static void paid(StandInServer s, String orderType, JsonObject o) {
        Store db = s.db;
        JsonObject u = db.find("users", str(o, "user_id"));
        o.addProperty("paytime", Store.now());
        if ("1".equals(orderType)) {
            o.addProperty("status", "PAID");
            JsonObject w = Store.wallet(u);
            Store.addTo(w, "recharge_amount", num(o, "amount"));
            Store.addTo(w, "deduction_amount", num(o, "credit"));
            db.flow(str(u, "id"), "INCOME", "RECHARGE", num(o, "amount"), "");
            if (num(o, "credit") > 0) db.flow(str(u, "id"), "INCOME", "OTHER", num(o, "credit"), "");
            return;
        }
        o.addProperty("status", "PAYED");
        JsonObject g = db.find("goods", str(o, "goods_id"));
        if (g != null) Store.addTo(g, "sales_count", num(o, "count"));
        JsonObject invitor = db.find("users", str(u, "invitor_id"));
        long c = Math.round(num(o, "total_amount") * db.conf().get("commission_rate").getAsDouble());
        if (invitor != null && c > 0) {
            Store.addTo(Store.wallet(invitor), "commission_amount", c);
            db.flow(str(invitor, "id"), "INCOME", "COMMISSION", c, str(u, "id"));
        }
    }

    static String orderSn(Store db, String coll) {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", Store.toLong(db.nextId(coll)));
    }

    // ------------------------------------------------------------------ shapes

    static JsonObject goods(JsonObject g, boolean detail) {
        JsonObject v = obj("id", str(g, "id"), "category_id", str(g, "category_id"), "name", str(g, "name"),
                "type_sn", str(g, "type_sn"), "brand", str(g, "brand"), "engine_type", str(g, "engine_type"),
                "tank_volume", str(g, "tank_volume"), "site_model", str(g, "site_model"),
                "sprinkler_width", str(g, "sprinkler_width"), "vertical_suction", str(g, "vertical_suction"),
                "water_cannon_lift", str(g, "water_cannon_lift"), "wheelbase", str(g, "wheelbase"),
                "deposit", num(g, "deposit"), "selling_price", num(g, "selling_price"), "guide_price", num(g, "guide_price"),
                "sales_count", num(g, "sales_count"), "cover", img(str(g, "cover")));
        if (detail) {
            JsonArray images = new JsonArray();
            if (g.has("images")) for (JsonElement e : g.getAsJsonArray("images")) images.add(img(e.getAsString()));
            v.add("images", images);
            v.addProperty("main_content", str(g, "main_content"));
        }
        return v;
    }

    private static JsonObject order(Store db, JsonObject o, boolean detail) {
        JsonObject g = db.find("goods", str(o, "goods_id"));
        JsonArray items = new JsonArray();
        items.add(obj("goods_id", str(o, "goods_id"), "count", num(o, "count"), "goods", g == null ? null : goods(g, false)));
        JsonObject v = obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "createtime", str(o, "createtime"),
                "status", str(o, "status"), "pay_type", str(o, "pay_type"), "total_amount", num(o, "total_amount"),
                "deduction_amount", num(o, "deduction_amount"), "real_amount", num(o, "real_amount"), "order_items", items);
        if (detail) {
            v.addProperty("remark", str(o, "remark"));
            JsonArray services = new JsonArray();
            if (o.has("service") && o.get("service").isJsonObject()) services.add(o.get("service"));
            v.add("services", services);
            JsonObject pm = db.find("payment_methods", str(o, "payment_method_id"));
            JsonObject conf = pm != null && pm.has("conf") && pm.get("conf").isJsonObject() ? pm.getAsJsonObject("conf") : null;
            v.add("paymentMethod", conf == null || !str(o, "pay_type").equals("PUBLICK") ? null
                    : obj("accountName", str(conf, "account_name"), "bankDeposit", str(conf, "name"), "accountNumber", str(conf, "account")));
        }
        return v;
    }

    private static JsonObject goodsOf(Store db, String id) {
        JsonObject g = db.find("goods", id);
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    /** One of the user's own records in coll. */
    static JsonObject myOrder(Store db, Req r, String coll, String id) {
        String uid = str(r.me(), "id");
        JsonObject o = db.find(coll, id);
        if (o == null || !str(o, "user_id").equals(uid)) throw new Fail("订单不存在");
        return o;
    }

    /** The first non-empty of these fields (the form keys of the pay screen are not fixed by the app's code). */
    private static String first(Req r, String... keys) {
        for (String k : keys) if (!r.p(k).isEmpty()) return r.p(k);
        return "";
    }

    /** Upload ids "1,2" → [{full_url}, …] (unknown ids skipped). */
    static JsonArray urls(Store db, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            JsonObject up = db.find("uploads", id.trim());
            if (up != null) out.add(img(str(up, "url")));
        }
        return out;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
