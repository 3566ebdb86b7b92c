/*
 * Renders one image cell for a multi-select grid. The cell has a picture, an overlay view and a
 * count label, and its look follows the item's isSelected flag and number. Each call inflates or
 * reuses a view and sizes both the image and the overlay to the inherited size. It then applies
 * the selection state and has Glide load the item's path. Child views are cached in a ViewHolder
 * kept as the view's tag.
 */
package bz.techlog.nichino.farmer.libmulti.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.libmulti.model.Image;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CustomImageSelectAdapter extends CustomGenericAdapter<Image> {
    public CustomImageSelectAdapter(Context context, ArrayList<Image> arrayList) {
        super(context, arrayList);
    }
    @Override
    public View getView(int Position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.grid_view_item_image_select, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_image_select);
            viewHolder.textView = view.findViewById(R.id.tvCountNumber);
            viewHolder.view = view.findViewById(R.id.view_alpha);
            // The inflated root is cast to FrameLayout, so the layout must keep a FrameLayout
            // root. Its foreground is cleared on both the fresh and the recycled path.
            FrameLayout frameLayout = (FrameLayout) view;
            frameLayout.setForeground(null);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            FrameLayout frameLayout = (FrameLayout) view;
            frameLayout.setForeground(null);
        }
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;
        viewHolder.view.getLayoutParams().width = size;
        viewHolder.view.getLayoutParams().height = size;
        // Both branches set alpha and visibility because a recycled cell keeps the state of the
        // item it last showed. For example, a selected item with number 3 gives overlay alpha 0.3
        // and label "3"; an unselected item gives alpha 0 and a hidden label.
        if(arrayList.get(Position).isSelected){
            viewHolder.view.setAlpha(0.3f);
            viewHolder.textView.setText(String.valueOf(arrayList.get(Position).number));
            viewHolder.textView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.view.setAlpha(0f);
            viewHolder.textView.setVisibility(View.GONE);
        }

        // The path is loaded without centerCrop, with the placeholder shown until it arrives.
        Glide.with(context)
                .load(arrayList.get(Position).path)
                .placeholder(R.drawable.image_placeholder)
                .into(viewHolder.imageView);
        return view;
    }

    private static class ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public View view;
    }
}
