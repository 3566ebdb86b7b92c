/*
 * Connects Diagnosis09FragmentNew to its layout in the ButterKnife style. Six views, an ImageView,
 * two ViewPagers, two RelativeLayouts and a LinearLayout, are looked up and stored in the
 * fragment's fields, and five views are wired to its click methods. unbind nulls those fields,
 * detaches the five listeners and throws if it is called a second time.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis09FragmentNew_ViewBinding implements Unbinder {
  private Diagnosis09FragmentNew target;

  private View btnBackClickView;
  private View btnNextClickView;
  private View lnPrevClickView;
  private View lnNextClickView;
  private View btnBackDetailClickView;

  public Diagnosis09FragmentNew_ViewBinding(final Diagnosis09FragmentNew target, View source) {
    this.target = target;

    View view;
    // Fields are bound before any listener, so a missing or mistyped view fails binding before any
    // click handler is attached.
    target.iv_damage = Utils.findRequiredViewAsType(source, R.id.iv_damage, "field 'iv_damage'", ImageView.class);
    target.mViewPagerGrid = Utils.findRequiredViewAsType(source, R.id.viewPagerGrid, "field 'mViewPagerGrid'", ViewPager.class);
    target.mFrDiagnosisPictures = Utils.findRequiredViewAsType(source, R.id.frDiagnosisPictures, "field 'mFrDiagnosisPictures'", RelativeLayout.class);
    target.mRlImageDetail = Utils.findRequiredViewAsType(source, R.id.rlImageDetail, "field 'mRlImageDetail'", RelativeLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mLlButtonControl = Utils.findRequiredViewAsType(source, R.id.llButtonControl, "field 'mLlButtonControl'", LinearLayout.class);
    // btnBack is used only for its click, so there is no fragment field for it, only the saved
    // view that unbind needs.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBackClicked'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onNextClicked'");
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    // onPrevClick and onNextClick receive the clicked view, unlike the other three handlers, which
    // take no argument.
    view = Utils.findRequiredView(source, R.id.ln_prev, "method 'onPrevClick'");
    lnPrevClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_next, "method 'onNextClick'");
    lnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackDetail, "method 'onBackFromDetail'");
    btnBackDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackFromDetail();
      }
    });
  }

  @Override
  public void unbind() {
    Diagnosis09FragmentNew target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_damage = null;
    target.mViewPagerGrid = null;
    target.mFrDiagnosisPictures = null;
    target.mRlImageDetail = null;
    target.mPager = null;
    target.mLlButtonControl = null;

    // Each listener is removed before its saved view is dropped, so the views no longer point at
    // the fragment through the handlers.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    lnPrevClickView.setOnClickListener(null);
    lnPrevClickView = null;
    lnNextClickView.setOnClickListener(null);
    lnNextClickView = null;
    btnBackDetailClickView.setOnClickListener(null);
    btnBackDetailClickView = null;
  }
}
