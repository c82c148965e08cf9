package com.melvozo.student.logic.activity.com;

import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

/**
 * Fragment base of the legacy screens: reports the page to the analytics agent while it is shown,
 * under the same page name on resume and on pause.
 */
public class BaseUnmengFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getFragTag());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getFragTag());
    }

    /** The default page name is the simple class name. */
    protected String getFragTag() {
        return this.getClass().getSimpleName();
    }
}
