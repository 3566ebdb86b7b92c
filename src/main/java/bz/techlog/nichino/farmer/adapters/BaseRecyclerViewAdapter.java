/*
 * Base for list adapters that keep their rows in mDataList. add appends, set replaces, clear
 * empties and remove drops one entry. Each of these ends with notifyDataSetChanged, so the whole
 * list is redrawn. Subclasses create and bind their own holders, using mInflater, and can report
 * taps through the stored ItemClickListener.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<T>();
    protected ItemClickListener mItemClickListener;

    protected BaseRecyclerViewAdapter(Context context, ItemClickListener itemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemClickListener = itemClickListener;
        this.mDataList = new ArrayList<>();
    }

    public void add(List<T> items) {
        mDataList.addAll(items);
        notifyDataSetChanged();
    }

    public void set(List<T> items) {
        // Copying first keeps a call like set(mDataList) working: clearing before the copy would
        // empty the very list being read.
        List<T> list = new ArrayList<>(items);
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        // A position outside 0 to size minus 1 makes List.remove throw IndexOutOfBoundsException
        // before any redraw.
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
