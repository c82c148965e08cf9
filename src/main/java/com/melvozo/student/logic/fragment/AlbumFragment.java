/*
 * Shows a grid of teacher photos fetched from a paged album endpoint, keyed by the "type" and
 * "ids" arguments that newInstance stores. initView builds the grid and triggers the first load,
 * and pulling to refresh calls getAlbumData again. Each successful response replaces both the
 * adapter's items and a parallel list of image paths, so a tapped grid position picks the same
 * photo in PhotoShowActivity. An empty result hides the refresh layout and shows an empty-state
 * text instead.
 */
package com.melvozo.student.logic.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.social.PhotoShowActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.TeacherPhotoModel;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumFragment extends BaseFragment {

    private GridView gridView;
    /**
     * Album filters from the fragment arguments, sent as the type and id request parameters.
     */
    private String type, ids;

    AutoSwipeRefreshLayout refresh;
    TextView tv_empty;
    /**
     * One-based page index; a refresh resets it to 1, and otherwise it is incremented before the
     * request.
     */
    private int orderPageIndex = 1;


    QuickAdapter<TeacherPhotoModel> mAdapter = null;
    List<TeacherPhotoModel> mList = null;
    /**
     * Full image paths in the same order as the adapter rows, handed to the photo viewer.
     */
    List<String> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    protected void initView() {

        gridView = (GridView) findView(R.id.gridView);
        tv_empty = (TextView) findView(R.id.tv_empty);
        refresh = (AutoSwipeRefreshLayout) findView(R.id.refresh);
        type = getArguments().getString("type");
        ids = getArguments().getString("ids");

        mAdapter = new QuickAdapter<TeacherPhotoModel>(getActivity(), R.layout.teacher_view_item) {
            @Override
            protected void convert(QuickViewHolder holder, TeacherPhotoModel item, int position) {

                // Each cell shows only the photo at its resolved path.
                ImageLoader.display(item.getImg_urlRealPath(), holder.<ImageView>getView(R.id.imageView));
            }
        };
        gridView.setAdapter(mAdapter);


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped grid position doubles as the index into photo_list, which holds
                // because list and the adapter are filled in the same order; list is created as an
                // ArrayList, so the cast succeeds.
                Intent intent = new Intent(getActivity(), PhotoShowActivity.class);
                //存储图片列表
                intent.putStringArrayListExtra("photo_list", (ArrayList<String>) list);
                intent.putExtra("photo_curent", position);
                startActivity(intent);
            }
        });

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAlbumData(true);
            }
        });

        // The initial load runs as soon as the views are ready.
        getAlbumData(true);
    }

    final void getAlbumData(final boolean isRefresh) {

        if (isRefresh) {
            orderPageIndex = 1;
        } else {
            orderPageIndex++;
        }

        Map<String, String> params = new HashMap<>();
        params.put("id", ids);
        params.put("type", type);
        params.put("page", String.valueOf(orderPageIndex));
        // Each page holds 12 photos.
        params.put("rows", String.valueOf(12));

        HttpClient.post(ApiUrls.ALBUM_LIST, params, new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
                refresh.setRefreshing(false);
                ToastUtils.show("请求错误!");
            }

            @Override
            public void onResponse(String response) {
                refresh.setRefreshing(false);
                ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
                if (apiModel.getCODE() == 1) {

                    // Both the adapter and the path list are emptied on every success, whether
                    // refresh or not, so the grid shows only the latest page returned.
                    mAdapter.clear();
                    list.clear();
                    mList = JsonUtils.parseList(apiModel.getData().toString(), TeacherPhotoModel.class);
                    mAdapter.addAll(mList);
                    // With no photos, the refresh layout is hidden and the empty text is shown;
                    // otherwise the path list is rebuilt from the new rows.
                    if (mList.size()==0){
                        refresh.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    }else {
                        for (int i =0;i<mList.size();i++){
                            list.add(mList.get(i).getImg_urlRealPath());
                        }
                    }


                } else {
                    ToastUtils.show(apiModel.getMsg());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    /**
     * fragment销毁
     */
    @Override
    public void onDestroyView() {
        // The ButterKnife binding for this fragment is released after the base teardown has run.
        super.onDestroyView();
        //解除绑定
        ButterKnife.unbind(this);
    }


    /**
     * 实例化数据
     */
    public static AlbumFragment newInstance(String type, String ids) {
        // Arguments go through a Bundle so initView can read type and ids with getArguments.
        Bundle bundle = new Bundle();
        bundle.putString("ids", ids);
        bundle.putString("type", type);
        AlbumFragment albumFragment = new AlbumFragment();
        albumFragment.setArguments(bundle);
        return albumFragment;
    }
}
