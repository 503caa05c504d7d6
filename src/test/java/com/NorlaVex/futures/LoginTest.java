/*
 * Robolectric tests that drive LoginActivity and the screens it links to. They type into fields,
 * click views, and check dialogs, toasts, hints and started intents. Field a holds the activity
 * under test. login and open replace it, and every helper acts on it, so helpers run only after
 * one of those has set it. Linked screens are built from the intent LoginActivity actually
 * started.
 */
package com.NorlaVex.futures;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.TextView;

import com.NorlaVex.futures.UI.Login.*;
import com.NorlaVex.futures.UI.Main.MainActivity;
import com.NorlaVex.futures.UI.Main.Member.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    Activity a;

    @Test
    @SuppressWarnings("unchecked")
    public void launcherOpensLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        // The launcher intent's component names the start activity. It is built through the full
        // lifecycle to prove it is LoginActivity with a login button.
        Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        assertEquals(LoginActivity.class, activity.getClass());
        assertNotNull(activity.findViewById(R.id.tv_login));
    }

    void login() {
        a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    // Each screen below is opened through its link on LoginActivity
    void open(int id, Class<? extends Activity> c) {
        login();
        click(id);
        // Building from the recorded intent keeps any extras LoginActivity put on it.
        a = Robolectric.buildActivity(c, next(c)).setup().get();
    }

    Intent next(Class<?> c) {
        // getNextStartedActivity consumes the recorded intent, so a second call sees the next
        // started activity, not the same one.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    TextView tv(int id) {
        return a.findViewById(id);
    }

    void type(int id, String s) {
        tv(id).setText(s);
    }

    void click(int id) {
        a.findViewById(id).performClick();
    }

    void is(int s, int v) {
        assertEquals(a.getString(s), tv(v).getText().toString());
    }

    void hint(int s) {
        is(s, R.id.tv_show_hint);
    }

    /**
     * Checks that the newest dialog is showing with the expected message, then presses its button
     * so later steps run with it closed.
     */
    void dialog(int s) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals(a.getString(s), ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
        d.findViewById(R.id.tv_dialog_button).performClick();
    }

    @Test
    public void loginDialogToastMain() {
        login();
        // Both empty fields, and later a one-character password, each give the account-or-password
        // error dialog.
        click(R.id.tv_login);
        dialog(R.string.account_pwd_error);
        type(R.id.et_account, "13800000000");
        type(R.id.et_pwd, "x");
        click(R.id.tv_login);
        dialog(R.string.account_pwd_error);
        type(R.id.et_pwd, "YOUR_PASSWORD");
        click(R.id.tv_login);
        // A valid account and password are still refused, with a toast and no navigation, until
        // cb_box is ticked.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        click(R.id.cb_box);
        click(R.id.tv_login);
        // The saved token uses the same file and key names as PreferencesUtil, and MainActivity is
        // started.
        assertEquals("token", a.getSharedPreferences("user", 0).getString("user_token", null));
        next(MainActivity.class);
    }

    int[] reg = {R.id.et_name, R.id.et_phone, R.id.et_email, R.id.et_account, R.id.et_pwd, R.id.et_two_pwd};

    @Test
    public void registerThanksCloses() {
        open(R.id.tv_register, RegisterActivity.class);
        // abc123 satisfies Regexp.isPwd, and using it in both password fields makes them match.
        for (int id : reg) type(id, "abc123");
        click(R.id.tv_reg);
        dialog(R.string.thanks_register_msg);
        assertTrue(a.isFinishing());
    }

    @Test
    public void forgetPassword() {
        open(R.id.tv_forget_pwd, ForgetActivity.class);
        is(R.string.forget_password, R.id.tv_name);
        View box = a.findViewById(R.id.ll_email);
        // An empty email gives a toast. A malformed one shows the ll_email box with error_email,
        // and a valid one hides the box again.
        click(R.id.tv_send_code);
        assertEquals("请填写邮箱", ShadowToast.getTextOfLatestToast());
        type(R.id.et_email, "a@b");
        assertEquals(View.VISIBLE, box.getVisibility());
        hint(R.string.error_email);
        type(R.id.et_email, "a@b.cn");
        assertEquals(View.GONE, box.getVisibility());
        click(R.id.tv_send_out);
        hint(R.string.input_code);
        // idleMainLooper runs the work posted by the send click before the hint text and the
        // disabled send button are checked.
        click(R.id.tv_send_code);
        ShadowLooper.idleMainLooper();
        assertEquals("需等待60秒后可再次发送", tv(R.id.tv_show_hint).getText().toString());
        assertFalse(tv(R.id.tv_send_code).isEnabled());
        type(R.id.et_email_code, "1234");
        click(R.id.tv_send_out);
        assertEquals("Hãy nhập captcha chính xác", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementAndPrivacy() {
        shows(R.id.tv_user_agreement, UserAgreementActivity.class, R.string.user_agreement, R.string.user_agreement_text);
        shows(R.id.tv_privacy, PrivacyActivity.class, R.string.privacy_policy, R.string.privacy_policy_text);
    }

    void shows(int link, Class<? extends Activity> c, int title, int text) {
        open(link, c);
        is(title, R.id.tv_title);
        is(text, R.id.tv_content);
        click(R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void registerHintOrderAndRefusedPassword() {
        open(R.id.tv_register, RegisterActivity.class);
        int[] h = {R.string.input_member_name, R.string.input_phone, R.string.input_reg_email,
                R.string.input_account, R.string.input_password, R.string.input_reg_confirm_pwd};
        // Each click reports the first empty field's hint and then fills that field with abc12, so
        // the hints must come out in field order.
        for (int i = 0; i < 6; i++) {
            click(R.id.tv_reg);
            hint(h[i]);
            type(reg[i], "abc12");
        }
        // abc12 is shorter than the six characters Regexp.isPwd requires, so the password hint
        // returns. abc124 then gives pwd_not_same, and no dialog is ever shown.
        type(R.id.et_two_pwd, "abc123");
        click(R.id.tv_reg);
        hint(R.string.input_password);
        type(R.id.et_pwd, "abc124");
        click(R.id.tv_reg);
        hint(R.string.pwd_not_same);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loginButtonGreysWhileEmpty() {
        login();
        TextView b = tv(R.id.tv_login);
        // With only the password filled, the login button is not clickable and shows color_cd.
        // Filling the account enables it.
        type(R.id.et_pwd, "1");
        assertFalse(b.isClickable());
        assertEquals(a.getColor(R.color.color_cd), b.getCurrentTextColor());
        type(R.id.et_account, "1");
        assertTrue(b.isClickable());
    }
}
