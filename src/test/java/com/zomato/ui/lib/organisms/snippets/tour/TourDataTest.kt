/*
 * Parses TourData with Gson and checks that a known server id becomes
 * TourType.DELIVERY_INSTRUCTION_TOUR, while an unknown id leaves id null.
 */
package com.zomato.ui.lib.organisms.snippets.tour

import com.google.gson.Gson
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TourDataTest {

    @Test
    fun serverTourNamesMapToTourTypesAndUnknownOnesToNone() {
        assertSame(TourType.DELIVERY_INSTRUCTION_TOUR, Gson().fromJson("""{"id":"delivery_instruction_tour"}""", TourData::class.java).id)
        assertNull(Gson().fromJson("""{"id":"new_tour"}""", TourData::class.java).id)
    }
}
