package com.application.zomato.settings.account.accountDeletion.activities

import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.login.ZomatoActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.stubs.SettingsEndpoints
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteAccountActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    private fun tapRow(activity: DeleteAccountActivity, page: String, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.supportFragmentManager.findFragmentByTag(page)!!.requireView().findViewById<RecyclerView>(R.id.settings_list)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aReasonAndTheFinalDeleteDeleteTheAccountSignOutAndRestartAtLogin() {
        BasePreferencesManager.putInt(1, "uid")
        BasePreferencesManager.putString("access_token", "token-1")
        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup().get()

        tapRow(activity, "AllReasonPage", 2)
        tapRow(activity, "FinalDelete", 1)
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).nextStartedActivity?.also { started ->
                assertEquals(ZomatoActivity::class.java.name, started.component?.className)
            } == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals("I'm using a different account", SettingsEndpoints.taken(server).single()["reason"])
        assertEquals(0, BasePreferencesManager.getUserId())
        assertEquals("", BasePreferencesManager.getString("access_token", ""))
    }

    @Test
    fun aReasonPageComesBackAfterTheAppIsStoppedAndItsStateParcelled() {
        val controller = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup()
        tapRow(controller.get(), "AllReasonPage", 1)
        val saved = Bundle()
        controller.pause().saveInstanceState(saved).stop().destroy()
        val parcel = Parcel.obtain().apply { writeBundle(saved); setDataPosition(0) }
        val restored = parcel.readBundle(javaClass.classLoader)!!.also { parcel.recycle() }

        val activity = Robolectric.buildActivity(DeleteAccountActivity::class.java).setup(restored).get()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentByTag("DontWantToUseZomato")!!
        assertEquals(2, page.requireView().findViewById<RecyclerView>(R.id.settings_list).adapter!!.itemCount)
    }
}
