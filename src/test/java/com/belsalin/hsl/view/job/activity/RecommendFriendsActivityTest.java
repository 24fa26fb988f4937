/*
 * Tests the refer-a-friend screen with member 1 logged in. It covers the ranking list loaded on
 * opening and the phone form, whose accepted submissions land in the server's referees table.
 * recommend() fills the phone field and presses confirm. Each reply is awaited through its
 * on-screen message before the table is read.
 */
package com.belsalin.hsl.view.job.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RecommendFriendsActivityTest {

    private StubServer server;
    private RecommendFriendsActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        activity = Robolectric.buildActivity(RecommendFriendsActivity.class).setup().get();
    }

    private void recommend(String phone) {
        ((EditText) activity.findViewById(R.id.et_phone_recommend)).setText(phone);
        click(activity.findViewById(R.id.btn_recommend_confirm));
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so a child index matches a rank
     * only while the list sits unscrolled at its top.
     */
    private View row(int position) {
        return ((RecyclerView) activity.findViewById(R.id.list_swipe_target)).getChildAt(position);
    }

    @Test
    public void rankingShowsOnOpeningWithMedals() throws Exception {
        // At least four children must be laid out before row(3) can be read.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.list_swipe_target)).getChildCount() >= 4);
        String[] names = {"张伟", "王强", "刘洋", "李娜"};
        String[] money = {"2550元", "400元", "250元", "80元"};
        int[] medals = {R.mipmap.first, R.mipmap.second, R.mipmap.third};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(i).findViewById(R.id.tv_name_item_rank)).getText().toString());
            assertEquals(money[i], ((TextView) row(i).findViewById(R.id.tv_money_item_rank)).getText().toString());
            // Only the top three ranks get a medal, identified by the resource the background was
            // created from; the fourth shows its number instead.
            if (i < 3) {
                assertEquals(medals[i], shadowOf(row(i).findViewById(R.id.iv_rank_item_rank).getBackground()).getCreatedFromResId());
            }
        }
        assertEquals("4", ((TextView) row(3).findViewById(R.id.tv_rank_item_rank)).getText().toString());
    }

    @Test
    public void recommendStoresTheReferral() throws Exception {
        // The spaces around the number must be trimmed before it is stored.
        recommend(" 13911112222 ");
        waitForText(activity, "推荐好友成功");
        JsonObject referee = server.table("referees").get(server.table("referees").size() - 1);
        assertEquals("13911112222", referee.get("Mobile").getAsString());
        // The referral must belong to the logged-in member.
        assertEquals(1, referee.get("UserId").getAsInt());
    }

    @Test
    public void badOrRepeatedPhoneIsRefused() throws Exception {
        int seeded = server.table("referees").size();
        // A three-digit number must be refused with a message.
        recommend("123");
        waitForText(activity, "请输入正确的手机号");
        recommend("13911112222");
        waitForText(activity, "推荐好友成功");
        recommend("13911112222");
        waitForText(activity, "该好友已被推荐过");
        // Only the first valid submission added a row; the bad and the repeated submissions added
        // none.
        assertEquals(seeded + 1, server.table("referees").size());
        // the refusal leaves the ranking: five members and the footer
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.list_swipe_target)).getAdapter().getItemCount());
    }
}
