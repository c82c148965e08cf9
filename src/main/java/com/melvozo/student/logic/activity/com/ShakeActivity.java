/*
 * Runs a shake-to-pick screen. A shake plays a split-and-close animation, pauses shake detection
 * and asks the server for one school, which is shown in a dialog that can open that school's
 * detail page. Two seconds after every server reply or failure, reset hides the background,
 * restarts the swinging hand and listens for shakes again. All delayed work goes through one
 * Handler, and the destroyed flag plus clearing that handler in onDestroy keep late callbacks from
 * touching a finished screen.
 */
package com.melvozo.student.logic.activity.com;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melvozo.student.tools.util.http.HttpCall;
import com.melvozo.student.R;
import com.melvozo.student.common.api.ApiUrls;
import com.melvozo.student.common.ui.dialog.DialogWhichSchool;
import com.melvozo.student.common.ui.toast.QToast;
import com.melvozo.student.logic.activity.unifiedRecruit.collegeLibrary.SchoolDetailActivity;
import com.melvozo.student.logic.model.ApiModel;
import com.melvozo.student.logic.model.School;
import com.melvozo.student.tools.log.Logger;
import com.melvozo.student.tools.sensor.ShakeListener;
import com.melvozo.student.tools.helper.BeepManager;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.tools.helper.JsonUtils;
import com.melvozo.student.tools.util.http.HttpClient;

import java.io.IOException;
import java.util.HashMap;

public class ShakeActivity extends BaseActivity{

    @Bind(R.id.headbar_title) TextView headbar_title;
    @Bind(R.id.headbar_left_btn_container) View headbar_left_btn_container;
    @Bind(R.id.shake_hand) View shake_hand;
    @Bind(R.id.shakeBg) View shakeBg;

    /**
     * Created with the activity, so its runnables run on the main thread; onDestroy removes
     * everything still queued on it.
     */
    Handler handler = new Handler();

    RotateAnimation animation;
    /**
     * onShake stops it and reset starts it again, so only one shake is handled per request cycle.
     */
    ShakeListener mShakeListener = null;
    /**
     * Holds the last school parsed from a successful reply; the dialog text and its detail button
     * both read this field.
     */
    School school;
    DialogWhichSchool dialog = null;
    Vibrator mVibrator;
    /**
     * Set in onDestroy and checked by reset and onResponse, so late callbacks do nothing once the
     * screen is gone.
     */
    private boolean destroyed = false;

    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    private SlidingDrawer mDrawer;
    private Button mDrawerBtn;
    BeepManager beepManager;

    @Override
    public int getLayoutId(){
        return R.layout.activity_shake;
    }

    @Override
    public void initData(){
        beepManager = new BeepManager(this);
        mVibrator = (Vibrator) getApplication().getSystemService(
                Context.VIBRATOR_SERVICE);
        headbar_title.setText(R.string.title_yyy);

        // These are the two halves of the split image, which startAnim moves apart and back
        // together.
        mImgUp = (RelativeLayout) findViewById(R.id.shakeImgUp);
        mImgDn = (RelativeLayout) findViewById(R.id.shakeImgDown);
        mShakeListener = new ShakeListener(this);
        // The order is animate, stop the listener so further shakes are ignored until reset, then
        // request a school.
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener()
        {
            public void onShake()
            {
                startAnim();
                mShakeListener.stop();
                whichSchool();
            }
        });

