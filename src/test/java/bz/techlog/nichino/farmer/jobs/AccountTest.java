/*
 * Runs the settings and account screens end to end against the test server: each test reaches home
 * through the first run, opens settings from home and goes through the sign-up, sign-in, password,
 * e-mail, phone, name, logout and delete flows by clicking views and answering dialogs. Members
 * who should already exist are created directly through the server's HTTP API under other device
 * ids, and results are checked both on screen and in the server's user records and mail outbox.
 * Helpers at the end build the common steps; several wait for the register or password screen's
 * region settings before typing.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.settings.PasswordActivity;
import bz.techlog.nichino.farmer.activities.settings.RegisterActivity;
import bz.techlog.nichino.farmer.activities.settings.SettingsActivity;
import bz.techlog.nichino.farmer.activities.settings.UserNameActivity;
import bz.techlog.nichino.farmer.fragments.settings.SignInTabFragment;
import bz.techlog.nichino.farmer.fragments.settings.SignUpTabFragment;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.ConfirmEmailDialog;
import bz.techlog.nichino.farmer.views.ConfirmMessageDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the account, from home's settings button. */
public class AccountTest extends AppTest {
    /**
     * Every member in this class is registered with this password, so a sign-in can reuse it.
     */
    private static final String PASSWORD = "secret-pass";
    /**
     * Counter shared by all tests in the class; it makes each address and other-device id unique,
     * e.g. hanako1 then taro2.
     */
    private static int accounts;

