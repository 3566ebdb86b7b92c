/*
 * Supplies a two-page pager: sign-in at position 0 and sign-up at position 1, each with a tab
 * title read from string resources. getCount fixes the count at 2, so getItem and getPageTitle
 * treat every position other than 0 as the sign-up page.
 */
package bz.techlog.nichino.farmer.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bz.techlog.nichino.farmer.R;
import bz.techlog.nichino.farmer.fragments.settings.SignInTabFragment;
import bz.techlog.nichino.farmer.fragments.settings.SignUpTabFragment;

public class RegisterPagerAdapter extends FragmentPagerAdapter {
    /**
     * Used only to resolve the tab title strings.
     */
    private Context mContext;

    public RegisterPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // FragmentPagerAdapter calls getItem only when no fragment has been added yet for that
            // position, so a new instance here is expected.
            return new SignInTabFragment();
        } else {
            return new SignUpTabFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return mContext.getString(R.string.login_tab_login);
        } else {
            return mContext.getString(R.string.register_tab_register);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
