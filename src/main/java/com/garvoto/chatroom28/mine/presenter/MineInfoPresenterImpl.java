/*
 * Drives the personal info screen. Each load or edit goes to MineInfoModule with this presenter as
 * the callback, and requestSuccess and requestError route the answer to MineInfoView by request
 * code. Nickname, age, WeChat and QQ share one AlertDialog with one EditText, built on first use
 * and retitled on later opens. The show method sets currentModifyDialog before the dialog appears,
 * and that value tells the confirm button which update to send. Gender uses a separate
 * ListAlterDialog, whose picks go back to the view through onDialogItemClick.
 */
package com.garvoto.chatroom28.mine.presenter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanUploadImage;
import com.garvoto.chatroom28.bean.ThirdBindBean;
import com.garvoto.chatroom28.mine.module.MineInfoModule;
import com.garvoto.chatroom28.mine.module.MineInfoModuleImpl;
import com.garvoto.chatroom28.mine.view.MineInfoView;
import com.garvoto.chatroom28.widget.ListAlterDialog;
import com.garvoto.chinesetoughguybaseproject.base.BasePresenterImpl;

import java.util.List;

/**
 * 个人信息表的Presenter类
 */
public class MineInfoPresenterImpl extends BasePresenterImpl<MineInfoView> implements MineInfoPresenter, ListAlterDialog.MyOnItemClickListener {
    /**
     * Does the network work; every call passes this presenter so results return through
     * requestSuccess or requestError.
     */
    private MineInfoModule module = new MineInfoModuleImpl();
    /**
     * Created by initDialog for whichever text editor opens first, then reused for all four; it
     * keeps the Context from that first call.
     */
    private AlertDialog dialog;
    /**
     * The dialog's only input field; the confirm handler reads its text at click time, not when
     * the dialog opens.
     */
    private EditText editText;
    /**
     * Built on the first showModifyGenderDialog call and reused afterwards, so the list and
     * selection passed then are kept.
     */
    private ListAlterDialog listAlterDialog;

    // 1 昵称, 2 年龄, 3 微信, 4 QQ
    private int currentModifyDialog = 0;

    public MineInfoPresenterImpl(MineInfoView view) {
        super(view);
    }

    @Override
    public void getAccountInfo() {
        // The result arrives as RequestCode_GetAccountInfo and is mapped onto BeanAccountInfo.
        module.getAccountInfo(this);
    }

    @Override
    public void updateHeadImage() {
        // Sends the URL the view holds at call time; on success the view is told without any
        // parsed body.
        module.updateHeadImage(view.getHeadImageUrl(), this);
    }

    @Override
    public void uploadHeadImage() {
        // Uploads the file at the view's local path; the reply is parsed as BeanUploadImage for
        // uploadHeadImageSuccess.
        module.uploadHeadImage(view.getHeadImagePath(), this);
    }

    @Override
    public void updateNickName(String nickName) {
        // Stored before sending so the success case can report this exact text; the response body
        // is not read for it.
        nickNameInPuted = nickName;
        module.updateNickName(nickName, this);
    }

    @Override
    public void updateGender(String gender) {
        module.updateGender(view.getGender(), this);
    }

    @Override
    public void updateAge(String age) {
        // The age string goes out as given; the reply is parsed as BeanAccountInfo.
        module.updateAge(age, this);
    }

    @Override
    public void updateWX(String wx) {
        // The reply is parsed as ThirdBindBean and handed to the view together with wxInPuted.
        module.updateWX(wx, this);
    }

    @Override
    public void updateQQ(String qq) {
        // The reply is parsed as ThirdBindBean and handed to the view together with qqInPuted.
        module.updateQQ(qq, this);
    }

    @Override
    public void logOut() {
        // Success reaches the view as logOutSuccess with no parsed body.
        module.logOut(this);
    }

    @Override
    public void requestSuccess(JsonObject result, int requestCode) {
        // The base class handles every response first; codes not listed below reach only the base
        // class.
        super.requestSuccess(result, requestCode);
        switch (requestCode) {
            // 获取用户信息
            case Constants.RequestCode_GetAccountInfo:
                view.getAccountInfoSuccess(new Gson().fromJson(result, BeanAccountInfo.class));
                break;
            // 上传头像成功
            case Constants.RequestCode_UploadImageSingle:
                view.uploadHeadImageSuccess(new Gson().fromJson(result, BeanUploadImage.class));
                break;
            // 更新头像
            case Constants.RequestCode_UpdateAccountInfo_HeadImage:
                view.updateHeadImageSuccess();
                break;
            // 修改年龄
            case Constants.RequestCode_UpdateAccountInfo_Age:
                view.updateAgeSuccess(new Gson().fromJson(result, BeanAccountInfo.class));
                break;
            // 修改性别
            case Constants.RequestCode_UpdateAccountInfo_Gender:
                view.updateGenderSuccess();
                break;
            // 修改昵称
            case Constants.RequestCode_UpdateAccountInfo_NickName:
                // Passes the nickname stored when the update was sent.
                view.updateNickNameSuccess(nickNameInPuted);
                break;
            // 登出
            case Constants.RequestCode_LogOut:
                view.logOutSuccess();
                break;
            case Constants.RequestCode_UpdateWX:
                // Pairs the parsed bind result with the WeChat text saved by the confirm button.
                view.updateWXSuccess(new Gson().fromJson(result, ThirdBindBean.class), wxInPuted);
                break;
            case Constants.RequestCode_UpdateQQ:
                view.updateQQSuccess(new Gson().fromJson(result, ThirdBindBean.class), qqInPuted);
                break;
        }
    }

