/*
 * Shows a screen with an ad banner, a horizontal strip of colleges and a vertical list of
 * representatives, each filled by its own server request. initData first sets up the header, both
 * RecyclerViews and their adapters, then fires getAdInfo, getHyCollege and getAdmissions. Their
 * callbacks configure the banner or clear and refill mAdapter and mAdapter1. The user field is
 * loaded lazily from UserManager and is used both for the banner query and to gate chat. Tapping a
 * representative opens a chat screen; the header buttons close the screen or open a search screen.
 */
package com.melvozo.student.logic.activity.abroad;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.imageview.ContrastImageView;
import com.melvozo.student.common.ui.recyclerview.SimpleDec;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.ConversationArtActivity;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.model.Admissions;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.HyCollege;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZsAdmissionsActivity extends BaseActivity {

	@Bind(R.id.headbar_title)
	TextView headbar_title;
	@Bind(R.id.headbar_right_container)
	LinearLayout headbar_right_container;
	@Bind(R.id.headbar_right_btn)
	ImageView headbar_right_btn;

	@Bind(R.id.viewflow)
	ViewFlow viewflow;
	@Bind(R.id.viewflow_indic)
	CircleFlowIndicator viewflow_indic;

	@Bind(R.id.recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.active_college)
	RecyclerView active_college;

	/**
	 * Cached signed-in user, null while nobody is signed in, so each reader reloads it from
	 * UserManager first.
	 */
	private User user;
	/**
	 * Set in initData; read by getHyCollege's callback and by convert to find the last row.
	 */
	BaseQuickAdapter<HyCollege, BaseViewHolder> mAdapter = null;
	BaseQuickAdapter<Admissions, BaseViewHolder> mAdapter1 = null;
	@Override
	public int getLayoutId() {
		return R.layout.activity_consult_admissions;
	}

	@Override
	public void initData() {

		if (user == null) {
			user = UserManager.getUser();
		}
		// With no stored user the login screen is started, but the setup below still runs.
		if (user == null) {
			LoginActivity.start(context, null);
		}

		headbar_title.setText("招生代表");

		headbar_right_container.setVisibility(View.VISIBLE);
		headbar_right_btn.setImageResource(R.mipmap.btn_search_q);

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.addItemDecoration(new SimpleDec(context, R.color.about_bg, R.dimen.height_0_5, R.dimen.space_0));

		 
		//热门院校
		active_college.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Card width is a 3.5th of screen width minus 30 px (COMPLEX_UNIT_PX returns the value
		// unchanged). For example, 1080 px gives 308 - 30 = 278 px, so about three and a half
		// cards show at once.
		final int itemWidth=	(int)(dm.widthPixels/3.5)-(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX,30, dm);

		active_college.setAdapter(mAdapter = new BaseQuickAdapter<HyCollege, BaseViewHolder>(R.layout.layout_lxhy_item_view) {
			@Override
			protected void convert(BaseViewHolder helper, final HyCollege item, final int position) {

				LinearLayout  re=(LinearLayout) helper.getView(R.id.re);
				ViewGroup.LayoutParams params  =re.getLayoutParams();
				params.width=itemWidth;
				re.setLayoutParams(params);

				// The last row is the blank HyCollege appended in getHyCollege. With four colleges
				// the size is 5, so position 4 shows the all-button instead of a logo and name.
				if(position+1 != mAdapter.getData().size()) {
					helper.getView(R.id.btn_all).setVisibility(View.GONE);
					helper.getView(R.id.text).setVisibility(View.VISIBLE);

					ImageLoader.load(item.getLogoRealPath(), (ContrastImageView) helper.getView(R.id.image));
					((TextView)helper.getView(R.id.text)).setText(item.getSchool_name());

				}else{
					helper.getView(R.id.btn_all).setVisibility(View.VISIBLE);
					helper.getView(R.id.text).setVisibility(View.INVISIBLE);
					ContrastImageView image=(ContrastImageView)helper.getView(R.id.image);
					image.setImageResource(R.color.indicator_selected);
				}
				helper.getConvertView().setOnClickListener(new ItemClickListener<HyCollege>(item) {
					@Override
					public void onClick(View view, HyCollege item) {
						// Same last-row test: real colleges open AbroadSchoolActivity with their
						// id as a string extra, and the trailing row opens LCollegeListActivity.
						if(position+1 != mAdapter.getData().size()) {
							Intent intent = new Intent(ZsAdmissionsActivity.this, AbroadSchoolActivity.class);
							intent.putExtra("school_id", String.valueOf(item.getSchool_id()));
							startActivity(intent);
						}else{
							Intent intent = new Intent(ZsAdmissionsActivity.this, LCollegeListActivity.class);
							startActivity(intent);
						}
					}
				});
			}
		});

		//招生代表
		recyclerView.setAdapter(mAdapter1 = new BaseQuickAdapter<Admissions, BaseViewHolder>(R.layout.lx_zzdb_itemview) {
			@Override
			protected void convert(BaseViewHolder helper, final Admissions item, int position) {
				ImageLoader.load(item.getPicRealPath(), (RoundedImageView) helper.getView(R.id.hot_college_item_img));
				((TextView) helper.getView(R.id.name)).setText(item.getName());
				((TextView) helper.getView(R.id.name1)).setText(item.getSchool_name());
				helper.getView(R.id.item_view).setOnClickListener(new ItemClickListener<Admissions>(item) {
					@Override
					public void onClick(View view, Admissions item) {
						// The numeric account id is turned into text for toRongIMChat.
						toRongIMChat(String.valueOf(item.getAccount_id()), item.getName());
					}
				});
			}
		});


		// The three requests run independently and each callback fills only its own view.
		getAdInfo();
		getHyCollege();
		getAdmissions();
	}


	/**
	 * 在线咨询 （融云）
	 * */
	final void toRongIMChat(String account_id,String user_name) {
		// Reloads the user in case someone signed in after setup; without one the login screen
		// opens with a prompt and no chat starts.
		if (user == null) {
			user = UserManager.getUser();
		}
		if (user == null) {
			LoginActivity.start(context, null);
			QToast.toast(context, "登录后才能在线咨询哦");
			return;
		}
		try {
			// An empty account id gives the init-failure toast instead of opening a chat.
			if (TextUtils.isEmpty(account_id)) {
				QToast.toast(context, R.string.failed_to_init_chat);
				return;
			}
			Intent intent = new Intent(context, ConversationArtActivity.class);
			intent.putExtra("name", user_name);
			intent.putExtra("account_id", account_id);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			QToast.toast(context, R.string.failed_to_init_chat);
		}
	}


	/**
	 * 轮播图
	 * */
	private void getAdInfo(){
		if (user == null) {
			user = UserManager.getUser();
		}
		/** 轮播广告*/
		Map map = new HashMap<String, String>();
		// With no user both query values are empty strings, so the ad request still goes out.
		map.put("student_id", user == null ? "" : user.getId() + "");
		map.put("province", user == null ? "" : user.getProvince());
		map.put("type", "abroad_home_ad");
		// A failed request is ignored and leaves the banner unset.
		HttpClient.get(ApiUrls.adUrl, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall httpCall, IOException e) {

			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				// CODE 1 marks success; any other code shows the server's message.
				if (apiModel.getCODE() == 1) {
					List<HomeAd> homeAdList = JsonUtils.parseList(apiModel.getData().toString(), HomeAd.class);
					if (homeAdList != null && homeAdList.size() > 0) {
						viewflow.setNestedpParent((ViewGroup) viewflow.getParent());

						viewflow.setAdapter(new BannerAdapter(context, homeAdList).setInfiniteLoop(true));
						viewflow.setmSideBuffer(homeAdList.size());
						viewflow_indic.setCount(homeAdList.size());
						viewflow.setFlowIndicator(viewflow_indic);
						viewflow.setTimeSpan(4500);
						// Starts at a large multiple of the ad count, e.g. 3 ads give index 3000,
						// far from zero and with remainder 0 by the count.
						viewflow.setSelection(homeAdList.size() * 1000);

						// The auto timer starts only after adapter, indicator and time span are
						// set.
						viewflow.startAutoFlowTimer();
					}
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}
		}, map);
	}


	/**
	 * 招生代表
	 * */
	private void getAdmissions() {

		HttpClient.post(ApiUrls.admissionsUrl, null, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall httpCall, IOException e) {
				QToast.toast(context, "网络异常！");
			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				if (apiModel.getCODE() == 1) {
					if (mAdapter1 != null) {
						// Clearing first makes a repeated call replace the list rather than append
						// to it.
						mAdapter1.clear();
					}
					List<Admissions> hyCollegeList = JsonUtils.parseList(apiModel.getData().toString(), Admissions.class);
					mAdapter1.addData(hyCollegeList);
				}
			}
		});
	}


	/**
	 * 院校列表
	 * */
	private void getHyCollege() {

		HttpClient.post(ApiUrls.hyCollegeUrl, null, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall httpCall, IOException e) {
				QToast.toast(context, "网络异常！");
			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				if (apiModel.getCODE() == 1) {
					if (mAdapter != null) {
						mAdapter.clear();
					}
					List<HyCollege> hyCollegeList = JsonUtils.parseList(apiModel.getData().toString(), HyCollege.class);
					// 末尾空项用作“全部”入口
					hyCollegeList.add(hyCollegeList.size(), new HyCollege());
					mAdapter.addData(hyCollegeList);
				}
			}
		});
	}

	@OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_container})
	public void onClick(View v) {
		// The view binder routes both header containers here: the back container finishes the
		// screen, and the right container opens LxZsdbSeekActivity.
		switch (v.getId()) {
			case R.id.headbar_left_btn_container:
				finish();
				break;
			case R.id.headbar_right_container:
				startActivity(new Intent(this, LxZsdbSeekActivity.class));
				break;
			default:
				break;
		}
	}
}
