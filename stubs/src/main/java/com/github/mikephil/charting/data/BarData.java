// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces the set of bar series a chart shows, with the bar width.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> mDataSets;
    private float mBarWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /** Null when there is no set at that index. */
    public BarDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
    }

    /** Bar width in x units. */
    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /** Width of one group: one bar plus barSpace per set, plus groupSpace. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (mBarWidth + barSpace) + groupSpace;
    }

    public void setDrawValues(boolean enabled) {
        for (BarDataSet set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueTextSize(float size) {
        for (BarDataSet set : mDataSets) {
            set.setValueTextSize(size);
        }
    }

    /** Nothing is cached from the entries, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }
}
