/*
 * BaseAdapter over a list of Link that inflates item_link and rebinds the title, the date and the
 * click handler on every getView call.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.Link;
import com.melvozo.student.logic.model.WebObject;

import java.util.List;

/**
 * Rows of links (title and date) for LinkListActivity; a tap opens the link's page in
 * WebViewActivity, as the news rows open theirs. showType 3 shows the date beside the title.
 */
public class LinkAdapter extends BaseAdapter {
    private final Context context;
    private final List<Link> mDatas;
    private final int showType;

    public LinkAdapter(Context context, List<Link> mDatas, int showType) {
        this.context = context;
        this.mDatas = mDatas;
        this.showType = showType;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so its root layout params come from the list.
            convertView = View.inflate(context, R.layout.item_link, null);
        }
        final Link link = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.link_title)).setText(link.getTitle());
        TextView time = (TextView) convertView.findViewById(R.id.link_time);
        time.setText(link.getCreate_timeString());
        // The date is always set, but it is shown only for showType 3; any other value hides it.
        time.setVisibility(showType == 3 ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind and replaces the one left on a recycled row, so a tap
        // opens the link now held by that row.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // WebObject carries the link's title and URL under WebObject.TAG, the key
                // WebViewActivity is started with here.
                intent.putExtra(WebObject.TAG, new WebObject(link.getTitle(), link.getUrl()));
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
