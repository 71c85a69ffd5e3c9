/*
 * Loads and shows the details of one pushed message in a popup that reuses the notice details
 * layout and the NoticeDetailsBean reply type. The constructor keeps the id. initView looks up the
 * four text views and then sends the request. A successful reply sets the title, content and
 * creation-time text. Any tap routed here closes the window, and a tap on the close view is also
 * passed to the listener if one is set.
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
    消息详情页面
*/
public class MessageDetailsPpw extends BasePopWindow<MessageDetailsPpw.MyPopupWindowOnClickListener> implements View.OnClickListener{

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_close;
    private TextView tv_date;
    /**
     * Sent as the pushId parameter, not noticeId, to the message details endpoint.
     */
    private String id;

    public MessageDetailsPpw(String id) {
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

        // Started only after every view is assigned, because onNext writes to them.
        initData();
    }
    private void initData() {
        Map<String, String> requestMap = AppUtils.getLocalRequestMap();
        requestMap.put("pushId", id);
        Api api = RetrofitManager.getInstance(HostType.MAIN_HOST).getRetrofit().create(Api.class);

        // The request runs on an IO thread, and observeOn returns its results to the main thread
        // so that onNext and onError can update the views.
        api.getMessageDetails(requestMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<JsonObject>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.showToast(e + "");
                    }

                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The message reply is parsed with the same bean as a notice reply, so it
                        // has to carry the success flag, the returnValue object and the error text
                        // in that form.
                        NoticeDetailsBean mdb = new Gson().fromJson(jsonObject, NoticeDetailsBean.class);

                        if (mdb.getSuccess()) {
                            tv_title.setText(mdb.getReturnValue().getTitle());
                            tv_content.setText(mdb.getReturnValue().getContent());
                            tv_date.setText(mdb.getReturnValue().getGmtCreate());
                        } else {
                            // A failure with a null or empty error text leaves the popup silent.
                            if (!TextUtils.isEmpty(mdb.getError()))
                                UIUtils.showToast(mdb.getError());
                        }
                    }
                });
}

    @Override
    protected void addListener() {
        super.addListener();
        // tv_close is only assigned in initView, so this depends on initView running first.
        tv_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The window is dismissed before anything else, so it closes even when no listener is set.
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
