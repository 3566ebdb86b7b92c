/*
 * Builds the history screen's tabs, with one page and one custom tab view for each TabItem. The
 * page count and titles come from the item list, while the fragments are chosen by position.
 * Fragment state is kept when pages leave the screen.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.fragments.history.HistoryTabFragment;
import bz.techlog.nichino.farmer.fragments.history.MapTabFragment;
import bz.techlog.nichino.farmer.models.TabItem;

import java.util.List;

public class HistoryPagerAdapter extends FragmentStatePagerAdapter {
    private Context mContext;
    private List<TabItem> tabItems;

    public HistoryPagerAdapter(FragmentManager fm, Context context, List<TabItem> items) {
        super(fm);
        this.mContext = context;
        this.tabItems = items;
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 is a history tab built with true and position 1 is the map. Any further item
        // becomes a history tab made with the no-argument constructor.
        switch (position) {
            case 0:
                return HistoryTabFragment.newInstance(true);
            case 1:
                return new MapTabFragment();
            default:
                return new HistoryTabFragment();
        }
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }

    /**
     * Inflated with a null parent, so the layout's root layout params are dropped; the caller
     * attaches the view to its tab.
     */
    public View getTabView(int position) {
        // Custom tab view with the tab's title and icon
        View v = LayoutInflater.from(mContext).inflate(R.layout.fragment_tab_item, null);
        ((TextView) v.findViewById(R.id.tvDrawTitle)).setText(tabItems.get(position).getTitle());
        ((ImageView) v.findViewById(R.id.imgDrawIcon)).setImageResource(tabItems.get(position).getIcon());
        return v;
    }
}
