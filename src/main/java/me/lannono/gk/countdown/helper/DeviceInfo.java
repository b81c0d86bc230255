/*
 * Returns an identifier for the device and falls back to a random UUID when the platform gives
 * none.
 */
package me.lannono.gk.countdown.helper;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceInfo {

    /**
     * The device's ANDROID_ID; where the device has none, a new random id, which the caller keeps.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // isEmpty covers both null and empty. Each fallback call yields a different UUID.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }
}
