/*
 * Styles the sheet's bottom container and pads its recycler view from an optional config. When the
 * config carries bottom container data, the container gets a background with rounded top corners,
 * a fill color and a single border color; otherwise its background is cleared. Recycler padding
 * comes from the config's dp values, or from one uniform resource spacing when there is no config.
 */
package com.zomato.android.zcommons.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class BottomContainerStyleAction(private val sheet: BaseGenericBottomSheet) :
    Function1<GenericBottomSheetData.BottomSheetConfigData?, Unit> {
    override fun invoke(config: GenericBottomSheetData.BottomSheetConfigData?) {
        val containerData = config?.bottomContainerData
        if (containerData != null) {
            // Border radius in dp is converted to px; when the border or its radius is missing,
            // the sheet's baseSpacing is used instead.
            val containerRadius =
                containerData.border?.radius?.dpToPxFloat() ?: sheet.baseSpacing

            // Only the top corners are rounded
            sheet.bottomContainer.setRoundedBackground(
                sheet.context?.getColorFromData(
                    containerData.bgColor
                ) ?: ResourceUtils.getColor(
                    R.color.sushi_white
                ),
                floatArrayOf(
                    containerRadius,
                    containerRadius,
                    containerRadius,
                    containerRadius,
                    0F,
                    0F,
                    0F,
                    0F
                ),
                (sheet.context?.getColorFromData(
                    containerData.border?.colors?.let {
                        // Only the first border color is read; grey_100 is used when there is no
                        // context or no color resolves.
                        ListUtils2.getItemSafely(
                            0,
                            it
                        )
                    }
                ) ?: ResourceUtils.getColor(
                    R.color.sushi_grey_100
                )),
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_pico
                )
            )
        } else {
            // Without container data, any background applied earlier is removed, so a reused
            // container does not keep old styling.
            sheet.bottomContainer.background = null
        }

        val rvData = sheet.getRecyclerView()
        if (config != null) {
            // Each side is set on its own and a missing side becomes 0: a config with only
            // topPadding 8 pads the top by 8 dp in px and the other sides by 0.
            rvData.setPadding(
                config.startPadding?.dpToPx() ?: 0,
                config.topPadding?.dpToPx() ?: 0,
                config.endPadding?.dpToPx() ?: 0,
                config.bottomPadding?.dpToPx() ?: 0
            )
        } else {
            // With no config at all, all four sides get the same femto spacing rather than zero.
            rvData.setPadding(
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                ),
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                ),
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                ),
                ResourceUtils.getDimensionPixelSize(
                    R.dimen.sushi_spacing_femto
                )
            )
        }
    }
}
