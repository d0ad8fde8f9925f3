/*
 * Shows or hides the sheet's snack bar container from optional snack bar data. When data is
 * present, it sets the title text and the background color.
 */
package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class SnackBarDataAction(private val sheet: BaseGenericBottomSheet) :
    Function1<GenericBottomSheetData.SnackBarData?, Unit> {
    override fun invoke(snackBarData: GenericBottomSheetData.SnackBarData?) {

        // Null data only hides the container and leaves the earlier text and background in place.
        if (snackBarData == null) {
            sheet.snackBarContainer.visibility = View.GONE
            return
        }
        sheet.snackBarContainer.visibility = View.VISIBLE

        sheet.bottomSheetSnackbar.apply {
            // The title is built with text type 22 and the blue_500 color resource.
            setTextData(
                ZTextData.create(
                    22,
                    snackBarData.title,
                    colorRes = R.color.sushi_blue_500
                )
            )
        }
        // The background falls back to blue_050 when there is no context or the color data does
        // not resolve.
        sheet.snackBarContainer.setBackgroundColor(
            sheet.context?.getColorFromData(snackBarData.bgColorData) ?: ResourceUtils.getColor(
                R.color.sushi_blue_050
            )
        )
    }
}
