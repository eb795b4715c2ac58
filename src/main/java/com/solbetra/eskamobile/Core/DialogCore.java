/*
 * Declares the same five void hooks as ActivityCore, for dialog implementations.
 */
package com.solbetra.eskamobile.Core;

public interface DialogCore {
    void onInstance();
    void onComponent();
    void onFillLayout();
    void onComponentController();
    void onClose();
}
