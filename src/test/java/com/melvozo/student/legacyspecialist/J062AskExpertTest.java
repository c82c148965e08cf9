package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuizActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.SelectSpecialistActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** J062: a question is written, an expert of its category picked and the question created for that expert. */
@RunWith(RobolectricTestRunner.class)
public class J062AskExpertTest extends SpecialistTestBase {

    @Test
    public void questionGoesToChosenExpertAndPayment() throws Exception {
        // without an expert: "下一步" leads to the experts of the chosen category
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(app(), QuizActivity.class).putExtra("name", "2")).setup().get();
        assertEquals("下一步", text(quiz, R.id.next));
        type(quiz, R.id.et_content, "综合评价需要哪些材料？");
        click(quiz.findViewById(R.id.next));
        Intent pick = waitStarted(quiz, SelectSpecialistActivity.class);
        assertNotNull(pick);
        assertEquals("2", pick.getStringExtra("name"));
        assertEquals("综合评价需要哪些材料？", pick.getStringExtra("matter"));

        SelectSpecialistActivity select = Robolectric.buildActivity(SelectSpecialistActivity.class, pick).setup().get();
        // experts of category 2 (自主招生), e.g. 李明远, who answers free
        assertTrue(shows(select, "李明远"));
        clickText(select, "免费提问");
        Intent detail = waitStarted(select, QuestionDetailActivity.class);
        assertNotNull(detail);
        JSONObject stored = new JSONObject(post("api/question_detail", "question_id=" + detail.getStringExtra("question_id") + "&stu_id=9101"))
                .getJSONObject("data");
        assertEquals("综合评价需要哪些材料？", stored.getString("content"));
        assertEquals("2", stored.getString("question_type"));
        assertEquals("501", stored.getString("expert_id"));
    }

    @Test
    public void blankQuestionIsRefused() {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(app(), QuizActivity.class)
                        .putExtra("expert_id", "501")
                        .putIntegerArrayListExtra("list", new ArrayList<>(Arrays.asList(1, 2)))).setup().get();
        assertEquals("提交", text(quiz, R.id.next));
        type(quiz, R.id.et_content, "  ");
        click(quiz.findViewById(R.id.next));
        assertTrue(waitToast("输入内容为空！"));
    }
}
