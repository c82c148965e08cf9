/*
 * Holds the inflated footer view used by AutoLoadListView and maps a State onto it. Loading shows
 * a loading text and the progress bar, TheEnd and Error show their messages, and Idle and
 * TheEndEmpty hide the root view. AutoLoadListView reads the current state to decide whether
 * another page may be requested.
 */
package com.melvozo.student.common.ui.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvozo.student.R;

public class LoadingFooter {


    public enum State {
        Idle,
        TheEnd,
        TheEndEmpty,
        Loading,
        Error
    }

    private View mLoadingFooter;
    private State mState = State.Idle;
    private ProgressBar loadMoreProgressBar;
    private Context context;
    private LinearLayout rootView;
    private TextView mLoadingText;
    private JumpingBeans jumpingBeans;

    public LoadingFooter(Context context) {
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.loading_footer, null);
        rootView = (LinearLayout) mLoadingFooter.findViewById(R.id.root_view);
        mLoadingText = (TextView) mLoadingFooter.findViewById(R.id.textView);
        loadMoreProgressBar = (ProgressBar) mLoadingFooter.findViewById(R.id.loadMoreProgressBar);
        this.context = context;
        // mState already starts as Idle, so this call returns at the equality check and leaves the
        // inflated layout as it is.
        setState(State.Idle);
    }

    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }

    public void setState(State status, long delay) {
        final State s = status;
        // Runs on the footer view's message queue after delay milliseconds; the equality check in
        // setState still applies when it runs.
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(s);
            }
        }, delay);
    }

    public void setState(State status) {

        // A repeated state is ignored, so setting the same state twice does no view work.
        if (mState == status) {
            return;
        }
        mState = status;
        // Hidden first; only the Loading case turns it back on.
        loadMoreProgressBar.setVisibility(View.GONE);
        switch (status) {

            case Loading:
                mLoadingFooter.setVisibility(View.VISIBLE);
                mLoadingText.setText(context.getString(R.string.loading));
                loadMoreProgressBar.setVisibility(View.VISIBLE);
                break;

            case TheEnd:
                if (jumpingBeans != null)
                    jumpingBeans.stopJumping();
                mLoadingText.setText(context.getString(R.string.no_more));
                mLoadingFooter.setVisibility(View.VISIBLE);
                break;


            case Error:
                if (jumpingBeans != null)
                    jumpingBeans.stopJumping();
                mLoadingText.setText(context.getString(R.string.faile_network));
                mLoadingFooter.setVisibility(View.VISIBLE);
                break;

            // Covers Idle and TheEndEmpty.
            default:
                if (jumpingBeans != null)
                    jumpingBeans.stopJumping();
                rootView.setVisibility(View.GONE);
                break;
        }
    }
}
