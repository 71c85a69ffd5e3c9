/*
 * Shows a static screen whose confirm button opens VipCenterActivity. The base fragment inflates
 * the layout named by bindingLayout and the binder fills the annotated fields. initView then
 * creates the presenter and styles the title bar with a hidden back button, a fixed title and
 * themed colours. initData adds nothing beyond the base call.
 */
package com.garvoto.chatroom28.advance;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.chatroom28.R;
import com.garvoto.chatroom28.advance.presenter.GoToPayPresenterImpl;
import com.garvoto.chatroom28.advance.view.GoToPayView;
import com.garvoto.chatroom28.base.QMBaseFragment;
import com.garvoto.chatroom28.mine.VipCenterActivity;

public class GoToPayFragment extends QMBaseFragment<GoToPayPresenterImpl> implements GoToPayView{


    @Bind(R.id.fl_back)
    FrameLayout fl_back;
    @Bind(R.id.tv_common_title)
    TextView tv_common_title;
    @Bind(R.id.rl_title_container)
    RelativeLayout rl_title_container;
    @Bind(R.id.top_bar_line)
    View top_bar_line;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Only tv_confirm is bound to this handler, so the switch has one case and any other id does
     * nothing.
     */
    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                startActivity(new Intent(getActivity(), VipCenterActivity.class));
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The fragment passes itself as the GoToPayView the presenter reports to, after the base
        // setup has run.
        mPresenter = new GoToPayPresenterImpl(this);
        // INVISIBLE rather than GONE hides the back button but keeps its space in the title bar.
        fl_back.setVisibility(View.INVISIBLE);
        tv_common_title.setText("高级预测");
        tv_common_title.setTextColor(getResources().getColor(R.color.white));
        rl_title_container.setBackgroundColor(getResources().getColor(R.color.color_red_theme));
        top_bar_line.setBackgroundColor(getResources().getColor(R.color.red));

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public int bindingLayout() {
        return R.layout.goto_pay_fragment_frag;
    }
}
