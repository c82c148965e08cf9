package com.melvozo.student.logic.activity.organization;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.RequestRecorder;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.common.ui.imageview.CircleImageView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OrgTeacher;
import com.melvozo.student.logic.model.ServiceProTeacher;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.BaseListAdapter;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherDetailActivity extends BaseActivity {

    @Bind(R.id.tv_desc)
    TextView tv_desc;
    @Bind(R.id.tv_tea_name)
    TextView tv_tea_name;
    @Bind(R.id.iv_tea_logo)
    CircleImageView iv_tea_logo;
    @Bind(R.id.tv_tea_tag)
    TextView tv_tea_tag;
    /**
     * Assigned in prepare and given the adapter in initView, so initView needs prepare to have run
     * first.
     */
    private ListView listView;
    /**
     * Created once in initView; each successful serviceProject response clears and refills it, so
     * a reload replaces rows instead of appending.
     */
    BaseListAdapter<ServiceProTeacher> adapter;
    /**
     * Read from the "teacher" extra in initData and dereferenced by initView, serviceProject and
     * the chat path, so the screen needs that extra at launch.
     */
    private OrgTeacher orgTeacher;
    /**
     * Passed to startActivityForResult for payment and matched in onActivityResult to decide
     * whether to reload.
     */
    private static final int REQUEST_CODE_PAY = 1001;
    /**
     * Read from the "from_where" extra; startChat switches on it to pick which query parameters
     * the chat URI carries.
     */
    private String form_where;

    @Override
    public int getLayoutId() {
        return R.layout.actvity_teacher_detail;
    }

    @Override
    protected void prepare() {
        listView = (ListView) findViewById(R.id.listview);
        View header = View.inflate(context, R.layout.view_teacher_head, null);
        // The header is added here, before initView sets the adapter; on older platform versions
        // adding a header after setAdapter throws.
        listView.addHeaderView(header);
    }

    @Override
    public void initData() {
        orgTeacher = getIntent().getParcelableExtra("teacher");
        form_where = getIntent().getStringExtra("from_where");
        initView();
        serviceProject();
    }

    private void initView() {
        tv_tea_name.setText(orgTeacher.getName());
        // Only an exactly empty remark hides the tag view; any other value is shown as given.
        if ("".equals(orgTeacher.getRemark())) {
            tv_tea_tag.setVisibility(View.GONE);
        } else {
            tv_tea_tag.setText(orgTeacher.getRemark());
        }
        ImageLoader.display(orgTeacher.getPhotoRealPath(), iv_tea_logo);
        tv_desc.setText(orgTeacher.getProfile());

        // Each row shows title, price and purchase count; for example, price 99 and count 3 render
        // as "￥99/次" and "（3人购买过）".
        adapter = new BaseListAdapter<ServiceProTeacher>(context, R.layout.activity_teacher_detail_item) {
            @Override
            protected void convert(AdapterHelper helper, ServiceProTeacher teacher, int position) {
                helper.setText(R.id.service_title, teacher.getTitle());
                helper.setText(R.id.service_pay_price, String.valueOf("￥" + teacher.getPrice_sell() + "/次"));
                helper.setText(R.id.service_pay_num, String.valueOf("（" + teacher.getPayCount() + "人购买过）"));
                // ItemClickListener carries this row's item into onClick, so the buy button pays
                // for the row it belongs to; only the item code goes into PayGoods.
                helper.setOnClickListener(R.id.service_buy, new ItemClickListener<ServiceProTeacher>(teacher) {
                    @Override
                    public void onClick(View v, ServiceProTeacher teacher) {
                        PayGoods goods = new PayGoods();
                        goods.setGoodsId(teacher.getCode());
                        Intent intent = new Intent(context, PaymentActivity.class);
                        intent.putExtra("PayGoods", goods);
                        // Started for a result so that onActivityResult can fetch the list again,
                        // with updated purchase counts, after a payment.
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                });
                // A tap anywhere else on the row opens the item's detail_page URL in
                // WebViewActivity, titled with the item's title.
                helper.getView().setOnClickListener(new ItemClickListener<ServiceProTeacher>(teacher) {
                    @Override
                    public void onClick(View v, ServiceProTeacher teacher) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        WebObject object = new WebObject();
                        object.setTitle(teacher.getTitle());
                        object.setUrl(teacher.getDetail_page());
                        intent.putExtra(WebObject.TAG, object);
                        startActivity(intent);
                    }
                });

            }
        };
        listView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful return from payment reloads; a cancelled payment or another request
        // code leaves the list as it is.
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {
            serviceProject();
        }
    }

    @OnClick({R.id.rl_chat, R.id.rl_back})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_chat://发起聊天
                try {
                    // An empty account id shows the failure toast, and break leaves the switch
                    // without trying to start a chat.
                    if (TextUtils.isEmpty(orgTeacher.getAccount_id())) {
                        QToast.toast(context, R.string.failed_to_init_chat);
                        break;
                    }
                    // If RongIM has no instance, nothing happens and no toast is shown.
                    if (RongIM.getInstance() != null && orgTeacher != null) {
                        startChat(orgTeacher);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    QToast.toast(context, R.string.failed_to_init_chat);
                }
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 查询服务项目
     */
    private void serviceProject() {

        // With no logged-in user, the login screen opens and no request is sent, so the list keeps
        // its current rows.
        if (UserManager.getUser() == null) {
            LoginActivity.start(context, null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The server filters projects by staff_id, the teacher's numeric id written as a decimal
        // string.
        map.put("staff_id", String.valueOf(orgTeacher.getId()));

        RequestRecorder.getInstance().record(ApiUrls.SERVICE_PROJECT);
        HttpClient.post(ApiUrls.SERVICE_PROJECT, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel apiModel = JsonUtils.fromJson(response, ApiModel.class);
                // CODE 1 means success. The data field is turned back into JSON text with toString
                // and parsed as a list of ServiceProTeacher. Any other code shows the server's
                // message instead.
                if (apiModel.getCODE() == 1) {
                    List<ServiceProTeacher> list = JsonUtils.fromJsonList(apiModel.getData().toString(),
                            ServiceProTeacher.class);
                    // Clearing before adding makes the list match the latest response, for example
                    // after a reload triggered by payment.
                    adapter.clear();
                    adapter.addAll(list);
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }

            }

        }, map);
    }


    /**
     * 发起聊天
     *
     * @param teacher 详情数据
     */
    private void startChat(OrgTeacher teacher) {
        // Missing context or an empty account id throws IllegalArgumentException, which click
        // catches and reports with a toast.
        if (context == null || TextUtils.isEmpty("" + teacher.getAccount_id()))
            throw new IllegalArgumentException();
        // Fails fast if the chat SDK's context has not been set up.
        if (RongContext.getInstance() == null) {
            throw new ExceptionInInitializerError("RongCloud SDK not init");
        }
        // Only the two listed from_where values start a conversation; any other value returns
        // without opening anything.
        switch (form_where) {
            case "bao_kao_zhuan_jia":
                Uri uri = Uri.parse("rong://" +
                        context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", "" + teacher.getAccount_id())
                        .appendQueryParameter("title", teacher.getName())
                        .appendQueryParameter("group_name", teacher.getGroup_name())
                        .build();
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case "org_detail":
                // Same conversation URI as above, plus a phone query parameter taken from the
                // teacher.
                uri = Uri.parse("rong://" +
                        context.getApplicationInfo().packageName).buildUpon()
                        .appendPath("conversation")
                        .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                        .appendQueryParameter("targetId", "" + teacher.getAccount_id())
                        .appendQueryParameter("title", teacher.getName())
                        .appendQueryParameter("group_name", teacher.getGroup_name())
                        .appendQueryParameter("phone", teacher.getPhone())
                        .build();
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

        }


    }

    public static void start(Context context, Intent extras) {
        // All extras of the given intent, such as "teacher" and "from_where", are copied onto the
        // launch intent.
        Intent intent = new Intent(context, TeacherDetailActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        context.startActivity(intent);
    }
}
