/*
 * Gives static access to the logged-in user's profile cached by MyApp, plus a few string and date
 * helpers. Every getter reads MyApp.getUserInfo() and falls back to "" (or 0 for the id) when that
 * read throws, so screens can call them before login. Every updater first changes the cached
 * object in place, then persists the whole object through MyApp.saveUserInfo, so memory and
 * storage stay alike. The two request-map builders package the token with an account value for the
 * form-encoded calls in Api.
 */
package com.garvoto.chatroom28;

import android.text.TextUtils;

import com.garvoto.chatroom28.bean.LoginBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AppUtils {
    /**
     * Removes only the plain space character; tabs and other whitespace stay, and null or "" are
     * returned unchanged.
     */
    public static String removeSpace(String string) {
        return TextUtils.isEmpty(string) ? string : string.replace(" ", "");
    }

    /**
     * The in-memory copy is set before the same object is persisted, so later getters see the new
     * value without reloading.
     */
    public static void saveUserInfo(LoginBean.ReturnValue value) {
        MyApp.setUserInfo(value);
        MyApp.saveUserInfo(value);
    }

    /**
     * Returns 0 when there is no cached user or the read throws, so callers must treat 0 as "no
     * id".
     */
    public static int getUserCommunityId() {
        int ret = 0;
        try {
            ret = MyApp.getUserInfo().getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The same pattern holds for every updater below: if there is no cached user, the exception is
     * printed and nothing is changed or saved.
     */
    public static void updateGender(String gender) {
        try {
            MyApp.getUserInfo().setSex(gender);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateNickName(String nick) {
        try {
            MyApp.getUserInfo().setNickName(nick);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateRecharge(String recharge) {
        try {
            MyApp.getUserInfo().setRecharge(recharge);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateAge(String age) {
        try {
            MyApp.getUserInfo().setAge(age);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateWX(String wx) {
        try {
            MyApp.getUserInfo().setWeChat(wx);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateQQ(String qq) {
        try {
            MyApp.getUserInfo().setQq(qq);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void updateHeadImage(String image) {
        try {
            MyApp.getUserInfo().setImgAddress(image);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "" fallback only covers a thrown exception; a getter that returns null passes null
     * through to the caller.
     */
    public static String getUserMobile() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getPhone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getPostSwitch() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getPostSwitch();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getConversationQQ() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getConversationQQ();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getAddFriendQQ() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getAddFriendQQ();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getUserHeadImage() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getImgAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getNickName() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getNickName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getRecharge() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getRecharge();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getVipGrade() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getVipGrade();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getUserAccount() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getAccount();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getUserPassword() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getPassword();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getVipUrl() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getVipUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getOtherUrl() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getOtherUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getFreeUrl() {
        String ret = "";
        try {
            ret = MyApp.getUserInfo().getFreeUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns directly inside try, so "" is reached only on an exception.
     */
    public static String getUserToken() {
        try {
            return MyApp.getUserInfo().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserProfession() {
        try {
            return MyApp.getUserInfo().getProfession();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void updateToken(String token) {
        try {
            MyApp.getUserInfo().setToken(token);
            MyApp.saveUserInfo(MyApp.getUserInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the phone number as "account", whereas getLocalRequestMap sends the account field;
     * callers must pick the map their endpoint expects.
     */
    public static Map<String, String> getCommonRequestMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", getUserToken());
        map.put("account", getUserMobile());
        return map;
    }

    public static Map<String, String> getLocalRequestMap() {
        Map<String, String> map = new HashMap<>();
        map.put("token", getUserToken());
        map.put("account", getUserAccount());
        return map;
    }

    /**
     * Takes milliseconds since the epoch; 0 yields "", and any other value is formatted in the
     * device's default time zone, e.g. 60000 in UTC gives "1970-01-01 00:01".
     */
    public static String formatDateToyMdHm(long timeStamp) {
        if (timeStamp == 0) return "";
        String date = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            date = format.format(new Date(timeStamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * The list must be modifiable, since empty entries are removed from it; ["a", "", "b"] leaves
     * the caller with ["a", "b"] and returns "a,b". A null list yields "".
     */
    public static String insertCommaBetweenItem(List<String> stringList) {
        String target = "";

        if (stringList == null) return target;

        // drops empty items from the caller's list before joining
        for (int i = 0; i < stringList.size(); i++) {
            if (TextUtils.isEmpty(stringList.get(i))) {
                stringList.remove(i);
                // Removal shifts the next element into index i, so i is stepped back to check it
                // instead of skipping it.
                i--;
            }
        }

        for (int i = 0; i < stringList.size(); i++) {
            // No comma is added after the last item; a list emptied by the filter leaves the
            // result "".
            if (i == stringList.size() - 1) target = target + stringList.get(i);
            else target = target + stringList.get(i) + ",";
        }

        return target;
    }

    /**
     * Always returns a new list, never null; items are not trimmed, so "a, b" yields ["a", " b"].
     */
    public static List<String> splitStringToList(String string) {
        List<String> target = new LinkedList<>();

        if (TextUtils.isEmpty(string)) return target;

        // A string with no comma becomes a single-element list.
        if (!string.contains(",")) target.add(string);
        else {
            // Empty pieces are dropped, so "a,,b" gives ["a", "b"] and "," alone gives an empty
            // list.
            String[] stringArray = string.split(",");
            for (int i = 0; i < stringArray.length; i++)
                if (!TextUtils.isEmpty(stringArray[i])) target.add(stringArray[i]);
        }
        return target;
    }
}
