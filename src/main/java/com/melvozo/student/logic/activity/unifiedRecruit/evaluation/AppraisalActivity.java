/*
 * Shows two panels, each leading to a test flow, and keeps the signed-in user for them. initData
 * loads the user, starts the arrow animations and gives both panels a touch listener that feeds a
 * GestureDetector. A click on a panel or its matching arrow, or a vertical fling over a panel,
 * calls sendDown or sendUp. Each of these checks the user's stored result for its test and opens
 * either an entry screen or a result screen with a bottom slide.
 */
package com.melvozo.student.logic.activity.unifiedRecruit.evaluation;

import android.content.Context;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.R;
import com.melvozo.student.logic.activity.com.BaseActivity;
import com.melvozo.student.logic.activity.user.LoginActivity;
import com.melvozo.student.logic.model.User;
import com.melvozo.student.tools.helper.UserManager;

public class AppraisalActivity extends BaseActivity {


    /**
     * Minimum vertical travel, in MotionEvent pixels, a fling must cover before onFling acts.
     */
    int mini_width=130;

    int mini_speed=0;

    /**
     * Filled in initData and refilled by sendUp and sendDown whenever it is still null.
     */
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appraisal;
    }
    @Override
    public void initData() {

        // With no signed-in user the login screen is started, but initData carries on, so the
        // animations and listeners are still set up behind it.
        if (mUser == null) {
            mUser = UserManager.getCurrentUser();
        }
        if (mUser == null) {
            LoginActivity.start(context, null);
        }
        // The casts need down_anim and up_anim to have a set as their root element, otherwise they
        // throw.
        AnimationSet t = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.down_anim);
        AnimationSet t1 = (AnimationSet)AnimationUtils.loadAnimation(this, R.anim.up_anim);
        img_down.startAnimation(t);
        img_up.startAnimation(t1);


        GuestureImp guesture = new GuestureImp(context, relativeLayout);
        GuestureImp guesture1 = new GuestureImp(context, relativeLayout1);


        mGestureDetector = new GestureDetector(this, guesture);
        mGestureDetector = new GestureDetector(this, guesture1);

        relativeLayout.setOnTouchListener(mOnTouchListener);
        relativeLayout1.setOnTouchListener(mOnTouchListener);

    }
    // Lets down and up events through and consumes everything else
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Every event reaches the detector before the action is checked, so it sees the whole
            // gesture; returning false on ACTION_DOWN leaves the press to the view's own click
            // handling.
            boolean handled = mGestureDetector.onTouchEvent(event);
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                return false;
            }
            else if(event.getAction() == MotionEvent.ACTION_MOVE){
                return true;
            }
            else if(event.getAction() == MotionEvent.ACTION_UP){
                // On release the detector's answer is returned, which is true when onFling ran,
                // since onFling always returns true.
                return handled;
            }
            return true;
        }
    };
    private GestureDetector mGestureDetector;
    class GuestureImp implements GestureDetector.OnGestureListener {
        public GuestureImp(Context context, View v) {
            v.getId();
        }
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }
        @Override
        public void onShowPress(MotionEvent e) {
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
        @Override
        public void onLongPress(MotionEvent e) {
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float x1 = e2.getX() - e1.getX();
            float x2 = e1.getX() - e2.getX();
            float y1 = e2.getY() - e1.getY();
            float y2 = e1.getY() -e2.getY();

            // Example with mini_width 130: a fling from y=100 to y=300 gives y1=200 and calls
            // sendDown; from y=300 to y=100 gives y2=200 and calls sendUp; a 100-pixel move calls
            // neither, yet still counts as handled.
            if(y1 > mini_width && Math.abs(velocityX) > mini_speed){

                sendDown();
            }

            else if(y2> mini_width && Math.abs(velocityX) > mini_speed){
                sendUp();
            }
            return true;
        }
    }
    @OnClick({
            R.id.headbar_left_btn_container,
            R.id.relativeLayout,
            R.id.img_down, R.id.relativeLayout1, R.id.img_up})
    public void onClick(View view) {

        switch (view.getId()) {
            // The back button closes the screen; each panel and its matching arrow lead to the
            // same action.
            case R.id.headbar_left_btn_container:
                finish();
                break;
            case R.id.relativeLayout:
                sendDown();
                break;
            case R.id.img_down:
                sendDown();
                break;
            case R.id.relativeLayout1:
                sendUp();
                break;
            case R.id.img_up:
                sendUp();
                break;

        }
    }
    @Override
    public void finish() {
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        overridePendingTransition(R.anim.slide_bottom_in1, R.anim.slide_bottom_out1);
        super.finish();
    }
    private void sendUp() {

        // Uses mUser, reloading it when it is not yet set. A true result opens the entry screen;
        // otherwise the result screen opens without extras.
        if (mUser == null) mUser = UserManager.getCurrentUser();
        // Still no user after the reload: open login and skip both the result check and the
        // transition below.
        if (mUser == null) { LoginActivity.start(context, null); return; }
        if (IsAppraisalResult.getHollandResult1(mUser.getId()) == true) {
            Intent intent = new Intent(this, HollendAppraisalActivity.class);

            // The string extra is copied from this activity's launch intent under the same key, so
            // what a caller passed through start reaches the next screen.
            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA=="));
            startActivity(intent);
        } else {
            HAppraisalResultActivity.start(context, null);
        }
        // Runs after either branch, so both destinations open with the bottom slide.
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }
    private void sendDown() {
        if (mUser == null) mUser = UserManager.getCurrentUser();
        if (mUser == null) { LoginActivity.start(context, null); return; }
        // Same flow as sendUp, but keyed on getMbtiResult1 and using the alternate slide
        // animations.
        if (IsAppraisalResult.getMbtiResult1(mUser.getId()) == true) {
            Intent intent = new Intent(this, PersonalityTestEnterActivity.class);

            intent.putExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA==", getIntent().getStringExtra("ujRN9JJReB7QE+shyDPHodRNVJLq49XbIJ/BVqMmbCwLgEUGEoQIxjaPAsN3FuBmTFQwXaVs6RTeoVXkJZxBDA=="));
            startActivity(intent);
        } else {
            PersonalityTestResultActivity.start(context, null);
        }
        overridePendingTransition(R.anim.slide_bottom_in1, R.anim.slide_bottom_out1);
    }

    /**
     * Copies all extras of the given intent into a fresh one aimed at this activity; a null intent
     * starts it with no extras.
     */
    public static void start(Context context, Intent intent) {
        Intent newIntent = new Intent(context, AppraisalActivity.class);
        if (intent != null) {
            newIntent.putExtras(intent);
        }
        context.startActivity(newIntent);
    }

    /**
     * Set by the generated ViewBinder and cleared by its unbind, so these fields are null before
     * binding and after unbinding.
     */
    @Bind(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    @Bind(R.id.relativeLayout1)
    RelativeLayout relativeLayout1;

    @Bind(R.id.img_down)
    ImageView img_down;

    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.frameLayout1)
    FrameLayout frameLayout1;

    @Bind(R.id.img_up)
    ImageView img_up;


    @Bind(R.id.up)
    TextView up;

    @Bind(R.id.down)
    TextView down;
}
