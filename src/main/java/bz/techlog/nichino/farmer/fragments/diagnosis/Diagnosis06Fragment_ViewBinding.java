/*
 * Binds a Diagnosis06Fragment to its layout. The constructor finds the damage image, both method
 * buttons, their two covering views and the resize switch by ID, and stores them in the fragment's
 * fields. It sends survey clicks to onSurveyTouch and AI clicks to onAITouch. The fragment calls
 * unbind from onDetach, which clears every field and both listeners; a second call throws.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis06Fragment_ViewBinding implements Unbinder {
  private Diagnosis06Fragment target;

  /**
   * The survey and AI button views are kept so unbind can remove their click listeners.
   */
  private View surveyClickView;

  private View aiClickView;

  public Diagnosis06Fragment_ViewBinding(final Diagnosis06Fragment target, View source) {
    this.target = target;

    View view;
    target.iv_damage = Utils.findRequiredViewAsType(source, R.id.iv_damage, "field 'iv_damage'", ImageView.class);
    // findRequiredView throws if the ID is missing from the layout, so a layout without either
    // button fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.btn_survey, "field 'btn_survey' and method 'onSurveyTouch'");
    target.btn_survey = Utils.castView(view, R.id.btn_survey, "field 'btn_survey'", Button.class);
    surveyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSurveyTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_AI, "field 'btn_AI' and method 'onAITouch'");
    target.btn_AI = Utils.castView(view, R.id.btn_AI, "field 'btn_AI'", Button.class);
    aiClickView = view;
    // Uses the same debouncing as the survey button, filtering rapid repeat taps before they reach
    // onAITouch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAITouch();
      }
    });
    target.view_btn_ai = Utils.findRequiredView(source, R.id.view_btn_ai, "field 'view_btn_ai'");
    target.view_btn_survey = Utils.findRequiredView(source, R.id.view_btn_survey, "field 'view_btn_survey'");
    target.btn_resize_image = Utils.findRequiredViewAsType(source, R.id.btn_resize_image, "field 'btn_resize_image'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    Diagnosis06Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_damage = null;
    target.btn_survey = null;
    target.btn_AI = null;
    target.view_btn_ai = null;
    target.view_btn_survey = null;
    target.btn_resize_image = null;

    surveyClickView.setOnClickListener(null);
    surveyClickView = null;
    aiClickView.setOnClickListener(null);
    aiClickView = null;
  }
}
