/*
 * Stand-in for the app's backend server (cannot be had): a small working replacement on loopback,
 * written for this project. Content: the home index, posts, videos, system articles (notices,
 * meetings, relative dynamics, probes, reviews, fixed texts), their comments, likes and favourites,
 * follows and the user's collections.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Store.flag;
import static standin.Store.img;
import static standin.Store.num;
import static standin.Store.obj;
import static standin.Store.str;

final class CommunityApi {
    private CommunityApi() {
    }

    /** Liked/commented/favoured things: the path word and its collection. */
    private static final String[][] TARGETS = {{"post", "posts"}, {"multimedia", "videos"}, {"system_article", "articles"}};

    static void register(StandInServer s) {
        Store db = s.db;

        // ---------------------------------------------------------------- home
        s.on("POST", "/api/home/index", r -> {
            JsonArray recommends = new JsonArray();
            for (JsonObject b : db.all("banners")) recommends.add(obj("cover", img(str(b, "cover")), "obj_id", str(b, "obj_id")));
            JsonArray cats = new JsonArray();
            for (JsonObject c : db.all("goods_categories")) cats.add(obj("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image")));
            return obj("recommends", recommends,
                    "notice", obj("data", articles(db, "notice", "", r, 0)),
                    "goods_category", cats,
                    "meetings", articles(db, "meeting", "", r, 3),
                    "relative_dynamic", articles(db, "relative_dynamic", "", r, 3),
                    "consumer_hotline", str(db.conf(), "hotline"));
        });

        // ---------------------------------------------------------------- posts
        s.on("GET", "/api/category/article", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : db.all("post_categories")) out.add(obj("id", str(c, "id"), "name", str(c, "name")));
            return out;
        });

        s.on("GET", "/api/post/index", r -> {
            String uid = r.p("uid"), word = r.p("word"), cat = r.p("catetory_id");
            boolean hq = r.p("high_quality").matches("true|1");
            return Store.page(Store.newest(db.where("posts", o -> (uid.isEmpty() || str(o, "user_id").equals(uid))
                    && (cat.isEmpty() || str(o, "category_id").equals(cat)) && (!hq || flag(o, "high_quality"))
                    && has(o, word))), r, o -> post(db, o, r));
        });

        s.on("GET", "/api/post/hot", r -> {
            List<JsonObject> l = Store.newest(db.all("posts"));
            l.sort(Comparator.comparingLong((JsonObject o) -> heat(db, "post", o)).reversed());
            return Store.page(l, r, o -> post(db, o, r));
        });

        s.on("GET", "/api/post/recommend", r -> {
            String word = r.p("search_words");
            List<JsonObject> l = Store.newest(db.where("posts", o -> has(o, word)));
            l.sort(Comparator.comparing((JsonObject o) -> !flag(o, "recommend")));   // recommended ones first
            return Store.page(l, r, o -> post(db, o, r));
        });

        s.on("GET", "/api/post/mine", r -> {
            String uid = str(r.me(), "id");
            return Store.page(Store.newest(db.where("posts", o -> str(o, "user_id").equals(uid))), r, o -> post(db, o, r));
        });

        s.on("GET", "/api/post/show", r -> {
            JsonObject o = target(db, "posts", r.p("id"));
            Store.addTo(o, "browsers_count", 1);
            return post(db, o, r);
        });

        s.on("POST", "/api/post/save", r -> {
            JsonObject u = r.me();
            String title = r.need("title", "请输入标题");
            String main = r.need("mainContent", "请输入正文内容");
            String cat = r.need("categoryId", "请选择板块分类");
            if (db.find("post_categories", cat) == null) throw new Fail("板块分类不存在");
            Matcher m = Pattern.compile("<img[^>]*src=[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE).matcher(main);
            JsonObject o = db.add("posts", obj("user_id", str(u, "id"), "category_id", cat, "title", title,
                    "desc_content", r.p("descContent"), "main_content", main, "cover", m.find() ? m.group(1) : "",
                    "high_quality", false, "recommend", false, "browsers_count", 0));
            r.msg = "发布成功";
            return obj("id", str(o, "id"));
        });

        // ---------------------------------------------------------------- videos
        s.on("GET", "/api/multimedia/index", r -> {
            String uid = r.p("uid"), word = r.p("word");
            return Store.page(Store.newest(db.where("videos", o -> (uid.isEmpty() || str(o, "user_id").equals(uid))
                    && has(o, word))), r, o -> video(db, o, r));
        });

        s.on("GET", "/api/multimedia/mine", r -> {
            String uid = str(r.me(), "id");
            return Store.page(Store.newest(db.where("videos", o -> str(o, "user_id").equals(uid))), r, o -> video(db, o, r));
        });

        s.on("GET", "/api/multimedia/show", r -> {
            JsonObject o = target(db, "videos", r.p("id"));
            Store.addTo(o, "browsers_count", 1);
            return video(db, o, r);
        });

        s.on("POST", "/api/multimedia/save", r -> {
            JsonObject u = r.me();
            String title = r.need("title", "请输入标题");
            JsonObject media = db.find("uploads", r.need("media_id", "请上传视频"));
            if (media == null) throw new Fail("视频不存在，请重新上传");
            JsonObject cover = db.find("uploads", r.p("cover_img_id"));
            JsonObject o = db.add("videos", obj("user_id", str(u, "id"), "title", title, "desc_content", r.p("descContent"),
                    "main_content", r.p("descContent"), "media", str(media, "url"), "cover", str(cover, "url"),
                    "browsers_count", 0));
            r.msg = "发布成功";
            return obj("id", str(o, "id"));
        });

        // ---------------------------------------------------------------- comments, likes, favourites
        for (String[] t : TARGETS) {
            String type = t[0], coll = t[1], base = "/api/" + type;
            s.on("GET", base + "/comments", r -> {
                String id = str(target(db, coll, r.p("id")), "id");
                return Store.page(Store.newest(db.where("comments", c -> str(c, "type").equals(type)
                        && str(c, "target_id").equals(id))), r, c -> comment(db, c));
            });
            s.on("POST", base + "/commentable_create", r -> {
                JsonObject u = r.me();
                String id = str(target(db, coll, r.p("id")), "id");
                // Stored as received: the app sends URL-encoded text and decodes what it reads back.
                String text = r.need("main_content", "请输入评论内容");
                JsonObject c = db.add("comments", obj("type", type, "target_id", id, "user_id", str(u, "id"), "main_content", text));
                r.msg = "评论成功";
                return comment(db, c);
            });
            s.on("POST", base + "/likeable_create", r -> {
                String uid = str(r.me(), "id"), id = str(target(db, coll, r.p("id")), "id");
                if (db.rel("likes", type, id, uid) != null) throw new Fail("您已经点过赞了");
                db.add("likes", obj("type", type, "target_id", id, "user_id", uid));
                r.msg = "点赞成功";
                return obj("likes_count", db.relCount("likes", type, id));
            });
            s.on("DELETE", base + "/likeable_cancel", r -> {
                String uid = str(r.me(), "id"), id = str(target(db, coll, r.p("id")), "id");
                JsonObject l = db.rel("likes", type, id, uid);
                if (l == null) throw new Fail("您还没有点赞");
                db.remove("likes", l);
                r.msg = "已取消点赞";
                return obj("likes_count", db.relCount("likes", type, id));
            });
            if (type.equals("system_article")) continue;   // its favourites are not used by the app
            s.on("POST", base + "/favoriteable_create", r -> {
                String uid = str(r.me(), "id"), id = str(target(db, coll, r.p("id")), "id");
                if (db.rel("favorites", type, id, uid) != null) throw new Fail("您已经收藏过了");
                db.add("favorites", obj("type", type, "target_id", id, "user_id", uid));
                r.msg = "收藏成功";
                return obj("id", id);
            });
            s.on("DELETE", base + "/favoriteable_cancel", r -> {
                String uid = str(r.me(), "id"), id = str(target(db, coll, r.p("id")), "id");
                JsonObject f = db.rel("favorites", type, id, uid);
                if (f == null) throw new Fail("您还没有收藏");
                db.remove("favorites", f);
                r.msg = "已取消收藏";
                return obj("id", id);
            });
        }

        s.on("GET", "/api/user/mine", r -> {
            String uid = str(r.me(), "id");
            String type = r.p("type").equals("video") ? "multimedia" : r.p("type");
            String coll = type.equals("multimedia") ? "videos" : "posts";
            return Store.page(Store.newest(db.where("favorites", f -> str(f, "user_id").equals(uid) && str(f, "type").equals(type)
                    && db.find(coll, str(f, "target_id")) != null)), r, f -> {
                JsonObject o = db.find(coll, str(f, "target_id"));
                return obj("id", str(f, "id"), "createtime", str(f, "createtime"),
                        "favoriteable", type.equals("multimedia") ? video(db, o, r) : post(db, o, r));
            });
        });

        // ---------------------------------------------------------------- follows
        s.on("GET", "/api/follower/mine", r -> {
            String uid = str(r.me(), "id");
            return Store.page(Store.newest(db.where("follows", f -> str(f, "user_id").equals(uid))), r,
                    f -> obj("id", str(f, "id"), "createtime", str(f, "createtime"), "user", db.user(str(f, "follow_uid"))));
        });

        s.on("POST", "/api/follower/create", r -> {
            String uid = str(r.me(), "id"), other = r.need("uid", "用户不存在");
            if (db.find("users", other) == null) throw new Fail("用户不存在");
            if (other.equals(uid)) throw new Fail("不能关注自己");
            if (db.follows(uid, other)) throw new Fail("请不要重复关注");
            db.add("follows", obj("user_id", uid, "follow_uid", other));
            r.msg = "关注成功";
            return null;
        });

        s.on("DELETE", "/api/follower/cancel", r -> {
            String uid = str(r.me(), "id"), other = r.p("uid");
            List<JsonObject> l = db.where("follows", f -> str(f, "user_id").equals(uid) && str(f, "follow_uid").equals(other));
            if (l.isEmpty()) throw new Fail("您还没有关注");
            db.remove("follows", l.get(0));
            r.msg = "已取消关注";
            return null;
        });

        // ---------------------------------------------------------------- system articles
        s.on("GET", "/api/system_article/meeting", r -> Store.page(ofType(db, "meeting", ""), r, o -> article(db, o, r)));
        s.on("GET", "/api/system_article/relative_dynamic", r -> Store.page(ofType(db, "relative_dynamic", ""), r, o -> article(db, o, r)));
        s.on("GET", "/api/system_article/get", r -> {
            JsonObject o = target(db, "articles", r.p("id"));
            Store.addTo(o, "browsers_count", 1);
            return article(db, o, r);
        });
        for (String key : new String[]{"privacy_policy", "pick_cart_guid", "operate_cart_introduction", "franchise_agreement"}) {
            s.on("GET", "/api/system_article/" + key, r -> obj(key, str(db.root.getAsJsonObject("texts"), key)));
        }
    }

    // ------------------------------------------------------------------ shapes

    static JsonObject target(Store db, String coll, String id) {
        JsonObject o = db.find(coll, id);
        if (o == null) throw new Fail(coll.equals("posts") ? "帖子不存在" : coll.equals("videos") ? "视频不存在" : "内容不存在");
        return o;
    }

    private static boolean has(JsonObject o, String word) {
        return word.isEmpty() || str(o, "title").contains(word) || str(o, "desc_content").contains(word);
    }

    private static long heat(Store db, String type, JsonObject o) {
        String id = str(o, "id");
        return db.relCount("likes", type, id) + db.where("comments", c -> str(c, "type").equals(type)
                && str(c, "target_id").equals(id)).size() + num(o, "browsers_count") / 10;
    }

    /** Counts and the viewer's flags, added to a view. */
    private static JsonObject counted(Store db, String type, JsonObject o, Req r, JsonObject v) {
        String id = str(o, "id"), uid = r.uid();
        v.addProperty("browsers_count", String.valueOf(num(o, "browsers_count")));
        v.addProperty("comments_count", String.valueOf(db.where("comments",
                c -> str(c, "type").equals(type) && str(c, "target_id").equals(id)).size()));
        v.addProperty("likes_count", String.valueOf(db.relCount("likes", type, id)));
        v.addProperty("is_likeable", db.rel("likes", type, id, uid) != null);
        v.addProperty("is_favoriteable", db.rel("favorites", type, id, uid) != null);
        return v;
    }

    static JsonObject post(Store db, JsonObject o, Req r) {
        String ct = str(o, "createtime"), uid = str(o, "user_id");
        return counted(db, "post", o, r, obj("id", str(o, "id"), "title", str(o, "title"),
                "desc_content", str(o, "desc_content"), "createtime", ct, "category_id", str(o, "category_id"),
                "high_quality", flag(o, "high_quality"), "user", db.user(uid), "is_followed", db.follows(r.uid(), uid),
                "cover", img(str(o, "cover")), "article_content", obj("createtime", ct, "main_content", str(o, "main_content"))));
    }

    static JsonObject video(Store db, JsonObject o, Req r) {
        String ct = str(o, "createtime"), uid = str(o, "user_id");
        return counted(db, "multimedia", o, r, obj("id", str(o, "id"), "title", str(o, "title"),
                "desc_content", str(o, "desc_content"), "createtime", ct, "user", db.user(uid),
                "is_followed", db.follows(r.uid(), uid), "cover", img(str(o, "cover")),
                "article_content", obj("createtime", ct, "main_content", str(o, "main_content"),
                        "multi_media", img(str(o, "media")))));
    }

    static JsonObject article(Store db, JsonObject o, Req r) {
        String ct = str(o, "createtime");
        return counted(db, "system_article", o, r, obj("id", str(o, "id"), "type", str(o, "type"),
                "title", str(o, "title"), "preferred_id", str(o, "preferred_id"), "createtime", ct,
                "cover", img(str(o, "cover")), "article_content", obj("createtime", ct, "main_content", str(o, "main_content"))));
    }

    /** System articles of a type (and preferred vehicle, when given), newest first. */
    static List<JsonObject> ofType(Store db, String type, String preferredId) {
        return Store.newest(db.where("articles", o -> str(o, "type").equals(type)
                && (preferredId.isEmpty() || str(o, "preferred_id").equals(preferredId))));
    }

    /** At most limit (0 = all) articles of a type, as views. */
    static JsonArray articles(Store db, String type, String preferredId, Req r, int limit) {
        JsonArray out = new JsonArray();
        for (JsonObject o : ofType(db, type, preferredId)) {
            if (limit > 0 && out.size() >= limit) break;
            out.add(article(db, o, r));
        }
        return out;
    }

    private static JsonObject comment(Store db, JsonObject c) {
        return obj("id", str(c, "id"), "main_content", str(c, "main_content"), "createtime", str(c, "createtime"),
                "user", db.user(str(c, "user_id")));
    }
}
