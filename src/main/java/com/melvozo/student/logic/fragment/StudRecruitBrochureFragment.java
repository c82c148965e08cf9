/*
 * Shows a school's recruitment brochures as a paged list of titles fetched from the server, and
 * opens a tapped item in a web view. initData reads the School from the arguments, wires up the
 * adapter, end-of-list paging and item clicks, then requests page 1. refreshData moves pageIndex
 * before each request and moves it back when a next-page request fails. The callbacks check
 * listview for null because onDestroyView unbinds the views while a request may still be running.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudRecruitBrochureFragment extends BaseFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    AutoLoadListView listview;

    @Bind(R.id.tv_tip)
    TextView tvTip;

    @Bind(R.id.emptyLayout)
    TextView emptyLayout;

    private School school;

    /**
     * Page most recently requested, counted from 1; reset to 1 for a fresh load.
     */
    private int pageIndex = 1;

    QuickAdapter<News> adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stud_recruit_brochure;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
    }

    @Override
    protected void initData() {
        tvTip.setText("该院校未发布招生简章");
        // Needs a Parcelable School under the key school, as passed to newInstance; refreshData
        // reads its id on every request.
        this.school = getArguments().getParcelable("school");
        listview.setAdapter(adapter = new QuickAdapter<News>(getActivity(), R.layout.fragment_stud_recruit_brochure_item) {
            @Override
            protected void convert(QuickViewHolder holder, News item, int position) {
                holder.setText(R.id.text1, item.getTitle());
            }
        });
        // Reaching the end of the list asks for the following page and appends its items.
        listview.setOnLoadNextListener(new AutoLoadListView.OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                refreshData(false);
            }

            @Override
            public void onFooterClick() {

            }
        });
        listview.setEmptyView(emptyLayout);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News item = adapter.getItem(position);
                WebObject webObject = new WebObject();
                webObject.setTitle("招生简章");
                // The item id goes in as a query parameter, and the authorization from TokenHelper
                // travels with the WebObject to WebViewActivity.
                webObject.setUrl(ApiUrls.NEWS_DETAIL_URL + "?id=" + item.getId());
                webObject.setAuthorization(TokenHelper.getAuthorization());
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra(WebObject.TAG, webObject);
                getActivity().startActivity(intent);
            }
        });
        refreshData(true);
    }

    /**
     * True starts again at page 1 and replaces the items; false fetches the next page and appends
     * to what the adapter holds.
     */
    final void refreshData(final boolean isNewData) {
        if (isNewData) {
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        Map<String, String> params = new HashMap<>();
        params.put("type", "3");
        params.put("school_id", String.valueOf(school.getId()));
        params.put("page", String.valueOf(pageIndex));
        HttpClient.request(ApiUrls.SCHOOL_NEWS_LIST, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall request, IOException e) {
                // Undo the increment so the next scroll asks for the same page again; for example,
                // a failed request for page 3 leaves pageIndex at 2.
                if (!isNewData) {
                    pageIndex--;
                }
                if (listview != null) {
                    listview.notifyLoadFail();
                    QToast.toast(getContext(), "加载失败");
                }
            }

            @Override
            public void onResponse(String string) {
                if (listview != null) {
                    ApiModel apiModel = JsonUtils.fromJson(string.toString(), ApiModel.class);
                    // A CODE of 0 only shows the server's message and leaves the items and footer
                    // state as they were; any other code is read as a page of data.
                    if (apiModel.getCODE() == 0) {
                        QToast.toast(getContext(), apiModel.getMsg());
                    } else {
                        if (isNewData) {
                            // Clearing happens only after a reply arrives, so a failed refresh
                            // keeps the old items on screen.
                            adapter.clear();
                        }
                        int total = apiModel.getTotal();
                        List<News> list = JsonUtils.fromJsonList(apiModel.getData().toString(), News.class);
                        if (list != null) {
                            adapter.addAll(list);
                        }
                        if (list != null && list.size() > 0) {
                            // The footer shows the end once the adapter holds at least total
                            // items, e.g. total 12 with 12 loaded; otherwise it goes back to Idle
                            // so paging can continue. An empty or null page leaves the footer
                            // state unchanged.
                            if (adapter.getData().size() == 0 || (adapter.getData().size() >= total)) {
                                listview.setState(LoadingFooter.State.TheEnd);
                            } else {
                                listview.setState(LoadingFooter.State.Idle);
                            }
                        }
                    }
                }
            }
        }, params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null, which the null checks in the request callbacks depend on.
        ButterKnife.unbind(this);
    }

    /**
     * args should carry the School under school for initData to read.
     */
    public static StudRecruitBrochureFragment newInstance(Bundle args) {
        StudRecruitBrochureFragment fragment = new StudRecruitBrochureFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
