/*
 * Turns a ButtonData into a renderable ZButtonItemRendererData and appends it to the caller's
 * list, so the list changes in place and nothing is returned. A missing size defaults to large and
 * missing text to an empty string. The button's color fills both the background and the color
 * fields.
 */
package com.library.zomato.ordering.orderForSomeOne.viewmodel.curator

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object OrderForSomeOneCuratorImpl {
    fun addZButtonItem(buttonData: ButtonData, tempList: ArrayList<UniversalRvData>) {
        tempList.add(
            ZButtonItemRendererData(
                ZButtonItemData(
                    type = buttonData.type,
                    size = buttonData.size ?: "large",
                    text = TextData(text = buttonData.text ?: ""),
                    clickAction = buttonData.clickAction,
                    bgColor = buttonData.color,
                    layoutConfigData = LayoutConfigData(
                        paddingLeft = R.dimen.sushi_spacing_page_side,
                        paddingTop = R.dimen.sushi_spacing_page_side,
                        paddingRight = R.dimen.sushi_spacing_page_side,
                        paddingBottom = R.dimen.sushi_spacing_page_side
                    ),
                    prefixIcon = buttonData.prefixIcon,
                    color = buttonData.color,
                    suffixIcon = buttonData.suffixIcon,
                    height = WRAP_CONTENT,
                    width = WRAP_CONTENT
                )
            ).also {
                // Tracking data is copied from the source ButtonData after the item is built, so
                // the rendered item carries that button's tracking.
                it.extractAndSaveBaseTrackingData(buttonData)
            }
        )
    }
}
