/*
 * Tests the two money history screens, withdrawals and income. Both use a list whose rows have the
 * same four fields. list() and row() are static helpers shared by the tests: row() reads a
 * laid-out row through the layout manager and joins its fields. Records arrive asynchronously from
 * the stub server, so each test waits for a known text or count before reading rows.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.widget.autoloadding.SuperRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/** The withdrawal records and the income records, each loaded when the screen opens. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawDetailsActivityTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
    }

    static RecyclerView list(android.app.Activity activity) {
        return ((SuperRecyclerView) activity.findViewById(R.id.list_swipe_view)).getRecyclerView();
    }

    /** The text of row i: its four fields joined by spaces. */
    static String row(RecyclerView list, int i) {
        // findViewByPosition gives null for a row that is not laid out, so callers wait for the
        // data first.
        View row = list.getLayoutManager().findViewByPosition(i);
        StringBuilder text = new StringBuilder();
        for (int id : new int[]{R.id.tv_detail_item_iae, R.id.tv_remark_item_iae, R.id.tv_time_item_iae, R.id.tv_money_item_iae}) {
            text.append(' ').append(((TextView) row.findViewById(id)).getText());
        }
        // Each field gets a leading space and only the ends are trimmed. So an empty middle field
        // leaves two spaces, as in the pending withdrawal's blank remark.
        return text.toString().trim();
    }

    @Test
    public void withdrawalRecordsListTheMembersWithdrawalsNewestFirst() throws Exception {
        WithdrawDetailsActivity activity = Robolectric.buildActivity(WithdrawDetailsActivity.class).setup().get();
        RecyclerView list = list(activity);
        waitFor(() -> Backend.findText(list, "500元") != null);
        assertEquals("审核中  2017-04-02 10:00:00 200元", row(list, 0));
        // The later date comes first, even though the table's first row is this 500 record, as the
        // refresh below shows.
        assertEquals("已到账 工商银行 尾号1234 2017-03-20 10:00:00 500元", row(list, 1));

        // A refresh binds the rows again: a record with no remark shows none.
        server.table("moneyouts").get(0).addProperty("Remark", "");
        // The refresh is triggered by calling onRefresh directly, with no swipe.
        activity.onRefresh();
        waitFor(() -> row(list, 1).equals("已到账  2017-03-20 10:00:00 500元"));
    }

    @Test
    public void incomeDetailsListOnlyTheMembersRewards() throws Exception {
        IncomeAndExpanseDetailActivity activity = Robolectric.buildActivity(IncomeAndExpanseDetailActivity.class).setup().get();
        RecyclerView list = list(activity);
        // Waiting on both the count and a known text makes sure the rows are bound, not just
        // counted.
        waitFor(() -> list.getAdapter().getItemCount() == 9 && Backend.findText(list, "三月全勤") != null);
        assertEquals("三月全勤  2017-03-31 14:00:00 100元", row(list, 0));
        // A reward belonging to another member must not appear anywhere in the list.
        assertNull(Backend.findText(list, "孙鹏"));
    }

    @Test
    public void incomeDetailsLoadTheNextPageAtTheEnd() throws Exception {
        for (int i = 0; i < 3; i++) {
            // Three more copies of the first reward push the list past one page.
            server.table("rewards").add(server.table("rewards").get(0));
        }
        IncomeAndExpanseDetailActivity activity = Robolectric.buildActivity(IncomeAndExpanseDetailActivity.class).setup().get();
        RecyclerView list = list(activity);
        // The first load stops at 11 items, and scrolling to the end brings one more.
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
