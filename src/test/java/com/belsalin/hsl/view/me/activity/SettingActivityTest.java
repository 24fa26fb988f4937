/*
 * Checks the settings screen: the cache size it shows, clearing the cache, the about-us entry and
 * the two-step logout. setUp writes a 3072-byte file under the cache's pictures folder before the
 * activity is built, so the size is read from known content. Logout goes through a MaterialDialog.
 * The test takes the dialog ShadowDialog saw last and taps its buttons directly.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.view.login.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Backend.logIn(1);
        // The file must exist before setup(), so the screen's first size reading counts it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/cached.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3072 zero bytes, exactly 3 KB, to give a round figure on screen.
            out.write(new byte[3072]);
        }
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String cache() {
        return ((TextView) activity.findViewById(R.id.tv_cache)).getText().toString();
    }

    @Test
    public void showsTheCacheSizeClearsItAndOpensAboutUs() {
        // 3072 bytes / 1024 = 3.0, shown with one decimal and a K suffix.
        assertEquals("3.0K", cache());
        click(activity.findViewById(R.id.rl_clearcache_setting));
        // An empty cache shows 0K with no decimal, unlike the 3.0K above.
        assertEquals("0K", cache());
        // Clearing deletes the file itself, not just the shown figure.
        assertFalse(new File(activity.getCacheDir(), "pictures/cached.jpg").exists());

        click(activity.findViewById(R.id.rl_aboutus_setting));
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstCancellingKeepsTheMemberConfirmingShowsLogin() {
        click(activity.findViewById(R.id.btn_exit));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", dialog.getContentView().getText().toString());
        // Cancel keeps the stored user and starts no screen.
        click(dialog.getActionButton(DialogAction.NEGATIVE));
        assertEquals(1, UserData.getDbUserData().getId());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity.findViewById(R.id.btn_exit));
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(dialog.getActionButton(DialogAction.POSITIVE));
        // Confirm clears the stored user, finishes this screen and starts login, all within the
        // tap.
        assertNull(UserData.getDbUserData());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
