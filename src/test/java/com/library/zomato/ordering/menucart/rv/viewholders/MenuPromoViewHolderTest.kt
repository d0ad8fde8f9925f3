/*
 * Tests the promo holder built through MenuPromoV2VR. One test checks that the images rotate every
 * IMAGE_CHANGE_DELAY_MS and wrap back to the first; the other checks that a tap sends the bound
 * promo. The rotation state is read from the image container the holder was bound with.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.zomato.ui.atomiclib.data.image.ImageData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuPromoViewHolderTest {

    @Test
    fun thePromoImagesTakeTurnsAndWrapToTheFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first holder gets no interaction, because this test only watches the image rotation.
        val holder = MenuPromoV2VR.createPromoHolder(FrameLayout(activity), null)
        // Puts the holder's view into the activity's window before binding.
        activity.setContentView(holder.itemView)
        val container = MenuPromoV2Data.ImageContainer(listOf(ImageData("a"), ImageData("b")))
        MenuPromoV2VR.bindPromo(MenuPromoV2Data(MenuPromoV2Data.Promo(container)), holder)
        // Each step advances the main looper by exactly one image change delay.
        val step = Duration.ofMillis(MenuPromoViewHolder.IMAGE_CHANGE_DELAY_MS)

        // With two images, one step moves to position 1 and a second step wraps back to 0. The
        // played count then reads 2.
        shadowOf(Looper.getMainLooper()).idleFor(step)
        assertEquals(1, container.animationCurrentImagePosition)
        shadowOf(Looper.getMainLooper()).idleFor(step)
        assertEquals(0, container.animationCurrentImagePosition)
        assertEquals(2, container.animationPlayedCurrentCount)
    }

    @Test
    fun aTapOnTheCardSendsItsBoundPromo() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tapped = mutableListOf<MenuPromoV2Data>()
        val holder = MenuPromoV2VR.createPromoHolder(FrameLayout(activity), object : MenuPromoViewHolder.Interaction {
            override fun onPromoClicked(promoData: MenuPromoV2Data) { tapped += promoData }
        })
        // The promo has no image container, and a tap still sends the bound data.
        val data = MenuPromoV2Data(MenuPromoV2Data.Promo(null))
        MenuPromoV2VR.bindPromo(data, holder)

        holder.itemView.performClick()
        assertEquals(listOf(data), tapped)
    }
}
