/*
 * Shows a read-only summary of one organisation from an LxJgSummary passed in the fragment
 * arguments. newInstance packs the title and the model into a Bundle. onCreateView inflates the
 * layout, binds the views and then calls initView, which fills text fields, three tag groups, a
 * member list and a web view from the model. Each section hides itself or shows an empty hint when
 * its data is blank. Tapping a member row opens CounselorSummaryActivity for that staff member.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.abroad.CounselorSummaryActivity;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.model.LxJgSummary;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import org.apmem.tools.layouts.FlowLayout;

public class GiWenSummaryJgFragment extends BaseUnmengFragment {
    /**
     * Argument key under which newInstance stores the title.
     */
    private static  String TITLE = "title_tag";
    @Bind(R.id.jg_summary)        TextView jg_summary;
    @Bind(R.id.sever_area)        TextView sever_area;
    @Bind(R.id.jn)  TextView jn;
    @Bind(R.id.re_jn)             RelativeLayout re_jn;
    @Bind(R.id.re_jw)             RelativeLayout re_jw;
    @Bind(R.id.re_qc)             RelativeLayout re_qc;
    @Bind(R.id.jw) TextView jw;
    @Bind(R.id.qc)  TextView qc;
    @Bind(R.id.server_tag1)  FlowLayout server_tag1;
    @Bind(R.id.server_tag2)  FlowLayout server_tag2;
    @Bind(R.id.server_tag3)  FlowLayout server_tag3;
    @Bind(R.id.listView)     NoScrollListview listView;
    @Bind(R.id.webView)      WebView   webView;
    @Bind(R.id.ll_cy)      LinearLayout  ll_cy;
    @Bind(R.id.tv_empty1)      TextView tv_empty1;
    @Bind(R.id.tv_empty2)      TextView tv_empty2;
    @Bind(R.id.logo)      ImageView logo;
    /**
     * Read from the arguments in initView. It stays null if no parcelable was stored, and then
     * initView leaves every view as the layout defined it.
     */
    private LxJgSummary model = null;
    /**
     * String array resource handed to FlowTagHelper.fillTags together with each of the three tag
     * groups.
     */
    private  String[] drawbleArr = null;
    /**
     * Kept so the list adapter stays reachable after setAdapter. It is only created when the
     * member list is non-empty.
     */
    private QuickAdapter<LxJgSummary.MemberListBean> mAdapter = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View   rootView = inflater.inflate(R.layout.fragment_gi_wen_summary_jg, container, false);
        // Must run before initView, because initView writes to the @Bind fields and they are null
        // until binding assigns them.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }
    private void initView(){
       // Reads the same key that newInstance uses to store the model.
       model= getArguments().getParcelable(LxJgSummary.TAG);
        //实例化一个资源
        drawbleArr = getResources().getStringArray(R.array.tag_array02);
        if(model!=null){
            // An empty or null summary or service area shows a fixed placeholder instead of blank
            // text.
            jg_summary.setText(TextUtils.isEmpty(model.getSummary())?"暂无数据哦":model.getSummary());
            sever_area.setText(TextUtils.isEmpty(model.getServe_area_name())?"暂无数据哦":model.getServe_area_name());


            // Each of the three tag groups (inside, outside, entire) works the same way. A
            // non-empty string shows its RelativeLayout and fills the matching FlowLayout through
            // fillTags. An empty string hides the whole row with GONE, so it takes no space.
            if(!TextUtils.isEmpty(model.getGood_at_service_name().getInside())){
                re_jn.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(),getActivity().getLayoutInflater(),server_tag1,model.getGood_at_service_name().getInside(), drawbleArr);
            }else {
                re_jn.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(model.getGood_at_service_name().getOutside())){
                re_jw.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(),getActivity().getLayoutInflater(),server_tag2,model.getGood_at_service_name().getOutside(), drawbleArr);
            }else {
                re_jw.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(model.getGood_at_service_name().getEntire())){
                re_qc.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(),getActivity().getLayoutInflater(),server_tag3,model.getGood_at_service_name().getEntire(), drawbleArr);
            }else {
                re_qc.setVisibility(View.GONE);
            }

            // The shared empty hint appears only when all three tag strings are empty. If any one
            // has text, the hint is hidden.
            if(TextUtils.isEmpty(model.getGood_at_service_name().getInside())&&TextUtils.isEmpty(model.getGood_at_service_name().getOutside())&&TextUtils.isEmpty(model.getGood_at_service_name().getEntire())){
                tv_empty2.setVisibility(View.VISIBLE);
            }else{
                tv_empty2.setVisibility(View.GONE);
            }

            // With at least one member, the empty hint is hidden and the list gets an adapter over
            // the member list. With zero members, only the hint is shown and no adapter is set.
            if(model.getMemberList().size()>0){
                    tv_empty1.setVisibility(View.GONE);
                    listView.setAdapter(mAdapter=new QuickAdapter<LxJgSummary.MemberListBean>(getActivity(), R.layout.layout_jigou_item_view2, model.getMemberList()) {
                        @Override
                        protected void convert(QuickViewHolder holder,  LxJgSummary.MemberListBean   model, int position) {
                            ImageLoader.display(model.getPicRealPath(),(RoundedImageView) holder.getView(R.id.img));
                            TextView score=(TextView)holder.getView(R.id.pingfen);
                            TextView serverNum=(TextView)holder.getView(R.id.server_num);
                            // A positive average is formatted into a string resource and rendered
                            // as HTML, so 4.5 is inserted as "4.5". Zero or a negative value shows
                            // a separate fallback string. The order count on the next line follows
                            // the same rule.
                            score.setText(model.getAverage() > 0 ?Html.fromHtml(getResources().getString(R.string.abroad_school_expenses6, String.valueOf(model.getAverage()))): getResources().getString(R.string.abroad_school_expenses15));
                            serverNum.setText(model.getOrder_num() > 0 ?Html.fromHtml(getResources().getString(R.string.abroad_school_expenses7, String.valueOf(model.getOrder_num()))): getResources().getString(R.string.abroad_school_expenses16));
                            ((TextView) holder.getView(R.id.name)).setText(model.getName());
                             // Both values present gives "type | province". Otherwise whichever
                             // one is non-empty is shown alone. When both are empty, neither
                             // branch sets the text.
                             if(!TextUtils.isEmpty(model.getServe_type_name())&&!TextUtils.isEmpty( model.getProvince_name())){
                                 ((TextView) holder.getView(R.id.server_area)).setText(model.getServe_type_name()+" | "+model.getProvince_name());
                             }else{
                                 if(!TextUtils.isEmpty(model.getServe_type_name())) {
                                     ((TextView) holder.getView(R.id.server_area)).setText(model.getServe_type_name());
                                 }
                                 if(!TextUtils.isEmpty(model.getProvince_name())) {
                                     ((TextView) holder.getView(R.id.server_area)).setText(model.getProvince_name());
                                 }
                             }
                            // The row's bean is passed to ItemClickListener, and onClick builds
                            // the intent from the bean it receives rather than from a captured
                            // variable.
                            holder.getView(R.id.re).setOnClickListener(new ItemClickListener<LxJgSummary.MemberListBean>(model){
                                @Override
                                public void onClick(View v, LxJgSummary.MemberListBean   model){
                                    Intent intent= new Intent(context, CounselorSummaryActivity.class);
                                    // All extras are sent as strings. The abroad type is the fixed
                                    // "1", and the numeric type and staff id are converted with
                                    // String.valueOf.
                                    intent.putExtra("abroad_type","1");
                                    intent.putExtra("major_type",String.valueOf(model.getType()));
                                    intent.putExtra("num",String.valueOf(model.getStaff_id()));
                                    startActivity(intent);
                                }
                            });
                        }
                    });
            }else{
                tv_empty1.setVisibility(View.VISIBLE);
            }
            // Runs whenever the model is non-null, whatever happened with the member list.
            webView.loadUrl(model.getCredentialsUrl());
        }
    }
    /**
     * The title and the model go into one Bundle through setArguments, so initView can read the
     * model back with getArguments.
     */
    public static GiWenSummaryJgFragment newInstance(String title, LxJgSummary model) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        
        bundle.putParcelable(LxJgSummary.TAG,model);
        
        GiWenSummaryJgFragment fragment = new GiWenSummaryJgFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
