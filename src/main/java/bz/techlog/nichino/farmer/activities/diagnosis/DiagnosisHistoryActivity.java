/*
 * Runs the diagnosis history screen: a non-swipeable pager with a list tab at position 0
 * (HistoryTabFragment) and a map tab at position 1 (MapTabFragment), plus an overlay container,
 * fr_container, for delete mode and the filter screen. While fr_container is shown, rl_container
 * with the pager is hidden, and onBackPressed or backStack restore them. Filter state lives in
 * condition and conditionDataSave; the last-year toggle writes a window around the same days a
 * year ago into them and reloads both tabs. EventBus events drive map reloads and list refreshes,
 * with registration in onCreate and removal in onDestroy.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.adapters.HistoryPagerAdapter;
import bz.techlog.nichino.farmer.bug.ClearHistoryEvent;
import bz.techlog.nichino.farmer.bug.ConditionDataEvent;
import bz.techlog.nichino.farmer.bug.DeleteHistoryEvent;
import bz.techlog.nichino.farmer.bug.ReloadHistoryEvent;
import bz.techlog.nichino.farmer.fragments.history.ConditionTabFragment;
import bz.techlog.nichino.farmer.fragments.history.HistoryTabFragment;
import bz.techlog.nichino.farmer.fragments.history.MapTabFragment;
import bz.techlog.nichino.farmer.models.ConditionData;
import bz.techlog.nichino.farmer.models.HistoryCondition;
import bz.techlog.nichino.farmer.models.TabItem;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.FirebaseTrackingUtil;
import bz.techlog.nichino.farmer.views.NonSwipeableViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiagnosisHistoryActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tabLayoutHeaderHistory)
    TabLayout tabLayoutHeaderHistory;
    @BindView(R.id.viewPagerHistory)
    NonSwipeableViewPager viewPagerHistory;
    @BindView(R.id.btnLastYear)
    Button btn_lastYear;
    @BindView(R.id.tool_bar_clear)
    ImageView btnClear;
    @BindView(R.id.toolbar_select_all)
    TextView toolBarSelectAll;
    @BindView(R.id.tool_bar_cancel)
    TextView toolBarCancel;
    @BindView(R.id.fr_container)
    FrameLayout frContainer;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    /**
     * Filled once by initTabItem; its order must match the pager positions 0 (list) and 1 (map)
     * that the handlers below hard-code.
     */
    private final List<TabItem> tabItems = new ArrayList<>();

    private HistoryPagerAdapter mAdapter;
    /**
     * Position of the tab most recently unselected, so setTabReturn can switch back to it; starts
     * at the list tab.
     */
    private int previousTab = 0;
    public boolean isSelectedAll = true;
    public HistoryCondition condition;
    private Calendar startDate, endDate;

    /**
     * Filter data handed to the filter screen as a sticky event; replaced by setDataCondition and
     * reset to an empty ConditionData by backStack.
     */
    public ConditionData conditionDataSave;
    boolean isClickedLastYear = false;

    /**
     * Read from the launching intent's extras; a non-empty value opens the screen with the
     * last-year filter already on.
     */
    private String notiId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the process-wide default handler, so it applies to every thread without its own
        // handler, not only this activity's.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(DiagnosisHistoryActivity.this));
        setContentView(R.layout.activity_diagnosis_history);
        // Must come before the init calls below, which all use bound views.
        ButterKnife.bind(this);
        condition = new HistoryCondition();
        conditionDataSave = new ConditionData();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        btnClear.setVisibility(View.VISIBLE);
        initButtonLastYear();
        initCalendar();
        initView();
        initCloudMessageLastYear();
    }

    private void initCloudMessageLastYear() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            notiId = bundle.getString("notiId");
            // Toggling from the false start turns the filter on; unlike clickLastYear this only
            // updates the button and condition, with no dates saved and no tab reload.
            if (!TextUtils.isEmpty(notiId)) {
                isClickedLastYear = !isClickedLastYear;
                initButtonLastYear();
                condition.setIsLastYear(isClickedLastYear);
            }
        }
    }

    private void initButtonLastYear() {
        Drawable background;
        // The button shows the toggle only through its background: btn_radius_enable when on,
        // btn_radius when off.
        if (isClickedLastYear) {
            background = ContextCompat.getDrawable(this, R.drawable.btn_radius_enable);
        } else {
            background = ContextCompat.getDrawable(this, R.drawable.btn_radius);
        }
        btn_lastYear.setBackground(background);
    }

    private void initCalendar() {
        // The window runs from one year and 7 days ago to one year ago plus 28 days, 35 days in
        // all; adding to DAY_OF_MONTH rolls into the next or previous month as needed.
        startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -1);
        startDate.add(Calendar.DAY_OF_MONTH, -7);
        endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, -1);
        endDate.add(Calendar.DAY_OF_MONTH, 28);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sticky events outlive the post, so this drops the filter event and later subscribers
        // don't receive this screen's condition.
        EventBus.getDefault().removeStickyEvent(ConditionDataEvent.class);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMap(DeleteHistoryEvent event) {
        if (event != null) {
            String historyId = event.getHistoryId();
            // instantiateItem is used to reach the fragment at pager position 1, the map tab; the
            // instanceof check skips the call if something else is there.
            Fragment frHistoryMap = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 1);
            if (frHistoryMap instanceof MapTabFragment) {
                MapTabFragment mapTabFragment = (MapTabFragment) frHistoryMap;
                mapTabFragment.reloadMapPosition(historyId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearAllMap(ClearHistoryEvent event) {
        if (event != null) {
            Fragment frHistoryMap = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 1);
            if (frHistoryMap instanceof MapTabFragment) {
                MapTabFragment mapTabFragment = (MapTabFragment) frHistoryMap;
                mapTabFragment.reloadPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadHistory(ReloadHistoryEvent event) {
        if (event != null) {
            // onBackPressed posts this event when delete mode closes, so the list tab shows the
            // state after deletions.
            Fragment frHistoryListView = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 0);
            if (frHistoryListView instanceof HistoryTabFragment) {
                HistoryTabFragment historyTabFragment = (HistoryTabFragment) frHistoryListView;
                Log.e("ffff", "reload");
                historyTabFragment.refreshData();
            }
        }
    }

    @OnClick(R.id.tool_bar_clear)
    public void clearHistory(View v) {
        // Delete mode applies only to the list tab; on the map tab the click does nothing.
        if (viewPagerHistory.getCurrentItem() == 0) {
            frContainer.setVisibility(View.VISIBLE);
            rlContainer.setVisibility(View.GONE);
            // The pager is hidden and a fresh list fragment fills fr_container; onBackPressed
            // reverses both steps.
            startFragmentDiagnosisHistoryDelete();
        }
    }

    /**
     * hide toolbar delete history back displaying total tab and image clear history
     */
    @OnClick(R.id.tool_bar_cancel)
    public void cancelDeleteHistory(View v) {
        onBackPressed();
    }

    /**
     * set true/false to display select all item
     */
    @OnClick(R.id.toolbar_select_all)
    public void selectedAllHistory(View v) {
        // Acts on the delete-mode list in fr_container, not on the pager's list tab.
        Fragment historyTabFragmentFinded = getSupportFragmentManager().findFragmentById(R.id.fr_container);
        if (historyTabFragmentFinded instanceof HistoryTabFragment) {
            HistoryTabFragment historyTabFragment = (HistoryTabFragment) historyTabFragmentFinded;
            historyTabFragment.selectedAllItem();
        }
    }

    /**
     * open filter history -> Here call @startConditionTabFragment
     */
    @OnClick(R.id.btn_filter)
    public void openConditionTab(View v) {
        frContainer.setVisibility(View.VISIBLE);
        rlContainer.setVisibility(View.GONE);
        toolbar.setVisibility(View.GONE);
        // Sticky, so the filter data stays available to subscribers that register after this post;
        // onDestroy removes it.
        EventBus.getDefault().postSticky(ConditionDataEvent.builder().condition(conditionDataSave).build());
        startConditionTabFragment();
        hideBackButton();
    }

    /**
     * set enable/disable button filter to last year
     */
    @OnClick(R.id.btnLastYear)
    public void onClickLastYear(View v) {
        clickLastYear(false);
    }

    /**
     * Toggles the last-year filter and reloads both tabs. With isSkipSave true, as
     * disableButtonLastYear passes, the dates in condition and conditionDataSave stay as they are,
     * so custom filter dates survive switching the toggle off.
     */
    public void clickLastYear(boolean isSkipSave) {
        isClickedLastYear = !isClickedLastYear;
        initButtonLastYear();
        condition.setIsLastYear(isClickedLastYear);
        if (!isSkipSave) {
            saveConditionLastYear();
        }

        HistoryTabFragment historyTabFragment;
        MapTabFragment mapTabFragment;

        Fragment frTab = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 0);
        if (frTab instanceof HistoryTabFragment) {
            historyTabFragment = (HistoryTabFragment) frTab;
            // The argument is whether the map tab is the current page.
            historyTabFragment.reloadPage(viewPagerHistory.getCurrentItem() == 1);
        }

        Fragment frMap = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 1);
        if (frMap instanceof MapTabFragment) {
            mapTabFragment = (MapTabFragment) frMap;
            mapTabFragment.reloadPage();
        }

        // On the map tab the clear button is left as the tab listener set it, hidden.
        if (viewPagerHistory.getCurrentItem() == 0)
            showClearButton(true);
    }

    private void saveConditionLastYear() {
        // Switching on stores the last-year window as the saved dates; switching off clears the
        // condition's created bounds and the saved dates, so no date filter remains.
        if (isClickedLastYear) {
            conditionDataSave.setStartDate(startDate);
            conditionDataSave.setEndDate(endDate);
        } else {
            condition.setCreatedMax(null);
            condition.setCreatedMin(null);
            conditionDataSave.setStartDate(null);
            conditionDataSave.setEndDate(null);
        }
    }

    public void setDataCondition(ConditionData dataCondition, boolean isLastYear) {
        conditionDataSave = dataCondition;
        if (isLastYear) {
            // Recomputes the window from the current time before comparing against the chosen
            // dates.
            initCalendar();
            String dateMinLastYear = DateTimeUtil.formatDate(startDate.getTimeInMillis());
            String dateMaxLastYear = DateTimeUtil.formatDate(endDate.getTimeInMillis());
            String dateMin = conditionDataSave.getStartDate() != null ? DateTimeUtil.formatDate(conditionDataSave.getStartDate().getTimeInMillis()) : "";
            String dateMax = conditionDataSave.getEndDate() != null ? DateTimeUtil.formatDate(conditionDataSave.getEndDate().getTimeInMillis()) : "";
            // Compares formatted dates, and a missing date compares as an empty string; any filter
            // that differs from the last-year window turns the toggle off through
            // disableButtonLastYear, keeping the chosen dates.
            if (!dateMinLastYear.equals(dateMin) || !dateMaxLastYear.equals(dateMax)) {
                disableButtonLastYear();
            }
        }
    }

    public void setTabReturn(boolean isReload) {
        // previousTab holds the tab left most recently, recorded by onTabUnselected.
        viewPagerHistory.setCurrentItem(previousTab);
        if (isReload) {
            Fragment frTabList = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 0);
            if (frTabList instanceof HistoryTabFragment) {
                HistoryTabFragment historyTabFragment = (HistoryTabFragment) frTabList;
                historyTabFragment.reloadPage(false);
            }
            Fragment frTabMap = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 1);
            if (frTabMap instanceof MapTabFragment) {
                MapTabFragment mapTabFragment = (MapTabFragment) frTabMap;
                mapTabFragment.reloadPage();
            }
        }
    }

    public void backStack(boolean isReload, boolean isDiagnosisHistoryCondition) {
        // Pops the top entry shown in fr_container, the filter or the delete list, then brings
        // back the pager and the toolbar.
        getSupportFragmentManager().popBackStack();
        frContainer.setVisibility(View.GONE);
        rlContainer.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.VISIBLE);
        if (viewPagerHistory.getCurrentItem() == 0)
            showClearButton(true);
        if (isReload) {
            Fragment frTabList = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 0);
            if (frTabList instanceof HistoryTabFragment) {
                HistoryTabFragment historyTabFragment = (HistoryTabFragment) frTabList;
                historyTabFragment.reloadPage(false);
            }
            Fragment frTabMap = (Fragment) mAdapter.instantiateItem(viewPagerHistory, 1);
            if (frTabMap instanceof MapTabFragment) {
                MapTabFragment mapTabFragment = (MapTabFragment) frTabMap;
                mapTabFragment.reloadPage();
            }
        }
        // Callers pass true to start the next filter from an empty ConditionData instead of the
        // last saved one.
        if (isDiagnosisHistoryCondition) {
            if (conditionDataSave != null) {
                conditionDataSave = null;
            }
            conditionDataSave = new ConditionData();
        }
    }

    public void disableButtonLastYear() {
        // Acts only while the toggle is on; clickLastYear(true) switches it off without clearing
        // dates.
        if (isClickedLastYear)
            clickLastYear(true);
    }

    /**
     * set data tab custom for this Activity
     * init view for tab + viewPage
     */
    private void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar_title.setText(R.string.title_activity_history);
        hideBackButton();
        initTabItem();
        initViewPager();
    }

    private void initTabItem() {
        tabItems.add(new TabItem(getString(R.string.diagnosis_history_tab_list), R.drawable.selector_background_tab_history));
        tabItems.add(new TabItem(getString(R.string.diagnosis_history_tab_map), R.drawable.selector_background_tab_map));
    }

    private void initViewPager() {
        mAdapter = new HistoryPagerAdapter(getSupportFragmentManager(), this, tabItems);
        viewPagerHistory.setAdapter(mAdapter);
        // A limit of 2 keeps both pages retained, so the fixed-position instantiateItem calls
        // elsewhere reach live fragments.
        viewPagerHistory.setOffscreenPageLimit(2);
        tabLayoutHeaderHistory.setupWithViewPager(viewPagerHistory);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // set after it.
        for (int i = 0; i < tabLayoutHeaderHistory.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayoutHeaderHistory.getTabAt(i);
            tab.setCustomView(mAdapter.getTabView(i));
        }

        tabLayoutHeaderHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // Enabled first; if position 0 holds a HistoryTabFragment, the state is
                    // narrowed to whether that list has data, otherwise it stays enabled.
                    showClearButton(true);
                    Fragment frTabListHistory = (Fragment) mAdapter.instantiateItem(
                            viewPagerHistory, 0);
                    if (frTabListHistory instanceof HistoryTabFragment) {
                        HistoryTabFragment historyTabFragment = (HistoryTabFragment) frTabListHistory;
                        showClearButton(historyTabFragment.isHistoryData());
                    }
                    FirebaseTrackingUtil.trackingScreenFragment(DiagnosisHistoryActivity.this, frTabListHistory);
                } else {
                    Fragment frTabMapHistory = (Fragment) mAdapter.instantiateItem(
                            viewPagerHistory, 1);
                    FirebaseTrackingUtil.trackingScreenFragment(DiagnosisHistoryActivity.this, frTabMapHistory);
                    // The map tab has no clear action, so the button is hidden rather than
                    // disabled.
                    btnClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Recorded for setTabReturn, which switches back to this position.
                previousTab = tab.getPosition();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void showClearButton(boolean isShow) {
        // Always made visible; isShow only chooses between enabled and a dimmed, disabled look at
        // image alpha 100 of 255.
        btnClear.setVisibility(View.VISIBLE);
        if (isShow) {
            btnClear.setEnabled(true);
            btnClear.setImageAlpha(255);
        } else {
            btnClear.setEnabled(false);
            btnClear.setImageAlpha(100);
        }
    }

    public void showDeleteHistoryButton() {
        // Swaps the clear icon for the cancel and select-all actions; onBackPressed swaps them
        // back.
        btnClear.setVisibility(View.GONE);
        toolBarCancel.setVisibility(View.VISIBLE);
        toolBarSelectAll.setVisibility(View.VISIBLE);
    }

    public void startFragmentDiagnosisHistoryDelete() {
        showBackButton();
        HistoryTabFragment historyTabFragment = HistoryTabFragment.newInstance(false);
        // Replace and add to the back stack so popBackStack in onBackPressed removes the delete
        // list again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fr_container, historyTabFragment, "DiagnosisHistoryDeleteFragment").
                addToBackStack(historyTabFragment.getTag()).commit();
    }

    public void startConditionTabFragment() {
        showBackButton();
        ConditionTabFragment fragment = new ConditionTabFragment();
        // add, not replace: backStack pops it again when the filter closes.
        getSupportFragmentManager().beginTransaction().add(R.id.fr_container, fragment, "CONDITION_FRAGMENT")
                .addToBackStack(fragment.getTag()).commit();
    }

    /**
     * Leaves delete mode or the filter when one is in fr_container; otherwise back as usual.
     */
    @Override
    public void onBackPressed() {
        Fragment historyTabFragmentFinded = getSupportFragmentManager().findFragmentById(R.id.fr_container);
        // In delete mode, restores the pager and toolbar buttons, posts ReloadHistoryEvent so
        // onReloadHistory refreshes the list tab, then pops the delete list.
        if (historyTabFragmentFinded instanceof HistoryTabFragment) {
            frContainer.setVisibility(View.GONE);
            rlContainer.setVisibility(View.VISIBLE);
            btnClear.setVisibility(View.VISIBLE);
            toolBarCancel.setVisibility(View.GONE);
            toolBarSelectAll.setVisibility(View.GONE);
            ReloadHistoryEvent reloadHistoryEvent = new ReloadHistoryEvent();
            EventBus.getDefault().post(reloadHistoryEvent);
            hideBackButton();
            getSupportFragmentManager().popBackStack();
        } else if (historyTabFragmentFinded instanceof ConditionTabFragment) {
            // Closes the filter without reloading tabs and keeps conditionDataSave as it is.
            backStack(false, false);
        } else {
            super.onBackPressed();
        }
    }
}
