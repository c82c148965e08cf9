/*
 * Runs the club search screen. On start it lists recommended clubs from a list endpoint and shows
 * the keywords saved to history. Submitting text from the right header button, or tapping a
 * history row, starts a paged search whose results replace that list. Pull-to-refresh and
 * load-more search again with the current box text. The shared pageIndex moves forward on
 * load-more and moves back when that load fails. Result names highlight the current keyword
 * through matchName.
 */
package com.melvozo.student.logic.activity.social;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.HistoryHelper;
import com.melvozo.student.common.help.SpanHelper;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.ui.toast.ToastUtils;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Club;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubSearchActivity extends BaseActivity
{

	@Bind(R.id.et_search)
	ClearEditText etSearch;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_club_search;
	}

	@Bind(R.id.history_recyclerView)
	RecyclerView historyRecyclerView;
	@Bind(R.id.layout_hot)
	LinearLayout layoutHot;
	@Bind(R.id.refreshLayout)
	SwipeRefreshLayout refreshLayout;
	@Bind(R.id.result_recyclerView)
	RecyclerView resultRecyclerView;

	BaseQuickAdapter<String, BaseViewHolder> historyAdapter;
	BaseQuickAdapter<Club, BaseViewHolder> resultAdapter;

	/**
	 * Key under which HistoryHelper stores, reads and removes the saved keywords; all three calls
	 * must use the same key.
	 */
	private static final String HISTORY_KEYWORD = "search_soical";

	InputMethodManager imm = null;

	@Override
	public void initData()
	{
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		historyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		resultRecyclerView.setLayoutManager(new LinearLayoutManager(context));

		historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.view_history_item, HistoryHelper.get(HISTORY_KEYWORD))
		{
			@Override
			protected void convert(BaseViewHolder holder, final String keyword, int i)
			{
				holder.setText(R.id.content, keyword);
				holder.setOnClickListener(R.id.delete, new ItemClickListener<String>(keyword)
				{
					@Override
					public void onClick(View v, String s)
					{
						HistoryHelper.remove(HISTORY_KEYWORD, s);
						// The row is dropped from both the stored history and the adapter's own
						// list, so it disappears without reloading.
						historyAdapter.getData().remove(s);
						notifyDataSetChanged();
					}
				});

				// Tapping a history row searches right away but does not add the keyword to
				// history again; only the right header button does that.
				holder.getConvertView().setOnClickListener(new ItemClickListener<String>(keyword)
				{
					@Override
					public void onClick(View v, String s)
					{
						etSearch.setText(s);
						search(true, s);
					}
				});
			}
		};
		historyRecyclerView.setAdapter(historyAdapter);

		resultAdapter = new BaseQuickAdapter<Club, BaseViewHolder>(R.layout.activity_soical_search_item1)
		{
			@Override
			protected void convert(BaseViewHolder holder, Club item, int i)
			{
				holder.setGone(R.id.is_hot, item.getIs_hot() == 1);
				holder.getView(R.id.tv_img).setVisibility(View.GONE);
				ImageLoader.display(item.getPicRealPath(), (RoundedImageView) holder.getView(R.id.image));
				holder.setText(R.id.name, matchName(item.getName()));

				String hbb_num = String.valueOf(item.getHbb_num());
				// Only the count is coloured: for hbb_num 12 the text is "12篇黑板报" with characters
				// 0–2 orange.
				holder.setText(R.id.hbb_num, SpanHelper.highlight(context, R.color.orange_new, hbb_num + "篇黑板报", 0, hbb_num.length()));

				String user_num = String.valueOf(item.getUser_num());
				holder.setText(R.id.user_num, SpanHelper.highlight(context, R.color.orange_new, user_num + "人加入", 0, user_num.length()));

				holder.getConvertView().setOnClickListener(new ItemClickListener<Club>(item)
				{
					@Override
					public void onClick(View v, Club club)
					{
						Intent intent = new Intent(context, ClubDetailActivity.class);
						intent.putExtra("Club", club);
						startActivity(intent);
					}
				});
			}
		};
		resultRecyclerView.setAdapter(resultAdapter);

		etSearch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
			}
		});

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				search(true, etSearch.getText().toString().trim());
			}
		});

		resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
		{
			@Override
			public void onLoadMoreRequested()
			{
				search(false, etSearch.getText().toString().trim());
			}
		});

		// Refresh and load-more stay off until the first successful search turns them on. Until
		// then, swiping the recommended list cannot search with empty text.
		refreshLayout.setEnabled(false);
		resultAdapter.setEnableLoadMore(false);


		// The box is made focusable and focused before showSoftInput, which needs a view that can
		// take focus.
		etSearch.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				etSearch.setFocusable(true);
				etSearch.setFocusableInTouchMode(true);
				etSearch.requestFocus();
				imm.showSoftInput(etSearch, InputMethodManager.SHOW_FORCED);
			}
		}, 100);

		getRecommendClub();
	}

	/**
	 * Fetches one fixed page of ten clubs and appends it to resultAdapter. Failures are ignored,
	 * and any CODE other than 1 only shows the server message.
	 */
	private void getRecommendClub()
	{
		Map<String, String> params = new HashMap<>();
		params.put("t_type", "2");
		params.put("is_hot", "0");
		params.put("page", "1");
		params.put("rows", "10");
		HttpClient.request(ApiUrls.clubListUrl + "club", params, new HttpClient.ResponseCallback()
		{
			@Override
			public void onFailure(HttpCall httpCall, IOException e)
			{

			}

			@Override
			public void onResponse(String data)
			{
				ApiModel api = JsonUtils.parse(data, ApiModel.class);
				if (api.getCODE() == 1)
				{
					resultAdapter.addData(JsonUtils.parseList(api.getData(), Club.class));
				} else
				{
					ToastUtils.show(api.getMsg());
				}
			}
		});

	}

	/**
	 * Page of the last requested search. Refresh and load-more share it, so a failed load-more
	 * must undo its increment.
	 */
	private int pageIndex = 1;

	final void search(final boolean refresh, String keyword)
	{
		layoutHot.setVisibility(View.GONE);

		// Example: with pages 1 and 2 shown, load-more requests page 3. If that fails, pageIndex
		// drops back to 2 so the next attempt asks for 3 again.
		if (refresh)
			pageIndex = 1;
		else
			pageIndex++;

		Map<String, String> params = new HashMap<>();
		params.put("name", keyword);
		params.put("page", String.valueOf(pageIndex));

		HttpClient.request(ApiUrls.clubSearchUrl + "club", params, new HttpClient.ResponseCallback()
		{
			@Override
			public void onFailure(HttpCall httpCall, IOException e)
			{
				refreshLayout.setRefreshing(false);
				if (!refresh)
				{
					pageIndex--;
					resultAdapter.loadMoreFail();
				}
			}

			@Override
			public void onResponse(String data)
			{
				refreshLayout.setRefreshing(false);

				ApiModel result = JsonUtils.parse(data, ApiModel.class);
				if (result.getCODE() == 1)
				{
					resultAdapter.setEnableLoadMore(true);
					refreshLayout.setEnabled(true);

					// Clearing only after a successful refresh keeps the old rows if the request
					// fails. On the first search it also removes the recommended clubs.
					if (refresh)
						resultAdapter.clear();

					List<Club> fList = JsonUtils.parseList(result.getData(), Club.class);
					resultAdapter.addData(fList);

					// With a total of 25 and 20 rows held, load-more stays open; once page 3
					// brings the count to 25, loading ends.
					if (resultAdapter.getData().size() >= result.getTotal())
					{
						resultAdapter.loadMoreEnd();
					} else
					{
						resultAdapter.loadMoreComplete();
					}
				} else
				{
					if (!refresh)
					{
						pageIndex--;
						resultAdapter.loadMoreFail();
					}
					ToastUtils.show(result.getMsg());
				}
			}
		});
	}

	final SpannableString matchName(String name)
	{
		// Reads the box as it is now, not the keyword that was searched, so editing the text
		// changes highlights on rows bound later.
		String keyword = etSearch.getText().toString().trim();
		int index = name.indexOf(keyword);
		// indexOf("") returns 0, so without the emptiness check an empty box would highlight a
		// zero-length span. Example: "Chess Club" with keyword "Club" highlights from index 6 for
		// 4 characters.
		if (!TextUtils.isEmpty(keyword) && index != -1)
			return SpanHelper.highlight(context, R.color.color_00BD9F, name, index, keyword.length());

		return new SpannableString(name);
	}

	@Override
	public void finish()
	{
		// imm is null if finish runs before initData has set it.
		if (imm != null)
			imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

		super.finish();
	}

	@OnClick({R.id.headbar_left_btn_container, R.id.headbar_right_btn_container})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.headbar_left_btn_container:
				finish();
				break;

			case R.id.headbar_right_btn_container:
				// Blank input shows a toast and returns without searching or saving anything to
				// history.
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

				String content = etSearch.getText().toString().trim();
				if (TextUtils.isEmpty(content))
				{
					ToastUtils.show("输入不能为空");
					return;
				}

				HistoryHelper.add(HISTORY_KEYWORD, content);

				search(true, content);

				break;
		}
	}
}
