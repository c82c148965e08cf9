/*
 * Lets the student pick a club and hands it back to the caller as the "Club" extra with RESULT_OK.
 * initData builds two lists and then loads the student's own clubs. A nonzero total from the
 * server fills the first list; otherwise that list is hidden and a recommended list, topped by a
 * header view, is shown and filled by a second request. Tapping a joined club returns it at once.
 * Tapping join on a recommended club first posts a join request and returns the club only if that
 * succeeds.
 */
package com.melvozo.student.logic.activity.social;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChoiceSoicalActivity extends BaseActivity {
	@Bind(R.id.headbar_title)
	TextView headbarTitle;
	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.recommendClubView)
	RecyclerView clubRecyclerView;
	/**
	 * Both adapters are created in initData and used by the response callbacks, so no request may
	 * start before initData has built them.
	 */
	BaseQuickAdapter<Club, BaseViewHolder> adapter = null;
	BaseQuickAdapter<Club, BaseViewHolder> clubAdapter = null;

	@Override
	public void initData() {
		headbarTitle.setText("选择圈子");
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.fragment_social_club_my_item) {
			@Override
			protected void convert(BaseViewHolder holder, Club item, int position) {
				holder.setText(R.id.name, item.getName());
				ImageLoader.display(item.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));

				holder.setGone(R.id.is_hot, item.getIs_hot() == 1);

				// A new listener is set on every bind, so a recycled row always reports the club
				// it currently shows.
				holder.getConvertView().setOnClickListener(new ItemClickListener<Club>(item) {
					@Override
					public void onClick(View v, Club data) {
						Intent intent = new Intent();
						intent.putExtra("Club", data);
						// The caller receives the same result shape here as after a successful
						// join in joinClubSuccessToWrite.
						setResult(Activity.RESULT_OK, intent);
						finish();
					}
				});
			}
		});

		clubRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		clubRecyclerView.setAdapter(clubAdapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.activity_choice_soical_empty_item) {
			@Override
			protected void convert(BaseViewHolder holder, final Club item, int position) {
				ImageLoader.display(item.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));
				holder.setText(R.id.name, item.getName());
				// count holds only the number, so the colour range 0..count.length() covers just
				// the digits; for example, an hbb_num of 12 colours characters 0 to 2 and leaves
				// the text suffix plain.
				String count = String.valueOf(item.getHbb_num());
				holder.setText(R.id.hbb_num, SpanHelper.colorSpan(ChoiceSoicalActivity.this.context, R.color.orange_new, count + "篇黑板报", 0,
						count.length()));
				count = String.valueOf(item.getUser_num());
				holder.setText(R.id.user_num, SpanHelper.colorSpan(ChoiceSoicalActivity.this.context, R.color.orange_new, count + "人参与", 0,
						count.length()));

				holder.setOnClickListener(R.id.join, new ItemClickListener<Club>(item) {
					@Override
					public void onClick(View v, Club data) {
						joinClubSuccessToWrite(data);
					}
				});
			}
		});

		// The header sits above the recommended clubs, and this list is only visible when the
		// student has no clubs of their own.
		clubAdapter.addHeaderView(View.inflate(context, R.layout.activity_choice_soical_empty, null));

		user = UserManager.getUser();
		getMyClub();
	}

	/**
	 * Sends a GET with student_id. On CODE 1 it uses getTotal to decide which list to show, and a
	 * total of 0 leads to getRecommendClub. Any other code shows the server's message. A network
	 * failure is silent and leaves both lists as they were.
	 */
	private void getMyClub() {
		User user = UserManager.getUser();
		Map<String, String> params = new HashMap<>();
		params.put("student_id", String.valueOf(user.getId()));
		HttpClient.get(ApiUrls.myBaseUrl + "club", new HttpClient.ResponseCallback() {
			@Override
			public void onResponse(String data) {
				ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
				if (apiModel.getCODE() == 1) {
					// Clearing before adding keeps a repeated load from duplicating rows.
					adapter.clear();
					if (apiModel.getTotal() > 0) {
						recyclerView.setVisibility(View.VISIBLE);
						clubRecyclerView.setVisibility(View.GONE);
						adapter.addData(JsonUtils.toList(apiModel.getData(), Club.class));
					} else {
						recyclerView.setVisibility(View.GONE);
						clubRecyclerView.setVisibility(View.VISIBLE);
						getRecommendClub();
					}
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}

			@Override
			public void onFailure(HttpCall httpCall, IOException e) {

			}
		}, params);
	}

	/**
	 * Shared by the request methods. initData fills it, and each method refills it from
	 * UserManager if it is still null.
	 */
	private User user = null;

	//获取推荐圈子
	final void getRecommendClub() {
		if (user == null) {
			user = UserManager.getUser();
		}
		Map<String, String> params = new HashMap<>();
		// Asks for the first page of up to 30 recommended clubs.
		params.put("page", "1");
		params.put("rows", "30");
		params.put("t_type", "1");//1-推荐
		// When no user is available, student_id is sent empty instead of failing here.
		params.put("student_id", user == null ? "" : String.valueOf(user.getId()));
		showWaitingDialog();
		HttpClient.post(ApiUrls.recommendBaseUrl + "club", params, new HttpClient.ResponseCallback() {

			@Override
			public void onResponse(String data) {
				// The waiting dialog is dismissed first in both callbacks, so it closes whatever
				// the outcome.
				dissWaitingDialog();
				ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
				if (apiModel.getCODE() == 1) {
					// addData appends to any rows already present, and scrolling to position 0
					// brings the header back into view.
					clubAdapter.addData(JsonUtils.toList(apiModel.getData(), Club.class));
					clubRecyclerView.scrollToPosition(0);
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}

			@Override
			public void onFailure(HttpCall httpCall, IOException e) {
				dissWaitingDialog();
			}
		});
	}

	/**
	 * Posts club_id and student_id as a form. On CODE 1 it returns the club exactly as a picked
	 * joined club would be returned. Any other code shows the server's message, and a network
	 * failure shows a fixed retry message.
	 */
	final void joinClubSuccessToWrite(final Club club) {
		if (user == null) {
			user = UserManager.getUser();
		}
		showWaitingDialog();
		Map<String, String> dataMap = new HashMap<>();
		dataMap.put("club_id", String.valueOf(club.getId()));
		dataMap.put("student_id", String.valueOf(user.getId()));
		HttpClient.postForm(ApiUrls.joinClubUrl, dataMap, new HttpClient.ResponseCallback() {
			@Override
			public void onResponse(String data) {
				dissWaitingDialog();
				ApiModel apiModel = JsonUtils.fromJson(data, ApiModel.class);
				if (apiModel.getCODE() == 1) {
					Intent intent = new Intent();
					intent.putExtra("Club", club);
					setResult(Activity.RESULT_OK, intent);
					finish();
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}

			@Override
			public void onFailure(HttpCall httpCall, IOException e) {
				dissWaitingDialog();
				ToastUtils.show("加入圈子失败，请检查网络后重试");
			}
		});
	}

	@OnClick(R.id.headbar_left_btn_container)
	public void onViewClicked() {
		finish();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_choice_soical;
	}
}
