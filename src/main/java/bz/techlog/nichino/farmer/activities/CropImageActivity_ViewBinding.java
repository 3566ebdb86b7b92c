/*
 * Adds the crop screen's crop view and its five buttons to the base bindings. The undo, cancel,
 * rotate-left, rotate-right and done buttons each send a tap to the matching CropImageActivity
 * method. The super constructor runs first, so the shared header views are bound before these.
 * Every view here is required: findRequiredView fails the bind when an id is missing, which is why
 * listeners are set and later removed without null checks. unbind clears this class's fields and
 * listeners, then calls the base unbind to clear the shared ones.
 */
package bz.techlog.nichino.farmer.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.views.cropview.CropView;

public class CropImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept apart from the base class's private target so this class can reach CropImageActivity's
   * own fields. Each unbind clears its own copy.
   */
  private CropImageActivity target;

  private View undoBtnView;

  private View cancelBtnView;

  private View rotateLeftBtnView;

  private View rotateRightBtnView;

  private View doneBtnView;

  public CropImageActivity_ViewBinding(CropImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    // Undo is both a bound field and a click target, so one lookup feeds the cast and the
    // listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.undoBtn, "field 'undoBtn' and method 'onUndo'");
    target.undoBtn = Utils.castView(view, R.id.undoBtn, "field 'undoBtn'", TextView.class);
    undoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndo();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onCancel'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateLeftBtn, "method 'onRotateLeft'");
    rotateLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.rotateRightBtn, "method 'onRotateRight'");
    rotateRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRotateRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onDone'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
  }

  @Override
  public void unbind() {
    CropImageActivity target = this.target;
    // Each class checks and clears its own target. That lets the super.unbind call at the end pass
    // its own check on the first unbind, while a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.undoBtn = null;

    undoBtnView.setOnClickListener(null);
    undoBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    rotateLeftBtnView.setOnClickListener(null);
    rotateLeftBtnView = null;
    rotateRightBtnView.setOnClickListener(null);
    rotateRightBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;

    // The base unbind runs last, after this class has finished with its views, and clears the
    // shared header and footer bindings.
    super.unbind();
  }
}
