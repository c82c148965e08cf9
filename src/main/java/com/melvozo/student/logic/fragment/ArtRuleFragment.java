/*
 * Lists admission-policy entries for one school, whose id arrives as the "ids" argument set by
 * newInstance. initView builds a title-only list, wires clicks and calls getArtRule once; a
 * successful response replaces both the adapter contents and mList, and clicks read mList to open
 * the entry in a web page built from a fixed news URL plus the entry id. An empty result hides the
 * list and shows the empty text instead. setHeight can size the list to the sum of its rows'
 * heights.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.logic.model.ZsjzModel;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.AdapterHelper;
import com.melvozo.student.tools.util.quickadapter.QuickListAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 艺考政策
 */
public class ArtRuleFragment extends BaseFragment {
    ListView listView;
    TextView empty;
    /**
     * School id read from the "ids" argument; it is sent as school_id with the request.
     */
    private String ids;

    QuickListAdapter<ZsjzModel> mAdapter = null;
    /**
     * Same entries in the same order as the adapter, since the adapter is cleared and filled from
     * this list, so a click position indexes it directly.
     */
    List<ZsjzModel> mList = null;
    public ArtRuleFragment() {

    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_art_rule;
    }

    @Override protected void initView() {
        listView = (ListView)findView(R.id.id_stickynavlayout_innerscrollview);
        empty = (TextView)findView(R.id.empty);
        ids = getArguments().getString("ids");
        mAdapter = new QuickListAdapter<ZsjzModel>(getActivity(),R.layout.xsjz_listview_item_view) {
            @Override protected void convert(AdapterHelper helper, ZsjzModel item, int position) {
                ((TextView)helper.getView(R.id.text)).setText(item.getTitle());
            }
        };
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                WebObject webObject = new WebObject();
                // The detail page is the fixed news URL with the entry id appended; the tapped
                // entry's title becomes the web view title.
                webObject.setUrl("https://www.artschool.example/web/art/news?id=" + mList.get(position).getId());
                webObject.setTitle(mList.get(position).getTitle());
                intent.putExtra(WebObject.TAG,webObject);
                startActivity(intent);
            }
        });
        getArtRule();
    }
    /**
     * Measures each adapter row with unspecified constraints (0 for both measure specs) and sets
     * the list height to their sum, e.g. three rows of 120px give 360px, so the list is tall
     * enough for all rows; width is forced to match the parent.
     */
    public void setHeight(){
        int totalHeight = 0;
        int count = mAdapter.getCount();
        for(int i = 0;i<count;i++){
            // Each row is created fresh (no convert view) purely to measure it; these views are
            // not attached.
            View view  =mAdapter.getView(i,null,listView);
            view.measure(0,0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height =totalHeight ;
        listView.setLayoutParams(params);
    }
  

  private void getArtRule() {
        Map<String, String> params = new HashMap<>();
        params.put("school_id", ids);
        HttpClient.get(ApiUrls.ART_RULE, params,new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }

            @Override
            public void onResponse(String data) {
                ApiModel apiModel = JsonUtils.parseObject(data.toString(), ApiModel.class);
                // Only code 1 replaces the list; any other code keeps the current rows and shows
                // the server message.
                if (apiModel.getCODE() == 1) {
                    mAdapter.clear();
                    mList = JsonUtils.parseArray(apiModel.getData().toString(),ZsjzModel.class);
                    mAdapter.addAll(mList);
                    // Empty data swaps the list for the empty text; a non-empty result does not
                    // reset these visibilities.
                    if(mList.size()==0){
                        listView.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    @Override protected void initData() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    /**
     * Stores the school id under "ids", the key initView reads; creating the fragment without this
     * factory leaves the arguments unset.
     */
    public static ArtRuleFragment newInstance(String ids) {
        Bundle args = new Bundle();
        args.putString("ids",ids);
        ArtRuleFragment fragment = new ArtRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
