/*
 * Shows three fixed sections of a school's details as an expandable list, with exactly one child
 * per section. The constructor builds the group titles and child texts once from the school
 * object. The first child holds the news summary with type INTRODUCTION, and the other two hold
 * the recruit procedure and the remark with type COMMON. getChildView picks a layout by that type
 * and shows either the text or an empty-state view. In the first section, a "more" link opens a
 * web page for the school with the auth token attached.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.help.TokenHelper;
import com.melvozo.student.logic.activity.web.WebViewActivity;
import com.melvozo.student.logic.model.AutonomousEnrollmentSchool;
import com.melvozo.student.logic.model.ItemType;
import com.melvozo.student.logic.model.WebObject;

import java.util.Arrays;
import java.util.List;

public class AutonomousEnrollmentIntroductionAdapter extends BaseExpandableListAdapter {
    /**
     * The two child view types. Child view types must run from 0 to getChildTypeCount minus 1,
     * which these values (0 and 1, count 2) satisfy.
     */
    private final int INTRODUCTION = 0;
    private final int COMMON = 1;
    /**
     * These lists are indexed together by group position: entry i of groupDatas is the title and
     * entry i of childDatas the single child for that group. Each list has three entries.
     */
    private List<String> groupDatas = null;
    private List<ItemType<String>> childDatas = null;
    AutonomousEnrollmentSchool school = null;
    Context context;

    public AutonomousEnrollmentIntroductionAdapter(Context context, AutonomousEnrollmentSchool school) {
        super();
        this.context = context;
        this.school = school;
        // Arrays.asList gives fixed-size lists, so the three sections stay fixed for the adapter's
        // life. school must not be null, since its getters are read here.
        groupDatas = Arrays.asList(new String[]{"招生简章", "招生流程", "学校简介"});
        childDatas = Arrays.asList(new ItemType<String>(school.getFreedom_news_summary(), INTRODUCTION),
                new ItemType<String>(school.getFreedom_recruit_procedure(), COMMON),
                new ItemType<String>(school.getRemark(), COMMON));
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The type depends only on groupPosition because each group has one child. Example: group
        // 0 gives INTRODUCTION (0), and groups 1 and 2 give COMMON (1).
        return childDatas.get(groupPosition).getType();
    }


    @Override
    public int getGroupCount() {
        return groupDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // With a single child per group, the list passes only childPosition 0 to the child
        // methods.
        return 1;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childDatas.get(groupPosition).getData();
    }

    /**
     * All group and child ids are 0 and hasStableIds is false, so the list cannot track rows by id
     * across changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder mgroupHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_autonomous_enrollment_school_index_item, null);
            mgroupHolder = new GroupHolder(convertView);
            convertView.setTag(mgroupHolder);
        } else {
            mgroupHolder = (GroupHolder) convertView.getTag();
        }
        // Example: group 0 hides its divider, and groups 1 and 2 show it.
        mgroupHolder.lineView.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        mgroupHolder.titleView.setText(groupDatas.get(groupPosition));
        // A collapsed group shows arrow_top and an expanded one shows arrow_bottom. The arrow is
        // set on every call because a recycled view may come from the other state.
        if (!isExpanded) {
            mgroupHolder.arrowView.setImageResource(R.mipmap.arrow_top);
        } else {
            mgroupHolder.arrowView.setImageResource(R.mipmap.arrow_bottom);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The list reuses child views separately per type, so a convertView given here was
        // inflated for the same type, and the tag casts below match.
        int type = getChildType(groupPosition, childPosition);
        String item = (String) getChild(groupPosition, childPosition);
        if (type == INTRODUCTION) {
            IntroductionHolder mHistoryHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_school_index_introduction, null);
                mHistoryHolder = new IntroductionHolder(convertView);
                convertView.setTag(mHistoryHolder);
            } else {
                mHistoryHolder = (IntroductionHolder) convertView.getTag();
            }
            // The section needs both the school's has_zzjz flag and a non-empty summary. Example:
            // a true flag with a null summary still shows only the empty view.
            if (school.isHas_zzjz() && !TextUtils.isEmpty(item)) {
                mHistoryHolder.emptyView.setVisibility(View.GONE);
                mHistoryHolder.rootLayout.setVisibility(View.VISIBLE);
                mHistoryHolder.titleView.setText(school.getFreedom_news_title());
                mHistoryHolder.descView.setText(item);
                //更多
                if (mHistoryHolder.moreView.getVisibility() == View.VISIBLE) {
                    mHistoryHolder.moreView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // The page URL is the base freedom-school address with the school id
                            // appended as a school_id parameter, and the share URL embeds the
                            // school's zzjz id.
                            String url = ApiUrls.FREEDOM_SCHOOL_URL + "&school_id=" + school.getId();
                            WebObject obj = new WebObject();
                            obj.setUrl(url);
                            obj.setTitle(school.getSchool_name());
                            obj.setImageUrl(school.getLogoRealPath());
							// The token is read when the user taps, not when the row is bound.
							obj.setAuthorization(TokenHelper.getToken());
                            obj.setShareUrl("http://www.school-app.example/web/freedomRecruitSchoolNews/" + school.getZzjz_id() + "/detail");
                            intent.putExtra(WebObject.TAG, obj);
                            context.startActivity(intent);
                        }
                    });
                }
            } else {
                mHistoryHolder.emptyView.setVisibility(View.VISIBLE);
                mHistoryHolder.rootLayout.setVisibility(View.GONE);
            }
        } else if (type == COMMON) {
            ChildHolder mChildHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_school_index_about_item, null);
                mChildHolder = new ChildHolder(convertView);
                convertView.setTag(mChildHolder);
            } else {
                mChildHolder = (ChildHolder) convertView.getTag();
            }
            // TextUtils.isEmpty treats null and "" alike, and both show the empty view. Both
            // visibilities are set each time because the row may be recycled.
            if (TextUtils.isEmpty(item)) {
                mChildHolder.emptyView.setVisibility(View.VISIBLE);
                mChildHolder.descView.setVisibility(View.GONE);
            } else {
                mChildHolder.emptyView.setVisibility(View.GONE);
                mChildHolder.descView.setVisibility(View.VISIBLE);
                mChildHolder.descView.setText(item);
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on children reach the list's child-click handling.
        return true;
    }

    class GroupHolder {
        @Bind(R.id.line)
        TextView lineView;
        @Bind(R.id.tv_title)
        TextView titleView;
        @Bind(R.id.iv_arrow)
        ImageView arrowView;
        @Bind(R.id.rl_about)
        RelativeLayout rootView;

        public GroupHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class IntroductionHolder {
        @Bind(R.id.rootLayout)
        LinearLayout rootLayout;
        @Bind(R.id.tv_title)
        TextView titleView;
        @Bind(R.id.tv_desc)
        TextView descView;
        @Bind(R.id.tv_more)
        TextView moreView;
        @Bind(R.id.empty_view)
        TextView emptyView;

        public IntroductionHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    class ChildHolder {
        @Bind(R.id.tv_desc)
        TextView descView;
        @Bind(R.id.empty_view)
        TextView emptyView;

        public ChildHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
