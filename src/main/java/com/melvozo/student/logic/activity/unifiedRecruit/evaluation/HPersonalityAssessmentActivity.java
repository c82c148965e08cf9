/*
 * Runs a quiz of two-choice questions loaded from a JSON asset, shows one question at a time, and
 * then passes the collected scores to a result screen. initData fetches the user, attaches the
 * click listeners and loads the questions. Answering A or B stores the chosen Answer under the
 * current position and moves forward, while the previous button steps back and redraws. updateUI
 * redraws the progress, the question text and the previous button from the shared position field.
 * When the last question is answered, the scores are joined into a comma-separated string, sent
 * with the test type to HAppraisalResultActivity, and this screen finishes.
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
import com.melvozo.student.common.ui.getJsonData;
import com.melvozo.student.common.ui.button.OnMultiClickListener;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.model.Answer;
import com.melvozo.student.logic.model.Question;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.helper.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：问题卡片
 */
public class HPersonalityAssessmentActivity extends BaseActivity {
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
     * Filled by getQuestions. A question's index in this list is the position value used
     * everywhere else.
     */
    List<Question> questions = new ArrayList<Question>();

    private User user;
    /**
     * The key is a question index and the value is the Answer object taken from that question's
     * own answer list. Answering the same question again overwrites its entry.
     */
    private Map<Integer, Answer> answerMap = new HashMap<Integer, Answer>();
    /**
     * Sent to the result screen as the "kemu_type" extra. Nothing in this class changes it.
     */
    private int type = 1;
    /**
     * Index of the question on screen. Only the answer listeners move it forward, and only the
     * previous button moves it back.
     */
    int position;

    @Override
    public int getLayoutId() {
        return R.layout.activity_personality_test_one;
    }

    @Override
    public void initData() {
        // Keeps a user that is already set and fetches one only when none is held.
        if (user == null) {
            user = UserManager.getUser();
        }
        initView();
        getQuestions();
    }

    private void initView() {
        tv_pre_question.setOnClickListener(preOnclickListener);
        tv_answer_a.setOnClickListener(answerAClickListener);
        tv_answer_b.setOnClickListener(answerBClickListener);
        tv_test_cancel.setOnClickListener(cancelListener);
        no_net_back.setOnClickListener(onNoNetBackListener);
    }


    public void getQuestions() {
        if (context != null) {
            // Runs only when context is set. The asset must hold at least one question, because
            // get(0) below throws on an empty list.
            List<Question> temp = JsonUtils.parseList(getJsonData.getFromAssets("h_examination", context), Question.class);
            questions.clear();
            questions.addAll(temp);
            all_question.setText("/" + questions.size());
            // updateUI runs before position is reset to 0. On first load the question label
            // therefore relies on position still holding its default of 0.
            updateUI(questions.get(0));
            position = 0;
        }
    }

