/*
 * Serves a ViewPager from two parallel lists that addFragment fills together, so index i holds
 * both a page's fragment and its tab title. Both the page count and the positions come from the
 * fragment list alone.
 */
package com.calrilin.journeyinduction.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a ViewPager in the order they are added, each with its title.
 */
public class ViewPagerAdapter1 extends FragmentPagerAdapter {

    /**
     * The two lists stay the same length because addFragment is their only writer.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public ViewPagerAdapter1(FragmentManager manager) {
        // With this behaviour only the page on screen is resumed; the other pages' fragments go no
        // further than started.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * The page count is read from the list size, so pages added after the adapter is attached show
     * up only after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
