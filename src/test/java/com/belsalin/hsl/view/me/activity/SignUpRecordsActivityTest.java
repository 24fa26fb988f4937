/*
 * Tests member 1's sign-up records list. The first test reads the two enrolments' rows and taps
 * each. Which screen a row opens depends on the enrolment: the car pick screen for the first row,
 * the red pocket screen with its bonus for the second. The second test adds rows to the
 * enrollments table so the list needs a second page, then scrolls to the end to load it.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.view.job.activity.CarPickActivity;
import com.belsalin.hsl.widget.autoloadding.RecyclerViewAutoLoadding;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignUpRecordsActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMembersEnrolmentsOpenCarPickOrTheRedPocket() throws Exception {
        Backend.start();
        Backend.logIn(1);
        SignUpRecordsActivity activity = Robolectric.buildActivity(SignUpRecordsActivity.class).setup().get();
        RecyclerViewAutoLoadding list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
        // getDataCount counts records only. The looper idle afterwards lets the RecyclerView lay
        // out the rows, so both view holders exist.
        waitFor(() -> list.getDataCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View pickUp = list.findViewHolderForAdapterPosition(0).itemView, pocket = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("上海顺达物流有限公司 4500-6500元 已报名", text(pickUp, R.id.tv_name) + " "
                + text(pickUp, R.id.tv_salary).replace(".0", "") + " " + text(pickUp, R.id.tv_signup_status));
        assertEquals("苏州精密电子有限公司 领红包", text(pocket, R.id.tv_name) + " " + text(pocket, R.id.tv_signup_status));

        click(pickUp);
        Intent carPick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarPickActivity.class.getName(), carPick.getComponent().getClassName());
        // The enrolment id travels as the id extra: 100 for the first row, 4 for the pocket row.
        // The pocket row also carries its bonus as a double.
        assertEquals(100, carPick.getIntExtra("id", 0));
        click(pocket);
        Intent redPocket = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedPocketActivity.class.getName(), redPocket.getComponent().getClassName());
        assertEquals(4, redPocket.getIntExtra("id", 0));
        assertEquals(50, redPocket.getDoubleExtra("bonus", 0), 0);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        StubServer server = Backend.start();
        Backend.logIn(1);
        for (int i = 0; i < 9; i++) {
            // The same row is appended nine times, giving member 1 2 + 9 = 11 enrolments.
            server.table("enrollments").add(server.table("enrollments").get(3));
        }
        SignUpRecordsActivity activity = Robolectric.buildActivity(SignUpRecordsActivity.class).setup().get();
        RecyclerViewAutoLoadding list = ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
        // The first load stops at 10 of the 11, leaving one for the next page.
        waitFor(() -> list.getDataCount() == 10);
        // A scroll far larger than the list reaches its end and starts the next load.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getDataCount() == 11);
    }
}
