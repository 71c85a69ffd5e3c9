/*
 * Serves pages from a list the caller keeps, so the caller can edit that list and refresh the
 * pager.
 */
package com.garvoto.chatroom28.advance.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面即传入的 fragmentList; 列表里换掉的页面会换新显示
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;

    public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    //以页面对象区分, 同一位置换了页面就另建
    @Override
    public long getItemId(int position) {
        // The id comes from the fragment object, not the position. When a new object sits at a
        // position, FragmentPagerAdapter finds no fragment under the new id and calls getItem.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment no longer in the list returns POSITION_NONE, so notifyDataSetChanged drops it
        // from the pager.
        int position = fragmentList.indexOf(object);
        return position < 0 ? POSITION_NONE : position;
    }
}
