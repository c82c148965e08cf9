/*
 * Runs a paged questionnaire: it downloads questions, splits them into pages of ten, and shows one
 * page at a time in an expandable list where each question is a group and each answer a child.
 * initData must build the footer buttons and list listeners before getQuestionData fills
 * questionAnswerMap and shows page 1. A child click stores that answer's score in resuklAnswerMap,
 * updates the counter and progress bar, and opens the next question or moves to the next page.
 * Submission requires a full progress bar and a confirm dialog, then posts the joined scores and
 * opens PersonalityTestResultActivity.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogTwoBtn;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.adapter.QuestionAnswerAdapter;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.Answer;
import com.melvozo.student.logic.model.Question;
import com.melvozo.student.logic.model.ResultTest;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;
import com.melvozo.student.tools.util.http.HttpClient;
import com.melvozo.student.tools.util.http.HttpCall;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalityTestActivity extends BaseActivity{

	@Override
	public int getLayoutId() {
		return R.layout.activity_personality_test;
	}	
	@Bind(R.id.headbar_title)
	TextView headbar_title;	
	@Bind(R.id.headbar_left_btn_container)
	View headbar_left_btn_container;	
	/**
	 * Only the back container is bound to this handler, so a click on it closes the screen.
	 */
	@OnClick(R.id.headbar_left_btn_container)
	public void modeSwitch(View v){
		switch (v.getId()) {
		case R.id.headbar_left_btn_container:
			finish();
			break;
		default:
			break;
		}
	}
	@Bind(R.id.current_question_num)
	TextView currentQuestionNum;	
	@Bind(R.id.total_question_num)
	TextView totalQuestionNum;	
	
	@Bind(R.id.question_progress)
	ProgressBar questionProgress;
	
	
	@Bind(R.id.listview)
	public ExpandableListView listview;
	@Bind(R.id.loading_container)
	LinearLayout loadingContainer;
	
	PersonalityTestActivity context;
	private LayoutInflater inflater;
	
	
	TextView prePage;
	TextView nextPage;
	
	TextView submitAnswer;

	/**
	 * Static, so its contents outlive a single activity instance; the expand, child-click and
	 * completeness code all index into it by group position.
	 */
	public static List<Question> questionList = new ArrayList<>();//所有题目

	/**
	 * Indexed by group position; set true when a group expands and false when it collapses.
	 */
	public static boolean[] groupOpen;
	public static Question curQuestion;//当前处理的题目
	QuestionAnswerAdapter adapter;
	
	
	int totalSize;//问题总数
	
	/**
	 * Maps a page number (boxed Integer, from 1) to that page's questions; lookups with the int
	 * curPage autobox to the same keys.
	 */
	HashMap<Object, List<Question>> questionAnswerMap=new HashMap<>();
	
	/**
	 * One-based; goToNextPage clamps it so it does not go past page.
	 */
	int curPage;//当前处于第几页
	
	private int page;//共多少页
	private int pageSize=10;//每页问题数
	

	@Override
	public void initData() {
		context = this;
		inflater = LayoutInflater.from(this);	
		
		// initView must run first because generalPageMap changes the footer buttons that initView
		// creates.
		initView();
		getQuestionData();
		
	}
	
	private void initView() {
		// Either callback in getQuestionData closes this waiting dialog.
		showWaitingDialog();
		loadingContainer.setVisibility(View.VISIBLE);
		headbar_title.setText(R.string.title_zhiye_pingce);	
		
		//分页控制条按钮
		 View view=inflater.inflate(R.layout.question_list_footer_view, null);
		 prePage = (TextView)view.findViewById(R.id.pre_page);
		 nextPage = (TextView)view.findViewById(R.id.next_page);
		 submitAnswer = (TextView)view.findViewById(R.id.submit_answer);
		 // The footer is added here, before getQuestionData sets the adapter, which older ListView
		 // versions require.
		 listview.addFooterView(view);
		 // Display starts on page 1, so the previous-page button begins disabled.
		 resetBtnPage(prePage,false);
		 prePage.setOnClickListener(btnClick);
		 nextPage.setOnClickListener(btnClick);
		 submitAnswer.setOnClickListener(btnClick);
		 
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});
	
		//展开一个分组时折叠其余分组
		listview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			
			@Override
			public void onGroupExpand(int groupPosition) {
				// Collapsing every other group keeps at most one question open; collapsing an open
				// group fires the collapse listener, which clears its flag.
				for (int i = 0; i < questionList.size(); i++) {
					if (groupPosition==i) {
						groupOpen[groupPosition] = true;
					}else {
						listview.collapseGroup(i);
					}
				}
			}
		});

		listview.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
			
			@Override
			public void onGroupCollapse(int groupPosition) {
				groupOpen[groupPosition] = false;
			}
		});
		
		listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				curQuestion=questionList.get(groupPosition);//当前处理的问题
				
				List<Answer> answers = questionList.get(groupPosition).getAnswers();
				// Clears every answer's check flag so that, after the two lines below, exactly one
				// answer is checked.
				for (int k = 0; k < answers.size(); k++) {//每次都将所有答案的选中状态置为false
					questionList.get(groupPosition).setIsAnswer(false);
					questionList.get(groupPosition).getAnswers().get(k).setIscheck(false);
				}
				
				questionList.get(groupPosition).setIsAnswer(true);
				questionList.get(groupPosition).getAnswers().get(childPosition).setIscheck(true);
				Answer answer=questionList.get(groupPosition).getAnswers().get(childPosition);
				// Keyed by question id, so changing an answer replaces the earlier score, and the
				// map's size counts distinct questions answered.
				resuklAnswerMap.put(curQuestion.getId(), answer.getScore());
				
				Logger.log(JsonUtils.toJson(resuklAnswerMap));
				
				//更改问题进度显示
				currentQuestionNum.setText(resuklAnswerMap.size()+"");
	
				// With 3 of 25 answered, 3/25*100 = 12.0 formats as "12"; 2 of 3 gives 66.67,
				// which "#" rounds to "67".
				String progress=df.format(resuklAnswerMap.size()*1.0f/totalSize*1.0f*100);
				Logger.log(progress+"");
				questionProgress.setProgress(Integer.parseInt(progress) );
				
				int index=groupPosition+1;
				// Answering the last group tries to advance, which goToNextPage refuses while any
				// question is unanswered.
				if (index==questionList.size()) {
					//跳转下一页
					goToNextPage();
					
				}else {//下一个问题
					// Opens only the following question, collapses the rest, and scrolls to it.
					for (int i = 0; i < questionList.size(); i++) {
						if (index==i) {
							listview.expandGroup(i);
							listview.setSelection(i);
						}else {
							listview.collapseGroup(i);
						}
						
					}
					adapter.notifyDataSetChanged();
					listview.setSelection(index);
				}
				// Returning false reports the click as not consumed by this listener.
				return false;
			}
		});

	}

	public void getQuestionData() {
		
		Map<String, String> params = new HashMap<>();
		HttpClient.request(ApiUrls.PERSONALITY_TEST_QUESTIONS, new HttpClient.ResponseCallback() {

			@Override
			public void onFailure(HttpCall request, IOException e) {
				dissWaitingDialog();
				Logger.log(request.toString());
				QToast.toast(context, R.string.net_error_or_service_exception);
			}

			@Override
			public void onResponse(String response) {
				dissWaitingDialog();
				ApiModel apimodel_data = JsonUtils.fromJson(response.toString(),
						ApiModel.class);
				// CODE 0 is handled as a failure and its message is shown; any other code carries
				// the question list in data.
				if (apimodel_data.getCODE() == 0) {
					QToast.toast(context, apimodel_data.getMsg());
				} else {
					loadingContainer.setVisibility(View.GONE);
					List<Question> questions = JsonUtils.parseList(
							apimodel_data.getData().toString(),
							Question.class);
					
					generalPageMap(questions);
					
					Logger.log(JsonUtils.toJson(questionAnswerMap));
					// The adapter starts with page 1's list, and its first question is expanded.
					curPage=1;//初始默认显示第一页
					adapter=new QuestionAnswerAdapter(context, questionAnswerMap.get(curPage));
					listview.setAdapter(adapter);
					adapter.notifyDataSetChanged();
					listview.expandGroup(0);
				}

			}

		}, params);

	}
	
	final void generalPageMap(List<Question> questions) {
		totalSize=questions.size();

		// Ceiling division: 25 questions give 24/10+1 = 3 pages, 20 give 2, and 7 give 1.
		page=(totalSize-1)/pageSize+1;
		// Size of a partial last page: 25 gives 5; 20 gives 0, meaning every page is full.
		int lastCount=totalSize%pageSize;
		
		totalQuestionNum.setText(totalSize+"");
		currentQuestionNum.setText("0");
		questionProgress.setProgress(0);
		
		
		// With a single page, submit is shown immediately and next-page is hidden and disabled.
		if (page==1) {
			submitAnswer.setVisibility(View.VISIBLE);
			nextPage.setVisibility(View.GONE);
			resetBtnPage(nextPage,false);
		}
		
		List<Question> list=new ArrayList<>();
		int pageIndex=1;
		// i is one-based, and index is its position within its page. For 25 questions, i=10 and
		// i=20 close pages 1 and 2; for i=21..25, 25-10*3<0, and index 5 equals lastCount, which
		// closes page 3.
		for (int i = 1; i <= totalSize; i++) {
			int index=(i-1)%pageSize+1;
			
			list.add(questions.get(i-1));
			// When all questions fit on one page, the list is stored only after the last question
			// is added.
			if (pageSize>=totalSize&&i==totalSize) {//不足一页的情况
				questionAnswerMap.put(pageIndex, list);
			}else {
				if (index==pageSize) {//十个为1页 添加到一页中
					questionAnswerMap.put(pageIndex, list);
					list=new ArrayList<>();
					pageIndex++;
				}else if((totalSize-pageSize*pageIndex)<0){//小于pageSize个的情况
					if (index==lastCount) {
						questionAnswerMap.put(pageIndex, list);
						list=new ArrayList<>();
						pageIndex++;
					}
				}
			}
		}
		
	}
	
	/**
	 * 确认提交测试结果
	 */
	final void showSubmitDialog() {
		// Kept in a field so onDestroy can dismiss it.
		dialog = new DialogTwoBtn(context, R.style.MyDialogStyleTop2);
		dialog.setCanceledOnTouchOutside(true); 
		dialog.show();
		dialog.message.setText(R.string.sure_submit);
		TextView rightBtn = (TextView) dialog.findViewById(R.id.right_btn);
		rightBtn.setText(R.string.sure);
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				submitTest();
			}
		});
		TextView leftBtn = (TextView) dialog.findViewById(R.id.left_btn);
		leftBtn.setText(R.string.cancel);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	
	DialogTwoBtn dialog;
	
	@Override
	protected void onDestroy() {
		// Dismissing a dialog that is still showing keeps its window from outliving the activity.
		if (null != dialog && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}


	/**
	 * Returns false at the first unanswered question, after opening and scrolling to it; returns
	 * true only when every entry is answered, including for an empty list.
	 */
	private boolean completePageAnswers(){
		boolean isComplete=false;
		
		for (int i = 0; i < questionList.size(); i++) {
			if (!questionList.get(i).isAnswer()) {
				//跳到未完成的问题
				listview.expandGroup(i);
				listview.setSelection(i);
				return isComplete;
			}
		}
		
		isComplete=true;
		return isComplete;
	}
	/**
	 * next page
	 */
	final void goToNextPage(){
		//跳转下一页
		boolean isComplete=completePageAnswers();
		if (!isComplete) {
			QToast.toast(context,R.string.not_complete_the_test_on_this_page);
			return;
		}
		curPage+=1;
		
		// Reaching the last page swaps next-page for submit; going past it is clamped back without
		// changing the shown list.
		if (curPage==page) {
			submitAnswer.setVisibility(View.VISIBLE);
			nextPage.setVisibility(View.GONE);//提交按钮显示
			resetBtnPage(nextPage,false);
		}else if(curPage>page){
			curPage= page;
			adapter.notifyDataSetChanged();
			return;//不需要跳转
		}
		Logger.log(curPage+"");
		
		// Every page after the first allows going back.
		resetBtnPage(prePage,true);

		adapter.updateQuestionList(questionAnswerMap.get(curPage));
		listview.setSelection(0);
		
	}
	
	/**
	 * pre page
	 */
	final void goToPrePage(){
		curPage-=1;
		
		// Stepping below page 1 returns without changing the buttons; reaching page 1 disables
		// previous-page.
		if (curPage<1) {
			return;
		}else if (curPage==1) {
			resetBtnPage(prePage,false);
		}
		// Going back always leaves the last page, so next-page is restored and submit is hidden.
		submitAnswer.setVisibility(View.GONE);
		nextPage.setVisibility(View.VISIBLE);
		resetBtnPage(nextPage,true);
		Logger.log(curPage+"");
		adapter.updateQuestionList(questionAnswerMap.get(curPage));
		listview.setSelection(0);
		
	}
	
	
	/**
	 * "#" has no fraction digits, so the formatted percentage is a whole-number string that
	 * Integer.parseInt accepts.
	 */
	DecimalFormat df=new DecimalFormat("#");//取整
	/**
	 * Maps question id to the chosen answer's score; its size is the answered count shown in the
	 * header.
	 */
	HashMap<Object, String> resuklAnswerMap = new HashMap<>();
	private android.view.View.OnClickListener btnClick=new android.view.View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.pre_page:	
				goToPrePage();
				break;
			case R.id.next_page://进入下一页	
				goToNextPage();
				break;

			case R.id.submit_answer:
				// The check relies on the rounded percentage of answered questions over totalSize
				// that the child-click handler sets.
				if (questionProgress.getProgress()<100) {
					QToast.toast(context, R.string.not_complete_the_test);
					return;
				}else {
					showSubmitDialog();
				}
				break;
			default:
				break;
			}
		}
	};
	
	
	/**
	 * Sets both clickability and background, so the page buttons should change state only through
	 * here.
	 */
	final void resetBtnPage(TextView btn,boolean isEnbale){
		if (isEnbale) {
			btn.setEnabled(true);
			btn.setBackgroundResource(R.drawable.btn_white_selector);
		}else {
			btn.setEnabled(false);
			btn.setBackgroundResource(R.drawable.btn_gray_white_selector);
		}
	}
	
	/**
	 * 上传题目结果
	 */
	final void submitTest(){
		showWaitingDialog();
		User curUser=UserManager.getUser();
		StringBuilder stringBuilder=new StringBuilder();
		// Scores are joined in the HashMap's iteration order with a comma after each, and the
		// final comma is then removed, so scores 3 and 5 become "3,5".
		for(Map.Entry<Object, String> entry:resuklAnswerMap.entrySet()){
			stringBuilder.append(entry.getValue());
			stringBuilder.append(",");
		}
		stringBuilder.delete(stringBuilder.length()-1, stringBuilder.length());
		Map<String, String> params = new HashMap<>();
		// Without a current user, the request sends an empty userid and username.
		params.put("userid", curUser==null?"":(curUser.getId()+""));
		params.put("username",  curUser==null?"":(curUser.getName()+""));
		params.put("result", stringBuilder.toString());
		Logger.log(JsonUtils.toJson(params));
		HttpClient.request(ApiUrls.PERSONALITY_TEST_SUBMIT, new HttpClient.ResponseCallback() {
			@Override
			public void onFailure(HttpCall request, IOException e) {
				dissWaitingDialog();
				Logger.log(request.toString());
				QToast.toast(context, R.string.net_error_or_service_exception);
			}

			@Override
			public void onResponse(String response) {
				dissWaitingDialog();
				Logger.log(response.toString());
				ApiModel apimodel_data = JsonUtils.fromJson(response.toString(), ApiModel.class);
				if (apimodel_data.getCODE() == 0) {
					QToast.toast(context, apimodel_data.getMsg());
				}else {
					ResultTest resultTest= JsonUtils.fromJson(apimodel_data.getData().toString(), ResultTest.class);
					// If the data cannot be parsed into a result, the server message is shown and
					// the screen stays.
					if (resultTest==null) {
						QToast.toast(context, apimodel_data.getMsg());
						return;
					}
					Intent intent = new Intent();
					intent.putExtra("answer_string", resultTest.getResult());
					PersonalityTestResultActivity.start(context, intent);
					
				}
			}

		}, params);
	
		
		
	}
	

	/**
	 * Copies any extras from starter onto an explicit intent for this activity; a null starter
	 * launches it with no extras.
	 */
	public static void start(Context context, Intent starter) {
		Intent intent = new Intent(context, PersonalityTestActivity.class);
		if (starter != null) {
			intent.putExtras(starter);
		}
		context.startActivity(intent);
	}

}
