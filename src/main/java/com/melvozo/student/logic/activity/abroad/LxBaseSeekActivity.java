/*
 * Shared search flow for the study-abroad screens. initData wires the back button, the search
 * button, the keyboard search action and row taps. search posts the keyword with fixed paging,
 * then refills the adapter from the answer. Subclasses supply the call, the field names and the
 * detail screen through the abstract hooks, and putParams can add more fields.
 */
package com.melvozo.student.logic.activity.abroad;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvozo.student.R;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The search screens of the study-abroad module: a keyword goes to the module's list call under
 * the screen's keyword field, the rows show the found names, and a row opens its detail screen.
 */
public abstract class LxBaseSeekActivity extends BaseActivity {

    /**
     * These views are found in initData, so search must not run before it.
     */
    EditText et_search;
    ListView listview;
    TextView tv_tip;
    /**
     * Rows are the raw JSON objects of the answer; both the shown text and the opened detail are
     * read from them.
     */
    QuickAdapter<JsonObject> mAdapter;

    /** The list call that is searched. */
    protected abstract String getUrl();

    /** The request field that carries the keyword. */
    protected abstract String getKeywordKey();

    /** The answer field whose text a row shows. */
    protected abstract String getNameKey();

    /** Opens the detail of a found row. */
    protected abstract void onItemOpen(JsonObject item);

    /** Fields sent with every search, beside the keyword. */
    protected void putParams(Map<String, String> params) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lx_seek;
    }

    @Override
    public void initData() {
        et_search = (EditText) findViewById(R.id.et_search);
        listview = (ListView) findViewById(R.id.listview);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        findViewById(R.id.headbar_left_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.headbar_right_btn_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; other actions return false so
                // the editor handles them normally.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mAdapter = new QuickAdapter<JsonObject>(context, android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(QuickViewHolder holder, JsonObject item, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(text(item, getNameKey()));
            }
        };
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter directly, since the list has no header views.
                onItemOpen(mAdapter.getItem(position));
            }
        });
    }

    final void search() {
        String keyword = et_search.getText().toString().trim();
        // A blank or all-space keyword shows a toast and sends nothing, leaving the current rows
        // as they are.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.show("请输入关键字");
            return;
        }
        hideInputMethod();
        Map<String, String> params = new HashMap<>();
        params.put(getKeywordKey(), keyword);
        // Only page 1 with a size of 20 is asked for; there is no further paging.
        params.put("page", "1");
        params.put("rows", "20");
        // Runs after the fixed fields, so a subclass that puts the same key replaces them.
        putParams(params);
        HttpClient.request(getUrl(), params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                ToastUtils.show("网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // Cleared before the result is checked, so an error answer also empties the list;
                // a network failure in onFailure leaves the old rows.
                mAdapter.clear();
                if (apiModel != null && apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
                    List<JsonObject> list = JsonUtils.parseArray(apiModel.getData(), JsonObject.class);
                    if (list != null) {
                        mAdapter.addAll(list);
                    }
                } else if (apiModel != null && apiModel.getCODE() != 1) {
                    ToastUtils.show(apiModel.getMsg());
                }
                // The tip shows whenever no row is left, for example after CODE 1 with data "[]".
                tv_tip.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The text of a field of a found row, or "" when it is missing. */
    static String text(JsonObject item, String key) {
        // A null item or a missing key gives null here. Gson's getAsString then needs a primitive
        // value, and an object or array value makes it throw.
        JsonElement element = item == null ? null : item.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
