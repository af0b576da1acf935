// Part of the stand-in API server: invited partner companies, the rewards they bring, the bank
// card and withdrawals of the signed-in staff member's company.
package com.uf1688.stub;

import static com.uf1688.stub.StubServer.str;

import com.google.gson.JsonObject;

import com.uf1688.stub.StubServer.Call;
import com.uf1688.stub.StubServer.Refusal;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class DistributionRoutes {
    private DistributionRoutes() {
    }

    static void register(StubServer s) {
        s.route("GET", "distribution/lower_company_list", call -> partners(s, call, call.companyId()));
        s.route("GET", "distribution/lower_company_list2", call -> partners(s, call, call.get("company_id")));
        s.route("GET", "distribution/reward_detail", call -> {
            long direct = sum(rewards(s, call, r -> str(r, "from").equals(call.get("company_id")) && str(r, "via").isEmpty()));
            long indirect = sum(rewards(s, call, r -> str(r, "via").equals(call.get("company_id"))));
            JsonObject detail = new JsonObject();
            detail.addProperty("direct_reword", direct);
            detail.addProperty("indirect_reword", indirect);
            detail.addProperty("all_reword", direct + indirect);
            return detail;
        });
        s.route("GET", "distribution/reward_record_list", call -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject reward : rewards(s, call, r -> str(r, "from").equals(call.get("company_id")))) {
                JsonObject record = new JsonObject();
                record.addProperty("create_date", str(reward, "day") + " 10:00:00");
                record.add("money", reward.get("money"));
                record.add("clazz", reward.get("clazz"));
                records.add(record);
            }
            records.sort((a, b) -> str(b, "create_date").compareTo(str(a, "create_date")));
            JsonObject page = StubServer.page(records, call);
            page.addProperty("total_money", sum(records));
            return page;
        });
        s.route("GET", "distribution/recover_info", call -> {
            JsonObject company = s.byId("companies", call.companyId());
            JsonObject info = new JsonObject();
            info.addProperty("recover_money", balance(s, call));
            info.add("bank_info", company.get("bank_info"));
            return info;
        });
        s.route("POST", "distribution/bank_card", call -> {
            if (call.get("bank_name").isEmpty() || call.get("card_no").isEmpty()) throw new Refusal("请填写完整的银行卡信息");
            JsonObject card = new JsonObject();
            card.addProperty("bank_name", call.get("bank_name"));
            card.addProperty("bank_address", call.get("bank_address"));
            card.addProperty("card_no", call.get("card_no"));
            s.byId("companies", call.companyId()).add("bank_info", card);
            return "银行卡已保存";
        });
        s.route("POST", "distribution/apply_recover", call -> {
            if (!s.byId("companies", call.companyId()).has("bank_info")) throw new Refusal("请先添加银行卡");
            long money;
            try {
                money = Long.parseLong(call.get("money"));
            } catch (NumberFormatException e) {
                throw new Refusal("提现金额不正确");
            }
            if (money <= 0 || money > balance(s, call)) throw new Refusal("提现金额超出可提现金额");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("company_id", call.companyId());
            withdrawal.addProperty("money", money);
            withdrawal.addProperty("status", 0);
            withdrawal.addProperty("create_date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            s.table("withdrawals").add(withdrawal);
            return "提现申请已提交";
        });
        s.route("GET", "distribution/recover_record_list", call -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject withdrawal : withdrawals(s, call)) {
                JsonObject record = new JsonObject();
                record.addProperty("create_date", createDate(withdrawal));
                record.add("money", withdrawal.get("money"));
                record.add("status", withdrawal.get("status"));
                records.add(record);
            }
            records.sort((a, b) -> str(b, "create_date").compareTo(str(a, "create_date")));
            return StubServer.page(records, call);
        });
    }

    /** The companies invited by a company, each with what they brought the signed-in company. */
    private static JsonObject partners(StubServer s, Call call, String inviter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject company : s.findAll("companies", c -> str(c, "parent_id").equals(inviter))) {
            JsonObject partner = new JsonObject();
            partner.add("company_id", company.get("id"));
            partner.add("name", company.get("company_name"));
            partner.addProperty("oof", sum(rewards(s, call, r -> str(r, "from").equals(str(company, "id")))));
            rows.add(partner);
        }
        return StubServer.page(rows, call);
    }

    private static List<JsonObject> rewards(StubServer s, Call call, java.util.function.Predicate<JsonObject> test) {
        return s.findAll("rewards", r -> str(r, "to").equals(call.companyId()) && test.test(r));
    }

    private static List<JsonObject> withdrawals(StubServer s, Call call) {
        return s.findAll("withdrawals", w -> str(w, "company_id").equals(call.companyId()));
    }

    private static String createDate(JsonObject withdrawal) {
        return withdrawal.has("create_date") ? str(withdrawal, "create_date") : str(withdrawal, "day") + " 10:00:00";
    }

    private static long sum(List<JsonObject> rows) {
        long total = 0;
        for (JsonObject row : rows) total += row.get("money").getAsLong();
        return total;
    }

    /** Rewards received less the withdrawals that are not rejected (2) or void (9). */
    private static long balance(StubServer s, Call call) {
        long withdrawn = 0;
        for (JsonObject withdrawal : withdrawals(s, call)) {
            int status = withdrawal.get("status").getAsInt();
            if (status != 2 && status != 9) withdrawn += withdrawal.get("money").getAsLong();
        }
        return sum(rewards(s, call, r -> true)) - withdrawn;
    }
}
