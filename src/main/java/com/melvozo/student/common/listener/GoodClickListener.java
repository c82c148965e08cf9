/*
 * A tap checks login, then reads whether the user has already praised the post and sends
 * cancelPraise or praise with the post's id. When the server answers with code 1, the callback
 * flips the flag, moves good_num by one and shows it on the first TextView inside the tapped view.
 * The view is marked selected when the post is now praised. A failed request, or any other code,
 * changes nothing.
 */
package com.melvozo.student.common.listener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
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
 * Praises a post, or takes the praise back when the user already gave it. After the server agrees
 * the post's praise flag and count change and the count shows on the tapped view (its first text).
 */
public class GoodClickListener implements View.OnClickListener {
    private final Context context;
    private final HBBInfo info;

    public GoodClickListener(Context context, HBBInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public void onClick(final View v) {
        if (!AdHelper.checkLogin(context)) return;
        // The flag is read once here, so the callback reverses the state the request was sent for;
        // a value of 1 means praised.
        final boolean praised = info.getStudent_has_article_good() == 1;
        HttpClient.ResponseCallback callback = new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall call, IOException e) {
            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.fromJson(response, ApiModel.class);
                if (model == null || model.getCODE() != 1) return;
                info.setStudent_has_article_good(praised ? 0 : 1);
                // The count is clamped at 0: a post that shows 0 and is un-praised stays at 0.
                info.setGood_num(Math.max(0, info.getGood_num() + (praised ? -1 : 1)));
                TextView count = firstText(v);
                if (count != null) count.setText(String.valueOf(info.getGood_num()));
                v.setSelected(!praised);
            }
        };
        if (praised) {
            // Both calls pass the same leading 1 and the post id; only the call chosen differs.
            AttentionHelper.cancelPraise(context, 1, String.valueOf(info.getId()), callback);
        } else {
            AttentionHelper.praise(context, 1, String.valueOf(info.getId()), callback);
        }
    }

    /**
     * The search is depth-first in child order, and v itself counts when it is a TextView. For
     * example, a group holding an icon and a count TextView gives the count. A view with no
     * TextView gives null, and the count is then not shown.
     */
    static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstText(g.getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
