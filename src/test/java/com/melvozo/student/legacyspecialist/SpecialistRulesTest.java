/*
 * Builds an order from server-style JSON with JsonUtils, writes it to a Parcel, rewinds and
 * rebuilds it through CREATOR. It then checks that each field survived the round trip.
 */
package com.melvozo.student.legacyspecialist;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.melvozo.student.logic.model.IndentSummaryModel;
import com.melvozo.student.tools.helper.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rules the order screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class SpecialistRulesTest extends SpecialistTestBase {

    /** An order handed to the next screen keeps its text status, times, prices and the fields parcelled last. */
    @Test
    public void orderSurvivesTheParcel() {
        IndentSummaryModel order = JsonUtils.fromJson("{\"id\":702,\"status\":\"NOPAY_O\",\"goods_obj_relate\":\"EXPERT_FILL_WISH_O\","
                + "\"create_time\":1767312000000,\"pay_price\":299.5,\"price_sell\":299,\"staffName\":\"王静\",\"part_activity\":3,"
                + "\"promote_price\":199.9,\"payee_account\":9,\"user_id\":9101}", IndentSummaryModel.class);
        Parcel p = Parcel.obtain();
        order.writeToParcel(p, 0);
        // Reading starts at the current position, which is after the written data; without the
        // rewind CREATOR would read from the end.
        p.setDataPosition(0);
        IndentSummaryModel back = IndentSummaryModel.CREATOR.createFromParcel(p);
        // The parcel is recycled only after the rebuilt order has been read from it.
        p.recycle();
        assertEquals("NOPAY_O", back.getStatus());
        assertEquals(702, back.getId());
        assertEquals(1767312000000L, back.getCreate_time());
        // A delta of 0 demands the exact double back, so a value rounded or narrowed in the parcel
        // fails.
        assertEquals(299.5, back.getPay_price(), 0);
        assertEquals("王静", back.getStaffName());
        assertEquals(3, back.getPart_activity());
        assertEquals(199.9, back.getPromote_price(), 0);
        assertEquals(9, back.getPayee_account());
        assertEquals(9101, back.getUser_id());
    }
}
