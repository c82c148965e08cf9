/*
 * Renders a PhoneMsg in an IM conversation as a horizontally centred notice with no portrait, as
 * its ProviderTag asks. newView inflates the notice layout and keeps a ViewHolder in the view's
 * tag, and bindView takes that holder back to write a fixed notice text that ignores the message
 * fields. Each framework callback forwards to a public method of the same shape.
 */
package com.melvozo.student.common.rong.view;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.rong.msg.PhoneMsg;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;

@ProviderTag(messageContent = PhoneMsg.class, showSummaryWithName = false, showPortrait = false, centerInHorizontal = true)
public class PhoneView extends IContainerItemProvider.MessageProvider<PhoneMsg> {
    @Override
    public void bindView(View view, int position, PhoneMsg data, UIMessage message) {
        showContactSent(view, position, data, message);
    }

    @Override
    public Spannable getContentSummary(PhoneMsg data) {
        return buildSummary(data);
    }

    @Override
    public void onItemClick(View view, int position, PhoneMsg data, UIMessage message) {
        onContactClick(view, position, data, message);
    }

    public void showContactSent(View view, int position, PhoneMsg msg, UIMessage message) {
        // The view must come from newView, whose tag is this ViewHolder; any other view fails the
        // cast.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.text1.setText("已将您的联系方式发送给老师");
    }

    public Spannable buildSummary(PhoneMsg msg) {
        return null;
    }

    public void onContactClick(View view, int position, PhoneMsg msg, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // With no parent given, the layout root's own layout params are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.view_rong_notice_message, null);
        view.setTag(new ViewHolder(view));
        return view;
    }


    static class ViewHolder {
        @Bind(R.id.text1)
        TextView text1;


        /**
         * Binding finds the R.id.text1 child and stores it in text1.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