        // The hand starts swinging half a second after setup, and shakeAnim adds its own
        // one-second start offset on top.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shakeAnim();
            }
        },500);


    }

    /**
     * Ends a request cycle by stopping any vibration, hiding the background shown by startAnim,
     * and restarting the hand swing and shake detection. It is reached only from delayed
     * runnables, so it returns at once after onDestroy.
     */
    final void reset(){
        if(destroyed){
            return;
        }
        mVibrator.cancel();
        shakeBg.setVisibility(View.GONE);
        shakeAnim();
        mShakeListener.start();
    }

    public void whichSchool(){
		  HashMap<String,String> map = new HashMap<>() ;
        HttpClient.request(ApiUrls.WHICH_SCHOOL,new HttpClient.ResponseCallback() {
            @Override
            public void onFailure(HttpCall httpCall, IOException e) {
                Logger.log(httpCall.toString());
                QToast.toast(context,R.string.try_again);
                // 两秒后恢复摇一摇
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                },2000);
            }

            @Override
            public void onResponse(String response) {
                // After destroy the reply is dropped, and no reset is scheduled.
                if(destroyed){
                    return;
                }
                Logger.log(response.toString());

                ApiModel apiModel = JsonUtils.fromJson(response.toString(),ApiModel.class);
                // A CODE of 0 counts as no result. Any other code means data holds a School, which
                // is parsed again from its string form.
                if(apiModel.getCODE() == 0){
                    QToast.toast(context,R.string.try_again);
                }else{
                     school = JsonUtils.fromJson(apiModel.getData().toString(),School.class);
                    // A null parse result gets the same retry message as a zero code.
                    if(school != null){
                        beepManager.playResultSound();
                        showWhichSchoolDialog() ;
                     }else{
                        QToast.toast(context,R.string.try_again);
                     }
                }

                // Scheduled for every handled reply, so shaking resumes while the dialog stays up;
                // the next shake's startAnim dismisses it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reset();
                    }
                },2000);
            }

        },map);
    }

    /**
     * Reuses the dialog only while it is still showing; a dismissed or absent one is replaced,
     * then filled from school. The detail button reads school when tapped and passes its id as a
     * string extra.
     */
    final void showWhichSchoolDialog(){
        if(dialog == null || !dialog.isShowing()){
            dialog = new DialogWhichSchool(context,R.style.MyDialogStyleTop2);
        }
        dialog.show();
        ImageLoader.display(school.getLogoRealPath(),dialog.schoolListPortrait);
        dialog.schoolName.setText(school.getSchool_name());
        dialog.schoolRemark.setText(school.getRemark());
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnGzBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intentP = new Intent();
                intentP.putExtra("school_id",""+school.getId());
                SchoolDetailActivity.start(context,intentP);
            }
        });
    }

    /**
     * Dismisses any result dialog, shows the background, stops the hand swing and plays the shake
     * sound before the halves part.
     */
    public void startAnim(){
        if(dialog != null){
            dialog.dismiss();
        }
        shakeBg.setVisibility(View.VISIBLE);
        cancelShakeAnim();
        beepManager.playShakeSound();

        // 上下两半分开再合拢的动画
        AnimationSet animup = new AnimationSet(true);
        // Each half moves half its own height in the first second, and the second step, offset by
        // one second, moves it back. For a 200px half that is 100px away at one second and back at
        // rest at two.
        TranslateAnimation mTranslateAnimationUp01 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.50f);
        mTranslateAnimationUp01.setDuration(1000);
        TranslateAnimation mTranslateAnimationUp02 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.50f);
        mTranslateAnimationUp02.setDuration(1000);
        mTranslateAnimationUp02.setStartOffset(1000);
        animup.addAnimation(mTranslateAnimationUp01);
        animup.addAnimation(mTranslateAnimationUp02);

        mImgUp.startAnimation(animup);

        // The lower half mirrors the upper one, going down first and then back up, so the two
        // halves meet after two seconds.
        AnimationSet animdn = new AnimationSet(true);
        TranslateAnimation mTranslateAnimationDn01 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.50f);
        mTranslateAnimationDn01.setDuration(1000);
        TranslateAnimation mTranslateAnimationDn02 = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.50f);
        mTranslateAnimationDn02.setDuration(1000);
        mTranslateAnimationDn02.setStartOffset(1000);
        animdn.addAnimation(mTranslateAnimationDn01);
        animdn.addAnimation(mTranslateAnimationDn02);

        mImgDn.startAnimation(animdn);
    }
    /**
     * CycleInterpolator with 3 cycles turns the 0 to 15 degree rotation into three swings between
     * -15 and 15 degrees in each 500ms run, repeated without end. The animation is kept in a field
     * so cancelShakeAnim can stop it.
     */
    public void shakeAnim(){
        Interpolator interpolator = new CycleInterpolator(3.0f);

        animation = new RotateAnimation(0, 15, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setStartOffset(1000);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(interpolator);

        shake_hand.startAnimation(animation);
    }

    public void cancelShakeAnim(){
        if(animation!=null) {
            animation.cancel();
        }
    }

    @OnClick({R.id.headbar_left_btn_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headbar_left_btn_container:
                finish();
                break;
        }
    }

    /**
     * Copies the extras of an optional intent into the launch intent; a null intent starts the
     * screen with no extras.
     */
    public static void start(Context context , Intent intent){
        Intent i = new Intent(context,ShakeActivity.class);
        if(intent != null){
            i.putExtras(intent);
        }
        context.startActivity(i);
    }

    /**
     * Marks the screen destroyed and removes every queued runnable, since a null token matches
     * all. It then releases the dialog, shake listener and sound helper, each only if it exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if(dialog != null){
            dialog.dismiss();
        }
        if(mShakeListener != null){
            mShakeListener.stop();
        }
        if(beepManager != null){
            beepManager.close();
        }
    }
}
