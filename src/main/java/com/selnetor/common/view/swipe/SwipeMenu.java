package com.selnetor.common.view.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one side's swipe menu of a row, in order.
 */
public class SwipeMenu {
    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
