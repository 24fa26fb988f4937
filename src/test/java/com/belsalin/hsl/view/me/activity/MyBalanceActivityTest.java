/*
 * Covers the balance screen as member 1 against the stub server. It checks the balance the screen
 * loads, the checks its withdraw dialog makes before sending anything, the server's own refusal,
 * and the rows that open other screens. setUp passes an empty balance extra and waits for 1850, so
 * the shown value must come from the server, not the intent. The moneyouts table is counted to
 * show that rejected amounts never reach it.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.findText;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyBalanceActivityTest {

    private StubServer server;
    private MyBalanceActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        activity = Robolectric.buildActivity(MyBalanceActivity.class,
                new Intent().putExtra("balance", "")).setup().get();
        // 1850 is the loaded balance, and every amount in the tests is chosen against it.
        waitFor(() -> balance().equals("1850"));
    }

    private String balance() {
        return ((TextView) activity.findViewById(R.id.tv_balance_mybalance)).getText().toString();
    }

    /** Opens the withdraw dialog, types the amount and taps 确定. */
    private void withdraw(String amount) {
        click(activity.findViewById(R.id.rl_withdraw_now));
        // getLatestDialog gives the dialog the row tap just showed, and setText stands in for
        // typing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num_withdrawD)).setText(amount);
        click(dialog.findViewById(R.id.tv_ok_withdrawD));
    }

    @Test
    public void eachWrongAmountShowsItsMessageAValidOneIsRecorded() throws Exception {
        withdraw("");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        // An empty amount leaves the dialog open, so the same one is filled again and then
        // cancelled, to show that cancel closes it without sending.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num_withdrawD)).setText("300");
        click(dialog.findViewById(R.id.tv_cancel_complete));
        assertFalse(dialog.isShowing());
        // 1900 exceeds 1850, while 1.5 and 150 are not whole hundreds. Each is refused with a
        // toast before any request is made.
        withdraw("1900");
        assertEquals("超出可提现金额", ShadowToast.getTextOfLatestToast());
        withdraw("1.5");
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        withdraw("150");
        assertEquals("请输入100的整数倍", ShadowToast.getTextOfLatestToast());
        // The table held two rows to begin with, so none of the four bad tries added one.
        assertEquals(2, server.table("moneyouts").size());

        // 300 passes every check: the balance drops 1850 - 300 = 1550, and the new third row holds
        // 300 with status 审核中.
        withdraw("300");
        waitFor(() -> balance().equals("1550"));
        waitForText(activity, "提现成功，请等待审核");
        assertEquals(300, server.table("moneyouts").get(2).get("Money").getAsInt());
        assertEquals("审核中", server.table("moneyouts").get(2).get("FlagTitle").getAsString());
    }

    @Test
    public void theServerRefusesMoreThanItsBalance() throws Exception {
        // With rewards cleared the server has nothing to pay out while the screen still shows
        // 1850. So 100 passes the local checks, and only the server's answer refuses it.
        server.table("rewards").clear();
        withdraw("100");
        waitForText(activity, "超出可提现金额");
        assertEquals(2, server.table("moneyouts").size());
    }

    @Test
    public void rowsOpenCardRecordsAndDetails() throws Exception {
        click(activity.findViewById(R.id.ll_mybankcard));
        assertEquals(WithdrawDataActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.rl_withdraw_records));
        assertEquals(WithdrawDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The details row is found by its text, since it is not looked up by id here.
        click(findText(activity.getWindow().getDecorView(), "收支明细"));
        assertEquals(IncomeAndExpanseDetailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
