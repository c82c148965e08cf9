/*
 * Holds one custom entry for the share grid: a label, a bitmap icon and a click listener. The
 * fields are public as well as reachable through getters and setters, and ClassicTheme reads them
 * directly when binding and clicking a cell.
 */
package com.melvozo.student.share;

import android.graphics.Bitmap;
import android.view.View;

public class CustomerLogo {
    public String label;
    public View.OnClickListener listener;
    public Bitmap logo;
    public String getLabel() {
        return label;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }
}
