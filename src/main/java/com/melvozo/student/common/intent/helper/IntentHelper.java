package com.melvozo.student.common.intent.helper;

import android.content.Context;
import android.content.Intent;

import com.melvozo.student.common.factory.ActionHandler;

/**
 * Opens a screen with an intent the caller fills: the intent's own target when it names one, else
 * the legacy search screen (the search boxes of the study-companion pages hand an empty intent).
 */
public class IntentHelper implements ActionHandler {
    static final String SEARCH = "com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SearchActivity";
    private final Context context;
    private final Intent intent;

    public IntentHelper(Context context, Intent intent) {
        this.context = context;
        this.intent = intent == null ? new Intent() : intent;
    }

    @Override
    public void open() {
        if (intent.getComponent() == null) {
            intent.setClassName(context, SEARCH);
        }
        context.startActivity(intent);
    }
}
