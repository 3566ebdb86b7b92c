/*
 * Shows a list of regions in a dialog and reports the chosen row's position to a listener supplied
 * by the caller. The constructor copies the regions and splits them into two index-aligned lists,
 * labels and support flags, which onCreate hands to UserInfoAdapter. Only rows whose support flag
 * is true accept a tap, and such a tap calls the listener and then dismisses the dialog.
 * setCurrentRegion must be called before the dialog is first shown, because onCreate reads the
 * current region id once to pick the label to highlight.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.UserInfoAdapter;
import bz.techlog.nichino.farmer.models.RegionResponse;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class SettingRegionDetailDialog extends Dialog {
    /**
     * The label and support lists below share indexes with regions, so one row position selects
     * the same entry in all three lists.
     */
    private List<String> regionsLabel = new ArrayList<>();
    private List<Boolean> regionsSupport = new ArrayList<>();
    private List<RegionResponse> regions = new ArrayList<>();
    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    private Context mContext;
    public DialogInterface.OnDismissListener onCancel;
    private SettingRegionDetailDialog.OnClickListener onClickListener;
    private String mTitle;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;
    private Boolean mIsShowCancel;
    private String mCurrentRegion;
    @BindView(R.id.tvCancel)
    TextView tvCancel;

    public SettingRegionDetailDialog(Context context, List<RegionResponse> regions, String title, Boolean isShowCancel, SettingRegionDetailDialog.OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mIsShowCancel = isShowCancel;
        this.onClickListener = listener;
        // With an empty input list all three lists stay empty and the dialog shows no rows.
        if (!regions.isEmpty()) {
            this.regions.clear();
            this.regions.addAll(regions);
            this.loadRegionLabel();
        }
    }

    /**
     * Rebuilds both parallel lists from regions in their original order, so regions [A, B] yield
     * labels [A's label, B's label] and the two matching support flags.
     */
    private void loadRegionLabel() {
        this.regionsLabel.clear();
        this.regionsSupport.clear();
        for (RegionResponse region : this.regions) {
            this.regionsLabel.add(region.getRegionLabel());
            this.regionsSupport.add(region.getSupport());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects a window feature requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info_detail);
        ButterKnife.bind(this);
        tvTitleUserInfoDetail.setText(mTitle);
        if (!mIsShowCancel) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        final UserInfoAdapter mAdapter = new UserInfoAdapter(regionsLabel, regionsSupport, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps on unsupported rows are ignored, with no callback, and the dialog stays
                // open.
                if (regionsSupport.get(position)) {
                    onClickListener.onItemClicked(position);
                    dismiss();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Matches on region id but highlights by label. With region ids "1" and "2" and a current
        // region of "2", the second region's label is passed to setHighlight. Every matching
        // region triggers its own call.
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getRegionId().equals(mCurrentRegion)) {
                mAdapter.setHighlight(regions.get(i).getRegionLabel());
            }
        }
    }

    /**
     * onCancel is a plain field, not a registered dismiss listener, so only this button calls it,
     * and dismissing after an item tap does not.
     */
    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        dismiss();
        if (onCancel != null) {
            onCancel.onDismiss(this);
        }
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Stretches the dialog to the full screen width while its height follows the content.
        if (getWindow() != null) {
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setCurrentRegion(String regionId) {
        this.mCurrentRegion = regionId;
    }
}
