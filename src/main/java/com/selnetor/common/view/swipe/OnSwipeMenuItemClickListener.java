package com.selnetor.common.view.swipe;

/**
 * Called when an item of a row's swipe menu is clicked. direction is 1 for the left menu and -1
 * for the right menu.
 */
public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
