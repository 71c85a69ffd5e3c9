/*
 * Profile-editing contract. Getters expose the current field values as strings, and the setModify
 * and setSelect methods push a chosen value in. Each edit, the avatar upload and update, logout
 * and account load report back through a Success/Error pair.
 */
package com.garvoto.chatroom28.mine.view;

import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanUploadImage;
import com.garvoto.chatroom28.bean.ThirdBindBean;
import com.garvoto.chinesetoughguybaseproject.base.IBaseView;

public interface MineInfoView extends IBaseView {

    String getHeadImageUrl();

    String getHeadImagePath();

    String getNickName();

    String getAccount();

    String getGender();

    String getAge();

    String getQQ();

    String getWX();


    void uploadHeadImageSuccess(BeanUploadImage bean);

    void uploadHeadImageError(String errorMsg);

    void updateHeadImageSuccess();

    void updateHeadImageError(String errorMsg);


    void setModifyNickName(String nickname);

    void updateNickNameSuccess(String nickname);

    void updateNickNameError(String errorMsg);


    void setModifyAge(String age);

    void updateAgeSuccess(BeanAccountInfo bean);

    void updateAgeError(String errorMsg);


    /**
     * Gender is chosen as an int here but read back as a String through getGender.
     */
    void setSelectGender(int type);

    void updateGenderSuccess();

    void updateGenderError(String errorMsg);


    void setModifyQQ(String QQ);

    /**
     * The QQ and WX success results carry a ThirdBindBean plus a separate info string, unlike the
     * nickname result, which gets only the new name.
     */
    void updateQQSuccess(ThirdBindBean bean, String info);

    void updateQQError(String errorMsg);


    void setModifyWX(String WX);

    void updateWXSuccess(ThirdBindBean bean, String info);

    void updateWXError(String errorMsg);


    void logOutSuccess();

    void logOutError(String errorMsg);

    void getAccountInfoSuccess(BeanAccountInfo bean);

    void getAccountInfoError(String errorMsg);

    String getToken();
}
