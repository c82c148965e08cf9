/*
 * Shows the signed-in user's orders as a paged, pull-to-refresh list that can be filtered by order
 * kind, and lets the user pay, cancel or delete an order from its row. Each load goes through
 * getMyOrder, which turns the chosen filter label into a numeric type code, puts it with the
 * account id and page into a shared parameter map, and replaces or extends the adapter's rows. The
 * row binder picks the status text, the colour and which buttons show from the order's status and
 * related goods kind. The filter popup, the row buttons and the confirm dialog all end by calling
 * getMyOrder(true), so the first page is reloaded after every change.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.google.gson.reflect.TypeToken;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.popupwindow.PopupWindowCom;
import com.melvozo.student.common.ui.statuelayout.MultipleStatusView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionAnswerDetailActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ApiModelList;
import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的登记列表
 */
public class MyIndentActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbar_title;
    @Bind(R.id.data_num)
    TextView data_num;
    /**
     * Check box in the header that opens the filter popup; its text is set to the chosen filter
     * label.
     */
    @Bind(R.id.ll_more)
    CheckBox ll_more;
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.refresh)
    AutoSwipeRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    AutoLoadListView listView;
    @Bind(R.id.search_null)
    LinearLayout search_null;
    /**
     * Anchor view under which the filter popup is built and dropped down.
     */
    @Bind(R.id.view)
    View view0;
    @Bind(R.id.msv)
    MultipleStatusView msv;

    private static final int REQ_DETAIL = 10001;
    QuickAdapter<IndentSummaryModel> mAdapter = null;
    private List<IndentSummaryModel> mList = null;
    /**
     * A new popup is built each time the filter is opened, so this always holds the latest one.
     */
    PopupWindowCom Popup;
    /**
     * Label of the last chosen filter; the popup's row binder compares against it to colour the
     * selected entry.
     */
    String name;
    QuickAdapter<String> arrayAdapter;
    /**
     * Holds a filter label until the next getMyOrder call, which replaces it with the numeric code
     * the server expects; after that it stays numeric until another filter is picked.
     */
    String type = "全部订单";
    /**
     * One-based page number; a refresh resets it to 1 and each load-more raises it by one before
     * the request.
     */
    private int orderPageIndex = 1;
    private User mUser;
    /**
     * Shared by every getMyOrder call, which overwrites the same four keys each time instead of
     * building a new map.
     */
    private Map<String, String> params = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_indent;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from page 1 each time the screen comes back to the front, so
        // changes made elsewhere, such as a payment, show up.
        getMyOrder(true);
    }

    @Override
    public void initData() {
        // With no cached user the login screen is opened, but setup still goes on; getMyOrder then
        // returns early until a user exists.
        if (mUser==null)
            mUser = UserManager.getUser();
        if (null == mUser) {
            LoginActivity.start(context, null);
        }

        msv.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading state stays until the first response or failure calls showComplete.
        msv.showLoading(true);

        headbar_title.setText("我的订单");
        // Binds one order row; rows are recycled, so every listener and visibility that can change
        // is reset on each bind.
        mAdapter = new QuickAdapter<IndentSummaryModel>(context, R.layout.item_sliding_listview) {
            @Override
            public void convert(final QuickViewHolder helper, IndentSummaryModel item, final int position) {
                FrameLayout fm = helper.getView(R.id.bt);
                TextView text = helper.getView(R.id.text);
                TextView time = helper.getView(R.id.time);
                TextView status = helper.getView(R.id.status);
                // The delete button asks for confirmation first; the actual request is sent only
                // from the dialog.
                fm.setOnClickListener(new ItemClickListener<IndentSummaryModel>(item) {
                    @Override
                    public void onClick(View v, IndentSummaryModel model) {
                        indentDelete(position, model.getId());
                    }
                });
                TextView qx = helper.getView(R.id.qx);
                // The order is looked up again by position when the cancel button is tapped,
                // rather than captured when the row is bound.
                qx.setOnClickListener(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int id) {
                        IndentSummaryModel inentSummaryModel = mAdapter.getItem(id);
                        TextView qx = helper.getView(R.id.qx);
                        CancelIndent(inentSummaryModel, qx);
                    }
                });
                // Cleared first, so a recycled row that showed an unpaid order does not keep its
                // pay handler.
                status.setOnClickListener(null);
                // Chooses the status text and colour; only unpaid orders show the countdown view
                // and make the status tappable.
                switch (item.getStatus()) {
                    case "EFFECTIVE_O"://有效
                        status.setText("有效");
                        time.setVisibility(View.INVISIBLE);
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_EE0000));
                        break;
                    case "NOPAY_O"://待支付
                        status.setText("待支付");
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_33adf7));
                        time.setVisibility(View.VISIBLE);
                        time.setText(item.getShengyu());
                        status.setOnClickListener(new ItemClickListener<IndentSummaryModel>(item) {
                            @Override
                            public void onClick(View v, IndentSummaryModel model) {
                                // The payment screen gets the goods id, and the order id as a
                                // string in the goods name field.
                                PayGoods goods = new PayGoods();
                                goods.setGoodsId(model.getGoods_id());
                                goods.setGoodsName(String.valueOf(model.getId()));
                                Intent intent = new Intent(context, PaymentActivity.class);
                                intent.putExtra("PayGoods", goods);
                                startActivity(intent);
                            }
                        });
                        break;
                    case "SERVING_O"://服务中
                        // Serving orders are split by goods kind: online self-registration shows
                        // as paid, every other kind as online registration.
                        if(item.getGoods_obj_relate().equals("SCHOOL_AUTO_O")) {//服务中的线上自主登记  状态需显示为“已付款”
                            status.setText("已付款");
                            status.setTextColor(ContextCompat.getColor(context, R.color.color_33adf7));
                            time.setVisibility(View.INVISIBLE);
                        } else {//服务中的其它登记需显示为“线上登记”
                            status.setText("线上登记");
                            status.setTextColor(ContextCompat.getColor(context, R.color.color_EE0000));
                            time.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "PAID_O"://已付款
                        status.setText("已付款");
                        time.setVisibility(View.INVISIBLE);
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_33adf7));
                        break;
                    case "AUDIT_O"://报名中
                        status.setText("已提交");
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                        time.setVisibility(View.INVISIBLE);
                        break;
                    case "CANCELED_O"://已取消
                        status.setText("已取消");
                        status.setTextColor(ContextCompat.getColor(context, R.color.text_content3));
                        time.setVisibility(View.INVISIBLE);
                        break;
                    case "FINISHED_O"://已结束
                        status.setText("已结束");
                        time.setVisibility(View.INVISIBLE);
                        status.setTextColor(ContextCompat.getColor(context, R.color.color_EE0000));
                        break;
                    case "EXPIRED_O"://已过期
                        status.setText("已过期");
                        time.setVisibility(View.INVISIBLE);
                        status.setTextColor(ContextCompat.getColor(context, R.color.text_content3));
                        break;
                    case "CANCELED_BY_REVIEW_O"://审核未通过
                        status.setText("审核未通过");
                        status.setTextColor(ContextCompat.getColor(context, R.color.text_content3));
                        time.setVisibility(View.INVISIBLE);
                        break;
                }
                // Only question, online self-registration and viewing orders hide the cancel
                // button here. The other cases keep their label in a local name, apart from the
                // field the filter popup reads to highlight its selected entry.
                qx.setVisibility(View.VISIBLE);
                // Cleared for the same reason as the status listener: only question orders make
                // the title tappable.
                text.setOnClickListener(null);
                String name;
                switch (item.getGoods_obj_relate()) {
                    case "ASK_SPECIALIST_O"://问答
                        qx.setVisibility(View.GONE);
                        text.setText("问 答");
                        text.setOnClickListener(new ItemClickListener<IndentSummaryModel>(item) {
                            @Override
                            public void onClick(View v, IndentSummaryModel model) {
                                // Opens the question detail with the question and order ids passed
                                // as strings.
                                Intent intent = new Intent(context, QuestionAnswerDetailActivity.class);
                                intent.putExtra("question_id", String.valueOf(model.getQuestion_id()));
                                intent.putExtra("order_id", String.valueOf(model.getId()));
                                intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
                                startActivity(intent);
                            }
                        });
                        break;
                    case "SCHOOL_AUTO_O"://线上自主登记
                        qx.setVisibility(View.GONE);
                        name = "线上自主登记";
                        text.setText(name);
                        break;
                    case "EXPERT_WATCH_O"://观阅
                        qx.setVisibility(View.GONE);
                        text.setText("观 阅");
                        break;
                    case "EXPERT_FILL_WISH_O":
                        name = "线上志愿填报";
                        text.setText(name);
                        break;
                    case "SCHOOL_OFFLINE_FILL_WISH_O":
                        name = "线下志愿填报";
                        text.setText(name);
                        break;
                    case "SCHOOL_OFFLINE_AUTO_O":
                        name = "线下自主登记";
                        text.setText(name);
                        break;
                    case "STUDY_ABROAD_O":
                        name = "留学服务";
                        text.setText(name);
                        break;
                    case "OTHER_O"://其他
                        // For other orders the goods name is added after this prefix.
                        name = "服务包-";
                        text.setText(name + item.getGoods_name());
                        break;
                }
                // Sets the countdown text for every row after the status switch, so an unpaid row
                // ends up with this prefixed text and not the plain value set above.
                helper.setText(R.id.time, "支付倒计时：" + item.getShengyu());
                // The last media file in the list is used as the picture; an empty list falls back
                // to the default picture.
                int size = item.getFiles_media_list().size();
                if (size > 0) {
                    helper.setImageUrl(R.id.img, item.getFiles_media_list().get(size - 1).getUrl());
                } else {
                    helper.setImageResource(R.id.img, R.mipmap.default_pic);
                }
                helper.setText(R.id.name, item.getGoods_name());
                helper.setText(R.id.price, "金额:￥" + item.getPay_amount());
                // The total count is read from the first row's data, so it refreshes whenever row
                // 0 is bound.
                if (position == 0) {
                    data_num.setText("共" + item.getCount() + "条记录");
                }
            }
        };
        listView.setAdapter(mAdapter);

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes long presses so they do nothing further.
                return true;
            }
        });
        listView.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Asks for the next page; the result is appended by getMyOrder.
                getMyOrder(false);
            }

            @Override
            public void onFooterClick() {
            }
        });
        refreshLayout.setOnRefreshListener(new AutoSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyOrder(true);
            }
        });
    }

    /**
     * 删除列表中没用的登记
     *
     * @param order_id
     */
    final void delOrder(String  order_id) {
        // Sends one order id to the delete endpoint; on CODE 1 the list reloads from page 1, and
        // the server message is shown in both cases.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        HttpClient.request(ApiUrls.DEL_ORDER, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                        getMyOrder(true);
                        QToast.toast(context, apiModel.getMsg());
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 获取志愿表
     */
    final void getWishTable(IndentSummaryModel model) {
        // Asks for the wish table of an order: wish_type is "2" for an EXPERT_FILL_WISH_O order
        // and "3" for any other kind.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(model.getId()));
        params.put("wish_type", model.getGoods_obj_relate().equals("EXPERT_FILL_WISH_O") ? "2" : "3");
        HttpClient.request(ApiUrls.WISH_TABLE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result, ApiModel.class);
                // Only a failed CODE is reported; a successful response is not otherwise used.
                if (apiModel.getCODE() != 1) {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 取消自主登记和自主登记
     */
    final void CancelIndent(IndentSummaryModel model, final TextView qx) {
        // Cancels an order with an empty description; on CODE 1 the first page reloads and the
        // row's cancel button is hidden at once.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(model.getId()));
        params.put("descr", "");
        HttpClient.request(ApiUrls.CANCEL_INDENT, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常，取消失败");
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    getMyOrder(true);
                    qx.setVisibility(View.GONE);
                    QToast.toast(context, apiModel.getMsg());
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * 获取我的订单
     */
    final void getMyOrder(final boolean isRefresh) {
        // The user is fetched again here, so a load that runs after login works even if initData
        // found no user.
        if (mUser == null)
            mUser = UserManager.getUser();
        if (mUser == null) {
            // Stops the refresh spinner, since no request will finish it.
            refreshLayout.setRefreshing(false);
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        search_null.setVisibility(View.GONE);
        // For example, two load-more calls after a refresh ask for pages 2 and then 3.
        if (isRefresh)
            orderPageIndex = 1;
        else
            orderPageIndex++;
        // Maps the filter label to its type code. Each check only matches a label, so once type
        // holds a digit none of them change it again. For example "留学服务" becomes "8" and "其它"
        // becomes "7".
        if ("全部订单".equals(type)) {
            type = "0";
        }

        if ("问答".equals(type)) {
            type = "1";
        }

        if ("围观".equals(type)) {
            type = "2";
        }

        if ("线上志愿填报".equals(type)) {
            type = "3";
        }

        if ("线上自主招生".equals(type)) {
            type = "4";
        }

        if ("线下志愿填报".equals(type)) {
            type = "5";
        }

        if ("线下自主招生".equals(type)) {
            type = "6";
        }

        if ("留学服务".equals(type)) {
            type = "8";
        }

        if ("其它".equals(type)) {
            type = "7";
        }

        params.put("type", type);
        params.put("account_id", String.valueOf(mUser.getAccount_id()));
        params.put("page", String.valueOf(orderPageIndex));
        // Four orders are asked for per page.
        params.put("rows", "4");
        HttpClient.requestPaged(ApiUrls.MY_ORDER, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                msv.showComplete();
                // A failed refresh stops the spinner; a failed load-more tells the list to show
                // its failure footer.
                if (isRefresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    listView.notifyLoadFail();
                }
                QToast.toast(context, "网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String result) {
                msv.showComplete();
                listView.setVisibility(View.VISIBLE);
                ApiModelList<IndentSummaryModel> model = JsonUtils.fromJsonType(result, new TypeToken<ApiModelList<IndentSummaryModel>>() {
                });
                // An empty or unreadable first page swaps the list for the empty view; an empty
                // later page is reported to the list as a failed load.
                if (model == null || model.getDATA() == null || model.getDATA().size() == 0) {
                    if (isRefresh) {
                        refreshLayout.setVisibility(View.GONE);
                        search_null.setVisibility(View.VISIBLE);
                        data_num.setText("共0条记录"); // no row brings the count, so it is not the last filter's
                    } else {
                        listView.notifyLoadFail();
                    }
                    return;
                }
                msv.showComplete();
                mList = model.getDATA();
                // A refresh replaces all rows and a load-more appends them, so the adapter's row
                // order follows page order.
                if (isRefresh) {
                    refreshLayout.setRefreshing(false);
                    mAdapter.replaceAll(mList);
                } else {
                    listView.notifyLoadComplete();
                    mAdapter.addAll(mList);
                }
                // Whether more pages can be loaded is decided by the model from the size of the
                // page just received.
                listView.setLoadable(model.isHasmore(mList.size()));

            }
        }, params);
    }

    /**
     * Shows a confirm dialog; only the confirm button sends the delete, and tapping outside or
     * cancel closes it.
     */
    final void indentDelete(final int position, final int order_id) {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.indent_ok_dialog);
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IndentListDelete(order_id, dialog);
            }
        });
        // The dialog window gets a transparent background so the custom layout's own shape shows.
        android.view.WindowManager.LayoutParams params2 = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(params2);
        dialog.show();
    }

    /***
     * 删除订单列表
     */

    final void IndentListDelete(final int id, final Dialog dialog) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", String.valueOf(id));
        HttpClient.request(ApiUrls.INDENT_LIST_DELETE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常，删除失败");
            }

            @Override
            public void onResponse(String result) {
                ApiModel apiModel = JsonUtils.fromJson(result.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // The dialog closes only on CODE 1; on a server error it stays open with the
                    // message shown, and on a network failure only a toast appears.
                    dialog.dismiss();
                    getMyOrder(true);
                } else {
                    QToast.toast(context, apiModel.getMsg());
                }
            }
        });
    }

    /**
     * Builds and shows the filter list under the anchor view; picking an entry stores the label,
     * sets the header text, reloads page 1 and closes the popup.
     */
    private void initSelectPopup(final List<String> list, final CheckBox ll_more, RelativeLayout relativeLayout) {

        View contentView = getLayoutInflater().inflate(R.layout.pop_list2, null);
        ListView listView = (ListView) contentView.findViewById(R.id.recyclerView);
        final View view2 = contentView.findViewById(R.id.view);
        // Rows whose label equals the stored name are coloured green and all other rows black.
        arrayAdapter = new QuickAdapter<String>(context, R.layout.popup_text_item2, list) {

            @Override
            protected void convert(QuickViewHolder helper, String item, int pos) {
                TextView text = helper.getView(R.id.text);
                text.setText(item);
                if (item.equals(name) && item != null)
                    text.setTextColor(ContextCompat.getColor(context, R.color.color_00BD9F));
                else
                    text.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
        };
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                name = arrayAdapter.getItem(position);
                final String selected = list.get(position);
                ll_more.setText(selected);
                // The raw label is stored here and turned into its code by the getMyOrder call
                // right after.
                type = list.get(position);

                getMyOrder(true);
                Popup.dismiss();
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's background area closes it.
                Popup.dismiss();
            }
        });
        Popup = new PopupWindowCom(contentView, view0);
        ContextCompat.getDrawable(this, R.drawable.bg_filter_down);
        Popup.setBackgroundDrawable(new BitmapDrawable());
        Popup.setFocusable(true);
        Popup.setOutsideTouchable(true);
        Popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        Popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The popup takes five sixths of the screen height, for example 1600 pixels on a
        // 1920-pixel screen.
        Popup.setHeight(dm.heightPixels * 5 / 6);
        Popup.showAsDropDown1(view0);

        // When the popup closes, the window's dimming is removed by setting the alpha back to 1.
        Popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Popup.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Sets the whole activity window's alpha, from 0 for clear to 1 for fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any screen that returns RESULT_OK causes a reload from page 1, whatever the request
        // code.
        if (resultCode == RESULT_OK) getMyOrder(true);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.ll_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.ll_more:
                // The labels here must match the ones getMyOrder maps to codes, or type would be
                // sent as the raw label.
                List<String> list = Arrays.asList("全部订单", "问答", "围观", "线上志愿填报", "线上自主招生", "线下志愿填报", "线下自主招生", "留学服务", "其它");
                initSelectPopup(list, ll_more, relativeLayout);
                // The popup is dropped under the header layout only if it is not already showing.
                if (!Popup.isShowing())
                    Popup.showAsDropDown(relativeLayout, 0, 0);
                break;

        }
    }
}
