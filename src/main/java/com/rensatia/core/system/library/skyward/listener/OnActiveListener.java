/*
 * Declares a single no-argument callback that signals activation.
 */
package com.rensatia.core.system.library.skyward.listener;

public interface OnActiveListener {
	void onActive();
}
