package me.pete.ocarinalibrary.enumerator;

/**
 * The same listener as {@link me.pete.ocarinalibrary.listener.OnTextWatcherListener}, under the
 * name some callers import.
 */
public interface OnTextWatcherListener extends me.pete.ocarinalibrary.listener.OnTextWatcherListener {
}
