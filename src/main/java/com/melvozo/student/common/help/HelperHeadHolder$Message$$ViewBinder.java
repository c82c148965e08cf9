/*
 * Fills the sixteen view fields of a Message holder from its inflated header and nulls them on
 * unbind. The fields form three parallel groups (system, push, social), each with an image, time,
 * text, message count and row container, plus the single sxz_c image. bind looks each one up by id
 * under source and casts it to the field's type.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

public class HelperHeadHolder$Message$$ViewBinder<T extends HelperHeadHolder.Message> implements ButterKnife.ViewBinder<T> {
    /**
     * A missing id, or a view whose class does not fit its field, throws on that line. The quoted
     * field text only labels that error, and any fields assigned before the failure stay set.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.systemImage = finder.castView((View) finder.findRequiredView(source, R.id.system_image, "field 'systemImage'"), R.id.system_image, "field 'systemImage'");
        target.systemTime = finder.castView((View) finder.findRequiredView(source, R.id.system_time, "field 'systemTime'"), R.id.system_time, "field 'systemTime'");
        target.systemText = finder.castView((View) finder.findRequiredView(source, R.id.system_text, "field 'systemText'"), R.id.system_text, "field 'systemText'");
        target.systemMsgCount = finder.castView((View) finder.findRequiredView(source, R.id.system_msg_count, "field 'systemMsgCount'"), R.id.system_msg_count, "field 'systemMsgCount'");
        target.systemRl = finder.castView((View) finder.findRequiredView(source, R.id.system_rl, "field 'systemRl'"), R.id.system_rl, "field 'systemRl'");
        target.pushImage = finder.castView((View) finder.findRequiredView(source, R.id.push_image, "field 'pushImage'"), R.id.push_image, "field 'pushImage'");
        target.pushTime = finder.castView((View) finder.findRequiredView(source, R.id.push_time, "field 'pushTime'"), R.id.push_time, "field 'pushTime'");
        target.pushText = finder.castView((View) finder.findRequiredView(source, R.id.push_text, "field 'pushText'"), R.id.push_text, "field 'pushText'");
        target.pushMsgCount = finder.castView((View) finder.findRequiredView(source, R.id.push_msg_count, "field 'pushMsgCount'"), R.id.push_msg_count, "field 'pushMsgCount'");
        target.pushRl = finder.castView((View) finder.findRequiredView(source, R.id.push_rl, "field 'pushRl'"), R.id.push_rl, "field 'pushRl'");
        target.socialImage = finder.castView((View) finder.findRequiredView(source, R.id.social_image, "field 'socialImage'"), R.id.social_image, "field 'socialImage'");
        target.socialTime = finder.castView((View) finder.findRequiredView(source, R.id.social_time, "field 'socialTime'"), R.id.social_time, "field 'socialTime'");
        target.socialText = finder.castView((View) finder.findRequiredView(source, R.id.social_text, "field 'socialText'"), R.id.social_text, "field 'socialText'");
        target.socialMsgCount = finder.castView((View) finder.findRequiredView(source, R.id.social_msg_count, "field 'socialMsgCount'"), R.id.social_msg_count, "field 'socialMsgCount'");
        target.socialRl = finder.castView((View) finder.findRequiredView(source, R.id.social_rl, "field 'socialRl'"), R.id.social_rl, "field 'socialRl'");
        target.sxz_c = finder.castView((View) finder.findRequiredView(source, R.id.sxz_c, "field 'sxz_c'"), R.id.sxz_c, "field 'sxz_c'");
    }

    /**
     * Nulls all sixteen fields in the same grouping, so the holder's getters return null until
     * bind runs again.
     */
    @Override    public void unbind(T target) {
        target.systemImage = null;
        target.systemTime = null;
        target.systemText = null;
        target.systemMsgCount = null;
        target.systemRl = null;
        target.pushImage = null;
        target.pushTime = null;
        target.pushText = null;
        target.pushMsgCount = null;
        target.pushRl = null;
        target.socialImage = null;
        target.socialTime = null;
        target.socialText = null;
        target.socialMsgCount = null;
        target.socialRl = null;
        target.sxz_c = null;
    }
}
