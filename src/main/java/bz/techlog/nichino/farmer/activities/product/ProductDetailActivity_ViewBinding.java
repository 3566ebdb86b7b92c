/*
 * Binds the views of a product detail screen into fields of ProductDetailActivity and sends clicks
 * on five views to its handler methods. The constructor looks up each view by id under the given
 * root, failing when one is missing or has the wrong type, and gives each clickable view a
 * debouncing listener while keeping a reference to it. After construction, unbind is meant to be
 * called once: it clears the activity's fields and the listeners, then runs the base binding's
 * unbind, and a second call throws.
 */
package bz.techlog.nichino.farmer.activities.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity_ViewBinding;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind sets it to null and uses that as the sign that the bindings
   * are already cleared.
   */
  private ProductDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners; the favorite and home views have no activity
   * field, so these are their only references here.
   */
  private View btnDetailView;
  private View btnRecommendedView;
  private View btnBuyView;
  private View btnAddFavoriteView;
  private View btnHomeView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding runs first, so the views it binds are set before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The description string only appears in the exception message when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.ivDrug = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivDrug'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    target.tv_features = Utils.findRequiredViewAsType(source, R.id.tv_features, "field 'tv_features'", TextView.class);
    target.tv_add_favorite = Utils.findRequiredViewAsType(source, R.id.tv_add_favorite, "field 'tv_add_favorite'", TextView.class);
    target.ivFavorite = Utils.findRequiredViewAsType(source, R.id.ivFavorite, "field 'ivFavorite'", ImageView.class);
    // Found and cast in two steps because the same view also needs a listener, not only a field.
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onDetailClick'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", LinearLayout.class);
    btnDetailView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls onDetailClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailClick(p0);
      }
    });
    target.imgReadMore = Utils.findRequiredViewAsType(source, R.id.img_read_more, "field 'imgReadMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_recommended, "field 'btnRecommended' and method 'onRecommendedClick'");
    target.btnRecommended = Utils.castView(view, R.id.btn_recommended, "field 'btnRecommended'", LinearLayout.class);
    btnRecommendedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommendedClick(p0);
      }
    });
    target.imgStore = Utils.findRequiredViewAsType(source, R.id.imgStore, "field 'imgStore'", ImageView.class);
    target.tvPreparingStore = Utils.findRequiredViewAsType(source, R.id.tvPreparingStore, "field 'tvPreparingStore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onBuyClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", LinearLayout.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick(p0);
      }
    });
    // This view has no activity field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_add_favorite, "method 'onFavoriteClick'");
    btnAddFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnHome, "method 'onHomeClick'");
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onHomeClick takes no argument, so the clicked view is dropped.
        target.onHomeClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of nulling
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.toolbar_title = null;
    target.ivDrug = null;
    target.tv_name = null;
    target.tv_detail = null;
    target.tv_features = null;
    target.tv_add_favorite = null;
    target.ivFavorite = null;
    target.btnDetail = null;
    target.imgReadMore = null;
    target.btnRecommended = null;
    target.imgStore = null;
    target.tvPreparingStore = null;
    target.btnBuy = null;

    // Removing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnRecommendedView.setOnClickListener(null);
    btnRecommendedView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    btnAddFavoriteView.setOnClickListener(null);
    btnAddFavoriteView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;

    // The base unbind runs last, after this class has released its own fields and views.
    super.unbind();
  }
}