    private View.OnClickListener preOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // There is no lower bound check here. updateNextQuestionButton hides this button on
            // the first question, so clicks cannot push position below 0.
            position--;
            updateUI(questions.get(position));
        }
    };


    private View.OnClickListener answerAClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            tv_answer_a.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_b.setTextColor(Color.parseColor("#606060"));
            Question question = questions.get(position);

            // Option A is the first entry of the question's answer list. updateQuestionAndAnswer
            // already requires two entries.
            updateAnswer(question.getAnswers().get(0));
            position++;
            if (position < questions.size()) {
                Question nextQuestion = questions.get(position);
                updateUI(nextQuestion);
            } else {
                // This branch runs only after the last question. updateAnswerMap has already
                // finished the screen by then, and the step back keeps position a valid index.
                position--;
            }
        }
    };

    private View.OnClickListener answerBClickListener = new OnMultiClickListener() {
        @Override
        public void onMultiClick(View v) {
            tv_answer_b.setTextColor(getResources().getColor(R.color.standard_text_color));
            tv_answer_a.setTextColor(Color.parseColor("#606060"));

            Question question = questions.get(position);
            // Option B is the second entry of the answer list. Otherwise this mirrors the A
            // listener.
            updateAnswer(question.getAnswers().get(1));
            position++;
            if (position < questions.size()) {
                Question nextQuestion = questions.get(position);
                updateUI(nextQuestion);
            } else {
                position--;
            }
        }
    };

    private View.OnClickListener cancelListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void updateUI(Question question) {
        Log.i("position", position + "");
        updateProgress(question);
        updateQuestionAndAnswer(question);
        updateNextQuestionButton(question);
    }

    public void updateAnswer(Answer answer) {
        updateAnswerMap(answer);
    }

    private void updateAnswerMap(Answer answer) {
        answerMap.put(position, answer);
        // Position only moves forward through answering, so when the last index is answered every
        // earlier index already has an entry. For example, with three answers scored 2, 5 and 1,
        // the builder holds "2,5,1," before the trailing comma is removed.
        if (position == questions.size() - 1) {
            StringBuilder answerString = new StringBuilder();
            for (Map.Entry<Integer, Answer> entry : answerMap.entrySet()) {
                answerString.append(entry.getValue().getScore()).append(",");
            }
            // Removes the final comma. The map holds at least the current answer, so the builder
            // is never empty here.
            answerString.delete(answerString.length() - 1, answerString.length());
            finish();
            Intent i = new Intent();
            i.putExtra("answer_string", answerString.toString());
            i.putExtra("kemu_type", type + "");
            HAppraisalResultActivity.start(context, i);
        }
    }

    private void updateNextQuestionButton(Question question) {
        // The first question has no previous one, so the back button is hidden there and shown on
        // every later question.
        if (questions.indexOf(question) == 0) {
            tv_pre_question.setVisibility(View.GONE);
        } else {
            tv_pre_question.setVisibility(View.VISIBLE);
        }
    }

    private void updateQuestionAndAnswer(Question question) {

        // Resets both backgrounds and sets both texts to the #606060 unselected color before any
        // saved choice is applied, so a highlight from the previous question does not carry over.
        tv_answer_a.setBackgroundResource(R.drawable.personality_test_answer_selector);
        tv_answer_b.setBackgroundResource(R.drawable.personality_test_answer_selector);

        tv_answer_a.setTextColor(Color.parseColor("#606060"));
        tv_answer_b.setTextColor(Color.parseColor("#606060"));

        // The label comes from position, not from indexOf. For example, position 4 shows "5."
        // before the question text.
        tv_question.setText((position + 1) + "." + question.getQuestion());
        List<Answer> answers = question.getAnswers();

        tv_answer_a.setText("A:" + answers.get(0).getAnswer().trim());
        tv_answer_b.setText("B:" + answers.get(1).getAnswer().trim());
        // If an answer was saved for this position, A is highlighted when that answer is at index
        // 0. Any other index, including -1 when it is not found, highlights B.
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
        int index = questions.indexOf(question);
        cur_question.setText((index + 1) + "");
        // Worked example: 40 questions at index 9 give 10*100/40 = 25. Integer division truncates,
        // so 3 questions at index 0 give 33, and the last question always gives 100.
        int progress = (index + 1) * 100 / questions.size();
        pb_progress.setProgress(progress);
    }


    public static void start(Context context, Intent intent) {
        Intent i = new Intent(context, HPersonalityAssessmentActivity.class);
        if (intent != null) {
            // Copies any extras from the caller's intent onto the launch intent.
            i.putExtras(intent);
        }
        context.startActivity(i);
    }

    /**
     * The parameter is passed to setText(int), so it must be a string resource id. It shadows the
     * type field.
     */
    public void showEmptyView(int type) {
        ll_empty.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        TextView tv_tip = (TextView) emptyLayout.findViewById(R.id.tv_tip);
        tv_tip.setText(type);
    }

    private View.OnClickListener onNoNetBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
}
