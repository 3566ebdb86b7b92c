// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces one bar's (x, y) value.
package com.github.mikephil.charting.data;

public class BarEntry {

    private float mX;
    private final float mY;

    public BarEntry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    /** Used when bars are grouped: the entry moves to its place in the group. */
    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }
}
