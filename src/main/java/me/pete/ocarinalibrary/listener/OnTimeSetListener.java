package me.pete.ocarinalibrary.listener;

/**
 * The same listener as {@link me.pete.ocarinalibrary.enumerator.OnTimeSetListener}, under the
 * name of the other listeners.
 */
public interface OnTimeSetListener extends me.pete.ocarinalibrary.enumerator.OnTimeSetListener {
}
