/*
 * Static helper that adds a page-change listener to a pager; it adds rather than replaces, so
 * earlier listeners keep firing.
 */
package com.belvotia.teenstweens.bindings;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerBinding {

    public static void setAddPageChangeListener(ViewPager viewpager, ViewPager.OnPageChangeListener onPageChangeListener) {
        viewpager.addOnPageChangeListener(onPageChangeListener);
    }
}
