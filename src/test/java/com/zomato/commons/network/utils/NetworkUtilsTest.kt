/*
 * Checks three NetworkUtils helpers. getQueryMap splits a query on & and =, URL-decodes the values
 * and gives a key without = an empty value. getHeaders adds the access token header once a token
 * is stored. getUrlParams writes the default params as pairs that each start with &.
 */
package com.zomato.commons.network.utils

import com.zomato.commons.helpers.BasePreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkUtilsTest {

    @Test
    fun queryMapSplitsAndDecodesPairs() {
        val map = NetworkUtils.getQueryMap("flow_type=a%20b&should_open_menu=false&flag")
        // "a%20b" decodes to "a b", and "flag" has no =, so it maps to "".
        assertEquals(mapOf("flow_type" to "a b", "should_open_menu" to "false", "flag" to ""), map)
        // A null query gives an empty map rather than an exception.
        assertTrue(NetworkUtils.getQueryMap(null).isEmpty())
    }

    @Test
    fun headersCarryTheAccessTokenOnlyWhenSignedIn() {
        // Before a token is stored, the header key is left out entirely rather than sent empty.
        assertTrue("X-Zomato-Access-Token" !in NetworkUtils.getHeaders())
        BasePreferencesManager.putString("access_token", "t0k")
        assertEquals("t0k", NetworkUtils.getHeaders()["X-Zomato-Access-Token"])
    }

    @Test
    fun urlParamsAreAmpersandPairs() {
        val params = NetworkUtils.getUrlParams()
        assertTrue(params, params.startsWith("&"))
        // Dropping the leading & and parsing the rest must give back exactly the keys of
        // getDefaultParams.
        assertEquals(NetworkUtils.getDefaultParams().keys, NetworkUtils.getQueryMap(params.substring(1)).keys)
    }
}
