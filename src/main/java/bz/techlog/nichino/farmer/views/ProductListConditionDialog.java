/*
 * Lists the product conditions it is given in a single column under a fixed title and reports the
 * tapped one through OnClickListenerProduct, closing right after. The constructor copies the
 * caller's list, and onCreate builds the adapter over that copy. A cancel view closes the dialog
 * without calling the listener.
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
import bz.techlog.nichino.farmer.adapters.ProductConditionAdapter;
import bz.techlog.nichino.farmer.models.ProductCondition;

import java.util.ArrayList;
import java.util.List;

public class ProductListConditionDialog extends Dialog {


    private Context mContext;
    @BindView(R.id.recyclerViewUserInfoDetail)
    RecyclerView mRecyclerView;
    private OnClickListenerProduct onClickListener;
    private List<ProductCondition> productConditions;
    @BindView(R.id.tvTitleUserInfoDetail)
    TextView tvTitleUserInfoDetail;

    @OnClick(R.id.tvCancel)
    void onCancelClicked(){
        dismiss();
    }

    public ProductListConditionDialog(Context mContext, List<ProductCondition> productConditions, OnClickListenerProduct onClickListener) {
        super(mContext);
        // Copies the entries rather than keeping the caller's list, so later changes to the
        // caller's list do not reach the dialog.
        this.productConditions = new ArrayList<>();
        // With an empty input the constructor returns before storing the listener. The copy then
        // stays empty too, so no row exists that could be tapped and reach the unset listener.
        if (productConditions.isEmpty()) return;
        this.productConditions.clear();
        this.productConditions.addAll(productConditions);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_user_info_detail);
        ButterKnife.bind(this);

        // The title is always this string resource; unlike the area dialog, no title is taken from
        // the caller.
        tvTitleUserInfoDetail.setText(R.string.products_filter_maker_title);

        ProductConditionAdapter productConditionAdapter = new ProductConditionAdapter(productConditions, getContext(), new ProductConditionAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position indexes the copied list, which is the same list the adapter
                // displays, so position 0 yields the first condition shown.
                onClickListener.onItemClicked(productConditions.get(position));
                dismiss();
            }
        });



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(productConditionAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    public interface OnClickListenerProduct {
        void onItemClicked(ProductCondition productCondition);
    }
}
