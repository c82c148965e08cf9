/*
 * Lets the user search services by title and keeps a short list of recent search terms in
 * preferences. initData reads type and owner_id from the launching intent and wires both lists.
 * Tapping a history entry or the header's right button resets page to 1 and calls beginSearch,
 * which saves the term, requests the first page and hides the history panel. getServiceData
 * appends each result page to orgList, and its callback advances page. The auto-load list asks for
 * the next page after a one-second delay, reusing whatever page the last response left.
 */
package com.melvozo.student.logic.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.web.ServiceDetailActivity;
import com.melvozo.student.logic.adapter.FindServiceAdapter;
import com.melvozo.student.logic.adapter.SchoolHistroyAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.OrgService;
import com.melvozo.student.logic.model.SchoolHistory;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.PrefsUtil;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按名称搜索服务
 */
public class SearchServiceByTitleActivity extends BaseActivity
{
	
	@Bind(R.id.listview)
	AutoLoadListView	lv_auto;
	
	@Bind(R.id.et_search)
	ClearEditText	et_search;
	
	@Bind(R.id.history_listview)
	ListView			historyListview;
	
	@Bind(R.id.historyLy)
	View				historyLy;
	
	private String		type;
	
	private String		owner_id;
	
	/**
	 * Next page to request. Each new search resets it to 1, and it grows by one after each first
	 * or non-empty page returned.
	 */
	int					page	= 1;
	
	FindServiceAdapter	adapter;
	
	List<OrgService>	orgList	= new ArrayList<>();
	
	/**
	 * Created with the activity, so the delayed load-next task runs on that thread's looper.
	 */
	final Handler		handler	= new Handler();
	
	@Override
	public int getLayoutId()
	{
		return R.layout.activity_search_school_byname;
	}
	
	@Override
	public void initData()
	{
		// Both extras are sent unchanged as request parameters in getServiceData.
		type = getIntent().getStringExtra("type");
		owner_id = getIntent().getStringExtra("owner_id");
		initView();
	}
	
	private void initView()
	{
		et_search.setHint("搜你想搜的!");
		lv_auto.setOnLoadNextListener(onLoadNextlIstener);
		lv_auto.setOnItemClickListener(onItemClickListener);
		historyListview.setOnItemClickListener(onHistoryItemClickListener);
		// Fills historyList and historyAdapter before the result adapter is created.
		showHistoryList();
		adapter = new FindServiceAdapter(orgList,context);
		lv_auto.setAdapter(adapter);
	}
	
	/**
	 * 显示搜索历史
	 */
	private void showHistoryList()
	{
		// Saved history is the JSON array that saveSearchHistory writes under this key.
		String historyStr = (String) PrefsUtil.get("sp_search_history_services", "");// 搜索记录
		historyList = JsonUtils.parseArray(historyStr, SchoolHistory.class);
		Logger.debug(JsonUtils.toJson(historyList));
		// The history panel is shown only when at least one saved term was parsed.
		if (historyList != null && historyList.size() > 0)
		{
			historyLy.setVisibility(View.VISIBLE);
		}
		else
		{
			historyLy.setVisibility(View.GONE);
		}
		historyAdapter = new SchoolHistroyAdapter(context, historyList);
		historyListview.setAdapter(historyAdapter);
		historyAdapter.notifyDataSetChanged();
		
	}
	
	/**
	 * 保存搜索记录
	 */
	private void saveSearchHistory()
	{
		// Empty input saves nothing. beginSearch already rejects that case before calling here.
		String schoolName = et_search.getText().toString();
		if (!TextUtils.isEmpty(schoolName))
		{
			int size;
			int max = 5;
			if (historyList == null)
			{
				historyList = new ArrayList<>();
			}
			// Entries with the same name are removed so the term then appears only once, at the
			// front.
			int repeat = 0;
			for (int i = 0; i < historyList.size(); i++)
			{
				if (schoolName.equals(historyList.get(i).getName()))
				{
					historyList.remove(i);
					repeat++;
				}
			}
			// Example: saved [a, b], searching b gives [b, a], which is stored as two objects
			// named b and a with positions 0 and 1.
			historyList.add(0, new SchoolHistory(schoolName, 0));// 添加至第一个
			size = historyList.size();
			// At most five entries are written. Example: seven entries in memory store only the
			// first five, although historyList itself is not trimmed.
			size = size < max ? size : max;
			StringBuffer sb = new StringBuffer("[");
			for (int i = 0; i < size; i++)
			{
				SchoolHistory history = historyList.get(i);
				JSONObject o = new JSONObject();
				o.put("name", history.name);
				o.put("position", i);
				sb.append(o.toJSONString());
				sb.append(",");
			}
			
			// At least one entry was just added, so this strips the comma after the last object.
			sb.delete(sb.length() - 1, sb.length());
			sb.append("]");
			Logger.debug(sb.toString());
			PrefsUtil.put("sp_search_history_services", sb.toString());
		}
	}
	
	/**
	 *--------------------------------- 点击历史-----------------------------------------
	 * ---
	 */
	private SchoolHistroyAdapter	historyAdapter;
	
	List<SchoolHistory>			historyList	= new ArrayList<SchoolHistory>();
	
