/*
 * Runs the home screen's first run under Robolectric and checks both what the test server stores
 * for the device and what lands in shared preferences. The first test checks the state left after
 * home(). The other tests stop partway through, via regionPicker(), firstRun(0) or launch(), and
 * step through each dialog with click, pick and dialog(). Validation is checked through the latest
 * toast and by asserting that the dialog is still showing.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.views.SettingLanguageDetailDialog;
import bz.techlog.nichino.farmer.views.UserInfoDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The first run on home (registration, terms and policy, region and language, user info,
 * notices badge). The guest names themself in the dialog home opens for guests.
 */
public class FirstRunTest extends AppTest {

    @Test
    public void firstRunRegistersAndStoresRegionLanguageAndUserInfo() throws Exception {
        MainActivity main = home();
        JsonObject user = server.user(SharedPreferencesUtil.getDeviceId(main));
        assertEquals("jp", user.get("region").getAsString());
        assertEquals("en", user.get("language").getAsString());
        // The server keeps the occupation's code, while preferences keep its display name.
        assertEquals("1", user.get("occupation").getAsString());
        assertEquals("Full-time farmer", SharedPreferencesUtil.getOccupationName(main));
        assertEquals("1", user.get("area_level1").getAsString());
        assertEquals("101", user.get("area_level2").getAsString());
        assertTrue(SharedPreferencesUtil.isAcceptTerm(main) && SharedPreferencesUtil.isAcceptPolicy(main));
        assertTrue(SharedPreferencesUtil.isUserInfo(main));
        // The badge is compared with the count the same server reports through unread().
        waitUntil(() -> main.findViewById(R.id.rlNoticeNumber).getVisibility() == View.VISIBLE);
        assertEquals(unread(SharedPreferencesUtil.getDeviceId(main)),
                ((TextView) main.findViewById(R.id.tvNumberMessage)).getText().toString());
    }

    /** A device of no region of the app: the region picked lacks its language, so one is asked for. */
    @Test
    @Config(qualifiers = "ko-rKR")
    public void regionWithoutTheDeviceLanguageAsksForOne() {
        // With a Korean device locale, picking region row 1 leads to the language dialog, since
        // that region does not offer the device's language.
        MainActivity main = regionPicker();
        pick(dialog(), 1);
        waitUntil(() -> dialog() instanceof SettingLanguageDetailDialog);
        pick(dialog(), 0);
        // The user info dialog showing confirms that the language step finished. Only then is the
        // server record read.
        waitUntil(() -> dialog() instanceof UserInfoDialog && dialog().isShowing());
        JsonObject user = server.user(SharedPreferencesUtil.getDeviceId(main));
        assertEquals("vn", user.get("region").getAsString());
        assertEquals("vi", user.get("language").getAsString());
    }

    @Test
    public void guestNamesThemselfAndBecomesMember() {
        MainActivity main = launch(MainActivity.class);
        waitUntil(() -> dialog() != null && dialog().findViewById(R.id.edtUserName) != null);
        Dialog named = dialog();
        // An empty name is rejected with a toast, and the dialog stays open.
        click(named.findViewById(R.id.btnConfirm));
        assertEquals(str(R.string.create_member_username_validate), ShadowToast.getTextOfLatestToast());
        assertTrue(named.isShowing());
        ((EditText) named.findViewById(R.id.edtUserName)).setText("Hanako");
        click(named.findViewById(R.id.btnConfirm));
        waitUntil(() -> !named.isShowing());
        JsonObject user = server.user(SharedPreferencesUtil.getDeviceId(main));
        assertEquals("Hanako", user.get("name").getAsString());
        // Naming changes both the stored name and the status, and the header then greets the new
        // name.
        assertEquals(2, user.get("status").getAsInt());
        assertEquals(str(R.string.home_state_account_login, "Hanako"),
                ((TextView) main.findViewById(R.id.tvTitleUserHeader)).getText().toString());
    }

    @Test
    public void userInfoNamesTheFirstMissingFieldAndStaysOpen() {
        firstRun(0);
        // The info dialog is kept, because dialog() switches to each picker opened from it.
        Dialog info = dialog();
        click(info.findViewById(R.id.btnAccept));
        // Occupation is the first required field reported.
        assertEquals(str(R.string.user_info_occupation_validate), ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tvOccupation));
        pick(dialog(), 0);
        click(info.findViewById(R.id.tvAreaLvl1));
        pick(dialog(), 0);
        click(info.findViewById(R.id.btnAccept));
        // With occupation and the first area level chosen, the next missing field is the city.
        assertEquals(str(R.string.system_common_required, "City"), ShadowToast.getTextOfLatestToast());
        assertTrue(info.isShowing());
    }

    /** The server's count of unread notices for the device. */
    private static String unread(String deviceId) throws Exception {
        // Posts deviceId as a form field to the test server's notice-total endpoint on localhost.
        URL total = new URL("http://127.0.0.1:" + server.port() + "/api/mobile/notices/total");
        HttpURLConnection http = (HttpURLConnection) total.openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("deviceId=" + deviceId).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            // The trimmed body is the unread count as text, in the same form the badge shows it.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
    }
}
