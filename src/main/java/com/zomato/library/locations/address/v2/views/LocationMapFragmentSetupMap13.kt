/*
 * Binds the map title at size 26 and, unless the data opts out, makes the title view shrink its
 * text uniformly to fit. The upper bound comes from the data's own font when one is given.
 */
package com.zomato.library.locations.address.v2.views

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class LocationMapFragmentSetupMap13(private val fragment: LocationMapFragment) : (TextData?) -> Unit {
    override fun invoke(data: TextData?) {
        AtomicViewUtils.bindTextData(
            fragment.binding.mapTitle,
            ZTextData.Companion.create(26, data)
        )
        // Null data still gets auto-sizing, because only shouldNotAdjustFontSize equal to true
        // skips it.
        if (data?.shouldNotAdjustFontSize != true) {
            val minSize = ResourceUtils.dpToPx(ZTextView.Companion.textSizeFor(20))
            val font = data?.font
            // The upper bound is the data's font size in pixels when a font is given, otherwise
            // the size-26 default; the lower bound is always the size-20 equivalent.
            val maxSize = if (font != null) {
                AtomicViewUtils.getFontSizePx(font)
            } else {
                ResourceUtils.dpToPx(ZTextView.Companion.textSizeFor(26))
            }
            // Granularity 1 with unit 0, which is TypedValue.COMPLEX_UNIT_PX, matches the pixel
            // bounds computed above.
            androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(fragment.binding.mapTitle, minSize, maxSize, 1, 0)
        }
    }
}
