// Part of the stand-in API server: sales against the month and year targets of a staff member.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonObject;

final class FinanceRoutes {
    private FinanceRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "finance/target/month", call -> figures(s, call, call.getInt("month", 0)));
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
