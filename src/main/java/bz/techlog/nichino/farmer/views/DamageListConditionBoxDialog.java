/*
 * Shows the caller's damage items that are marked as showing, lets the user change their selection
 * and reports the result through OnClickListenerProduct. The constructor snapshots each item's
 * selected flag. After every item click, the current flags are compared with that snapshot, and
 * confirm is enabled only if any differ. Confirm passes the currently selected items on. Cancel
 * first writes the snapshot back onto the items and then passes the originally selected ones. Both
 * actions dismiss the dialog.
 */
package bz.techlog.nichino.farmer.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.adapters.DamagesListBoxAdapter;
import bz.techlog.nichino.farmer.models.DamageItem;

import java.util.ArrayList;
import java.util.List;

public class DamageListConditionBoxDialog extends Dialog {

    @BindView(R.id.recyclerViewPlantList)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvTitlePlantInfoDetail)
    TextView tvTitleUserInfoDetail;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;


    @BindView(R.id.rlTextEmpty)
    RelativeLayout rlTextEmpty;

    @BindView(R.id.tvTextEmpty)
    TextView tvTextEmpty;

    private List<DamageItem> damageItems = new ArrayList<>();
    /**
     * Selected flag of each damageItems entry at construction, kept at the same indexes; neither
     * list is resized afterwards.
     */
    private ArrayList<Boolean> unmodifiable = new ArrayList<>();
    private OnClickListenerProduct onClickListener;
    private Context mContext;
    public DamageListConditionBoxDialog(Context context, List<DamageItem> list, OnClickListenerProduct mListener) {
        super(context);

        damageItems.clear();
        for (DamageItem item: list) {
            // Only items whose isShowing is true are listed. The same item objects are kept, so
            // selection changes made on them are seen through the caller's list too.
            if(item.isShowing()) damageItems.add(item);
        }
        for (DamageItem item: damageItems)
            unmodifiable.add(item.isSelected());

        this.onClickListener = mListener;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_plant_listl);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
        tvConfirm.setVisibility(View.VISIBLE);
        tvTitleUserInfoDetail.setText(R.string.diagnosis_history_search_dialog_damages_title);
        DamagesListBoxAdapter mAdapter = new DamagesListBoxAdapter(damageItems, getContext(),new DamagesListBoxAdapter.OnClickListener() {
            @Override
            public void onItemClicked(int position) {
                if(compareValue()) {
                    showButtonConfirm(true);
                }
                else
                    showButtonConfirm(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);

        // An empty list hides the recycler view and shows the empty-state text instead.
        if(damageItems.isEmpty() || damageItems.size() < 0) {
            mRecyclerView.setVisibility(View.GONE);
            rlTextEmpty.setVisibility(View.VISIBLE);
            tvTextEmpty.setText(mContext.getString(R.string.farm_create_dialog_plant_empty));
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            rlTextEmpty.setVisibility(View.GONE);
        }

        // Nothing differs from the snapshot yet, so confirm starts disabled.
        showButtonConfirm(false);
    }

    /**
     * Returns true at the first index whose current selection differs from the snapshot. For
     * example, a snapshot of [true, false] against current [true, true] differs at index 1.
     */
    private boolean compareValue(){
        for (int i = 0; i < unmodifiable.size() ; i++)
            if(unmodifiable.get(i) != damageItems.get(i).isSelected())
                return true;
        return false;
    }

    /**
     * The button stays visible either way; only its enabled state and text colour change.
     */
    private void showButtonConfirm(boolean show){
        if(show) {
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(true);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        else{
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setEnabled(false);
            tvConfirm.setTextColor(ContextCompat.getColor(mContext, R.color.white_disable));
        }
    }

    @OnClick(R.id.tvConfirm)
    void onConfirmClicked(){
        List<DamageItem> damageItemList = new ArrayList<>();
        for (int i = 0; i < damageItems.size(); i++)
        {
            if(damageItems.get(i).isSelected()){
                damageItemList.add(damageItems.get(i));
            }
        }

        onClickListener.onSummitClicked(damageItemList);
        dismiss();
    }

    @OnClick(R.id.tvCancel)
    void onCancelClicked(){
        List<DamageItem> damageItemList = new ArrayList<>();
        // Restores every item's selected flag from the snapshot, undoing toggles made while the
        // dialog was open, and gathers the originally selected items.
        for (int i = 0; i < unmodifiable.size(); i++)
        {
            if(unmodifiable.get(i)) {
                damageItems.get(i).setSelected(true);
                damageItemList.add(damageItems.get(i));
            }
            else damageItems.get(i).setSelected(false);
        }

        onClickListener.onCancelClicked(damageItemList);
        dismiss();
    }

    public interface OnClickListenerProduct {
        void onCancelClicked(List<DamageItem> selectedList);

        void onSummitClicked(List<DamageItem> selectedList);
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Makes the dialog fill the screen width while its height wraps the content.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
