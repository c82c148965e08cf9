/*
 * Shows the find-an-expert screen as two lists filled from a single expert-list request: a list of
 * hot experts and a list of expert groups sorted by category. initView builds both adapters and
 * hides the zzzs and zytb entry buttons. initData then calls getExpert, which posts the user's
 * province. A successful reply fills both adapters and only then shows the two buttons. Every tap
 * on an item starts another activity and passes the expert id as a string extra, so this fragment
 * holds no selection state of its own.
 */
package com.melvozo.student.logic.activity.XAskSpecialist;

import android.content.Intent;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.listener.ItemClickListener2;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.FindSpecia;
import com.melvozo.student.logic.model.HotSpecia;
import com.melvozo.student.logic.model.Specia;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找专家fragment
 */
public class LookSpecialistFragment extends BaseFragment implements View.OnClickListener {

    /**
     * listView1 holds one row per hot expert; listView2 holds one row per category, and each of
     * those rows nests a grid of experts.
     */
    NoScrollListview listView1, listView2;//热门专家和专家列表
    RelativeLayout zzzs, zytb;


    QuickAdapter<HotSpecia> hotSpeciaQuickAdapter = null;
    QuickAdapter<List<Specia>> speciaListQuickAdapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_look_specialist;
    }

    @Override
    protected void initView() {
        listView1 = findView(R.id.listView1);
        listView2 = findView(R.id.listView2);

        zzzs = findView(R.id.zzzs);
        zytb = findView(R.id.zytb);

        // Both entry buttons stay hidden until getExpert has loaded data, so they cannot be tapped
        // on an empty screen.
        zzzs.setVisibility(View.INVISIBLE);

        zytb.setVisibility(View.INVISIBLE);

        zytb.setOnClickListener(this);

        zzzs.setOnClickListener(this);


        // Each hot-expert row shows the photo, name, one-line intro, an ask button and a hint with
        // two counts. Each row has two tap targets: the row body opens the expert's home page, and
        // the ask button opens the question form.
        hotSpeciaQuickAdapter = new QuickAdapter<HotSpecia>(getActivity(), R.layout.look_specialist_itemview1) {
            @Override
            protected void convert(QuickViewHolder holder, final HotSpecia item, int position) {
                ImageLoader.display(item.getPhoto(), (ImageView) holder.getView(R.id.image2));
                holder.setText(R.id.name, item.getName());//姓名
                holder.setText(R.id.summary, item.getA_word_intro());//一句话介绍
                // Picks the free template when the answer price is exactly 0 and the paid template
                // otherwise, then fills in the price as text.
                holder.setText(R.id.tv_quiz, String.format(String.format((item.getAnswer_price() == 0 ?
                        getString(R.string.find_specia_tiwen_nopay) : getString(R.string.find_specia_tiwen_pay)),
                        String.valueOf(item.getAnswer_price()))));
                String twNum = String.valueOf(item.getAnswer_count());//答问的数量
                String dzNum = String.valueOf(item.getPraise_num());//点赞的数量
                String allWord = String.format(getString(R.string.find_specia_answer_hint), twNum, dzNum);
                SpannableString spannableString = new SpannableString(allWord);
                // 两个数量在提示文字中高亮显示
                int index2Begin = allWord.length() - 3 - dzNum.length();
                int index2End = allWord.length() - 3;
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), 4, 4 + twNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_00BD9F)), index2Begin, index2End, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.hint_text, spannableString);
                //提问
                holder.getView(R.id.tv_quiz).setOnClickListener(new ItemClickListener<HotSpecia>(item) {
                    @Override
                    public void onClick(View v, HotSpecia listItem) {

                    }
                });
                holder.getView(R.id.re).setOnClickListener(new ItemClickListener<HotSpecia>(item) {
                    @Override
                    public void onClick(View v, HotSpecia listItem) {
                        Intent intent = new Intent(getActivity(), SpeciaHomeActivity.class);
                        intent.putExtra("expert_id", String.valueOf(listItem.getId()));//专家id
                        getActivity().startActivity(intent);
                    }
                });
                // The form opens only when the expert has a non-empty type string. That string is
                // split on commas into integers and passed as "list"; a part that is not a number
                // makes Integer.parseInt throw. The answer price is passed as a string under a
                // fixed key.
                holder.setOnItemClickListener(R.id.tv_quiz, new ItemClickListener2(position) {
                    @Override
                    public void onClick(View v, int position) {
                        HotSpecia itmeStudent = getItem(position);
                        if (!TextUtils.isEmpty(itmeStudent.getType())) {
                            Intent intent = new Intent(context, QuizActivity.class);
                            String[] s1 = itmeStudent.getType().split(",");
                            ArrayList<Integer> array = new ArrayList<>();
                            for (String s2 : s1) {
                                array.add(Integer.parseInt(s2));
                            }
                            intent.putIntegerArrayListExtra("list", array);
                            intent.putExtra("expert_id", String.valueOf(itmeStudent.getId()));//专家id
                            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", String.valueOf(itmeStudent.getAnswer_price()));
                            getActivity().startActivity(intent);
                        }

                    }
                });
            }
        };
        listView1.setAdapter(hotSpeciaQuickAdapter);


        // Each item here is one category's list of experts. The row shows the category key and
        // description, plus a grid of that category's experts.
        speciaListQuickAdapter = new QuickAdapter<List<Specia>>(getActivity(), R.layout.look_specialist_itemview2) {
            @Override
            protected void convert(QuickViewHolder holder, List<Specia> item, int position) {
                // The category comes from the first expert's type, so each group must contain at
                // least one expert.
                final ClassType classType = ClassType.getTypeByKey(item.get(0).getType());
                holder.setText(R.id.text1, classType.getKey());
                holder.setText(R.id.text2, classType.getDesc());
                holder.setAdapter(R.id.gridView, new QuickAdapter<Specia>(getActivity(), R.layout.look_specialist_gridview_item, item) {
                    @Override
                    protected void convert(QuickViewHolder holder, final Specia item, int position) {
                        // Null entries in a group are skipped and leave their grid cell unfilled.
                        if (item == null)
                            return;
                        holder.setText(R.id.text, item.getName());
                        ImageLoader.display(item.getPhoto(), (ImageView) holder.getView(R.id.image));
                        holder.setOnItemClickListener(new ItemClickListener2(position) {
                            @Override
                            public void onClick(View v, int position) {
                                Intent intent = new Intent(getActivity(), SpeciaHomeActivity.class);
                                intent.putExtra("expert_id", String.valueOf(getItem(position).getId()));//专家id
                                getActivity().startActivity(intent);
                            }
                        });

                    }

                });
                // The "all" link appears only for groups of four or more. Only those rows get a
                // click handler, which opens the full specialist list filtered by the category's
                // type.
                holder.setVisible(R.id.all, (item.size() >= 4));
                if (item.size() >= 4) {
                    holder.setOnItemClickListener(new ItemClickListener<ClassType>(classType) {
                        @Override
                        public void onClick(View v, ClassType listItem) {
                            Intent intent = new Intent(getActivity(), SelectSpecialistActivity.class);
                            intent.putExtra("name", String.valueOf(listItem.getType()));
                            getActivity().startActivity(intent);
                        }
                    });
                }
            }
        };
        listView2.setAdapter(speciaListQuickAdapter);
    }

    private static final int REQ_PAY = 1000;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void initData() {
        getExpert();
    }

    /**
     * Sends the user's province, or an empty string when no user is logged in. The adapters are
     * not cleared before adding, so each call adds its lists to what is already shown.
     */
    private void getExpert() {
        User user = UserManager.getUser();
        Map<String, String> params = new HashMap<>();
        params.put("province", user == null ? "" : user.getProvince());
        HttpClient.post(ApiUrls.EXPERT_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
                // A CODE of 1 means success; any other code shows the server's message and leaves
                // the lists and buttons as they were.
                if (apiModel.getCODE() == 1) {
                    FindSpecia findSpecia = JsonUtils.fromJson(apiModel.getData(), FindSpecia.class);
                    if (findSpecia != null) {
                        hotSpeciaQuickAdapter.addAll(findSpecia.getAppHotList());
                        speciaListQuickAdapter.addAll(findSpecia.getTypeList());

                        zzzs.setVisibility(View.VISIBLE);

                        zytb.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.show(apiModel.getMsg());
                }

            }

            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons open the same activity and differ only in the "type" extra: "1" for zytb
        // and "2" for zzzs.
        switch (v.getId()) {
            case R.id.zytb:
                Intent intent = new Intent(getActivity(), XZytbPageActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.zzzs:
                Intent intent2 = new Intent(getActivity(), XZytbPageActivity.class);
                intent2.putExtra("type", "2");
                startActivity(intent2);
                break;
        }
    }
}
