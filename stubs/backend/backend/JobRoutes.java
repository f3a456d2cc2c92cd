// Stand-in for the app's backend server: jobsService (jobs, companies, job fairs, collects, delivery, interviews, resumes).
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;

final class JobRoutes {
    private JobRoutes() {}

    /** resume parts: path word, list field, id field, required field, label. */
    private static final String[][] PARTS = {
            {"certificate", "certificateList", "certificateId", "name", "证书名称"},
            {"edu", "eduList", "reduId", "school", "学校"},
            {"work", "workList", "workId", "corpName", "公司名称"},
            {"project", "projectList", "projectId", "projectName", "项目名称"}};
    private static final String[] COMPANY_ITEM = {"corpId", "isInvalid", "corpName", "corpLogo", "scaleName", "financeName", "labelList"};
    private static final String[] JOB_ITEM = {"jobTitle", "corpName", "financeName", "scaleName", "salary", "cityName", "jobEduName", "h5Url", "workExperName", "isInvalid", "jobId"};

    static void register(BackendServer s) {
        Store st = s.st;
        // ---- reference data ----
        s.r("/jobsService/index/job/city/list", PUB, q -> CourseRoutes.byPinyin(st.all("provinces")));
        s.r("/jobsService/index/jobCate/tree", PUB, q -> st.a("jobCates"));
        s.r("/jobsService/index/job/search/option", PUB, q -> st.o("jobOption"));
        s.r("/jobsService/index/job/corpCate", PUB, q -> st.a("industries"));
        s.r("/jobsService/app/resume/applyStatus/all", PUB, q -> st.a("applyStatus"));
        s.r("/jobsService/app/resume/edu/degree/all", PUB, q -> st.a("degrees"));

        // ---- jobs, companies, fairs ----
        s.r("/jobsService/index/job", OPT, q -> {
            JsonObject city = st.find("provinces", "adcode", q.s("adcode"));
            if (city == null) city = st.find("provinces", "isDefault", 1);
            final JsonObject c = city;
            List<JsonObject> jobs = jobs(st);
            if (c != null && jobs.stream().anyMatch(j -> num(j, "cityId") == num(c, "cityId"))) jobs = jobs.stream().filter(j -> num(j, "cityId") == num(c, "cityId")).collect(Collectors.toList());
            final List<JsonObject> js = jobs;
            return obj("status", q.user != null && !st.where("resumes", r -> num(r, "uid") == q.uid()).isEmpty() ? 2 : 1,
                    "meetList", st.all("meets").stream().map(m -> pick(m, "meetId", "meetTitle", "meetCover", "startTimeFormat")).collect(Collectors.toList()),
                    "corpList", st.all("companies").stream().limit(6).map(x -> pick(x, COMPANY_ITEM)).collect(Collectors.toList()),
                    "fulltime", js.stream().filter(j -> num(j, "jobType") != 2).map(j -> pick(j, JOB_ITEM)).collect(Collectors.toList()),
                    "internship", js.stream().filter(j -> num(j, "jobType") == 2).map(j -> pick(j, JOB_ITEM)).collect(Collectors.toList()),
                    "city", c == null ? null : pick(c, "isDefault", "adcode", "name", "cityId"));
        });
        s.r("/jobsService/index/job/list", OPT, q -> {
            JsonObject p = page(jobs(st).stream().filter(j -> like(j, q, "jobTitle", "jobTitle", "corpName") && eq(j, "cityId", q, "cityId")
                    && eq(j, "jobCateIds", q, "jobCateId") && eq(j, "jobEdu", q, "jobEdu") && eq(j, "salaryType", q, "salaryType")
                    && eq(j, "workExpType", q, "workExpType") && eq(j, "corpId", q, "corpId")).collect(Collectors.toList()), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/jobsService/index/job/corpList", OPT, q -> page(st.where("companies", x -> like(x, q, "corpName", "corpName") && eq(x, "cityIds", q, "cityId")
                && eq(x, "industryId", q, "industryId") && eq(x, "finance", q, "corpFinance") && eq(x, "scale", q, "corpScale"))
                .stream().map(x -> pick(x, COMPANY_ITEM)).collect(Collectors.toList()), q));
        s.r("/jobsService/index/corp/list", OPT, q -> page(st.all("companies").stream().map(x -> pick(x, COMPANY_ITEM)).collect(Collectors.toList()), q));
        s.r("/jobsService/index/corp/info", OPT, q -> {
            JsonObject c = copy(st.need("companies", "corpId", q.i("corpId"), "单位"));
            c.addProperty("isCollect", st.flag("corpFav", q.uid(), q.i("corpId")) ? 1 : 0);
            return c;
        });
        s.r("/jobsService/index/meet/list", OPT, q -> page(st.all("meets"), q));
        s.r("/jobsService/index/meet/info", OPT, q -> st.need("meets", "meetId", q.i("meetId"), "招聘会"));
        s.r("/jobsService/index/job/meet/list", OPT, q -> {
            JsonObject p = page(jobs(st).stream().filter(j -> eq(j, "meetIds", q, "meetId")).collect(Collectors.toList()), q);
            p.remove("pageNum");
            return p;
        });
        s.r("/jobsService/index/job/info", OPT, q -> {
            JsonObject j = job(st, st.need("jobs", "jobId", q.i("jobId"), "岗位"));
            j.addProperty("isCollect", st.flag("jobFav", q.uid(), q.i("jobId")) ? 1 : 0);
            j.addProperty("isDeliver", st.where("delivers", d -> num(d, "uid") == q.uid() && num(d, "jobId") == q.i("jobId")).isEmpty() ? 0 : 1);
            return j;
        });

        // ---- collects ----
        s.r("/jobsService/app/jobCollect/add", AUTH, q -> { st.need("jobs", "jobId", q.i("jobId"), "岗位"); st.setFlag("jobFav", q.uid(), q.i("jobId"), true); return null; });
        s.r("/jobsService/app/jobCollect/delete", AUTH, q -> { st.setFlag("jobFav", q.uid(), q.i("jobId"), false); return null; });
        s.r("/jobsService/app/jobCollect/list", AUTH, q -> page(st.flagged("jobFav", q.uid()).stream().map(id -> st.find("jobs", "jobId", id)).filter(Objects::nonNull)
                .map(j -> pick(job(st, j), JOB_ITEM)).collect(Collectors.toList()), q));
        s.r("/jobsService/app/corpCollect/add", AUTH, q -> { st.need("companies", "corpId", q.i("corpId"), "单位"); st.setFlag("corpFav", q.uid(), q.i("corpId"), true); return null; });
        s.r("/jobsService/app/corpCollect/delete", AUTH, q -> { st.setFlag("corpFav", q.uid(), q.i("corpId"), false); return null; });
        s.r("/jobsService/app/corpCollect/list", AUTH, q -> page(st.flagged("corpFav", q.uid()).stream().map(id -> st.find("companies", "corpId", id)).filter(Objects::nonNull)
                .map(x -> pick(x, COMPANY_ITEM)).collect(Collectors.toList()), q));

        // ---- delivery and interviews ----
        s.r("/jobsService/app/resume/deliver", AUTH, q -> {
            JsonObject j = st.need("jobs", "jobId", q.i("jobId"), "岗位");
            myResume(st, q, q.i("resumeId"));
            if (!st.where("delivers", d -> num(d, "uid") == q.uid() && num(d, "jobId") == q.i("jobId")).isEmpty()) throw new Fail(400, "您已投递过该岗位");
            st.a("delivers").add(obj("uid", q.uid(), "jobId", num(j, "jobId"), "resumeId", q.i("resumeId"), "status", 1, "applyTimeFormat", now("yyyy-MM-dd HH:mm")));
            return null;
        });
        s.r("/jobsService/app/deliver/list", AUTH, q -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject d : st.where("delivers", d -> num(d, "uid") == q.uid() && eq(d, "status", q, "status"))) {
                JsonObject j = st.find("jobs", "jobId", num(d, "jobId"));
                if (j == null) continue;
                JsonObject r = pick(job(st, j), "scale", "jobId", "scaleName", "finance", "financeName", "salary", "jobTitle", "corpName", "cityName", "jobEduName", "workExperName");
                r.add("applyTimeFormat", d.get("applyTimeFormat"));
                r.add("status", d.get("status"));
                l.add(0, r);
            }
            return page(l, q);
        });
        s.r("/jobsService/app/face/list", AUTH, q -> page(st.where("interviews", i -> (num(i, "uid") == 0 || num(i, "uid") == q.uid()) && eq(i, "status", q, "status")), q));
        s.r("/jobsService/app/face/info", AUTH, q -> st.need("interviews", "jobResumeId", q.i("jobResumeId"), "面试"));

        // ---- resumes ----
        s.r("/jobsService/app/resume/list", AUTH, q -> obj("maxResumeNum", st.cfg().has("maxResumeNum") ? st.cfg().get("maxResumeNum").getAsInt() : 3,
                "list", myResumes(st, q.uid())));
        s.r("/jobsService/app/resume/deliver/list", AUTH, q -> myResumes(st, q.uid()));
        s.r("/jobsService/app/resume/info", AUTH, q -> resume(st, myResume(st, q, q.i("resumeId"))));
        s.r("/jobsService/app/resume/getCode", AUTH, q -> { st.sendSms(q.need("phone", "手机号")); return null; });
        s.r("/jobsService/app/resume/add", AUTH, q -> {
            int max = st.cfg().has("maxResumeNum") ? st.cfg().get("maxResumeNum").getAsInt() : 3;
            if (myResumes(st, q.uid()).size() >= max) throw new Fail(400, "简历数量已达上限");
            q.need("realname", "姓名");
            String phone = q.need("phone", "手机号");
            st.checkSms(phone, q.need("code", "验证码"));
            JsonObject r = new JsonObject();
            merge(r, q.body);
            r.remove("code");
            r.addProperty("resumeId", st.nextId());
            r.addProperty("uid", q.uid());
            r.addProperty("auditStatus", 20);
            r.addProperty("isDefault", myResumes(st, q.uid()).isEmpty() ? 1 : 0);
            r.addProperty("isPublic", 1);
            r.addProperty("pubTime", System.currentTimeMillis());
            for (String[] p : PARTS) r.add(p[1], new JsonArray());
            st.a("resumes").add(r);
            return resume(st, r);
        });
        for (String part : new String[]{"baseInfo", "expect", "descriptions"})
            s.r("/jobsService/app/resume/" + part, AUTH, q -> {
                JsonObject r = myResume(st, q, q.body.has("resumeId") ? q.body.get("resumeId").getAsInt() : 0);
                if (part.equals("baseInfo")) q.need("realname", "姓名");
                merge(r, q.body);
                r.remove("code");
                return null;
            });
        s.r("/jobsService/app/resume/avatar", AUTH, q -> {
            // resumeId 0: the picture for a resume that is being created, kept until it is saved
            JsonObject r = q.i("resumeId") == 0 ? null : myResume(st, q, q.i("resumeId"));
            if (q.files.isEmpty()) throw new Fail(400, "请选择图片");
            String url = st.upload(q.files.get(0), "jpg");
            if (r != null) r.addProperty("avatar", url);
            return obj("avatar", url);
        });
        s.r("/jobsService/app/resume/phone", AUTH, q -> {
            JsonObject r = myResume(st, q, q.i("resumeId"));
            String phone = q.need("phone", "手机号");
            st.checkSms(phone, q.need("code", "验证码"));
            r.addProperty("phone", phone);
            return null;
        });
        s.r("/jobsService/app/resume/delete", AUTH, q -> {
            JsonObject r = myResume(st, q, q.i("resumeId"));
            st.remove("resumes", "resumeId", num(r, "resumeId"));
            List<JsonObject> rest = st.where("resumes", x -> num(x, "uid") == q.uid());
            if (num(r, "isDefault") == 1 && !rest.isEmpty()) rest.get(0).addProperty("isDefault", 1);
            return null;
        });
        s.r("/jobsService/app/resume/default", AUTH, q -> {
            JsonObject r = myResume(st, q, q.i("resumeId"));
            for (JsonObject x : st.where("resumes", x -> num(x, "uid") == q.uid())) x.addProperty("isDefault", 0);
            r.addProperty("isDefault", 1);
            return null;
        });
        s.r("/jobsService/app/resume/public", AUTH, q -> { myResume(st, q, q.i("resumeId")).addProperty("isPublic", q.i("status")); return null; });
        s.r("/jobsService/app/resume/refresh", AUTH, q -> {
            JsonObject r = myResume(st, q, q.i("resumeId"));
            long wait = 3600_000L - (System.currentTimeMillis() - r.get("pubTime").getAsLong());
            if (r.has("refreshed") && wait > 0) return obj("nextTime", wait / 1000);
            r.addProperty("pubTime", System.currentTimeMillis());
            r.addProperty("refreshed", true);
            return obj("nextTime", 0);
        });
        s.r("/jobsService/app/resume/auditStatus/submit", AUTH, q -> {
            JsonObject r = myResume(st, q, q.i("resumeId"));
            if (num(r, "auditStatus") != 30) throw new Fail(400, "简历无需重新提交");
            r.addProperty("auditStatus", 10);
            return null;
        });
        for (String[] p : PARTS) {
            s.r("/jobsService/app/resume/" + p[0] + "/add", AUTH, q -> {
                JsonObject r = myResume(st, q, q.body.has("resumeId") ? q.body.get("resumeId").getAsInt() : 0);
                q.need(p[3], p[4]);
                JsonObject item = q.body.deepCopy();
                item.addProperty(p[2], st.nextId());
                names(st, item);
                r.getAsJsonArray(p[1]).add(item);
                return null;
            });
            s.r("/jobsService/app/resume/" + p[0] + "/edit", AUTH, q -> {
                JsonObject item = part(st, q, p, q.body.has(p[2]) ? q.body.get(p[2]).getAsInt() : 0)[1];
                q.need(p[3], p[4]);
                for (Map.Entry<String, JsonElement> e : q.body.entrySet()) if (!e.getKey().equals(p[2]) && !e.getKey().equals("resumeId")) item.add(e.getKey(), e.getValue());
                names(st, item);
                return null;
            });
            s.r("/jobsService/app/resume/" + p[0] + "/delete", AUTH, q -> {
                JsonObject[] found = part(st, q, p, q.i(p[2]));
                found[0].getAsJsonArray(p[1]).remove(found[1]);
                return null;
            });
        }
    }

    // ---- helpers ----

    /** jobs joined with their company's fields. */
    private static List<JsonObject> jobs(Store st) { return st.all("jobs").stream().map(j -> job(st, j)).collect(Collectors.toList()); }

    private static JsonObject job(Store st, JsonObject j) {
        JsonObject r = copy(j);
        JsonObject c = st.find("companies", "corpId", num(j, "corpId"));
        if (c != null) {
            for (String f : new String[]{"corpName", "corpLogo", "scale", "scaleName", "finance", "financeName"}) if (c.has(f)) r.add(f, c.get(f));
            if (c.has("address")) r.add("corpAddress", c.get("address"));
        }
        return r;
    }

    private static List<JsonObject> myResumes(Store st, int uid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : st.where("resumes", r -> num(r, "uid") == uid)) {
            JsonObject x = resume(st, r);
            l.add(pick(x, "resumeId", "jobCateName", "auditStatusName", "workCityName", "auditStatus", "salary"));
        }
        return l;
    }

    private static JsonObject myResume(Store st, Req q, int id) {
        JsonObject r = st.find("resumes", "resumeId", id);
        if (r == null || num(r, "uid") != q.uid()) throw new Fail(404, "简历不存在");
        return r;
    }

    private static JsonObject[] part(Store st, Req q, String[] p, int id) {
        for (JsonObject r : st.where("resumes", r -> num(r, "uid") == q.uid()))
            for (JsonElement e : r.getAsJsonArray(p[1])) if (num(e.getAsJsonObject(), p[2]) == id) return new JsonObject[]{r, e.getAsJsonObject()};
        throw new Fail(404, "记录不存在");
    }

    private static void merge(JsonObject r, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet())
            if (!e.getKey().equals("resumeId") && !e.getKey().equals("uid") && !e.getKey().endsWith("List") || e.getKey().equals("industryCateIdList"))
                r.add(e.getKey(), e.getValue());
    }

    private static String name(Store st, String coll, String idField, int id, String field) {
        if (id == 0) return null;
        JsonObject o = st.find(coll, idField, id);
        return o == null ? null : str(o, field, null);
    }

    private static JsonObject jobCate(JsonArray tree, int id) {
        for (JsonElement e : tree) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "jobCateId") == id) return o;
            if (o.has("sub")) { JsonObject f = jobCate(o.getAsJsonArray("sub"), id); if (f != null) return f; }
        }
        return null;
    }

    /** fills display names of coded fields in resume parts. */
    private static void names(Store st, JsonObject item) {
        if (item.has("degree")) item.addProperty("degreeName", name(st, "degrees", "code", num(item, "degree"), "name"));
        if (item.has("industryCateId")) item.addProperty("industryCateName", name(st, "industries", "industryCateId", num(item, "industryCateId"), "name"));
        JsonObject jc = jobCate(st.a("jobCates"), num(item, "jobCateId"));
        if (jc != null) item.addProperty("jobCateName", str(jc, "name", ""));
    }

    /** ResumeDetail as read: names, salary text, age, fill rate and audit text derived from the stored codes. */
    private static JsonObject resume(Store st, JsonObject src) {
        JsonObject r = copy(src);
        JsonObject jc = jobCate(st.a("jobCates"), num(r, "jobCateIdThree"));
        if (jc != null) r.addProperty("jobCateName", str(jc, "name", ""));
        JsonObject city = st.find("provinces", "cityId", num(r, "workCityId"));
        if (city != null) r.addProperty("workCityName", str(city, "name", ""));
        r.addProperty("applyStatusName", name(st, "applyStatus", "code", num(r, "applyStatus"), "name"));
        r.addProperty("maxEduName", name(st, "degrees", "code", num(r, "maxEdu"), "name"));
        JsonArray ind = new JsonArray();
        List<String> indNames = new ArrayList<>();
        if (r.has("industryCateIdList") && r.get("industryCateIdList").isJsonArray())
            for (JsonElement e : r.getAsJsonArray("industryCateIdList")) {
                String n = name(st, "industries", "industryCateId", e.getAsInt(), "name");
                if (n != null) { ind.add(n); indNames.add(n); }
            }
        r.add("industryCateNameList", ind);
        r.addProperty("industryCateNames", String.join(",", indNames));
        int min = num(r, "salaryMin"), max = num(r, "salaryMax");
        r.addProperty("salary", min == 0 && max == 0 ? "面议" : min + "-" + max + "K");  // the app sends thousands
        String bd = str(r, "birthday", "");
        if (bd.length() >= 4 && bd.substring(0, 4).matches("\\d{4}")) r.addProperty("age", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(bd.substring(0, 4)));
        String wd = str(r, "workDate", "");
        if (wd.length() >= 4 && wd.substring(0, 4).matches("\\d{4}")) r.addProperty("expYear", Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(wd.substring(0, 4)));
        int audit = num(r, "auditStatus");
        r.addProperty("auditStatusName", audit == 10 ? "审核中" : audit == 20 ? "审核通过" : audit == 30 ? "审核未通过" : "");
        int filled = 0;
        for (String f : new String[]{"avatar", "realname", "phone", "email", "birthday", "workDate", "jobCateIdThree", "workCityId", "descriptions"})
            if (r.has(f) && !str(r, f, "").isEmpty() && !str(r, f, "").equals("0")) filled++;
        for (String[] p : PARTS) if (r.has(p[1]) && r.getAsJsonArray(p[1]).size() > 0) filled++;
        r.addProperty("fillRate", filled * 100 / 13);
        return r;
    }
}
