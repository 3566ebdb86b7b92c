/*
 * Connects Diagnosis09Fragment to its layout in the ButterKnife style: eight views, including a
 * ViewPager, a thumbnail LinearLayout inside a HorizontalScrollView and a message TextView, are
 * looked up and stored in the fragment's fields. Only the two ln_prev and ln_next views get click
 * handlers. unbind nulls the eight fields, detaches both listeners and throws if it is called
 * again.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class Diagnosis09Fragment_ViewBinding implements Unbinder {
  private Diagnosis09Fragment target;

  private View lnPrevClickView;
  private View lnNextClickView;

  public Diagnosis09Fragment_ViewBinding(final Diagnosis09Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type, so binding fails at
    // once for a layout that doesn't match the fields.
    target.iv_damage = Utils.findRequiredViewAsType(source, R.id.iv_damage, "field 'iv_damage'", ImageView.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    target.mThumbnails = Utils.findRequiredViewAsType(source, R.id.thumbnails, "field 'mThumbnails'", LinearLayout.class);
    target.iv_prev = Utils.findRequiredViewAsType(source, R.id.iv_prev, "field 'iv_prev'", ImageView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.frDiagnosisPictures = Utils.findRequiredViewAsType(source, R.id.frDiagnosisPictures, "field 'frDiagnosisPictures'", FrameLayout.class);
    target.hcvThumb = Utils.findRequiredViewAsType(source, R.id.hcvThumb, "field 'hcvThumb'", HorizontalScrollView.class);
    // The handler passes the clicked view to onPrevClick; the listener debounces, so rapid repeat
    // taps are dropped until the main thread has handled the first.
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
  }

  @Override
  public void unbind() {
    Diagnosis09Fragment target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_damage = null;
    target.mPager = null;
    target.mThumbnails = null;
    target.iv_prev = null;
    target.iv_next = null;
    target.tvMessage = null;
    target.frDiagnosisPictures = null;
    target.hcvThumb = null;

    // Detaching the listeners removes the views' references to the fragment held through the
    // anonymous handlers.
    lnPrevClickView.setOnClickListener(null);
    lnPrevClickView = null;
    lnNextClickView.setOnClickListener(null);
    lnNextClickView = null;
  }
}
