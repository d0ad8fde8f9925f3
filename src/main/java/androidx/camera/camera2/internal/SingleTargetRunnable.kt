/*
 * Runs one deferred action, chosen by an integer type, on a single captured target. Each branch
 * casts target to the type it expects, so the type and the target must agree. The actions send an
 * AR menu analytics event, advance a promo image carousel, apply a pending menu selection, reset
 * toggles and buttons, enable current location, and clear a drawable's state.
 */
package androidx.camera.camera2.internal

import android.graphics.drawable.StateListDrawable
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleView
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.recyclerview.views.LocationSearchViewHolder
import com.zomato.restaurantkit.newRestaurant.view.ZMenuImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.ListUtils2

/**
 * Runs one of several deferred actions, chosen by [type], on a single captured [target].
 */
public class SingleTargetRunnable(@JvmField val target: Any?, @JvmField val type: Int) : Runnable {
    /**
     * Types 2 to 8 have their own branches. Any other value casts target to StateListDrawable and
     * sets an empty state array, which drops states such as pressed or focused.
     */
    public override fun run() {
        when (type) {
            2 -> {
                val metrics = target as MenuARMetrics
                try {
                    // A failure while sending is passed to Jumbo.logException and not rethrown.
                    Jumbo.sendEvent("ar_menu", null, JumboHelper.getPayload(metrics))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            3 -> {
                val menuPromoViewHolder = target as MenuPromoViewHolder
                val imageContainer = menuPromoViewHolder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    // The play count goes up by one each time this branch runs while an image
                    // container exists.
                    val playedCount = menuPromoViewHolder.promoData?.promo?.imageContainer
                        ?.let { it.animationPlayedCurrentCount + 1 } ?: 1
                    imageContainer.animationPlayedCurrentCount = playedCount
                }
                // The next position is the current one plus one, or 0 when there is no container.
                // For example, with three images at position 2, the index becomes 3; if no image
                // comes back for it, the carousel shows image 0.
                val iIntValue = menuPromoViewHolder.promoData?.promo?.imageContainer
                    ?.let { it.animationCurrentImagePosition + 1 } ?: 0
                val imageDataD = menuPromoViewHolder.promoData?.promo?.imageContainer?.images
                    ?.let { ListUtils2.getItemAtIndex(iIntValue, it) as ImageData? }
                if (imageDataD != null) {
                    menuPromoViewHolder.showImage(imageDataD, iIntValue)
                } else {
                    // Wraps around to the first image once the list is exhausted.
                    val imageDataD2 = menuPromoViewHolder.promoData?.promo?.imageContainer?.images
                        ?.let { ListUtils2.getItemAtIndex(0, it) as ImageData? }
                    menuPromoViewHolder.showImage(imageDataD2, 0)
                }
                // The next change is scheduled on every pass, so the carousel keeps cycling.
                menuPromoViewHolder.scheduleNextImageChange()
            }
            4 -> {
                val menuCustomizationFragment = target as MenuCustomizationFragment
                val selection = menuCustomizationFragment.getPendingSelection()
                // The selection is applied only if one is pending, and only when the fragment
                // returns a view model.
                if (selection != null) {
                    menuCustomizationFragment.getViewModel()?.applySelection(selection.tabId)
                }
            }
            5 -> (target as GoldToggleView).goldSwitch.setChecked(false)
            6 -> (target as LocationMapFragment).enableCurrentLocation(true)
            7 -> LocationSearchViewHolder.handlePendingAction(target as LocationSearchViewHolder)
            8 -> (target as ZMenuImageView).setCallButtonShown(false)
            else -> (target as StateListDrawable).setState(IntArray(0))
        }
    }
}
