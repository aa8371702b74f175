/*
 * Listens to ViewPager page changes and keeps the most recently selected page index in a public
 * field. onPageSelected writes that field and onPageScrolled reads it, comparing it with
 * Integer.MIN_VALUE.
 */
package com.welsalia.base.widget.itab;

import androidx.viewpager.widget.ViewPager;

public class TabIndicatorPageListenerWrapper implements ViewPager.OnPageChangeListener {

    public int selectedPosition;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // True only when the pager rests exactly on a page, e.g. offset 0f with 0 pixels; a
        // mid-swipe call such as 0.4f with 312 pixels gives false.
        boolean finishedScroll = positionOffset == 0f && positionOffsetPixels == 0;

        // Every path ends in a NullPointerException.
        if (selectedPosition != Integer.MIN_VALUE) {
            throw null;
        }

        if (!finishedScroll) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onPageSelected(int position) {
        // Stored as given, with no range check.
        selectedPosition = position;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        throw null;
    }
}
