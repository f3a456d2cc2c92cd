// Stand-in for the app's backend server: topicService (circle feed, posts, comments, likes, follows, topics, votes).
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;

final class CircleRoutes {
    private CircleRoutes() {}

    static void register(BackendServer s) {
        Store st = s.st;
        s.r("/topicService/home/categoryList/topicPage/topArticle", OPT, q -> obj("categoryVo", st.a("circleCategories"),
                "topArticleVo", st.where("articles", a -> num(a, "isTop") == 1).stream().map(a -> pick(a, "articleId", "title")).collect(Collectors.toList()),
                "topicVo", st.all("topics").stream().map(t -> pick(t, "topicId", "name", "heat")).collect(Collectors.toList())));
        s.r("/topicService/home/topicPage", OPT, q -> {
            JsonObject p = page(st.where("topics", t -> Store.like(t, q, "topicWord", "name")).stream()
                    .map(t -> pick(t, "name", "image", "dynamic", "browseTotal", "topicId")).collect(Collectors.toList()), q, "records");
            p.remove("pageNum");
            return p;
        });
        s.r("/topicService/home/page", OPT, q -> {
            List<JsonObject> feed = new ArrayList<>();
            for (JsonObject a : st.where("articles", a -> eq(a, "categoryId", q, "categoryId")))
                feed.add(obj("type", 1, "articleFlowVo", article(st, a, q.uid()), "t", a.get("dateline").getAsLong()));
            for (JsonObject v : st.where("votes", v -> eq(v, "categoryId", q, "categoryId")))
                feed.add(obj("type", num(v, "type") == 2 ? 3 : 2, "voteFlowVo", vote(st, v, q.uid()), "t", v.get("dateline").getAsLong()));
            // Newest first by dateline; the temporary "t" key exists only for this sort and is
            // removed before ads are placed.
            feed.sort((x, y) -> Long.compare(y.get("t").getAsLong(), x.get("t").getAsLong()));
            feed.forEach(x -> x.remove("t"));
            // The ad slots (seed circleAds) of this category that the app fills from the ad SDK.
            for (JsonObject ad : st.where("circleAds", a -> num(a, "categoryId") == q.i("categoryId")))
                feed.add(Math.min(num(ad, "position"), feed.size()), obj("type", 9, "adFlowVo", pick(ad, "applicationId", "codeId", "type")));
            // Ads were inserted after sorting at their position clamped to the feed length
            // (position 5 in a 3-item feed appends), so paging counts them as items.
            JsonObject p = page(feed, q, "records");
            p.remove("pageNum");
            return p;
        });
        s.r("/topicService/article/detail", OPT, q -> {
            JsonObject a = st.need("articles", "articleId", q.i("articleId"), "动态");
            // Each detail call counts a view by raising the stored browseNum before the copy is
            // built.
            a.addProperty("browseNum", num(a, "browseNum") + 1);
            return article(st, a, q.uid());
        });
        s.r("/topicService/home/add", AUTH, q -> {
            String content = q.need("content", "内容");
            if (q.i("categoryId") == 0) throw new Fail(400, "请选择分类");
            JsonArray pics = new JsonArray();
            for (byte[] f : q.files) pics.add(st.upload(f, "jpg"));
            JsonArray topics = new JsonArray();
            for (String t : q.s("topicList").split(",")) if (!t.trim().isEmpty() && !t.trim().equals("0")) topics.add(Integer.parseInt(t.trim()));
            JsonObject a = obj("articleId", st.nextId(), "uid", q.uid(), "title", q.s("title"), "content", content, "categoryId", q.i("categoryId"),
                    "type", q.i("type") == 0 ? 1 : q.i("type"), "region", q.s("region"), "regionCode", q.s("regionCode"), "latitude", q.s("latitude"),
                    "longitude", q.s("longitude"), "picUrlList", pics, "topicIds", topics, "dateline", System.currentTimeMillis(), "browseNum", 0);
            st.a("articles").add(a);
            return null;
        });
        s.r("/topicService/home/follow", AUTH, q -> {
            String other = q.need("otherFollowId", "关注对象");
            if (other.equals(String.valueOf(q.uid()))) throw new Fail(400, "不能关注自己");
            if (st.user(Integer.parseInt(other)) == null) throw new Fail(404, "用户不存在");
            st.setFlag("follow", q.uid(), other, true);
            return null;
        });
        s.r("/topicService/article/like", AUTH, q -> like(st, q, "artLike", "articles", "articleId", "comLike", "comments"));
        s.r("/topicService/vote/like", AUTH, q -> like(st, q, "voteLike", "votes", "voteId", "comLike", "comments"));
        s.r("/topicService/article/comment", AUTH, q -> comment(st, q, "articles", "articleId"));
        s.r("/topicService/vote/comment", AUTH, q -> comment(st, q, "votes", "voteId"));
        s.r("/topicService/article/commentPage", OPT, q -> comments(st, q, "articleId", "articleCommentVoList"));
        s.r("/topicService/vote/commentPage", OPT, q -> comments(st, q, "voteId", "voteCommentVoList"));
        s.r("/topicService/vote/detail", OPT, q -> vote(st, st.need("votes", "voteId", q.i("voteId"), "投票"), q.uid()));
        s.r("/topicService/home/voteList", AUTH, q -> {
            JsonObject v = st.need("votes", "voteId", q.i("voteId"), "投票");
            // Checks run in order (already voted, ended, empty, single-choice with several ids,
            // unknown id), and flags are set only after all pass, so a rejected vote records
            // nothing.
            if (st.flag("voted", q.uid(), num(v, "voteId"))) throw new Fail(400, "您已参与过该投票");
            if (v.has("endDate") && v.get("endDate").getAsLong() > 0 && v.get("endDate").getAsLong() < System.currentTimeMillis()) throw new Fail(400, "投票已结束");
            List<String> ids = Arrays.stream(q.need("choiceIdList", "选项").split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            if (ids.isEmpty()) throw new Fail(400, "请选择选项");
            if (num(v, "type") != 2 && ids.size() > 1) throw new Fail(400, "单选投票只能选择一项");
            for (String id : ids) {
                boolean found = false;
                for (JsonElement c : v.getAsJsonArray("choices")) if (str(c.getAsJsonObject(), "choiceId", "").equals(id)) found = true;
                if (!found) throw new Fail(400, "选项不存在");
            }
            st.setFlag("voted", q.uid(), num(v, "voteId"), true);
            for (String id : ids) st.setFlag("choice", q.uid(), num(v, "voteId") + "-" + id, true);
            return vote(st, v, q.uid());
        });
    }

    // ---- helpers ----

    private static void author(Store st, JsonObject r, String uidField, String prefix) {
        JsonObject u = st.user(num(r, uidField));
        String p = prefix.isEmpty() ? "" : prefix;
        r.addProperty(p.isEmpty() ? "avatar" : p + "Avatar", str(u, "avatar", ""));
        r.addProperty(p.isEmpty() ? "nickname" : p + "Nickname", str(u, "nickname", ""));
        r.addProperty(p.isEmpty() ? "gender" : p + "Gender", num(u == null ? new JsonObject() : u, "gender"));
    }

    /** CircleDetail: author, counters and this user's like/follow flags. */
    static JsonObject article(Store st, JsonObject a, int uid) {
        JsonObject r = copy(a);
        author(st, r, "uid", "");
        r.addProperty("uid", str(a, "uid", ""));
        int id = num(a, "articleId");
        r.addProperty("browseNum", String.valueOf(num(a, "browseNum")));
        r.addProperty("likesNum", String.valueOf(num(a, "likesNum") + likes(st, "artLike", id)));
        r.addProperty("commentNum", String.valueOf(st.where("comments", c -> num(c, "articleId") == id).size()));
        r.addProperty("isLike", st.flag("artLike", uid, id) ? 1 : 0);
        r.addProperty("isFollow", st.flag("follow", uid, str(a, "uid", "")) ? 1 : 0);
        JsonArray topics = new JsonArray();
        if (a.has("topicIds")) for (JsonElement t : a.getAsJsonArray("topicIds")) {
            JsonObject tp = st.find("topics", "topicId", t.getAsInt());
            if (tp != null) topics.add(pick(tp, "name", "image", "dynamic", "browseTotal", "topicId"));
        }
        r.add("topicList", topics);
        if (topics.size() > 0) r.addProperty("topicName", str(topics.get(0).getAsJsonObject(), "name", ""));
        if (!r.has("picUrlList")) r.add("picUrlList", new JsonArray());
        return r;
    }

    /** VoteDataList with per-choice counts and this user's choices. */
    static JsonObject vote(Store st, JsonObject v, int uid) {
        JsonObject r = copy(v);
        int id = num(v, "voteId");
        JsonArray choices = new JsonArray();
        for (JsonElement e : v.getAsJsonArray("choices")) {
            JsonObject c = copy(e.getAsJsonObject());
            String cid = str(c, "choiceId", "");
            // Stored select plus one per "choice:" flag ending in "<voteId>-<choiceId>"; a stored
            // 4 and two users who chose it give 6.
            long n = num(c, "select") + st.flags.stream().filter(f -> f.startsWith("choice:") && f.endsWith(":" + id + "-" + cid)).count();
            c.addProperty("choiceId", cid);
            c.addProperty("select", n);
            c.addProperty("selectNum", String.valueOf(n));
            c.addProperty("isSelect", st.flag("choice", uid, id + "-" + cid) ? 1 : 0);
            choices.add(c);
        }
        r.remove("choices");
        r.add("choiceFlowVoList", choices);
        r.addProperty("participation", num(v, "participation") + st.flags.stream().filter(f -> f.startsWith("voted:") && f.endsWith(":" + id)).count());
        r.addProperty("isParticipation", st.flag("voted", uid, id) ? 1 : 0);
        r.addProperty("commentNum", String.valueOf(st.where("comments", c -> num(c, "voteId") == id).size()));
        r.addProperty("likeNum", String.valueOf(num(v, "likeNum") + likes(st, "voteLike", id)));
        return r;
    }

    private static long likes(Store st, String kind, int id) {
        return st.flags.stream().filter(f -> f.startsWith(kind + ":") && f.endsWith(":" + id)).count();
    }

    /** toggles a like on the target (commentId 0) or on one of its comments. */
    private static String like(Store st, Req q, String kind, String coll, String idField, String comKind, String comColl) {
        // answers the new like count, which the app shows in place of the old one
        int cid = q.i("commentId");
        if (cid != 0) {
            JsonObject c = st.need(comColl, "commentId", cid, "评论");
            st.setFlag(comKind, q.uid(), cid, !st.flag(comKind, q.uid(), cid));
            return String.valueOf(num(c, "likesNum") + likes(st, comKind, cid));
        }
        JsonObject t = st.need(coll, idField, q.i(idField), "内容");
        st.setFlag(kind, q.uid(), q.i(idField), !st.flag(kind, q.uid(), q.i(idField)));
        return String.valueOf(num(t, "likesNum") + num(t, "likeNum") + likes(st, kind, q.i(idField)));
    }

    private static String comment(Store st, Req q, String coll, String idField) {
        st.need(coll, idField, q.i(idField), "内容");
        String content = q.need("content", "评论内容");
        int parent = 0, other = 0;
        if (q.i("commentId") != 0) {
            JsonObject c = st.need("comments", "commentId", q.i("commentId"), "评论");
            // Replies stay two levels deep: answering comment 7 whose parentId is 3 files the new
            // comment under 3.
            parent = num(c, "parentId") == 0 ? num(c, "commentId") : num(c, "parentId");
            other = num(c, "uid");
        }
        st.a("comments").add(obj("commentId", st.nextId(), idField, q.i(idField), "parentId", parent, "uid", q.uid(), "otherUid", other,
                "content", content, "dateline", System.currentTimeMillis()));
        // answers the target's new comment count, which the app shows in place of the old one
        return String.valueOf(st.where("comments", c -> num(c, idField) == q.i(idField)).size());
    }

    private static JsonObject commentView(Store st, JsonObject c, int uid, String idField, String nestKey, boolean nest) {
        JsonObject r = copy(c);
        author(st, r, "uid", "");
        r.addProperty("uid", str(c, "uid", ""));
        if (num(c, "otherUid") != 0) { author(st, r, "otherUid", "other"); r.addProperty("otherUid", str(c, "otherUid", "")); } else r.remove("otherUid");
        int id = num(c, "commentId");
        r.addProperty("isLike", st.flag("comLike", uid, id) ? 1 : 0);
        r.addProperty("likesNum", String.valueOf(num(c, "likesNum") + likes(st, "comLike", id)));
        List<JsonObject> replies = st.where("comments", x -> num(x, "parentId") == id);
        r.addProperty("commentNum", String.valueOf(replies.size()));
        if (nest) {
            List<JsonObject> rv = replies.stream().map(x -> commentView(st, x, uid, idField, nestKey, false)).collect(Collectors.toList());
            // total counts every reply, but records carries only the first two.
            r.add(nestKey, obj("total", rv.size(), "pages", 1, "records", rv.stream().limit(2).collect(Collectors.toList())));
        }
        return r;
    }

    private static JsonObject comments(Store st, Req q, String idField, String nestKey) {
        int target = q.i(idField), cid = q.i("commentId");
        List<JsonObject> l = st.where("comments", c -> num(c, idField) == target && num(c, "parentId") == cid);
        // Only top-level comments (commentId 0) are sorted newest first; replies keep store order.
        if (cid == 0) l.sort((x, y) -> Long.compare(y.get("dateline").getAsLong(), x.get("dateline").getAsLong()));
        JsonObject p = page(l.stream().map(c -> commentView(st, c, q.uid(), idField, nestKey, cid == 0)).collect(Collectors.toList()), q, "records");
        p.remove("pageNum");
        return p;
    }
}
