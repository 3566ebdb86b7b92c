/*
 * Feeds a RecyclerView with one row per farm map diagnosis record. Each row shows a chosen
 * diagnosis name and English name, the plant name, a formatted creation date, a thumbnail, method
 * and damage badges, and a confirmation icon. onCreateViewHolder inflates the row and the holder
 * binds its views through ButterKnife; onBindViewHolder then fills every view from the record at
 * that position. The list is kept by reference, so row count and content follow whatever the
 * caller does to it. A tap on the row's swipeLayout reports the bound position to the
 * ItemClickListener passed in.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.DiagnosisResponse;
import bz.techlog.nichino.farmer.models.FarmMapDataResponse;
import bz.techlog.nichino.farmer.models.PlantFarm;
import bz.techlog.nichino.farmer.network.core.ImageUtil;
import bz.techlog.nichino.farmer.utils.DateTimeUtil;
import bz.techlog.nichino.farmer.utils.SharedPreferencesUtil;

import com.bumptech.glide.Glide;

import java.util.List;

public class DiagnosisHistoryMapAdapter extends RecyclerView.Adapter<DiagnosisHistoryMapAdapter.DiagnosisPictureHolder> {
    List<FarmMapDataResponse> diagnosisPictureList;
    ItemClickListener itemClickListener;
    Context context;
    /**
     * Read once from shared preferences in the constructor and passed to every date format call,
     * so a later language change is not seen by this adapter.
     */
    private String language;

    public DiagnosisHistoryMapAdapter(List<FarmMapDataResponse> diagnosisHistoryList, Context context, ItemClickListener itemClickListener) {
        this.diagnosisPictureList = diagnosisHistoryList;
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.language = SharedPreferencesUtil.getLanguage(context);
    }

    @Override
    public DiagnosisPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_diagnosis_history_map, parent, false);
        return new DiagnosisPictureHolder(view);
    }


    /**
     * Returns the index of the last result whose isSelected is true, or -1 if none is or the list
     * is empty; for flags false, true, true it returns 2, because the loop keeps overwriting
     * result.
     */
    private int findSelected(List<DiagnosisResponse> _list) {
        int result = -1;
        for (int i = 0; i < _list.size(); i++) {
            if (_list.get(i).isSelected()) {
                result = i;
            }
        }

        return result;
    }

    @Override
    public void onBindViewHolder(final DiagnosisPictureHolder holder, final int position) {
        FarmMapDataResponse diagnosisHistory = diagnosisPictureList.get(position);
        List<DiagnosisResponse> _diagnosis_result = diagnosisHistory.getResults();

        // With results present, the selected result supplies both texts and the first result is
        // the fallback; a null name or English name becomes an empty string, and with no results
        // both views are blanked so a recycled row keeps no old text.
        if (_diagnosis_result != null && _diagnosis_result.size() > 0) {
            final int index = this.findSelected(_diagnosis_result);
            if (index != -1) {
                holder.tvFirstText.setText(_diagnosis_result.get(index).getDiagnosis().getName() != null ? _diagnosis_result.get(index).getDiagnosis().getName() : "");
                holder.tvSecondText.setText(_diagnosis_result.get(index).getDiagnosis().getEn() != null ? _diagnosis_result.get(index).getDiagnosis().getEn() : "");
            } else {
                holder.tvFirstText.setText(_diagnosis_result.get(0).getDiagnosis().getName() != null ? _diagnosis_result.get(0).getDiagnosis().getName() : "");
                holder.tvSecondText.setText(_diagnosis_result.get(0).getDiagnosis().getEn() != null ? _diagnosis_result.get(0).getDiagnosis().getEn() : "");
            }
        } else {
            holder.tvFirstText.setText("");
            holder.tvSecondText.setText("");
        }

        //Plant
        PlantFarm plantFarm = diagnosisHistory.getPlant();

        // Every branch sets tvPlan, with empty text for a missing plant or blank name, because the
        // holder may still carry text from a previous row.
        if (plantFarm != null) {
            String plant_name = plantFarm.getName();
            if (TextUtils.isEmpty(plant_name)) {
                //Plant name is empty
                holder.tvPlan.setText("");
            } else {
                //Have plant name, set view
                holder.tvPlan.setText(plant_name);
            }
        } else {
            holder.tvPlan.setText("");
        }

        //Formatted date
        holder.tvThirdText.setText(DateTimeUtil.formatDate(diagnosisHistory.getCreated(), this.language));

        holder.tvThirdText.setText(DateTimeUtil.formatDate(diagnosisHistory.getCreated(), this.language));

        // ImageUtil turns the thumbnail value into a URL, which Glide loads asynchronously into
        // ivProduct.
        Glide.with(context)
                .load(ImageUtil.getImageUrl(diagnosisHistory.getThumb()))
                .into(holder.ivProduct);

        // Method 1 is AI diagnosis, anything else is a survey
        if (diagnosisHistory.getMethod() == 1) {
            holder.tvFourthText.setText(R.string.diagnosis_history_ai);
            holder.tvFourthText.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.tvFourthText.setText(R.string.diagnosis_history_survey);
            holder.tvFourthText.setBackgroundColor(context.getResources().getColor(R.color.farmer_green));
        }

        //Set UI for tvKind
        if (diagnosisHistory.getDamage() == 1) {
            holder.tvKindText.setText(R.string.diagnosis_history_damage_disease);
            holder.tvKindText.setBackgroundColor(context.getResources().getColor(R.color.farmer_brown));
        } else if (diagnosisHistory.getDamage() == 2) {
            holder.tvKindText.setText(R.string.diagnosis_history_damage_pest);
            holder.tvKindText.setBackgroundColor(context.getResources().getColor(R.color.red_dark));
        } else if (diagnosisHistory.getDamage() == 3 || diagnosisHistory.getDamage() == 4) {
            holder.tvKindText.setText(R.string.diagnosis_history_damage_weed);
            holder.tvKindText.setBackgroundColor(context.getResources().getColor(R.color.farmer_green));
        } else {
            holder.tvKindText.setText("");
            holder.tvKindText.setBackgroundColor(Color.TRANSPARENT);
        }

        //Set visible for iconConfirm
        if (diagnosisHistory.getIsConfirmed()) {
            holder.ic_checkComfirmed.setVisibility(View.VISIBLE);
        } else {
            holder.ic_checkComfirmed.setVisibility(View.GONE);
        }

        // A new listener replaces the old one on each bind; it reports the position given to this
        // bind, not one looked up at tap time.
        holder.swipeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diagnosisPictureList.size();
    }


    /**
     * The fields stay non-private and non-final so the binding class can assign and clear them.
     */
    public class DiagnosisPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipeLayout)
        RelativeLayout swipeLayout;
        @BindView(R.id.viewMainItem)
        RelativeLayout viewMainItem;
        @BindView(R.id.iv_product)
        ImageView ivProduct;
        @BindView(R.id.tv_firstText)
        TextView tvFirstText;
        @BindView(R.id.tv_secondText)
        TextView tvSecondText;
        @BindView(R.id.tv_thirdText)
        TextView tvThirdText;
        @BindView(R.id.tv_fourthText)
        TextView tvFourthText;
        @BindView(R.id.tv_Kind)
        TextView tvKindText;
        @BindView(R.id.tv_plan)
        TextView tvPlan;
        @BindView(R.id.ic_checkComfirmed)
        ImageView ic_checkComfirmed;

        public DiagnosisPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
