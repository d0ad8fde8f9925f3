/*
 * Checks how ImageSizeHelper fits an asset into a box. A given aspect ratio sets the shape,
 * otherwise the asset's own width and height do, and with neither the asset fills the box.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import org.junit.Assert.assertEquals
import org.junit.Test

class ImageSizeHelperTest {

    @Test
    fun fitsTheAssetIntoTheBoxKeepingItsShape() {
        // A 40 by 40 box with ratio 2 gives 40 wide and 40 / 2 = 20 high.
        assertEquals(40 to 20, ImageSizeHelper.getScaledDimensions(40, 40, null, null, 2f))
        // An asset of 50 by 100 is twice as tall as wide, so the 40-high box gives 20 wide.
        assertEquals("the asset's own size gives the shape without a ratio", 20 to 40, ImageSizeHelper.getScaledDimensions(40, 40, 50, 100, null))
        assertEquals("without a shape the asset fills the box", 40 to 40, ImageSizeHelper.getScaledDimensions(40, 40, null, 100, null))
    }
}
