/*
 * Drives the study-abroad home screen: a rotating ad banner, a hot-schools grid, a horizontal
 * project strip, a bulletin list and a welfare-activity list, plus fixed shortcut buttons.
 * initData sets up layout managers and adapters first, then fires five independent HTTP requests
 * whose callbacks clear and refill the matching adapter. The project and welfare lists get one
 * extra blank model appended, and their row binders treat the last position as a "see more" / "all
 * activities" entry instead of real data. The shared user field is loaded lazily and feeds the
 * banner request; shortcut taps all go through one onClick switch.
 */
package com.melvozo.student.logic.activity.abroad;

import android.app.Dialog;
import android.content.Intent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.bannerview.CircleFlowIndicator;
import com.melvozo.student.common.ui.bannerview.ViewFlow;
import com.melvozo.student.common.ui.gridview.CustomGridView;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.ArtCollegeCorrelation.DateUtlis;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.other.FindServiceActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.adapter.BannerAdapter;
import com.melvozo.student.logic.adapter.HomeBulletin;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.logic.model.HomeProjectModel;
import com.melvozo.student.logic.model.LxFuLi;
import com.melvozo.student.logic.model.StateCollegeModel;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 目的:出国留学首页
 */

public class AbroadHomepageActivity extends BaseActivity  {
	/**
	 * These fields are filled by the generated view binder before initData runs, so every adapter
	 * setup below relies on them being non-null.
	 */
	@Bind(R.id.viewflow)
	ViewFlow viewflow;
	@Bind(R.id.viewflow_indic)
	CircleFlowIndicator viewflow_indic;
	@Bind(R.id.headbar_title)
	TextView headbar_title;
	@Bind(R.id.main_college)
	CustomGridView main_college;
	@Bind(R.id.lx_recyclerView)
	RecyclerView recyclerView;
	@Bind(R.id.recyclerView)
	RecyclerView pro_recyclerView;
	@Bind(R.id.recyclerView2)
	RecyclerView recyclerView2;
	@Bind(R.id.ll_fuli)
	LinearLayout ll_fuli;
	/**
	 * Cached logged-in user, filled lazily from UserManager by initData and getAdInfo; it may stay
	 * null when nobody is logged in.
	 */
	private User user;
	/**
	 * Each adapter field is assigned in initData and read by both its row binder (for the data
	 * size) and its request callback (for clear/add), so requests must not complete before
	 * initData has created them.
	 */
	QuickAdapter<StateCollegeModel> adapter = null;
	BaseQuickAdapter<HomeBulletin, BaseViewHolder> mAdapter = null;
    BaseQuickAdapter<HomeProjectModel, BaseViewHolder> homeAdapter = null;
	BaseQuickAdapter<LxFuLi, BaseViewHolder> flAdapter = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_abroad_homepage;
	}

	@Override
	public void initData() {
		// A missing user opens the login screen but does not stop setup; the rest of initData
		// still runs, and getAdInfo sends empty user parameters.
		if (user == null) {
			user = UserManager.getUser();
		}
		if (user == null) {
			LoginActivity.start(context, null);
		}
		headbar_title.setText("出国留学");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView2.setLayoutManager(new LinearLayoutManager(this));
		pro_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Card width is 1/2.5 of the screen minus 30px; with COMPLEX_UNIT_PX applyDimension
		// returns 30 unchanged, so a 1080px-wide screen gives 432 - 30 = 402px.
		final int width = (int) (dm.widthPixels / 2.5) - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 30.0f, dm);
		pro_recyclerView.setAdapter(homeAdapter = new BaseQuickAdapter<HomeProjectModel, BaseViewHolder>(R.layout.layout_home_hot_project_itemview) {
			@Override
			protected void convert(BaseViewHolder helper, final HomeProjectModel item, final int position) {
				CardView cardView = (CardView) helper.getView(R.id.re);
				ViewGroup.LayoutParams lp = cardView.getLayoutParams();
				lp.width = width;
				cardView.setLayoutParams(lp);
				// The last position holds the blank model appended by getRequestProject, so it is
				// drawn as the "see more" card rather than a project.
				if (position + 1 != homeAdapter.getData().size()) {
					((RoundedImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.yk_ysyx2x);
					ImageLoader.load(item.getPic(), (RoundedImageView) helper.getView(R.id.imageView));
					((TextView) helper.getView(R.id.pro_name)).setText(item.getName());
					((TextView) helper.getView(R.id.pro_summary)).setText(item.getSummary());
					helper.getView(R.id.pro_summary).setVisibility(View.VISIBLE);
				} else {
					// 最后一项为“查看更多”入口
					((RoundedImageView) helper.getView(R.id.imageView)).setImageResource(R.mipmap.ooo2x);
					((TextView) helper.getView(R.id.pro_name)).setText("查看更多 >");
					// INVISIBLE rather than GONE keeps the summary's space, so the "see more" card
					// stays the same height as the project cards.
					helper.getView(R.id.pro_summary).setVisibility(View.INVISIBLE);
				}
				helper.getConvertView().setOnClickListener(new ItemClickListener<HomeProjectModel>(item) {
					@Override
					public void onClick(View v, HomeProjectModel data) {
						// The same last-position test chooses the target: a real project opens its
						// detail page with id, owner and picture, the last card opens the full
						// service list filtered to type "4".
						if (position + 1 != homeAdapter.getData().size()) {
							Intent intent = new Intent();
							intent.putExtra("id", data.getId());
							intent.putExtra("owner_id", data.getOwner_id());
							intent.putExtra("image_real_path", data.getPic());
							intent.putExtra("from_where", "find_service");
							ServiceDetailActivity.start(context, intent);
						} else {
							Intent intent = new Intent(AbroadHomepageActivity.this, FindServiceActivity.class);
							intent.putExtra("type", "4");
							intent.putExtra("adType", "product_ad2");
							intent.putExtra("owner_id", "0");
							intent.putExtra("from_where", "main_frg");
							startActivity(intent);
						}

					}
				});
			}
		});
		recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<HomeBulletin, BaseViewHolder>(R.layout.layout_home_bulletin_itemview) {
			@Override
			protected void convert(BaseViewHolder helper, final HomeBulletin item, int position) {
				helper.setText(R.id.tv, item.getTitle());
				// The numeric create time is passed to DateUtlis.times5 as a string, so its format
				// depends entirely on that helper.
				helper.setText(R.id.time, DateUtlis.times5(String.valueOf(item.getCreate_time())));
				helper.getConvertView().setOnClickListener(new ItemClickListener<HomeBulletin>(item) {
					@Override
					public void onClick(View v, HomeBulletin data) {
						Intent intent = new Intent(AbroadHomepageActivity.this, AbroadNewsDetailActivity.class);
						intent.putExtra("abroad_id", String.valueOf(data.getId()));
						intent.putExtra("abroad_type", String.valueOf(data.getNews_type()));
						startActivity(intent);
					}
				});
			}
		});
		adapter = new QuickAdapter<StateCollegeModel>(context, R.layout.item_college) {
			@Override
			protected void convert(QuickViewHolder holder, StateCollegeModel item, int position) {
				ImageView image = (ImageView) holder.getView(R.id.image);
				// Glide caches the source image on disk, center-crops it and fades it in; the grid
				// item shows the school logo and name.
				Glide.with(context).load(item.getLogoRealPath()).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().animate(R.anim.fade_in).into(image);
				holder.setText(R.id.text, (CharSequence) item.getSchool_name());
			}
		};
		main_college.setAdapter(adapter);
		main_college.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes straight into the adapter, so the grid and adapter
				// must hold the same list; the school id is sent as a string.
				StateCollegeModel stateCollegeModel = adapter.getItem(position);
				Intent intent = new Intent(AbroadHomepageActivity.this, AbroadSchoolActivity.class);
				intent.putExtra("school_id", String.valueOf(stateCollegeModel.getSchool_id()));
				startActivity(intent);
			}
		});
		recyclerView2.setAdapter(flAdapter = new BaseQuickAdapter<LxFuLi, BaseViewHolder>(R.layout.lx_fuli_item1) {
			@Override
			protected void convert(BaseViewHolder helper, final LxFuLi item, final int position) {
				// As with projects, the last row is the appended blank LxFuLi and becomes the "all
				// activities" entry, which shows the extra img1/tv1 views that real rows hide.
				if (position + 1 != flAdapter.getData().size()) {
					ImageLoader.load(item.getImg(), (RoundedImageView) helper.getView(R.id.img));
					helper.getView(R.id.img1).setVisibility(View.GONE);
					helper.getView(R.id.tv1).setVisibility(View.GONE);
				} else {
					// 最后一项为“全部活动”入口
					((RoundedImageView) helper.getView(R.id.img)).setImageResource(R.mipmap.qbhd2x);
					helper.getView(R.id.img1).setVisibility(View.VISIBLE);
					helper.getView(R.id.tv1).setVisibility(View.VISIBLE);
				}
				helper.getConvertView().setOnClickListener(new ItemClickListener<LxFuLi>(item) {
					@Override
					public void onClick(View v, LxFuLi data) {
						// A real activity opens its detail screen with its id as a string; the
						// final row opens the full activity list with no extras.
						if (position + 1 != flAdapter.getData().size()) {
							Intent intent = new Intent(AbroadHomepageActivity.this, LxFlActivityActivity.class);
							intent.putExtra("abroad_activity", String.valueOf(data.getId()));
							startActivity(intent);
						} else {
							Intent intent = new Intent(AbroadHomepageActivity.this, LxFlAllActivity.class);
							startActivity(intent);
						}

					}
				});
			}
		});
		//地址请求轮播图
		getAdInfo();
		// All five requests start one after another but complete independently, so no callback can
		// assume another section has already loaded.
		getHotSchool();
		getLxBulletin();
		getRequestProject();
		//请求福利
		RequestFuLi();
	}

	/**
	 * Loads the welfare activities; the only parameter is "top", and failures are ignored, leaving
	 * the section as it was.
	 */
	private void RequestFuLi() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("top", "top");
		HttpClient.request(ApiUrls.ABROAD_WELFARE, map, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {

			}

			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				// CODE 1 marks a successful reply; any other code leaves the welfare list and its
				// visibility unchanged.
				if (apiModel.getCODE() == 1) {
					flAdapter.clear();
					List<LxFuLi> lxFuLis = JsonUtils.parseList(apiModel.getData().toString(), LxFuLi.class);

					// A non-empty list shows the section and gets one blank item appended for the
					// "all activities" row, so three results become four rows; an empty list hides
					// the whole section instead.
					if (lxFuLis.size() > 0) {
						ll_fuli.setVisibility(View.VISIBLE);
						lxFuLis.add(lxFuLis.size(), new LxFuLi());
						flAdapter.addData(lxFuLis);
					} else {
						ll_fuli.setVisibility(View.GONE);
					}
				}

			}
		});
	}

	private void getRequestProject() {
		// Project list request with no parameters; network failure and non-success codes both
		// surface as toasts.
		HttpClient.request(ApiUrls.ABROAD_PROJECT, null, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {
				QToast.toast(context, "网络异常！");
			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				if (apiModel.getCODE() == 1) {
					homeAdapter.clear();
					List<HomeProjectModel> homeProjectModel = JsonUtils.parseList(apiModel.getData().toString(), HomeProjectModel.class);
					// The blank item is appended even when the list is empty, so zero projects
					// still leaves one "see more" card.
					homeProjectModel.add(homeProjectModel.size(), new HomeProjectModel());
					homeAdapter.addData(homeProjectModel);
				} else {
					QToast.toast(context, apiModel.getMsg());
				}
			}
		});
	}

	private void getLxBulletin() {
		HttpClient.request(ApiUrls.ABROAD_BULLETIN, null, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {
			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				// Bulletins are shown exactly as returned, with no extra entry, unlike the project
				// and welfare lists.
				if (apiModel.getCODE() == 1) {
					mAdapter.clear();
					List<HomeBulletin> homeBulletin = JsonUtils.parseList(apiModel.getData().toString(), HomeBulletin.class);
					mAdapter.addData(homeBulletin);
				} else {
					QToast.toast(context, apiModel.getMsg());
				}
			}
		});
	}

	private void getHotSchool() {
		HttpClient.request(ApiUrls.ABROAD_HOT_SCHOOL, null, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {
				QToast.toast(context, "网络异常！");
			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				if (apiModel.getCODE() == 1) {
					adapter.clear();
					List<StateCollegeModel> mStateCollegeModel2 = JsonUtils.parseList(apiModel.getData().toString(), StateCollegeModel.class);
					// QuickAdapter takes the list through addAll, while the RecyclerView adapters
					// above use addData.
					adapter.addAll(mStateCollegeModel2);
				} else {
					QToast.toast(context, apiModel.getMsg());
				}
			}
		});
	}

	/**
	 * Builds the banner request from the cached user, reloading it first in case initData found
	 * none.
	 */
	private void getAdInfo() {
		if (user == null) {
			user = UserManager.getUser();
		}
		Map<String, String> params = new HashMap<String, String>();
		// Without a user both student_id and province are sent as empty strings rather than
		// omitted; the ad type is fixed to abroad_home_ad.
		params.put("student_id", user == null ? "" : (user.getId() + ""));
		params.put("province", user == null ? "" : user.getProvince());
		params.put("type", "abroad_home_ad");
		//获取轮播图Data
		HttpClient.fetch(ApiUrls.HOME_AD, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall call, IOException e) {

			}

			@Override
			public void onResponse(String response) {
				ApiModel apiModel = JsonUtils.parseObject(response.toString(), ApiModel.class);
				if (apiModel.getCODE() == 1) {
					List<HomeAd> adList = JsonUtils.parseList(apiModel.getData().toString(), HomeAd.class);
					// A null or empty ad list leaves the banner unconfigured, so no timer is
					// started.
					if (adList != null && adList.size() > 0) {
						// Passing the parent lets the banner cooperate with the scrolling
						// container that holds it.
						viewflow.setNestedpParent((ViewGroup) viewflow.getParent());
						viewflow.setAdapter(new BannerAdapter(context, adList).setInfiniteLoop(true));
						// The side buffer and indicator count both use the ad count, so the dots
						// match the number of distinct ads rather than the looping adapter's
						// positions.
						viewflow.setmSideBuffer(adList.size());
						viewflow_indic.setCount(adList.size());
						viewflow.setFlowIndicator(viewflow_indic);
						viewflow.setTimeSpan(4500L);
						// Starting at ad count times 1000 (5 ads gives 5000) sits deep inside the
						// infinite loop, leaving many positions to scroll either way; the timer is
						// started last, after adapter, indicator and interval are set.
						viewflow.setSelection(adList.size() * 1000);
						viewflow.startAutoFlowTimer();
					}
				} else {
					ToastUtils.show(apiModel.getMsg());
				}
			}
		}, params);
	}


	/**
	 * One handler serves all ten shortcut ids bound in the view binder; a new shortcut needs both
	 * an id here and a case below.
	 */
	@OnClick({R.id.headbar_left_btn_container, R.id.text1, R.id.text2, R.id.text3, R.id.rl_seek, R.id.ll_college_list, R.id.major_list, R.id.college_Top, R.id.state_report, R.id.text4})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.headbar_left_btn_container:
				finish();
				break;
			case R.id.text4:
				//说选校
				Intent intent79 = new Intent(this, OverseasServerActivity.class);
				// text4 and text3 open the same OverseasServerActivity and differ only in the
				// value under this key: "2" here, "1" for text3.
				intent79.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "2");
				startActivity(intent79);
				break;
			case R.id.text1:
				//招生简章
				Intent intent71 = new Intent(this, ZsAdmissionsActivity.class);
				startActivity(intent71);
				break;
			case R.id.text2:
				//名校导师
				Intent intent72 = new Intent(this, AbroadCounselorActivity.class);
				startActivity(intent72);
				break;
			case R.id.text3:
				//专业顾问
				Intent intent74 = new Intent(this, OverseasServerActivity.class);
				intent74.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", "1");
				startActivity(intent74);
				break;
			case R.id.rl_seek:
				//VIP找学校
				Intent intent73 = new Intent(this, LxShoolSeekActivity.class);
				startActivity(intent73);
				break;
			case R.id.ll_college_list:
				//院校推荐
				Intent intent75 = new Intent(this, LCollegeListActivity.class);
				startActivity(intent75);
				break;
			case R.id.major_list:
				Intent intent711 = new Intent(this, MajorWarehouseActivity.class);
				startActivity(intent711);
				break;
			case R.id.college_Top:
				Intent intent76 = new Intent(this, LXcollegeTopActivity.class);
				startActivity(intent76);
				break;
			case R.id.state_report:
				//国家报道
				Intent intent77 = new Intent(this, AbroadNewsActivity.class);
				startActivity(intent77);
				break;
			default:
				break;
		}
	}

	/**
	 * Shows a top-styled notice dialog with fixed text and a single button that dismisses it.
	 */
	private void sDiglog() {
		final Dialog dialog = new Dialog(context, R.style.MyDialogStyleTop2);
		//加载弹框布局
		dialog.setContentView(R.layout.lx_dialog_shengqing_view3);
		//查找iknow控件并设置监听事件
		TextView know = (TextView) dialog.findViewById(R.id.iknow1);
		TextView textView = (TextView) dialog.findViewById(R.id.textView);
		//设置文本内容
		textView.setText("3月31日上线，敬请期待。");
		know.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The isShowing check keeps a repeated tap from dismissing a dialog that is
				// already gone.
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// Tapping outside also closes the dialog; the transparent background lets the layout's own
		// shape show, and the window attributes are written back before show.
		dialog.setCanceledOnTouchOutside(true);
		dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
		dialog.getWindow().setAttributes(windowParams);
		dialog.show();

	}
}
