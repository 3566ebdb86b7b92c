/*
 * Attaches Diagnosis04Fragment's two step labels and two weed buttons to its layout. The
 * constructor assigns btn_upland_weed, tvStep1 and tvStep2, and sets debounced click listeners
 * that call onUplandWeedTouch and onPaddyWeedTouch. The button views are kept so unbind can detach
 * their listeners before dropping every reference; unbind may run once.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis04Fragment_ViewBinding implements Unbinder {
  private Diagnosis04Fragment target;

  /**
   * Holds the btn_paddy_weed view, which gets a listener but no fragment field.
   */
  private View view2131296458;

  private View view2131296476;

  public Diagnosis04Fragment_ViewBinding(final Diagnosis04Fragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler. The view is cast to Button for the
    // field, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_upland_weed, "field 'btn_upland_weed' and method 'onUplandWeedTouch'");
    target.btn_upland_weed = Utils.castView(view, R.id.btn_upland_weed, "field 'btn_upland_weed'", Button.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUplandWeedTouch();
      }
    });
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_paddy_weed, "method 'onPaddyWeedTouch'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPaddyWeedTouch();
      }
    });
  }

  @Override
  public void unbind() {
    Diagnosis04Fragment target = this.target;
    // A repeated unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_upland_weed = null;
    target.tvStep1 = null;
    target.tvStep2 = null;

    // Listeners go before references, so neither button keeps a handler that captures target.
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
