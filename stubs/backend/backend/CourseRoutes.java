// Stand-in for the app's backend server: home, news, courses, study centre, video/live, schools and majors.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.Collectors;

final class CourseRoutes {
    private CourseRoutes() {}

    static final String[] TOP_COURSE = {"courseId", "courseName", "courseCover", "intro", "type", "price", "browseNum", "startTimeFormat", "isLive"};

    static void register(BackendServer s) {
        Store st = s.st;
        // ---- home and news ----
        for (String p : new String[]{"/newsService/index", "/newsService/index1.1", "/newsService/index2.2", "/newsService/index3.0"})
            s.r(p, OPT, q -> {
                JsonObject h = copy(st.o("home"));
                h.add("topNews", arr(st.where("news", n -> num(n, "isTop") == 1)));
                h.add("topJobs", arr(st.all("jobPosts").stream().limit(5).collect(Collectors.toList())));
                for (String slot : new String[]{"topPic", "kongPic", "livePic", "specialtyPic", "testPic"})
                    h.add(slot, arr(st.where("banners", b -> str(b, "slot", "").equals(slot))));
                List<JsonObject> arts = st.all("articles");
                // articleFlow is the last article in the store, so one just appended by
                // /topicService/home/add shows here.
                if (!arts.isEmpty()) h.add("articleFlow", CircleRoutes.article(st, arts.get(arts.size() - 1), q.uid()));
                return h;
            });
        s.r("/newsService/index/getAdvert", OPT, q -> st.where("banners", b -> num(b, "placeId") == q.i("placeId")));
        s.r("/newsService/index/getSearchTerm", PUB, q -> st.a("searchTerms"));
        s.r("/newsService/article/cates", PUB, q -> newsCates(st));
        s.r("/newsService/article/lists", PUB, q -> page(news(st, q), q));
        s.r("/newsService/article/index", PUB, q -> obj("topPic", st.where("banners", b -> str(b, "slot", "").equals("newsPic")),
                "newsCate", newsCates(st), "topNews", st.where("news", n -> num(n, "isTop") == 1)));
        s.r("/newsService/jobs/cates", PUB, q -> st.a("jobPostCates"));
        s.r("/newsService/jobs/lists", PUB, q -> page(st.where("jobPosts", p -> eq(p, "catid", q, "catid") && like(p, q, "keyword", "subject", "company")), q));

        // ---- course catalogue ----
        s.r("/courseService/index/models", PUB, q -> st.a("courseModels"));
        s.r("/courseService/index/nspecialty/modelAndLevel/all", PUB, q -> st.o("modelAndLevel"));
        s.r("/courseService/index", PUB, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : st.all("courseModels")) {
                int id = num(m, "id");
                out.add(obj("modelName", str(m, "name", ""), "modelId", id, "isRow", num(m, "isRow"),
                        "specialtys", st.where("majors", x -> num(x, "modelId") == id)));
            }
            return out;
        });
        for (String p : new String[]{"/courseService/index/1.1", "/courseService/index/1.2", "/courseService/index/getCourse"})
            s.r(p, OPT, q -> {
                JsonObject h = copy(st.o("home"));
                List<JsonObject> online = online(st);
                h.add("liveCourse", tops(online.stream().filter(c -> num(c, "type") == 1).collect(Collectors.toList())));
                // Free means price 0 and online means not live and paid, so a free live course
                // appears in both liveCourse and freeCourse.
                h.add("freeCourse", tops(online.stream().filter(c -> dbl(c, "price") == 0).collect(Collectors.toList())));
                h.add("onlineCourse", tops(online.stream().filter(c -> num(c, "type") != 1 && dbl(c, "price") > 0).collect(Collectors.toList())));
                h.add("schoolList", arr(st.where("schools", CourseRoutes::school)));
                JsonArray sp = new JsonArray();
                int k = 0;
                for (JsonObject m : st.all("majors")) { JsonObject c = copy(m); c.addProperty("index", k++); sp.add(c); }
                h.add("specialtyList", sp);
                return h;
            });
        s.r("/courseService/index/getFreeCourse", PUB, q -> tops(online(st).stream().filter(c -> dbl(c, "price") == 0).collect(Collectors.toList())));
        s.r("/courseService/index/newOnline", PUB, q -> {
            JsonObject p = page(topList(online(st)), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/courseService/online/courseSelect", PUB, q -> {
            JsonObject o = copy(st.o("courseSelect"));
            o.add("categories", withAll(st.a("courseCategories"), 0));
            return o;
        });
        s.r("/courseService/online/categoryList", PUB, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.all("courseCategories")) {
                Set<Integer> ids = catIds(c);
                out.add(obj("categoryName", str(c, "categoryName", ""), "categoryId", num(c, "categoryId"),
                        "courses", tops(online(st).stream().filter(x -> ids.contains(num(x, "categoryId"))).collect(Collectors.toList()))));
            }
            return out;
        });
        s.r("/courseService/online/list", OPT, q -> {
            Set<Integer> cats = null;
            if (q.i("categoryId") != 0)
                for (JsonObject c : flatCats(st.a("courseCategories"))) if (num(c, "categoryId") == q.i("categoryId")) cats = catIds(c);
            final Set<Integer> fc = cats;
            int price = q.i("coursePrice");
            // coursePrice 0 keeps all, 1 keeps only free courses, any other value only paid ones,
            // through (price == 1) == (course is free).
            List<JsonObject> l = online(st).stream().filter(c -> eq(c, "type", q, "courseType") && like(c, q, "courseName", "courseName", "intro")
                    && (price == 0 || (price == 1) == (dbl(c, "price") == 0)) && (q.i("categoryId") == 0 || fc != null && fc.contains(num(c, "categoryId"))))
                    .collect(Collectors.toList());
            // sortFiled 1 puts the highest courseId first, 2 the most viewed, 3 the cheapest;
            // other values keep store order.
            if (q.i("sortFiled") == 1) l.sort((a, b) -> num(b, "courseId") - num(a, "courseId"));
            if (q.i("sortFiled") == 2) l.sort((a, b) -> num(b, "browseNum") - num(a, "browseNum"));
            if (q.i("sortFiled") == 3) l.sort(Comparator.comparingDouble(a -> dbl(a, "price")));
            JsonObject p = page(topList(l), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/courseService/train/list", AUTH, q -> {
            JsonObject p = page(topList(st.where("courses", c -> num(c, "isTrain") == 1 && like(c, q, "courseName", "courseName"))), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/courseService/online/showCourse", OPT, q -> {
            JsonObject c = st.need("courses", "courseId", q.i("courseId"), "课程");
            c.addProperty("browseNum", num(c, "browseNum") + 1);
            JsonObject r = copy(c);
            r.remove("chapters");
            r.add("courseTeachers", teachers(st, c));
            r.addProperty("isFave", st.flag("courseFav", q.uid(), num(c, "courseId")) ? 1 : 0);
            r.addProperty("isSign", signed(st, q.uid(), c) ? "1" : "0");
            return r;
        });
        s.r("/courseService/online/isSign", OPT, q -> {
            JsonObject c = st.need("courses", "courseId", q.i("courseId"), "课程");
            return obj("h5Url", str(c, "h5Url", ""), "courseName", str(c, "courseName", ""), "courseCover", str(c, "courseCover", ""),
                    "intro", str(c, "intro", ""), "isSign", signed(st, q.uid(), c) ? 1 : 0, "type", num(c, "type"),
                    "courseType", c.has("courseType") ? num(c, "courseType") : 1, "isFave", st.flag("courseFav", q.uid(), num(c, "courseId")) ? 1 : 0);
        });
        s.r("/courseService/study/courseTeachers", OPT, q -> teachers(st, st.need("courses", "courseId", q.i("courseId"), "课程")));
        s.r("/courseService/study/courseEnclosure", OPT, q -> st.where("courseware", w -> num(w, "courseId") == q.i("courseId")));
        s.r("/courseService/online/coursePeriods", OPT, q -> chapters(st, q.uid(), st.need("courses", "courseId", q.i("courseId"), "课程")));
        s.r("/courseService/study/coursePeriods", OPT, q -> chapters(st, q.uid(), st.need("courses", "courseId", q.i("courseId"), "课程")));
        s.r("/courseService/study/showCourse", OPT, q -> {
            JsonObject c = st.need("courses", "courseId", q.i("courseId"), "课程");
            JsonObject r = pick(c, "courseId", "courseName", "courseCover", "categoryId", "type", "channelId", "channelPassword");
            // the study plan reads the same course from a "course" block, its type as the player's label
            r.add("course", obj("id", num(c, "courseId"), "name", str(c, "courseName", ""), "coverImage", str(c, "courseCover", ""),
                    "type", num(c, "type") == 1 ? "直播" : "视频"));
            return r;
        });

        // ---- favourites ----
        s.r("/courseService/app/course/favorite", AUTH, q -> {
            st.need("courses", "courseId", q.i("courseId"), "课程");
            st.setFlag("courseFav", q.uid(), q.i("courseId"), true);
            return null;
        });
        s.r("/courseService/app/course/unfavorite", AUTH, q -> { st.setFlag("courseFav", q.uid(), q.i("courseId"), false); return null; });
        s.r("/courseService/app/course/favorite/list", AUTH, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (String id : st.flagged("courseFav", q.uid())) {
                JsonObject c = st.find("courses", "courseId", id);
                if (c == null) continue;
                JsonObject r = pick(c, "courseId", "courseName", "courseCover", "type", "periodNums", "intro", "isClose");
                r.addProperty("price", String.valueOf(dbl(c, "price")));
                l.add(r);
            }
            return page(l, q);
        });

        // ---- study centre ----
        s.r("/courseService/study/mySpecialty", AUTH, q -> st.where("studySpecialties", x -> mySids(q.user).contains(num(x, "sid"))));
        s.r("/courseService/study/coursesBySid", AUTH, q -> {
            Map<String, JsonArray> terms = new LinkedHashMap<>();
            for (JsonObject c : st.where("studyCourses", x -> num(x, "sid") == q.i("sid") && mySids(q.user).contains(num(x, "sid"))))
                terms.computeIfAbsent(str(c, "termName", ""), k -> new JsonArray()).add(studyCourse(st, q.uid(), c));
            JsonArray out = new JsonArray();
            terms.forEach((k, v) -> out.add(obj("termName", k, "courses", v)));
            return out;
        });
        s.r("/courseService/study/beforeCoursesBySid", AUTH, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st.where("studyCourses", x -> num(x, "before") == 1 && mySids(q.user).contains(num(x, "sid")))) out.add(studyCourse(st, q.uid(), c));
            return out;
        });
        s.r("/courseService/study/dayPeriod", AUTH, q -> {
            String asked = q.s("day").isEmpty() ? now("yyyy-MM-dd") : q.s("day");
            // the calendar sends yyyyMMdd, the study centre yyyy-MM-dd
            String day = asked.matches("\\d{8}") ? asked.substring(0, 4) + "-" + asked.substring(4, 6) + "-" + asked.substring(6) : asked;
            List<JsonObject> l = myPeriods(st, q.user).stream().filter(p -> ymd(p).equals(day)).collect(Collectors.toList());
            JsonArray out = new JsonArray();
            for (int k = 0; k < l.size(); k++) {
                JsonObject p = pick(l.get(k), "startTime", "endTime", "periodName", "status", "courseId");
                long nowMs = System.currentTimeMillis();
                if (!l.get(k).has("status")) p.addProperty("status", nowMs < l.get(k).get("startTime").getAsLong() ? 1 : nowMs < l.get(k).get("endTime").getAsLong() ? 2 : 3);  // as the app reads it: 1 not started, 2 live, 3 ended (4 replay)
                p.addProperty("isShowTopLine", k > 0);
                p.addProperty("isShowBottomLine", k < l.size() - 1);
                out.add(p);
            }
            return out;
        });
        s.r("/courseService/study/courseDate", AUTH, q -> {
            String a = q.s("startDate"), b = q.s("endDate");
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject p : myPeriods(st, q.user)) { String d = ymd(p); if ((a.isEmpty() || d.compareTo(a) >= 0) && (b.isEmpty() || d.compareTo(b) <= 0)) days.add(d); }
            return new ArrayList<>(days);
        });
        s.r("/courseService/study/myOnlineCourse", AUTH, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.all("courses")) if (st.flag("enrol", q.uid(), num(c, "courseId"))) l.add(studyCourse(st, q.uid(), c));
            JsonObject p = page(l, q);
            p.remove("pageNum");
            return p;
        });
        s.r("/courseService/study/progress", AUTH, q -> {
            int vid = q.i("videoId");
            if (vid == 0) throw new Fail(400, "videoId不能为空");
            JsonObject prog = q.user.has("progress") ? q.user.getAsJsonObject("progress") : new JsonObject();
            q.user.add("progress", prog);
            // Keeps the furthest point reached: sending lookTime 30 after 120 leaves 120.
            prog.addProperty(String.valueOf(vid), Math.max(num(prog, String.valueOf(vid)), q.i("lookTime")));
            return null;
        });
        s.r("/courseService/study/liveProgress", AUTH, q -> {
            st.a("liveProgress").add(obj("uid", q.uid(), "periodId", q.i("periodId"), "startTime", q.l("startTime"), "endTime", q.l("endTime")));
            return null;
        });

        // ---- video and live ----
        s.r("/courseService/online/polyvConfig", OPT, q -> st.o("polyv"));
        s.r("/courseService/study/polyvConfig", OPT, q -> st.o("polyv"));
        s.r("/courseService/study/video", OPT, q -> st.need("videos", "videoId", q.i("videoId"), "视频"));
        s.r("/courseService/online/video", OPT, q -> {
            JsonObject v = st.need("videos", "videoId", q.i("videoId"), "视频");
            for (JsonObject c : st.all("courses"))
                for (JsonObject per : periods(c))
                    if (num(per, "periodId") == q.i("periodId") && num(per, "isTryLook") != 1 && !signed(st, q.uid(), c))
                        throw new Fail(403, "请先报名该课程");
            return v;
        });
        s.r("/liveService/live/getLiveList", OPT, q -> st.a("publicLives"));
        s.r("/liveService/live/getPullUrl", OPT, q -> str(st.need("publicLives", "streamName", q.need("streamName", "streamName"), "直播"), "pullUrl", ""));

        // ---- schools and majors ----
        s.r("/jobsService/index/specialty/province/list", PUB, q -> byPinyin(st.all("provinces")));
        s.r("/courseService/index/nschool/list", PUB, q -> page(st.where("schools", x -> school(x) && like(x, q, "name", "name") && eq(x, "modelIds", q, "modelId")
                && eq(x, "levelIdList", q, "levelId") && eq(x, "provinceId", q, "provinceId")), q));
        s.r("/courseService/index/schoolList", PUB, q -> {
            // one page holds one kind: the first matching item's type ("school", or "course" for a course card);
            // course cards belong to a model, so a request without one answers schools
            List<JsonObject> found = st.where("schools", x -> (q.i("modelId") != 0 || school(x)) && eq(x, "modelIds", q, "modelId") && eq(x, "levelIdList", q, "levelId"));
            String type = found.isEmpty() ? "school" : str(found.get(0), "type", "school");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : found) {
                if (!str(x, "type", "school").equals(type)) continue;
                JsonObject r = copy(x);
                if (x.has("nschoolId")) r.addProperty("id", num(x, "nschoolId"));
                l.add(r);
            }
            JsonObject p = page(l, q);
            p.addProperty("type", type);
            return p;
        });
        s.r("/courseService/index/schoolShow", PUB, q -> pick(st.need("schools", "nschoolId", q.i("schoolId"), "院校"), "name", "schoolCover", "remark"));
        s.r("/courseService/index/nschool/info", PUB, q -> st.need("schools", "nschoolId", q.i("nschoolId"), "院校"));
        s.r("/courseService/index/schoolSpecialty", PUB, q -> {
            JsonObject p = page(st.where("majors", m -> num(m, "nschoolId") == q.i("schoolId")), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/courseService/index/nspecialty/list", PUB, q -> page(st.where("majors", x -> like(x, q, "name", "name") && eq(x, "modelId", q, "modelId")
                && eq(x, "levelId", q, "levelId") && eq(x, "nschoolId", q, "nschoolId") && eq(x, "provinceId", q, "provinceId")), q));
        s.r("/courseService/index/searchSchool", PUB, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.where("schools", x -> school(x) && like(x, q, "keyword", "name"))) { JsonObject r = copy(x); r.addProperty("id", num(x, "nschoolId")); l.add(r); }
            JsonObject p = page(l, q); p.remove("pageNum"); return p;
        });
        s.r("/courseService/index/searchSpecialty", PUB, q -> {
            JsonObject p = page(st.where("majors", x -> like(x, q, "keyword", "name", "schoolName")), q); p.remove("pageNum"); return p;
        });
    }

    // ---- helpers ----

    /** A school of the seed's "schools"; items with type "course" are the course cards of the school list. */
    static boolean school(JsonObject x) { return !str(x, "type", "school").equals("course"); }

    static List<JsonObject> online(Store st) { return st.where("courses", c -> num(c, "isTrain") != 1 && (!c.has("courseType") || num(c, "courseType") != 0)); }

    static List<JsonObject> topList(List<JsonObject> l) {
        List<JsonObject> a = new ArrayList<>();
        for (JsonObject c : l) a.add(pick(c, TOP_COURSE));
        return a;
    }

    static JsonArray tops(List<JsonObject> l) { return arr(topList(l)); }

    private static JsonArray newsCates(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject c : st.all("newsCates")) {
            JsonObject r = copy(c);
            r.add("news", arr(st.where("news", n -> num(n, "catid") == num(c, "catid")).stream().limit(3).collect(Collectors.toList())));
            out.add(r);
        }
        return out;
    }

    private static List<JsonObject> news(Store st, Req q) {
        List<JsonObject> l = st.where("news", n -> eq(n, "catid", q, "catid") && like(n, q, "keyword", "subject", "descriptions"));
        l.sort((a, b) -> Long.compare(b.get("dateline").getAsLong(), a.get("dateline").getAsLong()));
        return l;
    }

    static boolean signed(Store st, int uid, JsonObject c) { return uid != 0 && st.flag("enrol", uid, num(c, "courseId")); }

    private static JsonArray teachers(Store st, JsonObject c) {
        JsonArray out = new JsonArray();
        if (c.has("teacherIds")) for (JsonElement id : c.getAsJsonArray("teacherIds")) { JsonObject t = st.find("teachers", "teacherId", id.getAsInt()); if (t != null) out.add(t); }
        return out;
    }

    static List<JsonObject> periods(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        if (c.has("chapters")) for (JsonElement ch : c.getAsJsonArray("chapters"))
            for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("periods")) l.add(p.getAsJsonObject());
        return l;
    }

    private static JsonArray chapters(Store st, int uid, JsonObject c) {
        JsonArray out = c.has("chapters") ? c.getAsJsonArray("chapters").deepCopy() : new JsonArray();
        JsonObject prog = progress(st, uid);
        for (JsonElement ch : out) for (JsonElement p : ch.getAsJsonObject().getAsJsonArray("periods")) {
            JsonObject per = p.getAsJsonObject();
            String vid = str(per, "videoId", "0");
            // A lesson counts as finished at nine tenths of its length, rounded down: videoSecond
            // 600 needs 540 watched seconds.
            if (num(prog, vid) > 0 && num(prog, vid) >= num(per, "videoSecond") * 9 / 10) per.addProperty("isOver", 1);
        }
        return out;
    }

    private static JsonObject progress(Store st, int uid) {
        JsonObject u = st.user(uid);
        return u != null && u.has("progress") ? u.getAsJsonObject("progress") : new JsonObject();
    }

    /** the picker's levels, each led by a "全部" entry carrying its parent's id (the app reads it as "all of the parent") */
    private static JsonArray withAll(JsonArray cats, int parentId) {
        JsonArray out = new JsonArray();
        out.add(obj("categoryId", parentId, "categoryName", "全部", "sub", new JsonArray()));
        for (JsonElement e : cats) {
            JsonObject c = copy(e.getAsJsonObject());
            // Recursion stops at level 3, so only levels 1 and 2 get a sub list led by a "全部"
            // entry.
            if (num(c, "level") < 3) c.add("sub", withAll(c.has("sub") ? c.getAsJsonArray("sub") : new JsonArray(), num(c, "categoryId")));
            out.add(c);
        }
        return out;
    }

    /** progress of a course in percent, from the watched seconds of its lessons' videos. */
    static float rate(Store st, int uid, JsonObject c) {
        JsonObject prog = progress(st, uid);
        long total = 0, seen = 0;
        for (JsonObject p : periods(c)) {
            int sec = num(p, "videoSecond");
            total += sec;
            seen += Math.min(sec, num(prog, str(p, "videoId", "0")));
        }
        // 90 of 120 watched seconds gives round(750) / 10 = 75.0; a course whose lessons total 0
        // seconds uses its stored progressRate.
        return total == 0 ? (float) dbl(c, "progressRate") : Math.round(seen * 1000f / total) / 10f;
    }

    /** CourseInfo for a study list item; studyCourses entries name their online course by courseId. */
    private static JsonObject studyCourse(Store st, int uid, JsonObject item) {
        JsonObject c = st.find("courses", "courseId", num(item, "courseId"));
        JsonObject r = pick(item, "courseId", "periodId", "courseCover", "courseName", "periodNums", "type", "periodStatus", "periodTime", "periodName", "endDays");
        if (c != null) {
            for (String f : new String[]{"courseCover", "courseName", "type"}) if (!r.has(f) && c.has(f)) r.add(f, c.get(f));
            if (!r.has("periodNums")) r.addProperty("periodNums", num(c, "periodNums"));
            // endDays is validMonth times 30, as text.
            if (!r.has("endDays")) r.addProperty("endDays", String.valueOf(num(c, "validMonth") * 30));
            if (!r.has("periodName")) {  // the last lesson watched, else the first
                JsonObject prog = progress(st, uid);
                for (JsonObject p : periods(c))
                    if (!r.has("periodName") || num(prog, str(p, "videoId", "0")) > 0) r.add("periodName", p.get("periodName"));
            }
        }
        if (r.has("periodNums")) r.addProperty("periodNums", r.get("periodNums").getAsString());
        r.addProperty("progressRate", c == null ? (float) dbl(item, "progressRate") : rate(st, uid, c));
        return r;
    }

    private static Set<Integer> mySids(JsonObject u) {
        Set<Integer> s = new HashSet<>();
        if (u != null && u.has("sids")) for (JsonElement e : u.getAsJsonArray("sids")) s.add(e.getAsInt());
        return s;
    }

    private static List<JsonObject> myPeriods(Store st, JsonObject u) {
        List<JsonObject> l = st.where("studyPeriods", p -> mySids(u).contains(num(p, "sid")));
        l.sort(Comparator.comparingLong(p -> p.get("startTime").getAsLong()));
        return l;
    }

    private static String ymd(JsonObject p) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(p.get("startTime").getAsLong())); }

    private static List<JsonObject> flatCats(JsonArray cats) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : cats) {
            l.add(e.getAsJsonObject());
            if (e.getAsJsonObject().has("sub")) l.addAll(flatCats(e.getAsJsonObject().getAsJsonArray("sub")));
        }
        return l;
    }

    private static Set<Integer> catIds(JsonObject c) {
        Set<Integer> s = new HashSet<>();
        for (JsonObject x : flatCats(arr(List.of(c)))) s.add(num(x, "categoryId"));
        return s;
    }

    /** [{pinyin, list}] grouped by the first letter of each entry's pinyin. */
    static JsonArray byPinyin(List<JsonObject> items) {
        TreeMap<String, JsonArray> m = new TreeMap<>();
        // An entry without pinyin groups under "#"; the TreeMap orders the groups by their letter.
        for (JsonObject c : items) m.computeIfAbsent(str(c, "pinyin", "#").substring(0, 1).toUpperCase(Locale.ROOT), k -> new JsonArray()).add(c);
        JsonArray out = new JsonArray();
        m.forEach((k, v) -> out.add(obj("pinyin", k, "list", v)));
        return out;
    }
}
