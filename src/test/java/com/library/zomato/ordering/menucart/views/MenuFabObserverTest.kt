package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.fab.MenuFabButtonData
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class MenuFabObserverTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = AppTestKit.stop(server)
    }

    private var controller: ActivityController<ResMenuCartActivity>? = null

    @After
    fun stop() {
        controller?.destroy()
    }

    @Test
    fun theMenusFabDataStylesBothFloatingButtonsAndShowsTheSnackbarShadow() {
        val intent = ResMenuCartActivity.createIntent(RuntimeEnvironment.getApplication(), Bundle().apply { putInt("res_id", 18001) }, 18001, ResMenuInitModel.Flow.MENU)
        val menu = Robolectric.buildActivity(ResMenuCartActivity::class.java, intent).also { controller = it }.setup().get()
        val fragment = menu.supportFragmentManager.findFragmentByTag("MenuFragment") as MenuFragment
        AppTestKit.idleUntil { fragment.view != null }

        (fragment.viewModel!!.menuFabButtonLiveData as MutableLiveData).value = MenuFabButtonData(text = TextData("Browse menu"))

        for (fab in listOf(fragment.menuFab, fragment.menuFabIfPositioned)) {
            assertEquals(View.VISIBLE, fab.visibility)
            assertEquals("Browse menu", fab.findViewById<TextView>(R.id.fabButton).text.toString())
        }
        assertEquals(View.VISIBLE, fragment.snackbarShadowView.visibility)
    }
}
