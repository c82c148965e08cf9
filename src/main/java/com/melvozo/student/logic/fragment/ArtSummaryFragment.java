/*
 * Shows a school's overview text passed in through newInstance, or an empty-state label when that
 * text is missing or empty; only one of the two views stays visible.
 */
package com.melvozo.student.logic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseFragment;

/**
 * 院校概况
 */
public class ArtSummaryFragment extends BaseFragment {
    private TextView tv_empty;
    private TextView tv_summary;
    private String summary;
    public ArtSummaryFragment() {
        // Required empty public constructor
    }


    @Override protected int getLayoutId() {
        return R.layout.fragment_art_summary;
    }

    @Override protected void initView() {
        tv_empty = (TextView)findView(R.id.tv_empty);
        tv_summary = (TextView)findView(R.id.tv_summary);

        summary = getArguments().getString("summary");
        // A null or empty summary hides the text view, leaving the empty label as laid out;
        // otherwise the label is hidden and the text filled in.
        if(TextUtils.isEmpty(summary)){
            tv_summary.setVisibility(View.GONE);
        }else{
            tv_empty.setVisibility(View.GONE);
            tv_summary.setText(summary);
        }
    }

    @Override protected void initData() {

    }
  

  @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Puts the text under "summary", the key initView reads back.
     */
    public static ArtSummaryFragment newInstance(String summary) {
        Bundle args = new Bundle();
        args.putString("summary",summary);
        ArtSummaryFragment fragment = new ArtSummaryFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
