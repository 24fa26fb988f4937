/* Part of the backend stand-in (see StubServer): /momenthelper.ashx, the friends circle. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class MomentHelper implements StubServer.Helper {

    private final StubServer server;

    MomentHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        JsonObject member = store.loginUser(data);
        JsonObject moment = data.has("Moment") ? data.getAsJsonObject("Moment") : new JsonObject();
        JsonObject row = moment.has("Id") ? store.find("moments", "Id", moment.get("Id").getAsInt()) : null;
        // Likes, comments and deletes need a member and an existing post.
        String refused = member == null ? "请先登录" : row == null ? "动态不存在" : null;
        int memberId = member == null ? 0 : member.get("Id").getAsInt();
        int momentId = row == null ? 0 : row.get("Id").getAsInt();
        switch (type) {
            case "getmoments": {
                int userId = moment.has("UserId") ? moment.get("UserId").getAsInt() : 0;
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject other : store.table("moments")) {
                    if (userId == 0 || other.get("UserId").getAsInt() == userId) {
                        rows.add(other);
                    }
                }
                rows.sort(Comparator.comparing((JsonObject r) -> r.get("CreateDate").getAsString())
                        .thenComparing(r -> r.get("Id").getAsInt()).reversed());
                JsonObject answer = new JsonObject();
                answer.add("Moments", Store.page(rows, data.has("PageIndex") ? data.get("PageIndex").getAsInt() : 0));
                return StubServer.ok(answer);
            }
            case "getcomments": {
                JsonArray comments = new JsonArray();
                for (JsonObject comment : store.table("momentcomments")) {
                    if (comment.get("MomentId").getAsInt() == momentId) {
                        comments.add(comment);
                    }
                }
                return StubServer.ok(comments);
            }
            case "opening":
                if (row == null) {
                    return StubServer.fail("动态不存在");
                }
                add(row, "OpenCount");
                return StubServer.ok(null);
            case "publish": {
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                String detail = moment.has("Detail") ? moment.get("Detail").getAsString().trim() : "";
                if (detail.isEmpty() && files.isEmpty()) {
                    return StubServer.fail("请输入内容");
                }
                JsonObject post = new JsonObject();
                post.addProperty("UserId", member.get("Id").getAsInt());
                post.addProperty("UserName", member.get("Name").getAsString());
                post.addProperty("UserIcon", member.get("Icon").getAsString());
                post.addProperty("Title", moment.has("Title") ? moment.get("Title").getAsString() : "");
                post.addProperty("Detail", detail);
                post.addProperty("CreateDate", Store.now());
                for (String count : new String[]{"OpenCount", "CommentCount", "ThumbsUpCount"}) {
                    post.addProperty(count, 0);
                }
                JsonArray photos = new JsonArray();
                for (File file : files) {
                    JsonObject photo = new JsonObject();
                    photo.addProperty("Photo", server.urlOf(file));
                    photos.add(photo);
                }
                post.add("Photos", photos);
                store.insert("moments", post);
                return StubServer.ok(null);
            }
            case "thumbsup": {
                if (refused != null) {
                    return StubServer.fail(refused);
                }
                for (JsonObject like : store.table("thumbsups")) {
                    if (like.get("MomentId").getAsInt() == momentId && like.get("UserId").getAsInt() == memberId) {
                        return StubServer.fail("您已经赞过了");
                    }
                }
                JsonObject like = new JsonObject();
                like.addProperty("MomentId", momentId);
                like.addProperty("UserId", memberId);
                store.insert("thumbsups", like);
                add(row, "ThumbsUpCount");
                return StubServer.ok(null);
            }
            case "commenting": {
                if (refused != null) {
                    return StubServer.fail(refused);
                }
                JsonObject sent = data.has("MomentComment") ? data.getAsJsonObject("MomentComment") : new JsonObject();
                String detail = sent.has("Detail") ? sent.get("Detail").getAsString().trim() : "";
                if (detail.isEmpty()) {
                    return StubServer.fail("请输入评论内容");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("MomentId", momentId);
                comment.addProperty("UserId", memberId);
                comment.addProperty("UserName", member.get("Name").getAsString());
                comment.addProperty("UserIcon", member.get("Icon").getAsString());
                comment.addProperty("CreateDate", Store.now());
                comment.addProperty("Detail", detail);
                store.insert("momentcomments", comment);
                add(row, "CommentCount");
                return StubServer.ok(null);
            }
            case "deletemoment": {
                if (refused != null || row.get("UserId").getAsInt() != memberId) {
                    return StubServer.fail(refused != null ? refused : "只能删除自己的动态");
                }
                store.table("moments").remove(row);
                store.table("momentcomments").removeIf(c -> c.get("MomentId").getAsInt() == momentId);
                store.table("thumbsups").removeIf(t -> t.get("MomentId").getAsInt() == momentId);
                return StubServer.ok(null);
            }
            default:
                return null;
        }
    }

    private static void add(JsonObject row, String count) {
        row.addProperty(count, row.get(count).getAsInt() + 1);
    }
}
