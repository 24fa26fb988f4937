/* Part of the backend stand-in (see StubServer): the in-memory tables, seeded from seed.json. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {

    static final int PAGE_SIZE = 10;

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();

    Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            List<JsonObject> rows = table(entry.getKey());
            for (JsonElement row : entry.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
    }

    List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first row whose key holds this value (compared as text), or null. */
    JsonObject find(String table, String key, Object value) {
        for (JsonObject row : table(table)) {
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row under the next free Id. */
    JsonObject insert(String table, JsonObject row) {
        int id = 0;
        for (JsonObject other : table(table)) {
            id = Math.max(id, other.get("Id").getAsInt());
        }
        row.addProperty("Id", id + 1);
        table(table).add(row);
        return row;
    }

    /** The member that sent LoginUser.Id, or null (a guest, Id 0). */
    JsonObject loginUser(JsonObject data) {
        return data.has("LoginUser") ? find("members", "Id", data.getAsJsonObject("LoginUser").get("Id").getAsInt()) : null;
    }

    /** Kilometres between two points, to one decimal; 0 while the sender has no location fix. */
    static double range(double lng1, double lat1, double lng2, double lat2) {
        if (lng1 == 0 && lat1 == 0) {
            return 0;
        }
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return Math.round(6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 10) / 10.0;
    }

    /** Page pageIndex (from 0) of PAGE_SIZE rows; past the end, none. */
    static JsonArray page(List<JsonObject> rows, int pageIndex) {
        JsonArray page = new JsonArray();
        int from = Math.min(rows.size(), pageIndex * PAGE_SIZE);
        rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)).forEach(page::add);
        return page;
    }

    /** Whole amounts as integers (1850, not 1850.0), the rest as they are. */
    static JsonPrimitive money(double value) {
        return value == Math.rint(value) ? new JsonPrimitive((long) value) : new JsonPrimitive(value);
    }

    /**
     * Stores uploaded proofs on an enrolment or a referee: 1 the badge, 2 the ID card, 3 the
     * attendance sheets (comma-joined, replacing the old ones). Once all three exist the proofs
     * wait for review (ProveFlag 1).
     */
    static void storeProves(JsonObject row, int proveType, List<String> urls) {
        String key = proveType == 1 ? "Badge" : proveType == 2 ? "IDCard" : "Attendance";
        row.addProperty(key, String.join(",", urls));
        if (!row.get("Badge").getAsString().isEmpty() && !row.get("IDCard").getAsString().isEmpty()
                && !row.get("Attendance").getAsString().isEmpty()) {
            row.addProperty("ProveFlag", 1);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
