/*
 * Drives the diagnosis history screen end to end against the test server. Each test first seeds
 * this device's records through the server's HTTP API, then opens the history screen from home and
 * checks the list, filter, delete and map tabs against those records. The setup empties the
 * device's history, so every count a test waits for starts from zero. history() builds a diagnosis
 * request and, if asked, confirms it, returning the server's id for that record. Markers are read
 * from the map tab's field by reflection, so map checks don't need a drawn map.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.fragments.history.ConditionTabFragment;
import bz.techlog.nichino.farmer.fragments.history.MapTabFragment;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.FarmMapDataResponse;
import bz.techlog.nichino.farmer.models.HistoryCluster;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The diagnosis history (list, filter, delete, map) on records made by diagnosis/request. */
public class HistoryTest extends AppTest {
    /**
     * Plant ids known to the test server's data; history() sends one as the condition's plant.
     */
    private static final String RICE = "5f0000000000000000000101", TOMATO = "5f0000000000000000000102";
    /**
     * Farm ids sent as a record's farm; a null farm goes out as a JSON null, so the record has no
     * farm.
     */
    private static final String PADDY = "5f0000000000000000001001", GREENHOUSE = "5f0000000000000000001002";
    /** Reference pictures of a survey diagnosis: rice blast, rice planthopper, tomato late blight, aphids. */
    private static final String BLAST = "302", HOPPER = "307", BLIGHT = "309", APHIDS = "316";
    /**
     * Set in setup; openHistory() starts from this activity's history button.
     */
    private MainActivity main;
    /**
     * The id post() adds to every body, so seeded records belong to the app under test.
     */
    private String device;

    /**
     * Runs before each test: opens home, reads the device id, then clears that device's history on
     * the server so rows from earlier tests can't change the counts.
     */
    @Before
    public void homeWithoutHistory() throws Exception {
        main = home();
        device = SharedPreferencesUtil.getDeviceId(main);
        post("api/mobile/histories/clear", new JsonObject());
    }

    @Test
    public void listPagesOpensRecordTogglesLastYearAndReDiagnoses() throws Exception {
        // Twenty records plus the newest one below make 21, one more than the first page of 20, so
        // scrolling to the end of the page has a second page to load.
        for (int i = 0; i < 20; i++) {
            history(RICE, 2, HOPPER, null, false);
        }
        // Created last with a different picture, it is expected at row 0 and its detail must name
        // rice blast, so the list is newest first.
        String newest = history(RICE, 1, BLAST, null, false);
        DiagnosisHistoryActivity screen = openHistory();
        RecyclerView list = list(screen.findViewById(R.id.viewPagerHistory));
        assertEquals(20, rows(list));
        // Scrolling to the last row of page one is what asks for the next page; waitUntil polls
        // until the 21st row arrives.
        list.scrollToPosition(19);
        waitUntil(() -> rows(list) == 21);

        // Tapping a row must open the AI result screen with that record's id as the extra.
        click(row(list, 0).findViewById(R.id.viewMainItem));
        DiagnosisAIActivity detail = next(DiagnosisAIActivity.class);
        assertEquals(newest, detail.getIntent().getStringExtra("history_id"));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("Rice blast"));

        // Every record was just made, so turning last year on empties the list and shows the empty
        // title; turning it off again loads only the first page of 20, not all 21.
        click(screen.findViewById(R.id.btnLastYear));
        waitUntil(() -> rows(list) == 0 && screen.findViewById(R.id.tvTitleEmpty).isShown());
        click(screen.findViewById(R.id.btnLastYear));
        waitUntil(() -> rows(list) == 20);

