/* Part of the backend stand-in (see StubServer): /memberrewardhelper.ashx. */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MemberRewardHelper implements StubServer.Helper {

    /** The kinds of reward getrewarddetail totals; the first three are counted in whole yuan. */
    private static final String[] KINDS = {"TuiGuang", "RuZhi", "JiXiao", "DiXin", "BuTie", "CanBu", "QuanQin"};
    private static final String[] CARD = {"Name", "Mobile", "BankName", "CardNo", "District", "IDCard"};

    private final StubServer server;

    MemberRewardHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        int userId = data.has("LoginUser") ? data.getAsJsonObject("LoginUser").get("Id").getAsInt() : 0;
        switch (type) {
            case "getrewarddetail": {
                JsonObject detail = new JsonObject();
                for (int i = 0; i < KINDS.length; i++) {
                    double sum = 0;
                    for (JsonObject row : rows(store, "rewards", userId)) {
                        sum += KINDS[i].equals(row.get("Kind").getAsString()) ? row.get("Reward").getAsDouble() : 0;
                    }
                    detail.add(KINDS[i], i < 3 ? new JsonPrimitive((int) sum) : Store.money(sum));
                }
                return StubServer.ok(detail);
            }
            case "getmemberreward":
                return StubServer.ok(Store.money(balance(store, userId)));
            case "moneyout": {
                int money = data.getAsJsonObject("MoneyOut").get("Money").getAsInt();
                if (userId == 0 || money <= 0 || money > balance(store, userId)) {
                    return StubServer.fail("超出可提现金额");
                }
                JsonObject row = new JsonObject();
                row.addProperty("UserId", userId);
                row.addProperty("Money", money);
                row.addProperty("FlagTitle", "审核中");
                row.addProperty("Remark", "");
                row.addProperty("CreateDate", Store.now());
                store.insert("moneyouts", row);
                return StubServer.ok(null);
            }
            case "getmembercard": {
                List<JsonObject> cards = rows(store, "membercards", userId);
                JsonObject card = new JsonObject();
                for (String key : CARD) {
                    card.addProperty(key, cards.isEmpty() ? "" : cards.get(0).get(key).getAsString());
                }
                return StubServer.ok(card);
            }
            case "setmembercard": {
                JsonObject card = data.getAsJsonObject("MemberCard");
                for (String key : CARD) {
                    if (!card.has(key) || card.get(key).getAsString().trim().isEmpty()) {
                        return StubServer.fail("请填写完整的提现资料");
                    }
                }
                if (store.loginUser(data) == null) {
                    return StubServer.fail("请先登录");
                }
                store.table("membercards").removeAll(rows(store, "membercards", userId));
                card.addProperty("UserId", userId);
                store.insert("membercards", card);
                return StubServer.ok(null);
            }
            case "getmoneyouts":
            case "getrewards": {
                String table = type.equals("getrewards") ? "rewards" : "moneyouts";
                List<JsonObject> rows = rows(store, table, userId);
                rows.sort((a, b) -> b.get("CreateDate").getAsString().compareTo(a.get("CreateDate").getAsString()));
                JsonObject answer = new JsonObject();
                answer.add(type.equals("getrewards") ? "Rewards" : "MoneyOuts", Store.page(rows, data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            case "gettoprewards": {
                Map<JsonElement, Double> totals = new LinkedHashMap<>();
                for (JsonObject reward : store.table("rewards")) {
                    Double total = totals.get(reward.get("UserId"));
                    totals.put(reward.get("UserId"), (total == null ? 0 : total) + reward.get("Reward").getAsDouble());
                }
                List<JsonObject> rows = new ArrayList<>();
                for (Map.Entry<JsonElement, Double> total : totals.entrySet()) {
                    JsonObject user = store.find("members", "Id", total.getKey().getAsInt());
                    JsonObject row = new JsonObject();
                    row.add("UserIcon", user.get("Icon"));
                    row.add("UserName", user.get("Name"));
                    row.add("Reward", Store.money(total.getValue()));
                    rows.add(row);
                }
                rows.sort(Comparator.comparing((JsonObject row) -> -row.get("Reward").getAsDouble()));
                JsonObject answer = new JsonObject();
                answer.add("Rewards", Store.page(rows, data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            default:
                return null;
        }
    }

    private static List<JsonObject> rows(Store store, String table, int userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            if (row.get("UserId").getAsInt() == userId) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** All the member's rewards less all the money taken out (pending withdrawals included). */
    private static double balance(Store store, int userId) {
        double balance = 0;
        for (JsonObject row : rows(store, "rewards", userId)) {
            balance += row.get("Reward").getAsDouble();
        }
        for (JsonObject row : rows(store, "moneyouts", userId)) {
            balance -= row.get("Money").getAsDouble();
        }
        return balance;
    }
}
