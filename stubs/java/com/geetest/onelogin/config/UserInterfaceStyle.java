/* Stand-in for Geetest OneLogin's UserInterfaceStyle (sign-in service, not served; see README). */
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    LIGHT, DARK
}