	AutoLoadListView.OnLoadNextListener	onLoadNextlIstener	= new AutoLoadListView.OnLoadNextListener()
															{
																
																@Override
																public void onLoadNext()
																{
																	// Waits one second before requesting the next page
																	// with the current page value.
																	handler.postDelayed(new Runnable()
																	{
																		
																		@Override
																		public void run()
																		{
																			getServiceData();
																		}
																	}, 1000);
																	
																}
																
																@Override
																public void onFooterClick()
																{
																	
																}
															};
	AdapterView.OnItemClickListener		onItemClickListener	= new AdapterView.OnItemClickListener()
															{
																@Override
																public void onItemClick(AdapterView<?> parent, View view, int position, long id)
																{
																	
																	// Position indexes orgList, the same list the result
																	// adapter displays.
																	OrgService service = orgList.get(position);
																	Intent intent = new Intent();
																	intent.putExtra("id", service.getId() + "");
																	intent.putExtra("owner_id", service.getOwner_id() + "");
																	intent.putExtra("image_real_path", service.getImageRealPath());
																	intent.putExtra("from_where", "find_service");
																	ServiceDetailActivity.start(context, intent);
																}
															};
	AdapterView.OnItemClickListener		onHistoryItemClickListener;
	
	{
		onHistoryItemClickListener = new AdapterView.OnItemClickListener()
		{
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				SchoolHistory schoolHistory = historyList.get(position);
				et_search.setText(schoolHistory.getName());
				// A history tap starts a new search from the first page, just like the search
				// button.
				page = 1;
				beginSearch();
			}
		};
	}
	
	@OnClick({
	  R.id.headbar_left_btn_container, R.id.headbar_right_btn_container, R.id.llClear
	})
	public void click(View v)
	{
		switch (v.getId())
		{
			case R.id.headbar_left_btn_container:
				finish();
				break;
			case R.id.headbar_right_btn_container:// 搜索
				page = 1;
				beginSearch();
				break;
			case R.id.llClear:
				// Clears both the stored history and the in-memory list, then hides the panel.
				PrefsUtil.put("sp_search_history_services", "");
				if (historyList != null)
					historyList.clear();
				historyAdapter.updateList(historyList);
				historyLy.setVisibility(View.GONE);
				break;
			
			default:
				break;
		}
	}
	
	/**
	 * 开始搜索
	 */
	final void beginSearch()
	{
		// For empty input no history is saved and no request is made; only a toast is shown.
		if (!"".equals(et_search.getText().toString()) && et_search.getText().toString() != null)
		{
			saveSearchHistory();
			getServiceData();
			hideInputMethod();// 隐藏输入法
			historyLy.setVisibility(View.GONE);
		}
		else
		{
			QToast.makeText(context, "请输入要搜索的关键词").show();
		}
	}
	
	final void getServiceData()
	{
		// With no logged-in user, student_id and province are sent as empty strings.
		User user = UserManager.getUser();
		Map<String, String> map = new HashMap<String, String>();
		map.put("title", et_search.getText().toString());
		map.put("type", type);
		map.put("page", page + "");
		map.put("owner_id", owner_id);
		map.put("student_id", user == null ? "" : user.getId() + "");
		map.put("province", user == null ? "" : user.getProvince());
		HttpClient.request(ApiUrls.SEARCH_SERVICE, new HttpClient.ResponseCallback()
		{
			
			@Override
			public void onFailure(HttpCall call, IOException e)
			{
				lv_auto.notifyLoadFail();
				QToast.makeText(context, "网络异常，请稍后重试").show();
			}
			
			@Override
			public void onResponse(String response)
			{
				Logger.debug(response.toString());
				ApiModel model = JsonUtils.parseObject(response.toString(), ApiModel.class);
				// A CODE of 0 only shows the server's message; orgList and page stay unchanged.
				if (model.getCODE() == 0)
				{
					QToast.makeText(context, model.getMsg()).show();
				}
				else
				{
					List<OrgService> list = JsonUtils.parseArray(model.getData().toString(), OrgService.class);
					// The first page replaces earlier results; later pages append.
					if (page == 1)
					{
						orgList.clear();
					}
					// An empty later page marks the list as ended and leaves page unchanged. An
					// empty first page still clears the results and shows a notice.
					if (JsonUtils.isEmpty(list) && page != 1)
					{
						lv_auto.setState(LoadingFooter.State.TheEnd);
					}
					else
					{
						if (page == 1 && JsonUtils.isEmpty(list))
						{
							QToast.makeText(context, "暂无记录").show();
						}
						lv_auto.setState(LoadingFooter.State.Idle);
						orgList.addAll(list);
						adapter.notifyDataSetChanged();
						lv_auto.setVisibility(View.VISIBLE);
						// Example: a first search returns ten items, so page becomes 2 and the
						// next auto-load requests page 2.
						page++;
					}
				}
			}
		}, map);
	}
	
	public static void start(Context context, Intent intent)
	{
		// Copies any extras from the caller's intent, such as type and owner_id, onto an intent
		// aimed at this activity.
		Intent cn = new Intent(context, SearchServiceByTitleActivity.class);
		if (intent != null)
		{
			cn.putExtras(intent);
		}
		context.startActivity(cn);
	}
}
