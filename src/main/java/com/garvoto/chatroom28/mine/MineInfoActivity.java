/*
 * Shows and edits the signed-in user's profile: avatar, nickname, age, WeChat, QQ, gender,
 * account, membership and phone. Each editable row opens a dialog through MineInfoPresenterImpl,
 * and the presenter answers through the MineInfoView callbacks, which update the text views and
 * copy the new value into AppUtils. The getters give the presenter the values on screen, the
 * picked image path and the uploaded URL, and the account and token. An avatar change runs in two
 * steps, an image upload and then a profile update, linked through the headImageUrl field. Logout
 * clears local login data and returns a result to the caller.
 */
package com.garvoto.chatroom28.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.MyApp;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.base.QMBaseSelectImageActivity;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.BeanUploadImage;
import com.garvoto.chatroom28.bean.ThirdBindBean;
import com.garvoto.chatroom28.mine.presenter.MineInfoPresenterImpl;
import com.garvoto.chatroom28.mine.view.MineInfoView;
import com.garvoto.chatroom28.utils.ImageLoadUtils;
import com.garvoto.chatroom28.widget.CircleImageView;
import com.garvoto.chinesetoughguybaseproject.utils.FileUtils;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MineInfoActivity extends QMBaseSelectImageActivity<MineInfoPresenterImpl> implements MineInfoView {
    /**
     * Filled by the generated binder from the layout; these fields stay package-visible because
     * that binder assigns them directly.
     */
    @Bind(R.id.circleImage_headImg)
    CircleImageView circleImageHeadImg;
    @Bind(R.id.tv_nickName)
    TextView tv_nickName;
    @Bind(R.id.tv_age)
    TextView tv_age;
    @Bind(R.id.tv_wx)
    TextView tv_wx;
    @Bind(R.id.tv_qq)
    TextView tv_qq;
    @Bind(R.id.tv_gender)
    TextView tv_gender;
    @Bind(R.id.tv_id)
    TextView tv_id;
    @Bind(R.id.tv_vip_status)
    TextView tv_vip_status;
    @Bind(R.id.tv_phone_num)
    TextView tv_phone_num;
    @Bind(R.id.tv_identify)
    TextView tv_identify;

    private String confirmType;

    /**
     * Started with RequestCode_MineInfoAty. The logout path answers with that code as its result
     * and the logout extra, which lets the calling fragment tell a logout from a plain back press.
     */
    public static void goToActivityForResult(QMBaseFragment fragment){
        Intent intent = new Intent(fragment.getContext(), MineInfoActivity.class);
        fragment.startActivityForResult(intent, Constants.RequestCode_MineInfoAty);
    }

    /**
     * 头像图片地址
     */
    private String headImageUrl = "";
    /**
     * Parallel lists filled in initData from two string arrays: the label at position i in
     * dataSource_gender is sent to the server as the code at position i in
     * dataSource_gender_index, so both arrays must share length and order.
     */
    private List<String> dataSource_gender = new LinkedList<>();
    private List<String> dataSource_gender_index = new LinkedList<>();
    /**
     * 选择性别的位置
     */
    private int position_selectGender = -1;


    @Override
    protected void initView() {
        super.initView();
        setTitleText("个人信息");
        // initData calls mPresenter, so it relies on the presenter being created here.
        mPresenter = new MineInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The account request starts before the gender lists are filled; the lists are read only
        // later, when a gender row or a dialog answer is handled.
        mPresenter.getAccountInfo();
        dataSource_gender.addAll(Arrays.asList((getResources().getStringArray(R.array.dataSource_gender))));
        dataSource_gender_index.addAll(Arrays.asList((getResources().getStringArray(R.array.dataSource_gender_index))));
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    public void getAccountInfoSuccess(BeanAccountInfo beanAccountInfo) {
        // Fills every row from the returned profile: an empty age, WeChat or QQ leaves that row
        // blank, and only a recharge value of exactly "0" shows 已过期, while any other value, "2"
        // included, shows 已充值.
        setModifyNickName(beanAccountInfo.getReturnValue().getNickName());

        // 设置年龄
        if(TextUtils.isEmpty(beanAccountInfo.getReturnValue().getAge())){
            tv_age.setText("");
        }else{
            tv_age.setText(beanAccountInfo.getReturnValue().getAge());
        }

        // 设置微信号
        if(TextUtils.isEmpty(beanAccountInfo.getReturnValue().getWeChat())){
            tv_wx.setText("");
        }else{
            tv_wx.setText(beanAccountInfo.getReturnValue().getWeChat());
        }

        // 设置QQ号
        if(TextUtils.isEmpty(beanAccountInfo.getReturnValue().getQq())){
            tv_qq.setText("");
        }else{
            tv_qq.setText(beanAccountInfo.getReturnValue().getQq());
        }

        // 设置性别
        if(TextUtils.isEmpty(beanAccountInfo.getReturnValue().getSex()) || "0".equals(beanAccountInfo.getReturnValue().getSex())){
            // Gender codes map as follows: empty or "0" gives 未知, "1" gives 男, and any other
            // value, for example "2", gives 女.
            tv_gender.setText("未知");
        }else{
            if(beanAccountInfo.getReturnValue().getSex().equals("1")){
                tv_gender.setText("男");
            }else {
                tv_gender.setText("女");
            }
        }

        // 设置头像
        ImageLoadUtils.displayImg(this, beanAccountInfo.getReturnValue().getImgAddress(), circleImageHeadImg, 0);

        // 设置用户ID
        tv_id.setText(beanAccountInfo.getReturnValue().getAccount());
        // 设置会员状态: 已过期，已充值
        tv_vip_status.setText(beanAccountInfo.getReturnValue().getRecharge().equals("0") ? "已过期" : "已充值");
        // 设置电话号码
        tv_phone_num.setText(beanAccountInfo.getReturnValue().getPhone());
    }

    @Override
    public void getAccountInfoError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateHeadImageSuccess() {
        // uploadHeadImageSuccess set headImageUrl before it requested the profile update, so the
        // shown avatar and the copy in AppUtils both use the uploaded address.
        ImageLoadUtils.displayImg(this, headImageUrl, circleImageHeadImg, 0);
        AppUtils.updateHeadImage(headImageUrl);
    }

    @Override
    public void updateHeadImageError(String msg) {
        UIUtils.showToast(msg);
    }

    /**
     * 修改昵称成功
     */
    @Override
    public void updateNickNameSuccess(String content) {
        // content is the nickname handed back by the presenter; it is shown and saved locally only
        // in this success callback.
        setModifyNickName(content);
        AppUtils.updateNickName(content);
    }

    /**
     * 修改昵称失败
     */
    @Override
    public void updateNickNameError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateGenderSuccess() {
        // Relies on setSelectGender having stored the chosen position before this success arrives;
        // that one position gives both the label shown and the code saved.
        tv_gender.setText(dataSource_gender.get(position_selectGender));
        AppUtils.updateGender(dataSource_gender_index.get(position_selectGender));
    }

    @Override
    public void updateGenderError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void uploadHeadImageSuccess(BeanUploadImage beanUploadImage) {
        // First step of the avatar change done: keep the uploaded address, which getHeadImageUrl
        // returns, then ask the presenter for the profile update that updateHeadImageSuccess
        // finishes.
        headImageUrl = beanUploadImage.getParam().getUrl();
        mPresenter.updateHeadImage();
    }

    @Override
    public void uploadHeadImageError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateAgeSuccess(BeanAccountInfo beanAccountInfo) {
        // Age is taken from the server's reply, not from the typed text, so the screen and
        // AppUtils show what the server stored.
        setModifyAge(beanAccountInfo.getReturnValue().getAge());
        AppUtils.updateAge(beanAccountInfo.getReturnValue().getAge());
    }

    @Override
    public void updateAgeError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateWXSuccess(ThirdBindBean beanAccountInfo, String wxNum) {
        UIUtils.showToast("修改成功");
        // Unlike age, the WeChat and QQ rows show the number passed in by the presenter, not a
        // value read from the reply bean.
        setModifyWX(wxNum);
        AppUtils.updateWX(wxNum);
    }

    @Override
    public void updateWXError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void updateQQSuccess(ThirdBindBean beanAccountInfo, String qqNum) {
        UIUtils.showToast("修改成功");
        setModifyQQ(qqNum);
        AppUtils.updateQQ(qqNum);
    }

    @Override
    public void updateQQError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void logOutSuccess() {
        // The logout click clears local data and finishes without waiting for this callback, so
        // this toast is the only effect of the server's answer.
        UIUtils.showToast("退出成功");
    }

    @Override
    public void logOutError(String msg) {
        UIUtils.showToast(msg);
    }

    @Override
    public void setSelectGender(int position_selectGender) {
        // Called with the position picked in the gender dialog. The position is stored first so
        // updateGenderSuccess can read it; then the code at that position is sent, for example
        // position 1 sends the second entry of dataSource_gender_index.
        this.position_selectGender = position_selectGender;
        mPresenter.updateGender(dataSource_gender_index.get(position_selectGender));
    }

    @Override
    public void setModifyNickName(String content) {
        tv_nickName.setText(content);
    }

    @Override
    public void setModifyWX(String content) {
        tv_wx.setText(content);
    }

    @Override
    public void setModifyQQ(String content) {
        tv_qq.setText(content);
    }

    @Override
    public void setModifyAge(String content) {
        tv_age.setText(content);
    }

    @Override
    public String getNickName() {
        // The edit dialogs are seeded from these getters, so each starts with what its row
        // currently shows.
        return tv_nickName.getText().toString();
    }

    @Override
    public String getGender() {
        // Valid only after a gender position has been chosen; with the initial -1 the list lookup
        // throws IndexOutOfBoundsException.
        return dataSource_gender_index.get(position_selectGender);
    }

    @Override
    public String getHeadImagePath() {
        // The path picked in the image picker, set in onSelectSingleImageResult just before the
        // upload is requested.
        return headImagePath;
    }

    @Override
    public String getHeadImageUrl() {
        return headImageUrl;
    }

    @Override
    public String getAge() {
        return tv_age.getText().toString();
    }

    @Override
    public String getWX() {
        return tv_wx.getText().toString();
    }

    @Override
    public String getQQ() {
        return tv_qq.getText().toString();
    }

    @Override
    public String getAccount() {
        return AppUtils.getUserAccount();
    }

    @Override
    public String getToken() {
        return AppUtils.getUserToken();
    }

    /**
     * Every callback is empty, so the outcome of removing the WeChat and QQ authorization at
     * logout is ignored.
     */
    UMAuthListener authListener = new UMAuthListener() {

        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    /**
     * One handler for all bound rows and the button, told apart by view id; each edit row opens
     * its dialog with the current value, and the avatar row opens the single-image picker with the
     * avatar path.
     */
    @OnClick({R.id.ll_headImage, R.id.ll_nickName, R.id.ll_gender, R.id.btn_logOut, R.id.ll_age, R.id.ll_wx, R.id.ll_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_headImage:
                selectImageSingle(true, FileUtils.File_Avatar_Path);
                break;
            case R.id.ll_nickName:
                mPresenter.showModifyNickNameDialog(this, getNickName());
                break;
            case R.id.ll_gender:
                mPresenter.showModifyGenderDialog(this, dataSource_gender, position_selectGender);
                break;
            case R.id.ll_age:
                mPresenter.showModifyAgeDialog(this, getAge());
                break;
            case R.id.ll_wx:
                mPresenter.showModifyWXDialog(this, getWX());
                break;
            case R.id.ll_qq:
                mPresenter.showModifyQQDialog(this, getQQ());
                break;
            // Order matters here: the server logout is requested, local user data is cleared,
            // WeChat and QQ authorization is removed, and the logout result is set before finish
            // so the caller receives it.
            case R.id.btn_logOut:
                mPresenter.logOut();
                MyApp.clearUserInfo();
                UMShareAPI.get(MineInfoActivity.this).deleteOauth(MineInfoActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                UMShareAPI.get(MineInfoActivity.this).deleteOauth(MineInfoActivity.this, SHARE_MEDIA.QQ, authListener);
                setResult();
                finish();
                break;
        }
    }

    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra(Constants.INTENT_DATA, Constants.INTENT_DATA_STRING_LOGOUT);
        // The result code matches the request code used in goToActivityForResult.
        setResult(Constants.RequestCode_MineInfoAty, intent);
    }


    /**
     * Set by the picker callback and read through getHeadImagePath; it stays empty until an image
     * is picked.
     */
    private String headImagePath = "";

    // 选择器头像
    @Override
    public void onSelectSingleImageResult(String path) {
        // super runs first, so the base picker handling is done before the path is stored and the
        // upload starts.
        super.onSelectSingleImageResult(path);
        headImagePath = path;
        // Starts the first of the two avatar steps; uploadHeadImageSuccess carries on from there.
        mPresenter.uploadHeadImage();
    }

}
