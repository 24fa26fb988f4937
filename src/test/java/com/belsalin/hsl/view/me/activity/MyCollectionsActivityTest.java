/*
 * Tests the favourites list: which jobs it shows for the logged-in member, how a row opens job
 * details already marked as favoured, and that a failed next page keeps the rows already loaded.
 * setUp gives member 1 a fixed location and saves it as the current user, which the rows' distance
 * text is measured from. Favourites are put straight into the stub's favorites table before the
 * activity is built, so the first load sees them.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.view.job.activity.JobDetailsActivity;
import com.belsalin.hsl.widget.autoloadding.LoadState;
import com.belsalin.hsl.widget.autoloadding.RecyclerViewAutoLoadding;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyCollectionsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        UserData member = Backend.logIn(1);
        // Set before any screen is built, so every distance is measured from these coordinates.
        member.setCurrentLng(120.62);
        member.setCurrentLat(31.32);
        UserData.setDbUserData(member);
    }

    private void favour(int userId, int recruitmentId) {
        JsonObject favorite = new JsonObject();
        // The Id follows the table size, so a table with n rows gets n + 1; this assumes no row
        // was removed before.
        favorite.addProperty("Id", server.table("favorites").size() + 1);
        favorite.addProperty("UserId", userId);
        favorite.addProperty("RecruitmentId", recruitmentId);
        server.table("favorites").add(favorite);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMembersFavouritesAndOpensOneAsFavoured() throws Exception {
        // The favourite of user 2 must not appear in member 1's list.
        favour(2, 4);
        favour(1, 3);
        MyCollectionsActivity activity = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        RecyclerView list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("昆山光电科技有限公司 3800.0-5500.0 距离：34.8km", text(first, R.id.tv_name) + " "
                + text(first, R.id.tv_salary) + " " + text(first, R.id.tv_distance));
        assertEquals("吴江纺织有限公司", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));

        click(first);
        // The intent the row started is fed to a new JobDetailsActivity, so the details see
        // exactly the extras the list sent.
        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView collect = (TextView) details.findViewById(R.id.tv_collect_jobdetail);
        assertEquals("取消收藏", collect.getText().toString());
        click(details.findViewById(R.id.rl_collect_jobdetail));
        // Un-favouring deletes one row from the table, and recruitment 3's favourite must still
        // sit at index 1.
        waitFor(() -> server.table("favorites").size() == 2);
        assertEquals(3, server.table("favorites").get(1).get("RecruitmentId").getAsInt());
    }

    @Test
    public void aFailedNextPageKeepsTheRowsAlreadyShown() throws Exception {
        // Nine more favourites make the list long enough that scrolling to the end asks for a
        // further page.
        for (int id = 4; id <= 12; id++) {
            favour(1, id);
        }
        MyCollectionsActivity activity = Robolectric.buildActivity(MyCollectionsActivity.class).setup().get();
        RecyclerViewAutoLoadding list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
        // The user scrolls on once the first page has fully arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.getLoadState() == LoadState.Complete);
        // Removing the first member makes the server refuse the next request as not logged in, so
        // the next page fails with 请先登录.
        server.table("members").remove(0);
        list.scrollBy(0, 100000);
        waitForText(activity, "请先登录");
        // The count stays at 11, so the failure neither cleared nor replaced the rows of the first
        // page.
        assertEquals(11, list.getAdapter().getItemCount());
    }
}
