/* Part of the backend stand-in (see StubServer): /recruitmenthelper.ashx. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class RecruitmentHelper implements StubServer.Helper {

    private final StubServer server;

    RecruitmentHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        JsonObject member = store.loginUser(data);
        JsonObject recruitment = data.has("Recruitment") && data.getAsJsonObject("Recruitment").has("Id")
                ? store.find("recruitments", "Id", id(data, "Recruitment")) : null;
        switch (type) {
            case "getrecruitments": {
                JsonObject query = data.getAsJsonObject("Recruitment");
                String text = query.has("Query") ? query.get("Query").getAsString().trim() : "";
                List<JsonObject> jobs = new ArrayList<>();
                for (JsonObject row : store.table("recruitments")) {
                    JsonObject job = job(store, row, data);
                    if (row.get("Type").getAsInt() == query.get("Type").getAsInt()
                            && (!query.has("City") || query.get("City").getAsString().equals(row.get("City").getAsString()))
                            && (row.get("Title").getAsString().contains(text) || job.get("CompanyTitle").getAsString().contains(text))) {
                        jobs.add(job);
                    }
                }
                int sort = query.get("Sort").getAsInt();
                if (sort == 1) {
                    jobs.sort(Comparator.comparing((JsonObject job) -> -job.get("EnrollCount").getAsInt()));
                } else if (sort == 2) {
                    jobs.sort(Comparator.comparing((JsonObject job) -> job.get("Range").getAsDouble()));
                }
                JsonObject answer = new JsonObject();
                answer.add("Recruitments", Store.page(jobs, data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            case "getrecruitment": {
                if (recruitment == null) {
                    return StubServer.fail("该岗位不存在");
                }
                JsonObject company = store.find("companies", "Id", recruitment.get("CompanyId").getAsInt());
                JsonObject detail = copy(recruitment, "Salary", "Task", "Entry", "Benefit");
                detail.addProperty("Range", range(data, company));
                detail.add("Company", copy(company, "Title", "Detail", "Photos"));
                if (!recruitment.get("MReward").getAsString().isEmpty()) {
                    JsonObject reward = copy(recruitment, "MReward", "WReward", "BeginDate", "EndDate");
                    reward.add("Remark", recruitment.get("RewardRemark"));
                    detail.add("Reward", reward);
                }
                return StubServer.ok(detail);
            }
            case "getenrollsforrecruitment": {
                JsonArray butie = new JsonArray();
                for (JsonObject enroll : enrolls(store, recruitment)) {
                    if (enroll.get("Reward").getAsDouble() > 0) {
                        JsonObject row = copy(enroll);
                        JsonObject user = store.find("members", "Id", enroll.get("UserId").getAsInt());
                        row.add("UserName", user.get("Name"));
                        row.add("Mobile", user.get("Mobile"));
                        row.add("RecruitmentTitle", recruitment.get("Title"));
                        butie.add(row);
                    }
                }
                return StubServer.ok(butie);
            }
            case "getenrollcountforrecruitment":
                return StubServer.ok(new JsonPrimitive(enrolls(store, recruitment).size()));
            case "favorite":
            case "unfavorite": {
                if (member == null || recruitment == null) {
                    return StubServer.fail(member == null ? "请先登录" : "该岗位不存在");
                }
                JsonObject favorite = null;
                for (JsonObject row : store.table("favorites")) {
                    if (row.get("UserId").equals(member.get("Id")) && row.get("RecruitmentId").equals(recruitment.get("Id"))) {
                        favorite = row;
                    }
                }
                if (type.equals("unfavorite")) {
                    store.table("favorites").remove(favorite);
                } else if (favorite == null) {
                    favorite = new JsonObject();
                    favorite.add("UserId", member.get("Id"));
                    favorite.add("RecruitmentId", recruitment.get("Id"));
                    favorite.addProperty("CreateDate", Store.now());
                    store.insert("favorites", favorite);
                }
                return StubServer.ok(null);
            }
            case "enrolling": {
                if (member == null || recruitment == null) {
                    return StubServer.fail(member == null ? "请先登录" : "该岗位不存在");
                }
                for (JsonObject enroll : enrolls(store, recruitment)) {
                    if (enroll.get("UserId").equals(member.get("Id"))) {
                        return StubServer.fail("您已报名该岗位，不能重复报名");
                    }
                }
                JsonObject enroll = store.insert("enrollments", newEnroll(recruitment, member));
                return StubServer.ok(copy(enroll, "Id"));
            }
            case "getservicepoints": {
                List<JsonObject> points = new ArrayList<>();
                for (JsonObject row : store.table("servicepoints")) {
                    JsonObject point = copy(row, "Id", "Title", "Address", "Driver", "Mobile", "Photo");
                    point.addProperty("Range", range(data, row));
                    points.add(point);
                }
                points.sort(Comparator.comparing((JsonObject point) -> point.get("Range").getAsDouble()));
                return StubServer.ok(array(points));
            }
            case "setservicepointtoenroll": {
                JsonObject enroll = store.find("enrollments", "Id", id(data, "Enroll"));
                JsonObject point = store.find("servicepoints", "Id", id(data, "ServicePoint"));
                if (member == null || enroll == null || !enroll.get("UserId").equals(member.get("Id"))) {
                    return StubServer.fail("报名记录不存在");
                }
                if (point == null) {
                    return StubServer.fail("车接点不存在");
                }
                enroll.add("ServicePointId", point.get("Id"));
                if (enroll.get("BonusFlag").getAsInt() == 0) {
                    enroll.addProperty("BonusFlag", 1);
                }
                return StubServer.ok(null);
            }
            case "getentryenrolls": {
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                JsonArray works = new JsonArray();
                for (JsonObject enroll : store.table("enrollments")) {
                    if (enroll.get("UserId").equals(member.get("Id")) && enroll.get("Entry").getAsInt() != 0) {
                        works.add(myWork(store, enroll, member, data));
                    }
                }
                return StubServer.ok(works);
            }
            case "uploadprove": {
                JsonObject enroll = store.find("enrollments", "Id", id(data, "Enroll"));
                if (member == null || enroll == null || !enroll.get("UserId").equals(member.get("Id"))) {
                    return StubServer.fail("报名记录不存在");
                }
                if (files.isEmpty()) {
                    return StubServer.fail("请选择照片");
                }
                List<String> urls = new ArrayList<>();
                for (File file : files) {
                    urls.add(server.urlOf(file));
                }
                Store.storeProves(enroll, data.get("ProveType").getAsInt(), urls);
                return StubServer.ok(null);
            }
            case "myfavorites": {
                if (member == null) {
                    return StubServer.fail("请先登录");
                }
                List<JsonObject> jobs = new ArrayList<>();
                for (JsonObject favorite : store.table("favorites")) {
                    JsonObject row = store.find("recruitments", "Id", favorite.get("RecruitmentId").getAsInt());
                    if (favorite.get("UserId").equals(member.get("Id")) && row != null) {
                        jobs.add(job(store, row, data));
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("Recruitments", Store.page(jobs, data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            case "getcompanycount": {
                Set<JsonElement> companies = new HashSet<>();
                for (JsonObject row : store.table("recruitments")) {
                    companies.add(row.get("CompanyId"));
                }
                return StubServer.okEmptyMsg(new JsonPrimitive(companies.size()));
            }
            case "getentrycount": {
                int entries = 0;
                for (JsonObject enroll : store.table("enrollments")) {
                    entries += enroll.get("Entry").getAsInt() != 0 ? 1 : 0;
                }
                return StubServer.okEmptyMsg(new JsonPrimitive(entries));
            }
            case "getrewardamount": {
                // Subsidies paid to the enrolled and the red pockets claimed (BonusFlag 3).
                double amount = 0;
                for (JsonObject enroll : store.table("enrollments")) {
                    amount += enroll.get("Reward").getAsDouble()
                            + (enroll.get("BonusFlag").getAsInt() == 3 ? enroll.get("Bonus").getAsDouble() : 0);
                }
                return StubServer.okEmptyMsg(Store.money(amount));
            }
            case "getenrolls": {
                List<JsonObject> records = new ArrayList<>();
                for (JsonObject enroll : store.table("enrollments")) {
                    if (member != null && enroll.get("UserId").equals(member.get("Id"))) {
                        JsonObject job = job(store, store.find("recruitments", "Id", enroll.get("RecruitmentId").getAsInt()), data);
                        JsonObject record = copy(enroll);
                        record.add("RecruitmentTitle", job.get("Title"));
                        for (String key : new String[]{"CompanyId", "MinSalary", "MaxSalary", "CompanyTitle", "Range", "EnrollCount", "CompanyPhoto"}) {
                            record.add(key, job.get(key));
                        }
                        records.add(record);
                    }
                }
                records.sort((a, b) -> b.get("CreateDate").getAsString().compareTo(a.get("CreateDate").getAsString()));
                JsonObject answer = new JsonObject();
                answer.add("Enrolls", Store.page(records, data.get("PageIndex").getAsInt()));
                return StubServer.ok(answer);
            }
            case "bonusing": {
                JsonObject enroll = store.find("enrollments", "Id", id(data, "Enroll"));
                if (member == null || enroll == null || !enroll.get("UserId").equals(member.get("Id"))) {
                    return StubServer.fail("报名记录不存在");
                }
                if (enroll.get("BonusFlag").getAsInt() != 2) {
                    return StubServer.fail(enroll.get("BonusFlag").getAsInt() == 3 ? "红包已领取" : "暂无可领取的红包");
                }
                // Paid once into the member's rewards (the balance counts them), then marked claimed.
                JsonObject reward = new JsonObject();
                reward.add("UserId", member.get("Id"));
                reward.addProperty("Kind", "HongBao");
                reward.add("Reward", enroll.get("Bonus"));
                reward.addProperty("Detail", "报名红包");
                reward.addProperty("CreateDate", Store.now());
                store.insert("rewards", reward);
                enroll.addProperty("BonusFlag", 3);
                return StubServer.ok(enroll.get("Bonus"));
            }
            default:
                return null;
        }
    }

    /** A job as the lists show it: the row with its company, distance and sign-up count. */
    private static JsonObject job(Store store, JsonObject row, JsonObject data) {
        JsonObject job = copy(row);
        JsonObject company = store.find("companies", "Id", row.get("CompanyId").getAsInt());
        JsonArray photos = company.getAsJsonArray("Photos");
        job.add("CompanyTitle", company.get("Title"));
        job.addProperty("CompanyPhoto", photos.size() == 0 ? "" : photos.get(0).getAsJsonObject().get("Photo").getAsString());
        job.addProperty("Range", range(data, company));
        job.addProperty("EnrollCount", enrolls(store, row).size());
        return job;
    }

    /** An employment as 我的工作 shows it: the enrolment with its member, job, company and pick-up point. */
    private static JsonObject myWork(Store store, JsonObject enroll, JsonObject member, JsonObject data) {
        JsonObject work = copy(enroll);
        JsonObject recruitment = store.find("recruitments", "Id", enroll.get("RecruitmentId").getAsInt());
        JsonObject job = job(store, recruitment, data);
        JsonObject point = store.find("servicepoints", "Id", enroll.get("ServicePointId").getAsInt());
        for (String key : new String[]{"Mobile", "IDCardName", "IDCardSex", "Nation", "BirthDate", "IDCardExpiryDate"}) {
            work.add(key, member.get(key));
        }
        work.add("UserName", member.get("Name"));
        work.add("IDCardNo", member.get("IDCard"));
        work.add("RecruitmentTitle", recruitment.get("Title"));
        for (String key : new String[]{"Type", "CompanyId", "CompanyTitle", "CompanyPhoto"}) {
            work.add(key, job.get(key));
        }
        work.addProperty("ServicePointTitle", point == null ? "" : point.get("Title").getAsString());
        work.addProperty("RewardLastDay", Math.max(0, enroll.get("RewardDay").getAsInt() - daysSince(enroll.get("EntryDate").getAsString())));
        return work;
    }

    /** Whole days from a yyyy-MM-dd date to today; 0 for no date. */
    private static int daysSince(String date) {
        return date.isEmpty() ? 0 : (int) ChronoUnit.DAYS.between(LocalDate.parse(date.substring(0, 10)), LocalDate.now());
    }

    private static List<JsonObject> enrolls(Store store, JsonObject recruitment) {
        List<JsonObject> enrolls = new ArrayList<>();
        for (JsonObject enroll : store.table("enrollments")) {
            if (recruitment != null && enroll.get("RecruitmentId").equals(recruitment.get("Id"))) {
                enrolls.add(enroll);
            }
        }
        return enrolls;
    }

    /** A new sign-up: not yet employed, no pick-up point, no proofs, no bonus. */
    private static JsonObject newEnroll(JsonObject recruitment, JsonObject member) {
        JsonObject enroll = new JsonObject();
        enroll.add("RecruitmentId", recruitment.get("Id"));
        enroll.add("UserId", member.get("Id"));
        enroll.addProperty("Reach", false);
        enroll.addProperty("Enable", true);
        enroll.addProperty("IsCommission", false);
        for (String key : new String[]{"KillerId", "Reward", "RewardDay", "Interview", "Checkup", "Entry", "ServicePointId",
                "ProveFlag", "BonusFlag", "Bonus"}) {
            enroll.addProperty(key, 0);
        }
        for (String key : new String[]{"ReachDate", "RewardDate", "EntryDate", "CreateIP", "Badge", "IDCard", "Attendance",
                "ProveRemark"}) {
            enroll.addProperty(key, "");
        }
        enroll.addProperty("CreateDate", Store.now());
        enroll.add("CreateUserId", member.get("Id"));
        return enroll;
    }

    /** Kilometres from the sender's LoginUser Lng/Lat (0 when not sent) to the row's Lng/Lat. */
    private static double range(JsonObject data, JsonObject row) {
        JsonObject user = data.getAsJsonObject("LoginUser");
        return Store.range(user.has("Lng") ? user.get("Lng").getAsDouble() : 0, user.has("Lat") ? user.get("Lat").getAsDouble() : 0,
                row.get("Lng").getAsDouble(), row.get("Lat").getAsDouble());
    }

    private static int id(JsonObject data, String key) {
        return data.getAsJsonObject(key).get("Id").getAsInt();
    }

    private static JsonObject copy(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : row.entrySet()) {
            copy.add(entry.getKey(), entry.getValue());
        }
        return copy;
    }

    private static JsonObject copy(JsonObject row, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, row.get(key));
        }
        return copy;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
