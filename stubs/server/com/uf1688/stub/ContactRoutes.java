// Part of the stand-in API server: the company's staff as the contacts list.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class ContactRoutes {
    private ContactRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "friend_list", call -> {
            JsonObject page = new JsonObject();
            String companyNo = str(s.byId("companies", call.companyId()), "company_no");
            page.addProperty("organize_url", "https://www.example.com/app/organize?company=" + companyNo);
            JsonArray rows = new JsonArray();
            for (JsonObject staff : s.findAll("staff", st -> str(st, "company_id").equals(call.companyId()))) {
                rows.add(contact(staff));
            }
            page.add("row", rows);
            return page;
        });
    }

    /** A staff member as the app's ContactBean. */
    static JsonObject contact(JsonObject staff) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", str(staff, "id"));
        contact.addProperty("real_name", str(staff, "real_name"));
        contact.addProperty("mobile", str(staff, "mobile"));
        contact.addProperty("his_customer_url", "https://www.example.com/app/customers?staff=" + str(staff, "id"));
        contact.addProperty("his_worksheet_url", "https://www.example.com/app/orders?staff=" + str(staff, "id"));
        return contact;
    }
}
