/*
 * Exercises the login screen against the stub server with nobody logged in, and first checks that
 * the launcher intent resolves to it. Helpers type into fields, request a code and wait until the
 * server has issued one, and check that home was started and this screen is finishing. Tests cover
 * the phone-and-code login with its validation messages, guest entry, binding a device-based id
 * through a phone login, the agreement link and the register dialog. Stored state is read back
 * from UserData and from the server's members table.
 */
package com.belsalin.hsl.view.login.activity;

import static com.belsalin.hsl.Backend.click;
import static com.belsalin.hsl.Backend.waitFor;
import static com.belsalin.hsl.Backend.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.belsalin.hsl.Backend;
import com.belsalin.hsl.R;
import com.belsalin.hsl.mode.javabean.base.UserData;
import com.belsalin.hsl.view.HomeActivity;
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
public class LoginActivityTest {

    private static final String PHONE = "13912345678";

    private StubServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belsalin.hsl");
        // The launch intent must name this screen, so the app starts on login.
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void sendCode(String phone) throws Exception {
        type(R.id.et_phone, phone);
        click(activity.findViewById(R.id.btn_sendCode));
        // codeFor returns null until the server has issued a code for that number, so this waits
        // until the request has arrived.
        waitFor(() -> server.codeFor(phone) != null);
    }

    private void assertHomeOpened() {
        // Consumes the next started intent, so it must name home.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startShowsTheLoginScreen() {
        assertTrue(activity.findViewById(R.id.et_phone).isShown());
        assertTrue(activity.findViewById(R.id.btn_login).isShown());
        // No session exists before anyone logs in.
        assertNull(UserData.getUserData());
    }

    @Test
    public void sendCodeNeedsAPhoneThenCountsDown() throws Exception {
        click(activity.findViewById(R.id.btn_sendCode));
        waitForText(activity, "手机号不能为空");
        // An empty phone number must never reach the server.
        assertNull(server.codeFor(""));

        sendCode(PHONE);
        Button button = (Button) activity.findViewById(R.id.btn_sendCode);
        // Once a code is sent, the button is disabled and its text shows a countdown in seconds.
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().contains("秒"));
    }

    @Test
    public void wrongCodeStaysRightCodeStoresSessionAndOpensHome() throws Exception {
        sendCode(PHONE);
        // A one-digit code does not match the issued one, so login is refused, and nothing is
        // stored or started.
        type(R.id.et_code, "0");
        click(activity.findViewById(R.id.btn_login));
        waitForText(activity, "验证码错误");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(UserData.getUserData());

        // The code the server issued is typed back in to log in.
        type(R.id.et_code, server.codeFor(PHONE));
        click(activity.findViewById(R.id.btn_login));
        waitFor(() -> UserData.getUserData() != null);
        assertEquals(PHONE, UserData.getUserData().getMobile());
        assertHomeOpened();
    }

    @Test
    public void loginNeedsAgreementPhoneAndCode() throws Exception {
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(false);
        click(activity.findViewById(R.id.btn_login));
        waitForText(activity, "请勾选用户协议");
        ((android.widget.CheckBox) activity.findViewById(R.id.cb_agree)).setChecked(true);
        click(activity.findViewById(R.id.btn_login));
        waitForText(activity, "请输入手机号");
        type(R.id.et_phone, PHONE);
        click(activity.findViewById(R.id.btn_login));
        waitForText(activity, "请输入验证码");
    }

    @Test
    public void guestStoresIdZeroAndOpensHome() {
        // The checks follow the click directly with no wait, so the guest session with id 0 must
        // be stored by the time the click returns.
        click(activity.findViewById(R.id.btn_register));
        assertEquals(0, UserData.getUserData().getId());
        assertHomeOpened();
    }

    @Test
    public void qqLoginFailsUntilAPhoneLoginBindsIt() throws Exception {
        // ANDROID_ID is set so the id sent with this login is predictable; the member row below
        // must hold it as QQ followed by that value.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        click(activity.findViewById(R.id.btn_login_qq));
        waitForText(activity, "尚未绑定");
        // An unbound id only shows a message and starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        sendCode(PHONE);
        type(R.id.et_code, server.codeFor(PHONE));
        click(activity.findViewById(R.id.btn_login));
        waitFor(() -> UserData.getUserData() != null);
        // The phone login must have bound the device-based id to that member.
        JsonObject member = member(PHONE);
        assertEquals("QQa1b2c3", member.get("QQOpenId").getAsString());

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // exit clears the session, so the second QQ login starts with no stored user.
        UserData.exit(again);
        click(again.findViewById(R.id.btn_login_qq));
        waitFor(() -> UserData.getUserData() != null);
        assertEquals(PHONE, UserData.getUserData().getMobile());
        Intent next = shadowOf(again).getNextStartedActivity();
        // Other screens may be started before home, so started intents are drained until home is
        // found or none remain.
        while (next != null && !next.getComponent().getClassName().equals(HomeActivity.class.getName())) {
            next = shadowOf(again).getNextStartedActivity();
        }
        assertNotNull(next);
    }

    @Test
    public void agreementLinkOpensTheAgreement() throws Exception {
        TextView agree = (TextView) activity.findViewById(R.id.tv_agree);
        // The first clickable span in the agreement text is the link, and its onClick is called
        // directly.
        ClickableSpan link = ((Spanned) agree.getText()).getSpans(0, agree.length(), ClickableSpan.class)[0];
        link.onClick(agree);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // resolveActivity checks which screen handles the intent, so the check holds however the
        // intent names its target.
        assertEquals(WebViewActivity.class.getName(), activity.getPackageManager()
                .resolveActivity(opened, 0).activityInfo.name);

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
        // The web view must load the bundled asset, and the asset itself must contain the
        // agreement heading.
        assertEquals("file:///android_asset/server.txt", shadowOf(web.webView).getLastLoadedUrl());
        String text = new String(readAll(web.getAssets().open("server.txt")), "UTF-8");
        assertTrue(text.contains("用户协议"));
    }

    @Test
    public void registerDialogSendsCodeAndRegisters() throws Exception {
        click(activity.findViewById(R.id.tv_have_account));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.btn_register_register));
        // Toasts report each missing field in turn, the phone before the code.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_phone_register)).setText(PHONE);
        click(dialog.findViewById(R.id.btn_register_register));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        click(dialog.findViewById(R.id.btn_sendCode_register));
        waitFor(() -> server.codeFor(PHONE) != null);
        ((EditText) dialog.findViewById(R.id.et_code_register)).setText(server.codeFor(PHONE));
        click(dialog.findViewById(R.id.btn_register_register));
        // A successful register dismisses the dialog at once, while the member row appears only
        // after the server has stored it.
        assertFalse(dialog.isShowing());
        waitFor(() -> member(PHONE) != null);
        // The screen's receivers take these requests from the app alone, not from the system.
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("register")));
        assertFalse(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent("sendVerifyCodeRegister")));
    }

    private JsonObject member(String mobile) {
        // A linear search that returns null when no member has that number, which lets waitFor
        // poll until a new member appears.
        for (JsonObject member : server.table("members")) {
            if (member.get("Mobile").getAsString().equals(mobile)) {
                return member;
            }
        }
        return null;
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the loop
        // stops only at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
