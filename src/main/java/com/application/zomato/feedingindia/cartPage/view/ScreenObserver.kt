/*
 * Routes every LiveData emission to one of many screens according to an integer kind. The owner is
 * cast to the screen type that kind expects, and the value is cast to the payload that screen
 * uses. Most branches write straight into the owner's views, adapters, overlays or view models.
 * Kind 14 instead relays the value into a MediatorLiveData owner. The casts are not checked
 * against kind, so the owner, the kind and the LiveData's value type must match, or onChanged
 * throws a ClassCastException.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.animation.AnimatorInflater
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.RetryClickListener
import com.application.zomato.tabbed.home.SetLocationClickListener
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.contactPermissions.view.ContactPermissionsFragment
import com.application.zomato.user.drawer.DrawerClickHandlerImpl
import com.application.zomato.user.drawer.DrawerCountChecker
import com.application.zomato.user.drawer.DrawerDataCurator
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.viewmodels.MenuSearchViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCartFragment
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.nocontentview.NoContentButtonType
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.zSetText
import com.zomato.ui.atomiclib.utils.zSetTextAndApplyStyle
import com.zomato.ui.lib.data.action.BlockerItemData

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nocvvflow.NoCvvFragment

/**
 * Shared LiveData observer; [kind] selects which screen [owner] is and how the new value is applied to it.
 */
