/*
 * Wraps whatever adapter is set in MenuAdapter. For each new row, MenuAdapter asks the inner
 * adapter for a content holder and the SwipeMenuCreator for that view type's two menus, then
 * places all three in a SwipeMenuLayout. Binding scrolls the row shut and goes to the inner
 * holder. Dragging a row sideways scrolls it to uncover a menu; on release it snaps open or shut.
 * Each menu button reports its row's current adapter position, its own index and its side.
 */
package com.selnetor.common.view.swipe;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A RecyclerView whose rows carry swipe menus from a SwipeMenuCreator. The adapter set here is
 * wrapped: each row becomes a SwipeMenuLayout holding the adapter's row view with the left menu
 * beside its left edge and the right menu beside its right edge, out of sight until the row is
 * swiped sideways. Clicking a menu item calls the OnSwipeMenuItemClickListener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    /**
     * Called for every new row, so it must be set before the adapter creates any.
     */
    private SwipeMenuCreator swipeMenuCreator;
    /**
     * Called directly by every menu button click, so it must be set while rows with menu items are
     * shown.
     */
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        this.swipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener swipeMenuItemClickListener) {
        this.swipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    static class MenuHolder extends ViewHolder {
        /**
         * The inner adapter's holder, which binding goes to; itemView is the SwipeMenuLayout
         * around it.
         */
        final ViewHolder content;

        MenuHolder(SwipeMenuLayout row, ViewHolder content) {
            super(row);
            this.content = content;
        }
    }

    /**
     * Passes the caller's adapter through, around rows with menus: its rows, and the change notices
     * it sends (data set changed, rows removed).
     */
    private class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }
            });
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder content = inner.createViewHolder(parent, viewType);
            SwipeMenu leftMenu = new SwipeMenu(), rightMenu = new SwipeMenu();
            // Fresh menus per row, so every row owns its own button views and listeners.
            swipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            SwipeMenuLayout row = new SwipeMenuLayout(parent.getContext(), content.itemView);
            MenuHolder holder = new MenuHolder(row, content);
            addItems(holder, row.left, leftMenu.items, 1);
            addItems(holder, row.right, rightMenu.items, -1);
            return holder;
        }

        private void addItems(final MenuHolder holder, LinearLayout menu, List<SwipeMenuItem> items, final int direction) {
            for (int i = 0; i < items.size(); i++) {
                final int menuPosition = i;
                View view = items.get(i).createView();
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time, so it reflects changes made
                        // since the row was bound; itemView is the SwipeMenuLayout, hence the
                        // cast.
                        swipeMenuItemClickListener.onItemClick((Closeable) holder.itemView,
                                holder.getAdapterPosition(), menuPosition, direction);
                    }
                });
                menu.addView(view);
            }
        }

        @Override
        public void onBindViewHolder(MenuHolder holder, int position) {
            // A reused row may have been left open; scrolling it back hides any menu before new
            // data is shown.
            holder.itemView.scrollTo(0, 0);
            inner.bindViewHolder(holder.content, position);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // Passing the types through lets onCreateViewHolder ask the inner adapter and the
            // creator for the right type.
            return inner.getItemViewType(position);
        }
    }

    /**
     * A row: the content at full width, the menus laid out just outside its left and right edges
     * and brought into view by scrolling the row sideways.
     */
    static class SwipeMenuLayout extends ViewGroup implements Closeable {
        final View content;
        final LinearLayout left, right;
        private final int touchSlop;
        private float downX, downY;
        private int downScroll;
        private boolean dragging;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            left = new LinearLayout(context);
            right = new LinearLayout(context);
            left.setGravity(Gravity.CENTER_VERTICAL);
            right.setGravity(Gravity.CENTER_VERTICAL);
            // The row takes over the content's margins and sizes, so the content's layout params
            // must already be margin params.
            setLayoutParams(new RecyclerView.LayoutParams((MarginLayoutParams) content.getLayoutParams()));
            addView(content);
            addView(left);
            addView(right);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The content fills the row's width, and its height comes from its own layout params.
            // The menus take the width they need at exactly the content's height, and the row is
            // as tall as the content.
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
            int height = content.getMeasuredHeight();
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            left.measure(unspecified, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            right.measure(unspecified, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l, height = b - t;
            content.layout(0, 0, width, height);
            // The left menu sits at negative x and is seen only with scrollX below 0; a 120 px
            // menu spans -120 to 0, and scrollX -120 uncovers it fully.
            left.layout(-left.getMeasuredWidth(), 0, 0, height);
            // The right menu begins at the content's right edge and shows as scrollX rises above
            // 0.
            right.layout(width, 0, width + right.getMeasuredWidth(), height);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                downScroll = getScrollX();
                dragging = false;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                startDrag(event);
            }
            // Stays false until a sideways drag starts, so taps reach the content and menu
            // buttons.
            return dragging;
        }

        private void startDrag(MotionEvent event) {
            float dx = Math.abs(event.getX() - downX);
            // A drag starts once the sideways move passes the touch slop and exceeds the vertical
            // move.
            if (!dragging && dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                dragging = true;
                // Stops the RecyclerView from taking the gesture as a vertical scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // When no child took the down event it lands here; recording the start the
                    // same way lets a drag begin.
                    onInterceptTouchEvent(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    startDrag(event);
                    if (dragging) {
                        // The row scrolls against the finger: from 0, a 50 px move right gives
                        // -50, uncovering the left menu. The clamp stops at either menu's full
                        // width.
                        int x = downScroll - (int) (event.getX() - downX);
                        scrollTo(Math.max(-left.getWidth(), Math.min(right.getWidth(), x)), 0);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Opens the side shown past half its width, else closes.
                    int x = getScrollX();
                    // Integer halves: with a 200 px right menu, scrollX 120 opens to 200 and 80
                    // closes to 0.
                    int target = x > right.getWidth() / 2 ? right.getWidth() : x < -left.getWidth() / 2 ? -left.getWidth() : 0;
                    ObjectAnimator.ofInt(this, "scrollX", target).start();
                    dragging = false;
                    break;
            }
            return true;
        }

        @Override
        public void smoothCloseMenu() {
            ObjectAnimator.ofInt(this, "scrollX", 0).start();
        }
    }
}
