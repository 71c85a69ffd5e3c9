/*
 * Presenter contract for the personal info screen. It covers loading the account, uploading and
 * changing the head image, and editing nickname, gender, age, WeChat and QQ. It also covers
 * logging out and opening the dialogs that collect the new values.
 */
package com.garvoto.chatroom28.mine.presenter;

import android.content.Context;

import com.garvoto.chinesetoughguybaseproject.base.IBasePresenter;

import java.util.List;

public interface MineInfoPresenter extends IBasePresenter {
    // 获取用户信息
    public void getAccountInfo();

    // 更新头像
    public void updateHeadImage();

    // 上传头像
    public void uploadHeadImage();

    // 更新昵称
    public void updateNickName(String nickName);

    // 更新性别
    public void updateGender(String gender);

    // 更新年龄
    public void updateAge(String age);

    // 更新微信
    public void updateWX(String wx);

    // 更新QQ
    public void updateQQ(String qq);

    // 登出
    public void logOut();

    //代表昵称的修改 年龄的修改 QQ 微信的修改
    public void showModifyNickNameDialog(Context context,String name);

    /**
     * Each show method receives the current value so the editor can open prefilled with it.
     */
    public void showModifyAgeDialog(Context context,String age);

    public void showModifyWXDialog(Context context,String wx);

    public void showModifyQQDialog(Context context,String qq);

    /**
     * sex holds the choices listed in the gender dialog, and sexCode is passed on as the starting
     * selection.
     */
    public void showModifyGenderDialog(Context context, List<String> sex, int sexCode);

}
