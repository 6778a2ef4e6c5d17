/*
 * Sets the adapter on the pager, links the circle indicator to that pager, then selects the given
 * page, so the indicator reads pages that already exist.
 */
package com.belvotia.teenstweens.bindings;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class CirclePageIndicatorBinding {

    public static void bindSelectedPage(CirclePageIndicator pageIndicator, ViewPager vp, PagerAdapter adapter, int selectedPage) {
        vp.setAdapter(adapter);
        pageIndicator.setViewPager(vp);
        pageIndicator.setCurrentItem(selectedPage);
    }
}
