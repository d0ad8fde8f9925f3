package com.application.zomato.app

import android.content.Intent
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActivityComponentImplTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            AppTestKit.stop(server)
        }
    }

    /** The address form is injected by the activity component Hilt builds under the app's singleton one. */
    @Test
    fun theAddressFormsViewModelComesFromItsActivityComponent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AddressFormActivity::class.java)
            .putExtra("init_model", AddressFormInitModel(source = AddressFormSource.LOCATION_SEARCH))
        val activity = Robolectric.buildActivity(AddressFormActivity::class.java, intent).setup().get()

        assertEquals(ActivityComponentImpl.AddressFormViewModelProvider::class.java, activity.viewModelFactory.javaClass.enclosingClass)
    }
}
