/*
 * A ViewPager with a package-visible field for the page view in use; nothing in this class itself
 * sets or reads activePage.
 */
package com.ixlerel.dev575463.app788346;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** The viewer's pager; activePage is the page in use, cleared when another page is selected. */
public class PhotoViewPager extends ViewPager {
    View activePage;

    public PhotoViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
