/*
 * Exercises the red pocket screen. It takes an enrolment id and a bonus amount as extras and
 * claims the bonus from the stub server when the button is tapped. The server's rewards table
 * starts at 12 rows, and its size tells whether a claim paid out. Member 1 is logged in for every
 * test.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RedPocketActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
    }

    private RedPocketActivity open(int enrollId, double bonus) {
        return Robolectric.buildActivity(RedPocketActivity.class,
                new Intent().putExtra("id", enrollId).putExtra("bonus", bonus)).setup().get();
    }

    @Test
    public void claimingShowsWhatTheServerPaidOnceAndASecondClaimIsRefused() throws Exception {
        RedPocketActivity activity = open(4, 50);
        TextView amount = (TextView) activity.findViewById(R.id.tv_num_redpocket);
        // Before the claim the text is the double extra printed as it is. After the claim it is
        // the amount the server returned, without the decimal.
        assertEquals("50.0", amount.getText().toString());
        click(activity.findViewById(R.id.btn_getredpocket));
        waitFor(() -> activity.findViewById(R.id.tv_con_redpocket).getVisibility() == View.VISIBLE);
        assertEquals("50", amount.getText().toString());
        // One new reward row, the 13th at index 12, holds the 50 paid.
        assertEquals(13, server.table("rewards").size());
        assertEquals(50, server.table("rewards").get(12).get("Reward").getAsInt());

        // A second tap on the same enrolment must be refused and add no row.
        click(activity.findViewById(R.id.btn_getredpocket));
        waitForText(activity, "红包已领取");
        assertEquals(13, server.table("rewards").size());
    }

    @Test
    public void anotherMembersOrAnUnclaimablePocketPaysNothing() throws Exception {
        // Enrolment 1 belongs to another member. Enrolment 100 is member 1's but has nothing to
        // claim. Each gets its own refusal message, and neither pays.
        RedPocketActivity activity = open(1, 0);
        click(activity.findViewById(R.id.btn_getredpocket));
        waitForText(activity, "报名记录不存在");
        activity = open(100, 0);
        click(activity.findViewById(R.id.btn_getredpocket));
        waitForText(activity, "暂无可领取的红包");
        assertEquals(12, server.table("rewards").size());
        // The confirmation view stays hidden when no claim succeeded.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_con_redpocket).getVisibility());
    }
}
