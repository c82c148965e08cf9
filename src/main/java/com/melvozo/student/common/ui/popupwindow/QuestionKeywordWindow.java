/*
 * Popup listing CollegeQuestion titles in a paging AutoLoadListView, with the current keyword
 * shown in red in each title. The caller feeds pages through addAll, which also records the
 * keyword and sets the footer to idle or finished. Reaching the end of the list asks the listener
 * for the next page using that keyword. Tapping a row dismisses the popup and reports the
 * question.
 */
package com.melvozo.student.common.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.common.ui.listview.AutoLoadListView;
import com.melvozo.student.common.ui.listview.LoadingFooter;
import com.melvozo.student.logic.model.CollegeQuestion;
import com.melvozo.student.tools.util.quickadapter.QuickAdapter;
import com.melvozo.student.tools.util.quickadapter.QuickViewHolder;

import java.util.List;

public class QuestionKeywordWindow extends PopupWindow {
    QuickAdapter<CollegeQuestion> adapter = null;
    onSelectListener listener = null;
    /**
     * Last keyword passed to addAll; it drives both the highlight and the next-page request.
     */
    String keyword = "";

    public interface onSelectListener {
        void onSelect(CollegeQuestion question);

        void onLoadMore(String keyword);
    }

    private Context context;

    public QuestionKeywordWindow(Context context, onSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        adapter = new QuickAdapter<CollegeQuestion>(context, R.layout.view_text_pad15) {
            @Override
            protected void convert(QuickViewHolder helper, CollegeQuestion item, int position) {
                ((TextView) helper.getView()).setText(makeKeyword(item.getTitle()));
            }
        };
        // The inflated layout root is itself the AutoLoadListView and serves as the whole content
        // view.
        listView = (AutoLoadListView) View.inflate(context, R.layout.view_autolistview, null);
        setContentView(listView);
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Three quarters of screen height at full width; for example, a 1920px-tall screen gives
        // 1440.
        setHeight(displayMetrics.heightPixels * 3 / 4);
        setWidth(displayMetrics.widthPixels);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.umeng_socialize_popup_dialog);
        // A non-null background lets outside touches dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnLoadNextListener(onLoadNextListener);
    }

    private AutoLoadListView listView = null;
    /**
     * Field initializers run before the constructor body, so both listeners are already set when
     * the constructor registers them.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (listener != null) {
                listener.onSelect(adapter.getItem(position));
            }
        }
    };


    AutoLoadListView.OnLoadNextListener onLoadNextListener = new AutoLoadListView.OnLoadNextListener() {
        @Override
        public void onLoadNext() {
            if (listener != null) {
                listener.onLoadMore(keyword);
            }
        }

        @Override
        public void onFooterClick() {

        }
    };

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    final SpannableString makeKeyword(String text) {
        // Only the first occurrence is matched. An empty keyword matches at 0 and gives a
        // zero-length span, so nothing shows red.
        int select = text.indexOf(keyword);
        SpannableString spannableString;
        if (select == -1) {
            spannableString = new SpannableString(text);
        } else {
            spannableString = new SpannableString(text);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red));
            // For example, title "math exam" with keyword "exam" gives select 5, and the red span
            // covers 5 to 9.
            spannableString.setSpan(foregroundColorSpan, select, select + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public void clear() {
        adapter.clear();
    }

    public int getCount() {
        return adapter.getCount();
    }

    /**
     * Appends without clearing, so call clear first when a new keyword starts a fresh result set.
     */
    public void addAll(List<CollegeQuestion> collection, String keyword, int total) {
        this.keyword = keyword;
        adapter.addAll(collection);
        // Idle allows another load only if this page was non-empty and fewer than total rows are
        // shown. For example, with total 25, 20 shown stays Idle, while 25 shown or an empty page
        // gives TheEnd.
        if (collection.size() != 0 && adapter.getCount() < total) {
            listView.setState(LoadingFooter.State.Idle);
        } else {
            listView.setState(LoadingFooter.State.TheEnd);
        }
    }
}
