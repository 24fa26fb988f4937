package com.belsalin.hsl.view.contractor;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.mode.javabean.job.Job;
import com.belsalin.hsl.view.HomeActivity;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.widget.autoloadding.LoadState;
import com.belsalin.hsl.widget.autoloadding.RecyclerViewAutoLoadding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContractorFragmentTest {

    private StubServer server;
    private HomeActivity home;
    private RecyclerViewAutoLoadding list;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        UserData user = Backend.logIn(1);
        user.setCurrentLng(120.62);
        user.setCurrentLat(31.32);
        UserData.setDbUserData(user);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private void openTab() {
        click(home.findViewById(R.id.rb_home_contractor));
        list = (RecyclerViewAutoLoadding) home.findViewById(R.id.fl_home_content).findViewById(R.id.list_swipe_target);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabListsShortTermJobsAndLoadsMore() throws Exception {
        openTab();
        waitFor(() -> list.getDataCount() == 10);
        View row = list.getChildAt(0);
        assertEquals("苏州精密电子有限公司", text(row, R.id.tv_name));
        assertEquals("3000.0-4500.0", text(row, R.id.tv_salary));
        assertEquals("报名：3人", text(row, R.id.tv_people_num));
        assertEquals("距离：2.4km", text(row, R.id.tv_distance));
        assertEquals("补贴:200元", text(row, R.id.tv_fanfei));

        list.scrollBy(0, 100000);
        waitFor(() -> list.getDataCount() == 12);
        list.scrollToPosition(12);
        waitForText(home, "4100.0-5600.0");
        list.scrollBy(0, 100000);
        waitFor(() -> list.getLoadState() != LoadState.Loadding);
        assertEquals(12, list.getDataCount());
    }

    @Test
    public void rowOpensTheJobsDetails() throws Exception {
        openTab();
        waitFor(() -> list.getDataCount() == 10);
        click(list.getChildAt(1));
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(6, ((Job) details.getSerializableExtra("job")).getId());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoads() throws Exception {
        server.table("companies").clear();
        openTab();
        waitForText(home, "加载失败，点击重试");
        server.reset();
        click(Backend.findText(home.getWindow().getDecorView(), "加载失败，点击重试"));
        waitFor(() -> list.getDataCount() == 10);
    }
}
