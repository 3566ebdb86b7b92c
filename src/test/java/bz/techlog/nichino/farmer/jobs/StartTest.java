/*
 * Covers the start through SplashActivity by its outcomes: master data saved in preferences once
 * home is reached, MaintenanceActivity when the server reports maintenance, and an error dialog
 * whose positive button retries. The server's failure flag is cleared before that button is
 * clicked, so the retry succeeds and must open MainActivity.
 */
package bz.techlog.nichino.farmer.jobs;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.MaintenanceActivity;
import bz.techlog.nichino.farmer.activities.SplashActivity;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** The splash loads master data, checks maintenance and opens home or maintenance. */
public class StartTest extends AppTest {

    @Test
    public void splashStoresMasterDataAndOpensHome() {
        MainActivity main = launch(MainActivity.class);
        // Master data must already be in preferences when home has been reached.
        assertFalse(SharedPreferencesUtil.getMasterData(main).isEmpty());
    }

    @Test
    public void splashOpensMaintenanceWhenServerIsInMaintenance() {
        server.setMaintenance(true);
        assertNotNull(launch(MaintenanceActivity.class));
    }

    @Test
    public void masterDataFailureOffersTryAgain() {
        server.setFailConfig(true);
        // Splash is built directly because this run is expected to stop at the error dialog rather
        // than reach home.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> dialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) dialog();
        assertEquals("Try Again", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Cleared before the click so the retry gets master data.
        server.setFailConfig(false);
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(MainActivity.class);
    }
}
