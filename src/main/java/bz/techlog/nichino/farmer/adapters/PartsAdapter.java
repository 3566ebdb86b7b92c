/*
 * Shows each part's name on a button, one row per entry of the list given to the constructor,
 * inflating row_part rows and filling them in onBindViewHolder.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.Parts;

import java.util.List;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PartHolder> {
    /**
     * Held by reference, so the item count and labels follow whatever the caller's list holds when
     * the RecyclerView next binds.
     */
    List<Parts> partsList;
    Context context;

    public PartsAdapter(List<Parts> partsList, Context context) {
        this.partsList = partsList;
        this.context = context;
    }

    @Override
    public PartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_part,
                parent, false);
        return new PartHolder(view);
    }

    @Override
    public void onBindViewHolder(PartHolder holder, int position) {
        // Only the text is set; no click handling is attached to the button here.
        holder.btnPart.setText(partsList.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return partsList.size();
    }

    public class PartHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_part)
        Button btnPart;

        public PartHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
