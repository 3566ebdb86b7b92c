/*
 * Renders one album cell for a grid. Each call inflates the album layout or reuses a recycled
 * view, sizes the cover image to the inherited size, sets the album name and hands the cover to
 * Glide. Child views are cached in a ViewHolder stored as the view's tag, so a recycled view skips
 * the lookups.
 */
package bz.techlog.nichino.farmer.libmulti.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.libmulti.model.Album;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CustomAlbumSelectAdapter extends CustomGenericAdapter<Album>{
    public CustomAlbumSelectAdapter(Context context, ArrayList<Album> arrayList) {
        super(context, arrayList);
    }
    @Override
    public View getView(int Position, View view, ViewGroup viewGroup) {
        final ViewHolder viewHolder;
        // A null view means there is nothing to recycle. Otherwise the tag must hold the
        // ViewHolder set in this branch.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.grid_view_item_album_select, null);
            viewHolder = new ViewHolder();
            viewHolder.imageView = view.findViewById(R.id.image_view_album_image);
            viewHolder.textView = view.findViewById(R.id.text_view_album_name);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Width and height both get size, so every cover is square. Because a recycled view keeps
        // old params, they are reset on each call.
        viewHolder.imageView.getLayoutParams().width = size;
        viewHolder.imageView.getLayoutParams().height = size;
        viewHolder.textView.setText(arrayList.get(Position).name);

        // The placeholder shows until the cover loads, and centerCrop fills the square without
        // distortion.
        Glide.with(context)
                .load(arrayList.get(Position).cover)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(viewHolder.imageView);
        return view;
    }

    private static class ViewHolder{
        public ImageView imageView;
        public TextView textView;
    }
}
