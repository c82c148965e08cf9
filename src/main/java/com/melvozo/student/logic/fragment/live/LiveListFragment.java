/*
 * Shows a paged, pull-to-refresh list of chat rooms for one status value and opens a room's detail
 * screen on tap. initView reads the user and status, builds the adapter and wires the load-more
 * and refresh listeners. Each listener, and onResume, sets pageIndex and then calls initData.
 * initData posts status, page and student id, replaces the list for page 1 or appends otherwise,
 * and ends load-more once the item count reaches the server's total. pageIndex is shared by the
 * listeners and the callbacks, and a failed later page rolls it back.
 */
package com.melvozo.student.logic.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.enums.LiveStatus;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseFragment;
import com.melvozo.student.logic.activity.rong.LiveDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.ChatRoom;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveListFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the status and initView reads it back; the same
     * value is sent as the "status" request parameter.
     */
    public static final String STATUS = "status";

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView empty;


    /**
     * Formats each room's live_start_time, which is passed to new Date and so is taken as
     * milliseconds since the epoch.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * 1-based page number sent with each request; load-more raises it before fetching, refresh and
     * onResume reset it to 1, and a failed later page lowers it again.
     */
    int pageIndex = 1;
    BaseQuickAdapter<ChatRoom,BaseViewHolder> adapter = null;
    private User user=  null;
    private String status;

    public LiveListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_list;
    }

    @Override
    protected void initView() {
        user = UserManager.getUser();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or otherwise be given an arguments bundle.
        status = getArguments().getString(STATUS);
        refreshLayout = (SwipeRefreshLayout) findView(R.id.refreshLayout);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        empty = (TextView) findView(R.id.empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDec(getActivity(), android.R.color.transparent,R.dimen.distance_9));
        recyclerView.setAdapter(adapter = new BaseQuickAdapter<ChatRoom, BaseViewHolder>(R.layout.fragment_live_list_item) {
            @Override
            protected void convert(BaseViewHolder holder, final ChatRoom item, int position) {
                ImageLoader.load(getActivity(),item.getCoverImgRealPath(),(RoundedImageView) holder.getView(R.id.image1));
                LiveStatus liveStatus = LiveStatus.getByStatus(item.getStatus());
                holder.setText(R.id.text4,liveStatus.getText());
                holder.setBackgroundRes(R.id.text4,liveStatus.getResId());
                // Falls back to live_count when people_count is zero or less, e.g. people_count 0
                // and live_count 12 shows 12; if both are zero a dash is shown in place of the
                // number.
                int count = item.getPeople_count()>0 ? item.getPeople_count() : item.getLive_count();
                holder.setText(R.id.text5,(count>0?String.valueOf(count):"-")+"人收听");

                holder.setText(R.id.text1,String.format(getString(R.string.live_time),dateFormat.format(new Date(item.getLive_start_time()))));
                holder.setText(R.id.text2,item.getName());
                StringBuffer sb = new StringBuffer();

                //拼接
                if (!TextUtils.isEmpty(item.getGroup_name()) && !"art_teacher".equals(item.getService_id()))
                    sb.append(item.getGroup_name());
                // The group name above is left out when it is empty or when service_id is
                // "art_teacher"; the item name always gets two leading spaces, so with no group
                // name the text starts with spaces.
                if (!TextUtils.isEmpty(item.getItem_name()))
                    sb.append("  " +item.getItem_name());
                holder.setText(R.id.text3,sb.toString());

                // The whole ChatRoom is put in the intent as the "ChatRoom" extra, so ChatRoom
                // must be a Parcelable or Serializable type that putExtra accepts.
                holder.getConvertView().setOnClickListener(new ItemClickListener<ChatRoom>(item) {
                    @Override
                    public void onClick(View v, ChatRoom data) {
                        Intent intent = new Intent(getActivity(), LiveDetailActivity.class);
                        intent.putExtra("ChatRoom",data);
                        getActivity().startActivity(intent);
                    }
                });
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onFailure decrements it again so that the next
                // load-more asks for the same page.
                pageIndex++;
                initData();
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                initData();
            }
        });

        // Shows the spinner at once; both callbacks in initData turn it off again.
        refreshLayout.setRefreshing(true);
    }

    private void setStatus(){

    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume when status is "2", and otherwise only while the
        // fragment is visible.
        if ("2".equals(status)||isVisible()) {
            pageIndex = 1;
            initData();
        }
    }

    @Override
    protected void initData() {
        Map<String,String> params = new HashMap<>();
        params.put("status",status);
        params.put("page",String.valueOf(pageIndex));
        params.put("stuId",String.valueOf(user.getId()));
        HttpClient.post(ApiUrls.LIVE_LIST_URL, params, new HttpClient.ResponseCallback() {
            @Override
            public void onResponse(String data) {
                if (refreshLayout!=null)
                    refreshLayout.setRefreshing(false);

                ApiModel model= JsonUtils.parseObject(data,ApiModel.class);
                // Only CODE 1 changes the list; any other code just toasts the message and leaves
                // the data and the load-more state as they were.
                if (model.getCODE() == 1){
                    // Clearing on page 1 makes refresh and resume replace the list rather than
                    // append to it.
                    if (pageIndex == 1)
                    adapter.clear();

                    List<ChatRoom> chatRooms =JsonUtils.parseArray(model.getData(), ChatRoom.class);
                    if (chatRooms != null && chatRooms.size() > 0) {
                        adapter.addData(chatRooms);
                    }
                    // E.g. with total 25 and 10 items per page, counts 10 and 20 call
                    // loadMoreComplete, and after the third page the count of 25 calls
                    // loadMoreEnd.
                    int count = adapter.getData().size();
                    if (count >= model.getTotal())
                        adapter.loadMoreEnd();
                    else
                        adapter.loadMoreComplete();

                    // With no items the list area is swapped for the empty text view.
                    refreshLayout.setVisibility(count==0?View.GONE:View.VISIBLE);
                    empty.setVisibility(count==0?View.VISIBLE:View.GONE);
                }else
                    ToastUtils.show(model.getMsg());
            }

            @Override
            public void onFailure(HttpCall call, IOException e) {
                if (refreshLayout!=null)
                    refreshLayout.setRefreshing(false);
                // Only later pages are rolled back; a failed first page leaves pageIndex at 1 and
                // the list unchanged.
                if (pageIndex > 1) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Packs the status and title tag into the arguments bundle that initView later reads.
     */
    public static LiveListFragment newInstance(String status,String title_tag) {
        Bundle bundle = new Bundle();
        bundle.putString(STATUS,status);
        bundle.putString("title_tag",title_tag);
        LiveListFragment fragment = new LiveListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
