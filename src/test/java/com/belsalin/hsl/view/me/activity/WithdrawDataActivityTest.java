/*
 * Tests the withdrawal card form. The six EditTexts are addressed by index into FIELDS, and that
 * is also the order the form checks them in; the message and value arrays in the second test line
 * up with it. Both tests first wait for the saved card to appear in the form. Otherwise a late
 * load could overwrite what a test types.
 */
package com.belsalin.hsl.view.me.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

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
public class WithdrawDataActivityTest {

    /**
     * Index i here matches messages[i] and values[i] in the second test, so the order must not
     * change.
     */
    private static final int[] FIELDS = {R.id.et_name_withdrawdata, R.id.et_phone_withdrawdata, R.id.et_bank_withdrawdata,
            R.id.et_cardid_withdrawdata, R.id.et_cardbuildlocation_withdrawdata, R.id.et_id_withdrawdata};

    private StubServer server;
    private WithdrawDataActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Backend.logIn(1);
        activity = Robolectric.buildActivity(WithdrawDataActivity.class).setup().get();
    }

    private EditText field(int i) {
        return (EditText) activity.findViewById(FIELDS[i]);
    }

    @Test
    public void theSavedCardFillsTheForm() throws Exception {
        // The last field is polled because it is filled along with the rest when the saved card
        // arrives.
        waitFor(() -> field(5).getText().toString().equals("320500199005010011"));
        String[] shown = new String[6];
        for (int i = 0; i < 6; i++) {
            shown[i] = field(i).getText().toString();
        }
        assertEquals("张伟|13800000001|工商银行|6222020200001234|江苏苏州|320500199005010011", String.join("|", shown));
    }

    @Test
    public void eachEmptyFieldShowsItsMessageThenSavingStoresTheCard() throws Exception {
        waitFor(() -> field(5).length() > 0);
        String[] messages = {"请输入姓名", "请输入手机号", "请输入银行", "请输入卡号", "请输入开户地区", "请输入身份证号"};
        String[] values = {"李四", "13900000002", "建设银行", "6217000000005678", "江苏南京", "320100199101010022"};
        for (int i = 0; i < 6; i++) {
            // A single space must count as empty, so blank input is refused as well as none.
            field(i).setText(" ");
        }
        for (int i = 0; i < 6; i++) {
            // Each save reports only the first empty field. Filling it moves the message on to the
            // next field.
            click(activity.findViewById(R.id.btn_save_and_submit));
            waitForText(activity, messages[i]);
            field(i).setText(values[i]);
        }
        click(activity.findViewById(R.id.btn_save_and_submit));
        waitForText(activity, "保存资料成功");
        // After saving, the table holds one card carrying the new values.
        assertEquals(1, server.table("membercards").size());
        JsonObject card = server.table("membercards").get(0);
        assertEquals("李四 建设银行 6217000000005678 320100199101010022", card.get("Name").getAsString() + " "
                + card.get("BankName").getAsString() + " " + card.get("CardNo").getAsString() + " " + card.get("IDCard").getAsString());
    }
}
