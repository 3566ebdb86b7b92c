/*
 * Binds DiagnosisHistoryActivity's toolbar, tab layout, view pager, containers and buttons from a
 * view tree, and routes clicks on five views to the activity's handlers. The constructor fills the
 * activity's fields and installs the listeners, keeping its own reference to each clicked view so
 * that unbind can later detach exactly those listeners and null the fields. Construction must come
 * after the layout is inflated, because every lookup is required. unbind may run only once.
 */
package bz.techlog.nichino.farmer.activities.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;
import bz.techlog.nichino.farmer.views.NonSwipeableViewPager;

import com.google.android.material.tabs.TabLayout;

public class DiagnosisHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null so that a second unbind call is detected.
   */
  private DiagnosisHistoryActivity target;

  private View clearClickView;

  private View cancelClickView;

  private View selectAllClickView;

  private View lastYearClickView;

  private View filterClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set.
   */
  public DiagnosisHistoryActivity_ViewBinding(DiagnosisHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiagnosisHistoryActivity_ViewBinding(final DiagnosisHistoryActivity target, View source) {
    // The base binding runs first so it can bind the fields and listeners it owns before this
    // class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the tree or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.tabLayoutHeaderHistory = Utils.findRequiredViewAsType(source, R.id.tabLayoutHeaderHistory, "field 'tabLayoutHeaderHistory'", TabLayout.class);
    target.viewPagerHistory = Utils.findRequiredViewAsType(source, R.id.viewPagerHistory, "field 'viewPagerHistory'", NonSwipeableViewPager.class);
    // The view is found once as a plain view and then cast for the field, so one lookup serves
    // both the field and its click listener.
    view = Utils.findRequiredView(source, R.id.tool_bar_clear, "field 'btnClear' and method 'clearHistory'");
    target.btnClear = Utils.castView(view, R.id.tool_bar_clear, "field 'btnClear'", ImageView.class);
    clearClickView = view;
    // The debouncing listener drops further clicks that arrive before it is re-enabled, so a rapid
    // double tap calls clearHistory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory(p0);
      }
    });
    target.frContainer = Utils.findRequiredViewAsType(source, R.id.fr_container, "field 'frContainer'", FrameLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_cancel, "field 'toolBarCancel' and method 'cancelDeleteHistory'");
    target.toolBarCancel = Utils.castView(view, R.id.tool_bar_cancel, "field 'toolBarCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDeleteHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_select_all, "field 'toolBarSelectAll' and method 'selectedAllHistory'");
    target.toolBarSelectAll = Utils.castView(view, R.id.toolbar_select_all, "field 'toolBarSelectAll'", TextView.class);
    selectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectedAllHistory(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLastYear, "field 'btn_lastYear' and method 'onClickLastYear'");
    target.btn_lastYear = Utils.castView(view, R.id.btnLastYear, "field 'btn_lastYear'", Button.class);
    lastYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLastYear(p0);
      }
    });
    // The filter view gets a click handler but no field, so the activity cannot reach this view
    // through a field.
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'openConditionTab'");
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openConditionTab(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiagnosisHistoryActivity target = this.target;
    // Guards against a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.tabLayoutHeaderHistory = null;
    target.viewPagerHistory = null;
    target.btnClear = null;
    target.frContainer = null;
    target.rlContainer = null;
    target.toolBarCancel = null;
    target.toolBarSelectAll = null;
    target.btn_lastYear = null;

    // Listeners are removed through the saved views rather than the activity fields, which were
    // just nulled; the filter view is referenced only here.
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    selectAllClickView.setOnClickListener(null);
    selectAllClickView = null;
    lastYearClickView.setOnClickListener(null);
    lastYearClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;

    // Base cleanup runs last, after this class has released everything it bound.
    super.unbind();
  }
}
