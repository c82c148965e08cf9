package com.melvozo.student.common.help;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.accumulates.GainIntegral;
import com.melvozo.student.logic.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** Turns the server's ways to earn points into rows of the points menu (GainIntegralActivity). */
public class IntegralMenuHelper {

    /** One row per way, in the server's order: its id, name, remark and the points icon. */
    public static List<MenuItem> toMenuItems(List<GainIntegral> integrals) {
        List<MenuItem> items = new ArrayList<>();
        if (integrals == null) {
            return items;
        }
        for (GainIntegral integral : integrals) {
            MenuItem item = new MenuItem();
            item.setId(integral.getId());
            item.setName(integral.getName());
            item.setRemark(integral.getRemark());
            item.setResid(R.mipmap.integral);
            items.add(item);
        }
        return items;
    }
}
