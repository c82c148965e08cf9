package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.common.model.PayGoods;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.MyIndentActivity;
import com.melvozo.student.logic.activity.AskSpecialistCorrelation.ProblemSearchActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuestionDetailActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.QuizActivity;
import com.melvozo.student.logic.activity.XAskSpecialist.SelectSpecialistActivity;
import com.melvozo.student.logic.activity.member.PaymentActivity;
import com.melvozo.student.logic.model.IndentSummaryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/** J062: a question is written and an expert of its category picked: to a free expert it is stored paid, to a priced one
 *  it goes to payment at the expert's price and, left unpaid, is an order to pay in 我的订单. */
@RunWith(RobolectricTestRunner.class)
public class J062AskExpertTest extends SpecialistTestBase {

    @Test
    public void freeQuestionIsPaidAndAPricedOneGoesToPayment() throws Exception {
        // without an expert: "下一步" leads to the experts of the chosen category (2, 自主招生)
        SelectSpecialistActivity select = pickExpert("综合评价需要哪些材料？");
        // 李明远 answers free: the question is stored paid and waits for his answer
        clickText(select, "免费提问");
        Intent detail = waitStarted(select, QuestionDetailActivity.class);
        assertNotNull(detail);
        QuestionDetailActivity free = Robolectric.buildActivity(QuestionDetailActivity.class, detail).setup().get();
        assertTrue(shows(free, "综合评价需要哪些材料？"));
        assertEquals("李明远", text(free, R.id.text4));
        assertEquals("小明同学", text(free, R.id.text1)); // the asker, as the account shows it
        assertEquals("免费", text(free, R.id.price));
        assertEquals("专家将会在24小时内回答问题，超时退回费用", text(free, R.id.text6));

        // 王静 asks ￥9: the question carries her price to the payment page
        select = pickExpert("强基计划怎么准备？");
        clickText(select, "提问￥9.0");
        Intent pay = waitStarted(select, PaymentActivity.class);
        assertNotNull(pay);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertTrue(TestSupport.waitUntil(() -> "强基计划怎么准备？".equals(text(payment, R.id.service_name)), 5000));
        assertEquals("￥9", text(payment, R.id.service_price));
    }

    @Test
    public void aPricedQuestionLeftUnpaidIsAnOrderToPay() throws Exception {
        // a new student asks 王静 (￥9) and leaves the payment unpaid
        TestSupport.registerLegacyStudent(base, "13911110062");
        SelectSpecialistActivity select = pickExpert("物理竞赛对综合评价有用吗？");
        clickText(select, "提问￥9.0");
        String order = ((PayGoods) waitStarted(select, PaymentActivity.class).getParcelableExtra("PayGoods")).getGoodsName();
        // 我的订单, filtered to 问答: the question is an order to pay, whose status pays for that order
        MyIndentActivity orders = Robolectric.buildActivity(MyIndentActivity.class, new Intent(app(), MyIndentActivity.class)).setup().get();
        click(orders.findViewById(R.id.ll_more));
        ((ListView) Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView)).performItemClick(null, 1, 1);
        assertTrue(shows(orders, "物理竞赛对综合评价有用吗？"));
        View status = viewWithText(orders.getWindow().getDecorView(), "物理竞赛对综合评价有用吗？");
        while (status.findViewById(R.id.status) == null) status = (View) status.getParent();
        status = status.findViewById(R.id.status);
        assertEquals("待支付", ((TextView) status).getText().toString());
        click(status);
        assertEquals(order, ((PayGoods) waitStarted(orders, PaymentActivity.class).getParcelableExtra("PayGoods")).getGoodsName());
        // the order is not the question: its question's detail, opened with both ids, waits for payment
        IndentSummaryModel row = (IndentSummaryModel) ((ListView) orders.findViewById(R.id.listView)).getAdapter().getItem(0);
        assertNotEquals(order, String.valueOf(row.getQuestion_id()));
        QuestionDetailActivity priced = Robolectric.buildActivity(QuestionDetailActivity.class, new Intent(app(), QuestionDetailActivity.class)
                .putExtra("order_id", order).putExtra("question_id", String.valueOf(row.getQuestion_id()))).setup().get();
        assertTrue(shows(priced, "物理竞赛对综合评价有用吗？"));
        assertEquals("￥9.0", text(priced, R.id.price));
        assertEquals("您还没有支付，老师无法回答~~", text(priced, R.id.text6));
    }

    @Test
    public void aNewQuestionIsFoundWithItsExpert() {
        // 李明远 answers free; the question search finds the new question by its own word, with his name on the row
        SelectSpecialistActivity select = pickExpert("航海类专业体检要求严格吗？");
        clickText(select, "免费提问");
        assertNotNull(waitStarted(select, QuestionDetailActivity.class));
        ProblemSearchActivity search = Robolectric.buildActivity(ProblemSearchActivity.class, new Intent(app(), ProblemSearchActivity.class)).setup().get();
        type(search, R.id.et_search, "航海");
        click(search.findViewById(R.id.headbar_right_btn_container));
        assertTrue(shows(search, "航海类专业体检要求严格吗？"));
        assertEquals("李明远", text(search, R.id.name));
    }

    /** Writes the question on the quiz screen and goes on to the experts of category 2. */
    private static SelectSpecialistActivity pickExpert(String question) {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class,
                new Intent(app(), QuizActivity.class).putExtra("name", "2")).setup().get();
        assertEquals("下一步", text(quiz, R.id.next));
        type(quiz, R.id.et_content, question);
        lastTapLongAgo();
        click(quiz.findViewById(R.id.next));
        Intent pick = waitStarted(quiz, SelectSpecialistActivity.class);
        assertEquals(question, pick.getStringExtra("matter"));
        SelectSpecialistActivity select = Robolectric.buildActivity(SelectSpecialistActivity.class, pick).setup().get();
        assertTrue(shows(select, "王静"));
        return select;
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
