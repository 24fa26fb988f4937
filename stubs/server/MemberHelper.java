/* Part of the backend stand-in (see StubServer): /memberhelper.ashx. */
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.Random;

class MemberHelper implements StubServer.Helper {

    private final StubServer server;
    private final Random random = new Random();

    MemberHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        JsonObject loginUser = data.has("LoginUser") ? data.getAsJsonObject("LoginUser") : new JsonObject();
        switch (type) {
            case "getverifynumber": {
                String mobile = data.get("Mobile").getAsString();
                String code = String.valueOf(1000 + random.nextInt(9000));
                store.codes.put(mobile, code);
                System.out.println("verification code for " + mobile + ": " + code);
                return StubServer.ok(null);
            }
            case "register": {
                String mobile = loginUser.get("Mobile").getAsString();
                String verify = data.has("Verify") ? data.get("Verify").getAsString() : "";
                if (!verify.equals(store.codes.get(mobile))) {
                    return StubServer.fail("验证码错误");
                }
                JsonObject member = store.find("members", "Mobile", mobile);
                if (member == null) {
                    member = store.insert("members", newMember(mobile));
                }
                for (String openId : new String[]{"QQOpenId", "WeiXinOpenId"}) {
                    if (loginUser.has(openId)) {
                        member.add(openId, loginUser.get(openId));
                    }
                }
                return StubServer.ok(member);
            }
            case "login": {
                JsonObject member = loginUser.has("QQOpenId")
                        ? store.find("members", "QQOpenId", loginUser.get("QQOpenId").getAsString()) : null;
                return member == null ? StubServer.fail("该QQ号尚未绑定手机号，请先用手机号登录") : StubServer.ok(member);
            }
            case "myservice": {
                JsonObject member = store.loginUser(data);
                if (member == null) {
                    return StubServer.failEmptyMsg("请先登录");
                }
                // The member's own contact, else the one every member shares (UserId 0).
                JsonObject contact = store.find("myservices", "UserId", member.get("Id").getAsInt());
                contact = contact != null ? contact : store.find("myservices", "UserId", 0);
                JsonObject service = new JsonObject();
                for (String key : new String[]{"Mobile", "QQ", "Name"}) {
                    service.add(key, contact.get(key));
                }
                return StubServer.okEmptyMsg(service);
            }
            case "getloginuser":
            case "setloginuser": {
                JsonObject member = store.loginUser(data);
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                if (type.equals("getloginuser")) {
                    return StubServer.ok(member);
                }
                if (loginUser.has("Name")) {
                    member.add("Name", loginUser.get("Name"));
                }
                if (loginUser.has("Sex")) {
                    member.add("Sex", loginUser.get("Sex"));
                }
                if (!files.isEmpty()) {
                    member.addProperty("Icon", server.urlOf(files.get(0)));
                }
                return StubServer.ok(null);
            }
            default:
                return null;
        }
    }

    JsonObject newMember(String mobile) {
        JsonObject member = new JsonObject();
        for (String key : new String[]{"LoginIP", "Login", "Name", "IDCardName", "IDCardSex", "Nation", "BirthDate",
                "IDCard", "IDCardExpiryDate", "Password", "Power", "WeiXinOpenId", "QQOpenId", "ChannelId",
                "Signature", "CreateLogin", "CreateIP"}) {
            member.addProperty(key, "");
        }
        member.addProperty("Mobile", mobile);
        member.addProperty("Name", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        member.addProperty("Sex", 1);
        member.addProperty("Type", 1);
        member.addProperty("Enable", true);
        member.addProperty("Icon", server.base + "/images/avatar.png");
        member.addProperty("AgentId", 0);
        member.addProperty("IsManager", false);
        member.addProperty("Reward", 0);
        member.addProperty("Lng", 0);
        member.addProperty("Lat", 0);
        member.addProperty("CreateDate", Store.now());
        return member;
    }
}
