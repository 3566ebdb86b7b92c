/*
 * Shows this device's favorite drugs, fetched page by page from the server, with pull-to-refresh,
 * endless scrolling, per-item delete, clear-all, a QR popup and a detail screen. arrayDrug holds
 * the same rows in the same order as drugsAdapter, and every change is applied to both, because
 * item callbacks look up rows in arrayDrug by adapter position. getDrugs does every fetch: page 1
 * replaces the list, higher pages append, and an empty or failed reply marks the end of paging in
 * the adapter. An EventBus event carrying RELOAD_FAVORITE_CODE resets paging and fetches page 1
 * again. After each reply, the clear menu item and the empty-list text are updated from arrayDrug.
 */
package bz.techlog.nichino.farmer.activities.favorite;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.app.Constants;
import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.BaseActivity;
import bz.techlog.nichino.farmer.activities.product.ProductDetailActivity;
import bz.techlog.nichino.farmer.adapters.BaseRecyclerViewAdapter;
import bz.techlog.nichino.farmer.adapters.DrugFavoriteAdapter;
import bz.techlog.nichino.farmer.adapters.EndlessRecyclerViewScrollListener;
import bz.techlog.nichino.farmer.adapters.LoadMoreRecyclerViewAdapter;
import bz.techlog.nichino.farmer.bug.MessageEvent;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickItemProductListener;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugFavorite;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.ExceptionHandler;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.QRCodeUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;
import bz.techlog.nichino.farmer.utils.StringUtil;
import bz.techlog.nichino.farmer.views.CustomDividerItemDecoration;

