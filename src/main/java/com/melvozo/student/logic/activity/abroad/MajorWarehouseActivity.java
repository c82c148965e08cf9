/*
 * Shows a list of study-abroad majors read from a bundled JSON asset. Tapping a row opens that
 * major's detail screen, and typing a name and pressing search opens a search screen. initData
 * must run first, because it creates the input-method manager and the adapter that the click
 * handlers and requestData use. requestData can replace the list contents with a server response.
 * onClick handles both the back and search buttons, hiding the keyboard before leaving.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.AbroadMajor;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.List;

/**
 * 专业库
 */
public class MajorWarehouseActivity extends BaseActivity {

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.et_search)
    EditText editText;
    /**
     * Created in initData. Item clicks and requestData read it, so calling either before initData
     * would hit null.
     */
    QuickAdapter<AbroadMajor> mAdapter = null;
    /**
     * Assigned in initData. onClick calls it unguarded.
     */
    InputMethodManager imm = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_major_warehouse;
    }

    @Override
    public void initData() {
        headbar_title.setText("专业库");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field starts non-focusable so it cannot take focus, or raise the keyboard,
        // when the screen opens. The first tap below re-enables focus.
        editText.setFocusable(false);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, which both
                // branches of onClick do.
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        });

        // The initial list comes from the packaged asset rather than the network.
        String jsondata = getJsonData.getFromAssets("liuxue_major.json", this.context);
        List<AbroadMajor> mList = JsonUtils.parseList(jsondata, AbroadMajor.class);
        mAdapter = new QuickAdapter<AbroadMajor>(this.context, R.layout.layout_liuxuemajor_item_view2, mList) {
            @Override
            protected void convert(QuickViewHolder holder, AbroadMajor model, int position) {
                ((TextView) holder.getView(R.id.major_name)).setText(model.getName());
            }
        };

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // No header views are added, so the row position indexes the adapter directly.
                AbroadMajor model = mAdapter.getItem(i);
                Intent intent = new Intent(MajorWarehouseActivity.this, AbroadMajorActivity.class);
                intent.putExtra("title", model.getName());
                intent.putExtra("code", model.getCode());
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        HttpClient.request(ApiUrls.ABROAD_MAJOR_LIST, null, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 1 marks success. Any other value shows the server message and leaves
                // the current list untouched.
                if (apiModel.getCODE() == 1) {
                    // Clearing first makes the response replace the asset data instead of being
                    // appended to it.
                    mAdapter.clear();
                    List<AbroadMajor> mRs = JsonUtils.parseList(apiModel.getData().toString(), AbroadMajor.class);
                    mAdapter.addAll(mRs);

                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.major_seek})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                editText.setText("");
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
                break;
            case R.id.major_seek:
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                Intent intent = new Intent(MajorWarehouseActivity.this, LxMajorSeekActivity.class);
                // The query is trimmed, so "  law " is sent as "law". An empty field is still
                // sent, as an empty string.
                intent.putExtra("major_name", editText.getText().toString().trim());
                startActivity(intent);
                // The field is cleared after launching, so it is empty when the user comes back.
                editText.setText("");
                break;
        }
    }
}