    @Override
    public void requestError(String errorMessage, int requestCode) {
        // Each request code has its own error callback, which receives the message unchanged.
        super.requestError(errorMessage, requestCode);
        switch (requestCode) {
            case Constants.RequestCode_GetAccountInfo:
                view.getAccountInfoError(errorMessage);
                break;
            case Constants.RequestCode_UploadImageSingle:
                view.uploadHeadImageError(errorMessage);
                break;
            case Constants.RequestCode_UpdateAccountInfo_HeadImage:
                view.updateHeadImageError(errorMessage);
                break;
            case Constants.RequestCode_UpdateAccountInfo_Age:
                view.updateAgeError(errorMessage);
                break;
            case Constants.RequestCode_UpdateAccountInfo_Gender:
                view.updateGenderError(errorMessage);
                break;
            case Constants.RequestCode_UpdateAccountInfo_NickName:
                view.updateNickNameError(errorMessage);
                break;
            case Constants.RequestCode_LogOut:
                view.logOutError(errorMessage);
                break;
            case Constants.RequestCode_UpdateWX:
                view.updateWXError(errorMessage);
                break;
            case Constants.RequestCode_UpdateQQ:
                view.updateQQError(errorMessage);
                break;
        }
    }
    /**
     * Last sent nickname and last confirmed WeChat and QQ inputs, kept for the success handling of
     * those three requests.
     */
    private  String nickNameInPuted;
    private  String wxInPuted;
    private  String qqInPuted;

    /**
     * Builds the shared text dialog and runs only while dialog is null. Each caller then calls
     * setView, which overwrites the title, message and text set here. The confirm listener is
     * bound once and switches on currentModifyDialog at click time, so one dialog serves all four
     * editors. Cancel adds nothing to the default dismiss.
     */
    private void initDialog(Context context, String title, String message, String currentText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The field gets the message as its hint so the prompt also shows inside the input.
        editText = new EditText(context);
        editText.setTextSize(13);
        editText.setHint(message);
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setHintTextColor(context.getResources().getColor(R.color.text_hint));
        editText.setText(currentText);

        dialog = builder
                .setView(editText)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // 在这里处理每一种修改的情况
                        switch (currentModifyDialog) {
                            // Nickname: updateNickName also stores the text for the success case.
                            case 1:
                                updateNickName(editText.getText().toString());
                                break;
                            // Age: the text goes to updateAge as typed.
                            case 2:
                                updateAge(editText.getText().toString());
                                break;
                            // WeChat: wxInPuted is what updateWXSuccess later receives together
                            // with the bind result.
                            case 3:
                                updateWX(editText.getText().toString());
                                wxInPuted = editText.getText().toString();
                                break;
                            // QQ: qqInPuted is what updateQQSuccess later receives together with
                            // the bind result.
                            case 4:
                                updateQQ(editText.getText().toString());
                                qqInPuted = editText.getText().toString();
                                break;
                            // Any other value, such as the initial 0, sends nothing.
                            default:
                                break;
                        }
                    }
                })
                .create();
        // Moves the cursor to the end of the prefilled text, so for "Tom" it lands at index 3.
        // currentText must be non-null because length() is called on it.
        editText.setSelection(currentText.length());
    }

    @Override
    public void showModifyNickNameDialog(Context context, String currentText) {
        // Set before showing so the shared confirm handler routes to updateNickName.
        currentModifyDialog = 1;
        if (dialog == null) {
            initDialog(context, "修改昵称", "请输入人昵称", currentText);
        }
        // Runs on both first and later opens, so a reused dialog shows this editor's title and
        // current value.
        setView(currentText, "修改昵称", "请输入人昵称");
        dialog.show();
    }

    @Override
    public void showModifyAgeDialog(Context context, String currentText) {
        // Set before showing so the confirm handler routes to updateAge.
        currentModifyDialog = 2;
        if (dialog == null) {
            initDialog(context, "修改年龄", "请输入年龄", currentText);
        }
        setView(currentText, "修改年龄", "请输入年龄");
        dialog.show();
    }

    @Override
    public void showModifyWXDialog(Context context, String currentText) {
        // Set before showing so the confirm handler routes to updateWX and records wxInPuted.
        currentModifyDialog = 3;
        if (dialog == null) {
            initDialog(context, "修改微信", "", currentText);
        }
        setView(currentText, "修改微信", "");
        dialog.show();
    }

    @Override
    public void showModifyQQDialog(Context context, String currentText) {
        // Set before showing so the confirm handler routes to updateQQ and records qqInPuted.
        currentModifyDialog = 4;
        if (dialog == null) {
            initDialog(context, "修改QQ", "", currentText);
        }
        setView(currentText, "修改QQ", "");
        dialog.show();
    }

    /**
     * Reuse path: retitles the existing dialog and replaces the field's hint and text with this
     * editor's.
     */
    private void setView(String currentText, String title, String message) {
        // Unlike initDialog, this path does not move the cursor to the end of the new text.
        dialog.setTitle(title);
        dialog.setMessage(message);
        editText.setHint(message);
        editText.setText(currentText);
    }
    /**
     * Registers this presenter as the item listener so each pick arrives at onDialogItemClick.
     */
    private void initListDialog(Context context, List<String> sex,int sexCode){
        listAlterDialog=new ListAlterDialog();
        listAlterDialog.initDialog(context,sex,sexCode,this);
        listAlterDialog.setTitle("选择性别");
    }

    @Override
    public void onDialogItemClick(int currentSelect) {
        view.setSelectGender(currentSelect);
    }

    @Override
    public void showModifyGenderDialog(Context context, List<String> sex, int currentSelect) {
        // Only the first call's list and selection are used; later calls just show the same dialog
        // again.
        if(listAlterDialog==null){
            initListDialog(context,sex,currentSelect);
        }
        listAlterDialog.showDialog();
    }
}
