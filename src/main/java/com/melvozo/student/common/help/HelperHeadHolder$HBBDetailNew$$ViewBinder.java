/*
 * Connects each view field of an HBBDetailNew holder to the view with the matching id in its
 * inflated header, and clears those fields again. ButterKnife.bind(this, view) in the holder's
 * constructor finds this class by its name and calls bind with that root view as source. unbind is
 * the reverse step and runs through ButterKnife.unbind. This class writes the fields directly, so
 * it must stay in the holder's package and the holder's @Bind fields must stay non-private.
 */
package com.melvozo.student.common.help;

import android.view.View;

import butterknife.ButterKnife;

import com.melvozo.student.R;

/**
 * The bound on T lets this binder serve HBBDetailNew or any subclass of it; every field is reached
 * through the base class.
 */
public class HelperHeadHolder$HBBDetailNew$$ViewBinder<T extends HelperHeadHolder.HBBDetailNew> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView looks up each id under source and throws if the id is absent. castView then
     * converts the view to the declared type of the field it is assigned to, so a layout whose
     * view at that id has another class also fails here. The quoted field text only labels
     * ButterKnife's error message. Fields are assigned in the order written, so a failure leaves
     * the earlier fields set and the later ones null.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.contentImg = finder.castView((View) finder.findRequiredView(source, R.id.content_img, "field 'contentImg'"), R.id.content_img, "field 'contentImg'");
        target.contentName = finder.castView((View) finder.findRequiredView(source, R.id.content_name, "field 'contentName'"), R.id.content_name, "field 'contentName'");
        target.contentTime = finder.castView((View) finder.findRequiredView(source, R.id.content_time, "field 'contentTime'"), R.id.content_time, "field 'contentTime'");
        target.contentLable = finder.castView((View) finder.findRequiredView(source, R.id.content_lable, "field 'contentLable'"), R.id.content_lable, "field 'contentLable'");
        target.contentConcern = finder.castView((View) finder.findRequiredView(source, R.id.content_concern, "field 'contentConcern'"), R.id.content_concern, "field 'contentConcern'");
        target.contentConcernNum = finder.castView((View) finder.findRequiredView(source, R.id.content_concern_num, "field 'contentConcernNum'"), R.id.content_concern_num, "field 'contentConcernNum'");
        target.contentConcernLl = finder.castView((View) finder.findRequiredView(source, R.id.content_concern_ll, "field 'contentConcernLl'"), R.id.content_concern_ll, "field 'contentConcernLl'");
        target.followLl = finder.castView((View) finder.findRequiredView(source, R.id.follow_ll, "field 'followLl'"), R.id.follow_ll, "field 'followLl'");
        target.essence = finder.castView((View) finder.findRequiredView(source, R.id.essence, "field 'essence'"), R.id.essence, "field 'essence'");
        target.contentText = finder.castView((View) finder.findRequiredView(source, R.id.content_text, "field 'contentText'"), R.id.content_text, "field 'contentText'");
        // The cast target is inferred from the holder's field type, CustomGridView for
        // contentGridview. Changing a field's type in the holder therefore changes which view
        // class the layout must hold at that id.
        target.contentGridview = finder.castView((View) finder.findRequiredView(source, R.id.content_gridview, "field 'contentGridview'"), R.id.content_gridview, "field 'contentGridview'");
        target.contentVideo = finder.castView((View) finder.findRequiredView(source, R.id.content_video, "field 'contentVideo'"), R.id.content_video, "field 'contentVideo'");
        target.contentVideoRl = finder.castView((View) finder.findRequiredView(source, R.id.content_video_rl, "field 'contentVideoRl'"), R.id.content_video_rl, "field 'contentVideoRl'");
        target.contentAssociation = finder.castView((View) finder.findRequiredView(source, R.id.content_association, "field 'contentAssociation'"), R.id.content_association, "field 'contentAssociation'");
        target.readNum = finder.castView((View) finder.findRequiredView(source, R.id.read_num, "field 'readNum'"), R.id.read_num, "field 'readNum'");
        target.goodImg = finder.castView((View) finder.findRequiredView(source, R.id.good_img, "field 'goodImg'"), R.id.good_img, "field 'goodImg'");
        target.goodNum = finder.castView((View) finder.findRequiredView(source, R.id.good_num, "field 'goodNum'"), R.id.good_num, "field 'goodNum'");
        target.goodLayout = finder.castView((View) finder.findRequiredView(source, R.id.good_layout, "field 'goodLayout'"), R.id.good_layout, "field 'goodLayout'");
        target.commentNum = finder.castView((View) finder.findRequiredView(source, R.id.comment_num, "field 'commentNum'"), R.id.comment_num, "field 'commentNum'");
        target.commentHint = finder.castView((View) finder.findRequiredView(source, R.id.comment_hint, "field 'commentHint'"), R.id.comment_hint, "field 'commentHint'");
        target.commentLayout = finder.castView((View) finder.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'"), R.id.comment_layout, "field 'commentLayout'");
        target.emptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
        target.contentUser = finder.castView((View) finder.findRequiredView(source, R.id.content_user, "field 'contentUser'"), R.id.content_user, "field 'contentUser'");
    }

    /**
     * Drops every view reference so the holder no longer keeps the view tree alive. After this the
     * holder's getters return null, and bindData would throw a NullPointerException at the first
     * view it touches.
     */
    @Override    public void unbind(T target) {
        target.contentImg = null;
        target.contentName = null;
        target.contentTime = null;
        target.contentLable = null;
        target.contentConcern = null;
        target.contentConcernNum = null;
        target.contentConcernLl = null;
        target.followLl = null;
        target.essence = null;
        target.contentText = null;
        target.contentGridview = null;
        target.contentVideo = null;
        target.contentVideoRl = null;
        target.contentAssociation = null;
        target.readNum = null;
        target.goodImg = null;
        target.goodNum = null;
        target.goodLayout = null;
        target.commentNum = null;
        target.commentHint = null;
        target.commentLayout = null;
        target.emptyView = null;
        target.contentUser = null;
    }
}
