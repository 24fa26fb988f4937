package com.belsalin.hsl.view.job.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ActionMenuView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.friendscircle.activity.NewArticleActivity;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.appbarlayout.SupperToolBar;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JobDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** The details of seeded job 5 (短期工 of 苏州精密电子, two photos, a subsidy, three sign-ups), as a list row opens them. */
    private JobDetailsActivity open() {
        Job job = JSON.parseObject(server.table("recruitments").get(4).toString(), Job.class);
        return Robolectric.buildActivity(JobDetailsActivity.class, new Intent().putExtra("job", job)).setup().get();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private boolean signedUp(int memberId) {
        return server.table("enrollments").stream().anyMatch(e -> e.get("UserId").getAsInt() == memberId
                && e.get("RecruitmentId").getAsInt() == 5);
    }

    @Test
    public void detailsShowWhatTheServerHolds() throws Exception {
        UserData user = Backend.logIn(1);
        user.setCurrentLng(120.62);
        user.setCurrentLat(31.32);
        UserData.setDbUserData(user);
        JobDetailsActivity activity = open();
        waitForText(activity, "李娜  已补贴  20.0元");
        waitFor(() -> text(activity, R.id.tv_sigupnumber_jobdetail).equals("3"));
        assertEquals("苏州精密电子有限公司", ((SupperToolBar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("3000-4500元/月", text(activity, R.id.tv_salary_jobdetail));
        assertEquals("电子厂短期工：按班组长安排完成本岗位工作", text(activity, R.id.tv_mission_jobdetail));
        assertEquals("18-40周岁，身体健康", text(activity, R.id.tv_entry_jobdetail));
        assertEquals("包吃包住，五险一金", text(activity, R.id.tv_benefit_jobdetail));
        assertTrue(text(activity, R.id.tv_company_jobdetail).startsWith("专业生产手机精密零部件"));
        assertEquals("2.4", text(activity, R.id.tv_distance_jobdetail));
        assertEquals("补贴    男:200元/女:150元", text(activity, R.id.tv_butie_jobdetail));
        assertEquals("自2017-03-01至2017-06-30做满15天发放", text(activity, R.id.tv_cond_jobdetail));
        ViewPager photos = (ViewPager) ((android.view.ViewGroup) activity.findViewById(R.id.convenientBanner_jobdetail)).getChildAt(0);
        assertEquals(2, photos.getAdapter().getCount());
        waitForText(activity, "王强  已补贴  30.0元");
    }

    @Test
    public void favouriteIsStoredAndTheLabelSwitches() throws Exception {
        Backend.logIn(1);
        JobDetailsActivity activity = open();
        click(activity.findViewById(R.id.rl_collect_jobdetail));
        waitForText(activity, "取消收藏");
        JsonObject favorite = server.table("favorites").get(1);
        assertEquals(1, favorite.get("UserId").getAsInt());
        assertEquals(5, favorite.get("RecruitmentId").getAsInt());

        click(activity.findViewById(R.id.rl_collect_jobdetail));
        waitFor(() -> text(activity, R.id.tv_collect_jobdetail).equals("收藏"));
        assertEquals(1, server.table("favorites").size());
    }

    @Test
    public void signUpCreatesTheEnrolmentOnceAndOpensTheResult() throws Exception {
        Backend.logIn(1);
        JobDetailsActivity activity = open();
        click(activity.findViewById(R.id.rl_signup_jobdetail));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        JsonObject enroll = server.table("enrollments").get(4);
        assertEquals(enroll.get("Id").getAsInt(), result.getIntExtra("id", 0));
        assertTrue(signedUp(1));

        SignUpResultActivity resultScreen = Robolectric.buildActivity(SignUpResultActivity.class, result).setup().get();
        click(resultScreen.findViewById(R.id.tv_returnhome_carpick));
        assertEquals(HomeActivity.class.getName(), nextStarted(resultScreen));

        click(activity.findViewById(R.id.rl_signup_jobdetail));
        waitForText(activity, "请去报名列表中选择车接点");
        assertEquals(5, server.table("enrollments").size());
    }

    @Test
    public void guestIsSentToLoginAndNothingIsStored() throws Exception {
        Backend.logInAsGuest();
        JobDetailsActivity activity = open();
        for (int id : new int[]{R.id.rl_collect_jobdetail, R.id.rl_signup_jobdetail, R.id.rl_ask_jobdetail}) {
            click(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        }
        assertEquals(1, server.table("favorites").size());
        assertFalse(signedUp(0));
    }

    @Test
    public void askOpensTheNewPostScreen() {
        Backend.logIn(1);
        JobDetailsActivity activity = open();
        click(activity.findViewById(R.id.rl_ask_jobdetail));
        assertEquals(NewArticleActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void shareIconOpensTheSheetAndQqSharesGoThroughQq() throws Exception {
        Backend.logIn(1);
        JobDetailsActivity activity = open();
        waitForText(activity, "2017-06-30");
        SupperToolBar toolbar = (SupperToolBar) activity.findViewById(R.id.toolbar);
        View shareIcon = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                shareIcon = ((ActionMenuView) toolbar.getChildAt(i)).getChildAt(0);
            }
        }
        for (int id : new int[]{R.id.ll_qq_share, R.id.ll_qqspace_share}) {
            click(shareIcon);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(sheet.isShowing());
            int toasts = ShadowToast.shownToastCount();
            click(sheet.findViewById(id));
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertFalse(sheet.isShowing());
        }
    }

    @Test
    public void customerServicePhoneDials() {
        UserData user = Backend.logIn(1);
        user.setMyServicePhone("13700000000");
        UserData.setDbUserData(user);
        JobDetailsActivity activity = open();
        click(activity.findViewById(R.id.btn_my_custom_service_jobdetail));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_contact));
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000000", dial.getDataString());
    }
}
