package com.zomato.cartkit.genericcartV2

import android.app.Activity
import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.commons.events.EventData2
import com.zomato.commons.network.NetworkResultCallback
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetInteraction
import okhttp3.Request

/* The generic cart page's listeners: its rows, its location strip and the calls its actions start. */

/** Once the pages are refreshed after the row's action ([snippetId]), the cart loads again. */
class RefreshPagesCallback(
    val fragment: GenericCartFragment,
    val defaultFormValue: String,
    val clickSource: Int,
    val snippetId: String
) : ActionItemCallback {
    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse?) {
        if (fragment.isAdded) fragment.viewModel.fetchCartData(false)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {}
}

/** The cart loads again once an action's api call went through. */
class ApiOnTapCallback(val fragment: GenericCartFragment) : NetworkResultCallback<Any?> {
    override fun onSuccess(response: Any?) {
        if (fragment.isAdded) fragment.viewModel.fetchCartData(false)
    }

    override fun onFailure(error: Throwable?) {}
}

/** A generic cart event (the cart changed elsewhere) loads the cart again. */
class CartEventListener(val fragment: GenericCartFragment) : Observer<EventData2<*>> {
    override fun onChanged(value: EventData2<*>) {
        if (fragment.isAdded) fragment.viewModel.fetchCartData(false)
    }
}

/** The rows of the page's list: a tap runs the row's action on the page. */
class SetupAdapterCallback(
    val fragment: GenericCartFragment,
    val pageId: String?,
    val activity: Activity
) : ListingSnippetInteraction {
    override fun onListingSnippetClicked(clickAction: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, clickAction)
    }
}

/** The cart item rows: a tap runs the row's action on the page. */
class SnippetCallback(val fragment: GenericCartFragment) : ListingSnippetInteraction {
    override fun onListingSnippetClicked(clickAction: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, clickAction)
    }
}

/** The restaurant card rows: each tap runs its action on the page. */
class ItemCallback(val fragment: GenericCartFragment) : ZV2ResCardType12.Interaction {
    override fun onZV2ResType12Impression(view: View?, zTooltipDataContainer: ZTooltipDataContainer?) {}

    override fun onZV2ResType12TopContainerClicked(actionData: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, actionData)
    }

    override fun onZV2ResType12BottomContainerClicked(actionData: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, actionData)
    }

    override fun onZV2ResType12RightButtonClicked(actionData: ActionItemData?, sourceView: View?) {
        GenericCartFragment.handleAction(fragment, actionData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(actionData: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, actionData)
    }
}

/** The grid lays out the page's rows by the row at each position. */
class SpanConfigProvider(val fragment: GenericCartFragment) : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
    override fun getItemAtPosition(position: Int): Any? = fragment.adapter?.items?.getOrNull(position)
}

/** The location strip at the bottom: its actions run on the page. */
class CartLocationCallback(val fragment: GenericCartFragment) : CartLocationVH.Interaction {
    override fun onPrimaryActionClicked(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }

    override fun onLocationActionClicked(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }

    override fun onBottomCheckboxClicked(data: CartLocationData.CheckboxContainer?) {
        GenericCartFragment.handleAction(fragment, data?.clickAction)
    }

    override fun onInfoContainerClicked(action: ActionItemData?) {
        GenericCartFragment.handleAction(fragment, action)
    }
}
