/*
 * Links Diagnosis01Fragment's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view, assigns it to the fragment, and attaches debounced
 * click listeners that forward to onDiseaseTouch, onPestTouch and onWeedTouch. unbind reverses
 * this once, nulling the fragment's fields and detaching the listeners.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis01Fragment_ViewBinding implements Unbinder {
  private Diagnosis01Fragment target;

  /**
   * Keeps the disease button so unbind can detach its click listener; the next two fields do the
   * same for the pest and weed buttons.
   */
  private View view2131296444;

  private View view2131296460;

  private View view2131296431;

  public Diagnosis01Fragment_ViewBinding(final Diagnosis01Fragment target, View source) {
    this.target = target;

    View view;
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_disease, "field 'mBtnDisease' and method 'onDiseaseTouch'");
    target.mBtnDisease = Utils.castView(view, R.id.btn_disease, "field 'mBtnDisease'", Button.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiseaseTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pest, "field 'mBtnPest' and method 'onPestTouch'");
    target.mBtnPest = Utils.castView(view, R.id.btn_pest, "field 'mBtnPest'", Button.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPestTouch();
      }
    });
    target.mViewDiseaseDisable = Utils.findRequiredView(source, R.id.view_btn_disease, "field 'mViewDiseaseDisable'");
    target.mViewPestDisable = Utils.findRequiredView(source, R.id.view_btn_pest, "field 'mViewPestDisable'");
    // The weed button has no field on the fragment, only a listener, and the clicked view is
    // passed on to onWeedTouch.
    view = Utils.findRequiredView(source, R.id.btn_01_weed, "method 'onWeedTouch'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWeedTouch(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Diagnosis01Fragment target = this.target;
    // A second unbind throws IllegalStateException, so each binding may be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStep1 = null;
    target.mBtnDisease = null;
    target.mBtnPest = null;
    target.mViewDiseaseDisable = null;
    target.mViewPestDisable = null;

    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
