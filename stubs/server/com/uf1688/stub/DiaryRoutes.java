// Part of the stand-in API server: work diaries (one log per staff member and day), to-dos,
// reports to colleagues and the month view.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.uf1688.stub.StubServer.Call;
import com.uf1688.stub.StubServer.Refusal;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

final class DiaryRoutes {
    private DiaryRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "daily/log", call -> {
            String staffId = staffId(call);
            JsonObject log = log(s, staffId, call.get("day"));
            JsonObject diary = new JsonObject();
            diary.addProperty("log", log == null ? "" : str(log, "content"));
            diary.addProperty("reception_num", log == null ? 0 : log.get("num").getAsInt());
            JsonArray counts = new JsonArray();
            for (JsonObject count : s.findAll("client_counts", c -> str(c, "staff_id").equals(staffId) && str(c, "day").equals(call.get("day")))) {
                JsonObject item = new JsonObject();
                item.add("key", count.get("key"));
                item.add("value", count.get("value"));
                counts.add(item);
            }
            diary.add("counts", counts);
            JsonArray reportTo = new JsonArray();
            if (log != null) {
                for (JsonElement id : log.getAsJsonArray("report_to")) {
                    reportTo.add(ContactRoutes.contact(s.byId("staff", id.getAsString())));
                }
            }
            diary.add("report_to", reportTo);
            return diary;
        });
        s.route("POST", "daily/log", call -> {
            JsonObject log = todaysLog(s, call);
            log.addProperty("content", call.get("content"));
            log.addProperty("num", call.getInt("num", 0));
            JsonArray reportTo = new JsonArray();
            for (String id : call.get("report_to").split("#")) {
                JsonObject colleague = id.isEmpty() ? null : s.byId("staff", id);
                if (colleague != null && str(colleague, "company_id").equals(call.companyId())) reportTo.add(id);
            }
            log.add("report_to", reportTo);
            return "日志已发布";
        });
        s.route("POST", "daily/reception", call -> {
            todaysLog(s, call).addProperty("num", call.getInt("num", 0));
            return null;
        });
        s.route("GET", "daily/plan", call -> {
            JsonObject todo = new JsonObject();
            todo.add("pending", plans(s, staffId(call), call.get("day"), 1));
            todo.add("done", plans(s, staffId(call), call.get("day"), 2));
            return todo;
        });
        s.route("POST", "daily/plan", call -> {
            JsonObject plan = new JsonObject();
            plan.addProperty("id", "p" + s.newId());
            plan.addProperty("staff_id", call.staffId());
            plan.addProperty("day", LocalDate.now().toString());
            plan.addProperty("content", call.get("content"));
            plan.addProperty("state", 1);
            plan.addProperty("create_time", System.currentTimeMillis() / 1000);
            s.table("plans").add(plan);
            return "已添加";
        });
        s.route("POST", "daily/plan/{id}", call -> {
            ownPlan(s, call, call.path.substring("daily/plan/".length())).addProperty("content", call.get("content"));
            return "已修改";
        });
        s.route("POST", "daily/complete_plan", call -> {
            JsonObject plan = ownPlan(s, call, call.get("plan_id"));
            plan.addProperty("state", 2);
            plan.addProperty("action_time", System.currentTimeMillis() / 1000);
            return "已完成";
        });
        s.route("GET", "daily/report_log", call -> {
            List<JsonObject> reports = new ArrayList<>();
            for (JsonObject log : s.findAll("logs", l -> l.getAsJsonArray("report_to").contains(new com.google.gson.JsonPrimitive(call.staffId())))) {
                JsonObject report = new JsonObject();
                report.add("staff_id", log.get("staff_id"));
                report.addProperty("staff_name", str(s.byId("staff", str(log, "staff_id")), "real_name"));
                report.add("content", log.get("content"));
                report.add("day", log.get("day"));
                reports.add(report);
            }
            reports.sort((a, b) -> str(b, "day").compareTo(str(a, "day")));
            return StubServer.page(reports, call);
        });
        s.route("GET", "daily/month_view", call -> monthView(s, staffId(call), call.getInt("year", 0), call.getInt("month", 0)));
    }

    private static String staffId(Call call) {
        return call.get("staff_id").isEmpty() ? call.staffId() : call.get("staff_id");
    }

    private static JsonObject log(StubServer s, String staffId, String day) {
        return s.find("logs", l -> str(l, "staff_id").equals(staffId) && str(l, "day").equals(day));
    }

    /** The signed-in staff member's log of today, made empty when there is none yet. */
    private static JsonObject todaysLog(StubServer s, Call call) {
        String today = LocalDate.now().toString();
        JsonObject log = log(s, call.staffId(), today);
        if (log == null) {
            log = new JsonObject();
            log.addProperty("staff_id", call.staffId());
            log.addProperty("day", today);
            log.addProperty("content", "");
            log.addProperty("num", 0);
            log.add("report_to", new JsonArray());
            s.table("logs").add(log);
        }
        return log;
    }

    private static JsonArray plans(StubServer s, String staffId, String day, int state) {
        JsonArray plans = new JsonArray();
        for (JsonObject plan : s.findAll("plans", p -> str(p, "staff_id").equals(staffId) && str(p, "day").equals(day)
                && p.get("state").getAsInt() == state)) {
            plans.add(plan);
        }
        return plans;
    }

    private static JsonObject ownPlan(StubServer s, Call call, String id) {
        JsonObject plan = s.byId("plans", id);
        if (plan == null || !str(plan, "staff_id").equals(call.staffId())) throw new Refusal("待办事项不存在");
        if (!str(plan, "day").equals(LocalDate.now().toString())) throw new Refusal("只能修改今天的待办事项");
        return plan;
    }

    /** The days of a month with a log, and per day the visitors received and the to-dos done. */
    private static JsonObject monthView(StubServer s, String staffId, int year, int month) {
        JsonArray workDays = new JsonArray();
        JsonObject visitors = series("接待客户");
        JsonObject done = series("完成待办");
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate day = first; day.getMonthValue() == month; day = day.plusDays(1)) {
            JsonObject log = log(s, staffId, day.toString());
            if (log != null) workDays.add(year + "-" + month + "-" + day.getDayOfMonth());
            point(visitors, day, log == null ? 0 : log.get("num").getAsInt());
            point(done, day, plans(s, staffId, day.toString(), 2).size());
        }
        JsonArray lines = new JsonArray();
        lines.add(visitors);
        lines.add(done);
        JsonObject view = new JsonObject();
        view.add("work_day", workDays);
        view.add("lineDate", lines);
        return view;
    }

    private static JsonObject series(String title) {
        JsonObject series = new JsonObject();
        series.addProperty("title", title);
        series.addProperty("all", 0);
        series.add("data", new JsonArray());
        return series;
    }

    private static void point(JsonObject series, LocalDate day, int value) {
        JsonObject point = new JsonObject();
        point.addProperty("key", String.valueOf(day.getDayOfMonth()));
        point.addProperty("value", value);
        series.getAsJsonArray("data").add(point);
        series.addProperty("all", series.get("all").getAsInt() + value);
    }

    /** Seconds since the epoch of a day's hour, for seeded to-dos. */
    static long epoch(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }
}
