/*
 * Each class here holds one GenericCartFragment and handles one kind of value, mostly as a (T?) ->
 * Unit function so that null is a possible input. Some forward an action unchanged to
 * GenericCartFragment.handleAction. Others change the fragment's binding views, adapter or flags,
 * or dismiss the fragment or finish its activity. The binding, adapter and other view holders are
 * read through safe calls, so a value that arrives while they are null changes nothing.
 * ShowOfferSelectorVS and ShowSnackbarAC implement Observer instead and receive only non-null
 * values.
 */
package com.zomato.cartkit.genericcartV2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.FragmentUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.IdProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/* What the generic cart page does with each state and event of its view model. */

/** True closes the page. */
class CloseAC(val fragment: GenericCartFragment) : (Boolean?) -> Unit {
    override fun invoke(close: Boolean?) {
        // Only an explicit true closes the page; false and null are ignored.
        if (close == true) FragmentUtils.dismissFragment(fragment)
    }
}

class OnSnackbarDismissEventAC(val fragment: GenericCartFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        // The event carries no data; it only hides the fragment's snackbar view, if there is one.
        fragment.snackbar?.visibility = View.GONE
    }
}

class OverlayAC(val fragment: GenericCartFragment) : (NitroOverlayData?) -> Unit {
    override fun invoke(data: NitroOverlayData?) {
        // A null value is passed through to setItem unchanged.
        fragment.binding?.nitroOverlay?.setItem(data)
    }
}

class ActionItemAC(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        // The action is forwarded as is, including null, so handleAction decides what a null
        // action does.
        GenericCartFragment.handleAction(fragment, action)
    }
}

/** True hides the toolbar title until the list scrolls past the header. */
class HideToolbarTitleAC(val fragment: GenericCartFragment) : (Boolean?) -> Unit {
    override fun invoke(hide: Boolean?) {
        // Null counts as false, so the title stays visible and header scrolling stays off; both
        // settings always follow the same flag.
        fragment.isHeaderScrollEnabled = hide == true
        fragment.binding?.toolbarTitle?.visibility = if (hide == true) View.GONE else View.VISIBLE
    }
}

/** The page's loading state: the shimmer shows instead of the list. */
class ShowProgressAC(val fragment: GenericCartFragment) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        // Without a binding the loading state is left as it was.
        val binding = fragment.binding ?: return
        if (show == true) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
        } else {
            // Null counts as false, so any value other than true stops the shimmer and hides it.
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
        }
    }
}

class UpdateCurrentLocationAC(val fragment: GenericCartFragment) : (CartLocationData?) -> Unit {
    override fun invoke(data: CartLocationData?) {
        fragment.locationVH?.setData(data)
    }
}

/** The page's rows. */
class UpdateScreenStateAC(val fragment: GenericCartFragment) : (List<UniversalRvData>?) -> Unit {
    override fun invoke(items: List<UniversalRvData>?) {
        // The page counts as loaded even when the list is null; a null list clears the adapter.
        // For example, 5 rows give lastItemCount 5, and null gives 0.
        fragment.isPageLoaded = true
        fragment.adapter?.setItems(items.orEmpty())
        fragment.lastItemCount = items?.size ?: 0
    }
}

class UiConfigAC(val fragment: GenericCartFragment) : (GenericCartViewModel.UiConfig?) -> Unit {
    override fun invoke(config: GenericCartViewModel.UiConfig?) {
        // A null config, or a null title or subtitle, sets the text to null, which clears whatever
        // was shown before.
        fragment.binding?.toolbarTitle?.text = config?.title?.text
        fragment.binding?.toolbarSubTitle?.text = config?.subtitle?.text
    }
}

/** Opens the offer selector the action names. */
class ShowOfferSelectorVS(val fragment: GenericCartFragment) : Observer<ActionItemData> {
    override fun onChanged(value: ActionItemData) {
        GenericCartFragment.handleAction(fragment, value)
    }
}

