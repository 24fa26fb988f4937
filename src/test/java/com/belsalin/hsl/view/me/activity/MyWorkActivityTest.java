/*
 * Drives the job proof screen for member 1's enrolment, the fourth row of the stub server's
 * enrollments table. A test edits that JsonObject before open() to shape what the screen receives,
 * then reads it afterwards to see what the server stored. open() must come after those edits,
 * because it turns the row into a MyWork at that moment. pick() answers the picture picker: it
 * taps a slot, takes the request the tap started for a result, and replies with files freshly
 * written to the cache directory.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.me.MyWork;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    private StubServer server;
    private JsonObject enroll;
    private MyWorkActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        // Index 3 is enrolment 4. The tests later read uploads back from this same object, so it
        // is the row the server writes to.
        enroll = server.table("enrollments").get(3);
    }

    /** Opens member 1's job (enrolment 4) as the work list hands it over. */
    private void open() {
        // fastjson turns the row's JSON into the MyWork the list screen would pass. Changes made
        // to enroll after this call never reach the activity.
        MyWork work = JSON.parseObject(enroll.toString(), MyWork.class);
        Intent intent = new Intent().putExtra("mywork", work);
        activity = Robolectric.buildActivity(MyWorkActivity.class, intent).setup().get();
    }

    private RecyclerView sheet() {
        return (RecyclerView) activity.findViewById(R.id.rv_addsheet_mywork);
    }

    /** Taps a picture slot and answers the picker with new files of these names. */
    private void pick(View slot, String... names) throws Exception {
        click(slot);
        // The tap must have started an activity for a result; if it did not, picker is null and
        // the last line of this method fails.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file only needs to exist and be non-empty, because the screen is handed
                // paths.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            }
            paths.add(file.getAbsolutePath());
        }
        // The chosen paths go back under select_result, the key the screen reads the picker's
        // choice from.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** On a phone's screen, in touch mode as after the tap on the list, the screen opens at its top. */
    @Test
    @Config(qualifiers = "h592dp")
    public void aJobUnderReviewShowsItsProofsAndTakesNoMore() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        String proof = server.getBaseUrl() + "/images/proof.png";
        enroll.addProperty("Badge", proof);
        enroll.addProperty("IDCard", proof);
        // Two comma-separated URLs, the same form the upload test reads back by splitting on
        // commas.
        enroll.addProperty("Attendance", proof + "," + proof);
        // ProveFlag 1 is the state the upload test waits for once all proofs are in. Before that
        // it stays 0.
        enroll.addProperty("ProveFlag", 1);
        enroll.addProperty("ProveRemark", "审核中");
        open();
        // Two items are the two attendance sheets with no add slot. The fresh enrolment in the
        // next test shows a single item.
        assertEquals(2, sheet().getAdapter().getItemCount());
        assertEquals("审核中", ((TextView) activity.findViewById(R.id.tv_remark_mywork)).getText().toString());
        assertFalse(activity.findViewById(R.id.iv_uploadworkid_mywork).isClickable());
        assertFalse(activity.findViewById(R.id.iv_uploadid_mywork).isClickable());
        // The remark's grandparent is the scrolling container. A scrollY of 0 means the screen
        // still shows its top.
        assertEquals(0, ((View) activity.findViewById(R.id.tv_remark_mywork).getParent().getParent()).getScrollY());
    }

    @Test
    public void badgeIdCardAndAttendanceSheetsAreStoredThenTheyGoToReview() throws Exception {
        open();
        // With no sheets yet, the only item is the slot that adds one.
        assertEquals(1, sheet().getAdapter().getItemCount());
        pick(activity.findViewById(R.id.iv_uploadworkid_mywork), "badge.jpg");
        waitFor(() -> enroll.get("Badge").getAsString().endsWith("badge.jpg"));
        pick(activity.findViewById(R.id.iv_uploadid_mywork), "id.jpg");
        waitFor(() -> enroll.get("IDCard").getAsString().endsWith("id.jpg"));
        // Badge and ID card alone leave ProveFlag at 0.
        assertEquals(0, enroll.get("ProveFlag").getAsInt());
        pick(sheet().getLayoutManager().findViewByPosition(0), "sheet1.jpg", "sheet2.jpg");
        // Counted right after the pick: the add slot plus the two new sheets, 1 + 2 = 3.
        assertEquals(3, sheet().getAdapter().getItemCount());
        waitFor(() -> enroll.get("ProveFlag").getAsInt() == 1);
        String[] sheets = enroll.get("Attendance").getAsString().split(",");
        // The first sheet now points under the server's uploads path and the second keeps the
        // picked file's name. So both were stored in the order they were picked.
        assertTrue(sheets[0].startsWith(server.getBaseUrl() + "/uploads/") && sheets[1].endsWith("sheet2.jpg"));
    }

    @Test
    public void proofsForAnotherMembersEnrolmentAreRefused() throws Exception {
        open();
        // UserId is changed after open(), so the screen still shows the job while the server now
        // finds the enrolment belongs to member 2.
        enroll.addProperty("UserId", 2);
        pick(activity.findViewById(R.id.iv_uploadworkid_mywork), "badge.jpg");
        waitForText(activity, "报名记录不存在");
        // The refused upload writes nothing, so Badge stays empty.
        assertEquals("", enroll.get("Badge").getAsString());
    }
}
