/*
 * Serializable copy of one rank record's name, device id and "HH:mm" time, so the list can be
 * passed as an intent extra.
 */
package me.lannono.gk.countdown.sprint;

import com.avos.avoscloud.AVObject;

import java.io.Serializable;

public class RankEntry implements Serializable {
  public String username;
  public String imei;
  public String time;

  public RankEntry(AVObject object) {
    username = object.getString("username");
    imei = object.getString("imei");
    time = object.getString("time");
  }
}
