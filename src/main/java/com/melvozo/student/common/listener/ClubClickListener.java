package com.melvozo.student.common.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.melvozo.student.logic.activity.social.TopicDetailActivity;
import com.melvozo.student.logic.model.Club;

/**
 * Opens a topic's page (TopicDetailActivity, the Club under the extra "Club") when its label is
 * tapped, as the topic list rows do.
 */
public class ClubClickListener implements View.OnClickListener {
    private final Context context;
    private final Club club;

    public ClubClickListener(Context context, Club club) {
        this.context = context;
        this.club = club;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("Club", club);
        context.startActivity(intent);
    }
}
