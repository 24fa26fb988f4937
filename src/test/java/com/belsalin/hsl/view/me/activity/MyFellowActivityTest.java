/*
 * Tests the my-fellows screen, whose segment control switches a ViewPager between a 工友 page of
 * counts and registration and a 佣金 page of commission figures. open logs in member 1 and waits
 * until the 已入职 count reads 2, the sign that the counts have arrived. The last test logs in member
 * 3 instead, to check the page a non-manager sees. Registration runs through a dialog, and the
 * StubServer records the code it sends for each phone, so codeFor lets a test type the right one.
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

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.view.job.activity.RecommendFriendsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** My fellows: the 工友 page (counts, registering a fellow) and the 佣金 page (commission). */
@RunWith(RobolectricTestRunner.class)
public class MyFellowActivityTest {

    private static final String PHONE = "13900000099";

    private StubServer server;
    private MyFellowActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    private void open() throws Exception {
        Backend.logIn(1);
        activity = Robolectric.buildActivity(MyFellowActivity.class).setup().get();
        // The counts fill in asynchronously, and 2 is member 1's 已入职 count on the server.
        waitFor(() -> text(R.id.tv_num_yiruzhi).equals("2"));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String texts(int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            all.append(' ').append(text(id));
        }
        // Each value gets a leading space and trim drops the first, so values 5, 1 and 1 give "5 1
        // 1".
        return all.toString().trim();
    }

    /** Opens the register dialog and fills its three fields. */
    private Dialog registerDialog(String phone, String code, String name) {
        click(activity.findViewById(R.id.rl_register_fellow));
        // getLatestDialog returns whichever dialog is showing. Tests reuse an earlier reference
        // after calling this again, which works only if the screen keeps one dialog instance.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_phone_recommendfellow)).setText(phone);
        ((EditText) dialog.findViewById(R.id.et_verifycode_recommendfellow)).setText(code);
        ((EditText) dialog.findViewById(R.id.et_name_recommendfellow)).setText(name);
        return dialog;
    }

    @Test
    public void theTwoSegmentsSwitchThePages() throws Exception {
        open();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        click(findText(activity.findViewById(R.id.segmentControl), "佣金"));
        // The 佣金 segment is pager item 1 and 工友 is item 0.
        assertEquals(1, pager.getCurrentItem());
        click(findText(activity.findViewById(R.id.segmentControl), "工友"));
        assertEquals(0, pager.getCurrentItem());
        // Moving the pager directly must update the segment selection too, so the link works both
        // ways.
        pager.setCurrentItem(1, false);
        assertTrue(findText(activity.findViewById(R.id.segmentControl), "佣金").isSelected());
    }

    @Test
    public void countsComeFromTheServerByStatus() throws Exception {
        open();
        // The order is all, then each status, and the four status counts add up to the total: 1 +
        // 1 + 1 + 2 = 5.
        waitFor(() -> "5 1 1 1 2".equals(texts(R.id.tv_num_all, R.id.tv_num_yibaoming, R.id.tv_num_mianshitongguo,
                R.id.tv_num_weiruzhi, R.id.tv_num_yiruzhi)));
    }

    @Test
    public void registeringAFellowSendsACodeAndStoresTheFellow() throws Exception {
        open();
        Dialog dialog = registerDialog("", "", "");
        // Sending a code checks the phone first, refusing an empty one with a toast.
        click(dialog.findViewById(R.id.btn_sendCode_register_fellow));
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_phone_recommendfellow)).setText(PHONE);
        click(dialog.findViewById(R.id.btn_sendCode_register_fellow));
        // codeFor stays null until the server has issued a code for this phone.
        waitFor(() -> server.codeFor(PHONE) != null);

        // Refills the same dialog with the issued code. The return value is not kept, because
        // dialog already refers to it.
        registerDialog(PHONE, server.codeFor(PHONE), "周杰");
        click(dialog.findViewById(R.id.btn_submit_now));
        // The dialog must close on submit, before the server's answer arrives.
        assertFalse(dialog.isShowing());
        waitForText(activity, "注册成功");
        // The table held six referees at indexes 0 to 5, so the new one is at index 6, owned by
        // user 1 with Flag 1.
        JsonObject fellow = server.table("referees").get(6);
        assertEquals("1 " + PHONE + " 周杰 1", fellow.get("UserId").getAsInt() + " " + fellow.get("Mobile").getAsString()
                + " " + fellow.get("Name").getAsString() + " " + fellow.get("Flag").getAsInt());
    }

    @Test
    public void registeringNeedsPhoneCodeAndNameAndTheRightCode() throws Exception {
        open();
        // Each row holds phone, code, name and the expected toast. Fields are checked in the order
        // phone, code, name, and the dialog stays open after every refusal.
        String[][] cases = {{"", "1", "周杰", "手机号不能为空"}, {PHONE, "", "周杰", "验证码不能为空"}, {PHONE, "1", "", "姓名不能为空"}};
        for (String[] c : cases) {
            Dialog dialog = registerDialog(c[0], c[1], c[2]);
            click(dialog.findViewById(R.id.btn_submit_now));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
        // After the loop, the latest dialog is the one still showing with the valid phone filled
        // in.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sendCode_register_fellow));
        waitFor(() -> server.codeFor(PHONE) != null);
        // Code 0 is not the issued one, so the server answers 验证码错误 and the table keeps its six
        // rows.
        Dialog dialog = registerDialog(PHONE, "0", "周杰");
        click(dialog.findViewById(R.id.btn_submit_now));
        waitForText(activity, "验证码错误");
        assertEquals(6, server.table("referees").size());
    }

    @Test
    public void rowsOpenAllFellowsAndRecommending() throws Exception {
        open();
        click(activity.findViewById(R.id.rl_allfellows));
        assertEquals(AllFellowsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_recommend_fellow));
        assertEquals(RecommendFriendsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void commissionShowsTheRewardsAndBalanceAndOpensTheBalance() throws Exception {
        open();
        click(findText(activity.findViewById(R.id.segmentControl), "佣金"));
        // The commission page's views exist only once its fragment has been created, hence the
        // null check before reading them.
        waitFor(() -> activity.findViewById(R.id.tv_reward_all) != null && text(R.id.tv_reward_all).equals("1850"));
        // The pay fields get their own wait, since they may fill after the reward total does.
        waitFor(() -> text(R.id.tv_quanqin_commission).equals("100.0"));
        // The reward figures read as whole numbers while the pay items keep a .0, so this pins
        // each field's format as well as its value.
        assertEquals("100 300 50 1500.0 300.0 200.0", texts(R.id.tv_reward_tuiguang, R.id.tv_reward_ruzhi, R.id.tv_reward_jixiao,
                R.id.tv_dixin_commission, R.id.tv_butie_commission, R.id.tv_canbu_commission));
        click(activity.findViewById(R.id.rl_withdraw_now_commission));
        assertEquals(MyBalanceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyManagersSeeTheirPayBreakdown() throws Exception {
        // Member 3 is logged in here instead of calling open, whose wait for a count of 2 fits
        // member 1 only.
        Backend.logIn(3);
        activity = Robolectric.buildActivity(MyFellowActivity.class).setup().get();
        click(findText(activity.findViewById(R.id.segmentControl), "佣金"));
        // Waiting for tv_reward_tuiguang to read 400 confirms member 3's figures have loaded
        // before the manager section is checked as hidden.
        waitFor(() -> activity.findViewById(R.id.tv_reward_all) != null && text(R.id.tv_reward_tuiguang).equals("400"));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_ismanager).getVisibility());
    }
}
