/*
 * Adapter base that puts an optional header view before and an optional footer view after the
 * dataSource items. getItemCount adds one slot per extra view, getItemViewType picks the type from
 * the position, and onBindViewHolder routes to the matching bind hook with the data index
 * corrected for the header. Under a GridLayoutManager the header spans the whole row.
 * startEnterAnimation is a fade-in subclasses can call on item views.
 */
package com.garvoto.chatroom28.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView封装
 *
 * @param <T>
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int Type_Header = 1;
    private static final int Type_Normal = 2;
    private static final int Type_Footer = 3;
    /**
     * Starts empty for the no-arg constructor; the list constructor replaces it with the caller's
     * own list, so later changes to that list show up here.
     */
    protected List<T> dataSource = new ArrayList<>();
    private View headerView;
    private View footerView;

    public BaseRecyclerAdapter(List<T> dataSource) {
        this.dataSource = dataSource;
    }

    public BaseRecyclerAdapter() {
    }

    public View getFooterView() {
        return footerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setHeaderView(View headView) {
        this.headerView = headView;
    }

    public View getHeaderView() {
        return headerView;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case Type_Header:
                return onCreateHeadHolder(parent, viewType);
            case Type_Normal:
                return onCreateNormalHolder(parent, viewType);
            case Type_Footer:
                return onCreateFootHolder(parent, viewType);
            // Unknown view types fall back to a normal item holder.
            default:
                return onCreateNormalHolder(parent, viewType);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header takes every span, e.g. 3 in a 3-column grid, while the footer and
                    // items take one each.
                    return (getItemViewType(position) == Type_Header) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null && footerView == null) {
            return Type_Normal;
        }
        if (position == 0 && headerView != null) {
            //第一个item应该加载Header
            return Type_Header;
        }

        // Tested after the header case, so with only a header the last position is a normal item;
        // with only a footer and no data, position 0 is the footer.
        if (position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return footerView == null ? Type_Normal : Type_Footer;
        }
        return Type_Normal;
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (Type_Normal == getItemViewType(position)) {
            // The data index comes from the holder's layout position, e.g. with a header, layout
            // position 3 binds dataSource index 2.
            onBindNormalHolder(holder, getRealPosition(holder));
        } else if (Type_Header == getItemViewType(position)) {
            onBindHeadHolder(holder, position);
        } else if (Type_Footer == getItemViewType(position)) {
            onBindFootHolder(holder, position);
        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Only the header shifts indices; the footer sits after every item, so it needs no
        // correction.
        return headerView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        if (headerView == null && footerView == null) {
            return dataSource.size();
        } else if (headerView != null && footerView != null) {
            // E.g. 5 items with both a header and a footer give 7 positions; with just one of
            // them, 6.
            return dataSource.size() + 2;
        }
        return dataSource.size() + 1;
    }

    private boolean animationsLocked = false;
    /**
     * When true, each fade starts 20 ms per position later, e.g. position 5 waits 100 ms.
     */
    private boolean delayEnterAnimation = false;
    private int lastAnimatedPosition = -1;

    /**
     * Makes the view fully transparent, then fades it to opaque over 300 ms on a decelerating
     * curve; the caller decides which positions animate.
     */
    protected void startEnterAnimation(View view, int position) {
        view.setAlpha(0);
        view.animate()
                .alpha(1)
                .setStartDelay(delayEnterAnimation ? 20 * (position) : 0)
                .setInterpolator(new DecelerateInterpolator(0.5f))
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animationsLocked = true;
                    }
                })
                .start();
    }

    /**
     * Must be implemented even without a header, though it is only called when headerView is set.
     */
    public abstract RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType);

    public abstract RecyclerView.ViewHolder onCreateNormalHolder(ViewGroup parent, int viewType);

    /**
     * Returns null unless overridden, so a subclass that sets a footerView must override it to
     * build the footer holder.
     */
    public RecyclerView.ViewHolder onCreateFootHolder(ViewGroup parent, int viewType) {
        return null;
    }

    public abstract void onBindHeadHolder(RecyclerView.ViewHolder holder, int position);

    public abstract void onBindNormalHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Empty by default, so a footer keeps whatever content its holder was created with.
     */
    public void onBindFootHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
