/*
 * Shows two grids of clubs, the student's own and a hot list, and opens a club's detail screen
 * when either grid is tapped. onCreateView binds the views, sets up both adapters and their click
 * listeners, registers for EventBus events and loads the hot list once. The student's own clubs
 * are reloaded on every onResume and on every ClubEvent delivered on the main thread.
 * onDestroyView unregisters and unbinds, so the asynchronous callbacks check the bound views for
 * null before using them.
 */
package com.melvozo.student.logic.fragment.social;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseUnmengFragment;
import com.melvozo.student.logic.activity.social.ClubDetailActivity;
import com.melvozo.student.logic.even.ClubEvent;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 俱乐部
 */
public class ClubFragment extends BaseUnmengFragment {

    /**
     * Hot list adapter, filled only by getHotClub and never cleared; a fresh adapter is built each
     * time the view is created.
     */
    QuickAdapter<Club> hotAdpater;
    QuickAdapter<Club> myAdapter;

    @Bind(R.id.scrollview) ScrollView scrollView;
    @Bind(R.id.association_my_gridview) CustomGridView associationMyGridview;
    @Bind(R.id.association_hot_gridview) CustomGridView associationHotGridview;
    @Bind(R.id.association_my_ll) LinearLayout myClubLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_club, container, false);
        // Must run before the grid fields below are used, since it is what assigns them.
        ButterKnife.bind(this,view);
        myAdapter = new QuickAdapter<Club>(getActivity(),R.layout.fragment_social_club_my_item) {
            @Override
            protected void convert(QuickViewHolder helper, Club item, int position) {
                helper.setText(R.id.name,item.getName());
                ImageLoader.load(item.getPicRealPath(),(RoundedImageView) helper.getView(R.id.image));
            }
        };
        hotAdpater = new QuickAdapter<Club>(getActivity(), R.layout.fragment_social_club_hot_item) {
            @Override
            protected void convert(QuickViewHolder helper, Club item, int position) {
                helper.setText(R.id.name,item.getName());
                helper.setText(R.id.text,item.getSummary());
                ImageLoader.load(item.getPicRealPath(),(RoundedImageView) helper.getView(R.id.image));
            }
        };
        associationMyGridview.setAdapter(myAdapter);
        associationHotGridview.setAdapter(hotAdpater);

        //我的
        associationMyGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),ClubDetailActivity.class);
                // The Club at the tapped position is passed as the "Club" extra to the detail
                // screen.
                intent.putExtra("Club",myAdapter.getItem(position));
                startActivity(intent);
            }
        });
        //热门
        associationHotGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),ClubDetailActivity.class);
                intent.putExtra("Club",hotAdpater.getItem(position));
                startActivity(intent);
            }
        });
        // Matched by unregister in onDestroyView; EventBus then calls onEventMainThread whenever a
        // ClubEvent is posted.
        EventBus.getDefault().register(this);
        getHotClub();
        return view;
    }

    @Override
    public void onResume() {
        // Reloads the student's clubs on every resume, so joins or leaves made elsewhere show up
        // when the user returns.
        getMyClub();
        super.onResume();
    }

    private  void getMyClub(){
        User user = UserManager.getUser();
        Map<String,String> params = new HashMap<>();
        params.put("student_id",String.valueOf(user.getId()));
        // Posts the current user's id as student_id; UserManager.getUser() must return a user
        // here.
        HttpClient.post(ApiUrls.MY_BASE_URL+"club" , params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                ApiModel model = JsonUtils.parseObject(data,ApiModel.class);
                if (model.getCODE()==1){
                    // Clear followed by addAll replaces the list rather than appending to it.
                    myAdapter.clear();
                    myAdapter.addAll(JsonUtils.parseArray(model.getData(),Club.class));
                }else{
                    ToastUtils.show(model.getMsg());
                }
                // Hides the whole "my clubs" section when the adapter is empty; on a non-success
                // code the previous contents stay and still decide the visibility.
                if (myClubLayout != null) {
                    myClubLayout.setVisibility(myAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }

            }

            // Failures are ignored, so the list and section visibility keep their last state.
            @Override
            public void onFailure(HttpCall call, IOException e) {

            }
        });
    }

    private void getHotClub(){
        Map<String,String> params = new HashMap<>();
        // Sends a fixed t_type of 1 as a query parameter of a GET request.
        params.put("t_type",String.valueOf(1));
        HttpClient.get(ApiUrls.HOT_BASE_URL+"club" , params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                ApiModel model = JsonUtils.parseObject(data,ApiModel.class);
                if (model.getCODE()==1){
                    // Appended without clearing, which holds only because getHotClub runs once per
                    // created view.
                    hotAdpater.addAll(JsonUtils.parseArray(model.getData(),Club.class));
                    //滚动到顶部
                    if (scrollView != null) {
                        // Posting defers the scroll until the grids have laid out the new items,
                        // so the page ends up at the top.
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                }else{
                    ToastUtils.show(model.getMsg());
                }
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {

            }
        });
    }

    /**
     * Runs on the main thread for each posted ClubEvent and reloads the student's clubs.
     */
    public void onEventMainThread(ClubEvent event){
        getMyClub();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, paired with registration in onCreateView, stops events from reaching
        // a fragment whose views have been unbound.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
