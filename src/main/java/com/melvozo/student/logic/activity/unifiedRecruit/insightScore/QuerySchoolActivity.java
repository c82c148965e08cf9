/*
 * Shows a paged, pull-to-refresh list of schools for the ids passed in the launching intent,
 * filtered by area and major picked from a drop-down panel. initData reads the screen size and
 * user, builds the panel in initView, starts the first refresh, fills the area list locally and
 * requests the top major level over HTTP. Filter picks write into the static params map and call
 * sr_refresh.autoRefresh; onRefresh resets to page 1 and calls refreshData, whose
 * QuerySchoolSearchCallback fills list, advances page and calls showEmptyView. One lazily created
 * PopupWindow hosts all three panel sections, and isshow with pre_tv_all track which button opened
 * it.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.insightScore;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.data.CityUtil;
import com.melvozo.student.common.ui.AutoSwipeRefreshLayout;
import com.melvozo.student.common.ui.button.PopupButton;
import com.melvozo.student.common.ui.button.PopupButtonListener;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.CityAdapter;
import com.melvozo.student.logic.adapter.MajorAdapter;
import com.melvozo.student.logic.adapter.ProfessionalAdapter;
import com.melvozo.student.logic.adapter.QuerySchoolListAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.City;
import com.melvozo.student.logic.model.Major;
import com.melvozo.student.logic.model.Professional;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuerySchoolActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
	@Bind(R.id.emptyLayout)
	View emptyLayout;
	@Bind(R.id.headbar_title)
	TextView headbar_title;
	@Bind(R.id.headbar_left_btn_container)
	View headbar_left_btn_container;
	@Bind(R.id.listview)
	AutoLoadListView listview;
	@Bind(R.id.tv_all_area)
	PopupButton tv_all_area;
	@Bind(R.id.tv_all_major)
	PopupButton tv_all_major;
	@Bind(R.id.tv_all_other)
	PopupButton tv_all_other;
	@Bind(R.id.sr_refresh)
	AutoSwipeRefreshLayout sr_refresh;
	@Bind(R.id.line)
	View lineView;

	ApiModel apiModel;
	private User user;
	/**
	 * Backs adpter; the search callback clears it on a swipe refresh and appends to it on
	 * next-page loads, and showEmptyView compares its size with total.
	 */
	public List<School> list = new ArrayList<>();
	QuerySchoolListAdapter adpter;

	private static Map<String, PopupButton> mapBtn = new HashMap<>();
	private int screenWidth;

	List<City> cityList = new ArrayList<>();
	CityAdapter cityAdapter;
	MajorAdapter majorFirstAdapter;
	MajorAdapter majorSecondAdapter;
	ProfessionalAdapter majorThreeAdapter;
	
	String[] schoolTypeArr;
	List<Major> majorList = new ArrayList<>();
	List<Major> majorChildList = new ArrayList<>();
	List<Professional> proList = new ArrayList<>();
	LayoutInflater inflater;
	private int screenHeight;

	@Override
	public int getLayoutId() {
		return R.layout.activity_queryschool;
	}

	@Override
	public void initData() {
		inflater = LayoutInflater.from(this);
		schoolTypeArr = getResources().getStringArray(R.array.school_result_type);

		// Read once here; initPopWindow sizes the panel to this width and to the height left below
		// lineView.
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		screenWidth = wm.getDefaultDisplay().getWidth();
		screenHeight = wm.getDefaultDisplay().getHeight();

		// user may still be null; getCityData fetches it again, and refreshData sends empty
		// strings in place of its fields.
		user = UserManager.getUser();
		// initView must run before the refresh and data loads, because it registers this activity
		// as the refresh listener and creates cityAdapter and majorFirstAdapter, which the later
		// steps notify.
		initView();
		sr_refresh.autoRefresh();
		getCityData();
		getMajorData();
	}
	
	@Override
	public void onRefresh() {
		// A swipe refresh restarts at page 1 and makes the search callback replace list instead of
		// appending to it.
		isUpRefresh=true;
		refreshData();
	}

	/**
	 * Taken from the "ids" intent extra in initView and resent with every search request.
	 */
	private String ids;

	private void initView() {
		sr_refresh.setOnRefreshListener(this);
		
		Intent intent = getIntent();
		String result_title = intent.getStringExtra("result_title");
		ids = intent.getStringExtra("ids");
		headbar_title.setText(result_title);

		adpter = new QuerySchoolListAdapter(this, list);
		listview.setAdapter(adpter);
		listview.setOnLoadNextListener(new QuerySchoolLoadNextListener(this));

		
		// The whole filter panel is a single inflated view holding the area, major and other
		// sections; the button listeners switch section visibility rather than swapping the popup
		// content.
		school_category_view = inflater.inflate(R.layout.school_category_view, null);

		first_level_listview_area = (ListView) school_category_view.findViewById(R.id.first_level_listview_area);
		first_level_listview_major = (ListView) school_category_view.findViewById(R.id.first_level_listview_major);
		second_level_listview_major = (ListView) school_category_view.findViewById(R.id.second_level_listview_major);
		three_level_listview_major = (ListView) school_category_view.findViewById(R.id.three_level_listview_major);
		first_level_listview_other = (ListView) school_category_view.findViewById(R.id.first_level_listview_other);

		pb_first_major = (ProgressBar) school_category_view.findViewById(R.id.pb_first_major);
		pb_second_major = (ProgressBar) school_category_view.findViewById(R.id.pb_second_major);
		pb_three_major = (ProgressBar) school_category_view.findViewById(R.id.pb_three_major);
		pb_first_other = (ProgressBar) school_category_view.findViewById(R.id.pb_first_other);

		ly_container_area = school_category_view.findViewById(R.id.ly_container_area);
		ly_container_major = school_category_view.findViewById(R.id.ly_container_major);
		rl_first_major = school_category_view.findViewById(R.id.rl_first_major);
		rl_second_major = school_category_view.findViewById(R.id.rl_second_major);
		rl_three_major = school_category_view.findViewById(R.id.rl_three_major);

		ly_container_other = school_category_view.findViewById(R.id.ly_container_other);
		ly_container_other.setVisibility(View.GONE);

		cityAdapter = new CityAdapter(this, cityList);
		// Preselects the leading entry that getCityData inserts with an empty code.
		cityAdapter.setPressPostion(0);
		first_level_listview_area.setAdapter(cityAdapter);
		first_level_listview_area.setOnItemClickListener(new QuerySchoolAreaItemClickListener(this));

		majorFirstAdapter = new MajorAdapter(this, majorList);
		majorSecondAdapter = new MajorAdapter(this, majorChildList);
		majorThreeAdapter = new ProfessionalAdapter(this, proList);

		// Only the first major column is shown at first; getMajorChildData and getProfessionalData
		// reveal the second and third columns when their levels are requested.
		majorFirstAdapter.setPressPostion(0);
		rl_second_major.setVisibility(View.GONE);
		rl_three_major.setVisibility(View.GONE);
		first_level_listview_major.setAdapter(majorFirstAdapter);
		second_level_listview_major.setAdapter(majorSecondAdapter);
		three_level_listview_major.setAdapter(majorThreeAdapter);

		// The three major columns form a chain: a category tap loads children, a child tap loads
		// professionals, and a professional tap applies the filter.
		first_level_listview_major.setOnItemClickListener(new QuerySchoolMajorCategoryItemClickListener(this));
		second_level_listview_major.setOnItemClickListener(new QuerySchoolMajorChildItemClickListener(this));
		three_level_listview_major.setOnItemClickListener(new QuerySchoolProfessionalItemClickListener(this));

		tv_all_area.setOnClickListener(area_click_listen);
		tv_all_major.setOnClickListener(major_click_listen);
		tv_all_other.setOnClickListener(other_click_listen);
	}

	@OnClick( R.id.headbar_left_btn_container)
	public void modeSwitch(View v) {
		// Only the back container is routed here, and it closes the screen.
		switch (v.getId()) {
			case R.id.headbar_left_btn_container:
				finish();;
				break;
		}
	}

	View ly_container_area;
	View ly_container_major;
	View ly_container_other;
	View rl_first_major;
	View rl_second_major;
	View rl_three_major;
	ListView first_level_listview_area;
	ListView first_level_listview_major;
	ListView second_level_listview_major;
	ListView three_level_listview_major;
	ListView first_level_listview_other;

	ProgressBar pb_first_major;
	ProgressBar pb_second_major;
	ProgressBar pb_three_major;
	ProgressBar pb_first_other;
	PopupWindow popupWindow; // 弹出的窗口
	View school_category_view;

	private View.OnClickListener area_click_listen = new QuerySchoolAreaButtonListener(this);

	private View.OnClickListener major_click_listen = new QuerySchoolMajorButtonListener(this);

	private View.OnClickListener other_click_listen = new QuerySchoolOtherButtonListener(this);

	/**
	 * 初始化PopPopupWindow
	 */
	final void initPopWindow(PopupButton btn) {
		// Height is the screen height minus lineView's top on screen; for example, a 1920-pixel
		// screen with lineView at y=300 gives a panel 1620 pixels tall.
		int[] location = new int[2];
		lineView.getLocationOnScreen(location);
		popupWindow = new PopupWindow(school_category_view, screenWidth, screenHeight - location[1]);
		// Neither focusable nor outside-touchable, so the panel is closed by the buttons, by item
		// picks through hidePopup, or by a tap on its background through
		// QuerySchoolPanelClickListener.
		popupWindow.setFocusable(false);
		popupWindow.setAnimationStyle(R.style.umeng_socialize_popup_dialog);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(false);
		// The dismiss listener resets all three buttons, whichever button created the popup.
		popupWindow.setOnDismissListener(new AllListener(btn));
		Logger.log("init====" + btn.getId());
		school_category_view.setOnClickListener(new QuerySchoolPanelClickListener(this));
	}

	/**
	 * Remembers the button that last toggled the popup; together with isshow, this lets a second
	 * tap on the same button close the panel.
	 */
	PopupButton pre_tv_all;

	class AllListener implements PopupWindow.OnDismissListener {
		private PopupButton btn;

		private AllListener(PopupButton btn) {
			this.btn = btn;
		}

		@Override
		public void onDismiss() {
			// Clears the open flag so the next tap on any button shows the panel again.
			isshow = false;
			setNormal(tv_all_area);
			setNormal(tv_all_major);
			setNormal(tv_all_other);
		}
	}

	public void setPress(PopupButton tv) {
		// A value of -1 in pressBg or pressIcon means the button has no such resource, and that
		// step is skipped; the padding is set again because setBackgroundResource can replace the
		// view's padding.
		tv.setSelected(true);

		// 设置背景和padding、
		if (tv.pressBg != -1) {
			tv.setBackgroundResource(tv.pressBg);
			tv.setPadding(tv.paddingLeft, tv.paddingTop, tv.paddingRight, tv.paddingBottom);
		}

		// 设置图标
		if (tv.pressIcon != -1) {
			Drawable drawable = getResources().getDrawable(tv.pressIcon);
			// setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
			// minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		}

		if (tv == tv_all_area) {
			setNormal(tv_all_major);
			setNormal(tv_all_other);
		} else if (tv == tv_all_major) {
			setNormal(tv_all_area);
			setNormal(tv_all_other);
		} else {
			setNormal(tv_all_major);
			setNormal(tv_all_area);
		}
	}

	public void setNormal(PopupButton tv) {
		tv.setSelected(false);

		// 设置背景和padding、
		if (tv.normalBg != -1) {
			tv.setBackgroundResource(tv.normalBg);
			tv.setPadding(tv.paddingLeft, tv.paddingTop, tv.paddingRight, tv.paddingBottom);
		}

		// 设置图标
		if (tv.normalIcon != -1) {
			Drawable drawable = getResources().getDrawable(tv.normalIcon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tv.setCompoundDrawables(null, null, drawable, null);
		}
	}

	public PopupButtonListener listener_area;
	public PopupButtonListener listener_major;
	public PopupButtonListener listener_other;

	public void hidePopup() {
		// Does nothing when the popup was never created or is already hidden.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	private void getCityData() {
		if (user == null) {
			user = UserManager.getUser();
		}

		// The list is rebuilt in place so that cityAdapter keeps the same instance; the entry put
		// at index 0 has an empty code, so choosing it sends an empty province filter.
		cityList.clear();
		List<City> citys = CityUtil.getCitys(user);
		citys.add(0, new City("", "全国"));
		cityList.addAll(citys);
		cityAdapter.notifyDataSetChanged();
	}

	private void getMajorData() {
		Map<String, String> params = new HashMap<>();
		// Requests only the top category level; QuerySchoolMajorCategoryCallback puts the result
		// into majorList.
		params.put("depth", "1");

		HttpClient.request(ApiUrls.majorCategoryUrl, new QuerySchoolMajorCategoryCallback(this), params);
	}

	final void getMajorChildData(String code) {
		Map<String, String> params = new HashMap<>();
		params.put("p_code", code);

		Logger.log(JsonUtils.toJson(params));
		// The second column is shown with its spinner while its list stays hidden until
		// QuerySchoolMajorChildCallback responds.
		pb_second_major.setVisibility(View.VISIBLE);
		rl_second_major.setVisibility(View.VISIBLE);
		second_level_listview_major.setVisibility(View.GONE);

		HttpClient.request(ApiUrls.majorChildUrl, new QuerySchoolMajorChildCallback(this), params);
	}

	final void getProfessionalData(String code) {
		Map<String, String> params = new HashMap<>();
		params.put("category_code", code);
		// Asks for page 1 with 100 rows; no further pages of professionals are requested.
		params.put("page", "1");
		params.put("row", "100");
		Logger.log(JsonUtils.toJson(params));
		pb_three_major.setVisibility(View.VISIBLE);
		rl_three_major.setVisibility(View.VISIBLE);

		HttpClient.request(ApiUrls.professionalUrl, new QuerySchoolProfessionalCallback(this), params);
	}

	/**
	 * Static, so the province and profess values put by the item listeners are shared by every
	 * instance and merged into each search until onDestroy clears the map.
	 */
	static Map<String, String> params = new HashMap<>();
	boolean isUpRefresh = true;// 是上拉还是下拉
	/**
	 * The next page to request; the search callback increments it after every response.
	 */
	int page = 1;
	/**
	 * True while the popup is shown by a button tap; it is cleared on dismiss and by the panel
	 * click.
	 */
	boolean  isshow  =false;

	 final void refreshData() {		
		// For example, after the first response page is 2, so a load-next request sends page=2,
		// while a swipe resets it to 1; filter keys put by the listeners stay in the map between
		// calls.
		if (isUpRefresh){        	
        	page = 1;
        }
		params.put("ids", ids);
		params.put("page", "" + page);
		params.put("student_id", user == null ? "" : "" + user.getId());
		params.put("sprovince", user == null ? "" : user.getProvince());

		Logger.log(JsonUtils.toJson(params));
		HttpClient.request(ApiUrls.schoolSearchUrl, new QuerySchoolSearchCallback(this), params);
	}

	public void showEmptyView(int tids) {
		// tids is a string resource shown in the empty layout when no rows are loaded; otherwise
		// the footer is marked as ended once list holds total rows, for example 25 rows with a
		// total of 25.
		if (JsonUtils.isEmpty(list)) {
			emptyLayout.setVisibility(View.VISIBLE);
			listview.setState(LoadingFooter.State.TheEndEmpty);
			TextView tv_tip = ((TextView) emptyLayout.findViewById(R.id.tv_tip));
			tv_tip.setText(tids);
		} else {
			emptyLayout.setVisibility(View.GONE);
			if (list.size() >= total) {
				listview.setState(LoadingFooter.State.TheEnd);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the popup so its window does not outlive the activity; clearing the static
		// params stops the filters carrying into the next launch.
		if (popupWindow != null)
			popupWindow.dismiss();
		if (list != null)
			list.clear();
		if (params != null)
			params.clear();
	}

	public static void start(Context con, Intent bundle) {
		// Copies the extras of the passed Intent; initView reads "result_title" and "ids" from
		// them.
		Intent intent = new Intent(con, QuerySchoolActivity.class);

		if (bundle != null) {
			intent.putExtras(bundle);
		}
		con.startActivity(intent);
	}

}
