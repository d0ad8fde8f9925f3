package com.zomato.android.zcommons.tabbed.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the home screen's tabs. Tabs change from the bottom navigation bar only: a swipe
 * does not page, so the gestures of a tab's own lists and carousels stay theirs.
 */
class HomeViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /** Something that listens to the home pager. */
    interface Listener

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
