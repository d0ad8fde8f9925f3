/*
 * Routes LiveData emissions to many different screens through one Observer class that holds an
 * untyped target and an integer kind. onChanged casts the target to the screen class that kind
 * selects and applies the emitted value to that screen's views, adapter or view model. Kinds 0
 * through 27 each map to one screen class, and every other kind is handled as
 * NoneEligibleFragment. The creator must pair kind with a target of the matching class and emit
 * values of the type that branch casts to; otherwise the first cast throws ClassCastException.
 * Apart from the two constructor fields, no state is held between calls.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.camera.core.PostedViewTaskRunnable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type2.SnippetClickDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.data.NavigationActions
import com.library.zomato.ordering.data.ZPLRefreshPageData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.EdvScrollRunnable
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.DinePaymentEventKey
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.ui.CustomMapFragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.utils.BarkMapAppliedEventHelper
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.network.LocationSearchResponse
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.UserActionButton
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.atom.AppBarStateChangeListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputSnippetType4Payload
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment

/**
 * Shared LiveData observer; [kind] selects which screen [target] is and how the value is applied.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    Observer<Any?> {
    /**
     * Runs once per emission. The when on kind picks exactly one branch, and each branch wraps the
     * cast target in run so the screen's own members can be used unqualified.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 ->
                (target as ResMenuCartActivity).run {
                    // A null value, or actions whose buttons list is null, skips the button setup
                    // and takes the else branch below, which only restores toolbar height and
                    // refreshes the toolbar.
                    val actions = value as NavigationActions?
                    val buttons: List<UserActionButton>? = actions?.buttons

                    if (actions != null && buttons != null) {
                        // The visibility is resolved in order. A visible promo button always hides
                        // the layout. Otherwise a collapsed app bar shows it only when the search
                        // title text is null or empty, and an expanded app bar always shows it.
                        // For example, collapsed with title "Pizza" gives GONE, and collapsed with
                        // an empty title gives VISIBLE.
                        mBinding?.navigationButtonsLayout?.root?.visibility = if (!isPromoButtonVisible()) {
                            if (appBarState == AppBarStateChangeListener.State.COLLAPSED) {
                                if (actions.searchConfig?.titleData?.text.isNullOrEmpty()) View.VISIBLE else View.GONE
                            } else {
                                View.VISIBLE
                            }
                        } else {
                            View.GONE
                        }
                        // While navigation buttons are shown, the toolbar minimum height is
                        // dropped to dimen_0. The else branch restores size_42, but only while no
                        // actions have ever been stored.
                        mBinding?.toolbarContainer?.setMinHeight(ResourceUtils.getDimensionPixelSize(R.dimen.dimen_0))
                        // Stored before the null check at the next emission, so a later null value
                        // leaves the toolbar height untouched once any actions have arrived.
                        navigationActions = actions
                        // This is true exactly when the search title text is non-empty, the
                        // opposite of the collapsed-state test above.
                        isHeaderSuppressed = !actions.searchConfig?.titleData?.text.isNullOrEmpty()
                        // setPadding takes left, top, right, bottom, so each button gets femto
                        // spacing at the sides, size3 at the top and size7 at the bottom.
                        val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                        val padding0 = ResourceUtils.getDimensionPixelOffset(R.dimen.size7)
                        val padding4 = ResourceUtils.getDimensionPixelOffset(R.dimen.size3)
                        val promoButtonSwipeableParentBinding = mBinding?.navigationButtonsLayout
                        promoButtonSwipeableParentBinding?.let {
                            // All five buttons are reset the same way: the badge is hidden and the
                            // padding above is applied, whatever the number of entries in buttons.
                            listOf(it.button1, it.button2, it.button3, it.button4, it.button5).forEach {
                                it.badge.visibility = View.GONE
                                it.container.setPadding(padding, padding4, padding, padding0)
                            }
                        }
                        // The buttons list is handed to MultiActionRunnable with mode 0 and this
                        // activity. It runs 100 ms later on a Handler bound to the calling
                        // thread's Looper.
                        val callback = MultiActionRunnable(0, this, buttons)
                        Handler().postDelayed(callback, 100L)

                    } else {
                        // Only the first null or button-less emission, before any actions were
                        // stored, resets the minimum height to size_42.
                        if (navigationActions == null) {
                            mBinding?.toolbarContainer?.setMinHeight(ResourceUtils.getDimensionPixelSize(R.dimen.size_42))
                        }
                        updateToolbar()
                    }

                    // Runs for every emission, whichever branch ran above. A null actions value or
                    // a missing headerImage hides the header image view.
                    if (actions?.headerImage != null) {
                        mBinding?.headerImageView?.visibility = View.VISIBLE
                        mBinding?.headerImageView?.let {
                            val uri = ZImageData.Companion.fromUrl(actions?.headerImage)
                            AtomicViewUtils.setImageData(it, uri)
                        }
                        mBinding?.headerImageView?.let {
                            // The view is sized by ActivityUtils2 from the same headerImage value,
                            // using the factor 2.5 and the dimension size40.
                            ActivityUtils2.setImageDimensions(
                                it,
                                actions?.headerImage,
                                2.5f,
                                R.dimen.size40
                            )
                        }
                    } else {
                        mBinding?.headerImageView?.visibility = View.GONE
                    }
                    mBinding?.toolbarIcon?.let {
                        // When iconColor is absent or cannot be resolved, resolveColor yields null
                        // and the icon falls back to sushi_color_black.
                        val iconColor =
                            AtomicViewUtils.resolveColor(this, actions?.iconColor)
                        it.setTextColor(
                            iconColor ?: ResourceUtils.getColor(R.color.sushi_color_black)
                        )
                    }
                }
            // A null string opens nothing. A non-null one is wrapped in a WebViewIntentModel and
            // launched as a RedWebView activity.
            1 ->
                (target as HomeActivity).run {
                    (value as String?)?.let {
                        val args = WebViewIntentModel(it)
                        startActivity(RedWebView.newIntent(this, args))
                    }
                }
            2 ->
                (target as ProfileFragment).run {
                    // The nullable string is passed through unchanged; handleMessage decides what
                    // a null means.
                    handleMessage(value as String?)
                }
            3 ->
                (target as ZomatoPayV3CartFragment).run {
                    // The cast is to non-null Boolean, so after it value is smart-cast, and the
                    // same flag drives both the input snippet state and the layout switch below.
                    binding.inputSnippet.handlePayload(
                        InputSnippetType4Payload.StateChanged(
                            value as Boolean
                        )
                    )

                    // True selects the v4 layout: v4 shimmer and header, ribbon and old header
                    // hidden, and a footer only when the view model has footer data. The title is
                    // made INVISIBLE rather than GONE, so it keeps its space.
                    if (value) {
                        binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)
                        setupV4Header()
                        binding.ribbonContainer.visibility = View.GONE
                        binding.ribbonHeader.visibility = View.GONE
                        binding.footerContainer.visibility =
                            if (viewModel.getFooterData() != null) View.VISIBLE else View.GONE
                        binding.headerContainer.visibility = View.GONE
                        binding.v4HeaderContainer.visibility = View.VISIBLE
                        binding.titleContainer.visibility = View.INVISIBLE
                        // The v4 path themes the page with shouldShowLoading, while the v3 path
                        // below uses shouldShowShimmerLoading.
                        setupPageTheme(shouldShowLoading)
                    } else {
                        binding.shimmerView.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v3)
                        // Only the v3 path sets scroll flags: the collapsing toolbar scrolls away
                        // until it reaches its collapsed height.
                        val toolbarLayoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                        toolbarLayoutParams.scrollFlags =
                            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                        // The modified params are assigned back so the new scroll flags take
                        // effect on the view.
                        binding.collapsingToolbar.layoutParams = toolbarLayoutParams
                        // The ribbon container and its header are each shown only when the
                        // corresponding view model data is present. For example, ribbon data
                        // without a header shows the container but hides the header.
                        binding.ribbonContainer.visibility =
                            if (viewModel.getRibbonData() != null) View.VISIBLE else View.GONE
                        binding.ribbonHeader.visibility =
                            if (viewModel.getRibbonData()?.header != null) View.VISIBLE else View.GONE
                        binding.footerContainer.visibility = View.GONE
                        binding.v4HeaderContainer.visibility = View.GONE
                        binding.headerContainer.visibility = View.VISIBLE
                        binding.titleContainer.visibility = View.VISIBLE
                        setupPageTheme(shouldShowShimmerLoading)
                    }
                }
            4 ->
                (target as ZPLFragment).run {
                    // Event data of any other type becomes null here, which the code below treats
                    // as a refresh with loader.
                    val refreshPageData = (value as Event<*>).data as? ZPLRefreshPageData
                    // On a non-cross page the refresh goes ahead only when this fragment's
                    // deeplink subTabTrackId is non-null and equals the event's. An own id of
                    // null, or "a" against an event id of "b", returns without refreshing.
                    if (!isCrossPage) {
                        if (deeplinkData?.subTabTrackId == null ||
                            deeplinkData?.subTabTrackId != refreshPageData?.subTabTrackId
                        )
                            return
                    }
                    // Query parameters from the deeplink are cleared before the landing page is
                    // fetched again.
                    deeplinkData?.deeplinkQueryParams?.clear()
                    // With refresh data, shouldShowLoading copies its flag and the shimmer starts
                    // only when that flag is true. Without refresh data, loading and the shimmer
                    // are always turned on.
                    if (refreshPageData != null) {
                        shouldShowLoading = refreshPageData.shouldShowLoader
                        if (refreshPageData.shouldShowLoader == true) {
                            zplLoadingViewModel?.showShimmer()
                        }
                    } else {
                        shouldShowLoading = true
                        zplLoadingViewModel?.showShimmer()
                    }
                    typelessListEmptyText?.visibility = View.GONE
                    // The empty-list text is hidden first, then the landing page data is requested
                    // again.
                    zplViewModel?.fetchLandingPageApiData()
                }
            5 -> {
                (target as CrystalBottomSheetFragmentV2).run {
                    // A null list is replaced with an empty ArrayList, so the adapter is cleared
                    // instead of being left unchanged.
                    @Suppress("UNCHECKED_CAST")
                    val list = value as List<UniversalRvData>?
                    universalAdapter?.submitItems(list ?: ArrayList<UniversalRvData>(), true)
                }
            }
            6 -> {
                (target as DineSuborderCartFragment).run {
                    // A null status does nothing. A non-null one is shown as a toast text.
                    val paymentStatus = value as String?
                    if (paymentStatus != null) {
                        // The activity is used only while the fragment is added and the activity
                        // is neither finishing nor destroyed. If any check fails, no toast, event
                        // or dismiss happens.
                        val activity: FragmentActivity? =
                            if (isAdded) activity else null
                        activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                            Utils.showToast(it, paymentStatus, null)
                            // A payment-success event is posted under DinePaymentEventKey before
                            // the sheet is dismissed.
                            EventManager.post(
                                Event(DinePaymentEventKey, "dine_event_payment_success")
                            )
                            dismiss()
                        }
                    }
                }
            }
            7 ->
                (target as HomeListFragment).run {
                    // Any other payload type becomes null.
                    val refreshPageData = (value as Event<*>).data as? RefreshPageData
                    // This is a case-sensitive comparison, so only "search" matches and "Search"
                    // does not. A null page or null payload compares as not equal and triggers
                    // nothing.
                    if (refreshPageData?.page.equals("search", false)) {
                        HomeListFragment.refreshOnSearch(this)
                    }
                }
            8 ->
                (target as BaseMenuCustomizationFragment).run {
                    // The first branch runs only for a non-null tag whose prefix icon code is
                    // exactly "e89a". Every other case, including a null tag, uses the plain tag
                    // view in the else branch.
                    val tagData = value as TagData?
                    if (tagData != null && tagData.tagText?.prefixIcon?.code == "e89a") {
                        containerView.visibility = View.VISIBLE
                        tagView.visibility = View.GONE
                        tagViewText.text = tagData.tagText?.text
                        icon.text = tagData.tagText?.prefixIcon?.code

                        // The corner radius is written into the tag's own gradient data before any
                        // drawable is built from it.
                        tagData.gradientColorData?.cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius)
                        // With fewer than two colors a solid rounded rectangle is drawn; with two
                        // or more a top-to-bottom linear gradient is used. For example, no colors
                        // gives sushi_blue_500, one color gives that color, and three colors give
                        // a gradient.
                        if (((tagData.gradientColorData?.colors?.size ?: 0) < 2)) {
                            containerView.setBackground(
                                AtomicViewUtils.getRoundedRectDrawable(
                                    0.0f,
                                    ListUtils2.getSafely(0, tagData.gradientColorData?.colors)?.let {
                                        AtomicViewUtils.colorFromData(
                                            containerView.context,
                                            ListUtils2.getSafely(0, tagData.gradientColorData?.colors)
                                        )
                                    }
                                        ?: ResourceUtils.getColor(R.color.sushi_blue_500),
                                    containerView
                                )
                            )
                        } else {
                            containerView.setBackground(
                                tagData.gradientColorData?.getLinearGradientColorDrawable(
                                    containerView.context,
                                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                )
                            )
                        }

                        // On screens of 400 dpi or less, the icon text size is set in raw pixels
                        // from dimen_11.
                        if (containerView.context.getResources().getDisplayMetrics().densityDpi <= 400) {
                            icon.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                containerView.context.getResources().getDimension(R.dimen.dimen_11)
                            )
                        }
                    } else {
                        containerView.visibility = View.GONE
                        tagView.visibility = View.VISIBLE
                        // The same color-count split applies. With fewer than two colors the first
                        // gradient color, or null, becomes tagColorData before ZTagData is built,
                        // with sushi_blue_500 as default.
                        if (((tagData?.gradientColorData?.colors?.size ?: 0) < 2)) {
                            tagData?.tagColorData = ListUtils2.getSafely(0, tagData?.gradientColorData?.colors)
                            tagView.setZTagDataWithVisibility(
                                ZTagData.Companion.fromTagData(
                                    tagData, R.color.sushi_blue_500
                                )
                            )
                        } else {
                            tagView.setZTagDataWithVisibility(
                                ZTagData.Companion.fromTagData(
                                    tagData, R.color.sushi_blue_500
                                )
                            )
                            // With two or more colors the tag data is applied first, then the
                            // corner radius is set and the background is replaced with the
                            // gradient drawable.
                            tagData?.gradientColorData?.setCornerRadius(ResourceUtils.getDimension(R.dimen.sushi_tag_rounded_corner_radius))
                            (tagView.setBackground(
                                tagData?.gradientColorData?.getLinearGradientColorDrawable(
                                    containerView.context,
                                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                )
                            ))
                        }
                    }

                    // Without a tag the text is centered and the button tag is hidden. With a tag
                    // it is start-aligned and the button tag is shown.
                    if (tagData == null) {
                        textContainer.gravity = Gravity.CENTER
                        buttonTag.visibility = View.GONE
                    } else {
                        textContainer.gravity = Gravity.START
                        buttonTag.visibility = View.VISIBLE
                        // A click listener is attached only when the tag carries a clickAction. It
                        // uses SnippetClickDispatcher with kind 5 and this fragment.
                        tagData.clickAction?.let {
                            buttonTag.setOnClickListener(
                                SnippetClickDispatcher(
                                    5,
                                    it,
                                    this
                                )
                            )
                        }
                    }
                }
            9 -> (target as CartOosRecommendationFragment).run {
                // A null value triggers no rebinds. Otherwise each adapter item, and each child of
                // horizontal lists, is checked with the curator's shouldUpdateItem.
                if (value != null) {
                    mAdapter?.items?.forEachIndexed { index, baseRvData ->
                        when (baseRvData) {
                            is HorizontalRvData -> {
                                // For a matching child in a horizontal list, the parent row at
                                // index is notified with a ChildPayload carrying the child's
                                // horizontalIndex. For example, child 2 of row 5 gives
                                // notifyItemChanged(5, ChildPayload(2, value)).
                                baseRvData.horizontalListItems?.forEachIndexed { horizontalIndex, innerItem ->
                                    if (viewModel?.rvDataCurator?.shouldUpdateItem(
                                            innerItem,
                                            value
                                        ) == true
                                    ) {
                                        mAdapter?.notifyItemChanged(
                                            index,
                                            HorizontalListVR.HorizontalVRPayload.ChildPayload(
                                                horizontalIndex,
                                                value
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {
                                if (viewModel?.rvDataCurator?.shouldUpdateItem(
                                        baseRvData,
                                        value
                                    ) == true
                                ) {
                                    // A matching plain row is notified with the value itself as
                                    // payload. This allows a partial rebind instead of a full one.
                                    mAdapter?.notifyItemChanged(index, value)
                                }
                            }
                        }
                    }
                }
            }
            10 ->
                (target as EDVFragment).run {
                    // The value must be a non-null Int position. The scroll runs 200 ms later
                    // through the fragment's view, so nothing is scheduled while that view is
                    // null.
                    val position = value as Int
                    view?.postDelayed(EdvScrollRunnable(this, position), 200L)
                }
            11 ->
                (target as MenuCartActivity).run {
                    // The map is handed to a MapUpdateAction, which runWhenReady runs for this
                    // activity.
                    runWhenReady(MenuCartActivity.MapUpdateAction(this, value as HashMap<*, *>?))
                }
            12 ->
                (target as MenuFragment).run {
                    // The emitted value is ignored; any emission only tells the communicator that
                    // the menu changed.
                    communicator.onMenuUpdated()
                }
            13 ->
                (target as MenuTabFragment).run {
                    // The cached sticky header positions and views are cleared only when
                    // disableStickyDecoration is explicitly false. Null data or a null flag leave
                    // them as they are.
                    if (data?.disableStickyDecoration == false) {
                        headerDecoration?.let {
                            it.mStickyHeaderPositions = null
                            it.mStickyHeaderViews = null
                        }
                    }
                }
            14 ->
                (target as OrderForSomeOneFragment).run {
                    // The value is cast to non-null header data. Its title is set on the header's
                    // title view with text type 26 in sushi_black.
                    val data = value as OrderForSomeOneHeaderData
                    AtomicViewUtils.setTextData(
                        header.findViewById<ZTextView>(R.id.title),
                        ZTextData.Companion.create(
                            26,
                            data.title,
                            textColor = R.color.sushi_black
                        )
                    )
                }
            15 ->
                (target as SearchV14Fragment).run {
                    val data = value as UniversalRvData?
                    combinedCarouselSnippetContainer?.removeAllViews()
                    if (data is ImageTextSnippetDataType30) {
                        ImageTextViewRendererType30(viewModel)
                            .let { renderer ->
                                combinedCarouselSnippetContainer?.let {
                                    // A fresh view holder is created per emission and added to the
                                    // container before its data is bound.
                                    val vh = renderer.createViewHolder(it)
                                    AtomicViewUtils.setPaddingRes(
                                        it,
                                        R.dimen.size_30,
                                        R.dimen.sushi_spacing_macro,
                                        R.dimen.size_30
                                    )
                                    it.addView(vh.snippetView)
                                    vh.setData(data)
                                }
                            }

                    }
                }
            16 ->
                (target as TvShowDetailActivity).run {
                    // A null value is passed to the overlay as is.
                    val data = value as NitroOverlayData?
                    overlay.setItem(data)
                }
            17 ->
                (target as ZomatoAwardsFragment).run {
                    // The stored fragment reference is cleared before the awards data is reloaded.
                    fragment = null
                    // The selected tab may be null here, since let is called without a safe call.
                    // Its section position plus one gets the loader, so a section at position 3
                    // shows the loader at 4.
                    viewModel?.getSelectedTab()
                        .let { win ->
                            getSectionPosition(win?.sectionId)?.toInt()?.let {
                                zomatoWinHistoryData?.showLoaderAt(it + 1)
                            }
                        }
                    viewModel?.let {
                        // Tab, sub-tab and section ids are all read from the currently selected
                        // tab at fetch time.
                        it.fetchAwardsData(
                            it.getSelectedTab()?.tabId,
                            it.getSelectedTab()?.subTabId,
                            it.getSelectedTab()?.sectionId
                        )
                    }
                }
            18 ->
                (target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment).run {
                    // The Handler is created only once and then reused across emissions. This
                    // fragment class shares its simple name with kind 3 but comes from the dining
                    // package.
                    if (handler == null) {
                        handler = Handler()
                    }
                    // The emitted value is ignored. Each emission posts a new
                    // PostedViewTaskRunnable with code 18, which runs after 1000 ms.
                    handler?.postDelayed(PostedViewTaskRunnable(this, 18), 1000)
                }
            19 ->
                (target as TriviaLobbyFragment).run {
                    val refreshPageData = value as Event<*>?
                    if (refreshPageData != null) {
                        // A payload of another type sets postBody to null before the fetch; a null
                        // event skips both steps.
                        viewModel.postBody = (refreshPageData.data as? TriviaRefreshPagesModel)?.postBody
                        viewModel.fetchData()
                    }
                }
            20 ->
                (target as ConfirmLocationFragment).run {
                    val buttonData = value as ButtonData?

                    if (viewmodel.isLocationChanged()) {
                        // The init model is read from the arguments only when the location
                        // changed. A non-initial launch then reports the change to the view model.
                        val initModel =
                            arguments?.getSerializable("init_model") as ConfirmLocationFragment.InitModel
                        if (!initModel.isInitialLaunch) {
                            viewmodel.onLocationChanged()
                        }
                    }

                    // The button data, possibly null, is applied before the tooltip decision,
                    // which needs both the config check and the shouldShow check for
                    // "confirm_location".
                    confirmAdressButton?.setButtonData(buttonData)
                    if (BarkMapAppliedEventHelper.isEnabled(viewmodel.getTooltipConfig())
                        && BarkMapAppliedEventHelper.shouldShow("confirm_location")
                    ) {
                        // The show time is recorded before the tooltip is created. The returned
                        // handle is stored in the view model, and the button text becomes the
                        // tooltip text.
                        viewmodel.setTooltipShownAt(
                            System.currentTimeMillis()
                        )

                        viewmodel.setTooltipHandle(
                            BarkMapAppliedEventHelper.showTooltip(
                                snippetView,
                                BarkMapAppliedEventHelper.primaryConfig,
                                BarkMapAppliedEventHelper.secondaryConfig,
                                "confirm_location",
                                buttonData!!.text
                            )
                        )
                    } else {
                        // When the tooltip is not shown, the snippet view is hidden instead.
                        snippetView?.visibility = View.GONE
                    }
                }
            21 ->
                (target as LocationMapFragment).run {
                    // A value of 0 hides both location buttons as INVISIBLE and skips every
                    // translation and map padding change, so earlier offsets stay in place.
                    val barginPadding = value as Int?
                    if (barginPadding == 0) {
                        binding.myLocationV2.visibility = View.INVISIBLE
                        binding.myLocationV3.visibility = View.INVISIBLE
                    } else {
                        // With a banner set, both buttons are shown or hidden together, depending
                        // only on whether mSearchBarConfig exists. Without a banner exactly one is
                        // shown: V3 when the search bar is on the bottom, V2 otherwise.
                        if (isBannerSet) {
                            if (mSearchBarConfig == null) {
                                binding.myLocationV2.visibility = View.GONE
                                binding.myLocationV3.visibility = View.GONE
                            } else {
                                binding.myLocationV2.visibility = View.VISIBLE
                                binding.myLocationV3.visibility = View.VISIBLE
                            }
                        } else {
                            val isSearchBarOnBottom =
                                communicatorRef?.get()?.getSearchViewModel()?.searchBarConfig?.value?.searchBarOnBottom == true
                            binding.myLocationV2.visibility = if (!isSearchBarOnBottom) View.VISIBLE else View.GONE
                            binding.myLocationV3.visibility = if (isSearchBarOnBottom) View.VISIBLE else View.GONE
                        }

                        // The value is negated so the views move up. For example, 120 animates
                        // five views to translationY -120 and pads the map 120 at top and bottom.
                        val offset = barginPadding!!.times(-1)
                        binding.myLocationV2.animate()?.translationY(offset.toFloat())
                        binding.mapPin.animate()?.translationY(offset.toFloat())
                        binding.myLocationV3.animate()?.translationY(offset.toFloat())
                        binding.addressContainer.animate()?.translationY(offset.toFloat())
                        binding.pinShadow.animate().translationY(offset.toFloat())
                        (childFragmentManager.findFragmentById(R.id.map) as? CustomMapFragment)?.let {
                            // Map padding is applied only when the map fragment's view contains
                            // the mapview.
                            if (it.view?.findViewById<CustomMapView>(R.id.mapview) != null)
                                map.setPadding(0, barginPadding, 0, barginPadding)
                        }
                    }
                }
            22 ->
                (target as SaveAddressFragment).run {
                    val addressResultModel = value as AddressResultModel?
                    addressResultModel?.let {
                        communicator
                            .getResultHandler().onAddressResult(it)
                    }
                }
            23 ->
                (target as LocationSearchFragment).run {
                    val response = value as LocationSearchResponse?
                    viewref?.get()?.onSearchResult(response)
                }
            24 ->
                (target as BaseFeedPostFragment<*>).run {
                    val bottomSheetData = value as NextPageActionSheetData
                    // Each emission creates and shows a new sheet. The data is passed in arguments
                    // under "model_data" and the sheet is shown with the tag "ActionsBottomSheet".
                    val actionsBottomSheet = ActionsBottomSheet()
                    val bundle = Bundle()
                    bundle.putSerializable("model_data", bottomSheetData)
                    actionsBottomSheet.arguments = bundle
                    actionsBottomSheet.show(childFragmentManager, "ActionsBottomSheet")
                }
            25 ->
                (target as FeedbackFragment).run {
                    val stringRes = value as String?
                    (toolbar.setTitle(stringRes))
                }
            26 ->
                (target as PaymentOptionsFragment).run {
                    // The emitted value is ignored; every emission asks the view model to refresh,
                    // passing true.
                    viewModel?.refresh(true)

                }
            27 ->
                (target as PaymentsActivity).run {
                    // The value must be a non-null Bundle. It is forwarded under "init_bundle",
                    // and the result comes back with otpRequestCode.
                    val bundle = value as Bundle
                    val intent = Intent(this, NativeOTPActivity::class.java)
                    intent.putExtra("init_bundle", bundle)
                    startActivityForResult(intent, otpRequestCode)
                }

            else ->
                (target as NoneEligibleFragment).run {
                    // Every kind outside 0 to 27 lands here. The promo text is shown for true and
                    // removed from layout for false.
                    tvNoAppliedAndEligiblePromo?.visibility = if (value as Boolean) View.VISIBLE else View.GONE
                }

        }
    }
}
