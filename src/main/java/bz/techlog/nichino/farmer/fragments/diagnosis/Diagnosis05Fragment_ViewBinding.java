/*
 * Connects a Diagnosis05Fragment to its inflated view. The constructor looks up each required view
 * by id, stores the typed ones on the fragment, and attaches click listeners that call the
 * fragment's handlers; unbind undoes both. The six clicked views are also kept in this object, so
 * their listeners can be removed later. The gallery, camera and farm buttons are kept only here,
 * not on the fragment. A binding can be unbound once; a second call throws.
 */
package bz.techlog.nichino.farmer.fragments.diagnosis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

/**
 * Binds Diagnosis05Fragment's step labels, buttons and ad image, and its click handlers.
 */
public class Diagnosis05Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private Diagnosis05Fragment target;

  /**
   * Kept only so that unbind can remove its click listener; the same holds for the other view
   * fields below.
   */
  private View btnPlantView;

  private View btnClassView;

  private View ivAdsView;

  private View btnGalleryView;

  private View btnCameraView;

  private View btnFarmView;

  public Diagnosis05Fragment_ViewBinding(final Diagnosis05Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tvStep1, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tvStep2, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tvStep3, "field 'tvStep3'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    // The view is looked up once, then used for both the typed field and the click listener. The
    // description names the field and the method, so a failure message covers both.
    view = Utils.findRequiredView(source, R.id.btn_plant, "field 'btn_plant' and method 'onBtnPlant'");
    target.btn_plant = Utils.castView(view, R.id.btn_plant, "field 'btn_plant'", Button.class);
    btnPlantView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // current one, so a fast double tap runs onBtnPlant only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPlant();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_class, "field 'btn_class' and method 'onBtnClass'");
    target.btn_class = Utils.castView(view, R.id.btn_class, "field 'btn_class'", Button.class);
    btnClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClass();
      }
    });
    target.llFarm = Utils.findRequiredViewAsType(source, R.id.llFarm, "field 'llFarm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAds, "field 'ivAds' and method 'onClickAds'");
    target.ivAds = Utils.castView(view, R.id.ivAds, "field 'ivAds'", ImageView.class);
    ivAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The ad handler is the only one here that receives the clicked view.
        target.onClickAds(p0);
      }
    });
    // No fragment field for this button, so the lookup's description names only the method.
    view = Utils.findRequiredView(source, R.id.btn_gallery, "method 'onGalleryTouch'");
    btnGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onCameraTouch'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCameraTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_farm, "method 'onBtnFarm'");
    btnFarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFarm();
      }
    });
  }

  @Override
  public void unbind() {
    Diagnosis05Fragment target = this.target;
    // Unbinding twice is a usage error and throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the old views be garbage-collected while the fragment object
    // lives on.
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.viewLine = null;
    target.btn_plant = null;
    target.btn_class = null;
    target.llFarm = null;
    target.ivAds = null;

    // Each anonymous listener holds the fragment, so removing it breaks the link from view to
    // fragment before the view field is cleared.
    btnPlantView.setOnClickListener(null);
    btnPlantView = null;
    btnClassView.setOnClickListener(null);
    btnClassView = null;
    ivAdsView.setOnClickListener(null);
    ivAdsView = null;
    btnGalleryView.setOnClickListener(null);
    btnGalleryView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnFarmView.setOnClickListener(null);
    btnFarmView = null;
  }
}
