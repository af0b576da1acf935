// Part of the stand-in API server: sales against the month and year targets of a staff member.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonObject;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "finance/target/month", call -> figures(s, call, call.getInt("month", 0)));
        s.route("GET", "finance/target/year", call -> figures(s, call, 0));
        s.route("POST", "finance/target/month", call -> setTarget(s, call, call.getInt("month", 0)));
        s.route("POST", "finance/target/year", call -> setTarget(s, call, 0));
    }

    /** Stores the signed-in staff member's target (fen) for a year, or a month (1-12) of it. */
    static String setTarget(StubServer s, StubServer.Call call, int month) {
        int year = call.getInt("year", 0);
        if (year == 0 || month < 0 || month > 12) throw new StubServer.Refusal("日期不正确");
        long amount;
        try {
            amount = Long.parseLong(call.get("target"));
        } catch (NumberFormatException e) {
            throw new StubServer.Refusal("目标金额不正确");
        }
        JsonObject target = s.find("targets", row -> str(row, "staff_id").equals(call.staffId()) && row.get("year").getAsInt() == year
                && row.get("month").getAsInt() == month);
        if (target == null) {
            target = new JsonObject();
            target.addProperty("staff_id", call.staffId());
            target.addProperty("year", year);
            target.addProperty("month", month);
            s.table("targets").add(target);
        }
        target.addProperty("target", amount);
        return "目标已设置";
    }

    /** Sales (fen) of a staff member in a year, or in one month of it, against its target. */
    static JsonObject figures(StubServer s, StubServer.Call call, int month) {
        String staffId = call.get("staff_id").isEmpty() ? call.staffId() : call.get("staff_id");
        int year = call.getInt("year", 0);
        long sold = 0;
        for (JsonObject sale : s.findAll("sales", row -> str(row, "staff_id").equals(staffId) && row.get("year").getAsInt() == year
                && (month == 0 || row.get("month").getAsInt() == month))) {
            sold += sale.get("money").getAsLong();
        }
        JsonObject target = s.find("targets", row -> str(row, "staff_id").equals(staffId) && row.get("year").getAsInt() == year
                && row.get("month").getAsInt() == month);
        JsonObject figures = new JsonObject();
        figures.addProperty("sell_money", sold);
        figures.addProperty("target", target == null ? 0 : target.get("target").getAsLong());
        return figures;
    }
}
