package com.melvozo.student.common.help;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.Club;

import org.apmem.tools.layouts.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a flow layout with tag labels (layout "tag"): the words of a text split at spaces and
 * commas, each on the background named by the drawable names in turn; or the names of clubs.
 */
public class FlowTagHelper {

    static List<String> words(String text) {
        List<String> out = new ArrayList<>();
        if (text == null) return out;
        for (String w : text.split("[\\s,，、]+")) {
            if (!w.isEmpty() && !"null".equals(w)) out.add(w);
        }
        return out;
    }

    private static TextView addTag(Context context, LayoutInflater inflater, FlowLayout layout, String text, int background) {
        View tag = inflater.inflate(R.layout.tag, layout, false);
        TextView name = (TextView) tag.findViewById(R.id.tv_name);
        name.setText(text);
        if (background != 0) name.setBackgroundResource(background);
        layout.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return name;
    }

    public static void addTags(Context context, LayoutInflater inflater, FlowLayout layout, String text, String[] drawables) {
        if (layout == null) return;
        layout.removeAllViews();
        List<String> list = words(text);
        for (int i = 0; i < list.size(); i++) {
            int bg = 0;
            if (drawables != null && drawables.length > 0) {
                bg = context.getResources().getIdentifier(drawables[i % drawables.length], "drawable", context.getPackageName());
            }
            addTag(context, inflater, layout, list.get(i), bg);
        }
        layout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void setTags(Context context, LayoutInflater inflater, FlowLayout layout, String text, String[] drawables) {
        addTags(context, inflater, layout, text, drawables);
    }

    public static void showTags(Context context, LayoutInflater inflater, FlowLayout layout, String text, String[] drawables) {
        addTags(context, inflater, layout, text, drawables);
    }

    public static void fillTags(Context context, LayoutInflater inflater, FlowLayout layout, String text, String[] drawables) {
        addTags(context, inflater, layout, text, drawables);
    }

    public static void fill(Context context, LayoutInflater inflater, FlowLayout layout, String text, String[] drawables) {
        addTags(context, inflater, layout, text, drawables);
    }

    /** One tag (a post's topic); empty names hide the layout. The id is kept on the label. */
    public static void setTags(Activity activity, FlowLayout layout, String name, String id) {
        showTags(activity, layout, name, id);
    }

    /** One tag (a post's topic) in a list row; empty names hide the layout. The id is kept on the label. */
    public static void showTags(Context context, FlowLayout layout, String name, String id) {
        if (layout == null) return;
        layout.removeAllViews();
        if (TextUtils.isEmpty(name)) {
            layout.setVisibility(View.GONE);
            return;
        }
        layout.setVisibility(View.VISIBLE);
        addTag(context, LayoutInflater.from(context), layout, name, 0).setTag(id);
    }

    /** One tag per club, by name. */
    public static void setupTags(Context context, FlowLayout layout, List<Club> clubs) {
        if (layout == null) return;
        layout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        if (clubs != null) {
            for (Club c : clubs) addTag(context, inflater, layout, c.getName(), 0).setTag(c);
        }
        layout.setVisibility(clubs == null || clubs.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public static void setTags(Context context, FlowLayout layout, List<Club> clubs) {
        setupTags(context, layout, clubs);
    }
}
