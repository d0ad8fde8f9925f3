/*
 * Checks price formatting and post-body parsing in ZUtil and ZUtilKT.
 */
package com.library.zomato.ordering.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class ZUtilTest {

    @Test
    fun pricesDropDecimalsOnlyWhenWholeAndPutTheCurrencyWhereTheMenuSays() {
        // Whole amounts drop their decimals, and others keep two, so 1/3 becomes 0.33. A true last
        // argument puts the currency after the number with a space, and a null currency leaves the
        // number alone.
        assertEquals("₹199", ZUtil.getPriceString("₹", 199.0, false))
        assertEquals("₹199.50", ZUtil.getPriceString("₹", 199.5, false))
        assertEquals("₹0.33", ZUtil.getPriceString("₹", 1.0 / 3, false))
        assertEquals("12.50 AED", ZUtil.getPriceString("AED", 12.5, true))
        assertEquals("40", ZUtil.getPriceString(null, 40.0, true))
    }

    @Test
    fun aPostBodyIsReadAsAMapAndAnythingElseAsEmpty() {
        assertEquals("delivery", ZUtilKT.parsePostBody("""{"flow_type":"delivery","n":2}""")["flow_type"])
        // A JSON array or text that is not JSON gives an empty map rather than an error.
        assertEquals(emptyMap<String, Any?>(), ZUtilKT.parsePostBody("[1,2]"))
        assertEquals(emptyMap<String, Any?>(), ZUtilKT.parsePostBody("not json"))
        // Every value comes back as a string: the number 1 becomes "1", and the nested object
        // becomes its JSON text.
        assertEquals(hashMapOf("a" to "1", "b" to "{\"c\":true}"), ZUtilKT.getHashMapFromPostBody("""{"a":1,"b":{"c":true}}"""))
    }
}
