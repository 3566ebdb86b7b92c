/*
 * Fills FavoriteActivity's @BindView fields by looking up each id in the source view, which
 * defaults to the window's decor view. ButterKnife's findRequiredViewAsType throws if an id is
 * missing or has another type. unbind nulls the same fields, and calling it a second time throws.
 * The superclass binds and unbinds BaseActivity's own views.
 */
package bz.techlog.nichino.farmer.activities.favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class FavoriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FavoriteActivity target;

  public FavoriteActivity_ViewBinding(FavoriteActivity target) {
    // Looking up the decor view assumes that setContentView has already run, which is why the
    // activity binds after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public FavoriteActivity_ViewBinding(FavoriteActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleProduct, "field 'mRecyclerView'", RecyclerView.class);
    target.lnFavoriteLayout = Utils.findRequiredViewAsType(source, R.id.lnFavoriteLayout, "field 'lnFavoriteLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.mTvTitleEmpty = Utils.findRequiredViewAsType(source, R.id.tvTitleEmpty, "field 'mTvTitleEmpty'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", LinearLayout.class);
    target.mPullToRefresh = Utils.findRequiredViewAsType(source, R.id.pullToRefresh, "field 'mPullToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FavoriteActivity target = this.target;
    // target is nulled first, so any second unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.lnFavoriteLayout = null;
    target.toolbar = null;
    target.toolbar_title = null;
    target.mTvTitleEmpty = null;
    target.btnBack = null;
    target.mPullToRefresh = null;

    super.unbind();
  }
}
