/*
 * Pages a fixed fragment list the same way as BaseFragmentPagerAdapter, but with state-saving
 * pages and optional tab titles matched to fragments by index.
 */
package com.calvafen.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    /**
     * Null when the three-argument constructor is used; when set, it needs at least as many
     * entries as mFragments.
     */
    private List<String> mTitiles;

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        mFragments = fragments;
    }

    public BaseFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titiles) {
        super(fm, behavior);
        mFragments = fragments;
        mTitiles = titiles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments != null ? mFragments.get(position) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page gets an empty title; a titles list shorter than the fragments
        // throws IndexOutOfBoundsException for the extra positions.
        return mTitiles != null ? mTitiles.get(position) : "";
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
