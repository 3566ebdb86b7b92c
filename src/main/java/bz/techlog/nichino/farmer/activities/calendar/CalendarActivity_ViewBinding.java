/*
 * Connects CalendarActivity's annotated fields and click methods to the views in its layout and
 * undoes the links on unbind. The constructor looks up each required view, and the three button
 * views are kept so unbind can remove their listeners.
 */
package bz.techlog.nichino.farmer.activities.calendar;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class CalendarActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CalendarActivity target;

  private View view7f0901be;

  private View view7f0901bb;

  private View view7f090092;

  public CalendarActivity_ViewBinding(CalendarActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so a layout
    // mismatch fails at binding time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.viewPagerCalendar = Utils.findRequiredViewAsType(source, R.id.viewPagerCalendar, "field 'viewPagerCalendar'", ViewPager.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.edtInputReport = Utils.findRequiredViewAsType(source, R.id.edtInputReport, "field 'edtInputReport'", EditText.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgPrevious, "method 'onPreviousClicked'");
    view7f0901be = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid double taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNext, "method 'onNextClicked'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnKeep, "method 'onBtnSaveDateNote'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveDateNote();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.viewPagerCalendar = null;
    target.tvMonth = null;
    target.edtInputReport = null;
    target.rlRootView = null;

    // Listeners are removed from the kept views so they no longer reference the activity.
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
