/*
 * Drives the farm chart screens and the farm diary under Robolectric and checks what they show for
 * data the tests post themselves. Each chart test first calls home(), then seeds diagnoses with
 * diagnose(), which waits until the save callback has stored the returned history. open() builds
 * an activity whose intent carries FARM, page() finds a fragment's view, and values(), labels()
 * and counts() read the bars back out of each BarChart. Chart data and diary marks are read only
 * after waitUntil has seen them set.
 */
package bz.techlog.nichino.farmer.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.core.app.ApplicationProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import bz.techlog.nichino.farmer.AppTest;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.calendar.CalendarActivity;
import bz.techlog.nichino.farmer.activities.chart.ChartActivity;
import bz.techlog.nichino.farmer.activities.chart.ChartDiagnosisActivity;
import bz.techlog.nichino.farmer.fragments.calendar.MonthFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartMonthDiagnosisFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartMonthFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartYearDiagnosisFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartYearFragment;
import bz.techlog.nichino.farmer.models.Condition;
import bz.techlog.nichino.farmer.models.DiagnosisHistory;
import bz.techlog.nichino.farmer.models.Metadata;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Farm charts and the farm diary, started by an intent carrying the farm id as the host would.
 * A phone's screen, so that the diary's six weeks are all laid out.
 */
@Config(qualifiers = "w411dp-h891dp")
public class FarmTest extends AppTest {
    /**
     * Ids are fixed 24-character hex strings. open() puts FARM into every intent, so OTHER_FARM's
     * diagnosis must never show up in any count.
     */
    static final String FARM = "5f0000000000000000001001", OTHER_FARM = "5f0000000000000000001002";
    static final String RICE = "5f0000000000000000000101", TOMATO = "5f0000000000000000000102";
    static final String BLAST_PICTURE = "5f0000000000000000000301", LATE_BLIGHT_PICTURE = "5f0000000000000000000308";

    /**
     * Four diagnoses on the farm this month (three surveys, one AI, one tomato) and one on another
     * farm: each chart gets the farm's counts, by month, by year and by diagnosis, with the compare
     * period moved onto this one and the method and plant filters of ChartConditionDialog.
     */
    @Test
    public void chartsCountTheFarmsHistories() {
        home();
        diagnose(FARM, RICE, 2, BLAST_PICTURE);
        diagnose(FARM, RICE, 2, BLAST_PICTURE);
        diagnose(FARM, TOMATO, 2, LATE_BLIGHT_PICTURE);
        // Method 1 sends a generated photo instead of a reference picture, and the AI's result
        // name is kept because one of the expected labels depends on it.
        String ai = diagnose(FARM, RICE, 1, null);
        diagnose(OTHER_FARM, RICE, 2, BLAST_PICTURE);
        // Calendar.MONTH is zero-based, so it indexes the 12 bar slots directly. For example, in
        // March month is 2 and thisMonth is [0, 0, 4, 0, …]: three surveys plus the AI diagnosis
        // on FARM, with OTHER_FARM's left out.
        int year = Calendar.getInstance().get(Calendar.YEAR), month = Calendar.getInstance().get(Calendar.MONTH);
        List<Float> thisMonth = new ArrayList<>(Collections.nCopies(12, 0f));
        thisMonth.set(month, 4f);

        ChartActivity chart = open(ChartActivity.class);
        View monthPage = page(chart, ChartMonthFragment.class);
        BarChart months = monthPage.findViewById(R.id.chartMonth);
        waitUntil(() -> months.getData() != null);
        assertEquals(thisMonth, values(months, 0));
        click(monthPage.findViewById(R.id.cbShowSecondChart));
        waitUntil(() -> months.getData().getDataSetByIndex(1).isVisible());
        // The compare set starts with all zeros, so the period it first shows holds none of the
        // new diagnoses.
        assertEquals(Collections.nCopies(12, 0f), values(months, 1));
        // One step forward moves the compare period onto the current one, after which both data
        // sets hold the same counts.
        click(monthPage.findViewById(R.id.imgNextSecond));
        waitUntil(() -> values(months, 1).equals(thisMonth));
        // The -1 leaves the plant filter untouched, so only the method tab changes. This month's
        // bar drops from 4 to 3 because the AI diagnosis no longer counts.
        filter(monthPage, R.id.btnMedical, -1);
        waitUntil(() -> values(months, 0).get(month) == 3f);

        View yearPage = page(chart, ChartYearFragment.class);
        BarChart years = yearPage.findViewById(R.id.chartYear);
        waitUntil(() -> years.getData() != null);
        // Five yearly slots, and the new diagnoses all land in index 0 on the first view.
        assertEquals(Arrays.asList(4f, 0f, 0f, 0f, 0f), values(years, 0));
        click(yearPage.findViewById(R.id.imgPrevious));
        // After one step back the title spans year-4 to year, and the four diagnoses move from the
        // first slot to the last.
        assertEquals(str(R.string.chart_title_years_hear, year - 4, year), ((TextView) yearPage.findViewById(R.id.tvTitleChart)).getText().toString());
        waitUntil(() -> values(years, 0).equals(Arrays.asList(0f, 0f, 0f, 0f, 4f)));

        ChartDiagnosisActivity diagnosis = open(ChartDiagnosisActivity.class);
        View byMonthPage = page(diagnosis, ChartMonthDiagnosisFragment.class);
        BarChart byMonth = byMonthPage.findViewById(R.id.chartMonth);
        waitUntil(() -> byMonth.getData() != null);
        Map<String, Float> all = new HashMap<>();
        all.put("Rice bla...", 2f);
        all.put("Late bli...", 1f);
        // Labels keep a name's first eight characters followed by "...". merge adds to an existing
        // label when the AI's shortened name matches one; for example, if it is also "Rice
        // bla...", that label expects 3.
        all.merge(ai.length() > 8 ? ai.substring(0, 8) + "..." : ai, 1f, Float::sum);
        assertEquals(all, counts(byMonth, 0));
        click(byMonthPage.findViewById(R.id.cbShowSecondChart));
        waitUntil(() -> byMonth.getData().getDataSetByIndex(1).isVisible());
        // As on the month chart, the compare period needs one step forward before it matches the
        // first set.
        click(byMonthPage.findViewById(R.id.imgNextSecond));
        waitUntil(() -> counts(byMonth, 1).equals(all));

        View byYearPage = page(diagnosis, ChartYearDiagnosisFragment.class);
        BarChart byYear = byYearPage.findViewById(R.id.chartYear);
        waitUntil(() -> byYear.getData() != null && counts(byYear, 0).equals(all));
        // btnAll keeps every method, and plant row 1 leaves only the single tomato diagnosis.
        filter(byYearPage, R.id.btnAll, 1); // Tomato
        waitUntil(() -> counts(byYear, 0).equals(Collections.singletonMap("Late bli...", 1f)));
    }

