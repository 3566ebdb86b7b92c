/*
 * Connects MapTabFragment's bound fields and click handlers to the views of its inflated layout,
 * and undoes that connection. The constructor finds each required view by id, casts it where a
 * typed field expects it, and installs DebouncingOnClickListener wrappers that forward clicks to
 * the fragment's handler methods. Each clicked view is also kept in a field of this class, so
 * unbind can null the fragment's fields, detach those listeners, and refuse a second call.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;

public class MapTabFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MapTabFragment target;

  /**
   * Views that carry click listeners, kept so unbind can remove those listeners even after the
   * fragment's fields are nulled.
   */
  private View tvMapModeNormalView;
  private View tvMapModeHybridView;
  private View btnLoadMoreView;
  private View imgCloseListMapView;
  private View viewHeaderBlankView;

  @UiThread
  public MapTabFragment_ViewBinding(final MapTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field in its message.
    target.mapContainer = Utils.findRequiredView(source, R.id.mapContainer, "field 'mapContainer'");
    target.mapLoadingContainer = Utils.findRequiredView(source, R.id.mapLoadingContainer, "field 'mapLoadingContainer'");
    view = Utils.findRequiredView(source, R.id.tvMapModeNormal, "field 'tvMapModeNormal' and method 'onChangeModeNormal'");
    target.tvMapModeNormal = Utils.castView(view, R.id.tvMapModeNormal, "field 'tvMapModeNormal'", TextView.class);
    tvMapModeNormalView = view;
    // The debouncing wrapper forwards the click only when no other debounced click is in progress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeNormal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMapModeHybrid, "field 'tvMapModeHybrid' and method 'onChangeModeHybrid'");
    target.tvMapModeHybrid = Utils.castView(view, R.id.tvMapModeHybrid, "field 'tvMapModeHybrid'", TextView.class);
    tvMapModeHybridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeModeHybrid(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore' and method 'onLoadMoreClicked'");
    target.btnLoadMore = Utils.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'", Button.class);
    btnLoadMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadMoreClicked();
      }
    });
    // findRequiredViewAsType both finds and casts, for fields with no click handler.
    target.recyclerViewListMap = Utils.findRequiredViewAsType(source, R.id.recycler_list_map, "field 'recyclerViewListMap'", RecyclerView.class);
    target.rootListMapRoot = Utils.findRequiredViewAsType(source, R.id.root_list_map_root, "field 'rootListMapRoot'", LinearLayout.class);
    // Click-only view with no matching field in the fragment, so only the listener is kept.
    view = Utils.findRequiredView(source, R.id.imgCloseListMap, "method 'onCloseListMap'");
    imgCloseListMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseListMap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_header_blank, "method 'onViewBlankClicked'");
    viewHeaderBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBlankClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapTabFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.mapLoadingContainer = null;
    target.tvMapModeNormal = null;
    target.tvMapModeHybrid = null;
    target.btnLoadMore = null;
    target.recyclerViewListMap = null;
    target.rootListMapRoot = null;

    // Removing listeners lets the views stop holding a reference to the fragment through the
    // wrappers.
    tvMapModeNormalView.setOnClickListener(null);
    tvMapModeNormalView = null;
    tvMapModeHybridView.setOnClickListener(null);
    tvMapModeHybridView = null;
    btnLoadMoreView.setOnClickListener(null);
    btnLoadMoreView = null;
    imgCloseListMapView.setOnClickListener(null);
    imgCloseListMapView = null;
    viewHeaderBlankView.setOnClickListener(null);
    viewHeaderBlankView = null;
  }
}
