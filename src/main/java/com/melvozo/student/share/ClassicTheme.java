/*
 * Shows the bottom-sheet share dialog and routes the user's choice. collectCells lists every
 * registered platform not hidden by name, followed by any custom logos, and a grid adapter draws
 * each cell as an icon and a label. Tapping a platform cell calls share, which either hands off to
 * shareSilently or builds share params, passes them to customizeCallback and opens an
 * orientation-specific edit page. hiddenPlatforms, customerLogos, silent, context and
 * customizeCallback are inherited from OnekeyShareThemeImpl. tDialog holds the latest dialog for
 * dismissDialog, so showDialog must run before any cell can be clicked.
 */
package com.melvozo.student.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.CustomPlatform;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.ResHelper;
import com.melvozo.student.R;
import com.melvozo.student.adapter.AbsAdapter;
import com.melvozo.student.dialog.tdialog.TDialog;
import com.melvozo.student.dialog.tdialog.base.BindViewHolder;
import com.melvozo.student.dialog.tdialog.listener.OnBindViewListener;
import com.melvozo.student.dialog.tdialog.listener.OnViewClickListener;
import com.melvozo.student.share.land.EditPageLand;
import com.melvozo.student.share.port.EditPagePort;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassicTheme  extends OnekeyShareThemeImpl {

    /**
     * Replaced on each showDialog call; dismissDialog always closes the most recently built
     * dialog.
     */
    private TDialog tDialog;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the one-second throttle is shared by every ClassicTheme instance in the process,
     * not kept per instance.
     */
    private static long lastTime;//上次点击的时间


    // 分享对话框中显示的平台和自定义图标
    protected ArrayList<Object> collectCells() {
        // Platforms come first, in the order ShareSDK returns them, and custom logos follow, so
        // custom entries always occupy the last grid positions.
        ArrayList<Object> cells = new ArrayList<Object>();
        Platform[] platformsArray = ShareSDK.getPlatformList();
        // A null platform list becomes an empty array, so the loop runs zero times and the grid
        // shows only custom logos, if there are any.
        if (platformsArray == null) {
            platformsArray = new Platform[0];
        }
        HashMap<String, String> hiddenPlatforms;
        if(this.hiddenPlatforms != null) {
            hiddenPlatforms = this.hiddenPlatforms;
        } else {
            hiddenPlatforms = new HashMap();
        }

        Platform[] platforms = platformsArray;
        int length = platformsArray.length;

        for(int i = 0; i < length; ++i) {
            Platform p = platforms[i];
            // Only the map's keys matter: a platform is skipped when its getName() is a key,
            // whatever value is stored. With no hidden map, every platform is kept.
            if(!hiddenPlatforms.containsKey(p.getName())) {
                cells.add(p);
            }
        }

        ArrayList logos = this.customerLogos;
        // A null or empty logo list adds nothing. The list is raw, so its elements go in
        // unchecked, and bindView draws only Platform and CustomerLogo items.
        if(logos != null && logos.size() > 0) {
            cells.addAll(logos);
        }

        return cells;
    }

    protected void showPlatformPage(final Context context) {
        long current = System.currentTimeMillis();
        // lastTime starts at 0, so the first call always passes. Calls at t and t+400 suppress the
        // second, yet lastTime still becomes t+400, so a call at t+1200 is also blocked; rapid
        // repeated taps keep extending the wait.
        if (current - lastTime >= MIN_CLICK_DELAY_TIME) {
            // The context must be a FragmentActivity, because the dialog needs its support
            // FragmentManager; any other Context type throws ClassCastException here.
            showDialog((FragmentActivity) context);
        }
        lastTime = current;
    }

    public void showDialog(FragmentActivity context) {

            tDialog = new TDialog.Builder(context.getSupportFragmentManager())
                    .setLayoutRes(R.layout.share_layout)
                    .setScreenWidthAspect(context, 1.0f)
                    .setGravity(Gravity.BOTTOM)
                    .setDimAmount(0.3f)
                    .setCancelableOutside(true)
                    .setDialogAnimationRes(R.style.animate_dialog)
                    .setOnBindViewListener(new OnBindViewListener() {
                        @Override
                        public void bindView(BindViewHolder viewHolder) {
                            // Cells are gathered when the view binds, not when the dialog is
                            // built, so hidden platforms and logos set before showing are
                            // respected.
                            final ArrayList<Object> cells = collectCells();
                            final GridView gv = (GridView) viewHolder.getView(R.id.gridView);
                            AbsAdapter adapter = new AbsAdapter<Object>(ClassicTheme.this.context, R.layout.share_layout_item, cells) {

                                @Override
                                protected void bindView(View v , int position, Object obj) {


                                    if (obj instanceof Platform) {
                                        final Platform platform = (Platform) obj;

                                        ImageView iv = (ImageView) v.findViewById(R.id.image1);
                                        TextView tv = (TextView) v.findViewById(R.id.text1);

                                        // The icon is looked up by resource name, e.g. a platform
                                        // named QQ maps to "ssdk_oks_classic_qq". A result of 0
                                        // means no such resource, and the image is cleared so a
                                        // reused cell does not keep an earlier icon.
                                        int resId = ResHelper.getBitmapRes(iv.getContext(), "ssdk_oks_classic_"
                                                + platform.getName().toLowerCase());
                                        if (resId > 0) {
                                            iv.setImageResource(resId);
                                        } else {
                                            iv.setImageBitmap(null);
                                        }

                                        // Unlike the icon, the label key keeps the platform name's
                                        // original case ("ssdk_QQ"); a missing string blanks the
                                        // text for the same reuse reason.
                                        resId = ResHelper.getStringRes(tv.getContext(), "ssdk_" + platform.getName());
                                        if (resId > 0) {
                                            tv.setText(resId);
                                        } else {
                                            tv.setText("");
                                        }

                                        v.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                share(platform);
                                                dismissDialog();
                                            }
                                        });


                                    } else if (obj instanceof CustomerLogo) {
                                        final CustomerLogo logo = (CustomerLogo) obj;

                                        ImageView iv = (ImageView) v.findViewById(R.id.image1);
                                        TextView tv = (TextView) v.findViewById(R.id.text1);

                                        iv.setImageBitmap(logo.logo);

                                        tv.setText(logo.label);

                                        v.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                // The custom listener receives the tapped cell view,
                                                // and the dialog closes after it returns.
                                                logo.listener.onClick(v);
                                                dismissDialog();
                                            }
                                        });

                                    }
                                }
                            };
                            gv.setAdapter(adapter);
                        }
                    })
                    .addOnClickListener(R.id.text1)
                    .setOnViewClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                            tDialog.dismiss();
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning true consumes the back key so it goes no further after the
                            // dismiss; all other keys return false and keep their default
                            // handling.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                return true;
                            }
                            return false;
                        }
                    })
                    .create();
            tDialog.show();

    }

    private void dismissDialog() {
        tDialog.dismiss();
    }

    private void share(Platform platform) {

        boolean silent = this.silent;
        boolean customer = platform instanceof CustomPlatform;
        boolean useClient = isUseClientToShare(platform);

        // Silent mode, a CustomPlatform, or a platform that shares through its own client all skip
        // the edit page and share at once.
        if (silent || customer || useClient) {
            shareSilently(platform);
        } else {
            Platform.ShareParams sp = shareDataToShareParams(platform);
            // When shareDataToShareParams yields null, nothing follows: no event, no callback and
            // no edit page.
            if (sp != null) {
                ShareSDK.logDemoEvent(3, platform);
                sp.setOpenCustomEven(true);
                // The callback runs before the edit page is built, so any change it makes to sp is
                // what the page shows.
                if (this.customizeCallback != null) {
                    this.customizeCallback.onShare(platform, sp);
                }
                showEditPage(context, platform, sp);
            }
        }
    }

    public void showEditPage(Context context, Platform platform, Platform.ShareParams params) {
        EditPage editPage = null;
        // Only ORIENTATION_PORTRAIT selects EditPagePort; landscape and any other reported value
        // fall through to EditPageLand.
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            editPage = new EditPagePort(this);
        } else {
            editPage = new EditPageLand(this);
        }

        editPage.setPlatform(platform);
        editPage.setShareParams(params);
        editPage.show(context, null);
    }
}
