/*
 * Connects Diagnosis09FragmentGrid to its inflated layout in the ButterKnife style. The
 * constructor looks up sixteen views by id, stores them in the fragment's package-private fields
 * and wires the four image slots to the fragment's click methods. unbind reverses this by nulling
 * every field and detaching the listeners, and it may run only once per binding. The fragment gets
 * this object from ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

public class Diagnosis09FragmentGrid_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private Diagnosis09FragmentGrid target;

  /**
   * Views that carry a click listener, kept only so unbind can remove those listeners again.
   */
  private View imgFirstClickView;
  private View imgSecondClickView;
  private View imgThirdClickView;
  private View imgFourthClickView;

  public Diagnosis09FragmentGrid_ViewBinding(final Diagnosis09FragmentGrid target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout, so a
    // layout without imgFirst fails at binding time rather than at first use.
    view = Utils.findRequiredView(source, R.id.imgFirst, "field 'mImgFirst' and method 'onFirstImageClicked'");
    // castView checks that the found view is a CustomLoadingImageView and fails with the field
    // name if it is not.
    target.mImgFirst = Utils.castView(view, R.id.imgFirst, "field 'mImgFirst'", CustomLoadingImageView.class);
    imgFirstClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled the first, so
    // a quick double tap reaches onFirstImageClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstImageClicked();
      }
    });
    // Same lookup, type check and debounced click wiring for the second slot; the third and fourth
    // follow the same pattern.
    view = Utils.findRequiredView(source, R.id.imgSecond, "field 'mImgSecond' and method 'onSecondImageClicked'");
    target.mImgSecond = Utils.castView(view, R.id.imgSecond, "field 'mImgSecond'", CustomLoadingImageView.class);
    imgSecondClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgThird, "field 'mImgThird' and method 'onThirdImageClicked'");
    target.mImgThird = Utils.castView(view, R.id.imgThird, "field 'mImgThird'", CustomLoadingImageView.class);
    imgThirdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThirdImageClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFourth, "field 'mImgFourth' and method 'onFourthImageClicked'");
    target.mImgFourth = Utils.castView(view, R.id.imgFourth, "field 'mImgFourth'", CustomLoadingImageView.class);
    imgFourthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFourthImageClicked();
      }
    });
    // Overlays, label containers and name views have no click handler, so each is looked up and
    // type-checked in a single call.
    target.mImgSelectedFirst = Utils.findRequiredViewAsType(source, R.id.imgSelectedFirst, "field 'mImgSelectedFirst'", RelativeLayout.class);
    target.mImgSelectedSecond = Utils.findRequiredViewAsType(source, R.id.imgSelectedSecond, "field 'mImgSelectedSecond'", RelativeLayout.class);
    target.mImgSelectedThird = Utils.findRequiredViewAsType(source, R.id.imgSelectedThird, "field 'mImgSelectedThird'", RelativeLayout.class);
    target.mImgSelectedFourth = Utils.findRequiredViewAsType(source, R.id.imgSelectedFourth, "field 'mImgSelectedFourth'", RelativeLayout.class);
    target.llFirstText = Utils.findRequiredViewAsType(source, R.id.llFirstText, "field 'llFirstText'", LinearLayout.class);
    target.llSecondText = Utils.findRequiredViewAsType(source, R.id.llSecondText, "field 'llSecondText'", LinearLayout.class);
    target.llThirdText = Utils.findRequiredViewAsType(source, R.id.llThirdText, "field 'llThirdText'", LinearLayout.class);
    target.llFourthText = Utils.findRequiredViewAsType(source, R.id.llFourthText, "field 'llFourthText'", LinearLayout.class);
    target.tvDiagnosisNameFirst = Utils.findRequiredViewAsType(source, R.id.tvDiagnosisNameFirst, "field 'tvDiagnosisNameFirst'", TextView.class);
    target.tvDiagnosisNameSecond = Utils.findRequiredViewAsType(source, R.id.tvDiagnosisNameSecond, "field 'tvDiagnosisNameSecond'", TextView.class);
    target.tvDiagnosisNameThird = Utils.findRequiredViewAsType(source, R.id.tvDiagnosisNameThird, "field 'tvDiagnosisNameThird'", TextView.class);
    target.tvDiagnosisNameFourth = Utils.findRequiredViewAsType(source, R.id.tvDiagnosisNameFourth, "field 'tvDiagnosisNameFourth'", TextView.class);
  }

  @Override
  public void unbind() {
    Diagnosis09FragmentGrid target = this.target;
    // A second unbind throws instead of running silently, because target was already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views of a layout that has been
    // destroyed.
    target.mImgFirst = null;
    target.mImgSecond = null;
    target.mImgThird = null;
    target.mImgFourth = null;
    target.mImgSelectedFirst = null;
    target.mImgSelectedSecond = null;
    target.mImgSelectedThird = null;
    target.mImgSelectedFourth = null;
    target.llFirstText = null;
    target.llSecondText = null;
    target.llThirdText = null;
    target.llFourthText = null;
    target.tvDiagnosisNameFirst = null;
    target.tvDiagnosisNameSecond = null;
    target.tvDiagnosisNameThird = null;
    target.tvDiagnosisNameFourth = null;

    // Removing the listeners drops the views' references to the anonymous handlers, which hold the
    // fragment.
    imgFirstClickView.setOnClickListener(null);
    imgFirstClickView = null;
    imgSecondClickView.setOnClickListener(null);
    imgSecondClickView = null;
    imgThirdClickView.setOnClickListener(null);
    imgThirdClickView = null;
    imgFourthClickView.setOnClickListener(null);
    imgFourthClickView = null;
  }
}
