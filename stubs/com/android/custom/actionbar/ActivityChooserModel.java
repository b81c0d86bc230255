/*
 * Stand-in for the share-history model of a custom action-bar library that can't be had here:
 * only the history record that the app seeds its share chooser with.
 */
package com.android.custom.actionbar;

import android.content.ComponentName;

public class ActivityChooserModel {

    public static final class HistoricalRecord {
        /** The activity chosen, from "package/.Class". */
        public final ComponentName activity;
        public final long time;
        public final float weight;

        public HistoricalRecord(String activityName, long time, float weight) {
            this.activity = ComponentName.unflattenFromString(activityName);
            this.time = time;
            this.weight = weight;
        }
    }
}
