/*
 * Adds spacing after RecyclerView items laid out by a LinearLayoutManager and paints it with the
 * background color. getItemOffsets reserves dividerHeight below each item in vertical lists or to
 * its right in horizontal ones, skips the first headCount adapter positions, and can add
 * firstRowHeight before the first non-header item. onDraw paints a strip after each visible child
 * except the last. Constructors differ only in the divider size, taken from dimen resources by
 * default, and in whether firstRowHeight differs from dividerHeight.
 */
package com.garvoto.chatroom28.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvoto.chatroom28.R;

public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight = 0;
    private boolean isDrawFirstRow = false;
    private int firstRowHeight = 0;
    /**
     * Number of leading adapter positions that get no offset; real positions count from the first
     * item after them.
     */
    private int headCount = 0;
    private Paint dividerPaint;

    //headCount个头部item不加间隔
    public SimplePaddingDecoration(Context context, boolean isDrawFirstRow,
                                   int headCount, int dividerHeight) {
        this.headCount = headCount;
        this.isDrawFirstRow = isDrawFirstRow;
        this.dividerHeight = dividerHeight;
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.background));
        //如果没有配置，则第一个高度和剩余的间隔高度相等
        firstRowHeight = dividerHeight;
    }

    /**
     * Defaults: first row spaced, no header items, and the divider taken from the
     * dividerHeight_10dp dimension.
     */
    public SimplePaddingDecoration(Context context) {
        this(context, true, 0,
                context.getResources().getDimensionPixelSize(R.dimen.dividerHeight_10dp));
    }

    /**
     * Uses the dividerHeight_1dp dimension for both the divider and the first-row gap.
     */
    public SimplePaddingDecoration(Context context, boolean isDrawFirstRow, int headCount) {
        this(context, isDrawFirstRow, headCount,
                context.getResources().getDimensionPixelSize(R.dimen.dividerHeight_1dp));
    }

    public SimplePaddingDecoration(Context context, boolean isDrawFirstRow,
                                   int headCount, int dividerHeight, int firstRowHeight) {
        // Runs the four-argument constructor first, then replaces its default of firstRowHeight
        // equal to dividerHeight.
        this(context, isDrawFirstRow, headCount, dividerHeight);
        this.firstRowHeight = firstRowHeight;
    }

    //设置偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //获取当前view相对于adapter的position
        int adapterPosition = parent.getChildAdapterPosition(view);
        //如果当前的实际position小于headerCount，正常添加
        if (adapterPosition < headCount) {
            // Headers keep the zero offsets the super call set. With headCount 2, adapter position
            // 2 becomes real position 0, the only item that can get firstRowHeight.
            return;
        }
        //获取view在list里的实际position
        int realPosition = adapterPosition - headCount;
        //在获取到View实际的position后，判断recyclerView的布局方向
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Layout managers that are not LinearLayoutManager fall through, so their items keep
            // zero offsets.
            if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                // Vertical lists get a gap below every item, and firstRowHeight above the first
                // one when isDrawFirstRow is set.
                outRect.bottom = dividerHeight;
                //第一行加上顶部
                if (realPosition == 0 && isDrawFirstRow) {
                    outRect.top = firstRowHeight;
                }
            } else {
                //右边
                outRect.right = dividerHeight;
                // Horizontal lists mirror the vertical rule along the x axis.
                if (realPosition == 0 && isDrawFirstRow) {
                    //看到的左边
                    outRect.left = firstRowHeight;
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Starts from the parent's padded horizontal span; the vertical branch keeps left and
        // right, while the horizontal branch overwrites them per child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int bottom = parent.getBottom();
        int top = 0;
        int childCount = parent.getChildCount();
        // Stops at childCount - 1, so nothing is drawn after the last visible child, and with one
        // or no children nothing is drawn at all.
        for (int i = 0; i < childCount - 1; i++) {
            View view = parent.getChildAt(i);
            top = view.getBottom();
            //在最后一个item之后就不再需要添加item
            if (parent.getLayoutManager() instanceof LinearLayoutManager) {
                if (((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                    // Each rectangle fills the dividerHeight gap below the child.
                    bottom = top + dividerHeight;
                } else {
                    // Each rectangle fills the dividerHeight gap right of the child.
                    top = view.getTop();
                    bottom = view.getBottom();
                    left = view.getRight();
                    right = left + dividerHeight;
                }
            }
            // E.g. vertical with child bottom 120 and dividerHeight 10 gives a strip from y 120 to
            // 130 across the padded width. Under other layout managers top is the child's bottom
            // and bottom stays the parent's bottom.
            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
