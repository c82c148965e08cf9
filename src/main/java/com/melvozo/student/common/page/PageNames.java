package com.melvozo.student.common.page;

/**
 * Page names of the legacy home tabs for the page statistics: index 0 首页, 1 消息, 2 学伴, 3 我.
 */
public class PageNames {
    private static final String[] TABS = {"首页", "消息", "学伴", "我"};

    public static String getCurName(int index) {
        return index >= 0 && index < TABS.length ? TABS[index] : "页面" + index;
    }
}