        // Installs DiagnosisTest.Gallery as the content provider for the MediaStore authority
        // before the re-diagnose tap below.
        Robolectric.setupContentProvider(DiagnosisTest.Gallery.class, MediaStore.AUTHORITY);
        click(row(list, 0).findViewById(R.id.viewRequestAgain));
        DiagnosisActivity again = next(DiagnosisActivity.class);
        // Re-diagnosis passes the whole record as a serialized extra, and its id must be the
        // newest record's.
        assertEquals(newest, ((DiagnosisHistory) again.getIntent().getSerializableExtra("data")).getId());
        assertTrue(again.getIntent().getParcelableExtra("bitmap") != null);
    }

    @Test
    public void filterShowsOnlyMatchingRecordsAndClearShowsAll() throws Exception {
        // Only this record meets every filter; each of the five below differs in one way: plant,
        // damage and picture, farm, method (a null picture makes an AI diagnosis), or not being
        // confirmed.
        String match = history(TOMATO, 2, APHIDS, GREENHOUSE, true);
        history(RICE, 2, HOPPER, GREENHOUSE, true);
        history(TOMATO, 1, BLIGHT, GREENHOUSE, true);
        history(TOMATO, 2, APHIDS, PADDY, true);
        history(TOMATO, 2, null, GREENHOUSE, true);
        history(TOMATO, 2, APHIDS, GREENHOUSE, false);
        DiagnosisHistoryActivity screen = openHistory();
        RecyclerView list = list(screen.findViewById(R.id.viewPagerHistory));
        waitUntil(() -> rows(list) == 6);

        // Opening the filter, backing out and opening it again must leave one condition fragment,
        // not two.
        click(screen.findViewById(R.id.btn_filter));
        pressBack(screen);
        click(screen.findViewById(R.id.btn_filter));
        settle(500);
        assertEquals(1, conditions(screen));
        click(screen.findViewById(R.id.btnPlantField));
        // Plant, damage and farm each take the entry at position 1 of their list dialog; the
        // single matching row below shows these are the match's values.
        choose(1);
        click(screen.findViewById(R.id.btnDamagesField));
        choose(1);
        click(screen.findViewById(R.id.btnFarmField));
        choose(1);
        // Both date pickers are confirmed as they open; the range they give must still hold
        // records made today, or no row would remain.
        click(screen.findViewById(R.id.btnStartDate));
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen.findViewById(R.id.btnEndDate));
        ((DatePickerDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(screen.findViewById(R.id.btnMedical));
        click(screen.findViewById(R.id.btnConfirm));
        click(dialog().findViewById(R.id.llRootView1));
        click(dialog().findViewById(R.id.tvConfirm));
        click(screen.findViewById(R.id.btnSubmitCondition));
        // One of the six rows survives, and opening it must start the detail for the match's id.
        waitUntil(() -> rows(list) == 1);
        click(row(list, 0).findViewById(R.id.viewMainItem));
        assertEquals(match, shadowOf(screen).getNextStartedActivity().getStringExtra("history_id"));

        // Clear drops all conditions: the list goes back to all six rows and no condition fragment
        // remains.
        click(screen.findViewById(R.id.btn_filter));
        click(screen.findViewById(R.id.btnClear));
        waitUntil(() -> rows(list) == 6);
        assertEquals(0, conditions(screen));
    }

    @Test
    public void deletesOneRecordThenSelectedRecordsFromListAndMap() throws Exception {
        // Three records, all located, so the list and the map start with three each.
        for (int i = 0; i < 3; i++) {
            history(RICE, 1, BLAST, null, false);
        }
        DiagnosisHistoryActivity screen = openHistory();
        RecyclerView list = list(screen.findViewById(R.id.viewPagerHistory));
        MapTabFragment map = mapTab(screen);
        waitUntil(() -> rows(list) == 3 && markers(map).size() == 3);
        // Taken before the delete to check that this exact record leaves the map.
        String first = markers(map).get(0).get_id();

        // Deleting row 0 must remove marker 0 as well, so the list's first row and the map's first
        // marker are the same record.
        click(row(list, 0).findViewById(R.id.viewDelete));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(list) == 2 && markers(map).size() == 2);
        assertFalse(markers(map).stream().anyMatch(m -> m.get_id().equals(first)));

        // The clear button enters delete mode, which puts a selectable list in fr_container; it
        // loads its own rows, hence the wait for two.
        click(screen.findViewById(R.id.tool_bar_clear));
        Fragment delete = screen.getSupportFragmentManager().findFragmentById(R.id.fr_container);
        RecyclerView selectable = list(delete.getView());
        waitUntil(() -> rows(selectable) == 2);
        click(screen.findViewById(R.id.toolbar_select_all));
        click(delete.getView().findViewById(R.id.rl_delete_selected));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting all selected must empty both the selection list and the map before delete mode
        // is left.
        waitUntil(() -> rows(selectable) == 0 && markers(map).isEmpty());
        click(screen.findViewById(R.id.tool_bar_cancel));
        waitUntil(() -> rows(list) == 0 && screen.findViewById(R.id.tvTitleEmpty).isShown());
        // The server's list for this device must be empty too, so the deletes reached the server
        // and not only the screen.
        assertEquals("[]", post("api/v2/mobile/histories/list", new JsonObject()));
    }

    @Test
    public void deleteTheServerRefusesKeepsTheRowAndSaysWhy() throws Exception {
        // Made first, so with the newest on top this record is row 1.
        String gone = history(RICE, 1, BLAST, null, false);
        history(RICE, 1, BLAST, null, false);
        DiagnosisHistoryActivity screen = openHistory();
        RecyclerView list = list(screen.findViewById(R.id.viewPagerHistory));
        waitUntil(() -> rows(list) == 2);
        // Removing the record on the server behind the screen makes the app's own delete of it
        // fail.
        JsonObject remove = new JsonObject();
        remove.addProperty("historyId", gone);
        post("api/mobile/histories/remove", remove);

        click(row(list, 1).findViewById(R.id.viewDelete));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast carries the server's reason with the record's id, and the row count stays at
        // two.
        waitUntil(() -> ("no such history " + gone).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(list));
    }

    @Test
    public void mapTabWithoutGooglePlayServicesListsLocatedRecordsOfACluster() throws Exception {
        // Both records sent with latitude 35.6 and longitude 139.7, so both have a position for
        // the map.
        String near = history(RICE, 1, BLAST, null, true), far = history(TOMATO, 1, BLIGHT, null, true);
        // A null latitude also makes the longitude null, so this record has no position and is not
        // a marker: two markers, not three.
        history(RICE, 1, BLAST, null, false, null);
        DiagnosisHistoryActivity screen = openHistory();
        TabLayout tabs = screen.findViewById(R.id.tabLayoutHeaderHistory);
        // Tab 1 is the map tab.
        click(tabs.getTabAt(1).view);
        MapTabFragment map = mapTab(screen);
        waitUntil(() -> markers(map).size() == 2);
        // Delete mode's button is hidden while the map tab is showing.
        assertFalse(screen.findViewById(R.id.tool_bar_clear).isShown());

        // What the cluster manager hands over when a cluster of both markers is tapped on a device.
        StaticCluster<HistoryCluster> cluster = new StaticCluster<>(new com.google.android.gms.maps.model.LatLng(35.6, 139.7));
        // One cluster item per marker; a 1×1 bitmap only fills the icon argument.
        for (FarmMapDataResponse m : markers(map)) {
            cluster.add(new HistoryCluster(cluster.getPosition(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), m.get_id(), m));
        }
        // onClusterClick is called directly, so the test needs no map or Play services; idle()
        // lets the panel show.
        map.onClusterClick(cluster);
        idle();
        View panel = screen.findViewById(R.id.root_list_map_root);
        assertTrue(panel.isShown());
        String names = texts(panel);
        assertTrue(names, names.contains("Rice blast") && names.contains("Late blight"));
        RecyclerView items = panel.findViewById(R.id.recycler_list_map);
        // The order of the two items in the panel isn't fixed, so the started id below is accepted
        // for either record.
        click(items.getLayoutManager().findViewByPosition(0));
        Intent open = shadowOf(screen).getNextStartedActivity();
        // Opened from the map, the detail gets "map_page" as its action_item.
        assertEquals("map_page", open.getStringExtra("action_item"));
        assertTrue(open.getStringExtra("history_id").equals(near) || open.getStringExtra("history_id").equals(far));
        click(panel.findViewById(R.id.imgCloseListMap));
        assertFalse(panel.isShown());
    }

    @Test
    public void backLeavesFilterAndDeleteModeBeforeTheScreen() throws Exception {
        history(RICE, 1, BLAST, null, false);
        DiagnosisHistoryActivity screen = openHistory();
        // Back from the filter must return to the list in rl_container with no fragment left in
        // fr_container.
        click(screen.findViewById(R.id.btn_filter));
        pressBack(screen);
        assertTrue(screen.findViewById(R.id.rl_container).isShown());
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.fr_container));
        // Back from delete mode does the same and must not finish the screen.
        click(screen.findViewById(R.id.tool_bar_clear));
        pressBack(screen);
        assertTrue(screen.findViewById(R.id.rl_container).isShown() && !screen.isFinishing());
        assertNull(screen.getSupportFragmentManager().findFragmentById(R.id.fr_container));
        // Only a third back, with neither mode open, finishes the screen.
        pressBack(screen);
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the history screen from home and settles 300 ms so its first load can start before
     * callers inspect it.
     */
    private DiagnosisHistoryActivity openHistory() {
        click(main.findViewById(R.id.btn_history));
        DiagnosisHistoryActivity screen = next(DiagnosisHistoryActivity.class);
        settle(300);
        return screen;
    }

    private static void pressBack(DiagnosisHistoryActivity screen) {
        // idle() runs the work queued on the main looper, such as fragment removal, before the
        // caller asserts.
        screen.onBackPressed();
        idle();
    }

    /** Takes the row at the position in the open list dialog and confirms it. */
    private static void choose(int position) {
        pick(dialog(), position);
        click(dialog().findViewById(R.id.tvConfirm));
    }

    /**
     * Counts condition fragments in the fragment manager: 1 while the filter has been opened, 0
     * after Clear.
     */
    private static int conditions(DiagnosisHistoryActivity screen) {
        int n = 0;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            n += f instanceof ConditionTabFragment ? 1 : 0;
        }
        return n;
    }

    private static RecyclerView list(View root) {
        // The history list and the delete-mode list share this id, so the root passed in chooses
        // which one is found.
        return root.findViewById(R.id.recycleDiagnosis);
    }

    private static MapTabFragment mapTab(DiagnosisHistoryActivity screen) {
        // Fails the test at once if the history screen has no map tab fragment.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapTabFragment) {
                return (MapTabFragment) f;
            }
        }
        throw new AssertionError("no map tab");
    }

    /** The records the map draws as markers once it exists (it never does without Play services). */
    @SuppressWarnings("unchecked")
    private static List<FarmMapDataResponse> markers(MapTabFragment map) {
        try {
            Field f = MapTabFragment.class.getDeclaredField("listMarker");
            f.setAccessible(true);
            // Copied into a new list, so the caller's size checks and streams run on a snapshot
            // the fragment can't change meanwhile.
            return new ArrayList<>((List<FarmMapDataResponse>) f.get(map));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private String history(String plant, int damage, String picture, String farm, boolean confirmed) throws Exception {
        // Records made through this overload get latitude 35.6 (and longitude 139.7 below).
        return history(plant, damage, picture, farm, confirmed, "35.6");
    }

    /** A record through diagnosis/request: a survey of the reference picture, or an AI one of a photo. */
    private String history(String plant, int damage, String picture, String farm, boolean confirmed, String latitude) throws Exception {
        // c is the condition, meta the position, body the request holding both.
        JsonObject c = new JsonObject(), meta = new JsonObject(), body = new JsonObject();
        c.addProperty("plant", plant);
        c.addProperty("damage", damage);
        // Method 1 is an AI diagnosis from an image, method 2 a survey of a reference picture;
        // which one depends only on whether a picture code is given.
        c.addProperty("method", picture == null ? 1 : 2);
        // The code completes the shared 21-character prefix to a 24-character id; for example
        // "302" gives "5f0000000000000000000302".
        c.addProperty("picture", picture == null ? null : "5f0000000000000000000" + picture);
        // The AI image is read from a path relative to the working directory and sent
        // Base64-encoded; survey records send a null image.
        c.addProperty("image", picture == null ? Base64.getEncoder().encodeToString(
                Files.readAllBytes(Paths.get("stubs/server/data/images/blast.png"))) : null);
        c.addProperty("farm", farm);
        meta.addProperty("latitude", latitude);
        // A record gets a longitude only when it has a latitude, so a position is either whole or
        // absent.
        meta.addProperty("longitude", latitude == null ? null : "139.7");
        body.add("condition", c);
        body.add("metadata", meta);
        // The new record's id is the "_id" field of the request's JSON answer.
        String id = JsonParser.parseString(post("api/v2/mobile/diagnosis/request", body)).getAsJsonObject().get("_id").getAsString();
        // Confirmed records also get confirm_history with position 1, which the filter's
        // confirmation step tests against.
        if (confirmed) {
            JsonObject confirm = new JsonObject();
            confirm.addProperty("historyId", id);
            confirm.addProperty("position", 1);
            post("api/v2/mobile/diagnosis/confirm_history", confirm);
        }
        return id;
    }

    private String post(String path, JsonObject body) throws Exception {
        // Adds deviceId to the caller's JsonObject itself, so the body is changed by the call.
        body.addProperty("deviceId", device);
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
