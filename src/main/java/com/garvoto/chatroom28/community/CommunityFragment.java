/*
 * Shows a fixed placeholder and loads nothing. The view is a TextView built in code, with no
 * layout file.
 */
package com.garvoto.chatroom28.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 圈子页: 暂无接口提供内容, 只显示提示
 */
public class CommunityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        // Centres the text inside the view.
        textView.setGravity(Gravity.CENTER);
        textView.setText("暂无帖子");
        return textView;
    }
}
