package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.gold.data.GoldCardRVData
import com.library.zomato.ordering.menucart.models.SpecialInstructionResult
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data

/**
 * A cart page (CartFragment and its kin): its list and cart button, its headers (restaurant,
 * location, the cart header and its collapsed form), tooltips, and its host. Its observers
 * (BaseCartFragmentDefaultImpls*) hand what the cart's view model posts to these members.
 */
interface BaseCartFragment {
    var recyclerView: RecyclerView
    var cartButton: NewCartButton
    var overlayView: NitroOverlay<NitroOverlayData>

    fun getHostActivity(): FragmentActivity?
    fun getCartActionListener(): CartActionListener
    fun getCartContext(): Context?
    fun reloadCart(context: Context?)
    fun resetCartState()

    fun setupResHeader(resHeader: CartResHeader?)
    fun setupLocationHeader(locationData: CartLocationData?)
    fun updateCartHeader(data: CartHeaderData?)

    /** Shows [data] on [headerView], inside [container]. */
    fun setHeaderData(headerView: CartHeaderViewHolder?, data: CartHeaderData?, container: View?)
    fun getCartHeaderView(): CartHeaderViewHolder?
    fun getCartHeaderContainer(): View?
    fun getCollapsedHeaderView(): CartHeaderViewHolder?
    fun getCollapsedHeaderContainer(): View?

    fun showTooltip(anchor: View?, data: TooltipSnippetType2Data?)
    fun getTooltipAnchor(): View?

    /** [isNone]: the overlay is gone (type 0) and the page shows. */
    fun onOverlayTypeChanged(overlayType: Int, isNone: Boolean)
    fun bringOverlayToFront()

    fun getCartActionHandler(): CartActionHandler
    fun onSpecialInstructionsReceived(result: SpecialInstructionResult)
    fun showBillItemPopup(data: CartBillItemPopupData)
    fun showCartDialog(data: CartDialogData)
    fun updateGoldCard(data: GoldCardRVData?)
}
