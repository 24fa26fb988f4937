/* Part of the backend stand-in (see StubServer): /bannerhelper.ashx. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

class BannerHelper implements StubServer.Helper {

    private final StubServer server;

    BannerHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        switch (type) {
            case "getbanners": {
                JsonArray banners = new JsonArray();
                for (JsonObject row : store.table("banners")) {
                    JsonObject banner = new JsonObject();
                    for (String key : new String[]{"Sort", "RecruitmentId", "Photo"}) {
                        banner.add(key, row.get(key));
                    }
                    banners.add(banner);
                }
                return StubServer.ok(banners);
            }
            default:
                return null;
        }
    }
}
