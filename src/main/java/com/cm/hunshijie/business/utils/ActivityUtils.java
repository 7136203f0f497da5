/*
 * Starts another activity of the app from a given activity, optionally adding one value to the
 * intent, and always plays the same slide-in/slide-out animation pair. Each overload builds an
 * explicit Intent for the target class, adds its extras, launches with or without a result
 * request, then overrides the pending transition. A null source activity makes any of them return
 * without doing anything.
 */
package com.cm.hunshijie.business.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.cm.hunshijie.business.R;

public class ActivityUtils {

	public static void startActivity(Activity context, Class<?> classz) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			context.startActivity(intent);
			// The transition override has to come right after the start call, otherwise the
			// platform plays its default animation for this launch.
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivity(Activity context, Class<?> classz, int flag) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			// The receiver reads this under key "flag" as an int; the String overload below uses
			// the same key, so the receiver must read it back with the matching type.
			intent.putExtra("flag", flag);
			context.startActivity(intent);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivity(Activity context, Class<?> classz,
			String flag) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			intent.putExtra("flag", flag);
			context.startActivity(intent);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivity(Activity context, Class<?> classz,
			Bundle bundle) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			// Every entry of the bundle is copied into the intent's extras under its own key.
			intent.putExtras(bundle);
			context.startActivity(intent);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivity(Activity context, Class<?> classz,
			Parcelable parcelable) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			// Stored under key "data"; the receiver must read it back as a Parcelable of the same
			// class.
			intent.putExtra("data", parcelable);
			context.startActivity(intent);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivityForResult(Activity context,
			Class<?> classz, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			// The result comes back to this activity's onActivityResult with the same requestCode;
			// a negative code launches without expecting any result.
			context.startActivityForResult(intent, requestCode);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivityForResult(Activity context,
			Class<?> classz, int flag, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			intent.putExtra("flag", flag);
			context.startActivityForResult(intent, requestCode);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivityForResult(Activity context,
			Class<?> classz, String flag, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			intent.putExtra("flag", flag);
			context.startActivityForResult(intent, requestCode);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivityForResult(Activity context,
			Class<?> classz, Bundle bundle, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			intent.putExtras(bundle);
			context.startActivityForResult(intent, requestCode);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}

	public static void startActivityForResult(Activity context,
			Class<?> classz, int flag, Bundle bundle, int requestCode) {
		if (context != null) {
			Intent intent = new Intent(context, classz);
			intent.putExtra("flag", flag);
			// Added after the flag, so a "flag" entry inside the bundle replaces the int put just
			// above.
			intent.putExtras(bundle);
			context.startActivityForResult(intent, requestCode);
			context.overridePendingTransition(R.anim.right_slide_enter_anim,
					R.anim.left_slide_exit_anim);
		}
	}
}
