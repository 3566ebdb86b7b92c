/*
 * Shows the user's saved presets in a four-column grid inside a title-less dialog and hands the
 * chosen one back through OnClickListenerPreset. onCreate builds the grid over an empty list, then
 * getPreset asks the server for presets keyed by the device id, using the hosting
 * FarmCreateActivity for the loading, error and no-network alerts. Tapping a grid cell only
 * records its position. The save button delivers the preset at that position, if one was tapped,
 * and closes the dialog. The back button closes it without delivering anything.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.activities.farm.FarmCreateActivity;
import bz.techlog.nichino.farmer.adapters.PresetGridAdapter;
import bz.techlog.nichino.farmer.models.PresetBody;
import bz.techlog.nichino.farmer.models.PresetResponse;
import bz.techlog.nichino.farmer.network.ApiRequest;
import bz.techlog.nichino.farmer.network.core.ApiError;
import bz.techlog.nichino.farmer.utils.ErrorUtils;
import bz.techlog.nichino.farmer.utils.NetworkUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PresetListImageDialog extends Dialog {

    /**
     * Created empty in initRecyclerView and shared with the adapter, so it is cleared and refilled
     * in place rather than replaced; the adapter would keep showing a replaced list.
     */
    private List<PresetResponse> mData;
    @BindView(R.id.recyclerViewPreset)
    RecyclerView recyclerViewPreset;
    private OnClickListenerPreset onClickListener;
    private PresetGridAdapter mAdapter;
    /**
     * Index into mData of the last tapped cell; -1 means nothing has been tapped yet. A later tap
     * overwrites an earlier one.
     */
    private int mPosition = -1;

    private Context mContext;
    /**
     * Owns the loading dialog and the alert methods used while fetching, so the dialog can only be
     * opened from that activity.
     */
    private FarmCreateActivity activity;

    public PresetListImageDialog(Context context, FarmCreateActivity farmCreateActivity, OnClickListenerPreset onClickListener) {
        super(context);
        mContext=context;
        activity= farmCreateActivity;
        this.onClickListener=onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_preset_listl);
        ButterKnife.bind(this);
        initRecyclerView();
        // Must run after initRecyclerView, because the response callback writes into mData and
        // notifies mAdapter, which both start out null.
        getPreset();
    }

    private void initRecyclerView() {
        mData = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(mContext,4);
        mAdapter = new PresetGridAdapter(mContext, mData, new PresetGridAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPosition =position;
            }
        });
        recyclerViewPreset.setLayoutManager(manager);
        recyclerViewPreset.setAdapter(mAdapter);
        recyclerViewPreset.setHasFixedSize(true);

        RecyclerView.ItemDecoration itemDecoration = new PresetDividerGridItemDecoration(5);
        recyclerViewPreset.addItemDecoration(itemDecoration);
    }

    @OnClick(R.id.btnBackTab)
    public void onBackClicked(View view){
        dismiss();
    }

    @OnClick(R.id.btnSave)
    public void onClearClicked(View view){
        if (mPosition!=-1)
            onClickListener.onItemClicked(mData.get(mPosition));
        dismiss();
    }


    private void getPreset() {
        // The loading dialog is shown before the network check, and the no-network branch returns
        // without calling hideLoadingDialog.
        activity.showLoadingDialog();
        if (!NetworkUtil.isNetworkAvailable(mContext)){
            activity.showNoNetWorkAlert();
            return;
        }
        String deviceId= SharedPreferencesUtil.getDeviceId(mContext);
        ApiRequest.getPresetList(new PresetBody(deviceId), new Callback<List<PresetResponse>>() {
            @Override
            public void onResponse(Call<List<PresetResponse>> call, Response<List<PresetResponse>> response) {
                // A 2xx response with a null body goes to the error branch as well, so only a
                // non-null list ever replaces the current contents.
                if (response.isSuccessful()&&response.body()!=null){
                    mData.clear();
                    mData.addAll(response.body());
                    mAdapter.notifyDataSetChanged();
                    activity.hideLoadingDialog();
                }else {
                    activity.hideLoadingDialog();
                    ApiError apiError = ErrorUtils.parseError(response);
                    activity.handleAPIError(mContext,apiError,response.code());
                }
            }

            @Override
            public void onFailure(Call<List<PresetResponse>> call, Throwable t) {
                activity.showErrorAlert();
                activity.hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // Keeps the dialog open when the user touches outside it, so only the back or save buttons
        // close it.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));

    }

    public  interface OnClickListenerPreset{
        void onItemClicked(PresetResponse presetResponse);
    }
}
