/*
 * Builds the profile tab: a pull-to-zoom scroll view holding a zoom image, a header with avatar,
 * name and three counters, and a content area of menu rows. initData calls mPresenter.initMine,
 * and initMineSuccess fills the header; this reload runs again on every resume and whenever the
 * fragment is unhidden. All taps go to one onClick, which signs in, opens other screens, starts a
 * QQ chat or opens a Umeng share board. onActivityResult turns a logout answer from the profile
 * screen into a return to login.
 */
package com.garvoto.chatroom28.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.ecloud.pulltozoomview.PullToZoomBase;
import com.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import com.garvoto.chatroom28.AppUtils;
import com.garvoto.chatroom28.Constants;
import com.garvoto.chatroom28.MainActivity;
import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.bean.BeanAccountInfo;
import com.garvoto.chatroom28.bean.DoSignInBean;
import com.garvoto.chatroom28.login.LoginActivity;
import com.garvoto.chatroom28.mine.presenter.MinePresenterImpl;
import com.garvoto.chatroom28.mine.view.MineView;
import com.garvoto.chatroom28.utils.ImageLoadUtils;
import com.garvoto.chatroom28.widget.CircleImageView;
import com.garvoto.chatroom28.widget.WaveView;
import com.garvoto.chinesetoughguybaseproject.utils.UIUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends QMBaseFragment<MinePresenterImpl> implements MineView, View.OnClickListener{


    /**
     * The only view bound by id on the fragment's own layout; every other view field below lives
     * in the three layouts inflated into it and is looked up by hand.
     */
    @Bind(R.id.zoomScrollView)
    PullToZoomScrollViewEx zoomScrollView;

    /**
     * Started when a pull-zoom ends, but only if it is not already animating.
     */
    private WaveView waveView;
    private CircleImageView circleImage_headImg;
    private TextView tv_name;
    private LinearLayout ll_steps, ll_vip_center, ll_vip_level;
    private LinearLayout ll_integral;
    private LinearLayout ll_sign_days;
    private LinearLayout ll_signIn, ll_my_building, ll_change_community, ll_my_reservation, ll_account_grant,
            ll_grant_history, ll_my_activities, ll_my_complaint, ll_my_repair, ll_health_index, ll_my_collection,
            ll_order, ll_share, ll_call_host, ll_share_app, ll_signDetails;

    /**
     * Filled by initMineSuccess: tv_steps_today shows the vip grade, tv_my_integral the score and
     * tv_sign_days the sign-in days.
     */
    private TextView tv_steps_today, tv_my_integral, tv_sign_days;
    /**
     * Shown unless the account's recharge value is "0".
     */
    private ImageView gold_crown;
    private int resumed;
    /**
     * Result callback given to each share that is started from the share board.
     */
    private UMShareListener mShareListener;
    /**
     * Share board built once in initShare and opened by the share-app row.
     */
    private ShareAction mShareAction;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPresenter = new MinePresenterImpl(this);
        // The three layouts are inflated without a parent and handed to zoomScrollView as its
        // zoom, header and scroll-content parts.
        View zoomView = LayoutInflater.from(getContext()).inflate(R.layout.mine_zoom_header, null, false);
        zoomScrollView.setZoomView(zoomView);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.mine_header_view, null,false);
        zoomScrollView.setHeaderView(headerView);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.mine_header_content,null,false);
        zoomScrollView.setScrollContentView(contentView);
        zoomScrollView.setZoomEnabled(true);
        zoomScrollView.setParallax(false);
        zoomScrollView.setHideHeader(false);

        initShare();

        // The header is sized to the full screen width and the decoded height of the zoom
        // background bitmap; a 1080-wide screen and a 600-pixel-tall image give a 1080x600 header.
        // The bitmap is decoded only to read that height.
        int mScreenWidth = UIUtils.getDisplayWidth(getContext());
        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.bg_mine_zoom_header);
        int headerHeight = bitMap.getHeight();
        zoomScrollView.setHeaderLayoutParams(new LinearLayout.LayoutParams(mScreenWidth, headerHeight));

        zoomScrollView.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {
            @Override
            public void onPullZooming(int newScrollValue) {

            }

            @Override
            public void onPullZoomEnd() {
                // The isAnimating check means a release starts the wave only when it is idle.
                if (!waveView.isAnimating()){
                    waveView.startAnimation();
                }
            }
        });
        // Both lookups must run before addListener, which dereferences every view they find.
        aboutContentView(contentView);
        aboutHeaderView(headerView);
    }



    @Override
    protected void initData() {
        super.initData();
        // Also rerun on every resume and unhide through initMineFragment, so the header is
        // refreshed each time the tab is shown.
        mPresenter.initMine();
    }

    /**
     * Finds each menu row in the content layout; an id missing from that layout leaves its field
     * null, and addListener would then throw a NullPointerException.
     */
    private void aboutContentView(View contentView) {
        ll_signIn = contentView.findViewById(R.id.ll_signIn);
        ll_my_building = contentView.findViewById(R.id.ll_my_building);
        ll_change_community = contentView.findViewById(R.id.ll_change_community);
        ll_my_reservation = contentView.findViewById(R.id.ll_my_reservation);
        ll_account_grant = contentView.findViewById(R.id.ll_account_grant);
        ll_grant_history = contentView.findViewById(R.id.ll_grant_history);
        ll_my_activities = contentView.findViewById(R.id.ll_my_activities);
        ll_my_repair = contentView.findViewById(R.id.ll_my_repair);
        ll_my_complaint = contentView.findViewById(R.id.ll_my_complaint);
        ll_health_index = contentView.findViewById(R.id.ll_health_index);
        ll_my_collection = contentView.findViewById(R.id.ll_my_collection);
        ll_order = contentView.findViewById(R.id.ll_order);
        ll_share = contentView.findViewById(R.id.ll_share);
        ll_vip_center = contentView.findViewById(R.id.ll_vip_center);
        ll_call_host = contentView.findViewById(R.id.ll_call_host);
        ll_share_app = contentView.findViewById(R.id.ll_share_app);
        ll_signDetails = contentView.findViewById(R.id.ll_signDetails);
        ll_vip_level = contentView.findViewById(R.id.ll_vip_level);
    }

    /**
     * Finds the avatar, name, counters, wave and crown in the header layout; initMineSuccess and
     * the zoom listener write to these views.
     */
    private void aboutHeaderView(View headerView) {
        waveView = headerView.findViewById(R.id.waveView);
        circleImage_headImg = headerView.findViewById(R.id.circleImage_headImg);
        tv_name = headerView.findViewById(R.id.tv_name);
        ll_steps = headerView.findViewById(R.id.ll_steps);
        ll_integral = headerView.findViewById(R.id.ll_integral);
        ll_sign_days = headerView.findViewById(R.id.ll_sign_days);
        tv_steps_today = headerView.findViewById(R.id.tv_steps_today);
        tv_my_integral = headerView.findViewById(R.id.tv_my_integral);
        tv_sign_days = headerView.findViewById(R.id.tv_sign_days);
        gold_crown = headerView.findViewById(R.id.gold_crown);
    }

    @Override
    protected void addListener() {
        super.addListener();

        ll_signIn.setOnClickListener(this);
        ll_my_building.setOnClickListener(this);
        ll_change_community.setOnClickListener(this);
        ll_my_reservation.setOnClickListener(this);
        ll_account_grant.setOnClickListener(this);
        ll_grant_history.setOnClickListener(this);
        ll_my_activities.setOnClickListener(this);
        ll_my_repair.setOnClickListener(this);
        ll_my_complaint.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        circleImage_headImg.setOnClickListener(this);
        ll_health_index.setOnClickListener(this);
        ll_my_collection.setOnClickListener(this);
        ll_order.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        ll_steps.setOnClickListener(this);
        ll_integral.setOnClickListener(this);
        ll_sign_days.setOnClickListener(this);
        ll_vip_center.setOnClickListener(this);
        ll_call_host.setOnClickListener(this);
        ll_share_app.setOnClickListener(this);
        ll_signDetails.setOnClickListener(this);
        ll_vip_level.setOnClickListener(this);
    }

    @Override
    public int bindingLayout() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_signIn:
                mPresenter.doSignIn();
                break;
            // Both the name and the avatar open the profile screen for a result, which
            // onActivityResult reads.
            case R.id.tv_name:
            case R.id.circleImage_headImg:
                MineInfoActivity.goToActivityForResult(MineFragment.this);
                break;
            case R.id.ll_call_host:

                // The chat URI built from AppUtils.getConversationQQ is started only when a QQ
                // package is installed and some activity resolves the intent; if either check
                // fails, the tap does nothing.
                if (isQQClientAvailable(getContext())) {
                    String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin="+AppUtils.getConversationQQ();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
                    if (isValidIntent(getContext(), intent)) {
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_share_app:

                // Opens the board set up in initShare; the actual share starts from its click
                // callback.
                mShareAction.open();
                break;
            case R.id.ll_vip_center:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
            case R.id.ll_vip_level:
                startActivity(new Intent(getActivity(), VipGradeActivity.class));
                break;
            case R.id.ll_signDetails:
                startActivity(new Intent(getActivity(), IntegralDetailsActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, whatever their codes.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // The logout answer of the profile screen opens login and finishes the host, so Back
            // does not return to a logged-out screen.
            case Constants.RequestCode_MineInfoAty:
                String itemName = data.getStringExtra(Constants.INTENT_DATA);
                if (TextUtils.equals(Constants.INTENT_DATA_STRING_LOGOUT, itemName)) {
                    startActivity(new Intent(getContext(),LoginActivity.class));
                    if (getActivity() != null)
                    getActivity().finish();
                }
                break;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is shown again after being hidden does not get onResume, so becoming
        // visible reloads the account info here too.
        if (!hidden) {
            initMineFragment();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        initMineFragment();
    }

    /*
     * 判断qq是否可用
     *
     * @param context
     * @return
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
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

    /**
     * 判断Intent是否有效
     * @param context
     * @param intent
     * @return
     */
    public static boolean isValidIntent(Context context, Intent intent)
    {
        //通过PackageManager查询所有符合当前intent的Activity的信息，并存入一个数组中。
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The one refresh path for onResume and onHiddenChanged; calling initData again also reruns
     * the base class's initData.
     */
    private void initMineFragment() {
        initData();

    }

    /**
     * 分享初始化
     */
    private void initShare() {
        //实例化
        mShareListener = new CustomShareListener((MainActivity) getContext());
        // The board lists five WeChat and QQ targets. The listener casts the host context to
        // MainActivity, so this fragment must be hosted there; the listener keeps that activity
        // only through a WeakReference.
        mShareAction = new ShareAction(getActivity())
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Entries are told apart by their displayed label: the two copy labels
                        // only show a toast, and any other entry is shared.
                        if (snsPlatform.mShowWord.equals("复制文本")) {
                            Toast.makeText(getActivity(), "复制文本按钮", Toast.LENGTH_LONG).show();
                        } else if (snsPlatform.mShowWord.equals("复制链接")) {
                            Toast.makeText(getActivity(), "复制链接按钮", Toast.LENGTH_LONG).show();
                        } else {
                            // Every shared entry sends the same page, title, description and
                            // thumbnail, and differs only in the tapped platform; results go to
                            // mShareListener.
                            UMWeb web = new UMWeb("http://app.example/");
                            web.setTitle("神皇预测");
                            web.setDescription("下载神皇预测最新安装包");
                            web.setThumb(new UMImage(getActivity(), R.drawable.icon_share_huang));
                            new ShareAction(getActivity()).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(mShareListener)
                                    .share();
                        }
                    }
                });

    }

    /**
     * Reports share outcomes as toasts on the activity it holds through a WeakReference, so a
     * pending callback does not keep that activity reachable.
     */
    private static class CustomShareListener implements UMShareListener{

        private WeakReference<MainActivity> mActivity;

        private CustomShareListener(MainActivity activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            // A success toast appears only for the favorite platform, which is matched by its enum
            // name.
            if(platform.name().equals("WEIXIN_FAVORITE")){
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            }else {
                if (platform!= SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS
                        && platform!= SHARE_MEDIA.EMAIL
                        && platform!= SHARE_MEDIA.FLICKR
                        && platform!= SHARE_MEDIA.FOURSQUARE
                        && platform!= SHARE_MEDIA.TUMBLR
                        && platform!= SHARE_MEDIA.POCKET
                        && platform!= SHARE_MEDIA.PINTEREST

                        && platform!= SHARE_MEDIA.INSTAGRAM
                        && platform!= SHARE_MEDIA.GOOGLEPLUS
                        && platform!= SHARE_MEDIA.YNOTE
                        && platform!= SHARE_MEDIA.EVERNOTE) {
                }
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            // A failure toast is shown for every platform except the twelve listed.
            if (platform!= SHARE_MEDIA.MORE && platform!= SHARE_MEDIA.SMS
                    && platform!= SHARE_MEDIA.EMAIL
                    && platform!= SHARE_MEDIA.FLICKR
                    && platform!= SHARE_MEDIA.FOURSQUARE
                    && platform!= SHARE_MEDIA.TUMBLR
                    && platform!= SHARE_MEDIA.POCKET
                    && platform!= SHARE_MEDIA.PINTEREST

                    && platform!= SHARE_MEDIA.INSTAGRAM
                    && platform!= SHARE_MEDIA.GOOGLEPLUS
                    && platform!= SHARE_MEDIA.YNOTE
                    &&platform!= SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // Cancelling shows a toast whatever the platform.
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void doSignInSuccess(DoSignInBean bean) {

        // A bean with a return value and a true success flag shows its message and then the
        // sign-in dialog. A false flag only shows the message, and a null bean or a null return
        // value shows nothing.
        if (bean != null) {

            if (bean.getReturnValue() != null) {

                if (bean.getSuccess()) {
                    UIUtils.showToast(bean.getMsg());

                    mPresenter.showSignInDialog(getContext());

                } else {
                    UIUtils.showToast(bean.getMsg());
                }
            }
        }
    }

    @Override
    public void doSignInError(String message) {
        UIUtils.showToast(message);
    }

    @Override
    public void initMineSuccess(BeanAccountInfo bean) {

        // Every field is read from bean.getReturnValue(), so the bean, its return value and the
        // recharge value read below must all be non-null.
        ImageLoadUtils.displayImg(this,bean.getReturnValue().getImgAddress(),circleImage_headImg,R.drawable.head_img_default);
        tv_name.setText(bean.getReturnValue().getNickName());
        // Numbers are turned into text by appending an empty string, so a score of 120 shows as
        // "120".
        tv_steps_today.setText(bean.getReturnValue().getVipGrade()+"");
        tv_my_integral.setText(bean.getReturnValue().getScore()+"");
        tv_sign_days.setText(bean.getReturnValue().getSignDays()+"");

        // INVISIBLE keeps the crown's space in the layout, so hiding it when recharge is "0" does
        // not shift the header.
        gold_crown.setVisibility(bean.getReturnValue().getRecharge().equals("0")?View.INVISIBLE:View.VISIBLE);


    }

    @Override
    public void initMineError(String message) {
        UIUtils.showToast(message);
    }
}
