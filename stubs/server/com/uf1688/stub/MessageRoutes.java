// Part of the stand-in API server: activity messages and work notifications with their read state.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageRoutes {
    private MessageRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "message", call -> StubServer.page(newestFirst(s.table("activities"), "send_time"), call));
        s.route("GET", "work_notify/groups", call -> s.table("notify_groups"));
        s.route("GET", "work_notify", call -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject notice : newestFirst(s.findAll("notifications", n -> str(n, "company_id").equals(call.companyId())), "create_time")) {
                boolean read = readBy(notice, call.staffId());
                if (call.get("read").equals("read") && !read || call.get("read").equals("unread") && read) continue;
                if (!call.get("group").isEmpty() && !call.get("group").equals(str(notice, "group"))) continue;
                JsonObject row = new JsonObject();
                for (String field : new String[] {"id", "title", "content", "create_time", "params"}) {
                    row.add(field, notice.get(field));
                }
                row.addProperty("is_read", read ? 1 : 0);
                row.addProperty("need_jump", notice.has("jump_to") ? 1 : 0);
                row.addProperty("jump_to", str(notice, "jump_to"));
                rows.add(row);
            }
            return StubServer.page(rows, call);
        });
        s.route("POST", "work_notify/read", call -> {
            JsonObject notice = s.byId("notifications", call.get("notify_id"));
            if (notice == null || !str(notice, "company_id").equals(call.companyId())) throw new StubServer.Refusal("通知不存在");
            if (!readBy(notice, call.staffId())) notice.getAsJsonArray("read_by").add(call.staffId());
            return null;
        });
    }

    static boolean readBy(JsonObject notice, String staffId) {
        for (JsonElement reader : notice.getAsJsonArray("read_by")) {
            if (reader.getAsString().equals(staffId)) return true;
        }
        return false;
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeField) {
        List<JsonObject> sorted = new ArrayList<>(rows);
        sorted.sort(Comparator.comparingLong((JsonObject row) -> row.get(timeField).getAsLong()).reversed());
        return sorted;
    }
}
