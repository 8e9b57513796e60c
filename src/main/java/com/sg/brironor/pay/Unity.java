/*
 * Holds the activity and its pay backend. The launcher sets payAdapter after construction, so it
 * is null until then.
 */
package com.sg.brironor.pay;

import android.app.Activity;

/** The pay glue between the launcher and its pay backend. */
public class Unity {
	public Activity activity;
	public SGPayAdapter payAdapter;

	public Unity(Activity activity) {
		this.activity = activity;
	}
}
