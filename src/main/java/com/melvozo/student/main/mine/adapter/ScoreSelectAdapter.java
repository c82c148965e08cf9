/*
 * Single-choice list of strings: the row at index mSelect gets a highlight background and every
 * other row is white. setSelect moves the highlight and redraws.
 */
package com.melvozo.student.main.mine.adapter;

import com.melvozo.common.util.CommonUtil;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.base.TBaseAdapter;

import java.util.List;

public class ScoreSelectAdapter extends TBaseAdapter<String> {

    /**
     * Index of the highlighted row; it defaults to the first row.
     */
    private int mSelect = 0;

    public ScoreSelectAdapter(List<String> list) {
        super(R.layout.item_select_rv, list);
    }

    public int getSelect() {
        return mSelect;
    }

    public void setSelect(int select) {
        mSelect = select;
        notifyDataSetChanged();
    }

    @Override
    protected void onBind(BindViewHolder viewHolder, int postion, String itemData) {
        viewHolder.setText(R.id.tv_content, itemData);
        // The colour is picked on each bind by comparing the position with mSelect, so after a
        // redraw only the new index stays highlighted.
        viewHolder.setBackgroundColor(R.id.llContent, CommonUtil.getColor2(App.getApplication(), postion == mSelect ? R.color.color_de8f : R.color.white));
    }

    /**
     * Lets the caller open the list with a row already highlighted, without an extra redraw.
     */
    public ScoreSelectAdapter(List<String> list, int select) {
        super(R.layout.item_select_rv, list);
        mSelect = select;
    }

}
