/*
 * Creates the view holders for the location search list by mapping each integer view type to a
 * view and a binder or view model. Click handlers receive this adapter together with an integer
 * code that is passed through unchanged. The listener and headerListener are given directly to the
 * pinned and location row views. The listener is also reached through this adapter by
 * AddressSharingInfoListener. Unrecognised view types get a bare View with a null binder.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.Mp3ExtractorsFactory
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.viewholders.SnippetClickListener
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickDispatcher
import com.application.zomato.language.sideProfile.genericForm.MultiClickListener
import com.application.zomato.language.sideProfile.genericForm.ClickActionListener as ViewClickHandler
import com.application.zomato.brandreferral.view.MultiTargetClickListener
import com.application.zomato.loginConsent.ClickActionListener
import com.application.zomato.loginConsent.ClickDispatchListener
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickListener as SnippetViewClickListener
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.ImageTextItemData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationItemView
import com.zomato.library.locations.search.recyclerview.viewmodel.ActionItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.AddAddressVM
import com.zomato.library.locations.search.recyclerview.viewmodel.CurrentLocationVM
import com.zomato.library.locations.search.recyclerview.viewmodel.ErrorItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.ImageItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.PinnedLocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.SeeMoreItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetV2VM
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetVM
import com.zomato.library.locations.search.recyclerview.views.ActionItemView
import com.zomato.library.locations.search.recyclerview.views.AddAddressItemView
import com.zomato.library.locations.search.recyclerview.views.CurrentLocationItemView
import com.zomato.library.locations.search.recyclerview.views.ErrorItemView
import com.zomato.library.locations.search.recyclerview.views.ImageItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchViewHolder
import com.zomato.ui.android.overlay.OverlayView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ItemBinder
import com.zomato.ui.atomiclib.utils.rv.RecyclerViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

/**
 * useCompactLayout is fixed at construction and passed to the top snippet V2, current location and
 * location row types.
 */
