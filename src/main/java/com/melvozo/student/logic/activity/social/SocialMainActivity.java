package com.melvozo.student.logic.activity.social;

import android.os.Bundle;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseUnmengActivity;

/**
 * Inflates the social main layout, which holds the social tab (SocialFragment).
 */
public class SocialMainActivity extends BaseUnmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_main);
    }
}
