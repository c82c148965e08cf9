/*
 * Shows a grid of cells, each a vertical LinearLayout with an ImageView above a TextView, filled
 * from a title array and a parallel array of image resources. A cell is built in code the first
 * time and reused when the grid passes it back. getView depends on the image being child 0 and the
 * title child 1.
 */
package com.melvozo.student.logic.activity.ArtCollegeCorrelation;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The cells of the my-collections grid: an icon over its title, taken from two parallel arrays.
 */
public class PictureAdapter extends BaseAdapter {

    private final String[] titles;
    private final int[] images;
    private final Context context;

    public PictureAdapter(String[] titles, int[] images, Context context) {
        this.titles = titles;
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The title array alone sets the count, and a null array gives an empty grid.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout cell;
        if (convertView instanceof LinearLayout) {
            cell = (LinearLayout) convertView;
        } else {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            // Converts 10 dp into pixels for this screen; at density 3.0 that is 30 px.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    context.getResources().getDisplayMetrics());
            cell.setPadding(padding, padding, padding, padding);
            cell.addView(new ImageView(context));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(0xFF333333);
            cell.addView(title);
        }
        ImageView image = (ImageView) cell.getChildAt(0);
        // Images are optional per position: a null array, or one shorter than titles, leaves the
        // icon unset at that position instead of reading past the end.
        if (images != null && position < images.length) {
            image.setImageResource(images[position]);
        }
        ((TextView) cell.getChildAt(1)).setText(titles[position]);
        return cell;
    }
}
