/*
 * Plain fields with chained setters; the prompter receives the one object that
 * UpdateManager.Builder built up.
 */
package com.xuexiang.xupdate.entity;

import java.io.Serializable;

/**
 * Stand-in for XUpdate's PromptEntity: how the update prompt looks (theme and button text colour,
 * top image) and whether it offers a background download.
 */
public class PromptEntity implements Serializable {
    private int themeColor = -1;
    private int topResId = -1;
    private int buttonTextColor;
    private boolean supportBackgroundUpdate;
    private float widthRatio = -1;
    private float heightRatio = -1;

    public int getThemeColor() {
        return themeColor;
    }

    public PromptEntity setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public int getTopResId() {
        return topResId;
    }

    public PromptEntity setTopResId(int topResId) {
        this.topResId = topResId;
        return this;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public PromptEntity setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
        return this;
    }

    public boolean isSupportBackgroundUpdate() {
        return supportBackgroundUpdate;
    }

    public PromptEntity setSupportBackgroundUpdate(boolean support) {
        this.supportBackgroundUpdate = support;
        return this;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public PromptEntity setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public float getHeightRatio() {
        return heightRatio;
    }

    public PromptEntity setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
        return this;
    }
}
