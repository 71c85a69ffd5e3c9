/*
 * Collects shared string keys and integer request codes in one interface. As interface fields they
 * are implicitly public, static and final, and being compile-time constants they are inlined into
 * any class that uses them, so changing a value needs those classes to be recompiled too.
 */
package com.garvoto.chatroom28;

public interface Constants {
    String SP_FIRST_START = "first_start";
    String SP_VERSION = "version";

    /**
     * Intent extras are looked up by these exact strings, so sender and receiver must use the same
     * constant.
     */
    String INTENT_DATA = "data";
    String INTENT_DATA_STRING_LOGOUT = "logout";

    String INTENT_INIT = "456";
    String INTENT_DATA_FP_REFRESH = "123";
    String INTENT_DATA_FP_REFRESH_BOTTOM_ICON = "001";
    String INTENT_DATA_FP_REFRESH_TOP_TAB = "002";

    /**
     * Codes are written in hexadecimal, e.g. 0x0A is 10 and 0x1b is 27; a caller matches an
     * incoming result against them with ==.
     */
    int RequestCode_Login = 0x01;
    int RequestCode_WxLogin = 0x02;
    int RequestCode_QQLogin = 0x03;
    int RequestCode_GetVerificationCode = 0x04;
    int RequestCode_SubmitFriendCircle = 0x04;
    int RequestCode_ResetPassword = 0x05;
    int RequestCode_Register = 0x06;
    int RequestCode_GetAccountInfo = 0x07;
    int RequestCode_UploadImageSingle = 0x08;
    int RequestCode_UpdateAccountInfo_HeadImage = 0x09;
    int RequestCode_UpdateAccountInfo_Age = 0x0A;
    int RequestCode_UpdateAccountInfo_Gender = 0x0B;
    int RequestCode_UpdateAccountInfo_NickName = 0x0C;
    int RequestCode_LogOut = 0x0D;
    int RequestCode_PayAuth = 0x0E;
    int RequestCode_initPayAuth = 0x0F;
    int RequestCode_doSignIn = 0x10;
    int RequestCode_GetIntegralDetailsList = 0x11;
    int RequestCode_initVipDetailsList = 0x12;
    int RequestCode_initMine = 0x13;
    int RequestCode_UpdateWX = 0x14;
    int RequestCode_UpdateQQ = 0x15;
    int RequestCode_initMyInfoInner = 0x16;
    int RequestCode_initMyInfoInnerMiddle = 0x17;
    int RequestCode_GetNewestVersion = 0x18;
    int RequestCode_GetNoticeFragList = 0x19;
    int RequestCode_PopNoticeWindow = 0x1a;
    int RequestCode_GetMessageFragList = 0x1b;

    int RequestCode_MineInfoAty = 3;
}
