// Stand-in for MPAndroidChart (com.github.mikephil.charting), served only by JitPack: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series, its label and the colours it is drawn in. */
public abstract class DataSet<E extends Entry> {
    private final List<E> entries;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();

    public DataSet(List<E> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<E> getValues() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColors(List<Integer> newColors) {
        colors.clear();
        colors.addAll(newColors);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setDrawIcons(boolean drawIcons) {
    }

    public void setHighLightColor(int color) {
    }
}
