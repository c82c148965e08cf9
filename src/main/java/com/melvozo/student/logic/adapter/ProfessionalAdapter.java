/*
 * Feeds a list of Professional items into a list view, showing each item's name in a recycled row.
 * One selected position is marked with a highlight color on both the name and the divider. The
 * caller sets that position through setPressPostion and must then refresh the list for the change
 * to show. Until then the selected index is 0, so the first row starts highlighted.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.Professional;

import java.util.List;

public class ProfessionalAdapter extends BaseAdapter {
    private List<Professional> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Index of the highlighted row. It starts at 0, is changed only by setPressPostion and is
     * never bounds-checked.
     */
    private int selection;
    private int normalBg;
    private int pressBg;
    private Resources resources;

    public ProfessionalAdapter(Context context, List<Professional> list) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        resources = context.getResources();
        normalBg = R.drawable.type_select_list_item_selector;
        pressBg = R.drawable.def_item_bg_pressed;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * When convertView is recycled, the holder stored as its tag is reused. That is why both
     * branches below set the text color and the divider color; otherwise a reused row would keep
     * the previous row's highlight.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        Professional item = list.get(position);

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.major_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvName.setText(item.getName());

        if (position == selection) {
            holder.tvName.setTextColor(resources.getColor(R.color.color_00BD9F));
            holder.divider.setBackgroundColor(resources.getColor(R.color.color_00BD9F));
        } else {
            holder.tvName.setTextColor(resources.getColor(R.color.color_999999));
            holder.divider.setBackgroundColor(resources.getColor(R.color.c_line));
        }
        return convertView;
    }

    public void setPressPostion(int postion) {
        this.selection = postion;
    }

    static class ViewHolder {
        @Bind(R.id.ly_content)
        LinearLayout lyContent;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.divider)
        View divider;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