    /** A note typed for a day is saved and marked on it; the next visit shows it on that day. */
    @Test
    public void diaryShowsAndSavesNotesByDay() {
        home();
        CalendarActivity diary = open(CalendarActivity.class);
        // Day 15 sits only in this month's part of the grid, so day() finds exactly one cell for
        // it.
        View day = day(diary, "15");
        click(day);
        assertEquals("", ((TextView) diary.findViewById(R.id.edtInputReport)).getText().toString());
        ((TextView) diary.findViewById(R.id.edtInputReport)).setText("Sprayed the north side");
        click(diary.findViewById(R.id.btnKeep));
        // The day's tvDaySelected turning VISIBLE is the mark that a note was saved for it.
        waitUntil(() -> day(diary, "15").findViewById(R.id.tvDaySelected).getVisibility() == View.VISIBLE);
        assertFalse(dialog().isShowing()); // the loading dialog

        // A new activity has to load the note again, so the mark is awaited before the day is
        // clicked.
        CalendarActivity again = open(CalendarActivity.class);
        waitUntil(() -> day(again, "15").findViewById(R.id.tvDaySelected).getVisibility() == View.VISIBLE);
        click(day(again, "15"));
        assertEquals("Sprayed the north side", ((TextView) again.findViewById(R.id.edtInputReport)).getText().toString());
    }

    /** Without a farm, paging away and back to this month leaves no loading dialog once the day is checked. */
    @Test
    public void diaryMonthArrowsBackToThisMonthLeaveNoLoadingDialog() {
        Context app = ApplicationProvider.getApplicationContext();
        // No KEY_FARM_ID extra is given, unlike in open().
        CalendarActivity diary = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        click(diary.findViewById(R.id.imgPrevious));
        click(diary.findViewById(R.id.imgNext));
        // idleFor runs the main looper's tasks that fall due within one second, including delayed
        // ones, so any dialog shown and then dismissed by posted work has settled before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog().isShowing());
    }

