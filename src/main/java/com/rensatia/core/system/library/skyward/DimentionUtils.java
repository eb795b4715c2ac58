/*
 * Converts pixels to scale-independent pixels by dividing by the display's scaledDensity; for
 * example, 30 px at scaledDensity 3 gives 10 sp.
 */
package com.rensatia.core.system.library.skyward;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DimentionUtils {
	public static float converPixelsToSp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float sp = px / metrics.scaledDensity;
		return sp;
	}
}
