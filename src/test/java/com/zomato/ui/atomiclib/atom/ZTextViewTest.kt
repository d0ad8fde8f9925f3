/*
 * Checks how ZTextView applies a server TextData: its text, hex colour, font weight and size,
 * alignment and prefix icon. It also checks how an integer text view type maps to weight and size.
 * The class runs under Robolectric's native graphics mode, and the typeface weight assertions read
 * from that mode.
 */
package com.zomato.ui.atomiclib.atom

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZTextViewTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun showsTheServerTextWithItsFontColourAlignmentAndIcon() {
        val view = ZTextView(activity)
        view.setData(
            TextData(
                text = "Order placed",
                color = ColorData(hex = "#FF0000"),
                font = TextSizeData(weight = "bold", size = "400"),
                alignment = "center",
                prefixIcon = IconData(code = "\ue875"),
            )
        )

        assertEquals("Order placed", view.text.toString())
        assertEquals(Color.RED, view.currentTextColor)
        // Size "400" is expected to resolve to the sushi_textsize_400 dimension, compared within
        // 0.01 px.
        assertEquals(activity.resources.getDimension(R.dimen.sushi_textsize_400), view.textSize, 0.01f)
        // Weight "bold" is expected to give a typeface weight of 700.
        assertEquals(700, view.typeface.weight)
        assertEquals(Gravity.CENTER, view.gravity)
        // Index 0 of the relative compound drawables is the start slot, where the prefix icon is
        // expected.
        assertNotNull(TextViewCompat.getCompoundDrawablesRelative(view)[0])

        // The same view is rebound with text only, so setData must clear fields the new data
        // leaves out instead of keeping the old ones.
        view.setData(TextData(text = "Plain"))
        assertEquals("Plain", view.text.toString())
        assertNull("an icon-less text drops the earlier icon", TextViewCompat.getCompoundDrawablesRelative(view)[0])
    }

    @Test
    fun textViewTypeTensAreTheWeightAndUnitsTheSizeStep() {
        val view = ZTextView(activity)
        // Worked example: in 12 the tens digit 1 is expected to give weight 300, and the units
        // digit 2 the sushi_textsize_200 dimension.
        view.setTextViewType(12)
        assertEquals(300, view.typeface.weight)
        assertEquals(activity.resources.getDimension(R.dimen.sushi_textsize_200), view.textSize, 0.01f)
        // The static helpers are checked directly: 30 maps to the sushi_textsize_050 resource, and
        // 29 to exactly 28f.
        assertEquals(R.dimen.sushi_textsize_050, ZTextView.getTextSizeRes(30))
        assertEquals(28f, ZTextView.textSizeFor(29), 0f)
    }
}
