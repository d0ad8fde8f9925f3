package com.library.zomato.ordering.instructions.view

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.google.android.material.appbar.AppBarLayout
import com.zomato.stubs.StubServer
import com.zomato.ui.lib.data.listing.TextTagItemData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstructionsFragmentTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    @Test
    fun theInstructionsLoadAndTheDoneButtonClosesThePage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = InstructionsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 10_000
        while ((fragment.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val titles = fragment.adapter!!.items.map { (it as TextTagItemData).title?.text }
        assertEquals(listOf("Leave at the door", "Avoid calling", "Don't ring the bell"), titles)
        assertEquals(View.VISIBLE, fragment.bottomButton!!.visibility)

        val appBar = fragment.requireView().findViewById<AppBarLayout>(R.id.instructions_app_bar)
        assertEquals(View.INVISIBLE, fragment.toolbarTitle!!.visibility)
        appBar.setExpanded(false, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, fragment.toolbarTitle!!.visibility)

        fragment.bottomButton!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
