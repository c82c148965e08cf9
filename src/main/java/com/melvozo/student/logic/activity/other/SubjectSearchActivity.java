/*
 * Lets the user search by a name within a chosen category, posts the query to the subject search
 * endpoint, and lists the matches, each of which opens a school page. initData wires the radio
 * group, adapter and editor listener. beginSearch can be reached from the header's right button or
 * the keyboard Go action; it checks the input, builds the name and type parameters and calls
 * requestSubjectKindData. The response callback moves the status view among loading, no-network,
 * empty and content, and refills the list that backs the adapter.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.SubjectSearchAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SubjectKind;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    @Bind(R.id.lv_auto)
    AutoLoadListView lv_auto;
    @Bind(R.id.et_search)
    ClearEditText et_search;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    /**
     * This list is the adapter's data and is indexed by row position in the item click handler, so
     * it must be refilled in place rather than replaced.
     */
    List<SubjectKind> list = new ArrayList<>();
    SubjectSearchAdapter adapter;
    private RadioGroup.OnCheckedChangeListener onCheckChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            switch (checkedId) {
                default:
                    return;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_search;
    }

    @Override
    public void initData() {

        initView();
    }

    private void initView() {


        rg.setOnCheckedChangeListener(onCheckChangeListener);
        lv_auto.setFooterDividersEnabled(false);

        // The adapter holds this same list object, so the refill in the response callback reaches
        // the screen through notifyDataSetChanged.
        adapter = new SubjectSearchAdapter(context, list);
        lv_auto.setAdapter(adapter);
        lv_auto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SubjectKind subjectKind = list.get(position);

                Intent intent = new Intent();
                // The id is sent as a string built by concatenation; for example, 12 becomes "12".
                intent.putExtra("id", subjectKind.getId() + "");
                intent.putExtra("name", subjectKind.getName());
                SubjectSchoolActivity.start(context, intent);
            }
        });
        et_search.setOnEditorActionListener(this);
        // Preselects the profession button, so a first search sends type "1" without the user
        // having to choose.
        rg.check(R.id.rb_profession);

        et_search.setFocusable(true);
        et_search.setHint("请输入");

    }

    @OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:

                finish();
                break;
            case R.id.headbar_right_btn_container:

                beginSearch();

                // Only this path hides the keyboard; the Go action in onEditorAction searches
                // without hiding it.
                hideInputMethod();

                break;
        }
    }

    /**
     * 开始搜索
     */
    private void beginSearch() {
        String search_str = et_search.getText().toString();
        // An empty box sends no request and shows a toast asking for input instead.
        if (TextUtils.isEmpty(search_str)) {

            QToast.makeText(context, "请输入搜索的学校或者专业名称").show();
        } else {
            final Map<String, String> params = new HashMap<>();
            params.put("name", search_str);

            // Profession maps to type "1" and school to "2". If neither is checked, the method
            // shows a toast and returns before the loading view appears.
            if (rg.getCheckedRadioButtonId() == R.id.rb_profession) {

                params.put("type", "1");
            } else if (rg.getCheckedRadioButtonId() == R.id.rb_school) {

                params.put("type", "2");
            } else {

                QToast.makeText(context, "请选择搜素条件").show();
                return;
            }

            msv.showLoading(false);

            requestSubjectKindData(params);
        }
    }


    /**
     * params is final so the callback can read the type that was sent, which picks the message
     * shown when nothing is found.
     */
    private void requestSubjectKindData(final Map<String, String> params) {

        HttpClient.post(ApiUrls.SUBJECT_SEARCH, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

                msv.showNoNetwork(false);
            }

            @Override
            public void onResponse(String json) {

                msv.showContent();
                Logger.log(json.toString());
                ApiModel model = JsonUtils.fromJson(json.toString(), ApiModel.class);
                // A CODE of 0 is treated as no result. A school search (type "2") shows a string
                // resource, any other search shows the server's message, and then the empty view
                // appears.
                if (model.getCODE() == 0) {
                    if ("2".equals(params.get("type"))) {

                        QToast.makeText(context, getString(R.string.no_pai_hang)).show();

                    } else {

                        QToast.makeText(context, model.getMsg()).show();
                    }

                    msv.showEmpty(false);

                } else {

                    List<SubjectKind> subjectKinds = JsonUtils.fromJsonList(model.getData(), SubjectKind.class);

                    // An empty result does not clear the list, so earlier matches stay in the
                    // adapter behind the empty view.
                    if (subjectKinds == null || subjectKinds.size() == 0) {
                        msv.showEmpty(false);

                    } else {
                        msv.showContent();
                        list.clear();
                        list.addAll(subjectKinds);

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, params);
    }

    public static void start(Context context, Intent intent) {

        Intent intent2 = new Intent(context, SubjectSearchActivity.class);
        if (intent != null) {

            // Extras from the caller's intent are copied onto the new one; a null intent starts
            // the activity with no extras.
            intent2.putExtras(intent);
        }
        context.startActivity(intent2);
    }

    @Override
    public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
        boolean handle = false;
        // Only IME_ACTION_GO starts a search and returns true to consume the action; other actions
        // return false and get default handling.
        if (EditorInfo.IME_ACTION_GO == keyCode) {
            handle = true;

            beginSearch();

        }
        return handle;
    }
}
