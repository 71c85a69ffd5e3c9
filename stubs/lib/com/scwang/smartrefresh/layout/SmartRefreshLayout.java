// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry): a small
// pull-to-refresh layout around one scrolling child. Pulling down when the child is at its top
// refreshes, pulling up when it is at its bottom loads more; finishRefresh/finishLoadMore end them.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {

    private boolean enableRefresh = true, enableLoadMore = true;
    private boolean refreshing, loading, dragging;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private final int touchSlop, threshold;
    private float downX, downY, dir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener l) {
        refreshListener = l;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener l) {
        loadMoreListener = l;
        return this;
    }

    /**
     * Only clears the flag, with no header to close; the library's finishRefresh animates its
     * header shut.
     */
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    // True when a vertical drag of dy may start a refresh (dy > 0) or a load more (dy < 0).
    private boolean canPull(float dx, float dy) {
        View child = getChildAt(0);
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return false;
        }
        dir = Math.signum(dy);
        return dy > 0 ? enableRefresh && !child.canScrollVertically(-1)
                : enableLoadMore && !child.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = canPull(ev.getX() - downX, ev.getY() - downY);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true; // downX/downY were set in onInterceptTouchEvent
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = canPull(ev.getX() - downX, dy);
                }
                if (dragging) {
                    // Here the child itself moves by half the drag; the library pulls out a header
                    // or footer view instead, and this stub draws none.
                    child.setTranslationY(dy / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    child.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dy * dir >= threshold) {
                        if (dir > 0) {
                            refreshing = true;
                            if (refreshListener != null) refreshListener.onRefresh(this);
                        } else {
                            loading = true;
                            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
