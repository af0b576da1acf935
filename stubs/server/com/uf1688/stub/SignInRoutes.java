// Part of the stand-in API server: sign-in, registration, passwords and the staff location.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.uf1688.stub.StubServer.Refusal;

final class SignInRoutes {
    private SignInRoutes() {
    }

    static void register(StubServer s) {
        s.openRoute("POST", "login/login", call -> {
            JsonObject company = s.find("companies", c -> str(c, "company_no").equals(call.get("company_no")));
            JsonObject staff = company == null ? null : s.find("staff", st -> str(st, "company_id").equals(str(company, "id"))
                    && str(st, "staff_no").equals(call.get("staff_no")));
            if (staff == null) throw new Refusal("公司编号或员工编号不存在");
            if (!str(staff, "password").equals(call.get("password"))) throw new Refusal("密码错误");
            return loginInfo(s, staff, s.issueToken(str(staff, "id")));
        });
        s.openRoute("GET", "login/sendVerifyCode", call -> {
            String mobile = call.get("tel");
            if (!call.get("target").equals("register") && s.find("staff", st -> str(st, "mobile").equals(mobile)) == null) {
                throw new Refusal("该手机号未注册");
            }
            s.sendSmsCode(mobile, call.get("target"));
            return "验证码已发送";
        });
        s.openRoute("POST", "login/login_by_mobile", call -> {
            s.checkSmsCode(call.get("mobile"), "login", call.get("sms_code"), true);
            JsonArray companies = new JsonArray();
            for (JsonObject staff : s.findAll("staff", st -> str(st, "mobile").equals(call.get("mobile")))) {
                JsonObject company = s.byId("companies", str(staff, "company_id"));
                JsonObject mine = new JsonObject();
                mine.addProperty("company_id", str(company, "id"));
                mine.addProperty("company_name", str(company, "company_name"));
                mine.addProperty("token", s.issueToken(str(staff, "id")));
                companies.add(mine);
            }
            return companies;
        });
        s.openRoute("GET", "login/get_info_by_token", call -> {
            JsonObject staff = s.staffByToken(call.get("token"));
            if (staff == null) throw new Refusal(401, "登录已失效，请重新登录");
            return loginInfo(s, staff, call.get("token"));
        });
        s.openRoute("GET", "login/checkUnique", call -> {
            checkUnique(s, call.get("company_name"), call.get("company_no"));
            return "可以使用";
        });
        s.openRoute("POST", "login/register", call -> {
            checkUnique(s, call.get("company_name"), call.get("company_no"));
            s.checkSmsCode(call.get("mobile"), "register", call.get("sms_code"), true);
            JsonObject company = new JsonObject();
            company.addProperty("id", s.newId());
            company.addProperty("company_name", call.get("company_name"));
            company.addProperty("company_no", call.get("company_no"));
            company.addProperty("company_type", "free");
            s.table("companies").add(company);
            JsonObject staff = new JsonObject();
            staff.addProperty("id", s.newId());
            staff.addProperty("company_id", str(company, "id"));
            staff.addProperty("staff_no", "001");
            staff.addProperty("real_name", "创始人");
            staff.addProperty("mobile", call.get("mobile"));
            staff.addProperty("password", call.get("password"));
            staff.addProperty("is_admin", 1);
            staff.addProperty("is_creator", 1);
            s.table("staff").add(staff);
            return loginInfo(s, staff, s.issueToken(str(staff, "id")));
        });
        s.openRoute("POST", "login/find_password_check", call -> {
            findStaff(s, call);
            s.checkSmsCode(call.get("mobile"), "find_password", call.get("code"), false);
            return "验证通过";
        });
        s.openRoute("POST", "login/find_password_change", call -> {
            JsonObject staff = findStaff(s, call);
            s.checkSmsCode(call.get("mobile"), "find_password", call.get("code"), true);
            staff.addProperty("password", call.get("password"));
            return "密码已重置";
        });
        s.route("POST", "staff/location", call -> {
            call.staff.addProperty("lng", call.get("lng"));
            call.staff.addProperty("lat", call.get("lat"));
            return null;
        });
        s.route("POST", "staff/change_pwd", call -> {
            if (!str(call.staff, "password").equals(call.get("old_password"))) throw new Refusal("原密码错误");
            call.staff.addProperty("password", call.get("new_password"));
            return "密码修改成功";
        });
    }

    private static void checkUnique(StubServer s, String name, String no) {
        if (s.find("companies", c -> str(c, "company_name").equals(name)) != null) throw new Refusal("公司名称已被注册");
        if (s.find("companies", c -> str(c, "company_no").equals(no)) != null) throw new Refusal("公司编号已被使用");
    }

    private static JsonObject findStaff(StubServer s, StubServer.Call call) {
        JsonObject company = s.find("companies", c -> str(c, "company_no").equals(call.get("company_no")));
        JsonObject staff = company == null ? null : s.find("staff", st -> str(st, "company_id").equals(str(company, "id"))
                && str(st, "staff_no").equals(call.get("staff_no")) && str(st, "mobile").equals(call.get("mobile")));
        if (staff == null) throw new Refusal("公司编号、员工编号与手机号不匹配");
        return staff;
    }

    /** The app's LoginInfo: the token with the staff member and the company. */
    static JsonObject loginInfo(StubServer s, JsonObject staff, String token) {
        JsonObject company = s.byId("companies", str(staff, "company_id"));
        JsonObject info = new JsonObject();
        info.addProperty("token", token);
        JsonObject st = new JsonObject();
        for (String field : new String[] {"id", "real_name", "staff_no", "is_admin", "is_creator"}) {
            st.add(field, staff.get(field));
        }
        info.add("staff", st);
        JsonObject co = new JsonObject();
        for (String field : new String[] {"company_name", "company_no", "company_type"}) {
            co.add(field, company.get(field));
        }
        info.add("company", co);
        return info;
    }
}
