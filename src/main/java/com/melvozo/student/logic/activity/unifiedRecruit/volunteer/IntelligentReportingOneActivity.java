/*
 * Shows a three-image swipeable banner for intelligent volunteer reporting and lets the user enter
 * only after login, a purchase check and a score check. The start button calls isBuy, which
 * queries the account's buy status. If the user has bought, isBuy calls
 * toIntelligentReporting(true); otherwise it opens the goods page for a result.
 * toIntelligentReporting fetches the student's score and either opens the assessment for a result
 * or passes the ScoreInfo to IntelligentReportingTwoActivity. onActivityResult re-enters these
 * steps after a successful assessment or payment.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.volunteer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.GoodsServiceActivity;
import com.melvozo.student.logic.activity.unifiedRecruit.insightScore.ScoreTypeActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ScoreInfo;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.logic.model.WishTable;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 智能报志愿_图文介绍页
 */

public class IntelligentReportingOneActivity extends BaseActivity {
    @Bind(R.id.intelligent_viewflow)
    ViewFlow viewFlow;

    @Bind(R.id.intelligent_viewflowindic)
    CircleFlowIndicator flowIndicator;
    /**
     * 测评类型请求代码
     */
    private static final int REQUEST_CODE = 10001;
    /**
     * Keeps the payment screen's result apart from the assessment's REQUEST_CODE result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 1002;
    /**
     * Refreshed from UserManager at the start of both request methods, so a login that happens
     * between taps is picked up.
     */
    private User curUser = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_reporting_one;
    }

    /**
     * The adapter, side buffer and indicator all come from the same list, so the indicator count
     * matches the three pages, and setSelection(0) starts on the first image.
     */
    @Override
    public void initData() {
        List<Integer> images = Arrays.asList(R.mipmap.one, R.mipmap.two, R.mipmap.three);
        viewFlow.setNestedpParent((ViewGroup) viewFlow.getParent());
        viewFlow.setAdapter(new ImageAdapter(context, images));
        viewFlow.setmSideBuffer(images.size());
        flowIndicator.setCount(images.size());
        viewFlow.setFlowIndicator(flowIndicator);
        viewFlow.setSelection(0);
    }

    /**
     * Any other id falls through the switch and is ignored.
     */
    @OnClick({R.id.backBtn, R.id.occupation_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.occupation_start:
                isBuy();
                break;
        }
    }

    /**
     * 跳转到智能测评
     *
     * @param isExecuted 是否执行
     */
    final void toIntelligentReporting(final boolean isExecuted) {
        // A null user means no one is logged in, so the login screen opens and no request is sent;
        // the user has to tap start again afterwards.
        curUser = UserManager.getCurrentUser();
        if (curUser == null) {
            LoginActivity.start(context, null);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("stu_id", curUser.getId() + "");
            // The waiting dialog is dismissed in both callbacks, so it closes on failure as well
            // as on response.
            showWaitingDialog();
            HttpClient.request(ApiUrls.INTELLIGENT_REPORT_SCORE, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {
                    ToastUtils.show("网络异常，请稍后再试");
                    dissWaitingDialog();
                }

                @Override
                public void onResponse(String response) {
                    dissWaitingDialog();
                    ApiModel model = JsonUtils.fromJson(response.toString(), ApiModel.class);
                    // Here a CODE of 0 is an error with a message and any other code is parsed as
                    // a score, unlike isBuy, which accepts only 1.
                    if (model.getCODE() == 0) {
                        ToastUtils.show(model.getMsg());
                    } else {
                        ScoreInfo info = JsonUtils.fromJson(model.getData().toString(),
                                ScoreInfo.class);
                        // A null score or the string "0" counts as not yet assessed. With
                        // isExecuted false, for example after returning from the assessment with
                        // the score still "0", nothing opens and the page stays as it is.
                        if (info != null && ("0".equals(info.getScore()) || info.getScore() == null)) {//测评成绩为空
                            if (isExecuted) {
                                startActivityForResult(ScoreTypeActivity.class, REQUEST_CODE);
                            }
                        } else {
                            Intent intent = new Intent(context, IntelligentReportingTwoActivity
                                    .class);
                            intent.putExtra(ScoreInfo.TAG, info);
                            startActivity(intent);
                        }
                    }
                }
            }, map);
        }
    }

    /**
     * Unlike toIntelligentReporting, this shows no waiting dialog, and onFailure is empty, so a
     * network error leaves the page unchanged with no message.
     */
    private void isBuy() {
        curUser = UserManager.getCurrentUser();
        if (curUser == null) {
            LoginActivity.start(context, null);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("account_id", String.valueOf(curUser.getAccount_id()));
            HttpClient.request(ApiUrls.ACCOUNT_BUY_STATUS, new HttpClient.ResponseCallback() {
                @Override
                public void onFailure(HttpCall call, IOException e) {

                }

                @Override
                public void onResponse(String response) {
                    ApiModel model = JsonUtils.fromJson(response,
                            ApiModel.class);
                    // Only CODE 1 is success here; any other code shows the server's message.
                    if (model.getCODE() == 1) {
                        WishTable table = JsonUtils.fromJson(model.getData(),
                                WishTable.class);
                        if (table.isBuy()) {
                            toIntelligentReporting(true);
                        } else {
                            Intent intent = new Intent(context, GoodsServiceActivity.class);
                            // The server-supplied goods code tells the goods page which product to
                            // offer.
                            intent.putExtra("goods_code", table.getGoods_code());
                            startActivityForResult(intent, REQUEST_CODE_PAY);
                        }
                    } else {
                        ToastUtils.show(model.getMsg());
                    }
                }
            }, map);
        }
    }

    /**
     * A paid result re-runs isBuy, so the server status is checked again rather than assumed. A
     * finished assessment shows the score without reopening the assessment. Any result that is not
     * RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            toIntelligentReporting(false);//测评界面返回后返回到结果界面
        } else if (requestCode == REQUEST_CODE_PAY && resultCode == Activity.RESULT_OK) {
            isBuy();
        }
    }


    /**
     * Adapts a list of drawable resource ids, one ImageView page per id.
     */
    class ImageAdapter extends BaseAdapter {
        private LayoutInflater mInflater = null;
        private List<Integer> list;

        public ImageAdapter(Context context, List<Integer> list) {
            mInflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The resource id doubles as the item id, so ids stay distinct only while the list has
            // no duplicate images.
            return list.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // The root of view_image is cast straight to ImageView, so that layout's root must be
            // an ImageView. The holder is stored as its tag so a recycled view can be reused.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.view_image, null);
                holder = new ViewHolder();
                holder.imageView = (ImageView) view;
                holder.imageView.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }
            // The image is set on every call, so a recycled view never keeps the previous page's
            // picture.
            holder.imageView.setImageResource(list.get(position));
            return view;
        }

        class ViewHolder {
            ImageView imageView;
        }
    }
}
