/*
 * Prepares a share action for one activity. It draws a view under a title bar that uses the
 * current background, saves the result as a JPEG on external storage, and hands an ACTION_SEND
 * intent carrying the text and the image to a ShareActionProvider. setupShareProvider drives this
 * flow. It also seeds the provider with preset chooser history and attaches a ShareTargetListener
 * that reports the chosen target. The screenshot is taken at setup time, not when a target is
 * picked.
 */
package me.lannono.gk.countdown.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import com.android.custom.actionbar.ActivityChooserModel;
import com.android.custom.actionbar.ActivityChooserModel.HistoricalRecord;
import com.android.custom.actionbar.ShareActionProvider;
import com.google.inject.Inject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.lannono.gk.countdown.R;
import roboguice.inject.ContextSingleton;

import common.lib.util.base.DpUtil;
import lib.common.android.util.ErrorLogger;

@ContextSingleton
public class ShareHelper {
	@Inject BackgroundManager bgManager;
	@Inject
	Activity activity;

	/**
	 * Starts true and is set to false after the first getShareImagePath call, whether or not any
	 * files were deleted.
	 */
	static boolean shareDirCleared = true;

	@Inject
	public ShareHelper() {
	}

	private Intent buildShareIntent(String shareText, View view) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_SUBJECT, shareText);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);

		// Each call gets a fresh timestamped path, so earlier images stay until a later process
		// clears the folder.
		String path = getShareImagePath();
		// The file is written before its URI is attached, so the share target can read it.
		saveScreenshot(view, path);
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		return intent;
	}

	private void saveScreenshot(View view, String path) {
		int titleHeight = (int) activity.getResources().getDimension(R.dimen.title_height);
		// The bitmap is the view's size plus the title height; e.g. a 720x1000 view with a 96px
		// title gives 720x1096.
		Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight() + titleHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);

		View titleBar = activity.getLayoutInflater().inflate(R.layout.button_bar, null);
		titleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		titleBar.setBackgroundResource(bgManager.getBackground());
		// The inflated bar has no parent, so it is measured at exactly the view width and title
		// height and laid out by hand before drawing.
		titleBar.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(titleHeight, View.MeasureSpec.EXACTLY));
		titleBar.layout(0, 0, titleBar.getMeasuredWidth(), titleBar.getMeasuredHeight());
		titleBar.draw(canvas);

		// Shifts the canvas down so the view is drawn below the bar and not over it.
		canvas.translate(0, titleHeight); 
		view.draw(canvas);
		DpUtil.saveBitmap(image, path, Bitmap.CompressFormat.JPEG);
	}

	private List<HistoricalRecord> createHistoryRecords() {
		List<HistoricalRecord> historyRecords = new ArrayList<ActivityChooserModel.HistoricalRecord>();

		// Preset history entries with weights 3, 2 and 1, all stamped with the current time, so
		// the provider treats these targets as already used.
		historyRecords.add(new HistoricalRecord(
				"com.sina.weibo/.EditActivity",
				System.currentTimeMillis(), 3));
		historyRecords.add(new HistoricalRecord(
				"com.qzone/.ui.operation.QZonePublishMoodActivity",
				System.currentTimeMillis(), 2));
		historyRecords.add(new HistoricalRecord(
				"com.tencent.mm/.ui.tools.ShareToTimeLineUI",
				System.currentTimeMillis(), 2));

		historyRecords.add(new HistoricalRecord(
				"com.renren.mobile.android/.publisher.UploadPhotoEffect",
				System.currentTimeMillis(), 1));
		historyRecords.add(new HistoricalRecord(
				"com.android.mms/.ui.ComposeMessageActivity",
				System.currentTimeMillis(), 1));
		historyRecords.add(new HistoricalRecord(
				"com.tencent.mobileqq/.activity.JumpActivity",
				System.currentTimeMillis(), 1));
		return historyRecords;
	}

	public String getShareImagePath() {
		String shareDir = Environment.getExternalStorageDirectory()
				+ "/countdown/";
		File shareDirFile = new File(shareDir);
		// A missing folder is created; an existing folder is emptied of plain files only while
		// shareDirCleared is still true.
		if (!shareDirFile.exists()) {
			shareDirFile.mkdirs();
		} else if (shareDirCleared){
			// old share images are removed only once per process
			for (File file : shareDirFile.listFiles()) {
				if (file.isFile())
					file.delete();
			}
		}
		shareDirCleared = false;
		// e.g. <external storage>/countdown/1400000000000share.jpg.
		String path = shareDir + System.currentTimeMillis() + "share.jpg";
		ErrorLogger.logMessage(path);

		return path;
	}

	public void setupShareProvider(ShareActionProvider provider,
			String shareText, View view) {
		provider.addHistoryRecords(createHistoryRecords());
		// buildShareIntent takes the screenshot now, so the view must already be laid out with a
		// nonzero width and height.
		provider.setShareIntent(buildShareIntent(shareText, view));
		provider.setOnShareTargetSelectedListener(new ShareTargetListener(
				this, shareText));
	}
}