    /** An intent without a farm id opens each screen empty: no request, no crash. */
    @Test
    public void withoutAFarmIdTheScreensStayEmpty() {
        Context app = ApplicationProvider.getApplicationContext();
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, new Intent(app, ChartActivity.class)).setup().get();
        ChartDiagnosisActivity diagnosis = Robolectric.buildActivity(ChartDiagnosisActivity.class,
                new Intent(app, ChartDiagnosisActivity.class)).setup().get();
        CalendarActivity diary = Robolectric.buildActivity(CalendarActivity.class, new Intent(app, CalendarActivity.class)).setup().get();
        // Settles for a fixed time rather than waiting on a condition, since the expected outcome
        // is that nothing arrives.
        settle(300);
        assertNull(((BarChart) page(chart, ChartYearFragment.class).findViewById(R.id.chartYear)).getData());
        assertNull(((BarChart) page(diagnosis, ChartMonthDiagnosisFragment.class).findViewById(R.id.chartMonth)).getData());
        // GONE means no day was marked, unlike the VISIBLE state the diary test waits for.
        assertEquals(View.GONE, day(diary, "15").findViewById(R.id.tvDaySelected).getVisibility());
    }

    /** The cell of this month's page that shows the day (15 is in no neighbouring month's part of the grid). */
    private static View day(CalendarActivity diary, String day) {
        // The pager can keep fragments for neighbouring pages alive. Only the fragment whose
        // KEY_PAGE_POSITION argument equals the current item is searched.
        int current = ((ViewPager) diary.findViewById(R.id.viewPagerCalendar)).getCurrentItem();
        for (Fragment f : diary.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt(MonthFragment.KEY_PAGE_POSITION) == current) {
                RecyclerView cells = f.getView().findViewById(R.id.recyclerViewMonth);
                // Only child views the RecyclerView has laid out are scanned, which is why the
                // class's screen size matters.
                for (int i = 0; i < cells.getChildCount(); i++) {
                    View cell = cells.getChildAt(i);
                    if (((TextView) cell.findViewById(R.id.tvDay)).getText().toString().equals(day)) {
                        // The tests click this root and search it for the day's mark.
                        return cell.findViewById(R.id.llRootView);
                    }
                }
            }
        }
        // Fails the test when no laid-out cell shows the day.
        throw new AssertionError("no day " + day);
    }

    /** A saved diagnosis on the farm (method 2 with a reference picture, method 1 with a photo); its first result's name. */
    private static String diagnose(String farm, String plant, int method, String picture) {
        Condition c = new Condition();
        c.setPlant(plant);
        c.setMethod(method);
        // Damage is fixed at 1 for every seeded diagnosis.
        c.setDamage(1);
        c.setFarm(farm);
        c.setPicture(picture);
        // The generated image is attached only when no reference picture is given.
        if (picture == null) {
            c.setImage(jpeg());
        }
        AtomicReference<DiagnosisHistory> saved = new AtomicReference<>();
        // The device id from preferences ties the diagnosis to the device that home() set up.
        ApiRequest.requestV2Diagnosis(SharedPreferencesUtil.getDeviceId(ApplicationProvider.getApplicationContext()), c,
                new Metadata(), "139.76", "35.68", new Callback<DiagnosisHistory>() {
                    @Override
                    public void onResponse(Call<DiagnosisHistory> call, Response<DiagnosisHistory> response) {
                        saved.set(response.body());
                    }

                    @Override
                    public void onFailure(Call<DiagnosisHistory> call, Throwable t) {
                    }
                });
        waitUntil(() -> saved.get() != null);
        // The name of the first result's diagnosis is what the diagnosis charts shorten into a
        // label.
        return saved.get().getResults().get(0).getDiagnosis().getName();
    }

    /**
     * Builds a 16×16 image filled with a single colour, writes it as JPEG, and returns it in basic
     * Base64, which has no line breaks.
     */
    private static String jpeg() {
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, 0x507030);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (java.io.IOException e) {
            // Writing to an in-memory stream is not expected to fail, so the checked exception is
            // only rewrapped.
            throw new RuntimeException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Every screen, including the diary, gets the farm id under ChartActivity's key.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), type).putExtra(ChartActivity.KEY_FARM_ID, FARM);
        // setup() takes the activity through create, start, resume and visible, so its fragments
        // exist when page() looks for them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns the view of the first attached fragment of the given type, failing the test when
     * there is none.
     */
    private static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the page's filter, picks the method tab and the plant list's row (unless -1), and submits. */
    private static void filter(View page, int method, int plant) {
        click(page.findViewById(R.id.btnFilter));
        // The outer dialog is kept because dialog() returns a different one once the plant picker
        // opens, and submit must go to the outer dialog.
        Dialog dialog = dialog();
        click(dialog.findViewById(method));
        if (plant >= 0) {
            click(dialog.findViewById(R.id.btnPlantField));
            Dialog plants = dialog();
            // The plant choice must be confirmed inside its own picker before the condition is
            // submitted.
            pick(plants, plant);
            click(plants.findViewById(R.id.tvConfirm));
        }
        click(dialog.findViewById(R.id.btnSubmitCondition));
    }

    /**
     * Each entry's Y value, in the data set's entry order, for the data set at the given index.
     */
    private static List<Float> values(BarChart chart, int set) {
        List<Float> out = new ArrayList<>();
        BarData data = chart.getData();
        for (BarEntry e : data.getDataSetByIndex(set).getValues()) {
            out.add(e.getY());
        }
        return out;
    }

    /** Bar value by label, the padding slots left out. */
    private static Map<String, Float> counts(BarChart chart, int set) {
        // Pairs each x-axis label with the bar at the same index. Insertion order follows the
        // axis, though map equality in the tests ignores order.
        Map<String, Float> out = new LinkedHashMap<>();
        List<String> labels = labels(chart);
        List<Float> values = values(chart, set);
        for (int i = 0; i < labels.size(); i++) {
            if (!labels.get(i).isEmpty()) {
                out.put(labels.get(i), values.get(i));
            }
        }
        return out;
    }

    private static List<String> labels(BarChart chart) {
        // The cast holds only when the chart uses IndexAxisValueFormatter for its x-axis labels.
        return Arrays.asList(((IndexAxisValueFormatter) chart.getXAxis().getValueFormatter()).getValues());
    }
}
