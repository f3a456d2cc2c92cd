// Stand-in for the app's backend server: userService (login, profile, orders, vouchers) and newsService messages/feedback/version.
package backend;

import static backend.BackendServer.*;
import static backend.Store.*;

import com.google.gson.*;
import java.util.*;

/**
 * Registers the account, profile, order, voucher, message and feedback handlers, each reading and
 * changing the shared Store. No payment is ever settled, so an order leaves the unpaid state only
 * by cancel, timeout, free enrolment or comment.
 */
final class AccountRoutes {
    private AccountRoutes() {}

    /**
     * The face-check vendor's verify call (served at /faceid/v3/sdk/verify, without the envelope): a
     * biz_token that getBizToken gave out and the liveness data that the app uploads (meglive_data)
     * pass; anything else answers the vendor's error.
     */
    static JsonObject faceVerify(Store st, Req q) {
        // Any non-empty first uploaded file passes as liveness data and its content is never
        // examined, whereas a real face verification judges that data before it answers SUCCESS.
        synchronized (st) {
            String biz = q.s("biz_token");
            boolean known = !biz.isEmpty() && st.find("users", "bizToken", biz) != null;
            if (!known || q.files.isEmpty() || q.files.get(0).length == 0)
                return obj("request_id", UUID.randomUUID().toString(), "error_message", known ? "MISSING_ARGUMENTS: meglive_data" : "BIZ_TOKEN_DENIED");
            return obj("request_id", UUID.randomUUID().toString(), "biz_token", biz, "time_used", 1,
                    "result_code", 1000, "result_message", "SUCCESS");
        }
    }

