/*
 * Lists plain strings in item_user_info_detail rows, each styled by three rules. The last row
 * hides its divider. The entry equal to `highlight` gets its own title color. The background
 * depends on the single selection and on the `support` flags. A row click darkens the row, stores
 * its position as the only entry in `selected`, and rebinds the row selected before. setHighlight
 * and setSupport only replace fields, so the rows change on the next bind.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import bz.techlog.nichino.farmer.R;

import java.util.ArrayList;
import java.util.List;

public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.UserInfoViewHolder>{
    List<String> userInfo;
    private String highlight;
    /**
     * One flag per entry, read by position, so it must be at least as long as userInfo.
     */
    private List<Boolean> support;
    Context context;
    /**
     * Holds at most one position, the row clicked last, and is shared by all holders.
     */
    private final ArrayList<Integer> selected = new ArrayList<>();

    public UserInfoAdapter(List<String> userInfo, List<Boolean> support, Context context) {
        this.userInfo = userInfo;
        this.context = context;
        this.support = support;
    }

    @NonNull
    @Override
    public UserInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_info_detail, parent, false);
        return new UserInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserInfoViewHolder holder, int position) {
        holder.mTvItemTitle.setText(userInfo.get(position));

        // Only the final entry hides the divider. Showing it in the else branch undoes GONE on a
        // recycled holder.
        if (position == userInfo.size() - 1) {
            holder.lineBottom.setVisibility(View.GONE);
        } else {
            holder.lineBottom.setVisibility(View.VISIBLE);
        }

        // Items that can be selected
        if (!selected.contains(position)){
            // llRootView stays white unless this position is the one stored in `selected`.
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.llRootView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_500));
        }

        // The highlighted entry gets its own text color
        if (userInfo.get(position) != null && userInfo.get(position).equals(highlight)) {
            // This is reached only for a non-null entry equal to highlight. When highlight is
            // null, equals returns false and no row is colored. Other rows are reset to black so
            // recycled holders lose the color.
            holder.mTvItemTitle.setTextColor(0xFF535395);
        } else {
            holder.mTvItemTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        }

        // This sets the outer itemView, not llRootView. Example: support [true, false] makes row 0
        // white and row 1 grey.
        if (support.get(position)) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_500));
        }
    }

    @Override
    public int getItemCount() {
        return userInfo.size();
    }

    public void setHighlight(String highlight) {
        // This does not notify the adapter, so visible rows keep their old color until they are
        // rebound.
        this.highlight = highlight;
    }

    public void setSupport(List<Boolean> support) {
        // The new list must match userInfo in length, because onBindViewHolder reads it by
        // position.
        this.support = support;
    }

    public class UserInfoViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvItemTitle)
        TextView mTvItemTitle;

        @BindView(R.id.llRootView)
        LinearLayout llRootView;

        @BindView(R.id.lineBottom)
        View lineBottom;

        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // When click the line, shows the background color darker
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The grey is applied at once to the clicked view.
                    view.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),R.color.grey_500 ));

                    if (selected.isEmpty()) {
                        selected.add(getAdapterPosition());
                    } else {
                        int prev = selected.get(0);
                        selected.clear();
                        selected.add(getAdapterPosition());
                        // Example: clicking row 1 and then row 3 leaves [3] in `selected` and
                        // rebinds row 1, which turns its llRootView white again.
                        notifyItemChanged(prev);
                    }
                }
            });
        }
    }
}
