/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. Accounts: SMS codes, register, login, logout, password reset, profile,
 * invitations, wallet (flow records, recharge orders, withdrawals), help entries, uploads, update check.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer s) {
        Store db = s.db;

        // ---------------------------------------------------------------- sign up / in / out
        s.on("GET", "/api/sms/send", r -> {
            String mobile = mobile(r.p("mobile"));
            String event = r.p("event");
            JsonObject u = db.findBy("users", "mobile", mobile);
            if (event.equals("register")) {
                if (u != null) throw new Fail("该手机号已注册");
            } else if (event.equals("changepwd")) {
                if (u == null) throw new Fail("该手机号未注册");
            } else {
                throw new Fail("短信类型错误");
            }
            s.sms(mobile, event, String.format("%06d", s.random.nextInt(1000000)));
            r.msg = "发送成功";
            return null;
        });

        s.on("POST", "/api/user/register", r -> {
            String mobile = mobile(r.p("mobile"));
            if (db.findBy("users", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            checkCode(s, mobile, "register", r.need("code", "请输入验证码"));
            String pwd = r.need("password", "请输入密码");
            if (pwd.length() < 6) throw new Fail("密码长度不能少于6位");
            if (!pwd.equals(r.p("repeatPassword"))) throw new Fail("两次输入的密码不一致");
            JsonObject invitor = null;
            if (!r.p("invite_number").isEmpty()) {
                invitor = db.findBy("users", "invite_number", r.p("invite_number"));
                if (invitor == null) throw new Fail("邀请码不存在");
            }
            s.smsCodes.remove(mobile + "|register");
            JsonObject u = db.add("users", obj("mobile", mobile, "password", pwd,
                    "nickname", "用户" + mobile.substring(7), "avatar", "", "username", "", "gender", "1",
                    "address", "", "bio", "", "province", "", "city", "", "district", "",
                    "invite_number", inviteNumber(s), "invitor_id", invitor == null ? "" : str(invitor, "id")));
            Store.wallet(u);
            r.msg = "注册成功";
            return obj("user_id", str(u, "id"));
        });

        s.on("POST", "/api/user/login", r -> {
            String account = r.need("account", "请输入手机号");
            String pwd = r.need("password", "请输入密码");
            JsonObject u = db.findBy("users", "mobile", account);
            if (u == null) throw new Fail("账号不存在");
            if (!pwd.equals(str(u, "password"))) throw new Fail("密码错误");
            r.msg = "登录成功";
            return s.login(u);
        });

        s.on("GET", "/api/user/logout", r -> {
            r.me();
            s.tokens.remove(r.token);
            r.msg = "退出成功";
            return null;
        });

        s.on("POST", "/api/user/resetpwd", r -> {
            String mobile = mobile(r.p("mobile"));
            JsonObject u = db.findBy("users", "mobile", mobile);
            if (u == null) throw new Fail("该手机号未注册");
            checkCode(s, mobile, "changepwd", r.need("captcha", "请输入验证码"));
            String pwd = r.need("newpassword", "请输入新密码");
            if (pwd.length() < 6) throw new Fail("密码长度不能少于6位");
            s.smsCodes.remove(mobile + "|changepwd");
            u.addProperty("password", pwd);
            s.tokens.values().removeIf(v -> v.equals(str(u, "id")));   // old sessions end
            r.msg = "密码重置成功";
            return null;
        });

        // ---------------------------------------------------------------- profile
        s.on("GET", "/api/user/index", r -> {
            JsonObject u = r.me();
            String uid = str(u, "id");
            JsonObject w = Store.wallet(u);
            JsonObject order = obj();
            for (String st : new String[]{"WAITPAY", "PAYED", "PICKEDUP"}) {
                order.addProperty(st, String.valueOf(db.where("orders",
                        o -> str(o, "user_id").equals(uid) && str(o, "status").equals(st)).size()));
            }
            List<JsonObject> invited = db.where("users", o -> str(o, "invitor_id").equals(uid));
            long today = Store.startOfToday(), week = System.currentTimeMillis() / 1000 - 7 * 24 * 3600;
            JsonObject invitor = db.find("users", str(u, "invitor_id"));
            return obj("user_info", obj("id", uid, "avatar", str(u, "avatar"), "nickname", str(u, "nickname"),
                            "username", str(u, "username"), "mobile", str(u, "mobile"), "address", str(u, "address"),
                            "gender", str(u, "gender"), "bio", str(u, "bio"), "invite_number", str(u, "invite_number"),
                            "province", region(db, str(u, "province")), "city", region(db, str(u, "city")),
                            "district", region(db, str(u, "district"))),
                    "wallet", obj("recharge_amount", num(w, "recharge_amount"), "deduction_amount", num(w, "deduction_amount"),
                            "commission_amount", num(w, "commission_amount")),
                    "order", order,
                    "invitor", invitor == null ? null : obj("invitor", db.user(str(invitor, "id"))),
                    "total_invite", invited.size(),
                    "today_inc", invited.stream().filter(o -> num(o, "createtime") >= today).count(),
                    "last_week_inc", invited.stream().filter(o -> num(o, "createtime") >= week).count());
        });

        s.on("POST", "/api/user/profile", r -> {
            JsonObject u = r.me();
            if (r.q.containsKey("nickname") && r.p("nickname").isEmpty()) throw new Fail("请输入昵称");
            if (r.q.containsKey("gender") && !r.p("gender").matches("[01]?")) throw new Fail("性别错误");
            String[][] keys = {{"nickname", "nickname"}, {"realname", "username"}, {"province", "province"},
                    {"city", "city"}, {"district", "district"}, {"address", "address"}, {"avatar", "avatar"},
                    {"bio", "bio"}, {"gender", "gender"}};
            for (String[] k : keys) if (r.q.containsKey(k[0])) u.addProperty(k[1], r.p(k[0]));
            r.msg = "保存成功";
            return null;
        });

        s.on("GET", "/api/user/show", r -> {
            JsonObject u = db.find("users", r.p("id"));
            if (u == null) throw new Fail("用户不存在");
            String id = str(u, "id");
            return obj("id", id, "avatar", str(u, "avatar"), "nickname", str(u, "nickname"), "bio", str(u, "bio"),
                    "fans_count", db.where("follows", o -> str(o, "follow_uid").equals(id)).size(),
                    "follows_count", db.where("follows", o -> str(o, "user_id").equals(id)).size(),
                    "is_followed", db.follows(r.uid(), id));
        });

        // ---------------------------------------------------------------- invitations
        s.on("GET", "/api/invite/mine", r -> {
            String uid = str(r.me(), "id");
            return Store.page(Store.newest(db.where("users", o -> str(o, "invitor_id").equals(uid))), r,
                    o -> obj("user", db.user(str(o, "id")), "createtime", str(o, "createtime"),
                            "order_count", db.where("orders", x -> str(x, "user_id").equals(str(o, "id"))
                                    && str(x, "status").matches("PAYED|PICKEDUP|FINISHED")).size()));
        });

        s.on("GET", "/api/invite/getCode", r -> {
            String number = str(r.me(), "invite_number");
            return obj("code_data", obj("invite_code", s.qrCode(number), "invite_number", number));
        });

        s.on("GET", "/api/invite/bindUserNumber", r -> {
            JsonObject u = r.me();
            if (!str(u, "invitor_id").isEmpty()) throw new Fail("您已绑定过邀请人");
            JsonObject invitor = db.findBy("users", "invite_number", r.need("invite_number", "请输入邀请码"));
            if (invitor == null) throw new Fail("邀请码不存在");
            if (invitor == u) throw new Fail("不能绑定自己的邀请码");
            u.addProperty("invitor_id", str(invitor, "id"));
            r.msg = "绑定成功";
            return new JsonPrimitive(str(invitor, "nickname"));
        });

        // ---------------------------------------------------------------- wallet
        s.on("GET", "/api/flow_record/mine", r -> {
            String uid = str(r.me(), "id");
            return Store.page(Store.newest(db.where("flow_records", o -> str(o, "user_id").equals(uid))), r,
                    o -> obj("id", str(o, "id"), "type", str(o, "type"), "flag", str(o, "flag"), "amount", num(o, "amount"),
                            "createtime", str(o, "createtime"),
                            "customer", str(o, "customer_id").isEmpty() ? null : db.user(str(o, "customer_id"))));
        });

        s.on("GET", "/api/activity/coupon", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : db.all("recharge_offers")) {
                out.add(obj("id", str(o, "id"), "recharge_amount", str(o, "recharge_amount"),
                        "credit_amount", str(o, "credit_amount"), "status", str(o, "status")));
            }
            return out;
        });

        s.on("POST", "/api/recharge/createOrder", r -> {
            JsonObject u = r.me();
            long amount, credit = 0;
            if (!r.p("activity_id").isEmpty()) {
                JsonObject offer = db.find("recharge_offers", r.p("activity_id"));
                if (offer == null) throw new Fail("充值活动不存在");
                amount = num(offer, "recharge_amount");
                if (str(offer, "status").equals("OPEN")) credit = num(offer, "credit_amount");
            } else {
                amount = Store.toLong(r.p("recharge_amount"));
            }
            if (amount <= 0) throw new Fail("请输入充值金额");
            JsonObject o = db.add("recharges", obj("order_sn", ShopApi.orderSn(db, "recharges"), "user_id", str(u, "id"),
                    "amount", amount, "credit", credit, "activity_id", r.p("activity_id"), "status", "WAITPAY"));
            r.msg = "下单成功";
            return obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "amount", amount);
        });

        s.on("POST", "/api/withdraw_cash/apply", r -> {
            JsonObject u = r.me();
            long amount = Store.toLong(r.p("amount"));
            if (amount <= 0) throw new Fail("请输入提现金额");
            String name = r.need("real_name", "请输入真实姓名");
            JsonObject code = db.find("uploads", r.need("receiving_code_id", "请上传收款码"));
            if (code == null) throw new Fail("收款码不存在，请重新上传");
            JsonObject w = Store.wallet(u);
            if (num(w, "commission_amount") < amount) throw new Fail("可提现金额不足");
            Store.addTo(w, "commission_amount", -amount);
            db.flow(str(u, "id"), "EXPENSE", "WITHDRAWCASH", amount, "");
            JsonObject o = db.add("withdraws", obj("user_id", str(u, "id"), "amount", amount, "real_name", name,
                    "receiving_code", str(code, "url"), "status", "WAITING"));
            r.msg = "提现申请已提交";
            return obj("id", str(o, "id"));
        });

        // ---------------------------------------------------------------- help
        s.on("GET", "/api/helper/index", r -> Store.page(db.all("helps"), r,
                o -> obj("id", str(o, "id"), "title", str(o, "title"), "createtime", str(o, "createtime"))));

        s.on("GET", "/api/helper/get", r -> {
            JsonObject o = db.find("helps", r.p("id"));
            if (o == null) throw new Fail("内容不存在");
            return obj("id", str(o, "id"), "title", str(o, "title"), "createtime", str(o, "createtime"),
                    "article_content", obj("main_content", str(o, "main_content"), "createtime", str(o, "createtime")));
        });

        // ---------------------------------------------------------------- uploads, update check
        StandInServer.Api one = r -> {
            if (r.parts.isEmpty()) throw new Fail("请选择要上传的文件");
            r.msg = "上传成功";
            return upload(s.saveUpload(r.parts.get(0), r.uid()));
        };
        s.on("POST", "/api/common/image", one);
        s.on("POST", "/api/common/multimedia", one);
        s.on("POST", "/api/common/images", r -> {
            if (r.parts.isEmpty()) throw new Fail("请选择要上传的文件");
            JsonArray files = new JsonArray();
            for (StandInServer.Part p : r.parts) files.add(upload(s.saveUpload(p, r.uid())));
            r.msg = "上传成功";
            return obj("files", files);
        });

        // The latest version (number + apk URL) is kept in config.android_version; msg carries the apk's URL.
        s.on("GET", "/api/common/isAndroidUpdate", r -> {
            JsonObject latest = db.conf().getAsJsonObject("android_version");
            if (Store.toInt(r.p("number"), 0) >= num(latest, "number")) throw new Fail("已是最新版本");
            r.msg = str(latest, "apk");
            return null;
        });
    }

    private static JsonElement upload(JsonObject up) {
        return obj("id", str(up, "id"), "url", str(up, "url"), "fullurl", str(up, "url"));
    }

    private static String mobile(String m) {
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    private static void checkCode(StandInServer s, String mobile, String event, String code) {
        if (!code.equals(s.smsCodes.get(mobile + "|" + event))) throw new Fail("验证码错误");
    }

    private static String inviteNumber(StandInServer s) {
        String n;
        do {
            n = String.format("%06d", s.random.nextInt(1000000));
        } while (s.db.findBy("users", "invite_number", n) != null);
        return n;
    }

    /** {id, name} of a region code (names from the seed's "regions"), or null. */
    private static JsonElement region(Store db, String id) {
        if (id.isEmpty()) return null;
        JsonObject names = db.root.getAsJsonObject("regions");
        return obj("id", id, "name", names != null && names.has(id) ? names.get(id).getAsString() : id);
    }
}
