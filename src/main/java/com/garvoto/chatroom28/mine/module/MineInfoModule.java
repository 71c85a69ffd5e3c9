/*
 * Contract for the account-profile requests: read account info, upload an image file, set the
 * avatar address, nickname, sex, age, WeChat and QQ, and log out. Each method starts one request.
 */
package com.garvoto.chatroom28.mine.module;

import com.garvoto.chinesetoughguybaseproject.base.IBaseRequestCallBack;

import rx.Subscription;

/**
 * Every method returns the Subscription of its running request, which the caller can unsubscribe
 * to cancel; replies go to the IBaseRequestCallBack passed in.
 */
public interface MineInfoModule {

    /**
     * 获取用户信息
     */
    Subscription getAccountInfo(IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 上传头像文件
     */
    Subscription uploadHeadImage(String filePath, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 编辑用户头像
     */
    Subscription updateHeadImage(String imgAddress, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新昵称
     */
    Subscription updateNickName(String nickName, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新性别
     */
    Subscription updateGender(String sex, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新年龄
     */
    Subscription updateAge(String age, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新微信
     */
    Subscription updateWX(String weChat, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 更新QQ
     */
    Subscription updateQQ(String QQ, IBaseRequestCallBack iBaseRequestCallBack);

    /**
     * 登出
     */
    Subscription logOut(IBaseRequestCallBack iBaseRequestCallBack);
}
