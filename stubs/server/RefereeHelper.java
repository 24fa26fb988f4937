/* Part of the backend stand-in (see StubServer): /refereehelper.ashx. */
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

class RefereeHelper implements StubServer.Helper {

    private final StubServer server;

    RefereeHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        JsonObject member = store.loginUser(data);
        switch (type) {
            case "referee": {
                String mobile = data.get("Mobile").getAsString().trim();
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                if (!mobile.matches("1\\d{10}")) {
                    return StubServer.fail("请输入正确的手机号");
                }
                for (JsonObject referee : store.table("referees")) {
                    if (referee.get("UserId").equals(member.get("Id")) && referee.get("Mobile").getAsString().equals(mobile)) {
                        return StubServer.fail("该好友已被推荐过");
                    }
                }
                JsonObject friend = store.find("members", "Mobile", mobile);
                JsonObject referee = new JsonObject();
                referee.add("UserId", member.get("Id"));
                referee.addProperty("Mobile", mobile);
                referee.addProperty("MemberId", friend == null ? 0 : friend.get("Id").getAsInt());
                referee.addProperty("Flag", 1);
                referee.addProperty("FlagTitle", "已报名");
                referee.addProperty("LoginReferee", false);
                referee.addProperty("ProveFlag", 0);
                referee.addProperty("UserName", friend == null ? "" : friend.get("Name").getAsString());
                referee.addProperty("UserIcon", friend == null ? "" : friend.get("Icon").getAsString());
                for (String key : new String[]{"Badge", "IDCard", "Attendance", "ProveRemark", "CreateIP", "RegisterDate", "Name",
                        "Entry", "EntryDate", "RecruitmentTitle", "CompanyTitle"}) {
                    referee.addProperty(key, "");
                }
                referee.addProperty("CreateDate", Store.now());
                referee.add("CreateUserId", member.get("Id"));
                store.insert("referees", referee);
                return StubServer.ok(null);
            }
            default:
                return null;
        }
    }
}
