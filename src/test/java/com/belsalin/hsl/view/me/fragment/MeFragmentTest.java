/*
 * Tests the me tab of the home screen for a member, for a guest and for a member with no job.
 * openMe() builds HomeActivity and checks that the tab's fragment does not exist yet and that no
 * screen has started. Then it taps the tab, so whatever follows comes from the tab itself. open()
 * taps an entry and takes the intent it started, so each call sees only its own screen. Each test
 * picks its user after Backend.start() has run in setUp.
 */
package com.belsalin.hsl.view.me.fragment;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.me.MyWork;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.view.me.activity.AboutUsActivity;
import com.belsalin.hsl.view.me.activity.MyBalanceActivity;
import com.belsalin.hsl.view.me.activity.MyCollectionsActivity;
import com.belsalin.hsl.view.me.activity.MyDataActivity;
import com.belsalin.hsl.view.me.activity.MyFellowActivity;
import com.belsalin.hsl.view.me.activity.MyFriendsCircleActivity;
import com.belsalin.hsl.view.me.activity.MyWorkActivity;
import com.belsalin.hsl.view.me.activity.MyWorkListActivity;
import com.belsalin.hsl.view.me.activity.SettingActivity;
import com.belsalin.hsl.view.me.activity.SignUpRecordsActivity;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.belsalin.hsl.widget.dialog.DialogQR;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private void openMe() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment is tagged with its radio button's id as text. Its absence here shows the
        // tap creates it.
        assertNull(home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_me)));
        // Nothing may have started before the tap, so any later intent is the tab's doing.
        assertNull(shadowOf(home).getNextStartedActivity());
        click(home.findViewById(R.id.rb_home_me));
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /** Taps an entry and returns the screen it started. */
    private Intent open(int id) {
        click(home.findViewById(id));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void aMemberSeesAvatarNamePhoneAndBalance() throws Exception {
        Backend.logIn(1);
        openMe();
        // The balance comes from the server after the tab opens, so it is polled rather than read
        // once.
        waitFor(() -> text(R.id.tv_balance_mefragment).equals("1850"));
        assertEquals("张伟 13800000001", text(R.id.tv_name_mefragment) + " " + text(R.id.tv_phone_mefragment));
        // A drawable other than a ColorDrawable means the avatar image itself was set.
        waitFor(() -> !(((ImageView) home.findViewById(R.id.iv_avatar_mefragment)).getDrawable() instanceof ColorDrawable));
    }

    @Test
    public void aGuestIsSentToLoginWhenTheTabOpensAndFromMemberEntries() throws Exception {
        Backend.logInAsGuest();
        openMe();
        // For a guest, opening the tab alone sends them to login.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Entries that need a member send a guest to login, while settings open for anyone.
        for (int id : new int[]{R.id.rl_revise_data, R.id.ll_myfellow, R.id.rl_mywallet, R.id.rl_salarybill}) {
            assertEquals(LoginActivity.class.getName(), open(id).getComponent().getClassName());
        }
        assertEquals(SettingActivity.class.getName(), open(R.id.tv_setting).getComponent().getClassName());
    }

    @Test
    public void myJobsListsTheJobsTheMemberWasEmployedInOrTellsThereAreNone() throws Exception {
        Backend.logIn(1);
        openMe();
        click(home.findViewById(R.id.rl_salarybill));
        // peek leaves the intent queued, so the next statement can still take it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The intent the tab started builds a fresh MyWorkListActivity, as the system would.
        MyWorkListActivity works = Robolectric.buildActivity(MyWorkListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = ((SuperRecyclerView) works.findViewById(R.id.list_swipe_view)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount()); // one job and the footer
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent work = shadowOf(works).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), work.getComponent().getClassName());
        // The job travels as a Serializable MyWork under the mywork key, the key MyWorkActivity is
        // opened with.
        MyWork job = (MyWork) work.getSerializableExtra("mywork");
        assertEquals("4 手机组装普工 苏州精密电子有限公司", job.getId() + " " + job.getRecruitmentTitle() + " " + job.getCompanyTitle());

        // Switching to member 4 on the same screen: with no job, the tap shows a message and
        // starts nothing.
        Backend.logIn(4);
        click(home.findViewById(R.id.rl_salarybill));
        waitForText(home, "暂未入职");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void eachEntryOpensItsScreenAndVersionUpdateShowsTheQrCode() throws Exception {
        Backend.logIn(1);
        openMe();
        // The wallet entry passes the shown balance, so the balance must be loaded before the
        // taps.
        waitFor(() -> text(R.id.tv_balance_mefragment).equals("1850"));
        // Each pair is an entry's view id and the screen class its tap must start.
        Object[][] entries = {{R.id.rl_revise_data, MyDataActivity.class}, {R.id.ll_myfellow, MyFellowActivity.class},
                {R.id.ll_myfriendscircle, MyFriendsCircleActivity.class}, {R.id.ll_signuprecords, SignUpRecordsActivity.class},
                {R.id.rl_mycollections, MyCollectionsActivity.class}, {R.id.rl_aboutus, AboutUsActivity.class},
                {R.id.tv_setting, SettingActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), open((Integer) entry[0]).getComponent().getClassName());
        }
        Intent wallet = open(R.id.rl_mywallet);
        // The balance goes along as a string extra, the same 1850 shown on the tab.
        assertEquals(MyBalanceActivity.class.getName() + " 1850", wallet.getComponent().getClassName() + " " + wallet.getStringExtra("balance"));

        click(home.findViewById(R.id.rl_versionupdate));
        // Version update opens a dialog instead of a screen, and the dialog must be showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogQR && ShadowDialog.getLatestDialog().isShowing());
    }
}
