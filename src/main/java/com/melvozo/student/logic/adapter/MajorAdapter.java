/*
 * Lists majors and highlights the one at the selected position, colouring its name and divider
 * green. Every other row is shown grey. The selection starts at 0, so the first row is highlighted
 * until setPressPostion is called. Each row's holder is built once through ButterKnife and then
 * kept in the view tag for reuse.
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
import com.melvozo.student.logic.model.Major;

import java.util.List;

public class MajorAdapter extends BaseAdapter {

    private Context context;
    private List<Major> list;
    /**
     * This is the highlighted row index. Its default of 0 marks the first row.
     */
    private int selection;
    private LayoutInflater inflater;

    private int pressBg;
    private int normalBg;
    private Resources resources;

    public MajorAdapter(Context context, List<Major> list) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        resources = context.getResources();

        normalBg = R.drawable.type_select_list_item_selector;
        pressBg = R.drawable.def_item_bg_pressed;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Major major = list.get(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.major_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(major.getName());

        // Both branches set the colours explicitly, so a reused row never keeps the highlight from
        // its earlier position.
        if (position == selection) {
            viewHolder.tvName.setTextColor(resources.getColor(R.color.color_00BD9F));
            viewHolder.divider.setBackgroundColor(resources.getColor(R.color.color_00BD9F));
        } else {
            viewHolder.tvName.setTextColor(resources.getColor(R.color.color_999999));
            viewHolder.divider.setBackgroundColor(resources.getColor(R.color.c_line));
        }

        return convertView;
    }

    /**
     * This only stores the index. Rows change colour the next time getView runs for them.
     */
    public void setPressPostion(int selection) {
        this.selection = selection;

    }

    static class ViewHolder {
        @Bind(R.id.ly_content)
        LinearLayout lyContent;
        @Bind(R.id.divider)
        View divider;
        @Bind(R.id.tv_name)
        TextView tvName;

        /**
         * Fills lyContent, divider and tvName from the generated binder for this class.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
