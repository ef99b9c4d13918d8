/*
 * Shows a toast whose whole view is the inflated view_toast layout, with the message set as its
 * text. The string-id overloads read the text from resources, the two-argument overloads use
 * Toast.LENGTH_SHORT, and every path ends in the (Context, String, int) overload. Each overload
 * catches any exception and drops it, so a bad resource id or a failed inflation shows nothing and
 * reports nothing.
 */
package com.selnetor.common.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import selnetor.com.common.R;

public class MToast {
	public MToast() {
	}

	public static void showToast(Context mContext, String msg) {
		try {
			showToast(mContext, msg, Toast.LENGTH_SHORT);
		} catch (Exception e) {
		}
	}

	public static void showToast(Context mContext, int msgid) {
		try {
			showToast(mContext, mContext.getResources().getString(msgid),
					Toast.LENGTH_SHORT);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示toast[使用android.widget.Toast]
	 * @param mContext
	 * @param msgid		显示的消息字符串资源id
	 * @param duration	Toast显示的值
	 */
	public static void showToast(Context mContext, int msgid, int duration) {
		try {
			showToast(mContext, mContext.getResources().getString(msgid),
					duration);
		} catch (Exception e) {
		}
	}

	/**
	 * 显示toast[使用android.widget.Toast]
	 * @param mContext
	 * @param msg
	 * @param duration
	 */
	public static void showToast(Context mContext, String msg, int duration) {
		try {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View layout = inflater.inflate(R.layout.view_toast, null);
			// The cast needs the layout's root view to be a TextView; any other root throws
			// ClassCastException, which the catch below swallows, so no toast appears.
			TextView title = (TextView) layout;
			title.setText(msg);

			Toast toast = new Toast(mContext);
			toast.setDuration(duration);
			toast.setView(layout);

			toast.show();

		} catch (Exception e) {
		}
	}
}
