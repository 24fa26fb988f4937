/* Part of the backend stand-in (see StubServer): /memberrewardhelper.ashx. */
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

class MemberRewardHelper implements StubServer.Helper {

    private final StubServer server;

    MemberRewardHelper(StubServer server) {
        this.server = server;
    }

    @Override
    public JsonObject handle(String type, JsonObject data, List<File> files) {
        Store store = server.store;
        switch (type) {
            default:
                return null;
        }
    }
}
