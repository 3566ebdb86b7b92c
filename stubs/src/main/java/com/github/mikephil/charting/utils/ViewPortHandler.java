// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces the chart's view-port bookkeeping; the stand-in chart neither
// zooms nor pans, so it holds nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
