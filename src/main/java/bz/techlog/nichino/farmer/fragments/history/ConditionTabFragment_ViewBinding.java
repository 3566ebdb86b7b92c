/*
 * Wires the views of a ConditionTabFragment layout into that fragment and routes their clicks to
 * its handler methods, then undoes both in unbind. The constructor looks up each required view by
 * id under source. It stores nine typed views in the fragment's fields and attaches a debouncing
 * click listener to twelve views, each of which is also kept in its own field here. unbind must
 * run after the constructor and only once: it clears the fragment's fields and removes the
 * listeners, and a second call throws.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ConditionTabFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views and clicks; unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private ConditionTabFragment target;

  /**
   * Each View field below holds one clicked view so unbind can remove its listener; the three
   * recycler views get no listener and so no field here.
   */
  private View view2131296421;

  private View view2131296397;

  private View view2131296375;

  private View view2131296372;

  private View view2131296405;

  private View view2131296388;

  private View view2131296380;

  private View view2131296422;

  private View view2131296385;

  private View view2131296398;

  private View view2131296409;

  private View view2131296391;

  /**
   * source must be the inflated root that holds every id used here; findRequiredView fails when an
   * id is missing, so a layout that drops one breaks binding instead of leaving a null field.
   */
  public ConditionTabFragment_ViewBinding(final ConditionTabFragment target, View source) {
    this.target = target;

    // view is reused for every lookup, so each clicked view is copied into its own field before
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.btnStartDate, "field 'btnStartDate' and method 'onStartDate'");
    target.btnStartDate = Utils.castView(view, R.id.btnStartDate, "field 'btnStartDate'", Button.class);
    view2131296421 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on the start
    // date button reaches onStartDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEndDate, "field 'btnEndDate' and method 'onEndDate'");
    target.btnEndDate = Utils.castView(view, R.id.btnEndDate, "field 'btnEndDate'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDate(p0);
      }
    });
    // The recycler views are only looked up and cast into the fragment's fields, with no click
    // handling.
    target.recyclerViewPlant = Utils.findRequiredViewAsType(source, R.id.recyclerViewPlant, "field 'recyclerViewPlant'", RecyclerView.class);
    target.recyclerViewDamages = Utils.findRequiredViewAsType(source, R.id.recyclerViewDamages, "field 'recyclerViewDamages'", RecyclerView.class);
    target.recyclerViewFarm = Utils.findRequiredViewAsType(source, R.id.recyclerViewFarm, "field 'recyclerViewFarm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnAll, "field 'btnAll' and method 'onAllClicked'");
    target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAI, "field 'btnAI' and method 'onAIClicked'");
    target.btnAI = Utils.castView(view, R.id.btnAI, "field 'btnAI'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAIClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMedical, "field 'btnMedical' and method 'onMedicalClicked'");
    target.btnMedical = Utils.castView(view, R.id.btnMedical, "field 'btnMedical'", Button.class);
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMedicalClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm(p0);
      }
    });
    // From here on the views are bound only for clicks: the fragment has no field for them, so
    // only this class's View fields reach them.
    view = Utils.findRequiredView(source, R.id.btnBackTab, "method 'onBackTab'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackTab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitCondition, "method 'onSubmitCondition'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitCondition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onClearCondition'");
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearCondition(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFarmField, "method 'onFarmField'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFarmField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlantField, "method 'onPlantField'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlantField(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDamagesField, "method 'onDamagesField'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDamagesField(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field nulled before any clearing, so a second unbind
    // hits the null check and throws instead of touching the views again.
    ConditionTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these nine fields, the same ones the constructor set, leaves the fragment holding
    // no views once its layout is gone.
    target.btnStartDate = null;
    target.btnEndDate = null;
    target.recyclerViewPlant = null;
    target.recyclerViewDamages = null;
    target.recyclerViewFarm = null;
    target.btnAll = null;
    target.btnAI = null;
    target.btnMedical = null;
    target.btnConfirm = null;

    // Removing each of the twelve listeners stops the views from calling handlers on the fragment
    // after unbind; each field is then nulled so this class keeps no views either.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
