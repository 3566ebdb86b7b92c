// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project because no
// registry here serves it. Replaces the chart description; only its on/off switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
