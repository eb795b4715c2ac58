/*
 * Declares the same five void hooks as ActivityCore, for fragment implementations.
 */
package com.solbetra.eskamobile.Core;

public interface FragmentCore {
    void onInstance();
    void onComponent();
    void onFillLayout();
    void onComponentController();
    void onClose();
}
