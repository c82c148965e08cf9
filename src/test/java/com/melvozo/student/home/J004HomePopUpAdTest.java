package com.melvozo.student.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.melvozo.common.network.ApiService;
import com.melvozo.common.network.PostJsonBody;
import com.melvozo.common.network.ResultModel;
import com.melvozo.common.util.MMKVUtils;
import com.melvozo.student.App;
import com.melvozo.student.R;
import com.melvozo.student.TestSupport;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.main.home.bean.HomePopUpBean;
import com.melvozo.student.main.home.bean.HomePopUpModel;
import com.melvozo.student.web.NewDetailsWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** J004: the home pop-up ad fetched at start shows on the Home tab, and a tap follows its H5 link. */
@RunWith(RobolectricTestRunner.class)
public class J004HomePopUpAdTest extends HomeTestBase {

    @Before
    public void setUp() {
        HomeTestSupport.freshDevice("home-j004");
        App.getApplication().isUpdateShow = false;
    }

    /** The first ad of channel 1016, fetched and parsed as SplashActivity does and handed on as "AdBean". */
    private HomePopUpBean fetchAd() {
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", "1016");
        ResultModel<Object> result = ApiService.getIndexService().fetchAdList(PostJsonBody.create(new Gson().toJson(map))).blockingFirst();
        HomePopUpModel model = new Gson().fromJson(new Gson().toJson(result.data), HomePopUpModel.class);
        return model.popUpAdList.get(0);
    }

    @Test
    public void adShowsAndTapOpensItsPage() {
        HomePopUpBean ad = fetchAd();
        assertEquals(1, ad.linkTarget);
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), HomeTestSupport.HomeHostActivity.class);
        intent.putExtra("AdBean", ad);
        HomeTestSupport.HomeHostActivity activity = Robolectric.buildActivity(HomeTestSupport.HomeHostActivity.class, intent).setup().get();

        assertTrue(TestSupport.waitUntil(() -> findDialog(activity) != null, 5000));
        TDialog dialog = findDialog(activity);
        dialog.getView().findViewById(R.id.ivAdImg).performClick();
        TestSupport.waitUntil(() -> false, 200);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewDetailsWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ad.linkUrl, next.getStringExtra("url"));
        assertEquals(ad.adTitle, next.getStringExtra("title"));
        assertTrue(MMKVUtils.getLong("HOME_AD_TIME", 0) > 0);
    }

    private static TDialog findDialog(HomeTestSupport.HomeHostActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null) {
                return (TDialog) f;
            }
        }
        return null;
    }
}
