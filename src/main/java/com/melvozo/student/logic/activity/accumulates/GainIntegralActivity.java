/*
 * Shows a list of ways to earn points that is fetched from the server when the screen opens.
 * initData sets the title, attaches an adapter that fills each row from a MenuItem, and then calls
 * getIntegral. When the reply's CODE is 1, its data is parsed into GainIntegral objects and turned
 * into MenuItems by IntegralMenuHelper. The adapter's contents are then replaced. Otherwise, and
 * on network failure, the server message or a failure toast is shown and data_null becomes the
 * list's empty view.
 */
package com.melvozo.student.logic.activity.accumulates;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.IntegralMenuHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.MenuItem;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpUtils;
import com.melvozo.student.tools.util.quickadapter.AdapterViewHolder;
import com.melvozo.student.tools.util.quickadapter.QuickListAdapter;

import java.io.IOException;
import java.util.List;

public class GainIntegralActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.data_null)
    TextView data_null;
    /**
     * Created in initData before the request starts, so the callback always has an adapter to
     * fill.
     */
    QuickListAdapter<MenuItem> mAdapter = null;
    /**
     * 用户信息
     */
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gain_integral;
    }

    @Override
    public void initData() {
        mUser = UserManager.getUser();
        headbar_title.setText("获取积分");
        mAdapter = new QuickListAdapter<MenuItem>(context, R.layout.gain_integral_item_view) {
            @Override
            protected void convert(AdapterViewHolder helper, MenuItem item, int position) {
                // Each row view takes its MenuItem's id, so the row carries the id of the item it
                // shows.
                helper.getConvertView().setId(item.getId());
                ((ImageView) helper.getView(R.id.item_img)).setImageResource(item.getResid());
                ((TextView) helper.getView(R.id.tv_name)).setText(item.getName());
                ((TextView) helper.getView(R.id.tv_account)).setText(item.getRemark());
            }
        };
        listView.setAdapter(mAdapter);
        getIntegral();
    }

    private void getIntegral() {
        HttpUtils.request(ApiUrls.GAIN_INTEGRAL, new HttpUtils.ResultCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // Attaching data_null as the empty view makes the ListView show it while the
                // adapter holds no rows.
                listView.setEmptyView(data_null);
                ToastUtils.show("网络请求失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel list = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // CODE 1 means success; any other value shows the server's msg text as the toast.
                if (list.getCODE() == 1) {
                    List<GainIntegral> integral = JsonUtils.parseArray(list.getData(), GainIntegral.class);
                    // replaceAll swaps the whole list for the converted items instead of appending
                    // to it.
                    mAdapter.replaceAll(IntegralMenuHelper.toMenuItems(integral));
                } else {
                    listView.setEmptyView(data_null);
                    ToastUtils.show(list.getMsg());
                }
            }
        }, null);
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View view) {
        // Only the back container is handled; it closes the screen.
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            default:
                break;
        }
    }
}
