/*
 * Checks that HideChildrenDpMapper turns a pixel height into whole dp using the screen density of
 * the holder's view.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class AccordianChildrenDpMapperTest {

    private val holder = MenuCustomizationGroupTemplateWithAccordianVH(View(RuntimeEnvironment.getApplication()))

    @Test
    fun childrenHeightsTurnIntoWholeDpAtTheScreenDensity() {
        // At xhdpi the density is 2.0, so 301 px is 150.5 dp, and the mapper returns 150.
        assertEquals(150L, HideChildrenDpMapper(holder).invoke(301))
    }
}
