/*
 * Styles the bottom container from an optional background color. With a color, the container gets
 * a filled rounded background with a grey border and larger first four radii. The content
 * container then stops clipping and gains bottom padding. With null, every one of those properties
 * is reverted: transparent fill and border, one small radius throughout, clipping back on, padding
 * cleared, and the bottom spacing moved into a margin instead.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

internal class BottomContainerColorObserver(
    private val sheet: GenericFormBottomSheet
) : Function1<ColorData?, Unit> {
    override fun invoke(data: ColorData?) {
        // sixePx supplies the last four radii in the colored case and all eight radii in the reset
        // case; normalRadius supplies the first four in the colored case.
        val sixePx =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
        val normalRadius =
            ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

        if (data != null) {
            sheet.contentContainer?.clipChildren = false
            sheet.contentContainer?.clipToPadding = false
            // If the context is gone, the fill falls back to white instead of the data's color.
            AtomicViewUtils.setRoundedBackground(
                sheet.bottomContainer,
                sheet.context?.let { AtomicViewUtils.getColorFromData(it, data) }
                    ?: ResourceUtils.getColor(R.color.sushi_white),
                floatArrayOf(
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    normalRadius,
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx
                ),
                ResourceUtils.getColor(R.color.sushi_grey_200),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
            // In the colored case all four margins are equally small; the reset branch below makes
            // the bottom margin larger instead.
            sheet.contentContainer?.let {
                AtomicViewUtils.setMarginsDimen(
                    it,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
            // The bottom padding here stands in for the larger bottom margin that the null branch
            // uses.
            sheet.contentContainer?.setPadding(
                0,
                0,
                0,
                sheet.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            )
        } else {
            // Each property set in the colored branch is undone here. A color emission followed by
            // null must fully restore the plain look, and any property left out would keep the
            // previous style.
            sheet.contentContainer?.clipChildren = true
            sheet.contentContainer?.clipToPadding = true
            AtomicViewUtils.setRoundedBackground(
                sheet.bottomContainer,
                ResourceUtils.getColor(R.color.color_transparent),
                floatArrayOf(
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx,
                    sixePx
                ),
                ResourceUtils.getColor(R.color.color_transparent),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )
            sheet.contentContainer?.let {
                AtomicViewUtils.setMarginsDimen(
                    it,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_extra
                )
            }
            // Clears the bottom padding left by an earlier colored emission.
            sheet.contentContainer?.setPadding(0, 0, 0, 0)
        }
    }
}
