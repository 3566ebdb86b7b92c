/*
 * Binds MaintenanceActivity's toolbar and title TextView, and routes taps on
 * btn_reload_maintenance to onReload through a debouncing listener. The reload button is kept in a
 * field so unbind can detach its listener. unbind clears the target's fields and that listener,
 * then lets the superclass clear the BaseActivity bindings.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class MaintenanceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MaintenanceActivity target;

  private View btnReloadMaintenanceView;

  public MaintenanceActivity_ViewBinding(MaintenanceActivity target) {
    // Searches from the window's decor view, so the maintenance layout must already be the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MaintenanceActivity_ViewBinding(final MaintenanceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw, naming the field, if tool_bar or toolbar_title is missing or has
    // another type.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    View view;
    // The reload button is only a click target, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.btn_reload_maintenance, "method 'onReload'");
    this.btnReloadMaintenanceView = view;
    // Debouncing drops extra taps until the main thread re-enables clicks, so a quick double tap
    // starts one maintenance request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReload();
      }
    });
  }

  @Override
  public void unbind() {
    MaintenanceActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.toolbar = null;

    // The listener is removed so a tap after unbind cannot call onReload on a released activity.
    this.btnReloadMaintenanceView.setOnClickListener(null);
    this.btnReloadMaintenanceView = null;

    super.unbind();
  }
}
