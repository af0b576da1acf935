/*
 * A single-wheel picker over a list of strings. The wheel holds the indexes 0 to size-1 and shows
 * each option's text. OK reports the chosen index and its string.
 */
package com.uf1688.mylibrary.view.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单列选择器，从给定的选项中选一个
 */
public class OptionPicker extends WheelPicker {
    private final List<String> options;
    private int selectedIndex;
    private NumberPicker wheel;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> options) {
        super(activity);
        this.options = options;
    }

    public void setSelectedItem(String item) {
        // An unknown item gives indexOf -1, which is raised to 0 so the first option is
        // preselected.
        selectedIndex = Math.max(0, options.indexOf(item));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeContent() {
        wheel = new NumberPicker(activity);
        wheel.setDisplayedValues(options.toArray(new String[0]));
        wheel.setMinValue(0);
        wheel.setMaxValue(options.size() - 1);
        wheel.setValue(selectedIndex);
        return row(wheel);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            // Reads the wheel created by the latest makeContent, the one in the dialog just
            // confirmed.
            listener.onOptionPicked(wheel.getValue(), options.get(wheel.getValue()));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
