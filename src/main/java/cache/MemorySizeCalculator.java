/*
 * Collects the ActivityManager, wrapped display metrics and a memory multiplier when constructed.
 * The multiplier stays 1 unless the device reports low RAM, in which case it becomes 0.
 */
package cache;

import android.app.ActivityManager;
import android.content.Context;

import g7.DisplayMetricsHolder;

public final class MemorySizeCalculator {
	public final ActivityManager activityManager;
	public final DisplayMetricsHolder displayMetrics;
	public final Context context;
	public float memoryMultiplier = 1;
	
	public MemorySizeCalculator(Context context) {
		this.context = context;
		activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		displayMetrics = new DisplayMetricsHolder(context.getResources().getDisplayMetrics(), 20);
		if (activityManager.isLowRamDevice()) {
			// no extra share on low-RAM devices
			memoryMultiplier = 0F;
		}
	}
}
