/*
 * Builds a two-tab pager of diagnosis charts for one farm. It reads the farm id, the plant-other
 * flag and an optional damage list from the intent, then gives the month page and the year page
 * the same damage list. Both tabs share one TabLayout wired to the pager, so tab titles come from
 * the adapter's getPageTitle.
 */
package bz.techlog.nichino.farmer.activities.chart;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.fragments.chart.ChartMonthDiagnosisFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartYearDiagnosisFragment;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * Farm chart by diagnosis, by month and by year. Takes the farm like ChartActivity, and an
 * optional damage filter as the KEY_DAMAGES integer list extra.
 */
public class ChartDiagnosisActivity extends BaseActivity {

    /**
     * Never null once onCreate has run, because a missing extra becomes an empty string; it is set
     * before the pager, and so any page, exists.
     */
    public String farmId;
    public boolean mIsPlantOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This handler is process-wide and covers every thread, and it is installed again each
        // time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_chart_diagnosis);
        // Reads ChartActivity's key names, so one intent layout serves both chart screens.
        farmId = getIntent().getStringExtra(ChartActivity.KEY_FARM_ID);
        if (farmId == null) {
            farmId = "";
        }
        mIsPlantOther = getIntent().getBooleanExtra(ChartActivity.KEY_IS_PLANT_OTHER, false);
        // Null when the caller sets no filter; the same list object, null or not, goes unchanged
        // to both pages.
        ArrayList<Integer> damages = getIntent().getIntegerArrayListExtra(ChartMonthDiagnosisFragment.KEY_DAMAGES);

        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        // setSupportActionBar has just installed the toolbar, so the action bar is not null here.
        // The built-in title is hidden because the text is shown in toolbar_title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.chart_title_header);

        ViewPager viewPager = findViewById(R.id.viewPagerChart);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other page stops at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when the FragmentManager holds no
                // fragment for that position, so pages restored after recreation keep the
                // arguments they were first built with.
                return position == 0 ? ChartMonthDiagnosisFragment.newInstance(damages)
                        : ChartYearDiagnosisFragment.newInstance(damages);
            }

            @Override
            public int getCount() {
                // Must agree with getItem and getPageTitle, which treat 0 as month and every other
                // position as year.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // setupWithViewPager reads these titles to label the tabs.
                return getString(position == 0 ? R.string.chart_tab_month_diagnosis : R.string.chart_tab_year_diagnosis);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayoutHeaderChart)).setupWithViewPager(viewPager);
    }
}
