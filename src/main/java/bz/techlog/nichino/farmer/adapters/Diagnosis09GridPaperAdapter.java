/*
 * Pages through DiagnosisPager entries, one Diagnosis09FragmentGrid per entry. Each grid gets the
 * PageClickListener, so taps inside a page reach the owner with both the page and item positions.
 */
package bz.techlog.nichino.farmer.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bz.techlog.nichino.farmer.fragments.diagnosis.Diagnosis09FragmentGrid;
import bz.techlog.nichino.farmer.models.DiagnosisPager;

import java.util.ArrayList;
import java.util.List;

public class Diagnosis09GridPaperAdapter extends FragmentStatePagerAdapter {

    List<DiagnosisPager> diagnosisList = new ArrayList<>();
    PageClickListener pageClickListener;

    public interface PageClickListener {
        void onPageClickItem(int pagePosition,int itemPosition);
    }

    public Diagnosis09GridPaperAdapter(FragmentManager fragmentManager, List<DiagnosisPager> diagnosisList, PageClickListener pageClickListener) {
        super(fragmentManager);
        this.diagnosisList = diagnosisList;
        this.pageClickListener = pageClickListener;
    }

    @Override
    public int getCount() {
        return diagnosisList.size();
    }

    @Override
    public Fragment getItem(int position) {
        Diagnosis09FragmentGrid diagnosis09FragmentGrid = Diagnosis09FragmentGrid.newInstance(diagnosisList.get(position));
        diagnosis09FragmentGrid.setPageClick(pageClickListener);
        return diagnosis09FragmentGrid;
    }

    /**
     * FragmentStatePagerAdapter can restore a page from saved state without calling getItem.
     * Setting the listener here covers every page the pager attaches, restored or new.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof Diagnosis09FragmentGrid) {
            ((Diagnosis09FragmentGrid) item).setPageClick(pageClickListener);
        }
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        // Runs for each live page when the pager rechecks positions, for example after
        // notifyDataSetChanged, so every shown grid drops its selection. The super call then
        // returns the default, which leaves the page in place.
        if (object instanceof Diagnosis09FragmentGrid) {
            ((Diagnosis09FragmentGrid) object).clearPageSelected();
        }
        return super.getItemPosition(object);
    }
}
