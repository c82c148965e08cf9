/*
 * Every entry is built by item() with the same icon and background. Its remark is either a class
 * name relative to SCREENS, which open() starts, or an http link, which openMenuItem hands to WEB.
 * Both paths return without opening anything when AdHelper.checkLogin is false. handleClick covers
 * the home page's fixed buttons, and convertServices turns the server's list into entries that
 * openMenuItem can open the same way.
 */
package com.melvozo.student.common.help;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.FunctionItem;
import com.melvozo.student.logic.model.MenuItem;
import com.melvozo.student.logic.model.ServiceObject;
import com.melvozo.student.logic.model.WebObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed menus of the legacy home (MainFragmentNew) and the independent-recruitment screen, and
 * what their entries open. An entry's remark names its screen as a class under logic.activity, or
 * holds a web link. Every entry needs a logged-in user (AdHelper.checkLogin).
 */
public class ListHelper {
    /**
     * The prefix ends in a dot, so the remark "other.PaihangBangActivity" becomes
     * "com.melvozo.student.logic.activity.other.PaihangBangActivity".
     */
    static final String SCREENS = "com.melvozo.student.logic.activity.";
    static final String WEB = "com.melvozo.student.logic.activity.web.WebViewActivity";

    /**
     * The id, name, remark and member flag vary per entry; the icon and background are the same
     * for all.
     */
    private static MenuItem item(int id, String name, String remark, boolean member) {
        MenuItem m = new MenuItem();
        m.setId(id);
        m.setName(name);
        m.setRemark(remark);
        m.setResid(R.drawable.icon_app);
        m.setBackground(R.drawable.selector_f7f8_gray);
        m.setMember(member);
        return m;
    }

    /** 重点大学: the ranking lists of the key universities. */
    public static List<MenuItem> getEmphasisItems() {
        List<MenuItem> list = new ArrayList<>();
        list.add(item(1001, "院校排行", "other.PaihangBangActivity", false));
        list.add(item(1002, "热门院校", "unifiedRecruit.consult.HotCollegeActivity", false));
        list.add(item(1003, "院校库", "unifiedRecruit.collegeLibrary.SearchActivity", false));
        list.add(item(1004, "专业库", "unifiedRecruit.professional.MajorActivity", false));
        return list;
    }

    /** 其他大学: art colleges, study abroad and the consultation of colleges. */
    public static List<MenuItem> getUniversityItems() {
        List<MenuItem> list = new ArrayList<>();
        list.add(item(1101, "艺术院校", "ArtCollegeCorrelation.ArtCollegeActivity", false));
        list.add(item(1102, "出国留学", "abroad.AbroadHomepageActivity", false));
        list.add(item(1103, "院校咨询", "unifiedRecruit.consult.MettingCollegeActivity", false));
        return list;
    }

    /** The menu of the independent-recruitment screen. */
    public static List<MenuItem> getRecruitMenuItems() {
        List<MenuItem> list = new ArrayList<>();
        list.add(item(1201, "招生院校", "freedomRecruit.RecruitCollegeActivity", false));
        list.add(item(1202, "招生计划", "freedomRecruit.RecruitStudntPlanActivity", false));
        // 专家指导 is the only fixed entry marked as a member entry.
        list.add(item(1203, "专家指导", "freedomRecruit.AutonomousEnrollmentExpertActivity", true));
        list.add(item(1204, "所需材料", "freedomRecruit.SuoxuDateActivity", false));
        return list;
    }

    /** The services the server lists, as menu entries (its link or screen as the remark). */
    public static List<MenuItem> convertServices(List<ServiceObject> services) {
        List<MenuItem> list = new ArrayList<>();
        if (services == null) return list;
        for (int i = 0; i < services.size(); i++) {
            ServiceObject s = services.get(i);
            // Ids follow list position, so the first service gets 1300 and the third gets 1302.
            // The target is used when present; a null or empty target falls back to link_url. A
            // remark beginning with "http" opens as a web page, and any other remark is taken as a
            // screen name.
            list.add(item(1300 + i, s.getName(),
                    TextUtils.isEmpty(s.getTarget()) ? s.getLink_url() : s.getTarget(), false));
        }
        return list;
    }

    /** The fixed entries of the home page, by their view id. */
    public static void handleClick(Context context, int viewId) {
        // A view id that matches none of these branches opens nothing.
        if (viewId == R.id.main_personality_test) {
            open(context, "unifiedRecruit.evaluation.PersonalityTestEnterActivity", null);
        } else if (viewId == R.id.main_sign_expert) {
            open(context, "XAskSpecialist.SpeciaHomeActivity", null);
        } else if (viewId == R.id.main_fill_volunteer) {
            open(context, "unifiedRecruit.volunteer.IntelligentReportingOneActivity", null);
        } else if (viewId == R.id.main_fraction) {
            open(context, "unifiedRecruit.insightScore.ZhiNengXuanXiaoNewActivity", null);
        } else if (viewId == R.id.main_autonomous_enrollment) {
            // This is the only fixed entry that passes data: a FunctionItem named 自主招生 under the
            // extra "FunctionItem".
            FunctionItem title = new FunctionItem();
            title.setItem_name("自主招生");
            Intent extras = new Intent().putExtra("FunctionItem", title);
            open(context, "freedomRecruit.RecruitstudentActivity", extras);
        }
    }

    public static void onMenuItemClick(Context context, MenuItem item) {
        openMenuItem(context, item);
    }

    public static void openMenuItem(Context context, MenuItem item) {
        // A null item or an empty remark does nothing, so it never reaches the login check.
        if (item == null || TextUtils.isEmpty(item.getRemark())) return;
        // The prefix check also matches https links.
        if (item.getRemark().startsWith("http")) {
            if (!AdHelper.checkLogin(context)) return;
            Intent intent = new Intent().setClassName(context, WEB)
                    .putExtra(WebObject.TAG, new WebObject(item.getName(), item.getRemark()));
            context.startActivity(intent);
        } else {
            // Screen entries receive the tapped MenuItem itself under the extra "MenuItem".
            open(context, item.getRemark(), new Intent().putExtra("MenuItem", item));
        }
    }

    private static void open(Context context, String screen, Intent extras) {
        // Login is checked before the intent is built. When checkLogin is false, nothing is
        // started here.
        if (!AdHelper.checkLogin(context)) return;
        Intent intent = new Intent().setClassName(context, SCREENS + screen);
        // The Intent passed in only carries extras; its extras are added to the intent that names
        // the screen.
        if (extras != null) intent.putExtras(extras);
        context.startActivity(intent);
    }
}
