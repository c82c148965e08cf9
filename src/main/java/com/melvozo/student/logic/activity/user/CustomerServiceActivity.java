/*
 * Shows a fixed grid of six customer service categories and, when one is tapped, opens
 * CustomerServiceListActivity for it, passing the chosen CustomerType as a Parcelable extra under
 * the key "CustomerType". initData sets the title, builds the category list, attaches a
 * QuickAdapter that draws each cell's icon and name, and registers the item click listener. The
 * back button just closes the screen.
 */
package com.melvozo.student.logic.activity.user;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.CustomerType;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.Arrays;
import java.util.List;

public class CustomerServiceActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_service;
    }

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.gridView)
    GridView gridView;

    @Override
    public void initData() {
        headbarTitle.setText("联系客服");

        // Arrays.asList gives a fixed-size list, so the grid always shows exactly these six
        // entries in this order; the second argument is the code string each category carries.
        List<CustomerType> typeList = Arrays.asList(new CustomerType("APP操作", "1", R.mipmap.fwzx),
                new CustomerType("问专家栏目", "2", R.mipmap.czzn),
                new CustomerType("招办答疑栏目", "3", R.mipmap.ggyw),
                new CustomerType("院校入驻", "4", R.mipmap.syhz),
                new CustomerType("商业合作", "5", R.mipmap.yxrz),
                new CustomerType("广告业务", "6", R.mipmap.yhfk)
        );
        adapter = new QuickAdapter<CustomerType>(context, R.layout.activity_customer_service_item, typeList) {
            @Override
            protected void convert(QuickViewHolder helper, CustomerType item, int position) {
                helper.setImageResource(R.id.image1, item.getIcon());
                helper.setText(R.id.text1, item.getName());
            }
        };
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CustomerServiceListActivity.class);
                // getItem(position) maps the tapped cell back to the category in typeList order,
                // and the cast only succeeds if CustomerType implements Parcelable.
                intent.putExtra("CustomerType", (Parcelable) adapter.getItem(position));
                startActivity(intent);
            }
        });
    }

    QuickAdapter<CustomerType> adapter = null;

    @OnClick(R.id.headbar_left_btn_container)
    public void onViewClicked() {
        finish();
    }
}
