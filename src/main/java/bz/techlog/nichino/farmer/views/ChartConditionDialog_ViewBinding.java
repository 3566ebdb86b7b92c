/*
 * Connects ChartConditionDialog's annotated fields and click handlers to the views of its layout.
 * Each required view is looked up by id and cast where it fills a field. Each button then gets a
 * debouncing click listener that forwards to the matching handler. The one-argument constructor
 * searches the dialog's decor view, and unbind undoes every field and listener.
 */
package bz.techlog.nichino.farmer.views;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class ChartConditionDialog_ViewBinding implements Unbinder {
  private ChartConditionDialog target;

  private View btnAllView;
  private View btnAIView;
  private View btnMedicalView;
  private View btnBackTabView;
  private View btnClearView;
  private View btnSubmitConditionView;
  private View btnPlantFieldView;

  /**
   * The decor view is the root of the dialog window and contains the content set in onCreate, so
   * this form works only after setContentView.
   */
  public ChartConditionDialog_ViewBinding(ChartConditionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartConditionDialog_ViewBinding(final ChartConditionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names the
    // field and method involved.
    view = Utils.findRequiredView(source, R.id.btnAll, "field 'btnAll' and method 'onAllClicked'");
    target.btnAll = Utils.castView(view, R.id.btnAll, "field 'btnAll'", Button.class);
    btnAllView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap fires the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAI, "field 'btnAI' and method 'onAIClicked'");
    target.btnAI = Utils.castView(view, R.id.btnAI, "field 'btnAI'", Button.class);
    btnAIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAIClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMedical, "field 'btnMedical' and method 'onMedicalClicked'");
    target.btnMedical = Utils.castView(view, R.id.btnMedical, "field 'btnMedical'", Button.class);
    btnMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMedicalClicked(p0);
      }
    });
    // These two views have no click handler, so they are only looked up and cast to their field
    // types.
    target.recyclerViewPlant = Utils.findRequiredViewAsType(source, R.id.recyclerViewPlant, "field 'recyclerViewPlant'", RecyclerView.class);
    target.llControlPlant = Utils.findRequiredViewAsType(source, R.id.llControlPlant, "field 'llControlPlant'", LinearLayout.class);
    // btnBackTab and the buttons after it fill no field; each view is kept only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btnBackTab, "method 'onBackClicked'");
    btnBackTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClear, "method 'onClearClicked'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmitCondition, "method 'onSubmitConditionClicked'");
    btnSubmitConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitConditionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlantField, "method 'onPlantField'");
    btnPlantFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlantField(p0);
      }
    });
  }

  /**
   * Can run only once: target is nulled first, so a second call throws. Clearing the fields and
   * listeners leaves no view referring to the dialog.
   */
  @Override
  public void unbind() {
    ChartConditionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAll = null;
    target.btnAI = null;
    target.btnMedical = null;
    target.recyclerViewPlant = null;
    target.llControlPlant = null;

    btnAllView.setOnClickListener(null);
    btnAllView = null;
    btnAIView.setOnClickListener(null);
    btnAIView = null;
    btnMedicalView.setOnClickListener(null);
    btnMedicalView = null;
    btnBackTabView.setOnClickListener(null);
    btnBackTabView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSubmitConditionView.setOnClickListener(null);
    btnSubmitConditionView = null;
    btnPlantFieldView.setOnClickListener(null);
    btnPlantFieldView = null;
  }
}
