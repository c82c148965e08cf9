/* Stand-in for Geetest OneLogin's OneLoginThemeConfig (sign-in service, not served; see README).
 * Keeps the texts and colours the stand-in auth page shows; layout offsets are accepted and unused. */
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {
    String navText = "";
    int numberColor;
    int numberSize = 24;
    String loginButtonText = "一键登录";
    int loginButtonTextColor = 0xFFFFFFFF;
    String switchText = "切换账号";
    boolean switchHidden;
    int clauseBaseColor = 0xFF202020;
    int clauseColor = 0xFF155EFF;
    int clauseSize = 12;
    String[] clauseTexts = new String[0];
    boolean privacyChecked;
    boolean addFrenchQuotes;

    public String getNavText() {
        return navText;
    }

    public int getNumberColor() {
        return numberColor;
    }

    public int getNumberSize() {
        return numberSize;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    public int getLoginButtonTextColor() {
        return loginButtonTextColor;
    }

    public String getSwitchText() {
        return switchText;
    }

    public boolean isSwitchHidden() {
        return switchHidden;
    }

    public boolean isPrivacyChecked() {
        return privacyChecked;
    }

    public int getClauseColor() {
        return clauseColor;
    }

    public int getClauseBaseColor() {
        return clauseBaseColor;
    }

    public int getClauseSize() {
        return clauseSize;
    }

    /** The clause text the page shows: the texts in order, names of the agreements in 《》 when asked. */
    public String getClauseText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < clauseTexts.length; i++) {
            String s = clauseTexts[i];
            if (s == null || s.isEmpty() || s.startsWith("http")) continue;
            // name, url pairs sit at indices 5/6 and 9/10 (and 1/2 for the carrier's own clause)
            boolean isName = i == 1 || i == 5 || i == 9;
            sb.append(isName && addFrenchQuotes ? "《" + s + "》" : s);
        }
        return sb.toString();
    }

    public static class Builder {
        private final OneLoginThemeConfig c = new OneLoginThemeConfig();

        /**
         * Like the other setters here whose body only returns the builder, this stores nothing. So
         * status bar, navigation bar, background, return image, logo, button-image, loading,
         * slogan, privacy-layout, typeface and shake settings have no effect, while the SDK
         * applies them to its page.
         */
        public Builder setStatusBar(int color, UserInterfaceStyle style, boolean lightColor) {
            return this;
        }

        public Builder setNavigationBar(int color, UserInterfaceStyle style, boolean lightColor) {
            return this;
        }

        public Builder setAuthNavLayout(int color, int height, boolean hidden, boolean transparent) {
            return this;
        }

        public Builder setAuthBGImgPath(String name) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String name, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setAuthNavTextView(String text, int color, int size, boolean webHidden, String webText,
                                          int webColor, int webSize, int webMaxLine) {
            // Only the title text is kept; its colour, size and the web-page title settings are
            // dropped.
            c.navText = text;
            return this;
        }

        public Builder setLogoImgView(String name, int width, int height, boolean hidden, int offsetY, int offsetBottom,
                                      int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottom, int offsetX) {
            c.numberColor = color;
            c.numberSize = size;
            return this;
        }

        public Builder setLogBtnLayout(String normal, String unchecked, int width, int height, int offsetY,
                                       int offsetBottom, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            c.loginButtonText = text;
            c.loginButtonTextColor = color;
            return this;
        }

        public Builder setLogBtnLoadingView(String name, int width, int height, int offsetRight) {
            return this;
        }

        public Builder setSlogan(boolean hidden) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottom,
                                     int offsetX) {
            // The link's colour, size and offsets are dropped, as are the button text size above
            // and the checkbox images below.
            c.switchText = text;
            c.switchHidden = hidden;
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottom, int offsetX, boolean isUseNormalWebActivity) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unchecked, String checked, boolean isChecked, int width, int height,
                                          int offsetY) {
            c.privacyChecked = isChecked;
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int color, int size) {
            c.clauseBaseColor = baseColor;
            c.clauseColor = color;
            c.clauseSize = size;
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface base, Typeface clause) {
            return this;
        }

        public Builder setPrivacyClauseTextStrings(String... texts) {
            c.clauseTexts = texts;
            return this;
        }

        public Builder setPrivacyAddFrenchQuotes(boolean add) {
            c.addFrenchQuotes = add;
            return this;
        }

        public Builder setProtocolShakeStyle(ProtocolShakeStyle style) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return c;
        }
    }
}
