/* Part of the backend stand-in (see StubServer): /memberrewardhelper.ashx. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MemberRewardHelper implements StubServer.Helper {

    private final StubServer server;

    MemberRewardHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        switch (type) {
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
                    row.addProperty("Reward", total.getValue() % 1 == 0 ? (Number) total.getValue().longValue() : total.getValue());
                    rows.add(row);
                }
                rows.sort(Comparator.comparing((JsonObject row) -> -row.get("Reward").getAsDouble()));
                JsonArray page = new JsonArray();
                for (JsonObject row : Store.page(rows, data.get("PageIndex").getAsInt())) {
                    page.add(row);
                }
                JsonObject answer = new JsonObject();
                answer.add("Rewards", page);
                return StubServer.ok(answer);
            }
            default:
                return null;
        }
    }
}
