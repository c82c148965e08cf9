/* Stand-in for Geetest OneLogin's AuthRegisterViewConfig (sign-in service, not served; see README). */
package com.geetest.onelogin.config;

import android.content.Context;
import android.view.View;

/** A view of the app's own that the auth page shows below its form. */
public class AuthRegisterViewConfig {

    public interface CustomInterface {
        void onClick(Context context);
    }

    private View view;
    private int rootViewId;
    private CustomInterface customInterface;

    public View getView() {
        return view;
    }

    public int getRootViewId() {
        return rootViewId;
    }

    public CustomInterface getCustomInterface() {
        return customInterface;
    }

    public static class Builder {
        private final AuthRegisterViewConfig config = new AuthRegisterViewConfig();

        public Builder setView(View view) {
            config.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            config.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            config.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return config;
        }
    }
}
