/*
 * Supplies a ViewPager's pages from an array of fragment classes. The page count is the array
 * length, and each page is built by reflection when the pager asks for that position.
 */
package com.dalvotix.chartsgallery.modules;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Page i is a new instance of fragment class i, made through its public no-arg constructor.
 */
class SectionsPagerAdapter extends FragmentPagerAdapter {
    private final Class[] mFragments;

    SectionsPagerAdapter(FragmentManager fragmentManager, Class[] fragments) {
        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // getConstructor finds only a public no-arg constructor. A missing constructor, or one
            // that fails or throws, ends up here as an IllegalStateException wrapping the
            // reflective error.
            return (Fragment) mFragments[position].getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
