/* Part of the backend stand-in (see StubServer): /refereehelper.ashx. */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class RefereeHelper implements StubServer.Helper {

    static final String[] FLAG_TITLES = {"", "已报名", "面试通过", "未入职", "已入职"};

    private final StubServer server;

    RefereeHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        int userId = data.has("LoginUser") ? data.getAsJsonObject("LoginUser").get("Id").getAsInt() : 0;
        JsonObject referee = data.has("Referee") ? data.getAsJsonObject("Referee") : new JsonObject();
        switch (type) {
            case "refereeregister": {
                String mobile = referee.get("Mobile").getAsString();
                if (store.loginUser(data) == null) {
                    return StubServer.fail("请先登录");
                }
                if (!data.get("Verify").getAsString().equals(store.codes.get(mobile))) {
                    return StubServer.fail("验证码错误");
                }
                JsonObject member = store.find("members", "Mobile", mobile);
                if (member == null) {
                    member = store.insert("members", new MemberHelper(server).newMember(mobile));
                    member.add("Name", referee.get("Name"));
                }
                JsonObject row = new JsonObject();
                for (String key : new String[]{"Badge", "IDCard", "Attendance", "ProveRemark", "CreateIP", "Entry",
                        "EntryDate", "RecruitmentTitle", "CompanyTitle"}) {
                    row.addProperty(key, "");
                }
                row.addProperty("UserId", userId);
                row.addProperty("Mobile", mobile);
                row.add("MemberId", member.get("Id"));
                row.add("Name", referee.get("Name"));
                row.add("UserName", member.get("Name"));
                row.add("UserIcon", member.get("Icon"));
                row.addProperty("Flag", 1);
                row.addProperty("FlagTitle", FLAG_TITLES[1]);
                row.addProperty("LoginReferee", false);
                row.addProperty("ProveFlag", 0);
                row.addProperty("RegisterDate", Store.now());
                row.addProperty("CreateDate", Store.now());
                row.addProperty("CreateUserId", userId);
                store.insert("referees", row);
                return StubServer.ok(null);
            }
            case "getcount":
                return StubServer.ok(new JsonPrimitive(referees(store, userId, referee.get("Flag").getAsInt()).size()));
            case "getreferees": {
                JsonObject answer = new JsonObject();
                answer.add("Referees", Store.page(referees(store, userId, referee.get("Flag").getAsInt()), data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            case "getreferee":
            case "serefereeflag":
            case "uploadprove": {
                JsonObject row = store.find("referees", "Id", referee.get("Id").getAsInt());
                if (row == null || userId == 0 || row.get("UserId").getAsInt() != userId) {
                    return StubServer.fail("没有这个工友");
                }
                if (type.equals("serefereeflag")) {
                    int flag = referee.get("Flag").getAsInt();
                    if (flag < 1 || flag > 4) {
                        return StubServer.fail("状态不对");
                    }
                    row.addProperty("Flag", flag);
                    row.addProperty("FlagTitle", FLAG_TITLES[flag]);
                } else if (type.equals("uploadprove")) {
                    if (files.isEmpty()) {
                        return StubServer.fail("请选择照片");
                    }
                    List<String> urls = new ArrayList<>();
                    for (File file : files) {
                        urls.add(server.urlOf(file));
                    }
                    Store.storeProves(row, data.get("ProveType").getAsInt(), urls);
                }
                return StubServer.ok(type.equals("getreferee") ? row : null);
            }
            case "referee": {
                JsonObject member = store.loginUser(data);
                String mobile = data.get("Mobile").getAsString().trim();
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                if (!mobile.matches("1\\d{10}")) {
                    return StubServer.fail("请输入正确的手机号");
                }
                for (JsonObject row : store.table("referees")) {
                    if (row.get("UserId").equals(member.get("Id")) && row.get("Mobile").getAsString().equals(mobile)) {
                        return StubServer.fail("该好友已被推荐过");
                    }
                }
                JsonObject friend = store.find("members", "Mobile", mobile);
                JsonObject row = new JsonObject();
                row.add("UserId", member.get("Id"));
                row.addProperty("Mobile", mobile);
                row.addProperty("MemberId", friend == null ? 0 : friend.get("Id").getAsInt());
                row.addProperty("Flag", 1);
                row.addProperty("FlagTitle", "已报名");
                row.addProperty("LoginReferee", false);
                row.addProperty("ProveFlag", 0);
                row.addProperty("UserName", friend == null ? "" : friend.get("Name").getAsString());
                row.addProperty("UserIcon", friend == null ? "" : friend.get("Icon").getAsString());
                for (String key : new String[]{"Badge", "IDCard", "Attendance", "ProveRemark", "CreateIP", "RegisterDate", "Name",
                        "Entry", "EntryDate", "RecruitmentTitle", "CompanyTitle"}) {
                    row.addProperty(key, "");
                }
                row.addProperty("CreateDate", Store.now());
                row.add("CreateUserId", member.get("Id"));
                store.insert("referees", row);
                return StubServer.ok(null);
            }
            default:
                return null;
        }
    }

    /** The member's referees with this Flag (0: all), newest first. */
    private static List<JsonObject> referees(Store store, int userId, int flag) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("referees")) {
            if (row.get("UserId").getAsInt() == userId && (flag == 0 || row.get("Flag").getAsInt() == flag)) {
                rows.add(0, row);
            }
        }
        return rows;
    }
}
