package com.selnetor.common.view.swipe;

/**
 * Fills the left and right swipe menus of each new row of the given view type.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
