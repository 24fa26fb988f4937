/*
 * Exercises the fellow-details screen: showing a referee record, changing its status through a
 * dialog, and saving three kinds of proof pictures. All of it runs against a StubServer whose
 * referees table the tests read and edit directly. Every test opens the screen through open, which
 * converts a row of that table into the AllFellows bean the list would pass and then waits for the
 * screen to settle. Pictures are small files in the cache dir, handed back as a picker result, so
 * no gallery is involved.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.findText;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.me.AllFellows;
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
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AllFellowsDetailsActivityTest {

    private StubServer server;
    private AllFellowsDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
    }

    /** Opens the details of referee Id as the list hands them over, and waits for the server's answer. */
    private void open(int id) throws Exception {
        // Ids are 1-based while the table list is 0-based, so open(4) reads get(3). The fastjson
        // round trip yields the same bean type the list puts in the extra.
        AllFellows fellow = JSON.parseObject(server.table("referees").get(id - 1).toString(), AllFellows.class);
        Intent intent = new Intent().putExtra("AllFellows", fellow);
        activity = Robolectric.buildActivity(AllFellowsDetailsActivity.class, intent).setup().get();
        // Either signal counts as loaded: record 3 shows a remark asking for proofs, while record
        // 4 is checked with its slots no longer clickable.
        waitFor(() -> text(R.id.tv_remark_fellowdetail).length() > 0 || !activity.findViewById(R.id.iv_uploadid_fellowdetail).isClickable());
    }

    private RecyclerView sheet() {
        return (RecyclerView) activity.findViewById(R.id.rv_addsheet_fellowdetail);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps a picture slot and answers the picker with these files. */
    private void pick(View slot, File... files) {
        click(slot);
        // The slot starts the picker for a result, and reading that request back lets the reply be
        // routed to it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        // The chosen paths go back as a string list under select_result, with RESULT_OK, as a
        // picker's answer.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    private File picture(String name) throws Exception {
        // The file lives in the activity's cache dir, so open must have set activity before this
        // is called.
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file;
    }

    /** On a phone's screen, in touch mode as after the tap on the list, the header stays in view. */
    @Test
    @Config(qualifiers = "h592dp")
    public void showsTheFellowWithTheProofsTheyHave() throws Exception {
        // Set before the activity is built, so the screen starts in touch mode as it would after
        // the tap on the list.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        open(4);
        assertEquals("陈静 13800000014 苏州精密电子有限公司 已入职", text(R.id.tv_name_detail_fellow) + " " + text(R.id.tv_phone_detail_fellow)
                + " " + text(R.id.tv_companyname_detail_fellow) + " " + text(R.id.tv_status_fellow));
        assertEquals(2, sheet().getAdapter().getItemCount());
        assertFalse(activity.findViewById(R.id.iv_uploadworkid_fellowdetail).isClickable());
        // The status row's grandparent is taken as the scrolling container; a scrollY of 0 means
        // the header was not scrolled away.
        assertEquals(0, ((View) activity.findViewById(R.id.ll_status_detail_fellow).getParent().getParent()).getScrollY());
    }

    @Test
    public void changingTheStatusStoresIt() throws Exception {
        open(1);
        click(activity.findViewById(R.id.ll_status_detail_fellow));
        // The second half taps inside this same reference after reopening the dialog, which holds
        // only if the screen reuses one dialog instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.rl_yiruzhi));
        waitForText(activity, "设置成功");
        assertEquals("已入职", text(R.id.tv_status_fellow));
        JsonObject stored = server.table("referees").get(0);
        // The server stores both the numeric Flag and its title, and 4 pairs with 已入职.
        assertEquals("4 已入职", stored.get("Flag").getAsInt() + " " + stored.get("FlagTitle").getAsString());

        // Removing row 0 leaves the server without this fellow, so the next change must fail with
        // its message and the shown status must stay at the last stored value.
        server.table("referees").remove(0);
        click(activity.findViewById(R.id.ll_status_detail_fellow));
        click(dialog.findViewById(R.id.rl_weiruzhi));
        waitForText(activity, "没有这个工友");
        assertEquals("已入职", text(R.id.tv_status_fellow));
    }

    @Test
    public void savingProofsNeedsAllThreeKindsThenUploadsThem() throws Exception {
        open(3);
        assertEquals("请上传工作证、身份证和签到表", text(R.id.tv_remark_fellowdetail));
        View save = findText(activity.getWindow().getDecorView(), "保存");
        // Each pass taps save, expects the message for the first kind still missing, then supplies
        // that kind. So the messages must come in this order: badge, then ID card, then sheet.
        String[] messages = {"请选择工作证照片", "请选择身份证照片", "请选择签到表照片"};
        for (int i = 0; i < 3; i++) {
            click(save);
            waitForText(activity, messages[i]);
            if (i == 0) {
                pick(activity.findViewById(R.id.iv_uploadworkid_fellowdetail), picture("badge.jpg"));
            } else if (i == 1) {
                pick(activity.findViewById(R.id.iv_uploadid_fellowdetail), picture("id.jpg"));
            } else {
                // The sheet slot accepts several files at once; after two are picked the adapter
                // holds 3 items.
                pick(sheet().getLayoutManager().findViewByPosition(0), picture("sheet1.jpg"), picture("sheet2.jpg"));
            }
        }
        assertEquals(3, sheet().getAdapter().getItemCount());
        click(save);
        // stored is the row object held in the stub table, so polling it sees the server's later
        // writes.
        JsonObject stored = server.table("referees").get(2);
        waitFor(() -> stored.get("ProveFlag").getAsInt() == 1);
        // Uploads are served under /uploads/ on the stub's base URL and keep the file name at the
        // end, and the two sheet pictures are stored as one comma-separated field.
        assertTrue(stored.get("Badge").getAsString().startsWith(server.getBaseUrl() + "/uploads/"));
        assertTrue(stored.get("IDCard").getAsString().endsWith("id.jpg"));
        assertEquals(2, stored.get("Attendance").getAsString().split(",").length);
    }
}
