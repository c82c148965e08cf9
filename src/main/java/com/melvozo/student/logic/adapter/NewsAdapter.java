/*
 * Renders a list of News items in one of three row layouts and opens another screen when a row is
 * tapped. When showType is 11, the row shows an image, a title and a top marker for pinned items.
 * Otherwise, when type is 3, it shows the separate ll_zhao_sheng row with title and time. Any
 * other combination gives a text-only row with a shortened title. The click target depends on
 * url_type: 8 sends the news id to GaoKaoSprintActivity. Any other value opens either
 * NewsDetailActivity or an in-app web page, depending on which row was tapped.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.logic.activity.web.GaoKaoSprintActivity;
import com.melvozo.student.logic.activity.web.NewsDetailActivity;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.News;
import com.melvozo.student.logic.model.WebObject;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {
    Context context;
    List<News> mDatas;
    String title;

    /**
     * showType selects the image layout (11), type selects the ll_zhao_sheng layout (3), and
     * url_type selects the click target (8); all three stay fixed for the adapter's life.
     */
    public NewsAdapter(Context context, List<News> mDatas, int showType, String title, int url_type, int type) {
        this.context = context;
        this.mDatas = mDatas;
        this.showType = showType;
        this.title = title;
        this.url_type = url_type;
        this.type = type;
    }

    int showType;
    int url_type;
    private int type;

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
        // Ids follow position, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final News news = mDatas.get(position);
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag; later binds of a recycled
        // row reuse them.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_bankao_item, null);
            holder = new ViewHolder();
            holder.avatar = (RoundedImageView) convertView.findViewById(R.id.avatar);
            holder.newsTitle = (TextView) convertView.findViewById(R.id.news_title);
            holder.newsPostTime = (TextView) convertView.findViewById(R.id.news_post_time);
            holder.rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
            holder.tv_zhao_sheng = (TextView) convertView.findViewById(R.id.tv_zhao_sheng);
            holder.ll_zhao_sheng = (LinearLayout) convertView.findViewById(R.id.ll_zhao_sheng);
            holder.iv_is_top = (ImageView) convertView.findViewById(R.id.iv_is_top);
            holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // showType is checked before type, so showType 11 wins even when type is 3.
        if (showType == 11) {
            // Each branch sets both containers' visibility explicitly rather than relying on the
            // layout defaults.
            holder.ll_zhao_sheng.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.VISIBLE);
            // Any non-zero istop value shows the top marker; 0 hides it again on a recycled row.
            if (news.getIstop() != 0) {
                holder.iv_is_top.setVisibility(View.VISIBLE);
            } else {
                holder.iv_is_top.setVisibility(View.GONE);
            }
            ImageLoader.display(news.getImageRealPath(), holder.avatar, null, null, false);
            holder.newsTitle.setText(news.getTitle());
        } else if (type == 3) {
            holder.ll_zhao_sheng.setVisibility(View.VISIBLE);
            holder.rootLayout.setVisibility(View.GONE);
            holder.tv_zhao_sheng.setText(news.getTitle());
            holder.updateTimeView.setText(news.getCreate_timeString());
            holder.updateTimeView.setVisibility(View.VISIBLE);
        } else {
            holder.ll_zhao_sheng.setVisibility(View.GONE);
            holder.rootLayout.setVisibility(View.VISIBLE);
            holder.avatar.setVisibility(View.GONE);
            // The title goes through JsonUtils.ellipsize with a limit of 12 and a "..." suffix,
            // and the post time is hidden in this layout.
            holder.newsTitle.setText(JsonUtils.ellipsize(news.getTitle(),12,"..."));
            holder.newsPostTime.setVisibility(View.GONE);
        }
        // The post time text is set for every row whatever the mode, including the text-only mode
        // where the view was just hidden.
        holder.newsPostTime.setText(news.getCreate_timeString());
        // Both listeners are replaced on each bind, so they capture the news item the row
        // currently shows.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The else-if re-checks for 8, so exactly one branch runs for any url_type.
                if (url_type != 8) {
                    // The whole news object goes as an extra, together with showType under "type"
                    // and the list title under "title".
                    intent.putExtra("news", news);
                    intent.putExtra("type", showType);
                    intent.putExtra("title", title);
                    NewsDetailActivity.start(context, intent);
                } else if (url_type == 8) {
                    intent.putExtra("id", news.getId());
                    intent.putExtra("url_type", url_type);
                    GaoKaoSprintActivity.start(context, intent);
                }
            }
        });
        holder.ll_zhao_sheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (url_type != 8) {
                    // For url_type other than 8, this row opens a web page; for example, news id
                    // 42 gives ApiUrls.NEWS_URL + "?id=42", marked external and carrying the
                    // current token as authorization.
                    intent.setClass(context, WebViewActivity.class);
                    WebObject webObject = new WebObject();
                    webObject.setTitle(news.getTitle());
                    webObject.setExternal(true);
                    webObject.setUrl(ApiUrls.NEWS_URL + "?id=" + news.getId());
                    webObject.setAuthorization(TokenHelper.getToken());
                    intent.putExtra(WebObject.TAG, webObject);
                    // This path starts the activity directly on the adapter's context instead of
                    // through a start helper.
                    context.startActivity(intent);
                } else if (url_type == 8) {
                    intent.putExtra("id", news.getId());
                    intent.putExtra("url_type", url_type);
                    GaoKaoSprintActivity.start(context, intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Plain holder that getView fills with findViewById; it is not bound through ButterKnife.
     */
    static class ViewHolder {
        RoundedImageView avatar;
        TextView newsTitle;
        TextView newsPostTime;
        TextView updateTimeView;
        LinearLayout rootLayout;
        LinearLayout ll_zhao_sheng;
        TextView tv_zhao_sheng;
        ImageView iv_is_top;
    }
}
