package com.melvozo.student.logic.activity.com;

import androidx.fragment.app.FragmentActivity;

import com.e.a.b_2;

public class BaseUnmengActivity extends FragmentActivity {
    @Override
    protected void onResume() {
        super.onResume();

        // The same page name is passed on resume and on pause.
        String pageName = getActTag();
        b_2.a(pageName);
        System.out.println(pageName);
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        String pageName = getActTag();
        b_2.b(pageName);
        System.out.println(pageName);
        b_2.a(this);
    }


    /**
     * The default page name is the simple class name, for example "BlankActivity". Override this
     * to report another name.
     */
    protected String getActTag() {
        return this.getClass().getSimpleName();
    }
}
