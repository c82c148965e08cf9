/*
 * Shows one school's admission scores and majors for the user's province, grouped by admission
 * batch. initData reads the school and a preferred batch code from the arguments, and picks the
 * province and the arts or science track from the current user. getScoreData and getMajorData then
 * post two requests in turn, and the second response calls bindData. bindData pairs the two
 * results into Admission entries on a worker thread and posts REFRESH to a main-looper Handler,
 * which fills the batch popup and picks an entry. showScoreDataItem draws that entry's score rows
 * and major groups, and runs again whenever the user picks another batch from the popup.
 */
package com.melvozo.student.logic.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.data.BatchNameResolver;
import com.melvozo.student.common.ui.listview.ExpandableForScrollView;
import com.melvozo.student.common.ui.popupwindow.ListPopupWindow;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.adapter.SchoolMajorAdapter;
import com.melvozo.student.logic.even.MultipleEven;
import com.melvozo.student.logic.model.Admission;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.BatchModel;
import com.melvozo.student.logic.model.MajorModel;
import com.melvozo.student.logic.model.ProfessionalModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.ScienceModel;
import com.melvozo.student.logic.model.ScoreModel;
import com.melvozo.student.logic.model.ScoreModelTypeData;
import com.melvozo.student.logic.model.ScoreModelTypeScoreData;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.core.text.StringUtils;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.DensityUtils;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolAdmissionFragment extends BaseFragment {
    /**
     * getScoreData fills this with one entry per track, and bindData reads it.
     */
    List<ScoreModel> scoreArrays = new ArrayList<>();
    /**
     * getMajorData fills this with one entry per track, indexed like scoreArrays.
     */
    List<ScienceModel> majorArrays = new ArrayList<>();
    private TextView areaView;
    private LinearLayout scroeinfoView;
    TextView batchView;
    private TextView recruitingMajorView;
    private ExpandableForScrollView expandableView;
    ScrollView scrollView;
    SchoolMajorAdapter adapter = null;
    /**
     * bindData fills this with one entry for each batch index that has score rows or majors, and
     * the REFRESH handler copies it into admissionAdapter.
     */
    List<Admission> admissions = new ArrayList<>();
    /**
     * Holds the entry now on screen, so the group collapse and expand listeners can record open
     * state on its major models.
     */
    Admission admission = null;
    private School school;
    /**
     * Batch code taken from the arguments; the REFRESH handler shows the admission whose getBatch
     * equals it.
     */
    int batch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schooladmission;
    }

    private User curUser;
    private String province_name, province;
    /**
     * bindData sets this to the track's score label string resource.
     */
    String formatStr;
    /**
     * Set to 1 when the user's subject is "文科" and to 2 otherwise, including when there is no user
     * or province; bindData uses it to pick which response entry to read.
     */
    int checkBAT;
    private static final int REFRESH = 10000;

    /**
     * SchoolMajorAdapter is built over this list instance, so showScoreDataItem clears and refills
     * it in place rather than replacing it, and the adapter sees the new rows after
     * notifyDataSetChanged.
     */
    private List<MajorModel> majorModels = new ArrayList<>();

    @Override
    protected void initView() {
        areaView = (TextView) findView(R.id.tv_area);
        scroeinfoView = (LinearLayout) findView(R.id.llScroeInfo);
        batchView = (TextView) findView(R.id.tv_batch);
        recruitingMajorView = (TextView) findView(R.id.tv_recruiting_major);
        expandableView = (ExpandableForScrollView) findView(R.id.expandable_lv);
        scrollView = (ScrollView) findView(R.id.id_stickynavlayout_innerscrollview);
        // The group index i is a position in admission's major models, which showScoreDataItem
        // copied into majorModels in the same order, so the flag lands on the row the adapter
        // draws.
        expandableView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int i) {
                if (admission != null) {
                    admission.getMajorModels().get(i).setGroupOpen(false);
                }
                adapter.notifyDataSetChanged();
            }
        });
        expandableView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                if (admission != null) {
                    admission.getMajorModels().get(i).setGroupOpen(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter starts out empty and gets its rows only in showScoreDataItem.
        adapter = new SchoolMajorAdapter(getContext(), majorModels);
        expandableView.setAdapter(adapter);
        // Lists batch names in the drop-down popup; the REFRESH handler fills it.
        admissionAdapter = new QuickAdapter<Admission>(getActivity(), R.layout.view_textview) {
            @Override
            protected void convert(QuickViewHolder viewHolder, Admission item, int position) {
                TextView textView = (TextView) viewHolder.getView();
                textView.setText(item.getBatchName());
            }
        };
        batchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap and reused for every later tap.
                if (null == mPopupWindow) {
                    mPopupWindow = new ListPopupWindow(getActivity());
                    mPopupWindow.setTouchable(true);
                    mPopupWindow.setOutsideTouchable(true);
                    // A non-null background drawable is what lets PopupWindow close on outside
                    // touches on older platform versions.
                    mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
                    mPopupWindow.setAdatper(admissionAdapter);
                    // Makes the popup the same width as the batch label it drops from.
                    mPopupWindow.setWidth(v.getWidth());
                    mPopupWindow.setItemListener(new ListPopupWindow.IOnItemSelectListener() {
                        @Override
                        public void onItemClick(int pos) {
                            // This local shadows the field; showScoreDataItem then sets the field
                            // to the picked entry.
                            Admission admission = admissionAdapter.getItem(pos);
                            batchView.setText(admission.getBatchName());
                            showScoreDataItem(admission);
                        }
                    });
                    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            setArrowRight(R.mipmap.down);
                        }
                    });
                }
                // The arrow points down if the popup is already showing and up otherwise, and
                // showAsDropDown is called in both cases.
                if (mPopupWindow.isShowing()) {
                    setArrowRight(R.mipmap.down);
                } else {
                    setArrowRight(R.mipmap.up);
                }
                mPopupWindow.showAsDropDown(v);
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the bounds are set to the drawable's
     * minimum size first.
     */
    final void setArrowRight(int resId) {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        batchView.setCompoundDrawables(null, null, drawable, null);
    }

    ListPopupWindow mPopupWindow;
    QuickAdapter<Admission> admissionAdapter = null;

    /**
     * The bundle should carry the "school" parcelable and the "batch" int that initData reads.
     */
    public static SchoolAdmissionFragment newInstance(Bundle bundle) {
        SchoolAdmissionFragment schoolAdmissionFragment = new SchoolAdmissionFragment();
        schoolAdmissionFragment.setArguments(bundle);
        return schoolAdmissionFragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getArguments();
        school = (School) bundle.getParcelable("school");
        // getInt gives 0 when the key is absent.
        batch = bundle.getInt("batch");
        curUser = UserManager.getCurrentUser();
        province_name = curUser == null ? "" : curUser.getProvince_name();
        province = curUser == null ? "" : curUser.getProvince();
        // Without a user or a province code, the province falls back to code "420000" on the
        // science track.
        if (StringUtils.isEmpty(province) || curUser == null) {
            areaView.setText("湖北省: 理科");
            province = "420000";
            checkBAT = 2;
        } else {
            // The province name is passed to JsonUtils.ellipsize with a limit of 6 and the "..."
            // suffix before the subject is appended.
            areaView.setText(JsonUtils.ellipsize(province_name, 6, "...") + ":" + curUser.getSubject());
            checkBAT = curUser.getSubject().equals("文科") ? 1 : 2;
        }
        // Starts the request chain: scores first, then majors.
        getScoreData();
    }

    /**
     * 查询分数
     */
    private void getScoreData() {
        // Both requests send the school id as a string together with the province code.
        Map<String, String> data = new HashMap<>();
        data.put("school_id", "" + school.getId());
        data.put("province", province);
        Logger.log(JsonUtils.toJson(data));
        HttpClient.post(ApiUrls.SCHOOL_SCORE, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                Logger.log(request.toString());
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                // Only code 1 with non-empty data goes on; any other response ends the chain, so
                // the major request is never sent.
                if (apiModel != null && apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
                    List<ScoreModel> list = JsonUtils.fromJsonList(apiModel.getData().toString(), ScoreModel.class);
                    scoreArrays.clear();
                    scoreArrays.addAll(list);
                    // The major request goes out only after the scores are stored, so bindData can
                    // rely on both lists.
                    getMajorData();
                }
            }
        }, data);
    }

    /**
     * 查询专业列表数据
     */
    final void getMajorData() {
        Map<String, String> data = new HashMap<>();
        data.put("school_id", "" + school.getId());
        data.put("province", province);
        Logger.log(JsonUtils.toJson(data));
        HttpClient.post(ApiUrls.SCHOOL_MAJOR, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                Logger.log(request.toString());
            }

            @Override
            public void onResponse(String response) {
                Logger.log(response.toString());
                ApiModel apiModel = JsonUtils.fromJson(response.toString(), ApiModel.class);
                if (apiModel != null && apiModel.getCODE() == 1 && !TextUtils.isEmpty(apiModel.getData())) {
                    List<ScienceModel> list = JsonUtils.fromJsonList(apiModel.getData().toString(), ScienceModel.class);
                    majorArrays.clear();
                    majorArrays.addAll(list);
                    // Posts a MultipleEven on the default EventBus for other subscribers before
                    // binding.
                    EventBus.getDefault().post(new MultipleEven());
                    bindData();
                }
            }
        }, data);
    }

    /**
     * Clears the score rows and admissions on the calling thread, then goes on only when both
     * lists are non-empty; otherwise nothing is posted and the batch label keeps its current text.
     */
    final void bindData() {
        scroeinfoView.removeAllViews();
        admissions.clear();
        if (scoreArrays != null && scoreArrays.size() > 0 && majorArrays != null && majorArrays.size() > 0) {
            // The pairing work runs off the main thread, and its result reaches the UI through
            // handler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Context context = getActivity();
                    // Stops early if the fragment is detached or its activity is finishing.
                    if (context == null || getActivity().isFinishing()) {
                        return;
                    }
                    List<ScoreModelTypeData> scoreModelTypeDatas = null;
                    List<BatchModel> batchModelistList = null;
                    // Both responses are indexed the same way: entry 1 holds liberal arts and
                    // entry 0 holds science; without a second entry liberal arts lists nothing.
                    if (checkBAT == 1) { //表示文史 文科
                        formatStr = context.getString(R.string.last_score_wen_bat);
                        scoreModelTypeDatas = scoreArrays.size() > 1 ? scoreArrays.get(1).getData() : new ArrayList<ScoreModelTypeData>();
                        batchModelistList = majorArrays.size() > 1 ? majorArrays.get(1).getData() : new ArrayList<BatchModel>();
                    } else {  //表示理科
                        formatStr = context.getString(R.string.last_score_li_bat);
                        scoreModelTypeDatas = scoreArrays.get(0).getData();
                        batchModelistList = majorArrays.get(0).getData();
                    }

                    // Score types and batch models are paired by the same index i, so entry i of
                    // one list goes with entry i of the other.
                    for (int i = 0; i < scoreModelTypeDatas.size(); i++) {
                        String batch = "";
                        // An index is skipped only when it has neither majors nor score rows.
                        boolean isBat = batchModelistList.get(i).getData().size() > 0 ? true : false;
                        boolean isScoreInfo = scoreModelTypeDatas.get(i).getData().size() > 0 ? true : false;
                        if (!isBat && !isScoreInfo) {
                            continue;
                        } else {
                            if (isBat) {
                                // The name comes from the first child of the first major. If that
                                // resolves to empty text and score rows exist, the name falls back
                                // to the one for the score entry's bat code.
                                MajorModel majorModel = batchModelistList.get(i).getData().get(0);
                                ProfessionalModel professionalModel = majorModel.getChildrens().get(0);
                                batch = BatchNameResolver.getNameByMajorAndBatch(professionalModel.getMajor_type(), professionalModel.getBatch());
                            }
                            if (TextUtils.isEmpty(batch) && isScoreInfo) {
                                batch = BatchNameResolver.getNameByBat(scoreModelTypeDatas.get(i).getBat());
                            }
                            // Each Admission keeps the score entry's bat code, the resolved name,
                            // the score rows and the major list.
                            Admission admission = new Admission(scoreModelTypeDatas.get(i).getBat(), batch, scoreModelTypeDatas.get(i).getData(), batchModelistList.get(i).getData());
                            admissions.add(admission);
                        }
                    }
                    handler.sendEmptyMessage(REFRESH);
                }
            }).start();
        }
    }

    /**
     * Bound to the main looper, so messages from the worker thread are handled on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH:
                    admissionAdapter.clear();
                    admissionAdapter.addAll(admissions);
                    // Selection starts at the first admission, and every match overwrites it, so
                    // the last match wins. For example, with batch 0 from a bundle that has no
                    // "batch" key and no admission with batch 0, the first admission is shown.
                    if (admissions.size() > 0 && scrollView != null) {
                        Admission admission = admissions.get(0);
                        for (int i = 0; i < admissions.size(); i++) {
                            if (admissions.get(i).getBatch() == batch) {
                                admission = admissions.get(i);
                            }
                        }
                        batchView.setText(admission.getBatchName());
                        showScoreDataItem(admission);
                    } else {
                        // With no admissions, the label shows a no-data text and is disabled, so
                        // taps no longer open the popup.
                        batchView.setText("暂无数据");
                        batchView.setEnabled(false);
                    }
                    break;
            }
        }
    };

    /**
     * 加载分数限制
     */
    final void showScoreDataItem(Admission admission) {
        // Stored for the group listeners in initView.
        this.admission = admission;
        majorModels.clear();
        scroeinfoView.removeAllViews();
        majorModels.addAll(admission.getMajorModels());
        if (majorModels.size() > 0) {
            findView(R.id.empty_majorlist).setVisibility(View.GONE);
        } else {
            findView(R.id.empty_majorlist).setVisibility(View.VISIBLE);
        }
        List<ScoreModelTypeScoreData> scoreNeeds = admission.getTypeDatas();
        int scoreSize = scoreNeeds.size();
        if (scoreSize > 0) {
            findView(R.id.empty_scorelist).setVisibility(View.GONE);
        } else {
            findView(R.id.empty_scorelist).setVisibility(View.VISIBLE);
        }
        for (int j = 0; j < scoreSize; j++) {
            ScoreModelTypeScoreData scoreModelTypeScoreData = scoreNeeds.get(j);
            // Each score row is inflated from its own layout with no parent and added below.
            LinearLayout llItem = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.view_school_scoreinfo_item_new, null, false);
            // Only the last row gets 5dp of bottom padding, converted to pixels.
            if (j == scoreSize - 1) {
                llItem.setPadding(0, 0, 0, DensityUtils.dip2px(getContext(), 5.0F));
            }
            TextView tvYear = (TextView) llItem.findViewById(R.id.tvYear);
            TextView tvAvg = (TextView) llItem.findViewById(R.id.tvAvg);
            TextView tvHighest = (TextView) llItem.findViewById(R.id.tvHighest);
            TextView tvLowest = (TextView) llItem.findViewById(R.id.tvLowest);
            TextView tvControl = (TextView) llItem.findViewById(R.id.tv_provincial_control);
            // A zero value is shown as "-". For example, a score_avg of 0 shows "-", and 512 shows
            // "512".
            tvYear.setText(scoreModelTypeScoreData.getYear() == 0 ? "-" : "" + scoreModelTypeScoreData.getYear());
            tvAvg.setText(scoreModelTypeScoreData.getScore_avg() == 0 ? "-" : "" + scoreModelTypeScoreData.getScore_avg());
            tvHighest.setText(scoreModelTypeScoreData.getScore_top() == 0 ? "-" : "" + scoreModelTypeScoreData.getScore_top());
            tvLowest.setText(scoreModelTypeScoreData.getScove_min() == 0 ? "-" : "" + scoreModelTypeScoreData.getScove_min());
            tvControl.setText(scoreModelTypeScoreData.getControlline() == 0 ? "-" : String.valueOf(scoreModelTypeScoreData.getControlline()));
            scroeinfoView.addView(llItem);
        }
        // Scrolls back to the top each time a batch is shown.
        scrollView.smoothScrollTo(0, 0);
        adapter.notifyDataSetChanged();
        // Opening the first group fires onGroupExpand, which marks that model open.
        if (adapter.getGroupCount() > 0) {
            expandableView.expandGroup(0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (scrollView != null) {
                scrollView.smoothScrollTo(0, 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
