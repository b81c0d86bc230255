/*
 * Shared constants and formatting for rank records. Dates are stored as "yyyy-MM-dd" and times as
 * "HH:mm", both in the device's default time zone.
 */
package me.lannono.gk.countdown.sprint;

import android.annotation.SuppressLint;

import com.avos.avoscloud.AVObject;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class RankHelper {
  public static String RANK_TABLE = "getup_rank";
  public static int rankLimit = 100;

  public static String getCreatedTime(AVObject object) {
    return formatTime(object.getCreatedAt());
  }

  @SuppressLint("SimpleDateFormat")
  public static String formatDate(Date date) {
    return new SimpleDateFormat("yyyy-MM-dd").format(date);
  }

  @SuppressLint("SimpleDateFormat")
  public static String formatTime(Date date) {
    return new SimpleDateFormat("HH:mm").format(date);
  }

  //Only allow user to check in the time slider from 04:30 to 07:00
  public static boolean isInCheckInWindow(Date date) {
    String timeString = formatTime(date);
    return timeString.compareTo("04:30") >= 0 && timeString.compareTo("07:00") <= 0;
  }
}
