package com.melvozo.student.logic.activity.social;

import android.os.Bundle;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseUnmengActivity;

/**
 * Only inflates the social main layout; it loads no data.
 */
public class SocialMainActivity extends BaseUnmengActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_main);
    }
}
