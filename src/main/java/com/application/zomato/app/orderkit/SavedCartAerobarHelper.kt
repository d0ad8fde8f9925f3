/*
 * Builds the saved-cart aerobar subtitle, with a themed suffix icon, only when the aerobar type
 * check reports type 2, and returns null otherwise.
 */
package com.application.zomato.app.orderkit

import com.application.zomato.R
import com.library.zomato.ordering.db.SavedCartEntity
import com.zomato.android.zcommons.aerobar.AeroBarUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Helper class for handling SavedCart AeroBar specific logic
 */
class SavedCartAerobarHelper {
    /**
     * Read once when the helper is constructed, so later calls use that value.
     */
    val isAeroBarType2: Boolean = AeroBarUtils.isAeroBarType2()

    // Subtitle with an icon for the type 2 aerobar; null for other aerobar types
    fun buildSubtitleText(savedCart: SavedCartEntity): TextData? {
        return if (isAeroBarType2) {
            // A null, empty or whitespace-only subtitle on the saved cart falls back to the string
            // resource.
            val title = savedCart.aerobarSubtitle?.takeIf { it.isNotBlank() }
                ?: ResourceUtils.getString(R.string.aerobar_saved_cart_v2_subtitle2)
            TextData(
                text = title,
                suffixIcon = IconData(
                    code = "e875",
                    color = ColorData(type = "theme", tint = "500"),
                    size = 30,
                ),
            )
        } else {
            null
        }
    }
}
