package com.melvozo.student.logic.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Legacy start screen, opened after logout: it hands on to the legacy home and closes.
 */
public class WelcomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivity.start(this, null);
        finish();
    }
}
