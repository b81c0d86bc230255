/*
 * Stand-in for the share action provider of a custom action-bar library that can't be had here.
 * Its action view lists the activities that take the share intent, those with more history
 * weight first; choosing one tells the listener and starts the intent at that activity. The
 * history is kept per history file name for as long as the process runs.
 */
package com.android.custom.actionbar;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ActionProvider;
import android.view.View;
import android.widget.TextView;

import com.android.custom.actionbar.ActivityChooserModel.HistoricalRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Clicking the action view calls showChooser, which does nothing until setShareIntent has given an
 * intent; choose then adds a weight-1 record under the current history file name, so that target
 * sorts higher next time, and renaming the file switches to a separate list.
 */
public class ShareActionProvider extends ActionProvider {

    public interface OnShareTargetSelectedListener {
        boolean onShareTargetSelected(ShareActionProvider source, Intent intent);
    }

    private static final Map<String, List<HistoricalRecord>> HISTORIES = new HashMap<String, List<HistoricalRecord>>();

    private final Context context;
    private String historyFileName = "share_history.xml";
    private Intent shareIntent;
    private OnShareTargetSelectedListener listener;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        TextView view = new TextView(context);
        view.setText("分享");
        view.setPadding(24, 0, 24, 0);
        view.setOnClickListener(v -> showChooser());
        return view;
    }

    public void setShareIntent(Intent intent) {
        shareIntent = intent;
    }

    public void setShareHistoryFileName(String name) {
        historyFileName = name;
    }

    public void addHistoryRecords(List<HistoricalRecord> records) {
        history().addAll(records);
    }

    public void setOnShareTargetSelectedListener(OnShareTargetSelectedListener listener) {
        this.listener = listener;
    }

    private List<HistoricalRecord> history() {
        if (!HISTORIES.containsKey(historyFileName)) {
            HISTORIES.put(historyFileName, new ArrayList<HistoricalRecord>());
        }
        return HISTORIES.get(historyFileName);
    }

    private float weight(ActivityInfo info) {
        float weight = 0;
        for (HistoricalRecord record : history()) {
            if (new ComponentName(info.packageName, info.name).equals(record.activity)) {
                weight += record.weight;
            }
        }
        return weight;
    }

    void showChooser() {
        if (shareIntent == null) {
            return;
        }
        final List<ResolveInfo> targets = new ArrayList<ResolveInfo>(
                context.getPackageManager().queryIntentActivities(shareIntent, 0));
        // Weight is the sum over matching records: a target chosen twice sums to 2 and is listed
        // before one never chosen, which sums to 0.
        Collections.sort(targets, (a, b) -> Float.compare(weight(b.activityInfo), weight(a.activityInfo)));
        CharSequence[] labels = new CharSequence[targets.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = targets.get(i).loadLabel(context.getPackageManager());
        }
        new AlertDialog.Builder(context).setTitle("分享到")
                .setItems(labels, (dialog, which) -> choose(targets.get(which).activityInfo))
                .show();
    }

    private void choose(ActivityInfo target) {
        ComponentName component = new ComponentName(target.packageName, target.name);
        history().add(new HistoricalRecord(component.flattenToString(), System.currentTimeMillis(), 1));
        Intent intent = new Intent(shareIntent);
        intent.setComponent(component);
        if (listener != null) {
            listener.onShareTargetSelected(this, intent);
        }
        context.startActivity(intent);
    }
}
