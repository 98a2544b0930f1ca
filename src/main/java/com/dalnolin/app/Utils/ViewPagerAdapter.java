/*
 * Keeps two parallel lists, fragments and their tab titles, filled together by addFragment, and
 * serves them to FragmentPagerAdapter by position, so page i shows fragmentList[i] under
 * titleList[i].
 */
package com.dalnolin.app.Utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's pager pages: one fragment and its tab title per addFragment call, in call order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragmentList = new ArrayList<>();
    public final List<String> titleList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    /**
     * Adding to both lists in one call keeps them the same length, so getPageTitle finds a title
     * for every position that getCount, which reads only fragmentList, reports.
     */
    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
