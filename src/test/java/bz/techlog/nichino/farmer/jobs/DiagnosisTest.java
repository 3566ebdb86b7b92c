/*
 * Drives the app's diagnosis flows through Robolectric, from home's search button to the result
 * screen and the saved history. Each test walks the plant, damage, farm and photo steps with the
 * tap helpers, then checks the result screen and the DiagnosisHistory passed to it. The tap
 * helpers wait until the target shows and no progress dialog of that activity is up. Photos come
 * from the nested Gallery provider, registered before each test; picture() inserts scaled
 * reference images into it. choose() selects them by grid position in the picker and hands the
 * picker's result back to the calling activity. The main field holds the home activity that
 * savedRecord() later reopens history from.
 */
package bz.techlog.nichino.farmer.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.CropImageActivity;
import bz.techlog.nichino.farmer.activities.ListImageActivity;
import bz.techlog.nichino.farmer.activities.MainActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisAIActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisHistoryActivity;
import bz.techlog.nichino.farmer.activities.diagnosis.DiagnosisMapActivity;
import bz.techlog.nichino.farmer.libmulti.activity.ImageSelectActivity;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.views.PhotoPreviewDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AI, survey and batch diagnosis from home's search button, and the actions on a result.
 * The photos are the server's reference pictures, written as JPEGs into the device's gallery.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiagnosisTest extends AppTest {
    /**
     * These ids are checked against values the app returns. RICE is checked against the plant of a
     * re-diagnosis, NORTH_PADDY against the chosen farm, and BLAST_LEAF_PICTURE against both the
     * survey answer and the picture whose clicks are counted.
     */
    private static final String RICE = "5f0000000000000000000101";
    private static final String NORTH_PADDY = "5f0000000000000000001001";
    private static final String BLAST_LEAF_PICTURE = "5f0000000000000000000302";
    /**
     * Set by search() and by the late-answer test. savedRecord() reads it, so a test must call
     * search() first.
     */
    private MainActivity main;

    /**
     * Runs before each test, so every test starts with an empty Gallery and the same two media
     * permissions.
     */
    @Before
    public void gallery() {
        Application app = ApplicationProvider.getApplicationContext();
        // Only these two are granted here; refuseGalleryOnReDiagnosis denies the image-reading
        // ones itself before re-diagnosing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // Robolectric creates the provider and calls its onCreate. From then on, resolver calls to
        // MediaStore.AUTHORITY, including insertImage in picture(), reach its rows.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Plant, damage, farm, a gallery photo, crop, AI; the results come ranked. */
    @Test
    public void aiDiagnosisRanksThePlantsDiseasesByThePhoto() throws IOException {
        // The single photo is the newest row, so picker position 0 selects it.
        picture("blast");
        DiagnosisActivity diagnosis = search("Rice", R.id.btn_disease);
        // Chosen by its visible label; tap(Activity, String) scrolls any shown list until the
        // label appears.
        tap(diagnosis, "North paddy");
        tap(diagnosis, R.id.btn_gallery);
        choose(diagnosis, 0);
        tap(diagnosis, R.id.doneBtn);
        tap(diagnosis, R.id.btn_AI);
        // The result screen gets the history record as the "data" extra, and the assertions read
        // it directly.
        DiagnosisAIActivity result = next(DiagnosisAIActivity.class);
        DiagnosisHistory answer = (DiagnosisHistory) result.getIntent().getSerializableExtra("data");
        assertEquals(NORTH_PADDY, answer.getFarm());
        assertEquals(2, answer.getResults().size());
        // Ranking means the first result's percent is strictly higher than the second's. The name
        // shown in tvName is the first result.
        assertTrue(answer.getResults().get(0).getPercent() > answer.getResults().get(1).getPercent());
        assertEquals("Sheath blight", answer.getResults().get(1).getDiagnosis().getName());
        assertEquals("Rice blast", text(result, R.id.tvName));
        // The segmented control has one button per result, so two results give two children.
        assertEquals(2, ((RadioGroup) result.findViewById(R.id.segmented_ai)).getChildCount());
    }

    /** A sixth photo is refused with the limit message; five go on to the grid. */
    @Test
    public void pickerRefusesMorePhotosThanItsLimit() throws IOException {
        // Six inserted photos give picker positions 0 to 5, one past the limit of five.
        for (int i = 0; i < 6; i++) {
            picture("blast");
        }
        DiagnosisActivity diagnosis = search("Rice", R.id.btn_disease);
        tap(diagnosis, R.id.btnSkipFarmItem);
        tap(diagnosis, R.id.btn_gallery);
        choose(diagnosis, 0, 1, 2, 3, 4, 5);
        // dialogsWith counts dialogs, not occurrences, so this means exactly one dialog carried
        // the limit message.
        assertEquals(1, dialogsWith(str(R.string.diagnosis_05_limit_select_image)));
        // The grid is reached as the parent of its row 0. Its adapter holds five items, one fewer
        // than were picked.
        assertEquals(5, ((RecyclerView) row(diagnosis, R.id.rvImageGridLayout, 0).getParent()).getAdapter().getItemCount());
    }

    /** Survey by part; the result is the reference picture chosen, not what the photo shows. */
    @Test
    public void surveyDiagnosisAnswersWithTheChosenReferencePicture() throws IOException {
        // The photo is made from the sheath picture, while the expected answer is the blast leaf
        // picture. This shows the survey answer follows the choice, not the image.
        picture("sheath");
        DiagnosisActivity diagnosis = search("Rice", R.id.btn_disease);
        tap(diagnosis, R.id.btnSkipFarmItem);
        tap(diagnosis, R.id.btn_gallery);
        choose(diagnosis, 0);
        tap(diagnosis, R.id.doneBtn);
        tap(diagnosis, R.id.btn_survey);
        // "Leaf" picks the part; imgFirst then picks the first reference picture, and the counter
        // reads "1/1".
        tap(diagnosis, "Leaf");
        tap(diagnosis, R.id.imgFirst);
        assertEquals("1/1", text(diagnosis, R.id.tvImageSize));
        // In this step the result is opened from the toolbar's map button.
        tap(diagnosis, R.id.tool_bar_map);
        DiagnosisAIActivity result = next(DiagnosisAIActivity.class);
        DiagnosisHistory answer = (DiagnosisHistory) result.getIntent().getSerializableExtra("data");
        assertEquals(BLAST_LEAF_PICTURE, answer.getPicture());
        // A survey answer carries one result at exactly 100 percent (delta 0), and no AI rating
        // row is shown.
        assertEquals(100.0, answer.getResults().get(0).getPercent(), 0);
        assertEquals("Rice blast", text(result, R.id.tvName));
        assertFalse(result.findViewById(R.id.hsRatingAI).isShown());
    }

    /** Three photos, one deleted by long press, one cropped; each left gets its own result. */
    @Test
    public void batchDiagnosisSendsEachPhotoLeftInTheGrid() throws IOException {
        // Inserted in the order blast, sheath, hopper. Gallery lists newest first, so grid
        // positions 0, 1, 2 are hopper, sheath and blast. choose(2, 1, 0) therefore adds blast,
        // sheath and hopper in that order.
        picture("blast");
        picture("sheath");
        picture("hopper");
        DiagnosisActivity diagnosis = search("Rice", R.id.btn_disease);
        tap(diagnosis, R.id.btnSkipFarmItem);
        tap(diagnosis, R.id.btn_gallery);
        choose(diagnosis, 2, 1, 0);
        // Long-pressing grid row 2 (the hopper photo) opens a dialog, and its delete button
        // removes that photo.
        row(diagnosis, R.id.rvImageGridLayout, 2).performLongClick();
        click(dialog().findViewById(R.id.btnDeleted));
        click(row(diagnosis, R.id.rvImageGridLayout, 0));
        // Tapping row 0 (the blast photo) opens the cropper. Done finishes it, and the test waits
        // for finishing so the result code and intent are set before it reads them.
        CropImageActivity crop = next(CropImageActivity.class);
        click(crop.findViewById(R.id.doneBtn));
        waitUntil(crop::isFinishing);
        // The crop result is handed back by hand, the same way choose() hands back the picker's
        // result.
        shadowOf(diagnosis).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Submit sends the two photos left in the grid, so the list holds two rows. Row 0 is the
        // blast photo and row 1 is the sheath photo.
        tap(diagnosis, R.id.btnAISubmit);
        ListImageActivity list = next(ListImageActivity.class);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rvImageListLayout)).getAdapter().getItemCount());
        click(row(list, R.id.rvImageListLayout, 1));
        assertEquals("Sheath blight", text(next(DiagnosisAIActivity.class), R.id.tvName));
        assertTrue(texts(row(list, R.id.rvImageListLayout, 0)).contains("Rice blast"));
    }

    /** Back asks first; preview, picture click, favourite, map; save the second result; re-diagnose it. */
    @Test
    public void resultActionsSaveTheChosenResultAndReDiagnoseIt() throws IOException {
        // The result comes from the blast photo with the disease damage and no farm.
        DiagnosisAIActivity result = aiResult("blast", R.id.btn_disease);
        // Back does not leave at once; it shows a confirm dialog. The negative button keeps the
        // activity open.
        result.onBackPressed();
        assertEquals(str(R.string.diagnosis_result_back_home_confirm), message(dialog()));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(result.isFinishing());
        // Tapping the background image opens a PhotoPreviewDialog. The test waits until the image
        // is loaded and laid out before closing it.
        click(result.findViewById(R.id.rlBackgroundImage));
        Dialog preview = dialog();
        assertTrue(preview instanceof PhotoPreviewDialog && preview.isShowing());
        ImageView photo = preview.findViewById(R.id.ivPhoto);
        waitUntil(() -> photo.getDrawable() != null && photo.getHeight() > 0);
        click(preview.findViewById(R.id.btnClose));
        assertFalse(preview.isShowing());
        // The server's click count is read first, so the wait below demands exactly one more click
        // for this picture.
        int clicks = server.pictureClicks(BLAST_LEAF_PICTURE);
        click(row(result, R.id.recyclePicture, 0).findViewById(R.id.ivDiagnosisPicture));
        waitUntil(() -> server.pictureClicks(BLAST_LEAF_PICTURE) == clicks + 1);
        // The favourite icon toggles. star() reads the resource id its drawable came from: the
        // first click gives star_enable, the second gives star again.
        click(result.findViewById(R.id.ic_favourite));
        waitUntil(() -> star(result) == R.drawable.star_enable);
        click(result.findViewById(R.id.ic_favourite));
        waitUntil(() -> star(result) == R.drawable.star);
        // The map opens a separate activity, and the result activity is used again afterwards.
        click(result.findViewById(R.id.tool_bar_map));
        next(DiagnosisMapActivity.class);
        ((RadioGroup) result.findViewById(R.id.segmented_ai)).check(1);
        // Saving asks for confirmation; the positive button saves, and the success message shows
        // once saving completes.
        click(result.findViewById(R.id.btnResultSave));
        assertEquals(str(R.string.diagnosis_result_confirm_dialog_title), message(dialog()));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> result.findViewById(R.id.rlMessageSaveSuccess).isShown());
        // Once saved, back finishes the screen instead of asking again.
        result.onBackPressed();
        assertTrue(result.isFinishing());

        // The saved record shows Sheath blight, the result selected before saving, not the
        // top-ranked one.
        DiagnosisAIActivity saved = savedRecord();
        assertEquals("Sheath blight", text(saved, R.id.tvName));
        click(saved.findViewById(R.id.btnReDiagnosis));
        DiagnosisActivity again = next(DiagnosisActivity.class);
        // Re-diagnosis opens a new DiagnosisActivity at the photo step, with the plant taken from
        // the record.
        waitUntil(() -> again.findViewById(R.id.btn_AI) != null && again.findViewById(R.id.btn_AI).isShown());
        assertEquals(RICE, again.plant.getId());
    }

    /** A weed result offers its similar weeds; one is diagnosed, then back to the first result. */
    @Test
    public void similarWeedFollowUpAndBackToTheFirstResult() throws IOException {
        // A weed result from the "hie" photo.
        DiagnosisAIActivity result = aiResult("hie", R.id.btn_01_weed);
        assertEquals("Barnyard grass", text(result, R.id.tvName));
        // The re-detect button carries the similar-weed label, and pressing it starts a new
        // DiagnosisActivity.
        assertEquals(str(R.string.diagnosis_result_button_similar_weed), text(result, R.id.btnReDetectedResult));
        tap(result, R.id.btnReDetectedResult);
        DiagnosisActivity similar = next(DiagnosisActivity.class);
        tap(similar, R.id.imgFirst);
        tap(similar, R.id.tool_bar_map);
        DiagnosisAIActivity second = next(DiagnosisAIActivity.class);
        assertEquals("Crabgrass", text(second, R.id.tvName));
        // Going back to the first result opens a new DiagnosisAIActivity that shows the first weed
        // again.
        tap(second, R.id.btnBackFirstResult);
        assertEquals("Barnyard grass", text(next(DiagnosisAIActivity.class), R.id.tvName));
    }

    /** A camera photo of a plant without pest survey reaches Diagnosis06 with only AI offered. */
    @Test
    public void cameraPhotoOfAPlantWithoutPestSurveyOffersOnlyAI() throws IOException {
        DiagnosisActivity diagnosis = search("Cabbage", R.id.btn_pest);
        // The camera button starts an image-capture intent.
        tap(diagnosis, R.id.btn_camera);
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so polling skips any earlier
        // intents until the capture one appears. The array lets the lambda pass the intent out,
        // since a lambda can only capture effectively final locals.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && MediaStore.ACTION_IMAGE_CAPTURE.equals(started[0].getAction()));
        Intent camera = started[0];
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI's path, minus its first "/external_files/", is resolved under the
        // external files folder. For example, "/external_files/a.jpg" becomes that folder's a.jpg.
        File file = new File(app.getExternalFilesDir(null), output.getPath().replaceFirst("/external_files/", ""));
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes the aphid reference picture as a JPEG at quality 90 to the file the app asked
            // the camera to fill.
            reference("aphid").compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The capture result carries no data intent, because the photo is already at EXTRA_OUTPUT.
        shadowOf(diagnosis).receiveResult(camera, Activity.RESULT_OK, null);
        tap(diagnosis, R.id.doneBtn);
        // Cabbage offers no pest survey, so only the AI button is enabled.
        waitUntil(() -> diagnosis.findViewById(R.id.btn_AI) != null && diagnosis.findViewById(R.id.btn_AI).isShown());
        assertTrue(diagnosis.findViewById(R.id.btn_AI).isEnabled());
        assertFalse(diagnosis.findViewById(R.id.btn_survey).isEnabled());
    }

    /** The plant step closed before its list arrived: the late answer is dropped, with no crash. */
    @Test
    public void plantListArrivingAfterTheStepClosedIsDropped() throws InterruptedException {
        // The activity is built by hand from the started intent, so the test drives its lifecycle
        // instead of letting it run on.
        main = home();
        click(main.findViewById(R.id.btn_search));
        Application app = ApplicationProvider.getApplicationContext();
        ActivityController<DiagnosisActivity> diagnosis =
                Robolectric.buildActivity(DiagnosisActivity.class, shadowOf(app).getNextStartedActivity()).create().start().resume();
        // The answer waits on the main looper, which runs again only once the screen is gone
        while (callsInFlight()) {
            Thread.sleep(20);
        }
        // The activity is destroyed while the plant list answer is still queued. The idle that
        // follows delivers that answer, and the test passes if nothing throws.
        diagnosis.pause().stop().destroy();
        idle();
    }

    /** Re-diagnosing without gallery access asks once; refused, it says so once and goes on. */
    @Test
    public void reDiagnosisWithoutGalleryAccessAsksOnce() throws IOException {
        // Refused for good: the photo-access dialog appears exactly once.
        refuseGalleryOnReDiagnosis(false);
        assertEquals(1, dialogsWith(str(R.string.system_diaglog_photo_title)));
    }

    /** Gallery access refused once, not for good: the photo step still opens, with no settings prompt. */
    @Test
    public void reDiagnosisRefusedOnceStillOpensThePhotoStep() throws IOException {
        // Refused only this time: no photo-access dialog appears.
        refuseGalleryOnReDiagnosis(true);
        assertEquals(0, dialogsWith(str(R.string.system_diaglog_photo_title)));
    }

    /**
     * Saves an AI result, re-diagnoses it without gallery access and refuses the request (for good
     * unless mayAskAgain), then waits for the photo step.
     */
    private void refuseGalleryOnReDiagnosis(boolean mayAskAgain) throws IOException {
        // Saves the blast result first, so the history has a record to re-diagnose.
        DiagnosisAIActivity result = aiResult("blast", R.id.btn_disease);
        click(result.findViewById(R.id.btnResultSave));
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil(() -> result.findViewById(R.id.rlMessageSaveSuccess).isShown());
        result.onBackPressed();
        DiagnosisAIActivity saved = savedRecord();
        Application app = ApplicationProvider.getApplicationContext();
        // All three image-reading permissions are denied, so the re-diagnosis step has to ask for
        // access.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        click(saved.findViewById(R.id.btnReDiagnosis));
        DiagnosisActivity again = next(DiagnosisActivity.class);
        // The test waits until the new activity has actually made its permission request.
        waitUntil(() -> shadowOf(again).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(again).getLastRequestedPermission();
        // On Android, a denial with the rationale flag false reads as refused for good. With the
        // flag true, the app may ask again.
        for (String permission : asked.requestedPermissions) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, mayAskAgain);
        }
        // Every requested permission is answered as denied, with the request code the activity
        // used.
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        again.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // In both cases the flow goes on to the photo step and its AI button.
        waitUntil(() -> again.findViewById(R.id.btn_AI) != null && again.findViewById(R.id.btn_AI).isShown());
    }

    /** Home, search, then the plant and the damage button. */
    private DiagnosisActivity search(String plant, int damage) {
        // Replaces main with a fresh home activity, so later savedRecord() calls open history from
        // this home.
        main = home();
        click(main.findViewById(R.id.btn_search));
        DiagnosisActivity diagnosis = next(DiagnosisActivity.class);
        tap(diagnosis, plant);
        tap(diagnosis, damage);
        return diagnosis;
    }

    /** An AI result for a rice photo made from the reference picture, with no farm. */
    private DiagnosisAIActivity aiResult(String photo, int damage) throws IOException {
        // The photo is the single newest picture, so choose(…, 0) selects it.
        picture(photo);
        DiagnosisActivity diagnosis = search("Rice", damage);
        tap(diagnosis, R.id.btnSkipFarmItem);
        tap(diagnosis, R.id.btn_gallery);
        choose(diagnosis, 0);
        tap(diagnosis, R.id.doneBtn);
        tap(diagnosis, R.id.btn_AI);
        return next(DiagnosisAIActivity.class);
    }

    /** The newest record opened from home's history, once its saved result shows. */
    private DiagnosisAIActivity savedRecord() {
        // History row 0 is taken as the newest record.
        click(main.findViewById(R.id.btn_history));
        DiagnosisHistoryActivity history = next(DiagnosisHistoryActivity.class);
        click(row(history, R.id.recycleDiagnosis, 0).findViewById(R.id.viewMainItem));
        DiagnosisAIActivity saved = next(DiagnosisAIActivity.class);
        // The re-diagnosis button shows only on a record opened from history, so this wait also
        // confirms the record finished loading.
        waitUntil(() -> saved.findViewById(R.id.btnReDiagnosis).isShown());
        return saved;
    }

    /** Picks the gallery's pictures at these positions in the picker the app opened, then Done. */
    private static void choose(Activity from, int... positions) {
        // The positions are child indices of the grid, so the wait requires at least as many
        // laid-out children as picks.
        ImageSelectActivity picker = next(ImageSelectActivity.class);
        GridView grid = picker.findViewById(R.id.grid_view_image_select);
        waitUntil(() -> grid.getChildCount() >= positions.length);
        for (int position : positions) {
            // Each pick is an item click with the child view, its position and its adapter id, as
            // a real tap on the grid would send.
            grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
        }
        // The save button finishes the picker. Its result code and intent are then delivered to
        // the calling activity by hand.
        click(picker.findViewById(R.id.tvSavePhoto));
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** Taps the view once it shows (and no progress dialog covers it). */
    private static void tap(Activity activity, int id) {
        // Waiting first means taps land only once loading has finished and the view is on screen;
        // an absent view keeps the wait going.
        waitUntil(() -> !busy(activity) && activity.findViewById(id) != null && activity.findViewById(id).isShown());
        click(activity.findViewById(id));
    }

    /** Taps the text once it shows, scrolling the lists until it does. */
    private static void tap(Activity activity, String text) {
        // Each poll either touches the first shown view with this exact text and returns true, or
        // scrolls every shown list down 200 pixels and returns false. The scrolling repeats until
        // the text comes into view. While a progress dialog is up, the search is skipped and the
        // lists are still scrolled.
        View root = activity.getWindow().getDecorView();
        waitUntil(() -> {
            View view = busy(activity) ? null : withText(root, text);
            if (view == null) {
                for (RecyclerView list : lists(root, new ArrayList<>())) {
                    list.scrollBy(0, 200);
                }
                return false;
            }
            touch(view);
            return true;
        });
    }

    /** True while a progress dialog of the activity is up (a finger can't reach the screen). */
    private static boolean busy(Activity activity) {
        // Only showing ProgressDialogs whose context leads back to this activity count. A dialog
        // built on a theme wrapper around the activity is unwrapped through getBaseContext until
        // it reaches the activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context != activity && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog instanceof ProgressDialog && dialog.isShowing() && context == activity) {
                return true;
            }
        }
        return false;
    }

    /** A finger's tap on the view, given to the list holding it (lists see touches first). */
    private static void touch(View view) {
        // Climbs to the nearest RecyclerView, or to the root if none encloses the view. The loop
        // stops where the parent is no longer a View.
        View list = view;
        while (!(list instanceof RecyclerView) && list.getParent() instanceof View) {
            list = (View) list.getParent();
        }
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Coordinates are taken relative to the list. A view at window (100, 300), 80 by 40, in a
        // list at (0, 200) is touched at (140, 120).
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, are sent through the list's own
        // dispatch. Touch handling on the list sees them before the row does.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Searches depth-first and skips hidden subtrees. Returns the first TextView whose text equals
     * the string exactly; contentEquals also matches styled text.
     */
    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Collects every shown RecyclerView below the view, in tree order, into out and returns it.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView && view.isShown()) {
            out.add((RecyclerView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The row at the position of the list, once laid out. */
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * android.R.id.message is the view where an AlertDialog puts its message.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * A dialog that contains the text several times still counts once.
     */
    private static int dialogsWith(String text) {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += texts(dialog.getWindow().getDecorView()).contains(text) ? 1 : 0;
        }
        return count;
    }

    /**
     * Robolectric's drawable shadow reports the resource id the icon was created from, which tells
     * the two star states apart.
     */
    private static int star(Activity result) {
        return shadowOf(((android.widget.ImageView) result.findViewById(R.id.ic_favourite)).getDrawable()).getCreatedFromResId();
    }

    /**
     * The path is relative to the working directory. The image is scaled to 480 by 480 without
     * filtering, so every photo has the same size.
     */
    private static Bitmap reference(String name) throws IOException {
        try (InputStream in = new FileInputStream("stubs/server/data/images/" + name + ".png")) {
            return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), 480, 480, false);
        }
    }

    /** A photo in the device's gallery, made from the server's reference picture of that name. */
    private static void picture(String name) throws IOException {
        Application app = ApplicationProvider.getApplicationContext();
        MediaStore.Images.Media.insertImage(app.getContentResolver(), reference(name), name, null);
    }

    /** The device's media store: pictures are JPEG files in a temporary folder, newest first. */
    public static class Gallery extends ContentProvider {
        private final List<Object[]> rows = new ArrayList<>();
        private File dir;

        @Override
        public boolean onCreate() {
            try {
                // One temporary folder per provider instance holds the pictures' files.
                dir = Files.createTempDirectory("gallery").toFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Walks the rows from last to first, which gives the newest-first order the tests'
            // picker positions rely on. For an item URI, only the row with that id is kept.
            for (int r = rows.size() - 1; r >= 0; r--) {
                Object[] row = rows.get(r);
                if (isItem(uri) && (long) row[0] != ContentUris.parseId(uri)) {
                    continue;
                }
                Object[] values = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    // Each requested column maps as follows: _ID gives the id, DATA gives the file
                    // path, and any other column gives the display name. So the projection {_ID,
                    // DATA, TITLE} on the third row gives {3, ".../3.jpg", name}.
                    values[c] = projection[c].equals(MediaStore.Images.Media._ID) ? row[0]
                            : projection[c].equals(MediaStore.Images.Media.DATA) ? row[2] : row[1];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids start at 1, and each id names its file. The first insert is row 1, stored at
            // 1.jpg.
            long id = rows.size() + 1;
            File file = new File(dir, id + ".jpg");
            rows.add(new Object[]{id, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME), file.getPath()});
            Uri item = ContentUris.withAppendedId(uri, id);
            // The streams go straight to the file (the JVM has no file descriptors to pass).
            ShadowContentResolver resolver = shadowOf(getContext().getContentResolver());
            // Each open builds a new stream on the item's file. A new FileOutputStream truncates
            // the file, so each write replaces the picture.
            resolver.registerOutputStreamSupplier(item, () -> open(() -> new FileOutputStream(file)));
            resolver.registerInputStreamSupplier(item, () -> open(() -> new FileInputStream(file)));
            return item;
        }

        /**
         * Turns the checked exceptions of opening a file into unchecked ones, because the stream
         * suppliers cannot throw them.
         */
        private static <T> T open(Callable<T> stream) {
            try {
                return stream.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Changes nothing and reports one row updated.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Only an item URI removes a row, and only the row with that id. The count returned is
            // 1 either way.
            rows.removeIf(row -> isItem(uri) && (long) row[0] == ContentUris.parseId(uri));
            return 1;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * True when the last path segment is all digits. For example, ".../media/7" is an item,
         * and ".../media" is not.
         */
        private static boolean isItem(Uri uri) {
            return uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        }
    }
}
