/*
 * Lets a student edit honor records: positions held, activities, publications and awards, and save
 * them. initData reads a StudBasic from the intent, labels the check views from PostType, builds
 * three list adapters and calls bind to prefill them. Add and edit dialogs and long-press deletion
 * change the adapters in place. submit joins the checked positions, serializes each adapter's rows
 * as a JSON array and posts them. On success it copies the same values into the locally stored
 * DanAnModel and finishes, sometimes after a points dialog.
 */
package com.melvozo.student.logic.activity.AskSpecialistCorrelation;

import android.app.Dialog;
import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.google.android.gms.common.api.GoogleApiClient;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HelpNavigator;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.listener.ItemLongClickListener;
import com.melvozo.student.common.ui.dialog.DialogConfirm;
import com.melvozo.student.common.ui.dialog.DocHonorDialog;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.PostType;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.DanAnModel;
import com.melvozo.student.logic.model.JiFenModel;
import com.melvozo.student.logic.model.StudBasic;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpUtils;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocHonorActivity extends BaseActivity {
    @Bind(R.id.headbar_title)
    TextView headbarTitle;
    User user;
    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @Bind(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @Bind(R.id.recyclerView3)
    RecyclerView recyclerView3;
    @Bind(R.id.radioButton1)
    CheckedTextView radioButton1;
    @Bind(R.id.radioButton2)
    CheckedTextView radioButton2;
    @Bind(R.id.radioButton3)
    CheckedTextView radioButton3;
    @Bind(R.id.radioButton4)
    CheckedTextView radioButton4;
    @Bind(R.id.radioButton5)
    CheckedTextView radioButton5;
    private SparseArray<CheckedTextView> viewList = null;
    /**
     * Position sentinel for the add/edit dialogs. A position greater than it (0 and up) edits that
     * row of the adapter, while IS_ADD itself appends a new row.
     */
    private final static int IS_ADD = -1;

    /**
     * One dialog instance serves activities, publications and awards. Each addActive,
     * addDissertation or addAward call resets its title, hint, example and confirm handler before
     * showing it.
     */
    DocHonorDialog honorDialog = null;
    /**
     * These three adapters hold the editable lists, and submit reads its uploaded data straight
     * from them.
     */
    BaseQuickAdapter<String, BaseViewHolder> activeAdapter;
    BaseQuickAdapter<String, BaseViewHolder> dissertationAdapter;
    BaseQuickAdapter<String, BaseViewHolder> awardAdapter;
    
    private QuickAdapter<String> mAdapter = null;
    private List<String> stateList = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    DialogConfirm dialogConfirm = null;
    InputMethodManager imm = null;
    @Bind(R.id.ll1)
    LinearLayout ll1;

    private GoogleApiClient mClient;
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_honor;
    }

    /**
     * Record taken from the launching intent under the key StudBasic. It supplies the initial
     * positions and the JSON lists loaded into the three adapters.
     */
    private StudBasic studBasic;

    @Override
    public void initData() {
        headbarTitle.setText("档案编辑");
        user = UserManager.getUser();
        honorDialog = new DocHonorDialog(context);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView1.setLayoutManager(linearLayoutManager);
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        recyclerView3.setLayoutManager(new LinearLayoutManager(context));
        // The StudBasic extra is dereferenced on the next line with no null check, so the
        // launching intent must carry it.
        studBasic = getIntent().getParcelableExtra("StudBasic");
        if (!TextUtils.isEmpty(studBasic.getStu_job())) {
            // stu_job holds comma-separated position names; for example "A,B" splits into two
            // entries.
            String[] jobs = studBasic.getStu_job().split(",");
            ArrayList<String> job = new ArrayList<>();
            for (int i = 0; i < jobs.length; i++) {
                list.add(jobs[i]);
            }
        }
        // This must run before bind so that the check views already carry their PostType labels.
        // The adapters below must also exist before bind adds rows to them.
        initCheckView();
        recyclerView1.setAdapter(activeAdapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.view_doc_honor_item) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.text1, item);
                // Tapping text2 in a row opens the dialog in edit mode for that row's position. A
                // long press on the whole row asks to delete it.
                holder.setOnClickListener(R.id.text2, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        addActive(position);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new ItemLongClickListener<Integer>(position) {
                    @Override
                    public void onClick(View view, Integer position) {
                        deleteItem(activeAdapter, position);
                    }
                });
            }
        });
        recyclerView2.setAdapter(dissertationAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_doc_honor_item) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.text1, item);
                holder.setOnClickListener(R.id.text2, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        addDissertation(position);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new ItemLongClickListener<Integer>(position) {
                    @Override
                    public void onClick(View view, Integer position) {
                        deleteItem(dissertationAdapter, position);
                    }
                });
            }
        });
        recyclerView3.setAdapter(awardAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_doc_honor_item) {
            @Override
            protected void convert(BaseViewHolder holder, String item, int position) {
                holder.setText(R.id.text1, item);
                holder.setOnClickListener(R.id.text2, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        addAward(position);
                    }
                });
                holder.getConvertView().setOnLongClickListener(new ItemLongClickListener<Integer>(position) {
                    @Override
                    public void onClick(View view, Integer position) {
                        deleteItem(awardAdapter, position);
                    }
                });
            }
        });
        // bind comes last because it checks the position views and appends rows to all three
        // adapters created above.
        bind();
    }

    private void initCheckView() {
        // A PostType entry is labelled and recorded only when its id resolves to a view in this
        // layout; other entries are skipped.
        viewList = new SparseArray<>(11);
        for (PostType value : PostType.values()) {
            final CheckedTextView checkedTextView = (CheckedTextView) findViewById(value.getId());
            if (checkedTextView != null) {
                checkedTextView.setText(value.getKey());
                viewList.append(value.getId(), checkedTextView);
            }
        }
    }

    /**
     * Shared buffer reused by postChecked. Each call clears it first, so its contents are valid
     * only until the next call.
     */
    private StringBuffer sub = new StringBuffer();

    /**
     * Collects the key of every checked PostType view in PostType order, separated by commas, then
     * drops the trailing comma. With keys A and B checked, the buffer goes from "A,B," to "A,B".
     * With nothing checked it stays empty.
     */
    private StringBuffer postChecked() {
        sub.setLength(0);
        for (PostType value : PostType.values()) {
            CheckedTextView checkedTextView = (CheckedTextView) findViewById(value.getId());
            if (checkedTextView != null && checkedTextView.isChecked()) {
                sub.append(value.getKey()).append(",");
            }
        }
        if (sub.length() > 0) {
            sub.delete(sub.length() - 1, sub.length());
        }
        return sub;
    }

    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5})
    public void onChecked(View v) {
        // radioButton1 works as an exclusive choice. Tapping any other position first unchecks
        // radioButton1 if it is checked, then toggles the tapped view. Tapping radioButton1 clears
        // every PostType view and checks only radioButton1.
        if (v.getId() != R.id.radioButton1) {
            if (radioButton1.isChecked()) {
                CheckedTextView radio1 = (CheckedTextView) findViewById(R.id.radioButton1);
                radio1.setChecked(false);
                final CheckedTextView childAt = (CheckedTextView) v;
                if (childAt.isChecked()) {
                    childAt.setChecked(false);
                } else {
                    childAt.setChecked(true);
                }
            } else {
                final CheckedTextView childAt = (CheckedTextView) v;
                if (childAt.isChecked()) {
                    childAt.setChecked(false);
                } else {
                    childAt.setChecked(true);
                }
            }
        } else {
            if (v.getId() == R.id.radioButton1) {
                resetChecked();
                radioButton1.setChecked(true);
            }
        }
    }

    private void resetChecked() {
        // Clears the check of every view found for a PostType id. It expects each of those ids to
        // resolve to a view in this layout.
        for (PostType value : PostType.values()) {
            CheckedTextView checkedTextView = (CheckedTextView) findViewById(value.getId());
            checkedTextView.setChecked(false);
        }
    }

    /**
     * 删除...弹窗
     */
    final void deleteItem(final BaseQuickAdapter adapter, final int position) {
        // A new confirmation dialog is created on each call. The row is removed only when confirm
        // is pressed, and position is the value captured when the row was bound.
        dialogConfirm = new DialogConfirm(context);
        dialogConfirm.show();
        dialogConfirm.setHint("确定删除本条记录");
        dialogConfirm.setCancel("取消");
        dialogConfirm.setConfirm("确定");
        dialogConfirm.setConfirmClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                dialogConfirm.dismiss();
            }
        });
    }
    
    /**
     * 业务绑定
     */
    private void bind() {
        // Prefills the form from studBasic. Each recognised position name checks its view, and
        // unknown names are ignored. The activity, dissertation and award fields are parsed as
        // JSON arrays of strings and appended to their adapters.
        if (studBasic != null) {
            if (!TextUtils.isEmpty(studBasic.getStu_job())) {
                String[] jobs = studBasic.getStu_job().split(",");

                for (int i = 0; i < jobs.length; i++) {
                    // Each name maps to one fixed view: the first case to radioButton1, then
                    // radioButton2 through radioButton5 in order.
                    switch (jobs[i]) {
                        case "无":
                            radioButton1.setChecked(true);
                            break;
                        case "年级干部":
                            radioButton2.setChecked(true);
                            break;
                        case "班干部":
                            radioButton3.setChecked(true);
                            break;
                        case "团委干部":
                            radioButton4.setChecked(true);
                            break;
                        case "学生会干部":
                            radioButton5.setChecked(true);
                            break;
                    }
                }
            }
            // Null or empty fields are skipped, so that list starts empty and the JSON parser
            // never sees them.
            if (!TextUtils.isEmpty(studBasic.getActivity())) {
                activeAdapter.addData(JSON.parseArray(studBasic.getActivity(), String.class));
            }
            if (!TextUtils.isEmpty(studBasic.getDissertation())) {
                dissertationAdapter.addData(JSON.parseArray(studBasic.getDissertation(), String.class));
            }
            if (!TextUtils.isEmpty(studBasic.getAward())) {
                awardAdapter.addData(JSON.parseArray(studBasic.getAward(), String.class));
            }
        }
    }

    @OnClick({R.id.headbar_left_btn_container, R.id.text1, R.id.text3, R.id.text4, R.id.text5, R.id.text2})
    public void onViewClicked(View v) {
        // text3, text4 and text5 open the add dialogs with IS_ADD, and text2 saves. text1 opens
        // help, and the header button closes the screen without saving.
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.text1:
                HelpNavigator.open(context);
                break;
            case R.id.text3:
            	addActive(IS_ADD);
                break;
            case R.id.text4:
            	addDissertation(IS_ADD);
                break;
            case R.id.text5:
            	addAward(IS_ADD);
                break;
            case R.id.text2://保存
                submit();
                break;
        }
    }
    
    final void addActive(final int position){
		honorDialog.setTitle("活动名称");
		honorDialog.setWriteHint("请输入活动名称");
		honorDialog.setExample("例：2017年春风志愿者行动");
		// A row position prefills the input only when the stored item is non-empty. IS_ADD leaves
		// the input untouched.
		if (position > IS_ADD) {
			String item = activeAdapter.getItem(position);
			if (!TextUtils.isEmpty(item)) {
				honorDialog.setWriteText(item);
			}
		}
                // Setting the confirm handler here replaces whatever handler the last list set.
                // Confirm therefore writes into the list that opened the dialog.
                honorDialog.setConfirmClick(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        
                        // In edit mode the row is replaced in the backing list and the list is
                        // refreshed. In add mode the dialog's content is appended as a new row.
                        if (position > IS_ADD) {
                            activeAdapter.getData().set(position, honorDialog.getContent());
                            activeAdapter.notifyDataSetChanged();
                        } else {
                            activeAdapter.addData(honorDialog.getContent());
                        }
                        // Hides the soft keyboard that was open for the dialog's input once its
                        // content has been stored.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        

                    }
                });
            honorDialog.show();
        
    }
    
    final void addDissertation( final int position){
    	honorDialog.setTitle("发表的论文或专刊/期刊");
		honorDialog.setWriteHint("请输入期刊名称或论文名称");
		honorDialog.setExample("例：论素质教育在学生生涯的意义");
		// Same edit-or-add rule as addActive, applied to dissertationAdapter with publication
		// texts.
		if (position > IS_ADD) {
			String item = dissertationAdapter.getItem(position);
			if (!TextUtils.isEmpty(item)) {
				honorDialog.setWriteText(item);
			}
		}
                honorDialog.setConfirmClick(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {

                        if (position > IS_ADD) {
                            dissertationAdapter.getData().set(position, honorDialog.getContent());
                            dissertationAdapter.notifyDataSetChanged();
                        } else {
                            dissertationAdapter.addData(honorDialog.getContent());
                        }
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        

                    }
                }); 
            honorDialog.show();
    }
    
    final void addAward(final int position){
    	honorDialog.setTitle("奖项名称");
		honorDialog.setWriteHint("请输入奖项名称");
		honorDialog.setExample("例：全国新希望杯作文大赛二等奖");
		// Same edit-or-add rule as addActive, applied to awardAdapter with award texts.
		if (position > IS_ADD) {
			String item = awardAdapter.getItem(position);
			if (!TextUtils.isEmpty(item)) {
				honorDialog.setWriteText(item);
			}
		}
                honorDialog.setConfirmClick(new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        
                        if (position > IS_ADD) {
                            awardAdapter.getData().set(position, honorDialog.getContent());
                            awardAdapter.notifyDataSetChanged();
                        } else {
                            awardAdapter.addData(honorDialog.getContent());
                        }
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        

                    }
                });
            honorDialog.show();
    }
    
    /**
     * 信息上传
     */
    private void submit() {
        //活动
        final JSONArray activityList = new JSONArray();
        // Each adapter's rows are copied in display order into a JSON array; an empty list
        // serializes as [].
        for (int i = 0; i < activeAdapter.getData().size(); i++) {
            activityList.add(activeAdapter.getItem(i));
        }
        //论文
        final JSONArray dissertationList = new JSONArray();
        for (int i = 0; i < dissertationAdapter.getData().size(); i++) {
            dissertationList.add(dissertationAdapter.getItem(i));
        }
        //奖项
        final JSONArray awardList = new JSONArray();
        for (int i = 0; i < awardAdapter.getData().size(); i++) {
            awardList.add(awardAdapter.getItem(i));
        }
        //学生职位
        final String stu_job = String.valueOf(postChecked());
        if ("".equals(stu_job)) {
            QToast.toast(context, "请选择学生职位！");
            return;
        }
        // Every parameter is sent as a string. The three lists go as JSON array text, and order_id
        // is forwarded unchanged from the launching intent.
        Map<String, String> map = new HashMap<>();
        map.put("stu_id", String.valueOf(user.getId()));
        map.put("stu_job", stu_job);
        map.put("activityList", activityList.toJSONString());
        map.put("dissertationList", dissertationList.toJSONString());
        map.put("awardList", awardList.toJSONString());
        map.put("order_id",getIntent().getStringExtra("order_id"));
        HttpUtils.request(ApiUrls.SAVE_DOC_HONOR, map, new HttpUtils.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException ex) {
                ToastUtils.show("网络异常，保存失败，请稍后重试");
            }

            @Override
            public void onResponse(String json) {
                ApiModel apiModel = JsonUtils.parse(json, ApiModel.class);
                // CODE 1 means the save succeeded. Any other code shows the server's message and
                // keeps the screen open.
                if ( apiModel.getCODE() == 1) {
                    // The local record is found by the user's phone number and updated with the
                    // same serialized values that were posted.
                    final DanAnModel danAnModel = UserManager.queryFirst(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
                    if(null != danAnModel){
                        danAnModel.setActivity(activityList.toJSONString());
                        danAnModel.setDissertation(dissertationList.toJSONString());
                        danAnModel.setAward(awardList.toJSONString());
                        danAnModel.setStu_job(stu_job);
                        UserManager.save(danAnModel);
                    }
                    
                    
                    // The response data is parsed as points information, and the code below allows
                    // for this result being null.
                    final JiFenModel jiFenModel = JsonUtils.parse(apiModel.getData().toString(), JiFenModel.class);
                    DanAnModel danAnModel1 = UserManager.queryFirst(DanAnModel.class, "telphone", new String[]{user.getTelphone()});
                    if (null != danAnModel1) {
                        // A value of "1" in has_stuFile is kept as is. Otherwise it becomes "1"
                        // when points information was parsed and "2" when it was not.
                        if ("1".equals(danAnModel1.getHas_stuFile())) {
                            danAnModel1.setHas_stuFile("1");
                        } else {
                            danAnModel1.setHas_stuFile(null != jiFenModel ? "1" : "2");
                        }
                        UserManager.save(danAnModel1);
                    }
                    // A positive addIntegral shows the points dialog, and that dialog sets
                    // RESULT_OK and finishes when dismissed. Otherwise the activity finishes right
                    // away.
                    if (null != jiFenModel && jiFenModel.getAddIntegral() > 0) {
                        showDialog(String.valueOf(jiFenModel.getAddIntegral()));
                    } else {
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }
    
    /**
     * 积分显示弹窗
     *
     */
    private void showDialog(String data) {
        // Touching outside the dialog does not cancel it, so the only way out is the iknow button,
        // which dismisses it, reports RESULT_OK and closes the activity.
        final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
        dialog.setContentView(R.layout.view_integral_hint1);
        TextView textView = (TextView) dialog.findViewById(R.id.hint_text);
        TextView iknow = (TextView) dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        textView.setText(makeKeyword(context, data));
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Highlights data inside the message in colour and size. index points just before the two
     * trailing characters, so the spans run from index minus data.length() to index. With data "5"
     * the message has 14 characters and index is 12, so the spans cover character 11, which is the
     * "5".
     */
    public static SpannableString makeKeyword(Context context,  String data) {
        String color = "信息录入成功！您已获得" + data + "积分";
        SpannableString spannableString = new SpannableString(color);
        int index = spannableString.length() - 2;
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)),
                index - data.length(), index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With no dip flag, AbsoluteSizeSpan treats 38 as pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(38), index - data.length(), index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return  spannableString;
    }
}
