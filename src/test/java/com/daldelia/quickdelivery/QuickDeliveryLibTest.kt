package com.daldelia.quickdelivery

import android.app.Activity
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.zomato.library.locations.address.ui.UserAddressesActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickDeliveryLibTest {

    @Test
    fun theAppsBridgeOpensTheSavedAddressesForTheFeedsAddressPicker() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        QuickDeliveryLib.getBridge().openAddressSelection(activity, AddressSelectionType.SOURCE_FEED)
        assertEquals(UserAddressesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
