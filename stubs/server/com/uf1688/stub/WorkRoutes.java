// Part of the stand-in API server: the workbench, its banners and the invitation link.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class WorkRoutes {
    private WorkRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "workbench/banner", call -> s.table("banners"));
        s.route("GET", "workbench/app/v2", call -> {
            JsonObject company = s.byId("companies", call.companyId());
            JsonObject work = new JsonObject();
            boolean free = str(company, "company_type").equals("free");
            work.addProperty("show_upgrade", free ? 1 : 0);
            work.addProperty("upgrade_url", upgradeUrl(company));
            JsonArray modules = new JsonArray();
            for (JsonObject module : s.table("modules")) {
                if (module.has("setting")) work.add("setting", module);
                else modules.add(module);
            }
            work.add("modules", modules);
            return work;
        });
        s.route("GET", "company/charge_info", call -> chargeInfo(s, call));
        s.route("GET", "company/slogan_num", call -> {
            int company = 0;
            for (JsonObject staff : s.findAll("staff", st -> str(st, "company_id").equals(call.companyId()))) {
                company += staff.has("slogan_num") ? staff.get("slogan_num").getAsInt() : 0;
            }
            JsonObject slogans = new JsonObject();
            slogans.addProperty("company_slogan_num", company);
            slogans.addProperty("my_slogan_num", call.staff.has("slogan_num") ? call.staff.get("slogan_num").getAsInt() : 0);
            return slogans;
        });
        s.route("GET", "workbench/app", call -> {
            JsonObject work = new JsonObject();
            JsonArray modules = new JsonArray();
            for (JsonObject module : s.table("modules")) {
                if (!module.has("setting")) modules.add(module);
            }
            work.add("modules", modules);
            JsonArray mine = new JsonArray();
            for (JsonObject entry : s.table("mine")) mine.add(entry);
            work.add("mine", mine);
            return work;
        });
        s.route("GET", "staff/shareRegisterUrl", call -> {
            JsonObject link = new JsonObject();
            String companyNo = str(s.byId("companies", call.companyId()), "company_no");
            link.addProperty("url", "https://www.example.com/register?inviter=" + companyNo);
            link.addProperty("img", "/images/poster-" + companyNo + ".png");
            return link;
        });
    }

    /** The plan of the signed-in staff member's company, as the Me tab shows it. */
    static JsonObject chargeInfo(StubServer s, StubServer.Call call) {
        JsonObject company = s.byId("companies", call.companyId());
        boolean free = str(company, "company_type").equals("free");
        JsonObject info = new JsonObject();
        info.addProperty("id", str(company, "id"));
        info.addProperty("company_name", str(company, "company_name"));
        info.addProperty("company_no", str(company, "company_no"));
        info.addProperty("company_type", str(company, "company_type"));
        info.addProperty("staff_name", str(call.staff, "real_name"));
        info.addProperty("staff_no", str(call.staff, "staff_no"));
        int max = company.has("max_staff_num") ? company.get("max_staff_num").getAsInt() : 5;
        info.addProperty("max_staff_num", max);
        JsonObject charge = new JsonObject();
        charge.addProperty("current_type", free ? "免费版" : "工单版");
        charge.addProperty("expire_time", free ? "长期有效" : str(company, "expire_date"));
        charge.addProperty("staff_nums", s.findAll("staff", st -> str(st, "company_id").equals(str(company, "id"))).size() + "/" + max);
        charge.addProperty("url", upgradeUrl(company));
        info.add("charge_info", charge);
        return info;
    }

    /** Where the company's plan is bought; the payment itself is not part of this server. */
    static String upgradeUrl(JsonObject company) {
        return "https://www.example.com/upgrade?company=" + str(company, "company_no");
    }
}
