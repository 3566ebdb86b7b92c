/*
 * Attaches Diagnosis03Fragment's two step labels and two buttons to its layout. The constructor
 * fills the label fields and sets click listeners that call onDiseaseTouch and onPestTouch. Each
 * button is kept in a field so unbind can detach its listener; unbind clears everything once.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis03Fragment_ViewBinding implements Unbinder {
  private Diagnosis03Fragment target;

  /**
   * Keeps the btn_disease view so unbind can remove its listener.
   */
  private View view2131296444;

  private View view2131296460;

  public Diagnosis03Fragment_ViewBinding(final Diagnosis03Fragment target, View source) {
    this.target = target;

    View view;
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disease, "method 'onDiseaseTouch'");
    view2131296444 = view;
    // The debouncing listener filters rapid repeat clicks, so a double tap does not push
    // Diagnosis05Fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiseaseTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pest, "method 'onPestTouch'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPestTouch();
      }
    });
  }

  @Override
  public void unbind() {
    Diagnosis03Fragment target = this.target;
    // Because target is nulled next, a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1 = null;
    target.tvStep2 = null;

    // Removing the listeners stops the buttons from holding anonymous classes that capture target.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
  }
}
