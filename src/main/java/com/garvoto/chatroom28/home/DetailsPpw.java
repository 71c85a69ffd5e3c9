/*
 * Loads and shows the details of one notice in a popup window. The constructor only stores the
 * notice id. initView finds the title, content, close and date views and then starts the request.
 * A successful reply fills the title, content and date views. The network call runs on an IO
 * thread, while its callbacks run on the main thread. Tapping the close view dismisses the window
 * and then, when a listener is set, reports the cancel to it.
 */
package com.garvoto.chatroom28.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Api;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.BasePopWindow;
import com.garvoto.chatroom28.bean.NoticeDetailsBean;
import com.garvoto.chinesetoughguybaseproject.http.HostType;
import com.garvoto.chinesetoughguybaseproject.http.RetrofitManager;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;

import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
    公告详情页面
*/
public class DetailsPpw extends BasePopWindow<DetailsPpw.MyPopupWindowOnClickListener> implements View.OnClickListener {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_close;
    private TextView tv_date;

    /**
     * Sent to the server as the noticeId parameter of the details request.
     */
    private String id;

    public DetailsPpw(String id) {
        this.id = id;
    }

    @Override
    protected int getAnimationId() {
        return R.style.popwin_anim_style;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.notice_ppw;
    }

    @Override
    protected void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_close = view.findViewById(R.id.tv_close);
        tv_date = view.findViewById(R.id.tv_date);

        // Called last so that every view exists before the reply handler writes to it.
        initData();
    }

    private void initData() {
        Map<String, String> requestMap = AppUtils.getLocalRequestMap();
        requestMap.put("noticeId", id);
        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);

        // subscribeOn puts the request on an IO thread, and observeOn delivers onNext and onError
        // on the Android main thread, where the TextViews may be changed.
        api.getNoticeDetails(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Joining with an empty string shows the throwable's toString, which is
                        // its class name plus its message.
                        UIUtils.showToast(e + "");

                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        NoticeDetailsBean mdb = new Gson().fromJson(jsonObject, NoticeDetailsBean.class);

                        // On a failed reply the views keep their layout text, and a toast appears
                        // only when the error text is neither null nor empty.
                        if (mdb.getSuccess()) {
                            tv_title.setText(mdb.getReturnValue().getTitle());
                            tv_content.setText(mdb.getReturnValue().getContent());
                            tv_date.setText(mdb.getReturnValue().getGmtCreate());
                        } else {
                            if (!TextUtils.isEmpty(mdb.getError()))
                                UIUtils.showToast(mdb.getError());
                        }
                    }
                });
    }

    @Override
    protected void addListener() {
        super.addListener();
        // Relies on initView having already assigned tv_close.
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes before the listener check, so any click routed here closes the window
        // even when no listener is set.
        if (getPopupWindow() != null) {
            getPopupWindow().dismiss();
        }
        if (getListener() == null) {
            return;
        }
        if (v.getId() == R.id.tv_close) {
            getListener().onCancelBtnClick(v, this);
        }
    }

    public interface MyPopupWindowOnClickListener {
        void onCancelBtnClick(View v, BasePopWindow popupWindow);
    }
}
