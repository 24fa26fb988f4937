/*
 * Tests the profile screen and the screen that edits it, for member 2 against the stub server,
 * reading and writing that member's row in the members table. openProfile treats a filled sex
 * field as the sign the server's answer has arrived. openEdit opens the profile first and builds
 * the edit screen from the intent the profile's row starts, as a user's tap would. Avatars are
 * cache-dir files handed back as a picker result, and the assertions read the same JsonObject the
 * server writes into.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    private StubServer server;
    private JsonObject member;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(2);
        // Index 1 is member 2 because ids are 1-based. Tests change this object before opening a
        // screen, so the server serves the changed values.
        member = server.table("members").get(1);
    }

    private MyDataActivity openProfile() throws Exception {
        MyDataActivity profile = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // An empty sex field means the answer has not been shown yet.
        waitFor(() -> !text(profile, R.id.tv_sex_mydata).isEmpty());
        return profile;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the edit screen from the profile, as a tap on the profile's fields does. */
    private ChangeMyDataActivity openEdit() throws Exception {
        MyDataActivity profile = openProfile();
        click(profile.findViewById(R.id.ll_changeMyData));
        return Robolectric.buildActivity(ChangeMyDataActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
    }

    /** Taps the avatar and answers the picker with a new picture file. */
    private void pickAvatar(ChangeMyDataActivity edit, String name) throws Exception {
        File file = new File(edit.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        click(edit.findViewById(R.id.rl_avatar_changemydata));
        // The reply must answer the picker request the tap started, so that request's intent is
        // returned with RESULT_OK and the one path.
        ShadowActivity.IntentForResult picker = shadowOf(edit).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    @Test
    public void profileShowsWhatTheServerHolds() throws Exception {
        // Editing the stored row before opening proves the screen shows the server's values.
        member.addProperty("Name", "李娜娜");
        member.addProperty("Mobile", "13900000002");
        MyDataActivity profile = openProfile();
        assertEquals("李娜娜 女 13900000002", text(profile, R.id.tv_name_mydata) + " " + text(profile, R.id.tv_sex_mydata)
                + " " + text(profile, R.id.tv_phone_mydata));
        // The grey placeholder gives way once Glide has fetched the picture.
        waitFor(() -> !(((ImageView) profile.findViewById(R.id.avatar_mydata)).getDrawable() instanceof ColorDrawable));
        // Loading the profile also writes the name into the saved UserData.
        assertEquals("李娜娜", UserData.getDbUserData().getName());
    }

    @Test
    public void editedNameSexAndTheLastPickedAvatarAreStoredAndShownOnReopening() throws Exception {
        ChangeMyDataActivity edit = openEdit();
        // These are member 2's starting values. Sex is shown as text although the server stores a
        // number.
        assertEquals("李娜 女", text(edit, R.id.et_name_changemydata) + " " + text(edit, R.id.et_sex_changemydata));
        ((EditText) edit.findViewById(R.id.et_name_changemydata)).setText(" 李小娜 ");
        ((EditText) edit.findViewById(R.id.et_sex_changemydata)).setText("男");
        // Picking twice checks that only the last pick is uploaded: the stored icon must end with
        // second.jpg.
        pickAvatar(edit, "first.jpg");
        pickAvatar(edit, "second.jpg");
        click(edit.findViewById(R.id.btn_changeMyData));
        waitForText(edit, "保存成功");
        // The surrounding spaces are trimmed and 男 is stored as 1, while the starting 女 is 2 as
        // the next test shows.
        assertEquals("李小娜 1", member.get("Name").getAsString() + " " + member.get("Sex").getAsInt());
        String icon = member.get("Icon").getAsString();
        // icon is passed as the assertion message, so a failure prints the stored value.
        assertTrue(icon, icon.startsWith(server.getBaseUrl() + "/uploads/") && icon.endsWith("second.jpg"));

        MyDataActivity profile = openProfile();
        assertEquals("李小娜 男", text(profile, R.id.tv_name_mydata) + " " + text(profile, R.id.tv_sex_mydata));
        // Reopening the profile refreshes the saved user, whose icon must equal the uploaded URL.
        assertEquals(icon, UserData.getDbUserData().getIcon());
    }

    @Test
    public void aBlankNameAnUnknownSexAndNoPickLeaveTheProfileAsItWas() throws Exception {
        ChangeMyDataActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.et_name_changemydata)).setText("  ");
        ((EditText) edit.findViewById(R.id.et_sex_changemydata)).setText("未知");
        click(edit.findViewById(R.id.btn_changeMyData));
        waitForText(edit, "保存成功");
        // The blank name, the sex other than 男 or 女, and the missing pick are each left out, so
        // the row keeps its name, sex 2 and the avatar under /images/. The save still reports
        // success.
        assertEquals("李娜 2 " + server.getBaseUrl() + "/images/avatar.png", member.get("Name").getAsString() + " "
                + member.get("Sex").getAsInt() + " " + member.get("Icon").getAsString());
    }
}
