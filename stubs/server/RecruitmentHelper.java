/* Part of the backend stand-in (see StubServer): /recruitmenthelper.ashx. */
package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

class RecruitmentHelper implements StubServer.Helper {

    private final StubServer server;

    RecruitmentHelper(StubServer server) {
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
