/*
 * Wraps a focusable PopupWindow whose content is inflated from the subclass's layout.
 * initPopupWindow must run first, since it creates the window and content view that isShowing and
 * the show methods use without a null check. Setup runs in order: inflate, configure the window,
 * initView, addListener, then the optional outside-touch handler. A touch released outside the
 * R.id.pop_layout child closes the window, and every dismissal is forwarded to an optional
 * OnPopupWindowDismissListener. T is any listener object, handed back to subclasses through
 * getListener.
 */
package com.garvoto.chatroom28.base;

import android.content.Context;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garvoto.chatroom28.R;

/**
 * 抽象弹出对话框
 *
 * @param <T>
 */

public abstract class BasePopWindow<T> implements PopupWindow.OnDismissListener {
    private PopupWindow popupWindow;
    private View contentView;
    private T listener;
    private Context context;
    /**
     * Read only inside initPopupWindow, so setCancelOnTouchOutside must be called before it to
     * take effect.
     */
    private boolean cancelOnTouchOutside = true;

    private OnPopupWindowDismissListener listenerDismiss;

    public interface OnPopupWindowDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnPopupWindowDismissListener listenerDismiss) {
        this.listenerDismiss = listenerDismiss;
    }

    public void initPopupWindow(Context context, int width, int height, T listener) {
        this.listener = listener;
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(setLayoutId(), null);
        // The last argument already makes the window focusable; setFocusable below sets the same
        // value again.
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(this);

        popupWindow.setAnimationStyle(getAnimationId()); // 自定义动画

        initView(contentView);
        addListener();
        if (cancelOnTouchOutside) {
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // pop_layout 的四边位置
                    int top = contentView.findViewById(R.id.pop_layout).getTop();
                    int bottom = contentView.findViewById(R.id.pop_layout).getBottom();
                    int right = contentView.findViewById(R.id.pop_layout).getRight();
                    int left = contentView.findViewById(R.id.pop_layout).getLeft();
                    // Event coordinates are relative to contentView, the same frame as
                    // pop_layout's bounds when pop_layout is its direct child; e.g. pop_layout top
                    // 400 and a release at y 120 lies outside and closes the window.
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    // Only the release is tested, so a press that starts inside and ends outside
                    // still dismisses.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < top || y > bottom || x > right || x < left) {
                            if (popupWindow.isShowing()) {
                                popupWindow.dismiss();
                            }
                        }
                    }
                    // Returns true for every event, so contentView consumes all touches it
                    // receives.
                    return true;
                }
            });
        }
    }

    /**
     * 初始化ppWindow
     */
    public void initPopupWindow(Context context, @Nullable T listenerClass) {
        // Both sizes are MATCH_PARENT, so contentView covers the whole window area and taps beside
        // pop_layout land on it.
        this.initPopupWindow(context, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, listenerClass);
    }

    /**
     * 是否正在显示
     */
    public boolean isShowing() {
        // Requires initPopupWindow first; popupWindow is null until then.
        return popupWindow.isShowing();
    }

    /**
     * 获取布局
     */
    protected abstract int setLayoutId();

    /**
     * 获取动画资源
     */
    protected abstract int getAnimationId();

    /**
     * 初始化页面
     */
    protected abstract void initView(View popupView);

    /**
     * 显示弹窗
     */
    public void showPop(Context context, @LayoutRes int layoutId) {
        // 加载弹出框的布局
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // The newly inflated view serves only as the parent argument; the popup still shows the
        // content built in initPopupWindow, centred with zero offsets.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示弹窗在指定控件下方
     *
     * @param anchor 指定控件
     */
    public void showDropDown(View anchor) {
        // A null anchor returns without showing anything.
        if (anchor == null) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(anchor);
        } else {
            // 7.0及以上按屏幕坐标显示
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Places the window's top just under the anchor, e.g. anchor at screen y 500 with
            // height 80 gives y 580.
            popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        }
    }

    /**
     * 显示弹窗在指定控件上方
     *
     * @param anchor 指定控件
     */
    public void showAbove(View anchor) {
        if (anchor == null) return;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Measures contentView's wrap-content height, so the window's top sits that far above the
        // anchor, e.g. anchor y 500 and height 200 gives y 300.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = contentView.getMeasuredHeight();
        // TOP|START makes the offsets the window's top-left corner in screen coordinates.
        popupWindow.showAtLocation(anchor, Gravity.TOP|Gravity.START,
               location[0], location[1] - height);
    }

    public T getListener() {
        return listener;
    }

    /**
     * 监听事件
     */
    protected void addListener() {
        // Hook called once from initPopupWindow after initView; subclasses override it to wire
        // their views, and this default only calls disMiss.
        disMiss();
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置是否触摸消失
     */
    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /**
     * 消默窗口
     */
    public void disMiss() {
        // The null check lets disMiss run before initPopupWindow without failing.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * 获取pop的高度
     */
    public int getHeight() {
        if (contentView != null && popupWindow != null) {
            View popLayout = contentView.findViewById(R.id.pop_layout);
            // A spec of 0 is UNSPECIFIED, so this yields pop_layout's wanted height rather than
            // its laid-out height; before initPopupWindow the method returns 0.
            popLayout.measure(0, 0);
            return popLayout.getMeasuredHeight();
        }
        return 0;
    }

    @Override
    public void onDismiss() {
        // Runs for every dismissal, whether from disMiss, an outside touch or the window itself;
        // with no listener set it does nothing.
        if (listenerDismiss != null) {
            listenerDismiss.onDismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
}
