/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. This is its in-memory store: the Gson tree read from stubs/seed.json,
 * with small helpers to find, add and page records and to build the shapes the app's beans read.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class Store {
    final JsonObject root;

    Store(JsonObject root) {
        this.root = root;
    }

    // ------------------------------------------------------------------ records

    JsonArray list(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            root.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    JsonObject conf() {
        return root.getAsJsonObject("config");
    }

    List<JsonObject> all(String coll) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(coll)) out.add(e.getAsJsonObject());
        return out;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(coll)) if (p.test(o)) out.add(o);
        return out;
    }

    JsonObject findBy(String coll, String key, String val) {
        for (JsonObject o : all(coll)) if (str(o, key).equals(val)) return o;
        return null;
    }

    JsonObject find(String coll, String id) {
        return id == null || id.isEmpty() ? null : findBy(coll, "id", id);
    }

    /** Adds a record, giving it the next id and a createtime when it has none. */
    JsonObject add(String coll, JsonObject o) {
        if (!o.has("id")) o.addProperty("id", nextId(coll));
        if (!o.has("createtime")) o.addProperty("createtime", now());
        list(coll).add(o);
        return o;
    }

    String nextId(String coll) {
        long max = 0;
        for (JsonObject o : all(coll)) max = Math.max(max, toInt(str(o, "id"), 0));
        return String.valueOf(max + 1);
    }

    void remove(String coll, JsonObject o) {
        JsonArray a = list(coll);
        for (int i = 0; i < a.size(); i++) {
            if (a.get(i) == o) {
                a.remove(i);
                return;
            }
        }
    }

    // ------------------------------------------------------------------ values

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A number field (amounts in fen, counts); 0 when empty or not a number. */
    static long num(JsonObject o, String k) {
        return toLong(str(o, k));
    }

    static long toLong(String s) {
        try {
            return Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static boolean flag(JsonObject o, String k) {
        String s = str(o, k);
        return s.equals("true") || s.equals("1");
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    static long startOfToday() {
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** {k1: v1, …}: numbers become strings (the beans read text), booleans stay booleans, null stays null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) o.add(k, JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** {"full_url": url}, or null for no picture. */
    static JsonElement img(String url) {
        return url == null || url.isEmpty() ? JsonNull.INSTANCE : obj("full_url", url);
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** Newest first (createtime, then id). */
    static List<JsonObject> newest(List<JsonObject> items) {
        items.sort(Comparator.comparingLong((JsonObject o) -> num(o, "createtime"))
                .thenComparingLong(o -> num(o, "id")).reversed());
        return items;
    }

    /** A page of items in the shape {"data":[…], "total":"n", "current_page", "per_page", "last_page"}. */
    static JsonObject page(List<JsonObject> items, Req r, Function<JsonObject, JsonElement> view) {
        int page = r.page(), size = r.pagesize();
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) data.add(view.apply(items.get(i)));
        return obj("data", data, "total", items.size(), "current_page", page, "per_page", size,
                "last_page", Math.max(1, (items.size() + size - 1) / size));
    }

    // ------------------------------------------------------------------ shared shapes and relations

    /** {id, avatar, nickname} of a user. */
    JsonObject user(String uid) {
        JsonObject u = find("users", uid);
        if (u == null) return obj("id", uid, "avatar", "", "nickname", "已注销用户");
        return obj("id", str(u, "id"), "avatar", str(u, "avatar"), "nickname", str(u, "nickname"));
    }

    /** A like or favourite ({type, target_id, user_id}) in the collection "likes" or "favorites". */
    JsonObject rel(String coll, String type, String target, String uid) {
        for (JsonObject o : all(coll)) {
            if (str(o, "type").equals(type) && str(o, "target_id").equals(target) && str(o, "user_id").equals(uid)) return o;
        }
        return null;
    }

    int relCount(String coll, String type, String target) {
        return where(coll, o -> str(o, "type").equals(type) && str(o, "target_id").equals(target)).size();
    }

    boolean follows(String uid, String other) {
        for (JsonObject o : all("follows")) {
            if (str(o, "user_id").equals(uid) && str(o, "follow_uid").equals(other)) return true;
        }
        return false;
    }

    /** The user's wallet {recharge_amount, deduction_amount, commission_amount} (numbers, fen). */
    static JsonObject wallet(JsonObject user) {
        if (!user.has("wallet") || !user.get("wallet").isJsonObject()) {
            JsonObject w = new JsonObject();
            w.addProperty("recharge_amount", 0);
            w.addProperty("deduction_amount", 0);
            w.addProperty("commission_amount", 0);
            user.add("wallet", w);
        }
        return user.getAsJsonObject("wallet");
    }

    static void addTo(JsonObject o, String k, long delta) {
        o.addProperty(k, num(o, k) + delta);
    }

    /** A wallet movement: type INCOME/EXPENSE, flag RECHARGE/WITHDRAWCASH/COMMISSION/OTHER. */
    void flow(String uid, String type, String flag, long amount, String customerId) {
        add("flow_records", obj("user_id", uid, "type", type, "flag", flag, "amount", amount, "customer_id", customerId));
    }
}
