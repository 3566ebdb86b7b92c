/*
 * Shows a list of first-level areas, rendered in the given language, under a caller-supplied
 * title, and reports which row was tapped by its position. The constructor copies the areas, and
 * onCreate builds the adapter and a touch listener over that copy. Tapping a row calls the
 * listener and then closes the dialog. Cancel closes it without a callback.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.AreaLevel1Adapter;
import bz.techlog.nichino.farmer.models.AreaLevel1;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class SettingAreaLevel1DetailDialog extends Dialog {

    private List<String> regionsLabel = new ArrayList<>();
    /**
     * Filled only by copying in the constructor, so its order is fixed when the dialog is created.
     */
    private List<AreaLevel1> areaLevel1s = new ArrayList<>();
    private Context mContext;
    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    private String mTitle, mLanguageId;
    private OnClickListener onClickListener;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        dismiss();
    }

    public SettingAreaLevel1DetailDialog(Context context, List<AreaLevel1> areaLevel1s, String title, String languageId, OnClickListener onClickListener) {
        super(context);
        mContext = context;
        this.mTitle = title;
        this.mLanguageId = languageId;
        this.onClickListener = onClickListener;
        // The title, language id and listener are all stored before this early return, so an empty
        // input still gives a titled dialog with an empty list.
        if (areaLevel1s.isEmpty()) return;
        // Copies rather than keeps the caller's list. Positions reported later refer to the order
        // the list had when it was passed in.
        this.areaLevel1s.clear();
        this.areaLevel1s.addAll(areaLevel1s);
        loadRegionLabel();
    }

    private void loadRegionLabel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info_detail);
        ButterKnife.bind(this);

        tvTitleUserInfoDetail.setText(mTitle);


        // The language id is handed to the adapter as given; this class does not read it.
        AreaLevel1Adapter areaLevel1Adapter = new AreaLevel1Adapter(areaLevel1s, mLanguageId, getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(areaLevel1Adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Only the index is passed back, not the AreaLevel1. If the caller changes its own
                // list after creating the dialog, the index may no longer point to the same area.
                onClickListener.onItemClicked(position);
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    public interface OnClickListener {
        void onItemClicked(int position);
    }
}
