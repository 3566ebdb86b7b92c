/*
 * Feeds a RecyclerView with drug rows and ads rows from one list of DrugResponse items, and lets a
 * text query narrow that list. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder hands off to initDrugLayout or
 * initDrugAdsLayout. Every read by position goes through drugListFiltered, which starts as the
 * very list passed in and is replaced each time the filter publishes. Taps on either kind of row
 * reach the OnHandleClickDrugListener with the DrugResponse at the bound position.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.interfaces.OnHandleClickDrugListener;
import bz.techlog.nichino.farmer.models.Drug;
import bz.techlog.nichino.farmer.models.DrugResponse;
import bz.techlog.nichino.farmer.models.Effects;
import bz.techlog.nichino.farmer.network.core.ImageUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class DrugsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The filter reads this list in both branches, so every query runs against the whole set and
     * not against the previous result.
     */
    List<DrugResponse> drugList;
    Context context;
    private List<DrugResponse> drugListFiltered;
    OnHandleClickDrugListener onHandleClickDrugListener;


    private static final int TYPE_ONE = 1;
    private static final int TYPE_TWO = 2;



    public DrugsAdapter(List<DrugResponse> drugList, Context context, OnHandleClickDrugListener onHandleClickDrugListener) {
        this.drugList = drugList;
        this.context = context;
        // Both fields point at the same list until the first filter result, so until then changes
        // to the caller's list show up directly in the display.
        drugListFiltered = drugList;
        this.onHandleClickDrugListener = onHandleClickDrugListener;

    }

    @Override
    public int getItemViewType(final int position) {
        // ads rows carry the drug id "-1"
        if (!"-1".equals(drugListFiltered.get(position).getDrug().getId()))
            return TYPE_ONE;
        else
            return TYPE_TWO;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ONE:
                View viewOne = LayoutInflater.from(context).inflate(R.layout.row_product, parent, false);
                viewHolder = new DrugsAdapter.DrugHolder(viewOne);
                break;

            case TYPE_TWO:
                View viewTwo = LayoutInflater.from(context).inflate(R.layout.product_ads, parent, false);
                viewHolder = new DrugsAdapter.DrugAdsHolder(viewTwo);
                break;

            default:
                // Unreachable while getItemViewType returns only TYPE_ONE or TYPE_TWO; a new row
                // kind needs a case here and in onBindViewHolder.
                throw new RuntimeException("The type has to be ONE or TWO");
        }
        return viewHolder;

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Switches on the holder's own type, which is the type onCreateViewHolder built it for, so
        // the casts below hold.
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                initDrugLayout((DrugsAdapter.DrugHolder) holder, position);
                break;
            case TYPE_TWO:

                initDrugAdsLayout((DrugsAdapter.DrugAdsHolder) holder, position);

                break;
            default:
                break;
        }
    }

    private void initDrugLayout(DrugHolder drugHolder, int position) {
        Drug drug = drugListFiltered.get(position).getDrug();
      final  Effects effects = drugListFiltered.get(position).getEffect();
        drugHolder.tvFirstText.setText(drug.getName());
        drugHolder.tvSecondText.setText(drug.getSubName());

        String thirdText = "";
        // The effect line is filled only for an effect with a non-empty id; for example field2 "X"
        // and field1 "Y" give "X Y". Otherwise the text is set to empty, so a reused holder does
        // not keep the previous row's line.
        if (effects != null && !"".equals(effects.getId())) {
             thirdText = effects.getField2() + " " + effects.getField1();


        }
        drugHolder.imgStar.setVisibility(View.GONE);
        drugHolder.tvThirdText.setText(thirdText);



        // Drug thumbnails go through ImageUtil.getImageUrl and show a placeholder while loading,
        // unlike the ads image.
        Glide.with(context).load(ImageUtil.getImageUrl(drug.getThumb()))
                .placeholder(R.drawable.ic_placeholder)
                .into(drugHolder.ivDrug);



        // The position is captured at bind time, while the item itself is read from
        // drugListFiltered only when the tap happens.
        drugHolder.rlDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandleClickDrugListener != null) {
                    DrugResponse drugResponse = drugListFiltered.get(position);
                    onHandleClickDrugListener.OnClick(drugResponse);
                }
            }
        });
    }

    private void initDrugAdsLayout(DrugAdsHolder drugAdsHolder, int position) {
        Drug drug = drugListFiltered.get(position).getDrug();

        // Ads images load the thumb value as given, with no URL conversion and no placeholder.
        Glide.with(context).load(drug.getThumb()).into(drugAdsHolder.ivDrug);
        drugAdsHolder.lnDrug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHandleClickDrugListener != null)
                {
                    DrugResponse drugResponse = drugListFiltered.get(position);
                    onHandleClickDrugListener.OnClick(drugResponse);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Counts the filtered list, so a query with no matches shows no rows.
        return drugListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new Filter on each call; Android runs performFiltering on a worker thread and
        // publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                // An empty query yields a copy of the full list rather than drugList itself, so
                // after any publish the shown list is a separate object.
                if (charString.isEmpty()) {
                    List<DrugResponse> ls = new ArrayList<>();

                    ls.addAll(drugList);

                    filterResults.values = ls;
                } else {
                    List<DrugResponse> ls = new ArrayList<>();

                    for (DrugResponse row : drugList) {
                        // Keeps rows whose pesticide text contains the query, ignoring case; for
                        // example the query "abc" keeps a row whose pesticide text is "XABCY".
                        if (row.getDrug().getPesticide().toString().toLowerCase().contains(charString.toLowerCase())) {
                            ls.add(row);
                        }
                    }

                    filterResults.values = ls;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference and then calling notifyDataSetChanged redraws every row
                // from the new list.
                drugListFiltered = (ArrayList<DrugResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holds the views of a drug row; ButterKnife.bind fills the annotated fields when the holder
     * is built.
     */
    public class DrugHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product)
        ImageView ivDrug;
        @BindView(R.id.rlDrug)
        RelativeLayout rlDrug;
        @BindView(R.id.tv_thirdText)
        TextView tvThirdText;
        @BindView(R.id.imgStar)
        AppCompatImageView imgStar;

        @BindView(R.id.tv_firstText)
        TextView tvFirstText;
        @BindView(R.id.tv_secondText)
        TextView tvSecondText;

        public DrugHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holds the image and the tappable container of an ads row, and uses the same iv_product id as
     * drug rows.
     */
    public class DrugAdsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_product)
        ImageView ivDrug;
        @BindView(R.id.lnDrug)
        LinearLayout lnDrug;


        public DrugAdsHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
