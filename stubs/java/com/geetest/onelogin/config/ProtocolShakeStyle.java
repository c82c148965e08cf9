/* Stand-in for Geetest OneLogin's ProtocolShakeStyle (sign-in service, not served; see README). */
package com.geetest.onelogin.config;

public enum ProtocolShakeStyle {
    NONE, SHAKE_HORIZONTAL
}