class ShowSnackbarAC(val fragment: GenericCartFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The snackbar is anchored on the binding's root, so no snackbar is shown when there is no
        // binding.
        val root = fragment.binding?.root ?: return
        Snackbar.make(root, value, Snackbar.LENGTH_SHORT).show()
    }
}

/** False (the restaurant takes no orders now) disables the place order button. */
class OnRestaurantAcceptingOrderAC(val fragment: GenericCartFragment) : (Boolean?) -> Unit {
    override fun invoke(accepting: Boolean?) {
        // Only an explicit false disables the button; true and null both leave it enabled.
        fragment.binding?.genericCartButton?.isEnabled = accepting != false
    }
}

/** True: the user confirmed the restaurant's dialog, so the order is placed. */
class OnRestaurantAcceptingOrderDialogSubmitAC(
    val viewModel: GenericCartViewModel,
    val fragment: GenericCartFragment
) : (Boolean?) -> Unit {
    override fun invoke(submitted: Boolean?) {
        // The order is placed only when the flag is true and the fragment is still added, so a
        // late value reaching a detached fragment does nothing.
        if (submitted == true && fragment.isAdded) viewModel.onPlaceOrderButtonClicked()
    }
}

class EndEditingCartSessionAC(val fragment: GenericCartFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        // Any event dismisses the fragment; its payload is not read.
        FragmentUtils.dismissFragment(fragment)
    }
}

class AddonAC(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

/** Closes the menu page under the cart. */
class DismissMenuAC(val fragment: GenericCartFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        // The activity is finished only if it exists and is not already finishing, so repeated
        // events do not call finish twice.
        fragment.activity?.takeIf { !it.isFinishing }?.finish()
    }
}

/** Removes the row with the given id. */
class CartInfoDeleteAC(val fragment: GenericCartFragment) : (String?) -> Unit {
    override fun invoke(id: String?) {
        val adapter = fragment.adapter ?: return
        // A row matches only if it implements IdProvider and its id equals the given one; with no
        // match the index is -1. For example, with rows whose ids are "x" and "y", the id "y"
        // gives index 1.
        val index = adapter.items.indexOfFirst { it is IdProvider && it.id == id }
        // A null id removes nothing, even if some row's id is null.
        if (id != null && index > -1) adapter.removeItem(index)
    }
}

/** Copies the address to the clipboard. */
class CopyAddressAC(val fragment: GenericCartFragment) : (String?) -> Unit {
    override fun invoke(address: String?) {
        val context = fragment.context ?: return
        // Without a context, or with a null or empty address, the clipboard is left untouched.
        if (address.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("address", address))
    }
}

/**
 * The annotation keeps the lowercase class name from being flagged.
 */
@Suppress("ClassName")
class openMapAddressBookCallback(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

class OnShowInvoiceAC(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

class SearchDiningRestaurantCallback(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

class SearchDiningInitateCallback(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

/** Applies the promo picked on the offer wall. */
class OfferWallCallback(val fragment: GenericCartFragment) : (Pair<Any?, String?>?) -> Unit {
    override fun invoke(result: Pair<Any?, String?>?) {
        // Only the second element, the promo code, is used. applyPromo stores the code and reloads
        // the cart without the loading state. A null pair or a null code does nothing.
        result?.second?.let { fragment.viewModel.applyPromo(it) }
    }
}

class BasketDineData(val fragment: GenericCartFragment) : (ActionItemData?) -> Unit {
    override fun invoke(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}

class DineActionAnimationData(val fragment: GenericCartFragment) : (DineActionProgressData?) -> Unit {
    override fun invoke(data: DineActionProgressData?) {
        // Null progress data is skipped rather than passed on to the helper.
        data?.let { fragment.dineActionAnimationHelper.handleProgress(it) }
    }
}

class CloseSheetAC(val fragment: GenericCartFragment) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        FragmentUtils.dismissFragment(fragment)
    }
}
