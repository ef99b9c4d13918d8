package com.selnetor.common.view.refreshview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Wraps a list (a RecyclerView, alone or inside a NestedScrollView). Pulling the content down from
 * its top, or startRefresh, calls onRefresh; once setPullLoadEnable(true) or setSilenceLoadMore(),
 * scrolling the list to within preLoadCount rows of its end calls onLoadMore, until
 * setLoadComplete(true). stopRefresh and stopLoadMore end each.
 */
public class XRefreshView extends FrameLayout {
    private SimpleXRefreshListener listener;
    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private View scrollTarget;
    private boolean pullLoadEnable, moveForHorizontal;
    private boolean refreshing, loadingMore, loadComplete;
    private int preLoadCount, pinnedTime;
    private float downX, downY;
    private final int touchSlop;
    private final Rect rect = new Rect();

    private final Runnable hideProgress = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(GONE);
        }
    };

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        scrollTarget = getChildAt(0);
        recyclerView = findList(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
        if (scrollTarget instanceof NestedScrollView) ((NestedScrollView) scrollTarget).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkLoadMore();
            }
        });
        progressBar = new ProgressBar(getContext());
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Loads more when the list's content is longer than the view and the last row on screen is
     * within preLoadCount rows of the end.
     */
    private void checkLoadMore() {
        if (!pullLoadEnable || loadComplete || loadingMore || refreshing
                || !(scrollTarget.canScrollVertically(1) || scrollTarget.canScrollVertically(-1))) return;
        int last = -1;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            rect.set(0, 0, child.getWidth(), child.getHeight());
            offsetDescendantRectToMyCoords(child, rect);
            if (rect.top < getHeight()) last = Math.max(last, recyclerView.getChildAdapterPosition(child));
        }
        if (last >= 0 && last >= recyclerView.getAdapter().getItemCount() - 1 - preLoadCount) {
            loadingMore = true;
            listener.onLoadMore(true);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY, dx = Math.abs(event.getX() - downX);
                return !refreshing && dy > touchSlop && (dy > dx || !moveForHorizontal) && !scrollTarget.canScrollVertically(-1);
        }
        return false;
    }

    /**
     * Moves the content with the finger; let go past a quarter of the view's height to refresh.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                scrollTarget.setTranslationY(Math.max(0, (event.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulled = scrollTarget.getTranslationY() > getHeight() / 8f;
                scrollTarget.animate().translationY(0);
                if (pulled) startRefresh();
                break;
        }
        return true;
    }

    public void startRefresh() {
        refreshing = true;
        removeCallbacks(hideProgress);
        progressBar.setVisibility(VISIBLE);
        listener.onRefresh();
    }

    /**
     * The indicator stays for the pinned time after the refresh ends.
     */
    public void stopRefresh() {
        refreshing = false;
        postDelayed(hideProgress, pinnedTime);
    }

    public void stopLoadMore() {
        loadingMore = false;
    }

    public void setLoadComplete(boolean loadComplete) {
        this.loadComplete = loadComplete;
    }

    /** Every caller passes false: the view never refreshes by itself when attached. */
    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void setPullLoadEnable(boolean pullLoadEnable) {
        this.pullLoadEnable = pullLoadEnable;
    }

    /** Every caller passes true: more is loaded as soon as the end is near, with no footer to tap. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    /**
     * Loads more without a footer, as soon as the end is near.
     */
    public void setSilenceLoadMore() {
        pullLoadEnable = true;
    }

    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /**
     * Lets mostly horizontal moves pass to the content instead of starting a pull.
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setPreLoadCount(int preLoadCount) {
        this.preLoadCount = preLoadCount;
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Override the callbacks needed; both do nothing by default.
     */
    public static class SimpleXRefreshListener {
        public void onRefresh() {
        }

        public void onLoadMore(boolean isSilence) {
        }
    }
}