    static void register(BackendServer s) {
        Store st = s.st;
        // ---- codes and login ----
        s.r("/userService/verification/getCaptcha", PUB, q -> {
            String[] c = st.newCaptcha();
            // Every captcha gets the same placeholder image, so the answer kept under the key is
            // not shown in it, unlike a real captcha.
            return obj("key", c[0], "image", "data:image/png;base64," + Base64.getEncoder().encodeToString(Store.PNG));
        });
        s.r("/userService/verification/getCodeByCaptcha", PUB, q -> {
            String phone = q.need("phone", "手机号"), key = q.s("key"), ans = q.need("picCode", "图片验证码");
            String want = st.captchas.get(key);
            if (want == null || !want.equalsIgnoreCase(ans)) throw new Fail(400, "图片验证码错误");
            st.captchas.remove(key);
            st.sendSms(phone);
            return null;
        });
        s.r("/userService/verification/getCode", PUB, q -> { st.sendSms(q.need("phone", "手机号")); return null; });
        s.r("/userService/verification/getCodeThird", PUB, q -> { st.sendSms(q.need("phone", "手机号")); return null; });
        s.r("/userService/editGetCode", AUTH, q -> {
            String phone = q.need("phone", "手机号");
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != q.user) throw new Fail(400, "该手机号已被绑定");
            st.sendSms(phone);
            return null;
        });
        s.r("/userService/verification/login", PUB, q -> {
            String phone = q.need("phone", "手机号");
            st.checkSms(phone, q.need("code", "验证码"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            if (!q.s("clientId").isEmpty()) u.addProperty("clientId", q.s("clientId"));
            return st.login(u);
        });
        s.r("/userService/verification/oneClickLogin", PUB, q -> {
            String token = q.need("token", "token");
            // A real one-click login trades the carrier token for the phone number. Here a token
            // that is itself 1 plus ten digits is taken as the phone. Any other token falls back
            // to the configured oneClickPhone, then to the first stored user's phone, then to a
            // fixed number.
            String phone = token.matches("1\\d{10}") ? token : str(st.cfg(), "oneClickPhone", st.all("users").isEmpty() ? "13800000000" : str(st.all("users").get(0), "phone", ""));
            JsonObject u = st.userByPhone(phone);
            return st.login(u == null ? st.newUser(phone) : u);
        });
        s.r("/userService/verification/thirdLogin", PUB, q -> {
            String openid = openid(st, q.need("thirdCode", "授权码"));
            JsonObject u = st.find("users", "openid", openid);
            if (u != null) return st.login(u);
            return obj("is_register", "0", "openid", openid);
        });
        s.r("/userService/verification/thirdRegister", PUB, q -> {
            String phone = q.need("phone", "手机号"), openid = q.need("openid", "openid");
            st.checkSms(phone, q.need("code", "验证码"));
            JsonObject u = st.userByPhone(phone);
            if (u == null) u = st.newUser(phone);
            u.addProperty("openid", openid);
            return st.login(u);
        });
        s.r("/userService/changeCid", AUTH, q -> { q.user.addProperty("clientId", q.s("clientId")); return st.hyUser(q.user, q.token); });
        s.r("/userService/logout", AUTH, q -> { st.sessions.remove(q.token); return null; });

        // ---- profile ----
        s.r("/userService/myInfo", AUTH, q -> {
            JsonObject u = q.user;
            return obj("uid", num(u, "uid"), "gender", num(u, "gender"), "phone", str(u, "phone", ""), "nickname", str(u, "nickname", ""),
                    "avatar", str(u, "avatar", ""), "isWeinxin", str(u, "openid", "").isEmpty() ? 0 : 1, "isEmployee", num(u, "isEmployee"),
                    "isCardnumber", str(u, "cardnumber", "").isEmpty() ? 0 : 1);
        });
        s.r("/userService/myIndex", AUTH, q -> {
            JsonObject u = q.user;
            return obj("gender", num(u, "gender"), "nickname", str(u, "nickname", ""), "avatar", str(u, "avatar", ""),
                    "helpUrl", str(st.cfg(), "helpUrl", st.root + "/h5/help"), "isPay", num(u, "isPay"), "isEmployee", num(u, "isEmployee"),
                    "isCardnumber", str(u, "cardnumber", "").isEmpty() ? 0 : 1);
        });
        s.r("/userService/editPhone", AUTH, q -> {
            String phone = q.need("phone", "手机号");
            st.checkSms(phone, q.need("code", "验证码"));
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != q.user) throw new Fail(400, "该手机号已被绑定");
            q.user.addProperty("phone", phone);
            return st.hyUser(q.user, q.token);
        });
        s.r("/userService/editCardnumber", AUTH, q -> {
            String card = q.need("cardnumber", "身份证号"), name = q.need("name", "姓名");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail(400, "身份证号格式错误");
            q.user.addProperty("cardnumber", card);
            q.user.addProperty("realname", name);
            return null;
        });
        s.r("/userService/editAvatar", AUTH, q -> {
            if (q.files.isEmpty()) throw new Fail(400, "请选择图片");
            String url = st.upload(q.files.get(0), "jpg");
            q.user.addProperty("avatar", url);
            return obj("avatar", url);
        });
        s.r("/userService/editNickname", AUTH, q -> {
            String n = q.need("nickname", "昵称");
            if (n.length() > 16) throw new Fail(400, "昵称过长");
            q.user.addProperty("nickname", n);
            return st.hyUser(q.user, q.token);
        });
        s.r("/userService/editGender", AUTH, q -> { q.user.addProperty("gender", q.i("gender")); return null; });
        s.r("/userService/linkWeixin", AUTH, q -> {
            String openid = openid(st, q.need("thirdCode", "授权码"));
            JsonObject other = st.find("users", "openid", openid);
            if (other != null && other != q.user) throw new Fail(400, "该微信已绑定其他账号");
            q.user.addProperty("openid", openid);
            return null;
        });
        s.r("/userService/unlinkWeixin", AUTH, q -> { q.user.remove("openid"); return null; });
        s.r("/userService/getBizToken", AUTH, q -> {
            String biz = UUID.randomUUID().toString();
            q.user.addProperty("bizToken", biz);
            return obj("bizToken", biz, "error", "",
                "isVerify", num(q.user, "faceVerified") == 1 ? 0 : 1, "requestId", UUID.randomUUID().toString(), "timeUsed", "1");
        });
        // ret: the face-check verify answer (faceVerify below) that the app hands on as it came.
        s.r("/userService/verify", AUTH, q -> {
            JsonElement answer = JsonParser.parseString(q.need("ret", "认证结果"));
            JsonObject ret = answer.isJsonObject() ? answer.getAsJsonObject() : new JsonObject();
            if (num(ret, "result_code") != 1000 || !str(ret, "biz_token", "").equals(str(q.user, "bizToken", "")))
                throw new Fail(400, "人脸验证未通过");
            q.user.addProperty("faceVerified", 1);
            return null;
        });

        // ---- course orders ----
        s.r("/userService/app/courseOrder/list", AUTH, q -> {
            List<JsonObject> l = st.where("orders", o -> num(o, "uid") == q.uid());
            Collections.reverse(l);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : l) out.add(order(o));
            return page(out, q);
        });
        s.r("/userService/app/courseOrder/info", AUTH, q -> order(myOrder(st, q)));
        s.r("/userService/app/courseOrder/cancel", AUTH, q -> {
            JsonObject o = myOrder(st, q);
            if (num(o, "payStatus") != 0) throw new Fail(400, "订单状态不可取消");
            o.addProperty("payStatus", 10);
            return null;
        });
        s.r("/userService/app/courseOrder/pay/again", AUTH, q -> {
            JsonObject o = myOrder(st, q);
            if (num(o, "payStatus") != 0) throw new Fail(400, "订单已关闭或已支付");
            o.addProperty("payType", q.s("payType"));
            return payResult(q.i("payType"), str(o, "outTradeNo", ""), 1, str(o, "cashAmount", "0"));
        });
        s.r("/userService/app/courseOrder/pay/free", AUTH, q -> {
            JsonObject c = st.need("courses", "courseId", q.i("courseId"), "课程");
            if (dbl(c, "price") > 0) throw new Fail(400, "该课程为付费课程");
            st.setFlag("enrol", q.uid(), q.i("courseId"), true);
            JsonObject o = newOrder(st, q, c, 0);
            o.addProperty("payStatus", 11);
            o.addProperty("payTypeName", "免费报名");
            o.addProperty("payTimeFormat", now("yyyy-MM-dd HH:mm:ss"));
            return null;
        });
        s.r("/userService/app/courseOrder/pay/online", AUTH, q -> {
            JsonObject c = st.need("courses", "courseId", q.i("courseId"), "课程");
            if (st.flag("enrol", q.uid(), q.i("courseId"))) throw new Fail(400, "您已购买该课程");
            if (q.i("payType") == 0) throw new Fail(400, "请选择支付方式");
            JsonObject o = newOrder(st, q, c, q.i("payType"));
            return payResult(q.i("payType"), str(o, "outTradeNo", ""), 0, str(o, "cashAmount", "0"));
        });
        s.r("/userService/app/courseOrder/comment", AUTH, q -> {
            JsonObject o = myOrder(st, q);
            String content = q.need("content", "评价内容");
            if (num(o, "isComment") == 1) throw new Fail(400, "已评价");
            o.addProperty("isComment", 1);
            o.addProperty("payStatus", 1);
            st.a("courseComments").add(obj("courseId", num(o, "courseId"), "uid", q.uid(), "nickname", str(q.user, "nickname", ""),
                    "avatar", str(q.user, "avatar", ""), "datelineFormat", now("yyyy-MM-dd"), "content", content, "score", q.i("score")));
            return null;
        });
        s.r("/userService/verification/comment/list", PUB, q -> {
            List<JsonObject> l = st.where("courseComments", o -> eq(o, "courseId", q, "courseId"));
            Collections.reverse(l);
            JsonObject p = page(l, q);
            p.remove("pageNum");
            return p;
        });

