package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.viewrenderer.ZV2ResCardViewRendererType12
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZV2ResCardType12Test {

    private fun pill(title: String) = BottomContainerData(titleData = TextData(title), zTextData = ZTextData.create(0, TextData(title)))

    @Test
    fun blankBottomPillsAreLeftOutAndAnEmptyRatingRowHides() {
        val renderer = ZV2ResCardViewRendererType12(null)
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)))
        val data = ZV2ResCardData12(
            titleData = TextData("Spice Route"),
            bottomContainerItems = listOf(pill("Free delivery"), pill(" "), pill("20% off"))
        )

        renderer.bindView(data, holder)

        val card = holder.itemView
        assertEquals(2, card.findViewById<LinearLayout>(R.id.bottom_container_ll).childCount)
        assertEquals(View.GONE, card.findViewById<View>(R.id.rating_container).visibility)
        assertEquals(View.GONE, card.findViewById<View>(R.id.additional_info_container).visibility)
    }
}
