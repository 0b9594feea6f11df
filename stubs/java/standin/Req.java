/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project (see StandInServer). One request as the handlers see it.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One request: query and form fields merged, uploaded files, the user its token names. */
final class Req {
    final String method, path;
    final Map<String, String> q = new HashMap<>();
    final List<StandInServer.Part> parts = new ArrayList<>();
    String token;
    JsonObject user;
    String msg = "请求成功";

    Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /** A field, trimmed; "" when absent. */
    String p(String k) {
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    /** A field that must not be empty. */
    String need(String k, String failMsg) {
        String v = p(k);
        if (v.isEmpty()) throw new Fail(failMsg);
        return v;
    }

    /** The logged-in user; "请先登录" without a valid token. */
    JsonObject me() {
        if (user == null) throw new Fail("请先登录");
        return user;
    }

    String uid() {
        return user == null ? "" : Store.str(user, "id");
    }

    int page() {
        return Math.max(1, Store.toInt(p("page"), 1));
    }

    int pagesize() {
        int n = Store.toInt(p("pagesize"), 20);
        return n <= 0 ? 20 : n;
    }
}