class LocationAdapter(
    val listener: LocationActions?,
    val headerListener: HeaderActions? = null,
    private val useCompactLayout: Boolean,
) : RecyclerViewAdapter<RecyclerItem>() {
    private val primaryColor = ResourceUtils.getColor(R.color.sushi_grey_400)
    private val secondaryColor = ResourceUtils.getColor(R.color.sushi_grey_200)

    companion object {
        // Equals 0, the value onCreateViewHolder maps to the location_header_v2 layout.
        const val DEFAULT_VIEW_TYPE = 0
    }

    /**
     * The listener property of this type is handed to PinnedLocationItemView and
     * LocationSearchViewHolder. AddressSharingInfoListener calls onSharingInfoImpressed and
     * onSharingInfoDismissed on it. Because it extends SnippetInteraction, implementers must also
     * satisfy that interface.
     */
    open interface LocationActions : SnippetInteraction {
        fun onLocationSelected(data: LocationItemData)

        fun onLocationRemoved(data: LocationItemData)

        fun onLocationEdited(data: LocationItemData)

        fun onLocationDeleted(data: LocationItemData)

        fun onLocationIndexChanged(index: Int)

        fun onLocationActionClicked(data: LocationItemData, action: String)

        fun onTagClicked(tag: String)

        fun onLocationClicked(data: LocationItemData)

        fun onCurrentLocationClicked()

        fun onAddressTextClicked(text: String)

        fun onAddAddressClicked()

        fun onSeeMoreClicked()

        fun onSharingToggled(isShared: Boolean, shouldShowStatus: Boolean)

        fun getAddressFormSource(): AddressFormSource

        fun onSharingInfoImpressed()

        fun onSharingInfoDismissed()

        fun onActionClicked()

        fun onItemClicked()
    }

    /**
     * The headerListener property of this type defaults to null. When none is supplied, the pinned
     * and location row views receive null.
     */
    open interface HeaderActions {
        fun onHeaderClicked()

        fun onBottomSheetAction(data: GenericBottomSheetData)

        fun onIconClicked(snippet: ZIconFontTextView)

        fun onViewClicked(view: View)
    }

    /**
     * Every branch returns a RecyclerViewHolder pairing a view with its binder, except type 5,
     * whose OverlayView is returned as the holder itself.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerViewHolder<out Any, *> {
        return when (viewType) {
            10 -> {
                // The click listener is set on the inflated root, so a tap anywhere on the row
                // dispatches with the view model, code 2, this adapter and the view.
                val view = Mp3ExtractorsFactory.inflateFromRecyclerView(parent, R.layout.location_item_top_snippet_v2, parent, false)
                val viewModel = TopSnippetV2VM(view, useCompactLayout)
                view.setOnClickListener(
                    SnippetViewClickListener(
                        viewModel,
                        2,
                        this,
                        view,
                    ),
                )
                RecyclerViewHolder(view, viewModel)
            }
            7 -> {
                // Same pattern as type 10 on a different layout. The dispatcher holds the view
                // model so the click can reach its bound data.
                val view = Mp3ExtractorsFactory.inflateFromRecyclerView(parent, R.layout.location_item_top_snippet, parent, false)
                val viewModel = TopSnippetVM(view)
                view.setOnClickListener(
                    SnippetClickDispatcher(
                        8,
                        viewModel,
                        this,
                    ),
                )
                RecyclerViewHolder(view, viewModel)
            }
            4 -> {
                RecyclerViewHolder(
                    MultiTargetClickListener(this, 19).run {
                        ActionItemView(parent.context, null, this)
                    },
                    ActionItemVM(ClickActionListener(this, 23)),
                )
            }
            15 -> {
                // The pinned row receives both action interfaces directly and holds no reference
                // to this adapter.
                RecyclerViewHolder(
                    PinnedLocationItemView(parent.context, null, 0, listener, headerListener),
                    PinnedLocationItemVM(),
                )
            }
            9 -> {
                // The view and the view model each get their own listener instance, both with code
                // 21.
                RecyclerViewHolder(
                    CurrentLocationItemView(
                        parent.context,
                        null,
                        useCompactLayout,
                        ClickDispatchListener(this, 21),
                    ),
                    CurrentLocationVM(ViewClickDispatcher(this, 21)),
                )
            }
            1 -> {
                // Created before the holder so the same instance is both the click listener's
                // target and the holder's binder.
                val vm = LocationItemVM()
                RecyclerViewHolder(
                    LocationSearchViewHolder(
                        parent.context,
                        null,
                        SnippetClickListener(
                            17,
                            vm,
                            this,
                        ),
                        headerListener,
                        listener,
                        useCompactLayout,
                    ),
                    vm,
                )
            }
            0 -> {
                // Inflated with LayoutInflater rather than Mp3ExtractorsFactory. The header binder
                // gets both the view and this adapter.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.location_header_v2, parent, false)
                RecyclerViewHolder(view, LocationHeaderViewHolder(view, this))
            }
            2 -> {
                // The view's handler uses code 22, while the view model's dispatcher uses 28.
                RecyclerViewHolder(
                    AddAddressItemView(parent.context, null, ViewClickHandler(this, 22)),
                    AddAddressVM(ClickDispatcher(this, 28)),
                )
            }
            8 -> {
                // Image and error rows get no click handling.
                RecyclerViewHolder(
                    ImageItemView(parent.context),
                    ImageItemVM(),
                )
            }
            3 -> {
                RecyclerViewHolder(
                    ErrorItemView(parent.context),
                    ErrorItemVM(),
                )
            }
            6 -> {
                val seeMoreButtonView = Mp3ExtractorsFactory.inflateFromRecyclerView(parent, R.layout.location_see_more_button_layout, parent, false)
                // Code 24 here is also used by the type 16 row, through a different listener
                // class.
                seeMoreButtonView.setOnClickListener(ActionClickListener(this, 24))
                RecyclerViewHolder(seeMoreButtonView, SeeMoreItemVM(seeMoreButtonView))
            }
            // The overlay is itself the view holder
            5 -> OverlayView(parent.context, 1)
            11 -> {
                // Applied to the snippet container as left, right and bottom padding. The top is
                // left at 0.
                val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                val snippet = ZImageTextSnippetType33(parent.context)
                // The holder must exist before setInteraction, because AddressSharingInfoListener
                // reads its adapter position when the user dismisses the snippet.
                val holder = RecyclerViewHolder<ImageTextItemData, AddressSnippetBinder>(snippet, AddressSnippetBinder(snippet))
                snippet.setInteraction(AddressSharingInfoListener(this, holder))
                // Set by hand because the snippet is built in code rather than inflated, so it
                // would otherwise have no layout params.
                snippet.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                snippet.findViewById<LinearLayout>(R.id.snippet_container).setPadding(padding, 0, padding, padding)
                holder
            }
            12 -> {
                // A full-width separator with base spacing margins on three sides and null for the
                // fourth.
                val dividerDrawableHeader = NitroZSeparator(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setZSeparatorType(0)
                    setSeparatorColor(ResourceUtils.getColor(R.color.z_color_separator))
                    AtomicViewUtils.setMarginsWithDimens(
                        this,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        R.dimen.sushi_spacing_base,
                        null,
                    )
                }
                RecyclerViewHolder(dividerDrawableHeader, SeparatorVM(dividerDrawableHeader))
            }
            14 -> {
                // Its height is fixed to sushi_spacing_extra, and margins are set only on the
                // first and third sides.
                val dividerDrawableHeader = ZSeparator(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
                    setSeparatorColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
                    AtomicViewUtils.setMarginsWithDimens(this, R.dimen.sushi_spacing_base, null, R.dimen.sushi_spacing_base, null)
                }
                RecyclerViewHolder(dividerDrawableHeader, SeparatorVM(dividerDrawableHeader))
            }
            16 -> {
                val addAddressLayout = Mp3ExtractorsFactory.inflateFromRecyclerView(parent, R.layout.item_show_more_addresses, parent, false)
                val addAddressText: ZTextView = addAddressLayout.findViewById(R.id.title)
                // compoundDrawablePadding spaces the title from any compound drawable it shows.
                // The title view is also handed to ShowMoreAddressesVM for binding.
                addAddressText.compoundDrawablePadding = AtomicViewUtils.getDimenPixelSize(R.dimen.sushi_spacing_micro, parent.context)
                addAddressLayout.setOnClickListener(MultiClickListener(this, 24))
                RecyclerViewHolder(addAddressLayout, ShowMoreAddressesVM(addAddressText))
            }
            else -> {
                // The fallback holder has a null binder and an empty View, so it shows nothing.
                RecyclerViewHolder<RecyclerItem, ItemBinder>(View(parent.context), null)
            }
        }
    }
}