import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteActivity extends BaseActivity implements BaseRecyclerViewAdapter.ItemClickListener, LoadMoreRecyclerViewAdapter.RetryLoadMoreListener {
    public static final String TAG = "DIAGNOSIS_RESULT_ACT";
    /**
     * Endless scrolling asks for more pages only once the list holds more than this many rows, so
     * a first page of 5 or fewer items never leads to a page-2 request.
     */
    public static final int COUNT_VIEW_VISIBLE = 5;
    @BindView(R.id.recycleProduct)
    RecyclerView mRecyclerView;
    @BindView(R.id.lnFavoriteLayout)
    RelativeLayout lnFavoriteLayout;
    private DrugFavoriteAdapter drugsAdapter;
    /**
     * Kept in step with the adapter's rows. Positions from adapter callbacks index into this list,
     * so an add, remove or clear on one must also be done on the other.
     */
    private ArrayList<DrugFavorite> arrayDrug = new ArrayList<>();
    @BindView(R.id.tvTitleEmpty)
    TextView mTvTitleEmpty;
    @BindView(R.id.pullToRefresh)
    SwipeRefreshLayout mPullToRefresh;
    /**
     * Highest page requested so far. It starts at 0, is set back to 1 on refresh or reload, and is
     * raised only by onLoadMore; onRetryLoadMore requests it again.
     */
    private int currentPage;
    private EndlessRecyclerViewScrollListener scrollListener;
    Menu myMenu;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.btnBack)
    LinearLayout btnBack;
    Dialog alertDialog;
    /**
     * True while the QR popup is showing, so that a back press closes the popup instead of the
     * screen; the dialog's dismiss listener clears it whichever way the popup closes.
     */
    private boolean isOpenQR = false;
    private boolean RELOAD_PAGE = false;
    /**
     * Only the first fetch shows the full-screen loading dialog; later fetches rely on the
     * adapter's own loading row.
     */
    private boolean firstLoadFavorite = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default handler is static on Thread, so this applies to uncaught exceptions on every
        // thread of the process, not only this screen's.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        btnBack.setVisibility(View.GONE);
        // The action bar's own title is turned off so that only toolbar_title, filled in by
        // initView, shows a title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Registered before the first fetch so onMessageEvent can get reload events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // initView must run before getDrugs, because the fetch callbacks use drugsAdapter without
        // a null check.
        initView();
        getDrugs(1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_product_favorite, menu);
        // The menu is kept so showMenuItem can enable or disable the clear item later. The menu
        // may be created after the first reply has arrived, so the state is applied here as well.
        myMenu = menu;
        showMenuItem();
        return true;
    }

    private void checkShowTextEmpty() {
        if (!arrayDrug.isEmpty()) {
            mTvTitleEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mTvTitleEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.system_button_clear) {
            // Clearing happens only if the user picks Yes in this dialog.
            confirmDialogClear();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetryLoadMore() {
        loadMore(currentPage);
    }

    /**
     * Only pages above 1 go through here. Page 1 is always fetched directly by getDrugs at start,
     * on refresh and on reload, so a currentPage of 0 or 1 does nothing.
     */
    private void loadMore(int currentPage) {
        if (currentPage > 1) {
            // The adapter is put into its loading-more state before the request, so the reply can
            // end it through hideLoadingDialog or onReachEnd.
            drugsAdapter.startLoadMore();
            drugsAdapter.showLoadingDialog();
            getDrugs(currentPage);

        }
    }

    @Override
    public void onBackPressed() {
        if (isOpenQR) {
            isOpenQR = false;
            alertDialog.dismiss();
        } else
            super.onBackPressed();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * With at least one favorite, the clear item is enabled at full icon opacity (255). With none,
     * it is disabled and dimmed to alpha 130. Before the menu exists, nothing happens.
     */
    private void showMenuItem() {
        if (myMenu != null) {
            MenuItem itemDelete = myMenu.findItem(R.id.system_button_clear);
            if (arrayDrug != null && arrayDrug.size() > 0) {
                itemDelete.setEnabled(true);
                itemDelete.getIcon().setAlpha(255);
            } else {
                itemDelete.setEnabled(false);
                itemDelete.getIcon().setAlpha(130);
            }
        }
    }

    private void initView() {
        toolbar_title.setText(R.string.title_activity_favorite);
        // A single Dialog is reused for every QR popup; showPopupQRCode replaces its content each
        // time.
        alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isOpenQR = false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Each callback gets an adapter position and reads the same index from arrayDrug, which
        // depends on both lists holding the same order.
        drugsAdapter = new DrugFavoriteAdapter(this, this, this, new OnHandleClickItemProductListener() {
            @Override
            public void OnClickDelete(int position) {
                Log.i(TAG, "OnClickDelete");
                // The delete request uses the favorite entry's own id, not the drug id that the QR
                // code uses.
                String idProduct = arrayDrug.get(position).getId();
                confirmDialogDelete(idProduct, position);
            }

            @Override
            public void OnClickQR(int position) {
                Log.i(TAG, "OnClickQR");
                Drug drugFavorite = arrayDrug.get(position).getDrug();
                Log.i(TAG, drugFavorite.toString());
                isOpenQR = true;
                String idProductFavorite = drugFavorite.getId();
                String deviceId = SharedPreferencesUtil.getDeviceId(FavoriteActivity.this);
                // The QR payload combines this device's id with the drug's id.
                String qr_coder = StringUtil.getQRFormat(deviceId, idProductFavorite);
                showPopupQRCode(qr_coder);
            }

            @Override
            public void OnClickDetail(int position) {
                Log.i(TAG, "OnClickDetail");
                DrugFavorite drugFavorite = arrayDrug.get(position);
                // The favorite's drug, id and effect are wrapped in a DrugResponse, which
                // ProductDetailActivity reads from the "product" extra.
                DrugResponse drugResponse = new DrugResponse(drugFavorite.getDrug(), drugFavorite.getId(), drugFavorite.getEffect());
                Log.i(TAG, drugFavorite.toString());
                Intent intent = new Intent(FavoriteActivity.this, ProductDetailActivity.class);
                intent.putExtra("product", drugResponse);
                startActivity(intent);
            }

            @Override
            public void OnClickRerequest(int position) {

            }
        });
        mRecyclerView.setAdapter(drugsAdapter);
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(FavoriteActivity.this, null, true, false);
        // Starts with the adapter's loading row hidden; getDrugs turns on its own indicators.
        drugsAdapter.hideLoadingDialog();
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page) {
                // The listener numbers the pages after the first from 1, the server's first page
                // is 1: its page 1 is server page 2. The listener can report a page already
                // requested; only a higher page triggers a fetch.
                if (page + 1 > currentPage && arrayDrug.size() > COUNT_VIEW_VISIBLE) {
                    currentPage = page + 1;
                    loadMore(currentPage);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        mPullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging to page 1, empties both lists, and resets the scroll
                // listener's page count and the adapter's load-more state so paging starts over.
                // setRefreshing(false) runs as soon as the request has been issued, so the spinner
                // stops before the reply comes back.
                mPullToRefresh.setRefreshing(true);
                currentPage = 1;
                if (arrayDrug.size() > 0) {
                    arrayDrug.clear();
                    drugsAdapter.clear();
                }
                if (scrollListener != null) {
                    scrollListener.resetState();
                }
                drugsAdapter.resetLoadmore();
                getDrugs(currentPage);
                mPullToRefresh.setRefreshing(false);
            }
        });
    }

    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        Log.d("TAG55", "onMessageEvent");

        // Does the same reset as pull-to-refresh, but without the spinner, and it clears the lists
        // even when they are already empty.
        if (event != null && event.getCode() == Constants.RELOAD_FAVORITE_CODE) {
            arrayDrug.clear();
            drugsAdapter.clear();
            currentPage = 1;
            if (scrollListener != null) {
                scrollListener.resetState();
            }
            drugsAdapter.resetLoadmore();
            getDrugs(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The QR dialog is dismissed so it does not stay attached to a destroyed window.
        alertDialog.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches one page of favorites for this device id. On success, page 1 replaces the lists and
     * any other page is appended. An empty reply, an HTTP error or a failure calls onReachEnd, so
     * scrolling stops asking for pages.
     */
    private void getDrugs(int page) {
        // With no network, only an alert is shown. firstLoadFavorite stays true, so a later
        // attempt still shows the loading dialog.
        if (!NetworkUtil.isNetworkAvailable(FavoriteActivity.this)) {
            showNoNetWorkAlert();
            return;
        }
        if (drugsAdapter != null)
            drugsAdapter.onFirstLoading();
        if (firstLoadFavorite) {
            showLoadingDialog();
            firstLoadFavorite = false;
        }

        String deviceId = SharedPreferencesUtil.getDeviceId(FavoriteActivity.this);
        ApiRequest.getDrugFavorite(deviceId, page, new Callback<List<DrugFavorite>>() {
            @Override
            public void onResponse(Call<List<DrugFavorite>> call, Response<List<DrugFavorite>> response) {
                if (response.isSuccessful()) {
                    drugsAdapter.hideLoadingDialog();
                    Log.i(TAG, "onResponse:" + response.body());
                    // A null or empty body is taken as the end of the list. For example, when page
                    // 3 comes back empty after two full pages, load-more stops.
                    if (response.body() != null && response.body().size() > 0) {

                        // Page 1 clears both lists before adding, so a reload that overlaps an
                        // earlier page-1 reply does not add the rows twice.
                        if (page == 1) {
                            arrayDrug.clear();
                            drugsAdapter.clear();
                            arrayDrug.addAll(response.body());
                            drugsAdapter.add(response.body());
                        } else {
                            arrayDrug.addAll(response.body());
                            drugsAdapter.add(response.body());
                        }

                    } else {
                        drugsAdapter.onReachEnd();
                    }
                    showMenuItem();

                } else {
                    // On an HTTP error, load-more is stopped and the error body is parsed into an
                    // ApiError for handleAPIError.
                    drugsAdapter.onReachEnd();
                    drugsAdapter.hideLoadingDialog();
                    ApiError error = ErrorUtils.parseError(response);
                    handleAPIError(getApplicationContext(), error, response.code());
                }
                // Runs on every successful or error reply, so the dialog from the first load is
                // always closed and the empty text matches the list.
                hideLoadingDialog();
                checkShowTextEmpty();

            }

            @Override
            public void onFailure(Call<List<DrugFavorite>> call, Throwable t) {
                // The network call itself failed. Load-more is stopped, and the empty text is
                // updated from whatever rows are already loaded.
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                drugsAdapter.onReachEnd();
                drugsAdapter.hideLoadingDialog();
                showErrorAlert();
                checkShowTextEmpty();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so it closes only through Yes, which runs
     * clearProductFavorite, or No, which does nothing.
     */
    private void confirmDialogClear() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
        builder.setMessage(R.string.favorite_dialog_clear_confirm);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                clearProductFavorite();
            }
        });
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * idProduct and position are captured when the dialog opens, and Yes passes them on unchanged
     * to RemoveProductFavorite.
     */
    private void confirmDialogDelete(String idProduct, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(FavoriteActivity.this);
        builder.setMessage(R.string.favorite_dialog_delete_title);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.system_button_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                RemoveProductFavorite(idProduct, position);
            }
        });
        builder.setNegativeButton(R.string.system_button_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * On success, the row at the captured position is removed from both lists. The position must
     * still point to the same item when the reply arrives.
     */
    private void RemoveProductFavorite(String idProduct, int position) {
        if (!NetworkUtil.isNetworkAvailable(FavoriteActivity.this)) {
            showNoNetWorkAlert();
            return;
        }
        showLoadingDialog();
        // The request sends the favorite id together with this device's id.
        ApiRequest.removeDrugFavorite(idProduct, SharedPreferencesUtil.getDeviceId(FavoriteActivity.this), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 201 signals that the app must be updated
                if (response.code() == 201) {
                    showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: OK");
                        arrayDrug.remove(position);
                        drugsAdapter.remove(position);
                        showMenuItem();
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        handleAPIError(getApplicationContext(), error, response.code());
                    }
                    checkShowTextEmpty();
                    hideLoadingDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "getProductDetail onFailure" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    private void clearProductFavorite() {

        if (!NetworkUtil.isNetworkAvailable(FavoriteActivity.this)) {
            showNoNetWorkAlert();
            return;
        }
        showLoadingDialog();
        // Asks the server to clear every favorite for this device id.
        ApiRequest.clearDrugFavorite(SharedPreferencesUtil.getDeviceId(FavoriteActivity.this), new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 201 signals that the app must be updated
                if (response.code() == 201) {
                    showDialogUpdate(response);
                } else {
                    if (response.isSuccessful()) {
                        Log.i(TAG, "onResponse: OK");
                        // Both lists are emptied only when the server reports success. The menu
                        // item and the empty text are refreshed after both success and error
                        // replies.
                        arrayDrug.clear();
                        drugsAdapter.clear();
                    } else {
                        ApiError error = ErrorUtils.parseError(response);
                        handleAPIError(getApplicationContext(), error, response.code());
                    }
                    showMenuItem();
                    checkShowTextEmpty();
                    hideLoadingDialog();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure:" + t.getMessage());
                hideLoadingDialog();
                showErrorAlert();
            }
        });
    }

    /**
     * Inflates a new popup layout on each call, puts it into the shared dialog at full-screen
     * size, then draws the QR bitmap from qr_coder.
     */
    private void showPopupQRCode(String qr_coder) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.popup_qrcode, null);
        alertDialog.setContentView(dialogView);
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        alertDialog.show();
        ImageView ibClose = dialogView.findViewById(R.id.ib_close);
        ImageView ivQRcode = dialogView.findViewById(R.id.iv_qrcode);
        Bitmap bitmap = null;
        QRCodeUtil qrCodeUtil = new QRCodeUtil(FavoriteActivity.this);
        try {
            Log.i(TAG, qr_coder);
            // If encoding throws WriterException, bitmap stays null, and the popup opens with an
            // empty image.
            bitmap = qrCodeUtil.TextToImageEncode(qr_coder);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        ivQRcode.setImageBitmap(bitmap);
        // Both close controls reset isOpenQR and dismiss the dialog.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpenQR = false;
                alertDialog.dismiss();
            }
        });
        Button btnClose = dialogView.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOpenQR = false;
                alertDialog.dismiss();
            }
        });
    }
}
