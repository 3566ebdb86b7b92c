/*
 * Shows a RecyclerView list of diagnosis pictures, one CustomLoadingImageView per row, and reports
 * taps by position. onCreateViewHolder inflates the row layout, and the holder binds the image
 * through ButterKnife. onBindViewHolder then loads that position's thumbnail and attaches the
 * click listener. The list is kept by reference, so getItemCount reflects the caller's list as it
 * stands at each call.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.DiagnosisPicture;
import bz.techlog.nichino.farmer.views.CustomLoadingImageView;

import java.util.List;

public class DiagnosisPictureAdapter extends RecyclerView.Adapter<DiagnosisPictureAdapter.DiagnosisPictureHolder> {
    List<DiagnosisPicture> diagnosisPictureList;
    ItemClickListener itemClickListener;
    Context context;

    public DiagnosisPictureAdapter(List<DiagnosisPicture> diagnosisPictureList, Context context, ItemClickListener itemClickListener) {
        this.diagnosisPictureList = diagnosisPictureList;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DiagnosisPictureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_diagnosis_picture, parent, false);
        return new DiagnosisPictureHolder(view);
    }

    @Override
    public void onBindViewHolder(final DiagnosisPictureHolder holder, final int position) {
        DiagnosisPicture diagnosisPicture = diagnosisPictureList.get(position);
        // Image loading is left to the custom view's loadImage, which is given the thumbnail value
        // of the picture at this position.
        holder.ivDiagnosisPicture.loadImage(diagnosisPicture.getThumbnail());

        // Only the image itself is clickable; the listener is rebuilt on each bind and passes the
        // position of that bind.
        holder.ivDiagnosisPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return diagnosisPictureList.size();
    }


    public class DiagnosisPictureHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivDiagnosisPicture)
        CustomLoadingImageView ivDiagnosisPicture;


        public DiagnosisPictureHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
