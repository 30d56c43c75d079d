// Stand-in for the game helper library com.google.extra (not served by any registry).
// The update prompt: the version and tips, a button that opens the download url; flag "1" (a
// forced update) leaves no way to skip it.
package com.google.extra.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class Updater {
	public static void a(final Context context, final UpdateInfo info) {
		boolean forced = "1".equals(info.flag);
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("发现新版本 " + info.version)
				.setMessage(info.tips).setCancelable(!forced)
				.setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.downurl)));
					}
				});
		if (!forced) {
			builder.setNegativeButton("取消", null);
		}
		builder.show();
	}
}
