// Stand-in for the app's backend server: answerService (question bank, papers, hand-in scoring, wrong book, collects, records).
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;

final class QuestionRoutes {
    private QuestionRoutes() {}

    static void register(BackendServer s) {
        Store st = s.st;
        s.r("/answerService/app/specialty/getAllSpecialty", OPT, q -> st.a("questionSpecialties"));
        s.r("/answerService/app/paper/homePage", OPT, q -> {
            List<JsonObject> ps = st.where("papers", p -> num(p, "projectType") == 0 && eq(p, "specialtyId", q, "specialtyId") && eq(p, "disciplineId", q, "disciplineId"));
            JsonObject r = stats(st, q.uid(), ps);
            JsonArray ds = new JsonArray();
            for (JsonObject d : st.where("disciplines", d -> num(d, "specialtyId") == q.i("specialtyId"))) {
                JsonObject x = copy(d);
                x.addProperty("isSelected", num(d, "dictionaryId") == q.i("disciplineId"));
                ds.add(x);
            }
            r.add("disciplineList", ds);
            r.addProperty("zhenti", ps.stream().filter(p -> num(p, "paperType") == 4).count());
            return r;
        });
        s.r("/answerService/app/paper/projectType/homePage", AUTH, q -> {
            JsonObject r = stats(st, q.uid(), st.where("papers", p -> num(p, "projectType") == q.i("projectType")));
            JsonObject proj = st.find("jobTrainingProjects", "projectType", q.i("projectType"));
            if (proj != null) for (Map.Entry<String, JsonElement> e : proj.entrySet()) r.add(e.getKey(), e.getValue());
            return r;
        });
        s.r("/answerService/app/paper/getPaperList", OPT, q -> page(st.where("papers", p -> eq(p, "modelId", q, "modelId") && eq(p, "specialtyId", q, "specialtyId")
                && eq(p, "disciplineId", q, "disciplineId") && eq(p, "paperType", q, "paperType") && num(p, "projectType") == q.i("projectType"))
                .stream().map(QuestionRoutes::detail).collect(Collectors.toList()), q));
        s.r("/answerService/app/room/list", OPT, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject r : st.all("examRooms")) { JsonObject x = copy(r); x.addProperty("isSign", st.flag("room", q.uid(), num(r, "roomId")) ? 1 : num(r, "isSign")); l.add(x); }
            return page(l, q);
        });
        s.r("/answerService/app/paper/appGetPaperById", OPT, q -> {
            JsonObject p = st.need("papers", "paperId", q.i("paperId"), "试卷");
            JsonObject r = paper(st, q.uid(), p, questions(p));
            long now = System.currentTimeMillis();
            r.addProperty("startTime", now);
            if (num(p, "isUnusual") == 1 || q.i("isUnusual") == 1) {
                r.addProperty("endTime", now + num(p, "quizTime") * 60_000L);
                r.addProperty("sysTime", now);
            }
            return r;
        });
        H handIn = q -> {
            JsonObject p = st.need("papers", "paperId", q.body.has("paperId") ? q.body.get("paperId").getAsInt() : 0, "试卷");
            JsonArray sent = q.body.has("questionList") ? q.body.getAsJsonArray("questionList") : new JsonArray();
            if (sent.size() == 0) throw new Fail(400, "答题内容不能为空");
            Map<Integer, JsonObject> byId = new HashMap<>();
            for (JsonElement e : sent) byId.put(num(e.getAsJsonObject(), "questionId"), e.getAsJsonObject());
            List<JsonObject> qs = questions(p);
            int right = 0;
            float score = 0, each = qs.isEmpty() ? 0 : (float) dbl(p, "totalScore") / qs.size();
            JsonObject answers = new JsonObject();
            for (JsonObject key : qs) {
                int qid = num(key, "questionId");
                JsonObject ans = byId.getOrDefault(qid, new JsonObject());
                boolean ok = correct(key, ans);
                if (ok) { right++; score += key.has("oneScore") ? dbl(key, "oneScore") : each; }
                st.setFlag("done", q.uid(), qid, true);
                st.setFlag("ok", q.uid(), qid, ok);
                if (!ok) st.setFlag("wrong", q.uid(), qid, true);
                JsonObject a = new JsonObject();
                a.addProperty("stuAnswer", str(ans, "stuAnswer", ""));
                a.addProperty("stuIsRight", ok ? 1 : 0);
                if (ans.has("questionItems")) a.add("questionItems", ans.get("questionItems"));
                if (ans.has("questionSmalls")) a.add("questionSmalls", ans.get("questionSmalls"));
                answers.add(String.valueOf(qid), a);
            }
            long start = q.body.has("startTime") ? q.body.get("startTime").getAsLong() : 0;
            long useTime = start > 0 ? Math.max(0, (System.currentTimeMillis() - start) / 1000) : 0;
            JsonObject rec = obj("recordId", st.nextId(), "uid", q.uid(), "paperId", num(p, "paperId"), "paperName", str(p, "paperName", ""),
                    "specialtyId", num(p, "specialtyId"), "projectType", num(p, "projectType"), "dateline", System.currentTimeMillis(),
                    "isUnusual", num(p, "isUnusual"), "answers", answers, "stuScore", score, "rightCount", right);
            st.a("answerRecords").add(rec);
            return obj("questionCount", qs.size(), "rightCount", right, "accuracy", qs.isEmpty() ? 0 : Math.round(right * 1000f / qs.size()) / 1000f,
                    "useTime", useTime, "stuScore", score, "recordId", num(rec, "recordId"));
        };
        s.r("/answerService/app/paper/handInPaperType12", AUTH, handIn);
        s.r("/answerService/app/paper/handInPaperType34", AUTH, handIn);
        s.r("/answerService/app/paper/handInPaperUnusual", AUTH, handIn);
        s.r("/answerService/app/errorRecord/delErrorQuestions", AUTH, q -> {
            JsonArray sent = q.body.has("questionList") ? q.body.getAsJsonArray("questionList") : new JsonArray();
            if (sent.size() == 0) throw new Fail(400, "答题内容不能为空");
            for (JsonElement e : sent) {
                JsonObject key = question(st, num(e.getAsJsonObject(), "questionId"));
                if (key != null && correct(key, e.getAsJsonObject())) st.setFlag("wrong", q.uid(), num(key, "questionId"), false);
            }
            return null;
        });
        s.r("/answerService/app/errorRecord/getList", AUTH, q -> page(st.where("papers", p -> eq(p, "specialtyId", q, "specialtyId")
                && eq(p, "disciplineId", q, "disciplineId") && num(p, "projectType") == q.i("projectType") && !wrongOf(st, q.uid(), p).isEmpty())
                .stream().map(p -> { JsonObject d = detail(p); d.addProperty("questionCount", String.valueOf(wrongOf(st, q.uid(), p).size())); return d; })
                .collect(Collectors.toList()), q));
        s.r("/answerService/app/errorRecord/getErrorPaper", AUTH, q -> {
            JsonObject p = st.need("papers", "paperId", q.i("paperId"), "试卷");
            return paper(st, q.uid(), p, wrongOf(st, q.uid(), p));
        });
        s.r("/answerService/app/record/answeredPaperList", AUTH, q -> {
            List<JsonObject> l = st.where("answerRecords", r -> num(r, "uid") == q.uid() && eq(r, "specialtyId", q, "specialtyId") && num(r, "projectType") == q.i("projectType"));
            Collections.reverse(l);
            return page(l.stream().map(r -> pick(r, "recordId", "paperId", "paperName", "dateline", "isUnusual")).collect(Collectors.toList()), q);
        });
        s.r("/answerService/app/record/getByRecordId", AUTH, q -> {
            JsonObject rec = st.find("answerRecords", "recordId", q.i("recordId"));
            if (rec == null || num(rec, "uid") != q.uid()) throw new Fail(404, "答题记录不存在");
            JsonObject p = st.need("papers", "paperId", num(rec, "paperId"), "试卷");
            JsonObject r = paper(st, q.uid(), p, questions(p));
            JsonObject answers = rec.getAsJsonObject("answers");
            for (JsonElement e : r.getAsJsonArray("questionList")) {
                JsonObject x = e.getAsJsonObject(), a = answers.getAsJsonObject(str(x, "questionId", ""));
                if (a == null) continue;
                x.add("stuAnswer", a.get("stuAnswer"));
                x.add("stuIsRight", a.get("stuIsRight"));
                x.addProperty("isAnswer", !str(a, "stuAnswer", "").isEmpty());
                if (a.has("questionItems")) x.add("questionItems", a.get("questionItems"));
                if (a.has("questionSmalls")) x.add("questionSmalls", a.get("questionSmalls"));
            }
            r.addProperty("recordId", str(rec, "recordId", ""));
            return r;
        });
        s.r("/answerService/app/collect/addCollect", AUTH, q -> {
            if (question(st, q.i("questionId")) == null) throw new Fail(404, "题目不存在");
            st.setFlag("qFav", q.uid(), q.i("questionId"), true);
            return null;
        });
        s.r("/answerService/app/collect/delCollect", AUTH, q -> { st.setFlag("qFav", q.uid(), q.i("questionId"), false); return null; });
        s.r("/answerService/app/collect/getList", AUTH, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.all("papers"))
                for (JsonObject x : questions(p))
                    if (st.flag("qFav", q.uid(), num(x, "questionId")) && eq(x, "questionType", q, "questionType") && num(p, "projectType") == q.i("projectType"))
                        l.add(pick(x, "questionId", "questionType", "stem"));
            return page(l, q);
        });
        s.r("/answerService/app/collect/getQuestion", AUTH, q -> {
            JsonObject x = question(st, q.i("questionId"));
            if (x == null) throw new Fail(404, "题目不存在");
            return paper(st, q.uid(), paperOf(st, q.i("questionId")), List.of(x));
        });
    }

    // ---- helpers ----

    static List<JsonObject> questions(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        if (p.has("questions")) for (JsonElement e : p.getAsJsonArray("questions")) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject question(Store st, int qid) {
        for (JsonObject p : st.all("papers")) for (JsonObject x : questions(p)) if (num(x, "questionId") == qid) return x;
        return null;
    }

    static JsonObject paperOf(Store st, int qid) {
        for (JsonObject p : st.all("papers")) for (JsonObject x : questions(p)) if (num(x, "questionId") == qid) return p;
        return null;
    }

    private static List<JsonObject> wrongOf(Store st, int uid, JsonObject p) {
        return questions(p).stream().filter(x -> st.flag("wrong", uid, num(x, "questionId"))).collect(Collectors.toList());
    }

    private static JsonObject detail(JsonObject p) {
        JsonObject d = pick(p, "paperId", "paperName", "quizTime", "totalScore", "paperType", "typeName", "isUnusual");
        d.addProperty("questionCount", String.valueOf(questions(p).size()));
        return d;
    }

    /** QuestionInfoResp for the given questions of a paper, answers blank, collect flags per user. */
    private static JsonObject paper(Store st, int uid, JsonObject p, List<JsonObject> qs) {
        JsonObject r = pick(p, "paperId", "projectType", "paperName", "paperType", "modelId", "specialtyId", "disciplineId", "quizTime", "totalScore", "amount");
        r.addProperty("questionCount", qs.size());
        r.addProperty("sign", str(p, "sign", "____"));
        r.addProperty("sysTime", System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonObject x : qs) {
            JsonObject c = copy(x);
            c.addProperty("isCollect", st.flag("qFav", uid, num(x, "questionId")) ? 1 : 0);
            c.addProperty("isAnswer", false);
            list.add(c);
        }
        r.add("questionList", list);
        return r;
    }

    private static String norm(String s) {
        List<String> parts = new ArrayList<>();
        for (String t : s.split("[,，\\s]+")) if (!t.isEmpty()) parts.add(t.toUpperCase(Locale.ROOT));
        Collections.sort(parts);
        return String.join(",", parts);
    }

    /** scored against the paper's own key: trueAnswer per question, per fill-in blank, or per small question. */
    static boolean correct(JsonObject key, JsonObject ans) {
        if (key.has("questionSmalls") && key.getAsJsonArray("questionSmalls").size() > 0) {
            Map<Integer, String> got = new HashMap<>();
            if (ans.has("questionSmalls")) for (JsonElement e : ans.getAsJsonArray("questionSmalls")) got.put(num(e.getAsJsonObject(), "smallId"), str(e.getAsJsonObject(), "stuAnswer", ""));
            for (JsonElement e : key.getAsJsonArray("questionSmalls"))
                if (!norm(got.getOrDefault(num(e.getAsJsonObject(), "smallId"), "")).equals(norm(str(e.getAsJsonObject(), "trueAnswer", "")))) return false;
            return true;
        }
        String stu = str(ans, "stuAnswer", "");
        if (num(key, "questionType") == 4 && ans.has("questionItems")) {
            List<String> blanks = new ArrayList<>();
            for (JsonElement e : ans.getAsJsonArray("questionItems")) blanks.add(str(e.getAsJsonObject(), "stuAnswer", "").trim());
            return String.join(",", blanks).equals(str(key, "trueAnswer", "").replaceAll("\\s*,\\s*", ","));
        }
        return !stu.isEmpty() && norm(stu).equals(norm(str(key, "trueAnswer", "")));
    }

    /** counters for a set of papers: answered/right from the user's latest hand-ins, wrong-book size, section progress. */
    private static JsonObject stats(Store st, int uid, List<JsonObject> ps) {
        int answered = 0, right = 0, wrong = 0;
        JsonArray sections = new JsonArray();
        Integer day = null;
        for (JsonObject p : ps) {
            int pa = 0;
            for (JsonObject x : questions(p)) {
                int qid = num(x, "questionId");
                if (st.flag("done", uid, qid)) { answered++; pa++; }
                if (st.flag("ok", uid, qid)) right++;
                if (st.flag("wrong", uid, qid)) wrong++;
            }
            if (num(p, "paperType") == 1 && day == null) day = num(p, "paperId");
            if (num(p, "paperType") == 2)
                sections.add(obj("paperId", num(p, "paperId"), "paperName", str(p, "paperName", ""), "answeredCount", pa, "questionCount", questions(p).size()));
        }
        return obj("answerCount", answered, "accuracy", answered == 0 ? 0 : Math.round(right * 1000f / answered) / 1000f, "errorAnswerCount", wrong,
                "dayPaperId", day, "sectionList", sections,
                "meiri", ps.stream().filter(p -> num(p, "paperType") == 1).count(), "zhangjie", ps.stream().filter(p -> num(p, "paperType") == 2).count(),
                "moni", ps.stream().filter(p -> num(p, "paperType") == 3).count());
    }
}
