package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Stand-in for Android-PickerView 4.x's OptionsPickerView (not served by any Maven repository): a
 * bottom dialog with the caller's custom layout and up to three linked wheels (NumberPickers),
 * where the second wheel lists the children of the first and the third those of the second.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final View rootView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        LinearLayout wheelRow = new LinearLayout(builder.context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 3; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged(index));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow);
        rootView = root;
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        fill(0, options1);
        setSelectOptions(builder.option1, builder.option2, builder.option3);
    }

    public void setSelectOptions(int o1, int o2, int o3) {
        select(0, o1);
        fill(1, level2());
        select(1, o2);
        fill(2, level3());
        select(2, o3);
    }

    private List<T> level2() {
        int p = wheels[0].getValue();
        return items2 != null && p < items2.size() ? items2.get(p) : null;
    }

    private List<T> level3() {
        int p1 = wheels[0].getValue();
        int p2 = wheels[1].getValue();
        if (items3 == null || p1 >= items3.size() || items3.get(p1) == null || p2 >= items3.get(p1).size()) {
            return null;
        }
        return items3.get(p1).get(p2);
    }

    private void select(int wheel, int value) {
        NumberPicker picker = wheels[wheel];
        if (value >= picker.getMinValue() && value <= picker.getMaxValue()) {
            picker.setValue(value);
        }
    }

    private void fill(int wheel, List<T> items) {
        NumberPicker picker = wheels[wheel];
        picker.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setVisibility(View.VISIBLE);
        boolean cyclic = wheel == 0 ? builder.cyclic1 : wheel == 1 ? builder.cyclic2 : builder.cyclic3;
        picker.setWrapSelectorWheel(cyclic);
    }

    private void onWheelChanged(int wheel) {
        if (wheel == 0) {
            fill(1, level2());
            fill(2, level3());
        } else if (wheel == 1) {
            fill(2, level3());
        }
        if (builder.changeListener != null) {
            builder.changeListener.onOptionsSelectChanged(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the current wheel positions to the select listener. */
    public void returnData() {
        if (builder.selectListener != null) {
            builder.selectListener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), rootView);
        }
    }
}