class ScreenObserver(
    val owner: Any,
    val kind: Int
) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread. Each branch reads and writes only its owner's own
     * members, and nothing is shared between branches.
     */
    override fun onChanged(value: Any?) {
        // Any kind that no branch below lists falls to the final else branch, so that branch also
        // handles unknown kinds.
        when (kind) {
// Kind 0 needs a non-null Boolean and toggles the cart button container. The toggle only runs when
// the fragment is added and its activity is neither finishing nor destroyed. Otherwise the chain
// gives null and nothing changes.
0 -> with(owner as FeedingIndiaCartFragment) {
    if (!isAdded()) null else activity?.takeIf { !it.isFinishing && !it.isDestroyed }
        ?.let {
        if (!(value as Boolean)) {
            cartButtonContainer.visibility = View.GONE
        } else {
            cartButtonContainer.visibility = View.VISIBLE
        }
    }
    // The block ends in Unit, so the with expression has the same result whether or not the let
    // ran.
    Unit
}

1 -> with(owner as GoldCartFragment) {
    // A null value counts as not empty here, because only an explicit true passes true to
    // updateState.
    val isEmpty = value as Boolean?
    binding?.cartButton?.updateState(isEmpty == true)
}

2 -> with(owner as GenericFormActivity) {
    // Kind 2 ignores the value: any emission, even null, dismisses the form fragment through the
    // activity's view model.
    getGenericFormVm().dismissFragment()
}

3 -> with(owner as LegendsCalendarFragment) {
    val item = value as NitroOverlayData
    // Overlay type 0 hides the overlay and shows menu search. Any other type shows the overlay and
    // hides search. The item is bound afterwards in both cases.
    if (item.overlayType == 0) {
        menuSearchVisibility(true)
        nitroOverlay?.visibility = View.GONE
    } else {
        menuSearchVisibility(false)
        nitroOverlay?.visibility = View.VISIBLE
    }

    nitroOverlay?.setItem(item)
}

4 -> with(owner as NotificationPrefsFragment) {
    // The value must be a non-null Boolean, since it is cast straight to Boolean.
    button.isEnabled = value as Boolean
}

5 -> with(owner as SubscriptionFragment) {

    // Kind 5 first hides the container with setUp, then binds the footer content. The footer data
    // may be null, and then most views get null data.
    fun setUp(view: View?) {
        view?.visibility = View.GONE
    }

    fun setUpContent(item: SubscriptionFooterData?) {

        // Falls back to -1 when either the footer data or its visibleAfter is null.
        visibleAfterTime = item?.visibleAfter ?: -1

        top?.zSetTextAndApplyStyle(
            ZTextData.create(22, item?.topTitle, defaultTextColor = R.color.sushi_grey_700)
        )

        val buttonData = item?.buttonData
        // There are three outcomes. Button data with gradientColorData uses the gradient button,
        // button data without a gradient uses the plain ZButton, and no button data only hides the
        // gradient button. In that last case the plain button's visibility is left as it was.
        if (buttonData != null) {
            val itemGradientData = buttonData.gradientColorData
            if (itemGradientData != null) {
                button?.visibility = View.GONE
                gradientButton?.visibility = View.VISIBLE
                gradientButtonTitle?.visibility = View.VISIBLE

                // The corner radius is written into the gradient data before that data becomes the
                // left-to-right background, so the rounded corners show up.
                itemGradientData.setCornerRadius(dpToPx(12))
                gradientButton?.setGradientBackground(
                    itemGradientData,
                    orientation = GradientDrawable.Orientation.LEFT_RIGHT
                )

                gradientButtonTitle.zSetTextAndApplyStyle(
                    ZTextData.create(
                        35,
                        TextData(
                            text = buttonData.text,
                            color = buttonData.color,
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon
                        ),
                        defaultTextColor = R.color.sushi_white
                    )
                )

                gradientButton?.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(context, R.animator.sushi_text_button_click_animator)

            } else {
                gradientButton?.visibility = View.GONE
                gradientButton?.stateListAnimator = null
                gradientButtonTitle?.visibility = View.GONE
                // The defaults "large" and "solid" are written into buttonData itself, so they
                // stay on that object for any later bind.
                buttonData.size = buttonData.size ?: "large"
                buttonData.type = buttonData.type ?: "solid"
                button?.gravity = Gravity.CENTER
                button?.let { ZButton.setButtonData(it, buttonData) }
            }
        } else {
            gradientButton?.visibility = View.GONE
        }

        // The bottom button and its title are bound with data but both stay GONE here.
        bottomContainerButton?.let { ZButton.setButtonData(it, item?.bottomButton2Data) }
        bottomContainerButton?.visibility = View.GONE
        bottomContainerTitle?.zSetTextAndApplyStyle(
            ZTextData.create(23, item?.bottomButton2Label, defaultTextColor = R.color.sushi_white)
        )

        bottomContainerTitle?.visibility = View.GONE

        // bgMedia is used only when its mediaData is an ImageData. Any other type gives null,
        // which is passed on to loadImage.
        val mediaBgData = item?.bgMedia?.mediaData as? ImageData
        bgImage.loadImage(mediaBgData, null)

        bgImage?.run {
            // The scale press animator is used only when the image exists and has a click action.
            // Otherwise the animator is cleared.
            if (mediaBgData != null && mediaBgData.clickAction != null) {
                stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
            } else {
                stateListAnimator = null
            }
        }

        // A background image removes the container's elevation. Without an image the elevation is
        // left unchanged.
        if (mediaBgData != null) {
            container?.elevation = 0F
        }

        // post queues the runnable on the view's message queue, so it runs after this binding pass
        // returns.
        container?.post(androidx.camera.core.impl.FragmentAndSnippetTaskRunnable(this, 2))

    }

    setUp(container)
    // The value may be null, and setUpContent accepts that.
    setUpContent(value as SubscriptionFooterData?)
}

6 -> with(owner as HomeActivity) {
    // A null resource, or a status not handled below, goes to else and changes nothing.
    val resource = value as Resource<HomeData>?
    when (resource?.status) {
        Resource.Status.SUCCESS -> {
            binding.placeholderContainer.visibility = View.GONE
            // The shared ncvNetworkCallback is changed first and then set again on
            // fragmentOverlay, so the overlay shows the new state.
            ncvNetworkCallback.setOverlayType(0)
            binding.fragmentOverlay.setItem(ncvNetworkCallback)
            if (!isFinishing && !isDestroyed) {
                val changeLanguageContainer =
                    binding.shimmerHomeTabs.findViewById<LinearLayout>(R.id.changeLanganimationContainer)
                // The shimmer content is used only if it is a LinearLayout and the change-language
                // container is visible. Only then is the language animation swapped for the title
                // and success image.
                val initialShimmerContent = binding.shimmerHomeTabs.findViewById<View>(R.id.shimmerContent).run {
                    if (this is LinearLayout) this else null
                }?.takeIf {
                    changeLanguageContainer?.visibility == View.VISIBLE
                }
                if (initialShimmerContent != null) {
                    changeLanguageContainer?.visibility = View.GONE
                    initialShimmerContent.findViewById<ShimmerChildTextView>(R.id.title)?.visibility = View.VISIBLE
                    initialShimmerContent.findViewById<ZLottieAnimationView>(R.id.success_image)?.visibility =
                        View.VISIBLE
                }

            }
        }
        Resource.Status.ERROR -> {
            // A non-empty title means a location error: ncv type -1, a custom title and subtitle,
            // a set-location button and a set-location click listener. Otherwise the type is 1
            // when the network is available and 0 when it is not, with a retry listener.
            if (!TextUtils.isEmpty(resource.data?.title)) {
                ncvNetworkCallback.setNcvType(-1)
                val ncvData = NoContentViewData()
                ncvData.btnType = NoContentButtonType.TERTIARY
                // A missing subtitle or title falls back to an empty string.
                ncvData.subTitle = resource.data?.subTitle ?: ""
                ncvData.title = resource.data?.title ?: ""
                ncvData.setButtonText(ResourceUtils.getString(R.string.app_set_location))
                ncvNetworkCallback.setNoContentViewData(ncvData)
                ncvNetworkCallback.setNcvRefreshClickListener(SetLocationClickListener(this, 0))
            } else {
                ncvNetworkCallback.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                ncvNetworkCallback.setNcvRefreshClickListener(RetryClickListener(this, 0))
            }

            // Both kinds of error share this part: size 5, overlay type 1, the overlays shown and
            // the tab shimmer hidden behind the placeholder.
            ncvNetworkCallback.setSizeType(5)
            ncvNetworkCallback.setOverlayType(1)
            binding.fragmentOverlay.setItem(ncvNetworkCallback)
            binding.overlayContainer.visibility = View.VISIBLE
            binding.fragmentOverlay.visibility = View.VISIBLE
            binding.shimmerHomeTabs.visibility = View.GONE
            binding.placeholderContainer.visibility = View.VISIBLE
        }
        Resource.Status.LOADING -> {
            // The current page is looked up by the pager's current position. Only a TabsFragment
            // has its tab style reverted and its listing progress hidden.
            val currentTab = homeAdapter?.getItemAt(binding.homePager.currentItem)
            (currentTab as? TabsFragment)?.let {
                it.revertTabStyleIfFailed()
                it.hideListingProgress()
            }
            // Loading uses progress bar type 1 and overlay type 2. Both overlay views are then
            // hidden while the tab shimmer shows.
            ncvNetworkCallback.setProgressBarType(1)
            ncvNetworkCallback.setOverlayType(2)
            binding.fragmentOverlay.setItem(ncvNetworkCallback)
            findViewById<ZLottieAnimationView>(R.id.success_image)?.setAnimation(LottieUtils.getLoaderAnimation())
            binding.overlayContainer.visibility = View.GONE
            binding.fragmentOverlay.visibility = View.GONE
            // The priority-tabs shimmer layout is used only when that preference is set. Its
            // default of false keeps the current layout.
            if (BasePreferencesManager.getBoolean("show_priority_bottom_tabs", false)) {
                binding.shimmerHomeTabs.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
            }
            binding.shimmerHomeTabs.visibility = View.VISIBLE
            binding.placeholderContainer.visibility = View.VISIBLE
        }
        else -> Unit
    }
}

7 -> with(owner as TrainOrderingFragment) {
    val overlayData = value as NitroOverlayData
    (overlayView as NitroOverlay<NitroOverlayData>).setItem(overlayData)

    // This condition comes down to overlayType == 1, so the adapter is cleared only for type 1.
    if (overlayData.overlayType != 0 && overlayData.overlayType == 1) {
        adapter?.clearData()
    }
}

8 -> with(owner as ContactPermissionsFragment) {
    // Kind 8 ignores the value and reads the permission state again.
    viewModel?.refreshPermissionState()
}

9 -> with(owner as DrawerFragment) {
    // dynamicData may be null. It goes to the curator as it is.
    val dynamicData = value as DynamicDrawerData?

    val clickHandler = DrawerClickHandlerImpl(WeakReference(activity), viewModel)

    clickHandler.clickEvent?.observe(viewLifecycleOwner, com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3(this, 4))
    adapter?.let {
        // The curated list replaces all adapter items. A DrawerCountChecker bound to this fragment
        // is used to build it.
        it.setItems(
            DrawerDataCurator().curateData(
                dynamicData,
                DrawerCountChecker(this)
            )
        )
    }

    drawerDivider?.visibility = View.VISIBLE
    // The divider is shown and the title overlay gets gone data only after the items are set.
    titleNitroOverlay?.setItem(DineUtils.getGoneOverlayData())
}

10 -> with(owner as TipsCartBottomSheet) {
    val item = value as DineActionProgressData
    dineActionProgress.setItem(item)
}

11 -> with(owner as PostOrderPaymentActivity) {
    // The NoCvvFragment is added at most once while one with the tag "NoCvvFragment" is attached.
    // The data must be non-null and the container view must exist.
    val data = value as NoCvvDetailsData?
    if (data != null && !isFinishing && !isDestroyed) {
        val fm = supportFragmentManager
        val containerView = container
        // The finishing and destroyed checks run again next to the transaction, together with the
        // tag lookup that keeps a second instance out.
        if (!isFinishing && !isDestroyed && fm.findFragmentByTag("NoCvvFragment") == null && containerView != null) {
            containerView.visibility = View.VISIBLE
            val fragment = NoCvvFragment.newInstance(data)
            val containerId = containerView.id
            // commit can throw, for example IllegalStateException after the state has been saved.
            // The exception is logged and not rethrown, and the container stays visible.
            try {
                val transaction = fm.beginTransaction()
                transaction.add(containerId, fragment, "NoCvvFragment")
                transaction.commit()
            } catch (e: Exception) {
                AtomicLibInit.logException(e)
            }
        }
    }
}

12 -> with(owner as DineCheckoutCartFragment) {
    // The page model carries a flag for each part. Each part is applied only when its flag is set,
    // but the payloads are always applied.
    val pageModel = value as DineCheckoutCartPageModel
    if (pageModel.updatePageHeader) {
       dineCheckoutCartHeader?.setData(pageModel.pageHeaderData)
    }


    if (pageModel.updateNitroOverlay) {
        (nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(pageModel.nitroOverlayData)
        // A nonzero overlay type arms animateLayout, hides the progress and the header, and turns
        // off item stacking. Type 0 shows the progress and the header again.
        if (pageModel.nitroOverlayData.overlayType != 0) {
            animateLayout = true
            pageProgress?.visibility = View.GONE
            dineCheckoutCartHeader?.visibility = View.GONE
            shouldStackListItems = false
        } else {
            pageProgress?.visibility = View.VISIBLE
            dineCheckoutCartHeader?.visibility = View.VISIBLE
        }
    }

    if (pageModel.updateRvItems) {
        if (pageModel.rvItems.isEmpty()){
            rvAdapter.clearData()
        } else {
            rvAdapter.setItems(pageModel.rvItems)
            // For example, an emission with overlay type 1 sets animateLayout. The next emission
            // with items plays the layout animation once and clears the flag.
            if (animateLayout) {
                recyclerView?.scheduleLayoutAnimation()
                animateLayout = false
            }
        }
    }
    // Payloads are applied after the items, so they target the new list. The model is then told
    // they are consumed.
    DineUtils.applyRvPayloads(rvAdapter, pageModel.rvPayloads)
    pageModel.rvDataPayloadConsumed()
}

13 -> {
    with(owner as GiftingFragment) {
        // Kind 13: true shows and starts the shimmer, false stops and hides it, and null leaves it
        // unchanged.
        when (value as Boolean?) {
            true -> {
                shimmerView.visibility = View.VISIBLE
                shimmerView.startShimmer()
            }
            false -> {
                shimmerView.visibility = View.GONE
                shimmerView.stopShimmer()
            }
            null -> Unit
        }
    }
}

// Kind 14 relays the source value into the mediator owner. setValue must be called on the main
// thread, which the observer callback already runs on.
14 -> {
    (owner as MediatorLiveData<TabFloatingViewData?>).value = value as TabFloatingViewData?
}

15 -> {
    with(owner as BaseMenuCustomizationFragment) {
        // The error text may be null. Its height changes below happen only while the expand-sheet
        // value is true.
        errorMessage.zSetText((value as TextData?))
        if (viewModel?.getExpandSheetLiveData()?.value == true) {
            // This is 40% of the device height. For example, 2000 px gives a peek height of 800,
            // which also sets the root height and the list's available height.
            val height = (ViewUtils.getDeviceHeight() * 0.4f).toInt()
            setPeekHeight(height)
            ViewUtils.setHeight(recyclerView, getAvailableHeight(height))
            ViewUtils.setHeight(rootView, height)
        }
    }
}

16 -> with(owner as CartFullPageFragment) {
    val eventData = value as Event<*>
    // Only two String markers in the event are acted on. Any other string, or data that is not a
    // String, is ignored.
    when (eventData.data as? String) {
        "order_success_state" -> {
            viewModel?.onOrderSuccess()
        }
        "crystal_polling_state" -> {
            viewModel?.let { cartViewModel ->
                cartViewModel.cartDataProvider.premiumCheckoutFlow?.let { flow ->
                    val repo = flow.cartRepo
                    // A stored online order response is posted again as a success. postValue works
                    // from any thread, and nothing happens when no response is stored.
                    repo.makeOnlineOrderResponse?.let {
                        repo.orderResponseLiveData.postValue(NetworkResource.success(it))
                    }
                }
            }
        }
    }
}

17 -> {
    with(owner as ChangeCustomizationFragment) {
        val data = value as CustomizationHelperData
        // A blank itemId skips the customization.
        data.itemId.takeIf { it.isNotBlank() }?.let {
            getMenuCartViewModel().handleCustomization(data)
        }
    }

}

18 -> with(owner as EDVReviewFragment) {
    val list = value as List<UniversalRvData>?

    edvReviewAdapter?.setItems(list.orEmpty())

}

19 -> with(owner as MenuCustomizationFragment) {
    val isVisible = value as Boolean?
    noContentView.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    NoContentView.toggleAnimation(noContentView, isVisible == true)
}

20 -> with(owner as MenuFragment) {
    (communicator).refreshMenu()
}

21 -> {
    with(owner as MenuSearchFragment) {
        // Any non-null payload is checked against every top-level adapter item. A null payload is
        // ignored.
        value?.let { payload ->
            val searchAdapter = adapter
            val menuViewModel = viewModel as? MenuSearchViewModelImpl

            searchAdapter?.itemList?.forEachIndexed { index, item ->
                when (item) {
                    is HorizontalRvData -> {
                        val innerItems = item.horizontalListItems
                        // For a horizontal row, each child is tested on its own. A matching child
                        // is updated through a child payload that carries the child's index inside
                        // the row at the row's index.
                        innerItems?.forEachIndexed { childIndex, inner ->
                            if (menuViewModel?.getPayloadHelper()?.shouldUpdateItem(inner, payload) == true) {
                                searchAdapter.updateItem(index, HorizontalListVR.HorizontalVRPayload.ChildItemPayload(
                                    childIndex,
                                    payload
                                ))
                            }
                        }
                    }
                    else -> {
                        when {
                            // A change of view type comes first and rebinds the whole item. Only
                            // otherwise is a partial payload update tried.
                            menuViewModel?.getPayloadHelper()?.willChangeItemViewType(item, payload) == true -> {
                                searchAdapter.refreshItem(index)
                            }
                            menuViewModel?.getPayloadHelper()?.shouldUpdateItem(item, payload) == true -> {
                                searchAdapter.updateItem(index, payload)
                            }
                            else -> Unit
                        }
                    }
                }

            }
        }
    }
}

22 -> {
    with(owner as SearchV14Fragment) {
        // The value must be a non-null Resource. The fragment handles every state itself.
        handleResourceState(value as Resource<Any?>)
    }
}

// Delegates to a static helper that takes the nullable FAB data and the fragment.
23 -> SmartMenuFragment.applyMenuFabData(value as MenuFabData?, owner as SmartMenuFragment)
24 -> {
    with(owner as FullScreenVideoPlayer2Activity) {
        (value as List<UniversalRvData>?)?.let {
            // The adapter is attached again before each non-null list is set. A null list changes
            // nothing.
            rv.adapter = adapter
            adapter.setItems(it)
        }
    }
}

25 ->  with(owner as GiftCartFragment) {

    // Kind 25 ignores the value. It reloads the cart and records one analytics event per emission.
    viewModel?.loadCart()

    Jumbo.recordEvent(TableEventTracker.builder().apply { eventName = "GiftCardCartProfileUpdated" }.build())
}

26 -> {
    with(owner as BaseGenericBottomSheet) {
        // The overlay data must be non-null. The second argument is always false here.
        showOverlay(value as NitroOverlayData, false)
    }
}

27 -> {
    with(owner as GenericListingFragment) {
    (value as List<BlockerItemData?>?)?.forEach {
            it?.blockerData?.let { data ->
                if (isAdded()) {
                    activity?.takeIf { activity -> !activity.isFinishing && !activity.isDestroyed }?.let {
                        resolveActionItem(
                            data as? ActionItemData, FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)
                    }
                }
            }
        }
    }
}

28 -> with(owner as CrystalFragmentV2) {
    (value as Boolean?)?.let {
        // A null rootView leaves the let block early, so nothing changes, not even the loading
        // flag.
        val crystalRootView = rootView ?: return@let

        // True marks loading, shows the root, lets preferences handle loading when they ask to,
        // and starts the shimmer. False hides the root and stops the shimmer.
        if (it) {
            isCrystalLoading = true
            crystalRootView.visibility = View.VISIBLE
            if (crystalPreferences?.shouldHandleLoading() == true) {
                crystalPreferences?.handleLoading()
            }
            crystalShimmerHelper?.startShimmerAnimation()
        } else {
            crystalRootView.visibility = View.GONE
            crystalShimmerHelper?.stopShimmerAnimation()
        }
    }
}

else -> with(owner as CrystalTopFragmentV2) {
    // The offers animation starts at most once per fragment, because the flag is set before
    // animating. Until the map is ready and a context exists, emissions are dropped and the flag
    // stays false, so a later emission can try again.
    val offersData = value as CrystalOffersData?
    if (offersData != null && !isOffersAnimationStarted) {
        val isMapReady = crystalMapView?.mapFragment?.isMapReady() ?: false
        if (isMapReady && context != null) {
            crystalMapView?.setDirectionButtonVisibility(false)
            isOffersAnimationStarted = true
            onOffersReceived()
            crystalMapView?.resetMapView()
            // The end and cancel callbacks are built here and handed to the map view, which runs
            // one of them when the animation to the offers finishes.
            val onAnimationEnd = androidx.camera.camera2.internal.MultiTaskRunnable(12, this, offersData)
            val onAnimationCancel = androidx.camera.core.DelayedScreenTaskRunnable(this, 12)
            crystalMapView?.animateToOffers(onAnimationEnd, onAnimationCancel)
        }
    }
}

        }
    }
}
