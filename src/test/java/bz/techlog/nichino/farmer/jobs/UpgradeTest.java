/*
 * Checks the upgrade dialog from two sources: the server's answer to a device that has already
 * registered, set through server.setUpgrade, and ps_01 extras passed to SplashActivity as a
 * notification tap would pass them. A required upgrade hides the negative button and stays open on
 * Back, an optional one closes on negative, and the positive button opens the link. upgradeDialog
 * searches every showing dialog for the message, because another dialog can lie on top. The last
 * test sets the same server answer before the very first launch and expects an error dialog and
 * dead home buttons instead.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.SplashActivity;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forced upgrade, from an HTTP 201 answer or a ps_01 notification. */
public class UpgradeTest extends AppTest {

    @Test
    public void requiredUpgradeFromServerCannotBeClosed() {
        MainActivity first = launch(MainActivity.class);
        // The first launch registers the device, so the upgrade answer set next reaches a device
        // the server already knows.
        waitUntil(() -> !SharedPreferencesUtil.getUserId(first).isEmpty());
        server.setUpgrade("Please update the app", "https://example.com/store", true);
        SplashActivity.IsLaunched = false;
        launch(MainActivity.class);
        AlertDialog upgrade = upgradeDialog("Please update the app");
        assertEquals(View.GONE, upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Back must be ignored: the required dialog stays showing.
        upgrade.onBackPressed();
        assertTrue(upgrade.isShowing());
        click(upgrade.getButton(DialogInterface.BUTTON_POSITIVE));
        Application app = ApplicationProvider.getApplicationContext();
        // The positive button starts an activity whose data is the store link.
        assertEquals("https://example.com/store", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionalUpgradeFromNotificationCanBeClosed() {
        // No "required" extra is given here, so the upgrade is optional and its negative button
        // works.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("notiId", "ps_01").putExtra("message", "A new version is out")
                .putExtra("link", "https://example.com/store")).setup();
        next(MainActivity.class);
        AlertDialog upgrade = upgradeDialog("A new version is out");
        click(upgrade.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(upgrade.isShowing());
    }

    /** The tray hands the push's data on as strings. */
    @Test
    public void requiredUpgradeFromTrayNotificationCannotBeClosed() {
        // "required" is passed as the string "true", not a boolean, and must still make the
        // upgrade required.
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("notiId", "ps_01").putExtra("message", "Please update the app")
                .putExtra("link", "https://example.com/store").putExtra("required", "true")).setup();
        next(MainActivity.class);
        AlertDialog upgrade = upgradeDialog("Please update the app");
        assertEquals(View.GONE, upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    /** A 201 on the very first registration is a failed registration: home's buttons lead nowhere. */
    @Test
    public void refusedRegistrationBlocksHomeButtons() {
        server.setUpgrade("Please update the app", "https://example.com/store", false);
        MainActivity main = launch(MainActivity.class);
        String error = str(R.string.system_registry_error);
        waitUntil(() -> dialog() instanceof AlertDialog && texts(dialog().getWindow().getDecorView()).contains(error));
        Application app = ApplicationProvider.getApplicationContext();
        // Activities started during start-up are cleared so the null check below counts only what
        // the button clicks start.
        shadowOf(app).clearNextStartedActivities();
        // None of these five home buttons may start an activity while registration has failed.
        for (int button : new int[]{R.id.btn_search, R.id.btn_history, R.id.btn_favorite, R.id.btn_notification, R.id.btn_settings}) {
            click(main.findViewById(button));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // The error dialog must still be showing after the clicks.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains(error));
    }

    /** The open dialog with the message (on a first run the guest's name dialog opens over it). */
    private static AlertDialog upgradeDialog(String message) {
        // A one-element array lets the lambda hand its result out, since a lambda may only capture
        // effectively final locals.
        AlertDialog[] found = new AlertDialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only showing AlertDialogs whose view holds the message count; when several
                // match, the last one found is returned.
                if (d instanceof AlertDialog && d.isShowing() && texts(d.getWindow().getDecorView()).contains(message)) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
