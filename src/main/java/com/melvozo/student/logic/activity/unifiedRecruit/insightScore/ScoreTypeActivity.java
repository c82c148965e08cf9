/*
 * Lists score types fetched from the server for the current user and opens FillScoreActivity for
 * the row that is tapped. Each onResume calls getScoreTypeList, which reads the current user,
 * posts its id and refills the list shown by the adapter built in initView. Taps check the user
 * type held in curUser, which that onResume load sets. The activity registers with EventBus in
 * initData and unregisters in onDestroy. A SaveScoreEven arriving in between closes the page, and
 * every close returns RESULT_OK.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.FillScoreActivity;
import com.melvozo.student.logic.adapter.ScoreTypeAdapter;
import com.melvozo.student.logic.even.SaveScoreEven;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ScoreType;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.UserType;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreTypeActivity extends BaseActivity {
    @Bind(R.id.lv)
    ListView lv;
    @Bind(R.id.headbar_title)
    TextView headbar_title;

    /**
     * Assigned from UserManager in getScoreTypeList rather than in initData, so it stays null
     * until the first onResume.
     */
    User curUser;

    private void initView() {
        headbar_title.setText("成绩类型");
        adapter = new ScoreTypeAdapter(context, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(onItemClickListener);
    }

    ScoreTypeAdapter adapter;
    List<ScoreType> list = new ArrayList<>();

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final ScoreType bean = list.get(position);
            // For normal and vip users, a tap on a row whose edit_type is not 1 is ignored with no
            // message; every other user type can open any row.
            if (curUser.getType() == UserType.normal.getCode() || curUser.getType() == UserType.vip.getCode()) {
                if (bean.getEdit_type() == 1) {
                    // 普通和VIP用户只能选择 edit_type 为 1 的类型
                    Intent intent = new Intent();
                    // The ScoreType goes in as an extra under score_type_bean, so
                    // FillScoreActivity has to read it back under that same key.
                    intent.putExtra("score_type_bean", bean);
                    FillScoreActivity.start(context, intent);
                }
            } else {
                // 其他用户可选择任意类型
                Intent intent = new Intent();
                intent.putExtra("score_type_bean", bean);
                FillScoreActivity.start(context, intent);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_type;
    }

    @Override
    public void initData() {
        // 注册成绩保存事件监听
        EventBus.getDefault().register(this);
        // initView runs only once. The data is loaded in onResume instead, so it is fetched again
        // each time the page returns to the foreground.
        initView();

    }

    private void getScoreTypeList() {
        curUser = UserManager.getCurrentUser();

        Map<String, String> map = new HashMap<>();
        // The user id is sent as the string form field stu_id.
        map.put("stu_id", curUser.getId() + "");
        HttpClient.post(ApiUrls.SCORE_TYPE_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException exception) {

            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
                // A CODE of 0 counts as failure and only shows the server's msg; any other code
                // counts as success and its data is parsed.
                if (model.getCODE() == 0) {
                    QToast.makeText(context, model.getMsg()).show();
                } else {
                    List<ScoreType> scoreList
                            = JsonUtils.parseList(model.getData().toString(), ScoreType.class);
                    // Clearing before refilling stops repeated onResume loads from adding
                    // duplicate rows.
                    list.clear();
                    if (scoreList != null) {
                        // edit_type 为 1 的类型排在最前面
                        int index = 0;
                        // index marks the end of the edit_type 1 block, so those rows keep their
                        // server order and the rest follow in theirs. For example, A(2), B(1),
                        // C(3), D(1) gives [A], then [B, A], then [B, A, C], then [B, D, A, C].
                        for (int i = 0; i < scoreList.size(); i++) {
                            ScoreType scoreType = scoreList.get(i);
                            if (scoreType.getEdit_type() == 1) {
                                list.add(index, scoreType);
                                index++;
                            } else {
                                list.add(scoreType);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }, map);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the types after the user returns from
        // FillScoreActivity or another screen.
        getScoreTypeList();
    }


    /**
     * 成绩保存后关闭页面
     */
    public void onEventMainThread(SaveScoreEven event) {
        // This close goes through the overridden finish, so the caller also receives RESULT_OK.
        finish();
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        // RESULT_OK is set on every exit path, both the header back button and a SaveScoreEven.
        setResult(RESULT_OK);
        super.finish();
    }

    public static void start(Context context, Intent args) {
        Intent intent = new Intent(context, ScoreTypeActivity.class);
        // With null args the page starts with no extras; otherwise all of their extras are copied
        // into the new intent.
        if (args != null)
            intent.putExtras(args);
        context.startActivity(intent);
    }
}
