/*
 * Lists majors handed in by the starting Intent and opens LxTopActivity for the one tapped.
 * initData sets the header title, reads the parcelable list stored under LXTop.MajorBean.TAG, and
 * wraps it in a QuickAdapter that writes each item's name into its row. A row tap looks the item
 * up by position and sends its name and type, plus the fixed "obj" value, to LxTopActivity. The
 * header's left button finishes the screen.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.LXTop;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.List;

public class LxMajorTopActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_major_top;
    }

    @Bind(R.id.headbar_title)
    TextView headbar_title;

    @Bind(R.id.listView)
    NoScrollListview listView;

    /**
     * Kept as a field so the item click listener can reach the same adapter that drew the rows.
     */
    QuickAdapter<LXTop.MajorBean> mAdapter = null;

    private List<LXTop.MajorBean> list;

    @Override
    public void initData() {
        headbar_title.setText("大学专业实力排名");
        // The rows come only from the caller's extra; this screen loads nothing itself.
        list = getIntent().getParcelableArrayListExtra(LXTop.MajorBean.TAG);
        listView.setAdapter(mAdapter = new QuickAdapter<LXTop.MajorBean>(context, R.layout.layout_liuxuemajor_item_view, list) {
            @Override
            protected void convert(QuickViewHolder holder, LXTop.MajorBean item, int position) {
                ((android.widget.TextView) holder.getView(R.id.major_name)).setText(item.getName());

            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped position indexes the adapter's data, giving the MajorBean that was
                // drawn in that row.
                LXTop.MajorBean item = mAdapter.getItem(position);
                Intent intent = new Intent(LxMajorTopActivity.this, LxTopActivity.class);
                intent.putExtra("name", item.getName());
                intent.putExtra("type", item.getType());
                // Every tap from this screen sends the same fixed "major" value.
                intent.putExtra("obj", "major");
                startActivity(intent);

            }
        });
    }


    /**
     * The generated binder attaches this handler, so each call comes through its debouncing
     * listener.
     */
    @OnClick({R.id.headbar_left_btn_container})

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }
}
