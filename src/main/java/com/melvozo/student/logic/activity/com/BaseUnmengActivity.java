/*
 * Reports page start and end, and session resume and pause, to Umeng's MobclickAgent for each
 * activity. It also prints the page name to standard output.
 */
package com.melvozo.student.logic.activity.com;

import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseUnmengActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();

        String pageName = getActTag();
        MobclickAgent.onPageStart(pageName);
        System.out.println(pageName);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        String pageName = getActTag();
        MobclickAgent.onPageEnd(pageName);
        System.out.println(pageName);
        MobclickAgent.onPause(this);
    }


    /**
     * Subclasses can override this to report a different page name. The default is the simple
     * class name.
     */
    protected String getActTag() {
        return this.getClass().getSimpleName();
    }
}