        // ---- vouchers (tuition) ----
        s.r("/userService/voucher/my", AUTH, q -> {
            JsonObject p = st.find("payments", "uid", q.uid());
            return p == null ? obj("head", obj("qianJiao", "0", "shiJiao", "0", "yingJiao", "0", "youHui", "0", "times", "0"), "body", new JsonArray()) : p;
        });
        s.r("/userService/voucher/objectionDo", AUTH, q -> {
            JsonObject rec = voucherRecord(st, q.uid(), q.need("voucherId", "凭证"));
            if (rec == null) throw new Fail(404, "缴费记录不存在");
            rec.addProperty("studentstatus", q.i("type"));
            return null;
        });
        s.r("/userService/voucher/pay", AUTH, q -> {
            q.need("money", "金额");
            return payResult(q.i("payType"), "V" + System.currentTimeMillis(), 0, q.s("money"));
        });

        // ---- messages ----
        s.r("/newsService/getMsgNum", AUTH, q -> myMsgs(st, q.uid(), 0).stream().filter(m -> !st.flag("read", q.uid(), num(m, "msgId"))).count());
        s.r("/newsService/getMsg", AUTH, q -> {
            JsonArray types = new JsonArray();
            int type = q.i("type");
            for (JsonObject t : st.all("messageTypes")) {
                int tt = num(t, "type");
                long unread = myMsgs(st, q.uid(), tt).stream().filter(m -> !st.flag("read", q.uid(), num(m, "msgId"))).count();
                types.add(obj("type", tt, "name", str(t, "name", ""), "num", unread, "isSelected", tt == type));
            }
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : myMsgs(st, q.uid(), type)) {
                JsonObject d = pick(m, "msgId", "type", "subject", "content", "dateline");
                boolean read = st.flag("read", q.uid(), num(m, "msgId"));
                d.addProperty("isReaded", read);
                if (read) d.addProperty("viewId", num(m, "msgId"));
                l.add(d);
            }
            JsonObject p = page(l, q);
            p.add("types", types);
            return p;
        });
        s.r("/newsService/getMsgInfo", AUTH, q -> {
            JsonObject m = st.need("messages", "msgId", q.i("msgId"), "消息");
            st.setFlag("read", q.uid(), q.i("msgId"), true);
            return pick(m, "msgId", "jumpType", "jumpUrl", "subject", "content", "dateline");
        });
        s.r("/newsService/setMsgAllRead", AUTH, q -> {
            for (JsonObject m : myMsgs(st, q.uid(), 0)) st.setFlag("read", q.uid(), num(m, "msgId"), true);
            return 0;
        });

        // ---- misc ----
        s.r("/newsService/version", OPT, q -> st.o("version"));
        s.r("/newsService/aboutVersion", OPT, q -> st.o("version"));
        s.r("/newsService/getFeedbackType", PUB, q -> st.a("feedbackTypes"));
        s.r("/newsService/addFeedback", AUTH, q -> {
            String content = q.need("content", "反馈内容");
            if (q.i("type") == 0) throw new Fail(400, "请选择反馈类型");
            JsonArray pics = new JsonArray();
            for (byte[] f : q.files) pics.add(st.upload(f, "jpg"));
            st.a("feedback").add(obj("uid", q.uid(), "type", q.i("type"), "content", content, "phone", q.s("phone"),
                    "phoneModel", q.s("phoneModel"), "pics", pics, "dateline", System.currentTimeMillis()));
            System.out.println("Feedback from uid " + q.uid() + ": " + content + " (" + pics.size() + " images)");
            return null;
        });
    }

    static String openid(Store st, String code) {
        JsonObject map = st.o("wechatCodes");
        return map.has(code) ? map.get(code).getAsString() : "openid-" + code;
    }

    private static List<JsonObject> myMsgs(Store st, int uid, int type) {
        List<JsonObject> l = st.where("messages", m -> (num(m, "uid") == 0 || num(m, "uid") == uid) && (type == 0 || num(m, "type") == type));
        l.sort((x, y) -> Long.compare(y.get("dateline").getAsLong(), x.get("dateline").getAsLong()));
        return l;
    }

    private static JsonObject myOrder(Store st, Req q) {
        JsonObject o = st.find("orders", "outTradeNo", q.need("outTradeNo", "订单号"));
        if (o == null || num(o, "uid") != q.uid()) throw new Fail(404, "订单不存在");
        return o;
    }

    private static JsonObject newOrder(Store st, Req q, JsonObject c, int payType) {
        double price = dbl(c, "price");
        JsonObject o = obj("outTradeNo", "T" + System.currentTimeMillis() + st.nextId(), "thirdNo", "", "uid", q.uid(),
                "phone", str(q.user, "phone", ""), "nickname", str(q.user, "nickname", ""), "courseId", num(c, "courseId"),
                "courseName", str(c, "courseName", ""), "courseCover", str(c, "courseCover", ""), "courseIntro", str(c, "intro", ""),
                "coursePeriodNums", num(c, "periodNums"), "totalAmount", String.format("%.2f", price), "cashAmount", price,
                "payType", String.valueOf(payType), "payTypeName", payType == 1 ? "支付宝" : payType == 2 ? "微信" : "", "appType", "2",
                "remark", "", "isComment", 0, "addTimeFormat", now("yyyy-MM-dd HH:mm:ss"), "payTimeFormat", "", "payStatus", 0,
                "addTime", System.currentTimeMillis(), "courseVideoType", num(c, "type"));
        st.a("orders").add(o);
        return o;
    }

    /** order as read: unpaid orders carry the seconds left before they close (15 min). */
    private static JsonObject order(JsonObject o) {
        JsonObject r = copy(o);
        if (num(o, "payStatus") == 0) {
            long left = 900 - (System.currentTimeMillis() - o.get("addTime").getAsLong()) / 1000;
            if (left <= 0) { o.addProperty("payStatus", 10); r.addProperty("payStatus", 10); left = 0; }
            r.addProperty("timeout", left);
        }
        return r;
    }

    /** prepay for the pay SDK stand-ins: channel 1 Alipay order string, 2 WeChat JSON. Payment never completes here. */
    static JsonObject payResult(int payType, String tradeNo, int again, String money) {
        // Neither channel is really signed. The WeChat fields carry the fixed sign "standin" and
        // the Alipay string has no sign field, so the real Alipay or WeChat services would refuse
        // these orders.
        String param = payType == 2
                ? GSON.toJson(obj("appid", "wx-standin", "partnerid", "1000000", "prepayid", "wx" + tradeNo, "packageValue", "Sign=WXPay",
                "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin"))
                : "app_id=standin&out_trade_no=" + tradeNo + "&total_amount=" + money;
        return obj("prepayChannel", payType == 2 ? 2 : 1, "prepayParam", param, "isPayAgain", again, "outTradeNo", tradeNo);
    }

    private static JsonObject voucherRecord(Store st, int uid, String voucherId) {
        JsonObject p = st.find("payments", "uid", uid);
        if (p == null) return null;
        for (JsonElement b : p.getAsJsonArray("body"))
            for (JsonElement v : b.getAsJsonObject().getAsJsonArray("voucher"))
                for (JsonElement c : v.getAsJsonObject().getAsJsonArray("children"))
                    if (str(c.getAsJsonObject(), "voucherId", "").equals(voucherId)) return c.getAsJsonObject();
        return null;
    }
}
