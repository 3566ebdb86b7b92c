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
import bz.techlog.nichino.farmer.fragments.chart.ChartMonthFragment;
import bz.techlog.nichino.farmer.fragments.chart.ChartYearFragment;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;

import com.google.android.material.tabs.TabLayout;

/**
 * Farm chart with a month tab and a year tab. The farm comes from the KEY_FARM_ID extra (the same
 * key CalendarActivity reads); the fragments read farmId and mIsPlantOther from here.
 */
public class ChartActivity extends BaseActivity {

    public static final String KEY_FARM_ID = "key_farm_id";
    /**
     * True when the farm grows the "other" plant; the condition dialog then offers no plant list.
     */
    public static final String KEY_IS_PLANT_OTHER = "key_is_plant_other";

    public String farmId;
    public boolean mIsPlantOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_chart);
        // Read before the pages are created, which read both fields. A missing id is "", so the
        // pages make no request.
        farmId = getIntent().getStringExtra(KEY_FARM_ID);
        if (farmId == null) {
            farmId = "";
        }
        mIsPlantOther = getIntent().getBooleanExtra(KEY_IS_PLANT_OTHER, false);

        setSupportActionBar((Toolbar) findViewById(R.id.tool_bar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.chart_title_header);

        ViewPager viewPager = findViewById(R.id.viewPagerChart);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? ChartMonthFragment.newInstance() : ChartYearFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.chart_tab_month : R.string.chart_tab_year);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayoutHeaderChart)).setupWithViewPager(viewPager);
    }
}
