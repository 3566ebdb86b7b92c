/*
 * Shows a titled list of Occupation items through OccupationAdapter, which also receives a
 * language id, and reports the tapped row position to the caller before closing. It reuses the
 * language picker's layout, including its Cancel view, which here only dismisses. The constructor
 * copies the given list, and an empty list leaves the dialog with no rows.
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
import bz.techlog.nichino.farmer.adapters.OccupationAdapter;
import bz.techlog.nichino.farmer.models.Occupation;
import bz.techlog.nichino.farmer.utils.RecyclerTouchListener;

import java.util.ArrayList;
import java.util.List;

public class SettingOccupationDetailDialog extends Dialog {

    private Context mContext;

    /**
     * mLanguageId is only passed on to OccupationAdapter.
     */
    private String mTitle,mLanguageId;

    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;
    /**
     * Declared alongside occupations but read by no code here.
     */
    private List<String> regionsLabel = new ArrayList<>();
    private List<Occupation> occupations = new ArrayList<>();

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClicked(int position);
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked() {
        dismiss();
    }

    public SettingOccupationDetailDialog(Context context, List<Occupation> occupations, String mTitle, String mLanguageId, OnClickListener onClick) {
        super(context);
        this.mContext = context;
        this.mTitle = mTitle;
        this.mLanguageId = mLanguageId;
        this.onClickListener = onClick;
        // An empty input skips both the copy and loadRegionLabel, so occupations stays the empty
        // list it was created as; a null list throws here.
        if (!occupations.isEmpty()) {
            this.occupations.clear();
            this.occupations.addAll(occupations);
            loadRegionLabel();
        }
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

        // The adapter gets this dialog's own copy, so later changes to the caller's list do not
        // change the rows.
        OccupationAdapter mAdapter = new OccupationAdapter(occupations,mLanguageId, getContext());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mContext, mRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position follows the order of occupations, which is the caller's order, so the
                // caller can index its own list with it.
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
        // Runs on every start so the window spans the full screen width while its height follows
        // the content.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
