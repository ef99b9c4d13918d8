package com.selnetor.common.view.swipe;

/**
 * A row whose swipe menu is open and can be closed again.
 */
public interface Closeable {
    void smoothCloseMenu();
}
