// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces one labelled series of bars with its display settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public class BarDataSet {

    private List<BarEntry> mValues;
    private final String mLabel;
    /**
     * The library's data sets start with a light blue default color, not gray.
     */
    private int mColor = Color.GRAY;
    private boolean mDrawValues = true;
    private boolean mHighlightEnabled = true;
    private boolean mVisible = true;
    private float mValueTextSize = 10f;
    private ValueFormatter mValueFormatter;

    /** The list is kept by reference, as given. */
    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    public List<BarEntry> getValues() {
        return mValues;
    }

    public int getEntryCount() {
        return mValues == null ? 0 : mValues.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return mHighlightEnabled;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** Null until a formatter is set. */
    public ValueFormatter getValueFormatter() {
        // MPAndroidChart falls back to its default formatter when none is set; this stub returns
        // the field as it is, even null.
        return mValueFormatter;
    }
}
