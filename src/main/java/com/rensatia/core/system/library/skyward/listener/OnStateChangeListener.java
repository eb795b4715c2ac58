/*
 * Declares a callback that receives whether the state is now opened.
 */
package com.rensatia.core.system.library.skyward.listener;

public interface OnStateChangeListener {

	void onStateChange(boolean isOpened);
}
