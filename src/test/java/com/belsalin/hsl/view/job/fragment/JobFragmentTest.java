/*
 * Tests the job tab of the home screen against the stub server, with member 1 logged in and a
 * device fix set before each test. openJobs() builds the home screen and waits for the first ten
 * jobs. row(), companies() and text() then read the list and its labels, and pickCity() walks
 * through the city screen and hands its result back to home. Tests change server tables or the
 * session between steps, then call the fragment's onRefresh or act on the screen to show it picks
 * up the change. Loads arrive asynchronously, so every check that follows an action waits with
 * waitFor.
 */
package com.belsalin.hsl.view.job.fragment;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.job.DeviceCity;
import com.belsalin.hsl.view.job.activity.CitySelectActivity;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.view.job.activity.SignUpResultActivity;
import com.belsalin.hsl.view.login.activity.LoginActivity;
import com.belsalin.hsl.widget.autoloadding.RecyclerViewAutoLoadding;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCity.class)
public class JobFragmentTest {

    private StubServer server;
    private HomeActivity home;
    private RecyclerViewAutoLoadding list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        DeviceCity.locate(31.32, 120.62, "苏州市");
    }

    /** Home opens on the job tab; its list loads after the location fix. */
    private void openJobs() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = ((SuperRecyclerView) home.findViewById(R.id.list_swipe_view)).getRecyclerView();
        // The first load brings ten jobs; the load-more test below reaches eleven only after
        // scrolling.
        waitFor(() -> list.getDataCount() == 10);
    }

    private JobFragment fragment() {
        // The fragment is found by the tag made from the job tab button's id.
        return (JobFragment) home.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.rb_home_job));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view of a job row (the header is adapter position 0). */
    private View row(int position) {
        // Adapter position 0 is the header, so job row n sits at position n + 1. Scrolling to it
        // and draining the looper make sure its view holder is bound.
        list.scrollToPosition(position + 1);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    /** The first rows' companies. */
    private String companies(int rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows; i++) {
            names.add(text(row(i), R.id.tv_name));
        }
        return String.join(",", names);
    }

    @Test
    public void locatedCityShowsItsJobsLoadsMoreAndARefreshReloads() throws Exception {
        openJobs();
        assertEquals("苏州市", text(home, R.id.tv_city_jobfragment));
        assertEquals("苏州精密电子有限公司,昆山光电科技有限公司,吴江纺织有限公司", companies(3));
        View first = row(0);
        // The first job's salary, distance, sign-up count and subsidy are joined with spaces so
        // that one assertion covers all four labels.
        assertEquals("3500元-5000元 距离：2.4km 报名：1人 补贴:300元", text(first, R.id.tv_salary) + " "
                + text(first, R.id.tv_distance) + " " + text(first, R.id.tv_people_num) + " " + text(first, R.id.tv_fanfei));

        // Scrolling far past the end triggers the next load, which adds a single eleventh job.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getDataCount() == 11);
        assertEquals("常熟电器有限公司", text(row(10), R.id.tv_name));

        // After the first server row is removed, a refresh must replace the list with a fresh
        // first load of ten, now starting with the job that used to be second.
        server.table("recruitments").remove(0);
        fragment().onRefresh();
        waitFor(() -> list.getDataCount() == 10 && companies(1).equals("昆山光电科技有限公司"));
    }

    /** What the banner pages open, by name (a job's with its id). */
    private String bannerTargets() {
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner_jobfragment)).getChildAt(0);
        // The pager is moved to item 1 without animation and the looper is drained, so its pages
        // are laid out before they are clicked.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        TreeSet<String> targets = new TreeSet<>();
        // Every child click consumes one started intent. The TreeSet sorts the names and merges
        // pages that open the same thing, so the result does not depend on page order or page
        // count.
        for (int i = 0; i < pager.getChildCount(); i++) {
            click(pager.getChildAt(i));
            Intent intent = shadowOf(home).getNextStartedActivity();
            Job job = (Job) intent.getSerializableExtra("job");
            // The package part is stripped from the short class name and a job's id is appended,
            // giving names such as JobDetailsActivity3.
            targets.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + (job == null ? "" : job.getId()));
        }
        return String.join(",", targets);
    }

    @Test
    public void bannersOpenWhatTheirSortSays() throws Exception {
        openJobs();
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner_jobfragment)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("AboutUsActivity,JobDetailsActivity3,SignUpRecordsActivity", bannerTargets());
        // For a guest, the page that opened the sign-up records must open login instead, while the
        // other two targets stay the same.
        Backend.logInAsGuest();
        assertEquals("AboutUsActivity,JobDetailsActivity3,LoginActivity", bannerTargets());
    }

    private String counters() {
        return text(home, R.id.tv_zhaopinqiye) + " " + text(home, R.id.tv_chenggongruzhi) + " " + text(home, R.id.tv_fanxianjine);
    }

    @Test
    public void countersShowWhatTheServerComputedAndARefreshAsksAgain() throws Exception {
        openJobs();
        waitFor(() -> counters().equals("5 4 50"));
        // Turning enrolment 2 into an entry with a reward of 25.5 must move the second counter
        // from 4 to 5 and the third from 50 to 75.5, while the first stays 5.
        server.table("enrollments").get(2).addProperty("Entry", 1);
        server.table("enrollments").get(2).addProperty("Reward", 25.5);
        fragment().onRefresh();
        waitFor(() -> counters().equals("5 5 75.5"));
    }

    @Test
    public void sortTabsReorderTheList() throws Exception {
        openJobs();
        View mostSignUps = home.findViewById(R.id.rl_baomingzuiduo), nearest = home.findViewById(R.id.rl_julizuijin);
        View smart = home.findViewById(R.id.rl_zhinengpaixu);
        // Each tab must reorder the first three jobs, and returning to the first tab must restore
        // the opening order.
        click(mostSignUps);
        waitFor(() -> companies(3).equals("吴江纺织有限公司,苏州精密电子有限公司,昆山光电科技有限公司"));
        click(nearest);
        waitFor(() -> companies(3).equals("苏州精密电子有限公司,吴江纺织有限公司,昆山光电科技有限公司"));
        click(smart);
        waitFor(() -> companies(3).equals("苏州精密电子有限公司,昆山光电科技有限公司,吴江纺织有限公司"));
    }

    /** Picks the city at this row of the city screen, opened from the tab as a user does. */
    private void pickCity(int position, String name) throws Exception {
        click(home.findViewById(R.id.ll_city));
        // Home starts the city screen for a result; that intent is taken from the shadow and used
        // to build the city screen directly.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectActivity.class.getName(), pick.getComponent().getClassName());
        CitySelectActivity cities = Robolectric.buildActivity(CitySelectActivity.class, pick).setup().get();
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) cities.findViewById(R.id.rv_city);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View city = rows.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, text(city, R.id.tv_cityname));
        click(city.findViewById(R.id.rl_item));
        assertTrue(cities.isFinishing());
        assertEquals(8, shadowOf(cities).getResultCode());
        // Robolectric does not pass results between activities it built separately, so the result
        // is handed to home by hand with the same code and no data.
        shadowOf(home).receiveResult(pick, 8, null);
    }

    @Test
    public void aCityPickedReloadsTheJobsOfThatCity() throws Exception {
        openJobs();
        // Row 4 of the city screen is a city with a single seeded job, so the list must shrink to
        // one row.
        pickCity(4, "上海");
        waitFor(() -> list.getDataCount() == 1);
        assertEquals("上海市", text(home, R.id.tv_city_jobfragment));
        assertEquals("上海顺达物流有限公司", companies(1));
    }

    @Test
    public void aCityPickedKeepsTheChosenSort() throws Exception {
        openJobs();
        click(home.findViewById(R.id.rl_baomingzuiduo));
        String mostSignUps = "吴江纺织有限公司,苏州精密电子有限公司,昆山光电科技有限公司";
        waitFor(() -> companies(3).equals(mostSignUps));
        pickCity(6, "苏州");
        // Waiting for the latest dialog to close marks the reload as finished before the order is
        // read again.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(mostSignUps, companies(3));
    }

    @Test
    public void aFailedFixKeepsTheStoredCityAndItsJobs() throws Exception {
        // A null last-known network location makes the fix fail, so the city stored in the user
        // data just below is the one the tab must show.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        UserData stored = UserData.getUserData();
        stored.setCity("上海市");
        UserData.setDbUserData(stored);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        list = ((SuperRecyclerView) home.findViewById(R.id.list_swipe_view)).getRecyclerView();
        waitFor(() -> list.getDataCount() > 0);
        assertEquals("上海市 1 上海顺达物流有限公司", text(home, R.id.tv_city_jobfragment) + " " + list.getDataCount() + " " + companies(1));
    }

    @Test
    public void customServiceSendsAGuestToLoginAndShowsAMemberTheServersContact() throws Exception {
        Backend.logInAsGuest();
        openJobs();
        click(home.findViewById(R.id.btn_my_custom_service));
        // A guest's click must start login straight away.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Backend.logIn(1);
        click(home.findViewById(R.id.btn_my_custom_service));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("客服小李：13912345678 365800002", text(dialog.getWindow().getDecorView(), R.id.tv_cust_name)
                + text(dialog.getWindow().getDecorView(), R.id.tv_contact) + " " + text(dialog.getWindow().getDecorView(), R.id.tv_addQun));
        click(dialog.findViewById(R.id.tv_contact));
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:13912345678", dial.getAction() + " " + dial.getDataString());

        // The details and sign-up result screens show the same contact.
        Job job = new Job();
        // A Job with only its id set is enough to open the details screen for the contact check.
        job.setId(1);
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, new Intent().putExtra("job", job)).setup().get();
        click(details.findViewById(R.id.btn_my_custom_service_jobdetail));
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("13912345678", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_contact));
        // The sign-up result screen is opened with enrolment id 4 and must show the same contact
        // in its own label.
        SignUpResultActivity result = Robolectric.buildActivity(SignUpResultActivity.class, new Intent().putExtra("id", 4)).setup().get();
        assertEquals("13912345678", text(result, R.id.tv_myservice_signupresult));

        // A member with no contact of their own gets the one all share.
        Backend.logIn(2);
        click(home.findViewById(R.id.btn_my_custom_service));
        // The check reads whatever dialog is latest, so it passes once the newly shown dialog
        // carries the shared number.
        waitFor(() -> text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_contact).equals("4008001234"));
    }

    /**
     * Reads a label through the activity's decor view, so the same lookup serves activities, list
     * rows and dialogs.
     */
    private static String text(android.app.Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }
}
