// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, not served by Maven
// Central): written from the app's calls only. The chart legend (one colour square and label per slice), drawn below the pie when enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
