// Stand-in for MPAndroidChart (com.github.mikephil.charting), served only by JitPack: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    public enum AxisDependency { LEFT, RIGHT }

    private float axisMinimum = Float.NaN;

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setGranularity(float granularity) {
    }
}
