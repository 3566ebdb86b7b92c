/*
 * Two tests with the test server switched into maintenance. One checks that reload keeps the
 * maintenance screen while the server is down, then starts home and finishes once maintenance is
 * switched off. The other checks that back finishes the screen and that it can be launched again.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.MaintenanceActivity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The maintenance screen's reload stays put while the server is down and goes home after. */
public class MaintenanceTest extends AppTest {

    @Test
    public void reloadGoesHomeOnceMaintenanceIsOver() {
        server.setMaintenance(true);
        MaintenanceActivity maintenance = launch(MaintenanceActivity.class);
        Application app = ApplicationProvider.getApplicationContext();
        click(maintenance.findViewById(R.id.btn_reload_maintenance));
        // A second of settling gives the reload's request time to answer; no started activity
        // means the screen stayed put.
        settle(1000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Once maintenance is off, the next reload must open home and finish this screen.
        server.setMaintenance(false);
        click(maintenance.findViewById(R.id.btn_reload_maintenance));
        next(MainActivity.class);
        assertTrue(maintenance.isFinishing());
    }

    /** Backed out of the maintenance screen, the app opens again from its launcher. */
    @Test
    public void appOpensAgainAfterBackingOutOfMaintenance() {
        server.setMaintenance(true);
        MaintenanceActivity maintenance = launch(MaintenanceActivity.class);
        // With maintenance still on, back must finish the screen.
        maintenance.onBackPressed();
        assertTrue(maintenance.isFinishing());
        // A fresh launch afterwards must still succeed.
        launch(MaintenanceActivity.class);
    }
}
