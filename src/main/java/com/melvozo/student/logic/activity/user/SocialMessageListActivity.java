/*
 * Shows the signed-in user's social-circle messages as a paged, pull-to-refresh list backed by the
 * server. initData builds the adapter and starts the first load. After that, getMessages serves
 * refresh (page reset to 1) and load-more (page incremented), sharing pageIndex and the adapter.
 * Tapping a row marks it read and opens another screen. Deleting one message or all messages
 * reloads from page 1 instead of editing the list locally. The user field and the adapter are only
 * set in initData, so every request method relies on it having run first.
 */
package com.melvozo.student.logic.activity.user;

import android.app.Dialog;
import android.content.Intent;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.social.HBBDetailActivity;
import com.melvozo.student.logic.activity.social.SoicalFansActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.SocialMessage;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 朋友圈消息表
 */
public class SocialMessageListActivity extends BaseActivity {

    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    @Bind(R.id.empty_view)
    TextView empty_view;
    @Bind(R.id.headbar_right_text)
    TextView headbar_right_text;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Read once in initData and used as student_id by the list, single-delete and delete-all
     * requests.
     */
    private User user = null;
    /**
     * Last page requested, starting at 1. It is rolled back when a load-more request fails, so the
     * next attempt asks for the same page again.
     */
    private int pageIndex = 1;
    BaseQuickAdapter<SocialMessage, BaseViewHolder> adapter = null;
    /**
     * Formats each message's create date, taken as epoch milliseconds, as full date and time.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_message_list;
    }

    @Override
    public void initData() {
        headbarTitle.setText("圈子消息");
        user = UserManager.getUser();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is assigned inside this call because the row click handlers read it through
        // adapter.getItem.
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<SocialMessage, BaseViewHolder>(R.layout.view_socia_item) {
            @Override
            protected void convert(BaseViewHolder holder, final SocialMessage msg, int position) {
                //-主题
                holder.setText(R.id.tv_msg_title, msg.getMsg_content());
                //-时间
                holder.setText(R.id.tv_msg_time, sdf.format(new Date(msg.getCreate_date())));
                //-红点
                holder.setGone(R.id.tv_flag, msg.getStatus() == 1);
                //-点击条目
                holder.setOnClickListener(R.id.rl_parent, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        // The row is looked up again by the position captured in
                        // ItemClickListener2, while the delete handler below uses the msg bound
                        // with this row.
                        SocialMessage bean = adapter.getItem(position);
                        // The read request is sent before navigating, and its reply hides the
                        // marker asynchronously even after the new screen has opened.
                        update(bean, v.findViewById(R.id.tv_flag));
                        //-跳转 关注
                        if (bean.getMsg_type() == 8) {
                            startActivity(SoicalFansActivity.class);
                        } else {
                            Intent intent = new Intent(context, HBBDetailActivity.class);
                            intent.putExtra("hbb_id", String.valueOf(bean.getMsg_id()));
                            startActivity(intent);
                        }
                    }
                });
                //-删除
                holder.setOnClickListener(R.id.tv_detele, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        itemDetele(msg.getId());
                    }
                });
            }
        });

        // Pull-to-refresh and load-more share getMessages. Only the flag decides whether the list
        // is replaced or appended to.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessages(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMessages(false);
            }
        });
        // Initial load, done as a refresh so the page starts at 1.
        getMessages(true);
    }

    /**
     * Deletes one message by its id for the current user. On success the whole list is reloaded
     * from page 1 rather than removing the row, so later pages are dropped until loaded again.
     */
    final void itemDetele(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        params.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.DELETE_SOCIAL_MESSAGE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel objModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (objModel.getCODE() == 1) {
                    getMessages(true);
                } else {
                    QToast.toast(context, objModel.getMsg());
                }
            }
        });
    }


    /**
     * Marks a message as read. A network failure is ignored, so the marker stays visible and the
     * next tap tries again.
     */
    final void update(SocialMessage msg, final View v) {
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(user.getId()));
        params.put("message_id", String.valueOf(msg.getId()));
        HttpClient.post(ApiUrls.READ_SOCIAL_MESSAGE, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                if (apiModel.getCODE() == 1) {
                    // Only a CODE of 1 hides the marker. Any other reply leaves it as is.
                    v.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * true means refresh, false means load the next page. For example, pageIndex 3 with a
     * load-more becomes 4, and if that request fails it goes back to 3.
     */
    final void getMessages(final boolean isCanCle) {
        if (isCanCle) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(user.getId()));
        params.put("page", String.valueOf(pageIndex));
        HttpClient.post(ApiUrls.SOCIAL_MESSAGE_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                // The spinner is stopped on both paths. A failed refresh keeps the current list as
                // it is.
                refreshLayout.setRefreshing(false);
                if (!isCanCle) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                ApiModel objModel = JsonUtils.fromJson(response, ApiModel.class);
                if (objModel.getCODE() == 1) {
                    if (isCanCle) {
                        // The list is cleared only once a refresh reply succeeds, so a failed
                        // refresh never empties it.
                        adapter.clear();
                    }
                    adapter.addData(JsonUtils.fromJsonList(objModel.getData(), SocialMessage.class));
                    // Load-more ends once the items held reach the server's total. For example,
                    // with a total of 12, holding 12 calls loadMoreEnd and holding 10 calls
                    // loadMoreComplete.
                    if (adapter.getData().size() >= objModel.getTotal()) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                    // An empty result swaps the list for the empty view. INVISIBLE on the right
                    // text hides it but keeps its header space.
                    refreshLayout.setVisibility(adapter.getData().size() == 0 ? View.GONE : View.VISIBLE);
                    empty_view.setVisibility(adapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
                    headbar_right_text.setVisibility(adapter.getData().size() == 0 ? View.INVISIBLE : View.VISIBLE);
                    headbar_right_text.setText("全部删除");
                    headbar_right_text.setTextColor(ContextCompat.getColor(context, R.color.tool_bar_color1));
                } else {
                    if (!isCanCle) {
                        pageIndex--;
                        adapter.loadMoreFail();
                    }
                    ToastUtils.show(objModel.getMsg());
                }
            }
        });
    }

    /**
     * Dispatches by view id. Back closes the screen, and the right-side text asks for confirmation
     * before deleting everything.
     */
    @OnClick({R.id.headbar_right_text, R.id.headbar_left_btn_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.headbar_right_text:
                introduceDialog();
                break;
        }
    }

    /**
     * Builds a confirmation dialog. iknow1 dismisses it and then runs showAllDetele. iknow2 only
     * dismisses it, as does a touch outside it.
     */
    private void introduceDialog() {
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.socia_dialog_bg);
        TextView tv_summary = (TextView) dialog.findViewById(R.id.tv_summary);
        tv_summary.setText("清空消息后，所有资料不能恢复，是否继续清空？");
        TextView iknow1 = (TextView) dialog.findViewById(R.id.iknow1);
        TextView iknow2 = (TextView) dialog.findViewById(R.id.iknow2);
        iknow1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    showAllDetele();
                }
            }
        });
        iknow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setAttributes(p);
        dialog.show();
    }

    /**
     * 全部删除
     */
    final void showAllDetele() {
        // Deletes all messages for the current user, keyed only by student_id.
        Map<String, String> params = new HashMap<>();
        params.put("student_id", String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.DELETE_ALL_SOCIAL_MESSAGES, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                QToast.toast(context, "网络异常！");
            }

            @Override
            public void onResponse(String response) {
                ApiModel objModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (objModel.getCODE() == 1) {
                    // A successful clear reloads page 1, which then switches the screen to the
                    // empty view.
                    getMessages(true);
                } else {
                    QToast.toast(context, objModel.getMsg());
                }
            }
        });
    }
}
