/*
 * A tap first checks login, then reads whether the post's author is already followed and sends
 * unfollow or follow for the author's student_id. The callback uses that captured state to flip
 * the post's attention flag, set the tapped view's text and move the count. A failed request, or
 * any code other than 1, leaves the post and views unchanged.
 */
package com.melvozo.student.common.listener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.common.help.AttentionHelper;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.HBBInfo;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;

/**
 * Follows the author of a post, or stops following. After the server agrees, the post's follow
 * flag changes, the tapped view shows the follow text and the count view moves by one.
 */
public class ConcernClickListener implements View.OnClickListener {
    private final Context context;
    private final HBBInfo info;
    private final TextView countView;

    public ConcernClickListener(Context context, HBBInfo info, TextView countView) {
        this.context = context;
        this.info = info;
        this.countView = countView;
    }

    @Override
    public void onClick(final View v) {
        if (!AdHelper.checkLogin(context)) return;
        // This is read once at tap time, so the callback applies the change the request asked for;
        // an attention value of 1 means followed.
        final boolean following = info.getAttention() == 1;
        HttpClient.ResponseCallback callback = new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                if (model == null || model.getCODE() != 1) return;
                info.setAttention(following ? 0 : 1);
                // The text is for the new state, which is the opposite of the captured one.
                if (v instanceof TextView) ((TextView) v).setText(AttentionHelper.getAttentionText(!following));
                if (countView != null) {
                    try {
                        int n = Integer.parseInt(countView.getText().toString().trim());
                        // A count of "5" becomes 4 after an unfollow and 6 after a follow; the
                        // count never goes below 0.
                        countView.setText(String.valueOf(Math.max(0, n + (following ? -1 : 1))));
                    } catch (NumberFormatException ignored) {
                        // the count view shows no number
                    }
                }
            }
        };
        String author = String.valueOf(info.getStudent_id());
        if (following) {
            AttentionHelper.unfollow(context, author, callback);
        } else {
            AttentionHelper.follow(context, author, callback);
        }
    }
}
