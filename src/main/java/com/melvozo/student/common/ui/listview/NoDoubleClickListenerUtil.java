/*
 * Rate-limits clicks with one static timestamp shared by all callers.
 */
package com.melvozo.student.common.ui.listview;

/**
     * listView监听重复点击
     */
public class NoDoubleClickListenerUtil {
  /**
   * 时间间隔（毫秒）
   */
  public static final int DELAY = 1000;
  /**
   * 上次点击时间
   */
  private static long lastClickTime = 0;

  /**
  * 判断距上次点击是否超过时间间隔
  *
  * @return 超过时间间隔返回true
  */
  public static boolean isNotFastClick() {
  long currentTime = System.currentTimeMillis();
  // Example: after a click accepted at 5000 ms, a call at 5800 returns false and keeps 5000, and a
  // call at 6001 returns true.
  if ((currentTime - lastClickTime) > DELAY) {
 // 超过点击间隔后再将lastClickTime重置为当前点击时间
 lastClickTime = currentTime;

   return true;
  }
  return false;
 } 
}
