/*
 * Shows one stored home ad for a moment and then closes. It picks an ad at random from those saved
 * locally, opens it on tap, and finishes on its own after a short delay.
 */
package com.melvozo.student.logic.activity.com;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.melvozo.student.R;
import com.melvozo.student.common.help.AdHelper;
import com.melvozo.student.tools.helper.ImageLoader;
import com.melvozo.student.logic.model.HomeAd;
import com.melvozo.student.tools.helper.UserManager;

import java.util.List;
import java.util.Random;

/**
 * 唤醒广告
 */
public class WakeUpADActivity extends BaseActivity{

    @Bind(R.id.image)
    ImageView image;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wake_up_ad;
    }

    @Override
    public void initData() {
        List<HomeAd> homeAds = UserManager.findAll(HomeAd.class);
        // With nothing stored there is nothing to show, so the screen closes at once.
        if(homeAds == null || homeAds.size() == 0){
            finish();
        }else{
            // With three ads, nextInt(3) picks index 0, 1 or 2; a single ad skips the random call.
            int position = homeAds.size() == 1 ? 0 : new Random().nextInt(homeAds.size());
            final HomeAd ad = homeAds.get(position);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdHelper.open(context, ad);
                }
            });
            ImageLoader.load(this, ad.getImageRealPath(), image);
            // Closes after 1.5 seconds whether or not the ad was tapped, with a fade and zoom
            // transition.
            image.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.sacle_anim_zoom_in);
                }
            }, 1500);
        }
    }
}
