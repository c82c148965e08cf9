/*
 * Shows an organisation's detail page as a RecyclerView with exactly four fixed rows, in this
 * order: header, services, teachers and a web summary. getItemViewType maps positions 0–3 to TOP,
 * SERVICES, TEACHERS and SUMMARY, and onCreateViewHolder inflates the matching layout and holder.
 * Each holder fills its views from the shared orgDetail inside its constructor, so all content and
 * click wiring happen when a holder is created. The four listener setters therefore only take
 * effect if they are called before the RecyclerView creates the holders. The services and teachers
 * rows add up to three item views each through inflateView.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.OrgDetail;
import com.melvozo.student.logic.model.OrgNameInfo;
import com.melvozo.student.logic.model.OrgService;

import java.util.List;

/**
 * 机构详情Adapter
 */

public class OrgDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes start at 1, so they never collide with the 0 that getItemViewType leaves for
     * a position outside 0–3.
     */
    public static final int TOP = 1;
    public static final int SERVICES = 2;
    public static final int TEACHERS = 3;
    public static final int SUMMARY = 4;
    /**
     * Must equal the number of position cases in getItemViewType; a fifth position would get type
     * 0, and onCreateViewHolder would return a null holder for it.
     */
    public static final int ITEM_COUNT = 4;

    /**
     * Single data source read by every holder constructor and by inflateView; nothing rereads it
     * after a holder is built.
     */
    private OrgDetail orgDetail;
    private Context mContext;
    /**
     * Handlers for the two "see more" labels, read only in the services and teachers holder
     * constructors; if one is null, that label gets no click action.
     */
    private View.OnClickListener onTeacherSeeMoreClickListener;
    private View.OnClickListener onServiceSeeMoreClickListener;
    /**
     * Per-item callbacks read by inflateView at inflation time; they receive the tapped item view
     * and its index, 0 to 2.
     */
    OnServiceItemClickListener onServiceItemClickListener;
    OnTeacherItemClickListener onTeacherItemClickListener;

    /**
     * orgDetail must not be null, and neither may its sysGroup or user list, because the holder
     * constructors dereference them without checks.
     */
    public OrgDetailAdapter(OrgDetail orgDetail, Context mContext) {
        this.orgDetail = orgDetail;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return ITEM_COUNT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for an unknown viewType; getItemViewType yields only the four known types for
        // positions 0–3.
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TOP:
                // Inflated with a null parent, so the RecyclerView supplies no layout params; the
                // services, teachers and summary holders set explicit params on their root
                // LinearLayout.
                view = View.inflate(mContext, R.layout.org_detail_top, null);
                holder = new TopViewHolder(view);
                break;
            case SERVICES:
                view = View.inflate(mContext, R.layout.org_detail_services, null);
                holder = new ServicesViewHolder(view);
                break;
            case TEACHERS:
                view = View.inflate(mContext, R.layout.org_detail_teachers, null);
                holder = new TeachersViewHolder(view);
                break;
            case SUMMARY:
                view = View.inflate(mContext, R.layout.org_detail_summary, null);
                holder = new SummaryViewHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Empty because each holder binds its data in its constructor; a holder that is reused keeps
     * the content it was built with.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // Positions beyond 3 keep 0; with ITEM_COUNT at 4 they do not occur.
        int viewType = 0;
        switch (position) {
            case 0:
                viewType = TOP;
                break;
            case 1:
                viewType = SERVICES;
                break;
            case 2:
                viewType = TEACHERS;
                break;
            case 3:
                viewType = SUMMARY;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * Header row that sets name and address from orgDetail.getSysGroup() during construction; a
     * null sysGroup throws NullPointerException here.
     */
    public class TopViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_logo;
        TextView tv_name;
        TextView tv_address;

        public TopViewHolder(View itemView) {
            super(itemView);
            iv_logo = ((ImageView) itemView.findViewById(R.id.iv_logo));
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_address = ((TextView) itemView.findViewById(R.id.tv_address));
            OrgNameInfo orgNameInfo = orgDetail.getSysGroup();
            tv_name.setText(orgNameInfo.getName());
            tv_address.setText(orgNameInfo.getAddress());
        }
    }

    /**
     * Services row: the see-more label shows only when getProductCount() exceeds 2, whatever the
     * list size, and up to three items come from getProductList(). Example: 5 products give 3 item
     * views and a visible label, 2 products give 2 items and a hidden label, and a null or empty
     * list hides root.
     */
    public class ServicesViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView tv_see_more;

        public ServicesViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            tv_see_more = ((TextView) itemView.findViewById(R.id.tv_see_more));
            if (onServiceSeeMoreClickListener != null) {
                tv_see_more.setOnClickListener(onServiceSeeMoreClickListener);
            }
            if (orgDetail.getProductCount() > 2) {
                tv_see_more.setVisibility(View.VISIBLE);
            } else {
                tv_see_more.setVisibility(View.GONE);
            }
            List<OrgService> list = orgDetail.getProductList();
            if (list == null || list.size() == 0) {
                root.setVisibility(View.GONE);
            }else {
                inflateView(root, SERVICES, list.size());
            }
            // Gives root full width and a height that fits its content, replacing any params it
            // got from inflation.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(params);
        }
    }

    /**
     * Teachers row: the title and see-more label both show only when getUserCount() exceeds 2.
     * Items are added only if getUserList() is non-empty, but their number comes from
     * getUserCount(), capped at 3 by inflateView. A null user list throws NullPointerException.
     */
    public class TeachersViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView tv_title;
        TextView tv_see_more;

        public TeachersViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_see_more = (TextView) itemView.findViewById(R.id.tv_see_more);
            if (onTeacherSeeMoreClickListener != null) {
                tv_see_more.setOnClickListener(onTeacherSeeMoreClickListener);
            }
            if (orgDetail.getUserCount() > 2) {
                tv_title.setVisibility(View.VISIBLE);
                tv_see_more.setVisibility(View.VISIBLE);
            } else {
                tv_title.setVisibility(View.GONE);
                tv_see_more.setVisibility(View.GONE);
            }
            if (orgDetail.getUserList().size() > 0) {
                inflateView(root, TEACHERS, orgDetail.getUserCount());
            }
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(params);
        }
    }

    /**
     * Summary row that configures its WebView and starts loading a page as soon as the holder is
     * built.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        WebView webView;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.root);
            webView = (WebView) itemView.findViewById(R.id.web_view);

            // Images load automatically only on API 19 (KITKAT) and above; older versions leave
            // automatic image loading off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            } else {
                webView.getSettings().setLoadsImagesAutomatically(false);
            }
            WebSettings settings = webView.getSettings();
            // Pinch zoom stays available, while setDisplayZoomControls(false) below hides the
            // on-screen zoom buttons.
            settings.setBuiltInZoomControls(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //设置自适应屏幕，两者合用
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

            settings.setUseWideViewPort(true);
            settings.setSaveFormData(true);
            // With JavaScript off, pages render without running their scripts.
            settings.setJavaScriptEnabled(false);
            settings.setDisplayZoomControls(false);

            webView.setWebChromeClient(new WebChromeClient(){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            // Links tapped in the page are loaded into this same WebView rather than handed to
            // another app.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });
            webView.loadUrl("https://www.baidu.com/");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            webView.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(params1);

        }
    }

    /**
     * Inserts min(count, 3) item views, each at index getChildCount() - 1, so root's existing last
     * child stays at the bottom and the items keep their order. Example: with children [A, B],
     * item 0 goes to index 1, giving [A, 0, B], and item 1 goes to index 2, giving [A, 0, 1, B]. A
     * viewType other than SERVICES or TEACHERS adds nothing.
     */
    private void inflateView(ViewGroup root, int viewType, int count) {
        for (int i = 0; i < (count >= 3 ? 3 : count); i++) {
            switch (viewType) {
                case SERVICES: {
                    final View view = View.inflate(mContext, R.layout.org_detail_services_item, null);
                    ImageView iv_logo = (ImageView) view.findViewById(R.id.iv_logo);
                    TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                    // Here i indexes getProductList(), so count must not exceed its size; the
                    // services holder passes list.size().
                    tv_title.setText(orgDetail.getProductList().get(i).getTitle());
                    if (onServiceItemClickListener != null) {
                        // Copied to a final local because the anonymous listener cannot capture
                        // the loop variable, which keeps changing.
                        final int position = i;
                        view.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onServiceItemClickListener.onItemClick(view, position);
                                    }
                                }
                        );
                    }
                    root.addView(view, root.getChildCount() - 1);
                    break;
                }
                case TEACHERS: {
                    final View view = View.inflate(mContext, R.layout.org_detail_teacher_item, null);
                    if (onTeacherItemClickListener != null) {
                        final int position = i;
                        view.setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onTeacherItemClickListener.onItemClick(view, position);
                                    }
                                }
                        );
                    }
                    root.addView(view, root.getChildCount() - 1);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Must be called before the teachers holder is created, because its constructor is the only
     * place this handler is attached.
     */
    public void setOnTeacherSeeMoreClickListener(View.OnClickListener onTeacherSeeMoreClickListener) {
        this.onTeacherSeeMoreClickListener = onTeacherSeeMoreClickListener;
    }

    /**
     * Must be called before the services holder is created, because its constructor is the only
     * place this handler is attached.
     */
    public void setOnServiceSeeMoreClickListener(View.OnClickListener onServiceSeeMoreClickListener) {
        this.onServiceSeeMoreClickListener = onServiceSeeMoreClickListener;
    }

    /**
     * position is the zero-based index among the items shown, at most 2.
     */
    public interface OnServiceItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnTeacherItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Takes effect only for item views that inflateView builds after this call.
     */
    public void setOnServiceItemClickListener(OnServiceItemClickListener onServiceItemClickListener) {
        this.onServiceItemClickListener = onServiceItemClickListener;
    }

    /**
     * Takes effect only for item views that inflateView builds after this call.
     */
    public void setOnTeacherItemClickListener(OnTeacherItemClickListener onTeacherItemClickListener) {
        this.onTeacherItemClickListener = onTeacherItemClickListener;
    }
}
