/*
 * Turns each single clustered history item into a map marker whose icon is that item's bitmap,
 * drawn inside a padded, square ImageView and rendered to a bitmap by an IconGenerator. The
 * constructor builds two generators and their content views once. One uses an inflated layout with
 * an image view for grouped markers. The other uses the padded ImageView for single items.
 * onBeforeClusterItemRendered then reuses that one ImageView for every item.
 */
package bz.techlog.nichino.farmer.fragments.history;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.models.HistoryCluster;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class PersonRenderer extends DefaultClusterRenderer<HistoryCluster> {

    private Activity activity;

    private final IconGenerator mIconGenerator;
    private final IconGenerator mClusterIconGenerator;
    private final ImageView mImageView;
    private final ImageView mClusterImageView;
    private final int mDimension;

    public PersonRenderer(Activity activity, GoogleMap map, ClusterManager<HistoryCluster> clusterManager) {
        // The base renderer gets the application context, while the activity itself is kept for
        // inflating layouts and reading dimension resources.
        super(activity.getApplicationContext(), map, clusterManager);
        this.activity = activity;

        mIconGenerator = new IconGenerator(activity);
        mClusterIconGenerator = new IconGenerator(activity);

        View multiProfile = activity.getLayoutInflater().inflate(R.layout.map_marker_item, null);
        mClusterIconGenerator.setContentView(multiProfile);
        mClusterImageView = (ImageView) multiProfile.findViewById(R.id.image);

        mImageView = new ImageView(this.activity);
        // getDimension returns pixels as a float, truncated here. The same value is used for width
        // and height, so single-item icons are square.
        mDimension = (int) this.activity.getResources().getDimension(R.dimen.custom_profile_image);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimension, mDimension));
        int padding = (int) this.activity.getResources().getDimension(R.dimen.custom_profile_padding);
        mImageView.setPadding(padding, padding, padding, padding);
        mIconGenerator.setContentView(mImageView);
    }

    @Override
    protected void onBeforeClusterItemRendered(HistoryCluster item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);
        // The ImageView is shared by all items, so its bitmap must be set right before makeIcon,
        // which draws whatever the content view currently holds.
        mImageView.setImageBitmap(item.getBitmap());
        Bitmap icon = mIconGenerator.makeIcon();
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
    }
}
