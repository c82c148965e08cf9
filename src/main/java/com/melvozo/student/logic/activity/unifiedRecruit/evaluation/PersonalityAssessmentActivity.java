/*
 * Runs a two-choice personality questionnaire loaded from a bundled asset, showing one question at
 * a time. The position field is the shared cursor: answer clicks record the chosen Answer under
 * it, advance it and redraw through updateUI, while the back button decrements it. When the last
 * question is answered, the recorded scores are joined with commas and passed, with the assessment
 * type, to the result screen as this activity finishes.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.button.OnMultiClickListener;
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.Answer;
import com.melvozo.student.logic.model.Question;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonalityAssessmentActivity extends BaseActivity {

    @Bind(R.id.pb_progress)
    ProgressBar pb_progress;
    @Bind(R.id.tv_question)
    TextView tv_question;
    @Bind(R.id.tv_answer_a)
    TextView tv_answer_a;
    @Bind(R.id.tv_answer_b)
    TextView tv_answer_b;
    @Bind(R.id.tv_next_question)
    TextView tv_pre_question;
    /**
     * Questions in display order. Indexes into this list are the keys of answerMap and the values
     * of position.
     */
    List<Question> questions = new ArrayList<>();
    @Bind(R.id.all_question)
    TextView all_question;
    @Bind(R.id.cur_question)
    TextView cur_question;
    @Bind(R.id.tv_test_cancel)
    TextView tv_test_cancel;
    @Bind(R.id.rootView)
    RelativeLayout rootView;
    @Bind(R.id.emptyLayout)
    View emptyLayout;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.no_net_back)
    ImageView no_net_back;
    /**
     * Chosen answer for each question index. Answering a question again overwrites its entry, so
     * the map holds at most one answer per question.
     */
    private Map<Integer, Answer> answerMap = new HashMap<>();
    private int type = 1;//自测的类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_personality_test_one;
    }

    @Override
    public void initData() {
        initView();
        getQuestions();
    }

    /**
     * Index of the question on screen, shared by the click listeners, updateAnswerMap and
     * updateQuestionAndAnswer. The answer listeners step it back after the last question so it
     * never stays at questions.size().
     */
    int position;

    private void initView() {
        tv_pre_question.setOnClickListener(preOnclickListener);
        tv_answer_a.setOnClickListener(answerAClickListener);
        tv_answer_b.setOnClickListener(answerBClickListener);
        tv_test_cancel.setOnClickListener(cancelListener);
        no_net_back.setOnClickListener(onNoNetBackListener);
    }

    /**
     * Does nothing when context is null. The asset must parse to at least one question, because
     * the first one is shown with get(0).
     */
    public void getQuestions() {
        if (context != null) {
            String result = getJsonData.getFromAssets("m_examination", context);
            List<Question> questionTemp = JsonUtils.parseList(result, Question.class);
            questions.clear();
            questions.addAll(questionTemp);
            all_question.setText("/" + questions.size());
            updateUI(questions.get(0));
            position = 0;
        }

    }


    public void updateUI(Question question) {
        Log.i("position", position + "");
        updateProgress(question);
        updateQuestionAndAnswer(question);
        updateNextQuestionButton(question);
    }

    public void updateAnswer(Answer answer) {
        updateAnswerMap(answer);
    }

    /**
     * 跟新Question的答案集合  key:  题目位置          v   answer
     */
    private void updateAnswerMap(Answer answer) {
        answerMap.put(position, answer);
        // Only answering the last question submits; answers to earlier questions are just
        // recorded.
        if (position == questions.size() - 1) {
            StringBuilder options = new StringBuilder();
            Set<Map.Entry<Integer, Answer>> entrySet = answerMap.entrySet();
            Iterator<Map.Entry<Integer, Answer>> it = entrySet.iterator();
            while (it.hasNext()) {
                Answer answer1 = it.next().getValue();
                options.append(answer1.getScore()).append(",");
            }
            // Drops the trailing comma: scores 2 and 1 build "2,1," and become "2,1". The builder
            // is never empty here, because an entry was just put into the map.
            options.delete(options.length() - 1, options.length());
            // The result screen receives the joined scores as answer_string and the type, as a
            // string, under kemu_type. This screen finishes first, so pressing back from the
            // result screen does not return here.
            finish();
            Intent intent = new Intent();
            intent.putExtra("answer_string", options.toString());
            intent.putExtra("kemu_type", type + "");
            PersonalityTestResultActivity.start(context, intent);
        }
    }

    /**
     * 更新下一题按钮的状态
     */
    private void updateNextQuestionButton(Question question) {
        // This local position shadows the field and holds the question's index from indexOf. The
        // back button is hidden only on the first question, which keeps the back listener from
        // moving below 0.
        int position = questions.indexOf(question);
        if (position == 0) {
            tv_pre_question.setVisibility(View.GONE);
        } else {
            tv_pre_question.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 更新问题和回答
     */
    private void updateQuestionAndAnswer(Question question) {
        // Both options go back to the default background and grey text before any saved choice is
        // highlighted, so a highlight from the previous question does not carry over.
        tv_answer_a.setBackgroundResource(R.drawable.personality_test_answer_selector);
        tv_answer_b.setBackgroundResource(R.drawable.personality_test_answer_selector);
        tv_answer_a.setTextColor(Color.parseColor("#606060"));
        tv_answer_b.setTextColor(Color.parseColor("#606060"));
        tv_question.setText((position + 1) + "." + question.getQuestion());
        List<Answer> answers = question.getAnswers();
        tv_answer_a.setText("A:" + answers.get(0).getAnswer().trim());
        tv_answer_b.setText("B:" + answers.get(1).getAnswer().trim());
        // If this question was answered before, the index of its stored answer in the list picks
        // the highlight: index 0 highlights A, and any other index highlights B.
        if (answerMap.get(position) != null) {
            if (answers.indexOf(answerMap.get(position)) == 0) {
                tv_answer_a.setTextColor(getResources().getColor(R.color.standard_text_color));
                tv_answer_b.setTextColor(Color.parseColor("#606060"));
            } else {
                tv_answer_a.setTextColor(Color.parseColor("#606060"));
                tv_answer_b.setTextColor(getResources().getColor(R.color.standard_text_color));
            }
        }
    }

    private void updateProgress(Question question) {
        int questionPosition = questions.indexOf(question);
        cur_question.setText((questionPosition + 1) + "");
        // Integer percentage of questions reached, counting the current one. The third of ten
        // gives 3*100/10 = 30, and the last question always gives 100.
        int progress = ((questionPosition + 1) * 100) / questions.size();
        pb_progress.setProgress(progress);
    }


    private View.OnClickListener preOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Relies on updateNextQuestionButton hiding this button at index 0 to keep position
            // from going negative.
            position = position - 1;
            updateUI(questions.get(position));
        }
    };
    private View.OnClickListener answerAClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            tv_answer_a.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_b.setTextColor(Color.parseColor("#606060"));
            Question question = questions.get(position);
            updateAnswer(question.getAnswers().get(0));
            // After the last question, position would equal questions.size(), so it is stepped
            // back. By then updateAnswerMap has already started the result screen.
            position = position + 1;
            if (position < questions.size()) {
                Question questionTemp = questions.get(position);
                updateUI(questionTemp);
            } else {
                position = position - 1;
            }
        }
    };
    private View.OnClickListener answerBClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View view) {
            tv_answer_b.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_a.setTextColor(Color.parseColor("#606060"));
            Question question = questions.get(position);
            updateAnswer(question.getAnswers().get(1));
            // Same flow as option A, but it records the second answer.
            position = position + 1;
            if (position < questions.size()) {
                Question questionTemp = questions.get(position);
                updateUI(questionTemp);
            } else {
                position = position - 1;
            }
        }
    };

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private View.OnClickListener onNoNetBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Copies any extras from the given intent onto a new one that targets this activity. A null
     * intent starts it with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent intent1 = new Intent(context, PersonalityAssessmentActivity.class);
        if (intent != null) {
            intent1.putExtras(intent);
        }
        context.startActivity(intent1);
    }

    /**
     * errorType goes to setText(int), so it must be a string resource id. The method shows both
     * empty containers and puts the text in their tv_tip view.
     */
    public void showEmptyView(int errorType) {
        ll_empty.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        TextView emptyText = (TextView) emptyLayout.findViewById(R.id.tv_tip);
        emptyText.setText(errorType);
    }
}
