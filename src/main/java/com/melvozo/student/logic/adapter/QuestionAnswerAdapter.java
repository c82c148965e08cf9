/*
 * Shows a question paper as an expandable list, where each Question is a group row and each of its
 * Answer items is a child row. The adapter shares state with PersonalityTestActivity through the
 * activity's static questionList and groupOpen fields, which it sets in the constructor and in
 * updateQuestionList. getGroupView reads groupOpen to choose between the full and the shortened
 * question text. Answered questions show a check image and checked answers are drawn in the
 * highlight color, so the activity must update those flags and refresh the list for the rows to
 * change.
 */
package com.melvozo.student.logic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.unifiedRecruit.evaluation.PersonalityTestActivity;
import com.melvozo.student.logic.model.Answer;
import com.melvozo.student.logic.model.Question;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

/**
 * 试卷题目适配器
 */

public class QuestionAnswerAdapter extends BaseExpandableListAdapter {

	private List<Question> questionList;
	private PersonalityTestActivity context;
	private LayoutInflater inflater;

	public QuestionAnswerAdapter(PersonalityTestActivity context, List<Question> list) {
		super();
		this.context = context;
		questionList = list;
        // The activity's static list is replaced here, together with a groupOpen array of the same
        // length that starts all false, so every group starts shortened. groupOpen must be resized
        // whenever the list changes, or getGroupView would index past its end.
        PersonalityTestActivity.questionList = list;
        PersonalityTestActivity.groupOpen = new boolean[list.size()];
		inflater = LayoutInflater.from(context);
	}

    /**
     * 答案序号
     */
	private String[] answerIndexArr = { "A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R",
            "S","T","U","V","W","X","Y","Z" };

	@Override
	public int getGroupCount() {
		return questionList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
        // This throws if getAnswers returns null, so every Question must carry an answer list,
        // even an empty one.
        Question Question = questionList.get(groupPosition);
		List<Answer> list = Question.getAnswers();
		return list.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return questionList.get(groupPosition).getQuestion();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
        Question dq = questionList.get(groupPosition);
		List<Answer> list = dq.getAnswers();
		return list.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are positions within their group, so the first answer of every question has id
		// 0.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Question dq = questionList.get(groupPosition);

        GroupViewHolder holder;
		if(convertView==null) {
			convertView = inflater.inflate(R.layout.paper_question_view, null);
			holder = new GroupViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder =  (GroupViewHolder) convertView.getTag();
		}

        // An open group shows the full text on the pressed color, while a closed one is cut by
        // JsonUtils.ellipsize with limit 20 and suffix "...". Both branches set the text and the
        // background because the row may be recycled.
        if(context.groupOpen[groupPosition]){
            holder.questionContent.setText(dq.getQuestion());
            holder.viewContainer.setBackgroundColor(context.getResources().getColor(R.color.list_pressed_color));
        } else {
            holder.questionContent.setText(JsonUtils.ellipsize(dq.getQuestion(),20, "..."));
            holder.viewContainer.setBackgroundResource(R.drawable.question_list_group_item_selector);
        }

        if (dq.isAnswer()) {
            holder.answeredFlag.setImageResource(R.mipmap.umeng_comm_ic_choice_green);
        } else {
            holder.answeredFlag.setImageDrawable(null);
        }

        // Group rows always hide their bottom line; the line is shown only under the last answer
        // of a group.
        holder.bottomLine.setVisibility(View.GONE);
		holder.questionIndex.setText(dq.getId() + "、");

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
        Question dq = questionList.get(groupPosition);
		final Answer answer = dq.getAnswers().get(childPosition);

        ViewHolder holder;
		if(convertView==null) {
			convertView = inflater.inflate(R.layout.item_quesion_answer_list_view, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder =  (ViewHolder) convertView.getTag();
		}

		// Letters are taken from answerIndexArr by position, so the third answer gets "C、". A
		// question can have at most 26 answers before the lookup runs past Z.
		holder.answerIndex.setText(answerIndexArr[childPosition]+ "、");
		holder.answerContent.setText(answer.getAnswer());
		if (isLastChild) {
			holder.bottomLine.setVisibility(View.VISIBLE);
		} else {
            holder.bottomLine.setVisibility(View.GONE);
		}

        if(answer.ischeck()){
            holder.answerIndex.setTextColor(context.getResources().getColor(R.color.color_00BD9F));
            holder.answerContent.setTextColor(context.getResources().getColor(R.color.color_00BD9F));
        } else {
            holder.answerIndex.setTextColor(context.getResources().getColor(R.color.color_6a6a6a));
            holder.answerContent.setTextColor(context.getResources().getColor(R.color.color_6a6a6a));
        }

        return convertView;
	}

	/**
	 * 重写后可以点击
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

    /**
     * Swaps in a new question list, shares it with the activity and resets groupOpen to all false.
     * With an empty list the loop does nothing and no group is expanded.
     */
    public void updateQuestionList(List<Question> list) {
        this.questionList = list;
        context.questionList = this.questionList;
        context.groupOpen = new boolean[list.size()];

        // 只展开第一组，其余折叠
        for(int i = 0; i < list.size(); i++ ) {
            if (i == 0) {
                // Group 0 is expanded and every other group is collapsed on the activity's
                // listview, before notifyDataSetChanged redraws the rows from the new list.
                context.listview.expandGroup(0);
            } else {
                context.listview.collapseGroup(i);
            }
        }

        notifyDataSetChanged();
    }

    class GroupViewHolder {
        @Bind(R.id.question_index)
        TextView questionIndex;
        @Bind(R.id.question_content)
        TextView questionContent;
        @Bind(R.id.answered_flag)
        ImageView answeredFlag;
        @Bind(R.id.bottom_line)
        View bottomLine;
        @Bind(R.id.view_container)
        LinearLayout viewContainer;

        GroupViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ViewHolder {
        @Bind(R.id.top_line)
        View topLine;
        @Bind(R.id.answer_index)
        TextView answerIndex;
        @Bind(R.id.answer_content)
        TextView answerContent;
        @Bind(R.id.bottom_line)
        View bottomLine;

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
