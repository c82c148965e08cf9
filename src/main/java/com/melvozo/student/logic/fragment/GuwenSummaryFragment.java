/*
 * Shows an adviser's profile summary from the PersonSummary passed in its arguments, without
 * making any network request. initView fills the text fields, builds a tag row for each of the
 * three service groups, lists the entries parsed from the remark JSON, and loads the readme URL
 * into the web view. newInstance must supply the model; if it is null, initView leaves every view
 * at its layout state. onDestroyView unbinds the views.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.melvozo.student.R;
import com.melvozo.student.common.help.FlowTagHelper;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.NoScrollListview;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.model.Guwenluli;
import com.melvozo.student.logic.model.PersonSummary;
import com.melvozo.student.tools.util.quickadapter.AdapterViewHolder;
import com.melvozo.student.tools.util.quickadapter.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;

public class GuwenSummaryFragment extends BaseUnmengFragment {
    private static String TITLE = "title_tag";
    @Bind(R.id.server_area)
    TextView server_area;
    @Bind(R.id.degree)
    TextView degree;
    @Bind(R.id.sc_major)
    TextView sc_major;
    @Bind(R.id.jn)
    TextView jn;
    @Bind(R.id.re_jn)
    RelativeLayout re_jn;
    @Bind(R.id.re_jw)
    RelativeLayout re_jw;
    @Bind(R.id.re_qc)
    RelativeLayout re_qc;
    @Bind(R.id.jw)
    TextView jw;
    @Bind(R.id.qc)
    TextView qc;
    @Bind(R.id.server_tag1)
    FlowLayout server_tag1;
    @Bind(R.id.server_tag2)
    FlowLayout server_tag2;
    @Bind(R.id.server_tag3)
    FlowLayout server_tag3;
    @Bind(R.id.listView)
    NoScrollListview listView;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.tv_empty2)
    TextView tv_empty2;
    @Bind(R.id.logo)
    ImageView logo;
    /**
     * Read from a string resource array and passed unchanged to FlowTagHelper for each tag row.
     */
    String[] drawbleArr = null;
    private PersonSummary model = null;
    private ListItemAdapter<Guwenluli> mAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guwen_summary, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // This returns null when no parcelable is stored under PersonSummary.TAG, and then the
        // whole fill below is skipped.
        model = getArguments().getParcelable(PersonSummary.TAG);
        drawbleArr = getResources().getStringArray(R.array.tag_array02);
        if (model != null) {
            // Each empty or null value is replaced by one fixed placeholder, so no field is left
            // blank.
            server_area.setText(TextUtils.isEmpty(model.getServe_area_name()) ? "暂无" : model.getServe_area_name());
            degree.setText(TextUtils.isEmpty(model.getDegree()) ? "暂无" : model.getDegree());
            sc_major.setText(TextUtils.isEmpty(model.getGood_at_professional()) ? "暂无" : model.getGood_at_professional());
            // Each service group follows the same rule: a non-empty string shows its row and fills
            // its flow layout, and an empty one hides the row.
            if (!TextUtils.isEmpty(model.getGood_at_service_name().getInside())) {
                re_jn.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(), getActivity().getLayoutInflater(), server_tag1, model.getGood_at_service_name().getInside(), drawbleArr);
            } else
                re_jn.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getGood_at_service_name().getOutside())) {
                re_jw.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(), getActivity().getLayoutInflater(), server_tag2, model.getGood_at_service_name().getOutside(), drawbleArr);
            } else
                re_jw.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(model.getGood_at_service_name().getEntire())) {
                re_qc.setVisibility(View.VISIBLE);
                FlowTagHelper.fillTags(getActivity(), getActivity().getLayoutInflater(), server_tag3, model.getGood_at_service_name().getEntire(), drawbleArr);
            } else
                re_qc.setVisibility(View.GONE);

            // The second empty text appears only when all three groups are empty, which is exactly
            // the case in which all three rows were hidden.
            if (TextUtils.isEmpty(model.getGood_at_service_name().getInside()) && TextUtils.isEmpty(model.getGood_at_service_name().getOutside()) && TextUtils.isEmpty(model.getGood_at_service_name().getEntire())) {
                tv_empty2.setVisibility(View.VISIBLE);
            } else {
                tv_empty2.setVisibility(View.GONE);
            }

            // The list content comes from getList. That call can also change tv_empty, so it runs
            // before the adapter is set.
            listView.setAdapter(mAdapter = new ListItemAdapter<Guwenluli>(getActivity(), R.layout.layout_guwen_summary_itemview, getList(model)) {
                @Override
                protected void convert(AdapterViewHolder helper, Guwenluli item, int position) {
                    ((TextView) helper.getView(R.id.tv1)).setText(item.getTime());
                    ((TextView) helper.getView(R.id.tv2)).setText(item.getText());
                }
            });
            // The readme is loaded from the model's URL, after the text fields and the lists have
            // been filled.
            webView.loadUrl(model.getReadmeUrl());
        }
    }

    /**
     * Parses the remark as a JSON array of entries with fastjson. If the remark is empty, the list
     * stays empty and tv_empty is shown. When the remark is non-empty, tv_empty's visibility is
     * not changed here, even if the array parses to no entries.
     */
    private List<Guwenluli> getList(PersonSummary model) {
        List<Guwenluli> list = new ArrayList<>();
        if (model != null && !TextUtils.isEmpty(model.getRemark())) {
            list = JSON.parseArray(model.getRemark(), Guwenluli.class);
        } else
            tv_empty.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);

        return list;
    }

    /**
     * Stores the title and the parcelable model in the arguments bundle, where initView reads the
     * model back.
     */
    public static GuwenSummaryFragment newInstance(String title, PersonSummary model) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putParcelable(PersonSummary.TAG, model);
        GuwenSummaryFragment fra = new GuwenSummaryFragment();
        fra.setArguments(args);
        return fra;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown and sets every bound field to null.
        ButterKnife.unbind(this);
    }
}