    /** A guest's entries, the guide switch, the content pages and a new language. */
    @Test
    public void settingsShowGuestEntriesAndChangeLanguage() {
        // A stored diagnosis value is set here so that the language change can later be seen to
        // clear it.
        MainActivity main = home();
        SharedPreferencesUtil.saveDiagnosisPlant(main, "{}");
        SettingsActivity settings = settings(main);
        assertShown(settings, true, R.id.llContentRegister, R.id.llContentUpdateName);
        assertShown(settings, false, R.id.llContentWarning, R.id.llContentResendMail,
                R.id.llContentChangePassword, R.id.llContentLogout, R.id.llDeleteAccount);

        // The guide switch starts on; one click stores "1" as the guide setting.
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchGuide)).isChecked());
        click(settings.findViewById(R.id.switchGuide));
        assertEquals("1", SharedPreferencesUtil.getGuideDiagnosis(settings));
        int[][] pages = {{R.id.btn_about, R.string.setting_list_about},
                {R.id.btn_policy, R.string.setting_list_policy}, {R.id.btn_help, R.string.setting_list_help}};
        // Each content page replaces the toolbar title with its own, and Back must restore the
        // settings title.
        for (int[] page : pages) {
            click(settings.findViewById(page[0]));
            assertEquals(str(page[1]), text(settings, R.id.toolbar_title));
            click(settings.findViewById(R.id.btnBack));
            assertEquals(str(R.string.home_button_settings), text(settings, R.id.toolbar_title));
        }

        // The first pick is answered with the negative button and the language stays English; the
        // same pick answered positively switches it.
        click(settings.findViewById(R.id.btn_language));
        pick(dialog(), 0);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("English", text(settings, R.id.tvSettingLanguage));
        click(settings.findViewById(R.id.btn_language));
        pick(dialog(), 0);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "日本語".equals(text(settings, R.id.tvSettingLanguage)));
        // The new language reaches the server's record for this device as "ja", and home's
        // location text follows in Japanese.
        assertEquals("ja", server.user(SharedPreferencesUtil.getDeviceId(main)).get("language").getAsString());
        waitUntil(() -> "東京".equals(text(main, R.id.tvLocation)));
        // The language change empties the stored diagnosis value set at the start.
        assertEquals("", SharedPreferencesUtil.getDiagnosisPlant(main));
        settings.onBackPressed();
        // Leaving settings reports RESULT_OK to the screen that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    /** Sign up, after a confirmation that doesn't match; home shows the unconfirmed account. */
    @Test
    public void signUpLeavesAnUnconfirmedAccount() {
        MainActivity main = home();
        String device = SharedPreferencesUtil.getDeviceId(main);
        View page = page(register(main), SignUpTabFragment.class);
        type(page, R.id.edtUserName, "Hanako");
        String email = "hanako" + ++accounts + "@example.com";
        type(page, R.id.edtEmail, email);
        type(page, R.id.edtPassword, PASSWORD);
        // The confirmation differs by one character, so the first sign-up must stop at a toast
        // without calling the server.
        type(page, R.id.edtConfirmPassword, PASSWORD + "!");
        ((CheckBox) page.findViewById(R.id.checkboxTermService)).setChecked(true);
        click(page.findViewById(R.id.btnSignUp));
        assertEquals(str(R.string.register_password_validate_not_match), ShadowToast.getTextOfLatestToast());

        // The main looper's clock is moved on before the second attempt.
        later(3);
        type(page, R.id.edtConfirmPassword, PASSWORD);
        click(page.findViewById(R.id.btnSignUp));
        waitUntil(() -> dialog() instanceof ConfirmMessageDialog);
        click(dialog().findViewById(R.id.btnConfirm));
        MainActivity home = next(MainActivity.class);
        waitUntil(() -> str(R.string.home_state_account_not_confirm, "Hanako").equals(text(home, R.id.tvTitleUserHeader)));
        // Status 1 in the server's record is the unconfirmed account, and the last mail to the
        // address is its confirmation mail.
        assertEquals(1, server.user(device).get("status").getAsInt());
        assertEquals("confirm", lastMail(email).get("kind").getAsString());
    }

    /** Sign in after a 7-character password, merging the guest's favourites. */
    @Test
    public void signInMergesTheGuestsData() throws IOException {
        MainActivity main = home();
        String device = SharedPreferencesUtil.getDeviceId(main);
        String drug = "5f0000000000000000000501";
        // A favourite is added for this device's guest before signing in, so the merge has
        // something to carry over.
        api("api/mobile/favorites/add", "deviceId", device, "drugId", drug, "effectId", "5f0000000000000000000601");
        String email = member("Taro", true);
        RegisterActivity register = register(main);
        View page = page(register, SignInTabFragment.class);
        type(page, R.id.edtEmail, email);
        // "secret7" is 7 characters, which the sign-in screen rejects with its length toast.
        type(page, R.id.edtPassword, "secret7");
        click(page.findViewById(R.id.btnSignIn));
        assertEquals(str(R.string.login_password_validate_length), ShadowToast.getTextOfLatestToast());

        MainActivity home = signIn(register, email, PASSWORD, true);
        waitUntil(() -> str(R.string.home_state_account_login, "Taro").equals(text(home, R.id.tvTitleUserHeader)));
        assertEquals(email, server.user(device).get("email").getAsString());
        // With merge on, the favourites list of the device's user now includes the guest's drug.
        assertTrue(api("api/mobile/favorites/list", "deviceId", device, "page", "1").contains(drug));
    }

    /**
     * A forgotten password is reset (after "abc" as the address) and the mailed one signs in;
     * the unconfirmed account then asks for its confirmation mail again.
     */
    @Test
    public void resetPasswordThenResendConfirmation() throws IOException {
        MainActivity main = home();
        String email = member("Jiro", false);
        RegisterActivity register = register(main);
        click(page(register, SignInTabFragment.class).findViewById(R.id.tvResetPassword));
        PasswordActivity reset = password();
        // "abc" fails the address format check, so the reset stops at a toast.
        type(reset.getWindow().getDecorView(), R.id.edtEmailAddress, "abc");
        click(reset.findViewById(R.id.btnResetPassword));
        assertEquals(str(R.string.reset_password_email_validate_format), ShadowToast.getTextOfLatestToast());
        type(reset.getWindow().getDecorView(), R.id.edtEmailAddress, email);
        click(reset.findViewById(R.id.btnResetPassword));
        waitUntil(() -> dialog() instanceof ConfirmMessageDialog);
        click(dialog().findViewById(R.id.btnConfirm));
        click(reset.findViewById(R.id.tvLogin));
        assertTrue(reset.isFinishing());

        // The mail the reset sent carries the new password, and signing in with it is what shows
        // the reset took effect.
        MainActivity home = signIn(register, email, lastMail(email).get("password").getAsString(), false);
        waitUntil(() -> str(R.string.home_state_account_not_confirm, "Jiro").equals(text(home, R.id.tvTitleUserHeader)));
        SettingsActivity settings = settings(home);
        // An unconfirmed member gets the warning and resend entries but neither register nor
        // change password.
        assertShown(settings, true, R.id.llContentWarning, R.id.llContentResendMail, R.id.llContentLogout);
        assertShown(settings, false, R.id.llContentRegister, R.id.llContentChangePassword);
        assertEquals(str(R.string.setting_list_ressend_email), text(settings, R.id.tvMailSetting));
        // The outbox size before the resend, so the resend can be shown to add exactly one mail.
        int mails = server.outbox().size();
        click(settings.findViewById(R.id.btn_resend_mail));
        PasswordActivity resend = password();
        type(resend.getWindow().getDecorView(), R.id.edtEmailAddress, email);
        click(resend.findViewById(R.id.btnResetPassword));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialog() instanceof ConfirmEmailDialog);
        assertEquals(mails + 1, server.outbox().size());
        assertEquals("confirm", lastMail(email).get("kind").getAsString());
    }

    /** A member changes password, e-mail, phone number and name, each after a mistake. */
    @Test
    public void memberChangesPasswordEmailPhoneAndName() throws IOException {
        MainActivity main = home();
        String device = SharedPreferencesUtil.getDeviceId(main);
        // main is replaced by the home screen the sign-in opened, which later checks read from.
        main = signIn(register(main), member("Saburo", true), PASSWORD, false);
        SettingsActivity settings = settings(main);
        assertShown(settings, true, R.id.llContentChangePassword, R.id.llContentChangePhoneNumber,
                R.id.llContentResendMail, R.id.llContentUpdateName, R.id.llContentLogout, R.id.llDeleteAccount);
        assertShown(settings, false, R.id.llContentRegister, R.id.llContentWarning);
        assertEquals(str(R.string.setting_list_update_email), text(settings, R.id.tvMailSetting));

        click(settings.findViewById(R.id.btn_change_password));
        View form = password().getWindow().getDecorView();
        type(form, R.id.edtCurrentPassword, PASSWORD);
        type(form, R.id.edtNewPassword, "another-pass");
        // The confirmation is one character short, which gives the mismatch toast.
        type(form, R.id.edtConfirmPassword, "another-pas");
        click(form.findViewById(R.id.btnChangePassword));
        assertEquals(str(R.string.change_password_password_validate_not_match), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edtConfirmPassword, "another-pass");
        click(form.findViewById(R.id.btnChangePassword));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> str(R.string.change_password_change_success).equals(message()));

        click(settings.findViewById(R.id.btn_resend_mail));
        form = password().getWindow().getDecorView();
        type(form, R.id.edtEmailAddress, "saburo.new@example.com");
        type(form, R.id.edtPassword, "another-pass");
        click(form.findViewById(R.id.btnUpdateMail));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> dialog() instanceof ConfirmEmailDialog);
        assertEquals("saburo.new@example.com", server.user(device).get("email").getAsString());

        click(settings.findViewById(R.id.btn_change_phone_number));
        form = password().getWindow().getDecorView();
        // Five digits give the length toast; the eleven-digit number afterwards is accepted and
        // stored on the server.
        type(form, R.id.edtCurrentPhoneNumber, "09012");
        click(form.findViewById(R.id.btnChangePhoneNumber));
        assertEquals(str(R.string.change_phone_number_validate_length), ShadowToast.getTextOfLatestToast());
        type(form, R.id.edtCurrentPhoneNumber, "09012345678");
        click(form.findViewById(R.id.btnChangePhoneNumber));
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> str(R.string.change_phone_number_has_been).equals(message()));
        assertEquals("09012345678", server.user(device).get("phone").getAsString());

        click(settings.findViewById(R.id.btn_updateName));
        UserNameActivity name = next(UserNameActivity.class);
        // Saving an empty name gives the name validation toast.
        click(name.findViewById(R.id.btnUpdateUserName));
        assertEquals(str(R.string.create_member_username_validate), ShadowToast.getTextOfLatestToast());
        type(name.getWindow().getDecorView(), R.id.edtUserName, "Shiro");
        click(name.findViewById(R.id.btnUpdateUserName));
        waitUntil(name::isFinishing);
        // The name screen was built on its own by next(), so its result code is handed to settings
        // by hand, as the system would on return.
        shadowOf(settings).receiveResult(new Intent(settings, UserNameActivity.class),
                shadowOf(name).getResultCode(), null);
        assertEquals("Shiro", server.user(device).get("name").getAsString());
        assertEquals(str(R.string.home_state_account_login, "Shiro"), text(main, R.id.tvTitleUserHeader));
    }

    /** Log out back to the device's guest; delete the account, after a "No" that keeps it. */
    @Test
    public void logOutThenDeleteAccount() throws IOException {
        MainActivity main = home();
        String device = SharedPreferencesUtil.getDeviceId(main);
        // The guest's record id, kept to show that logout and delete both return the device to
        // that same guest.
        String guest = server.user(device).get("_id").getAsString();
        String email = member("Goro", true);
        main = signIn(register(main), email, PASSWORD, false);
        click(settings(main).findViewById(R.id.btn_logout));
        answer(DialogInterface.BUTTON_POSITIVE);
        main = next(MainActivity.class);
        assertEquals(guest, server.user(device).get("_id").getAsString());
        // After logout the stored user status is "3".
        assertEquals("3", SharedPreferencesUtil.getUserStatus(main));

        main = signIn(register(main), email, PASSWORD, false);
        SettingsActivity settings = settings(main);
        click(settings.findViewById(R.id.btn_delete_account));
        // Answering "No" leaves the account, so the server's record still holds the address.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(email, server.user(device).get("email").getAsString());
        click(settings.findViewById(R.id.btn_delete_account));
        // Deleting asks twice, so both dialogs are answered positively.
        answer(DialogInterface.BUTTON_POSITIVE);
        answer(DialogInterface.BUTTON_POSITIVE);
        main = next(MainActivity.class);
        assertEquals(guest, server.user(device).get("_id").getAsString());
        assertEquals("3", SharedPreferencesUtil.getUserStatus(main));
        // A sign-in from another device id now fails, showing the account is gone on the server.
        assertTrue(api("api/mobile/member/login", "deviceId", "elsewhere", "email", email, "password", PASSWORD)
                .contains("incorrect"));
    }

    /** A guest names themself from settings: the name screen's answer turns on a member's entries. */
    @Test
    public void guestNamingThemselfGetsMemberEntries() {
        MainActivity main = home();
        SettingsActivity settings = settings(main);
        click(settings.findViewById(R.id.btn_updateName));
        UserNameActivity name = next(UserNameActivity.class);
        type(name.getWindow().getDecorView(), R.id.edtUserName, "Ichiro");
        click(name.findViewById(R.id.btnUpdateUserName));
        waitUntil(name::isFinishing);
        // As in the member test, the name screen's result is delivered to settings by hand; with
        // it the guest gets logout and change password and loses register.
        shadowOf(settings).receiveResult(new Intent(settings, UserNameActivity.class),
                shadowOf(name).getResultCode(), null);
        assertShown(settings, true, R.id.llContentLogout, R.id.llContentChangePassword);
        assertShown(settings, false, R.id.llContentRegister);
        assertEquals(str(R.string.home_state_account_login, "Ichiro"), text(main, R.id.tvTitleUserHeader));
    }

    /**
     * The register screen got no region settings (the server asked for an optional upgrade then):
     * sign-up goes without an e-mail, the server answers 451 and its dialog reloads the settings.
     */
    @Test
    public void signUpWithoutRegionSettingsReloadsThem() {
        MainActivity main = home();
        SettingsActivity settings = settings(main);
        // The upgrade is set before the register screen opens, so that screen's region-settings
        // load gets the upgrade message instead of the settings.
        server.setUpgrade("A new version is out", "https://example.com/app", false);
        click(settings.findViewById(R.id.btn_register));
        RegisterActivity register = next(RegisterActivity.class);
        waitUntil(() -> "A new version is out".equals(message()));
        // Cleared before dismissing, so the reload that follows gets ordinary settings.
        server.setUpgrade(null, null, false);
        answer(DialogInterface.BUTTON_NEGATIVE);
        View page = page(register, SignUpTabFragment.class);
        type(page, R.id.edtUserName, "Kenji");
        type(page, R.id.edtPassword, PASSWORD);
        type(page, R.id.edtConfirmPassword, PASSWORD);
        ((CheckBox) page.findViewById(R.id.checkboxTermService)).setChecked(true);
        click(page.findViewById(R.id.btnSignUp));
        waitUntil(() -> "the sign-up settings of the region have changed".equals(message()));
        // This dialog is the platform AlertDialog, not the androidx one answer() casts to, so its
        // button is fetched directly.
        click(((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The reload brings the region settings, which show the e-mail field again.
        waitUntil(() -> page.findViewById(R.id.edtEmail).isShown());
    }

    /** In a region that signs in by phone, the screens show the phone field and check the number. */
    @Test
    public void regionChangeTurnsSignInToPhone() {
        MainActivity main = home();
        SettingsActivity settings = settings(main);
        click(settings.findViewById(R.id.btn_region));
        // Position 1 in the region list is the one that shows as Việt Nam.
        pick(dialog(), 1);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> "Việt Nam".equals(text(settings, R.id.tvSettingRegion)));
        click(settings.findViewById(R.id.btn_register));
        RegisterActivity register = next(RegisterActivity.class);
        // Waits for the region's settings to arrive with the phone field turned on.
        waitUntil(() -> register.regionSetting.isPhoneShow());
        assertTrue(page(register, SignUpTabFragment.class).findViewById(R.id.edtPhoneNumber).isShown());
        View page = page(register, SignInTabFragment.class);
        assertFalse(page.findViewById(R.id.edtEmail).isShown());
        // A five-digit number gives the sign-in screen's phone length toast.
        type(page, R.id.edtPhoneNumber, "09012");
        type(page, R.id.edtPassword, PASSWORD);
        click(page.findViewById(R.id.btnSignIn));
        assertEquals(str(R.string.login_phone_number_validate_length), ShadowToast.getTextOfLatestToast());
    }

    /** A wrong password: the server's message is shown and the screen stays. */
    @Test
    public void wrongPasswordShowsTheServersMessage() throws IOException {
        MainActivity main = home();
        String email = member("Rokuro", true);
        RegisterActivity register = register(main);
        View page = page(register, SignInTabFragment.class);
        type(page, R.id.edtEmail, email);
        type(page, R.id.edtPassword, PASSWORD + "x");
        click(page.findViewById(R.id.btnSignIn));
        // The toast carries the server's own error text, and the register screen stays open.
        waitUntil(() -> "the account or the password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }

    /**
     * Opens settings from home's settings button and returns the activity it started.
     */
    private static SettingsActivity settings(MainActivity main) {
        click(main.findViewById(R.id.btn_settings));
        return next(SettingsActivity.class);
    }

    /** Settings' sign-in / sign-up entry, once the region's settings have arrived. */
    private static RegisterActivity register(MainActivity main) {
        // The wait for isEmailShow is how the tests know the region settings have arrived before
        // they type.
        click(settings(main).findViewById(R.id.btn_register));
        RegisterActivity register = next(RegisterActivity.class);
        waitUntil(() -> register.regionSetting.isEmailShow());
        return register;
    }

    /**
     * The merge box is set either way, so each caller chooses whether the guest's data is merged;
     * returns the home screen the sign-in opened.
     */
    private static MainActivity signIn(RegisterActivity register, String email, String password, boolean merge) {
        View page = page(register, SignInTabFragment.class);
        type(page, R.id.edtEmail, email);
        type(page, R.id.edtPassword, password);
        ((CheckBox) page.findViewById(R.id.cbMergeData)).setChecked(merge);
        click(page.findViewById(R.id.btnSignIn));
        return next(MainActivity.class);
    }

    /**
     * Used for the reset, resend, change-password, e-mail and phone screens, all of which are
     * PasswordActivity; waits for its region settings like register().
     */
    private static PasswordActivity password() {
        PasswordActivity activity = next(PasswordActivity.class);
        waitUntil(() -> activity.regionSetting.isEmailShow());
        return activity;
    }

    /** A member who signed up on another device, confirmed or not. Returns the e-mail address. */
    private static String member(String name, boolean confirmed) throws IOException {
        String email = name.toLowerCase() + ++accounts + "@example.com";
        // The other device is given region jp and language en before it registers.
        api("api/mobile/users/language_region", "deviceId", "elsewhere-" + accounts, "region", "jp", "language", "en");
        api("api/mobile/member/register", "deviceId", "elsewhere-" + accounts, "name", name,
                "email", email, "password", PASSWORD, "confirmPassword", PASSWORD);
        // For an unconfirmed member the && skips confirmMember and both sides are false; for a
        // confirmed one the test fails unless the server confirmed the address.
        assertEquals(confirmed, confirmed && server.confirmMember(email));
        return email;
    }

    /** A form POST to the server, as another device would send it; the body of the answer. */
    private static String api(String path, String... fields) throws IOException {
        // fields alternate name and value, e.g. ("deviceId", "d1", "page", "1") becomes
        // deviceId=d1&page=1 with each value URL-encoded; an odd count would run past the array.
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Error answers of 400 and up are read from the error stream, so callers get the body
        // either way, e.g. the "incorrect" text of a failed login.
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Scans newest first, so the latest mail to the address is returned; a missing mail fails the
     * test.
     */
    private static JsonObject lastMail(String to) {
        List<JsonObject> outbox = server.outbox();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (to.equals(outbox.get(i).get("to").getAsString())) {
                return outbox.get(i);
            }
        }
        throw new AssertionError("no mail to " + to);
    }

    /**
     * Returns the view of the first fragment of the given type, failing the test if the activity
     * has none.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertShown(Activity activity, boolean shown, int... ids) {
        for (int id : ids) {
            // The resource entry name is the assertion message, so a failure names the view that
            // was shown or hidden wrongly.
            assertEquals(activity.getResources().getResourceEntryName(id), shown, activity.findViewById(id).isShown());
        }
    }

    /**
     * Expects the latest dialog to be an androidx AlertDialog; any other kind fails the cast.
     */
    private static void answer(int button) {
        click(((AlertDialog) dialog()).getButton(button));
    }

    /**
     * Null when the latest dialog has no message view, so waits on it simply keep polling.
     */
    private static String message() {
        TextView message = dialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Lets the main looper's clock run on, as the tap gates' timers need. */
    private static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
