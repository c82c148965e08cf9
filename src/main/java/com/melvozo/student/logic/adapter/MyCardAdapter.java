package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.Card;

import java.util.List;

/**
 * The user's activated cards (MyCardActivity; PayOrderActivity and PayOrderResultActivity hold one
 * too): each row shows the goods the card opened, its number and when it ends. The list is the
 * caller's own instance, refilled by it before notifyDataSetChanged.
 */
public class MyCardAdapter extends BaseAdapter {
    private final Context context;
    private final List<Card> list;

    public MyCardAdapter(Context context, List<Card> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.la_my_card_item, null);
        }
        Card card = list.get(position);
        ((TextView) convertView.findViewById(R.id.card_goods_name)).setText(card.getGoods_name());
        ((TextView) convertView.findViewById(R.id.card_no)).setText(card.getCard_no());
        ((TextView) convertView.findViewById(R.id.card_end_time)).setText(card.getEnd_time());
        return convertView;
    }
}
