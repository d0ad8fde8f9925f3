/*
 * Checks how resolveBaseUrl picks a base URL. A value that is already a URL is used as it is, with
 * a trailing slash added. Any other key resolves to the stored preference if there is one, and
 * otherwise to the system property. The property is cleared after each test so it cannot reach
 * later tests.
 */
package com.zomato.commons.network.retrofit

import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkConfigHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitHelperTest {

    @After
    fun clearProperty() {
        System.clearProperty(NetworkConfigHolder.PROPERTY_BASE_URL)
    }

    @Test
    fun aUrlIsUsedAsItsOwnBaseUrl() {
        // The missing trailing slash is added, since Retrofit needs a base URL whose path ends in
        // one.
        assertEquals("http://example.test/api/", RetrofitHelper.resolveBaseUrl("http://example.test/api"))
    }

    @Test
    fun aConfigKeyTakesThePreferenceBeforeTheProperty() {
        System.setProperty(NetworkConfigHolder.PROPERTY_BASE_URL, "http://from-property.test:8080")
        // No preference is stored yet, so the property is used and given its slash.
        assertEquals("http://from-property.test:8080/", RetrofitHelper.resolveBaseUrl("Zomato"))

        BasePreferencesManager.putString(NetworkConfigHolder.PREF_BASE_URL, "http://from-pref.test/")
        // A different key returns the same preference, so the key does not choose a separate entry
        // here.
        assertEquals("http://from-pref.test/", RetrofitHelper.resolveBaseUrl("DiningSdk"))
    }
}
