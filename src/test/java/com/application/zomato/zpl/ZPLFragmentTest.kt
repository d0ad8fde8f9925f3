package com.application.zomato.zpl

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZPLFragmentTest {

    @Test
    fun theShimmerShowsThePageLoaderAndHidesTheError() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ZPLFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.errorView!!.visibility = View.VISIBLE

        fragment.zplLoadingViewModel!!.showShimmer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.pageLoader!!.visibility)
        assertEquals(View.GONE, fragment.errorView!!.visibility)

        fragment.zplLoadingViewModel!!.hideShimmer()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, fragment.pageLoader!!.visibility)
    }
}
