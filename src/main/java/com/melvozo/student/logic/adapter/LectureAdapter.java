/*
 * RecyclerView adapter over a list of LectureVideo, plus one footer row after the last video. Rows
 * are inflated from two layouts chosen by view type and use a bare anonymous holder, so views are
 * found by id on each bind. Taps and long taps on videos, and taps on the footer, go to listeners
 * set by the screen; they do nothing while no listener is set.
 */
package com.melvozo.student.logic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvozo.student.R;
import com.melvozo.student.logic.model.LectureVideo;

import java.util.List;

/**
 * 听讲座: the lecture videos from the playing one on (row 0 plays; its row also shows the course's
 * total views), then a footer row that opens the whole course list for the playing video.
 */
public class LectureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<LectureVideo> list;
    /**
     * Total view count shown on row 0 in place of that video's own count. setScan_num does not
     * refresh the rows, so a new value appears on the next bind.
     */
    private int scan_num;
    private OnItemClickListener onItemClickListener;
    private OnFooterViewClickListener onFooterViewClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, LectureVideo lectureVideo);

        void onItemLongClick(View view, int position, LectureVideo lectureVideo);
    }

    public interface OnFooterViewClickListener {
        void OnFooterViewClick(View v, LectureVideo lectureVideo);
    }

    public LectureAdapter(Context context, List<LectureVideo> list) {
        this.context = context;
        this.list = list;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnFooterViewClickListener(OnFooterViewClickListener onFooterViewClickListener) {
        this.onFooterViewClickListener = onFooterViewClickListener;
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, footer included; 3 videos give 4 rows.
        return list.isEmpty() ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position list.size(); with 3 videos, that is position 3.
        return position == list.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.lecture_rv_footer : R.layout.lecture_rv_item;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onFooterViewClickListener != null) {
                        // The footer reports the first video, the one in row 0.
                        onFooterViewClickListener.OnFooterViewClick(v, list.get(0));
                    }
                }
            });
            return;
        }
        // position is copied into a final local so the click handlers can capture it.
        final int index = position;
        final LectureVideo video = list.get(position);
        TextView title = (TextView) view.findViewById(R.id.lecture_title);
        title.setText(video.getTitle());
        // Row 0 is tinted #00BD9F and the others #333333. Row 0's count line reads the course
        // total, so a scan_num of 120 shows 共120次播放.
        title.setTextColor(position == 0 ? Color.parseColor("#00BD9F") : Color.parseColor("#333333"));
        ((TextView) view.findViewById(R.id.tv_scan_num)).setText(position == 0
                ? "共" + scan_num + "次播放" : video.getScan_num() + "次播放");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index, video);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemLongClick(v, index, video);
                }
                // Returning true consumes the long press, so it is not followed by a normal click.
                return true;
            }
        });
    }
}
