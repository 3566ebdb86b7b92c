// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces the chart legend; only its on/off switch is kept.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
