/*
 * Declares five parameterless void callbacks that every implementing class must define.
 */
package com.solbetra.eskamobile.Core;

public interface ActivityCore {
    void onInstance();
    void onComponent();
    void onFillLayout();
    void onComponentController();
    void onClose();
}
