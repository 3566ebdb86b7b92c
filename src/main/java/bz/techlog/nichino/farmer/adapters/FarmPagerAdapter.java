/*
 * Supplies three farm detail tabs, info, history and management, each a fragment built for the
 * same farm id. Titles come from string resources in the same position order as the fragments.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.fragments.farm.FarmTabHistoryFragment;
import bz.techlog.nichino.farmer.fragments.farm.FarmTabInfoFragment;
import bz.techlog.nichino.farmer.fragments.farm.FarmTabManagementFragment;

public class FarmPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private String mFarmId, mPlantId;


    public FarmPagerAdapter(FragmentManager fm, Context context, String farmId, String plantId) {
        super(fm);
        mContext = context;
        mFarmId = farmId;
        mPlantId = plantId;
    }

    // This determines the fragment for each tab
    @Override
    public Fragment getItem(int position) {
        // Position 0 is info and 1 is history; every other position falls through to management.
        if (position == 0) {
            return FarmTabInfoFragment.newInstance(mFarmId);
        } else if (position == 1) {
            return FarmTabHistoryFragment.newInstance(mFarmId);
        } else {
            // Management gets true unless the plant id equals this fixed string; a null plant id
            // would throw here.
            return FarmTabManagementFragment.newInstance(mFarmId, !mPlantId.equals("999999999999999999999999"));
        }
    }

    // This determines the title for each tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Generate title based on item position
        if (position == 0) {
            return mContext.getString(R.string.farm_detail_tab_info);
        } else if (position == 1) {
            return mContext.getString(R.string.farm_detail_tab_history);
        } else {
            return mContext.getString(R.string.farm_title_management);
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the branches above, which handle positions 0, 1 and everything
        // else.
        return 3;
    }
}
