/*
 * Drives the home screen by sending account, version and notice requests through the module and
 * routing each reply, by request code, from requestSuccess or requestError to the view. Popups are
 * built lazily on first use and kept in fields for reuse, so the Context and listener of the first
 * call stay bound to each one. The notice popup is shown only from the async reply, using the
 * Context and listener stored beforehand. Confirming an update opens the download URL of the last
 * version reply, so getNewestVersion must have succeeded first.
 */
package com.garvoto.chatroom28.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanNewestVersion;
import com.garvoto.chatroom28.bean.BeanPopNoticeWindow;
import com.garvoto.chatroom28.module.MainModule;
import com.garvoto.chatroom28.module.MainModuleImpl;
import com.garvoto.chatroom28.ppw.AddQQPop;
import com.garvoto.chatroom28.ppw.NoticePop;
import com.garvoto.chatroom28.ppw.UpdateToNewestVersionPop;
import com.garvoto.chatroom28.view.MainView;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {

    /**
     * Every module call passes this presenter, so replies come back through requestSuccess and
     * requestError.
     */
    private MainModule module = new MainModuleImpl();
    private UpdateToNewestVersionPop popupWindow;
    private NoticePop noticePop;
    private AddQQPop addQQPop;
    //最近一次查到的新版本, 确认更新时打开它的下载地址
    private BeanNewestVersion newestVersion;
    //弹出公告窗口所用的 Context
    private Context mContext;
    //noticePop 的监听回调
    private NoticePop.MyPopupWindowOnClickListener noticeListener;

    public MainPresenterImpl(MainView view) {
        super(view);
    }

    @Override
    public void initMyInfo() {
        module.getAccountInfo(this);
    }

    @Override
    public void getNewestVersion() {
        module.getNewestVersion(this);
    }


    @Override
    public void popAddQQWindow(Context mContext, AddQQPop.MyPopupWindowOnClickListener itemsOnClick) {
        if (addQQPop == null) {
            // Title and content are read from the view only here, so later changes to them do not
            // reach the popup already built.
            addQQPop = new AddQQPop(view.getPopupTitle(), view.getPopupContent());
            addQQPop.initPopupWindow(mContext, itemsOnClick);
            addQQPop.setCancelOnTouchOutside(true);
        }
        addQQPop.showPop(mContext, R.layout.add_qq_ppw);
    }

    @Override
    public void showConfirmDialog(Context mContext, UpdateToNewestVersionPop.MyPopupWindowOnClickListener itemsOnClick) {
        if (popupWindow == null) {
            popupWindow = new UpdateToNewestVersionPop();
            popupWindow.initPopupWindow(mContext, itemsOnClick);
            popupWindow.setCancelOnTouchOutside(true);
        }
        popupWindow.showPop(mContext, R.layout.pop_update_new_version);
    }

    @Override
    public void confirmPop() {
        if (popupWindow != null) {
            // Requires that a GetNewestVersion reply has already arrived, since newestVersion is
            // set only in requestSuccess.
            Uri uri = Uri.parse(newestVersion.getReturnValue().getDownloadUrl());
            // An ACTION_VIEW intent on the URL lets whichever installed app handles it open the
            // download.
            popupWindow.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
            popupWindow.disMiss();
        }
    }

    @Override
    public void cancelPop() {
        if (popupWindow != null) {
            popupWindow.disMiss();
        }
    }

    @Override
    public void popNoticeWindow(Context mContext, NoticePop.MyPopupWindowOnClickListener itemsOnClick) {
        // These are kept because the notice popup is built only when the module's response reaches
        // requestSuccess under RequestCode_PopNoticeWindow.
        this.mContext = mContext;
        this.noticeListener = itemsOnClick;
        module.popNoticeWindow(this);

    }

    @Override
    public void cancelNoticePop() {
        if (noticePop != null) {
            noticePop.disMiss();
        }
    }

    @Override
    public void cancelAddQQPop() {
        // Requires popAddQQWindow to have run first, since addQQPop is created only there.
        addQQPop.disMiss();
    }

    @Override
    public void AddQQConfirmPop(Context mContext) {
        // If QQ is not installed or no activity resolves the intent, nothing happens and the user
        // gets no feedback.
        if (isQQClientAvailable(mContext)) {
            // The QQ number from the view is appended as the uin parameter; the URL is opened only
            // if some installed activity resolves it.
            String url = "mqqapi://card/show_pslcard?src_type=internal&source=sharecard&version=1&uin=" + view.getAddFriendQQ();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (isValidIntent(mContext, intent)) {
                mContext.startActivity(intent);
            }
        }
    }

    //检测有没有安装QQ
    public static boolean isQQClientAvailable(Context context) {
        // Flag 0 lists all installed packages without extra details; the loop returns true on the
        // first name matching either of the two QQ package names, ignoring case.
        List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.qqlite") || pn.equalsIgnoreCase("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        // True when at least one activity resolves the intent, which guards startActivity against
        // having no handler.
        return !activities.isEmpty();
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        super.requestSuccess(result, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_GetAccountInfo:
                view.initMyInfoSuccess(new Gson().fromJson(result, BeanAccountInfo.class));

                break;
            case Constants.RequestCode_GetNewestVersion:
                // Kept so that confirmPop can open this version's download URL.
                newestVersion = new Gson().fromJson(result, BeanNewestVersion.class);
                view.getNewestVersionSuccess(newestVersion);
                break;
            case Constants.RequestCode_PopNoticeWindow: //弹出的公告内容
                BeanPopNoticeWindow bean = new Gson().fromJson(result, BeanPopNoticeWindow.class);
                // The notice is shown only for a successful reply whose read status is the string
                // "0"; any other status skips it.
                if (bean.getSuccess() && bean.getReturnValue().getReadStatus().equals("0")) {
                    if (noticePop == null) {
                        // The popup is built from the first qualifying bean only; later replies
                        // reshow it with that first bean's content.
                        noticePop = new NoticePop(bean);
                        noticePop.initPopupWindow(mContext, noticeListener);
                        noticePop.setCancelOnTouchOutside(true);
                    }
                    noticePop.showPop(mContext, R.layout.notice_pop);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void requestError(String result, int requestCode) {
        super.requestError(result, requestCode);

        // Errors for any other request code are handled only by the base class.
        switch (requestCode) {
            case Constants.RequestCode_GetAccountInfo:
                view.initMyInfoError(result);
                break;
            case Constants.RequestCode_GetNewestVersion:
                view.getNewestVersionError(result);
                break;
            case Constants.RequestCode_PopNoticeWindow:
                UIUtils.showToast(result);
                break;
        }
    }
}
