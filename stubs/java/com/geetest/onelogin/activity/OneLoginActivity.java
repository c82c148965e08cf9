/* Stand-in for Geetest OneLogin's auth page (sign-in service, not served; see README).
 * Shows the masked carrier number, the login button, the switch link, the privacy box and clause,
 * and the app's registered views; its buttons drive the listener given to requestToken. */
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.config.AuthRegisterViewConfig;
import com.geetest.onelogin.config.OneLoginThemeConfig;
import com.geetest.onelogin.listener.AbstractOneLoginListener;

public class OneLoginActivity extends Activity {
    private CheckBox privacyBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final OneLoginHelper helper = OneLoginHelper.with();
        helper.attachAuthActivity(this);
        OneLoginThemeConfig config = helper.getThemeConfig();
        if (config == null) config = new OneLoginThemeConfig.Builder().build();
        final AbstractOneLoginListener listener = helper.getAuthListener();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(form, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        TextView back = text("返回", 16, Color.DKGRAY);
        back.setOnClickListener(v -> {
            if (listener != null) listener.onBackButtonClick();
            finish();
        });
        form.addView(back, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (!config.getNavText().isEmpty()) form.addView(text(config.getNavText(), 16, Color.BLACK));

        // The number is always drawn in black. The colour given to setNumberView is kept in the
        // config but never read here, whereas the SDK draws the number in it.
        TextView number = text(helper.getMaskedNumber(), config.getNumberSize(), Color.BLACK);
        number.setTag("onelogin_number");
        form.addView(number);

        TextView login = text(config.getLoginButtonText(), 18, config.getLoginButtonTextColor());
        // The button background is a fixed colour, and the logo, button images, loading view and
        // every layout offset from the theme are not drawn.
        login.setBackgroundColor(0xFF1E88E5);
        login.setGravity(Gravity.CENTER);
        login.setTag("onelogin_login");
        login.setOnClickListener(v -> {
            if (!privacyBox.isChecked()) {
                Toast.makeText(this, "请先阅读并同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                listener.onLoginButtonClick();
                listener.onLoginLoading();
            }
            helper.requestCarrierToken();
        });
        form.addView(login, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        if (!config.isSwitchHidden()) {
            TextView switchView = text(config.getSwitchText(), 14, 0xFF1E88E5);
            switchView.setTag("onelogin_switch");
            switchView.setOnClickListener(v -> {
                if (listener != null) listener.onSwitchButtonClick();
                finish();
            });
            form.addView(switchView);
        }

        LinearLayout privacy = new LinearLayout(this);
        privacyBox = new CheckBox(this);
        privacyBox.setChecked(config.isPrivacyChecked());
        privacyBox.setTag("onelogin_privacy");
        privacy.addView(privacyBox);
        // The clause is shown as plain text in the base colour; the clause colour is never applied
        // and the agreement names are not made into links, as they are on the SDK's page.
        privacy.addView(text(config.getClauseText(), config.getClauseSize(), config.getClauseBaseColor()));
        form.addView(privacy);

        for (AuthRegisterViewConfig registered : helper.getRegisterViews().values()) {
            View view = registered.getView();
            if (view == null) continue;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // Each registered view goes straight onto the page's root, whatever its rootViewId,
            // which the SDK uses to decide where the view is placed.
            root.addView(view);
            if (registered.getCustomInterface() != null) {
                view.setOnClickListener(v -> registered.getCustomInterface().onClick(this));
            }
        }
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        AbstractOneLoginListener listener = OneLoginHelper.with().getAuthListener();
        if (listener != null) listener.onBackButtonClick();
        super.onBackPressed();
    }

    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(color);
        tv.setPadding(24, 24, 24, 24);
        return tv;
    }
}
