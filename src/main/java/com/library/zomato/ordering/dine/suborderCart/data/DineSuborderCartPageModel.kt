/*
 * Every flag defaults to false and every data field to empty, null or a blank NitroOverlayData, so
 * a model built with no arguments asks for no redraw. A caller sets just the flags of the parts it
 * changes, each with its matching data, and leaves the rest at their defaults.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.GenericCartButton

/** One update of the sub-order cart sheet; each `update*` flag says which part to redraw. */
class DineSuborderCartPageModel(
    val updateNitroOverlay: Boolean = false,
    val nitroOverlayData: NitroOverlayData = NitroOverlayData(),
    val updateRvItems: Boolean = false,
    val rvItems: List<UniversalRvData> = emptyList(),
    val updateCartButtonBanner: Boolean = false,
    val cartButtonBanner: CartButtonBanner? = null,
    val updateBottomButton: Boolean = false,
    val bottomButtonData: BottomButtonData? = null
) {
    /** The banner over the cart button. */
    class CartButtonBanner(
        val shouldShow: Boolean = false,
        val image: ImageData? = null,
        val title: TextData? = null,
        val subtitle: TextData? = null,
        val bgGradient: GradientColorData? = null
    )

    /**
     * Wraps the cart button's data; the default, null, is allowed.
     */
    class BottomButtonData(val genericCartButtonData: GenericCartButton.GenericCartButtonData? = null)
}
