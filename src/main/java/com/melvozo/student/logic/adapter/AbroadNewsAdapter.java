/*
 * Binds news items into list rows, using one of two layouts chosen by each item's type: type 1
 * uses the content layout and type 2 the advertisement layout. Each row shows a title, a summary
 * and an image. A tap opens the detail screen, passing the item's id and news type as string
 * extras.
 */
package com.melvozo.student.logic.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.library.BaseMultiItemQuickAdapter;
import com.github.library.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.melvozo.student.R;
import com.melvozo.student.common.listener.ItemClickListener;
import com.melvozo.student.logic.activity.web.AbroadNewsDetailActivity;
import com.melvozo.student.logic.model.AbroadNews;
import com.melvozo.student.tools.helper.ImageLoader;

import java.util.List;

public class AbroadNewsAdapter extends BaseMultiItemQuickAdapter<AbroadNews,BaseViewHolder> {

    /**
     * Host activity, used both as the Intent context and to start the detail screen.
     */
    Activity activity;

    public AbroadNewsAdapter(Activity activity,List<AbroadNews> data) {
        super(data);
        this.activity=activity;
        // These numbers must match the values that getItemType returns on each AbroadNews, or a
        // row gets no matching layout.
        addItemType(1, R.layout.item_abroad_news_content);
        addItemType(2, R.layout.item_abroad_news_advertisement);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadNews item,int position) {
        // Types 1 and 2 put the same data into different view ids: text1/text2 for type 1 and
        // text2/text3 for type 2. Any other type binds no data but still gets the click handler
        // below.
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.text1,item.getTitle());
                helper.setText(R.id.text2,item.getSummary());
                ImageLoader.load(item.getImgUrlRealPath(),(RoundedImageView)helper.getView(R.id.image1));
                break;
            case 2:
                helper.setText(R.id.text2, item.getTitle());
                helper.setText(R.id.text3,item.getSummary());
                ImageLoader.load(item.getImgUrlRealPath(),(RoundedImageView)helper.getView(R.id.image1));
                break;
        }
        helper.setOnClickListener(new ItemClickListener<AbroadNews>(getItem(position)) {
            @Override
            public void onClick(View view, AbroadNews item) {
                Intent intent=new Intent(activity, AbroadNewsDetailActivity.class);
                // Both values are sent as strings, so the detail screen must read them as String
                // extras.
                intent.putExtra("abroad_id",String.valueOf(item.getId()));
                intent.putExtra("abroad_type",String.valueOf(item.getNews_type()));
                activity.startActivity(intent);
            }

        });
    }
}
