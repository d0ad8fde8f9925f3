/*
 * Routes LiveData updates from many screens through one Observer class. Each instance pairs a
 * target (a fragment, activity, bottom sheet, view model or action) with an integer kind.
 * onChanged casts the target and the incoming value to the types that kind expects, then runs that
 * screen's update. The casts are unchecked, so a kind must only be paired with its matching target
 * and value types, or onChanged throws ClassCastException; several branches also use !! and throw
 * on a null value. Kinds 0 through 28 have their own branches, and every other kind falls through
 * to the ZPayDiningStatusFragment branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.camera.camera2.internal.WrappedTaskRunnable
import androidx.camera.core.PostedViewTaskRunnable
import androidx.camera.core.DelayedCallbackRunnable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingController
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding
import com.google.android.material.appbar.AppBarLayout
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartSheetListener
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewSheetListener
import com.library.zomato.ordering.fab.MenuFab
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFabViewModel
import com.library.zomato.ordering.menucart.views.BoxMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.RetryClickListener
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.cartkit.CartHelper
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicStringUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextType38Renderer
import payments.zomato.paymentkit.models.NoCvvDetailsData

/**
 * Shared observer whose [kind] selects which screen's update logic runs for [target].
 */
class ObserverDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * LiveData calls this with each new value. The when on kind picks the branch, and the value is
     * cast inside that branch, so a value of the wrong runtime type fails only when it is
     * delivered, not when the observer is registered.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 writes the text into the action's textView; a null value is passed
                // straight on to setTextData.
                val action = target as BottomSheetBookmarkCollectionAction
                AtomicViewUtils.setTextData(action.textView, value as ZTextData?)
            }
            1 -> {
                val fragment = target as BrandReferralFragment
                // The !! makes a null emission throw NullPointerException, so kind 1 expects
                // overlay data on every update.
                val overlayData = (value as NitroOverlayData?)!!
                // Overlay type 0 hides the overlay and shows the content; any other type, such as
                // 1 or 2, hides the content and shows the overlay.
                if (overlayData.overlayType == 0) {
                    fragment.setContentVisibility(true)
                    // nitroOverlay is nullable. A missing overlay view only skips the visibility
                    // change and setItem; content visibility still changes.
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.setContentVisibility(false)
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }
                (fragment.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(overlayData)
            }
            2 -> {
                val fragment = target as FeedingIndiaCartFragment
                val noCvvDetails = value as NoCvvDetailsData?
                if (noCvvDetails != null) {
                    // Kind 2 ignores null details. isAdded is checked before activity is read, so
                    // a fragment that has been removed yields null and skips the handler. This
                    // matters because childFragmentManager throws IllegalStateException on a
                    // fragment that is not attached.
                    val activity = (if (fragment.isAdded) fragment else null)?.activity
                    // The activity must be neither finishing nor destroyed; the inner if only
                    // turns that test into a null check.
                    if (activity != null &&
                        (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                    ) {
                        val childFragmentManager = fragment.childFragmentManager
                        // The fragment's own noCvvCallback is passed so that CartHelper has the
                        // fragment's callback to report through.
                        CartHelper.handleNoCvvDetails(fragment, childFragmentManager, fragment.noCvvCallback, noCvvDetails)
                    }
                }
            }
            3 -> {
                val fragment = target as ProPlanPageV2Fragment
                // Kind 3 ignores null data.
                val assistedBuyingData = value as AssistedBuyingData?
                if (assistedBuyingData != null) {
                    // The pill is set up at most once per fragment. Once a non-null value whose
                    // shouldShow is not false arrives, isAssistedBuyingShown becomes true and
                    // later emissions are skipped, even if their data differs. A null shouldShow
                    // counts as showing.
                    if (assistedBuyingData.shouldShow != false && !fragment.isAssistedBuyingShown) {
                        // A task is posted on the container. A null container skips both this post
                        // and the controller setup, but the shown flag below is still set, so the
                        // pill is not retried.
                        fragment.assistedBuyingContainer?.post(PostedViewTaskRunnable(fragment, 4))
                        val container = fragment.assistedBuyingContainer
                        if (container != null) {
                            // A new controller is built around the container and stored on the
                            // fragment before its data is assigned. The fragment field is what the
                            // visibility check further down reads back.
                            val controller = AssistedBuyingController(container)
                            fragment.assistedBuyingController = controller
                            controller.data = assistedBuyingData
                            if (assistedBuyingData.shouldShow == false) {
                                val rootView = controller.rootView
                                rootView.visibility = View.GONE
                                rootView.background = null
                            } else {
                                // Icon, border and colours are read back through controller.data,
                                // which was just assigned. A missing floatingPillWidget therefore
                                // hands null values to the create helpers instead of failing.
                                val iconData = ZIconData.create(controller.data?.floatingPillWidget?.icon)
                                val iconView = controller.iconView
                                AtomicViewUtils.setIconData(iconView, iconData)
                                val borderColor = controller.data?.floatingPillWidget?.borderColor
                                val iconBgColor =
                                    ZColorData.create(controller.data?.floatingPillWidget?.expandedConfig?.bgColor1)
                                // defaultColor is passed as the fallback to getColor for both the
                                // icon's bgColor1 and the background's bgColor2.
                                val defaultColor = controller.defaultColor
                                controller.applyBackground(
                                    iconView,
                                    borderColor,
                                    iconBgColor.getColor(iconView.context, defaultColor)
                                )
                                // bgColor2 fills the pill's background view with no border, while
                                // bgColor1 fills the icon together with the widget's border
                                // colour.
                                val pillBgColor =
                                    ZColorData.create(controller.data?.floatingPillWidget?.expandedConfig?.bgColor2)
                                val backgroundView = controller.backgroundView
                                controller.applyBackground(
                                    backgroundView,
                                    null,
                                    pillBgColor.getColor(backgroundView.context, defaultColor)
                                )
                                // Title and subtitle use text types 34 and 23 with fixed grey
                                // colours taken from resources.
                                val titleData = ZTextData.create(
                                    34,
                                    controller.data?.floatingPillWidget?.title,
                                    textColorRes = R.color.sushi_grey_900
                                )
                                AtomicViewUtils.setTextData(controller.titleTextView, titleData)
                                val subtitleData = ZTextData.create(
                                    23,
                                    controller.data?.floatingPillWidget?.subtitle,
                                    textColorRes = R.color.sushi_grey_600
                                )
                                AtomicViewUtils.setTextData(controller.subtitleTextView, subtitleData)
                            }
                            // Visibility is decided again from the stored controller: the root
                            // view is shown only when the controller holds data whose shouldShow
                            // is not false.
                            val currentController = fragment.assistedBuyingController
                            if (currentController != null) {
                                val controllerData = currentController.data
                                val rootView = currentController.rootView
                                if (controllerData != null && controllerData.shouldShow != false) {
                                    rootView.visibility = View.VISIBLE
                                } else {
                                    rootView.visibility = View.GONE
                                }
                            }
                            // The pill starts collapsed. The delayed callback runs after
                            // animationStartTime milliseconds, or after 3000 ms when the data
                            // gives none.
                            fragment.isPillExpanded = false
                            val animationStartTime = assistedBuyingData.animationStartTime
                            fragment.animationStartTime = animationStartTime
                            fragment.pillHandler.postDelayed(DelayedCallbackRunnable(fragment, 3), animationStartTime ?: 3000L)
                        }
                        fragment.isAssistedBuyingShown = true
                    }
                }
            }
            4 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                // A null message throws here. The listener is looked up on the parent fragment
                // first, and on the context only when there is no parent. If a parent exists but
                // does not implement RefundSuccessListener, the context is not tried and nothing
                // is notified.
                val message = (value as String?)!!
                val parent: Any? = fragment.parentFragment ?: fragment.context
                (parent as? ProMembershipRefundSuccessFragment.RefundSuccessListener)?.onRefundSuccess(message)
            }
            5 -> {
                val fragment = target as ProfileFragment
                val isVisible = value as Boolean?
                if (isVisible == false) {
                    // Only a false value acts; true or null does nothing. The profile header's
                    // root view is used as the AppBarLayout, and the behaviour is skipped if that
                    // view is not one.
                    val headerRoot = fragment.binding?.profileHeader?.binding?.rootView
                    val appBarLayout = headerRoot as? AppBarLayout
                    // A new AppBarLayout.Behavior is attached only while the coordinator layout
                    // exists, because the behaviour takes effect through
                    // CoordinatorLayout.LayoutParams.
                    if (fragment.binding?.coordinatorLayout != null) {
                        (appBarLayout?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
                            AppBarLayout.Behavior()
                    }
                    // shouldRefresh is cleared after one refresh, so repeated false emissions
                    // refresh at most once until something sets the flag again.
                    if (fragment.shouldRefresh) {
                        fragment.refreshHelper.refresh()
                        fragment.shouldRefresh = false
                    }
                }
            }
            6 -> {
                val fragment = target as ZFEDashboardFragment
                // The cast to EventData2 is not nullable, so a null value throws. A payload that
                // is not GenericRefreshData is passed on as null.
                val event = value as EventData2<*>
                val refreshData = event.data as? GenericRefreshData
                // With no interactor, the refresh request is dropped.
                fragment.interactor?.loadData(RequestType.TAB_REFRESH, refreshData)
            }
            7 -> {
                val fragment = target as ZomatoPayV3CartFragment
                // The value is a set of strings, and set!! below throws when it is null.
                val set = value as Set<String?>?
                val mapper = fragment.itemsMapper.value
                val items = fragment.getCartAdapter().items
                // getUpdatedItems yields pairs of adapter position and replacement item. The
                // position arrives as a Number and is narrowed to Int before updateItem is called.
                for (pair in mapper.getUpdatedItems(items, set!!)) {
                    fragment.getCartAdapter().updateItem((pair.first as Number).toInt(), pair.second)
                }
                // The sticky snippet is rebuilt from the same set only when both a cart response
                // and its topStickySnippetData exist.
                val response = fragment.getCartViewModel().getCartResponse()
                if (response != null) {
                    val topStickySnippetData = response.topStickySnippetData
                    if (topStickySnippetData != null) {
                        fragment.setTopStickySnippet(
                            fragment.itemsMapper.value.getTopStickySnippetData(topStickySnippetData, set)
                        )
                    }
                }
            }
            8 -> {
                val fragment = target as ZPLFragment
                // selectedId is compared with each item's id converted to a string. A null
                // selectedId never equals a string, so it matches nothing and no item changes.
                val selectedId = value as String?
                val buttonText = fragment.buttonText
                if (buttonText != null) {
                    // The button text is refreshed from the view model's button data on every
                    // emission and becomes null when that data is missing.
                    buttonText.text = fragment.viewModel?.buttonData?.text
                }
                val items = fragment.adapter?.items
                if (items != null) {
                    // indexOfFirst returns -1 when no item matches selectedId; the item lookup and
                    // notifyItemChanged are only called for a matching index.
                    val index = items.indexOfFirst {
                        it is V2ImageTextSnippetDataType38 && it.id.toString() == selectedId
                    }
                    if (index >= 0) {
                        // The matched item is marked unselected, and the change is sent with a
                        // SelectionPayload. RecyclerView then passes the payload to the bind call,
                        // so the renderer can apply a partial update instead of a full rebind.
                        val item = fragment.adapter?.getItem(index)
                        if (item is V2ImageTextSnippetDataType38) {
                            item.isSelected = false
                        }
                        fragment.adapter?.notifyItemChanged(index, ImageTextType38Renderer.SelectionPayload(false))
                    }
                }
            }
            9 -> {
                val fragment = target as CrystalTopFragmentV2
                val deliveryBgData = value as DeliveryBgData?
                if (deliveryBgData != null) {
                    // The bottom padding comes from the crystal view model and is 0 when the view
                    // model or its value is absent.
                    val bgContainer = (fragment.getBinding() as CrystalTopBinding).deliveryBg.rootLayout
                    bgContainer.setPadding(0, 0, 0, fragment.crystalViewModel?.deliveryBgDataBottomPadding ?: 0)
                    // Without a holder, only the container's padding and visibility change.
                    val holder = fragment.deliveryBgHolder
                    if (holder != null) {
                        // The holder keeps the latest data before its views are updated.
                        holder.data = deliveryBgData
                        val image = deliveryBgData.image
                        val animationUrl = image?.animationData?.url
                        val binding = holder.binding
                        // An animation URL takes priority over a still image, and both views are
                        // hidden when neither is present. For example, data with both an animation
                        // URL and an image URL shows only the animation.
                        if (!animationUrl.isNullOrEmpty()) {
                            binding?.animationView?.setAnimationFromUrl(
                                AtomicStringUtils.safeUrl(image?.animationData?.url)
                            )
                            binding?.imageView?.visibility = View.GONE
                            binding?.animationView?.visibility = View.VISIBLE
                        } else if (!image?.url.isNullOrEmpty()) {
                            AtomicViewUtils.setImageData(binding?.imageView, image)
                            binding?.imageView?.visibility = View.VISIBLE
                            binding?.animationView?.visibility = View.GONE
                        } else {
                            binding?.imageView?.visibility = View.GONE
                            binding?.animationView?.visibility = View.GONE
                        }
                        binding?.rootLayout?.post(androidx.camera.video.SnippetContentSizeRunnable(holder, 4))
                        val colors = deliveryBgData.colors
                        if (colors != null) {
                            val context = binding?.rootLayout?.context
                            val colorInts = ArrayList<Int>()
                            // Colours that fail to resolve are dropped. When the context is null,
                            // every colour is dropped.
                            for (color in colors) {
                                val colorInt = if (context != null) AtomicViewUtils.getColor(context, color) else null
                                if (colorInt != null) {
                                    colorInts.add(colorInt)
                                }
                            }
                            val gradientColors = colorInts.toMutableList()
                            // With no resolvable colour, the root layout's existing background is
                            // left as it was.
                            if (gradientColors.isNotEmpty()) {
                                // A gradient needs at least two colors, so a single color is repeated.
                                if (gradientColors.size < 2) {
                                    gradientColors.add(gradientColors[0])
                                }
                                // The holder's single GradientDrawable is reused, so each update
                                // overwrites its colours. The Android GradientDrawable constants 0
                                // used here are LINEAR_GRADIENT and RECTANGLE.
                                val gradientDrawable = holder.gradientDrawable
                                gradientDrawable.setColors(gradientColors.toIntArray())
                                gradientDrawable.setGradientType(0)
                                gradientDrawable.setShape(0)
                                binding?.rootLayout?.setBackgroundDrawable(gradientDrawable)
                            }
                        }
                    }
                    (fragment.getBinding() as CrystalTopBinding).deliveryBg.rootLayout.visibility = View.VISIBLE
                } else {
                    (fragment.getBinding() as CrystalTopBinding).deliveryBg.rootLayout.visibility = View.GONE
                }
            }
            10 -> {
                val sheet = target as TipsCartBottomSheet
                val text = value as ZTextData?
                if (text == null) {
                    // A null text hides the progress container; any non-null text shows it with
                    // that message.
                    sheet.refreshProgressContainer.visibility = View.GONE
                } else {
                    sheet.refreshProgressContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(sheet.processingPaymentText, text)
                }
            }
            11 -> {
                val fragment = target as DineCheckoutCartFragment
                val sheetData = value as ZDineBottomSheetData?
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                // Same attached-and-alive guard as kind 2; otherwise the sheet update is dropped
                // silently.
                if (activity != null &&
                    (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                ) {
                    // Any sheet already shown under the same tag has its listener cleared and is
                    // dismissed, then a new one is shown. Only one sheet from this path is
                    // therefore registered under the tag at a time.
                    val existingSheet =
                        activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as? DineBottomSheet
                    if (existingSheet != null) {
                        existingSheet.sheetListener = null
                        existingSheet.dismiss()
                    }
                    // sheetData!! throws on a null emission, and this happens after the old sheet
                    // has already been dismissed.
                    DineBottomSheet(sheetData!!, DineCheckoutCartSheetListener(fragment))
                        .show(activity.supportFragmentManager, "DineBottomSheet")
                }
            }
            12 -> {
                // Kind 12 repeats kind 11 for the table review screen with the same tag. Within
                // one activity, a sheet shown by either screen is replaced by the other.
                val fragment = target as DineTableReviewFragment
                val sheetData = value as ZDineBottomSheetData?
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null &&
                    (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                ) {
                    val existingSheet =
                        activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as? DineBottomSheet
                    if (existingSheet != null) {
                        existingSheet.sheetListener = null
                        existingSheet.dismiss()
                    }
                    DineBottomSheet(sheetData!!, DineTableReviewSheetListener(fragment))
                        .show(activity.supportFragmentManager, "DineBottomSheet")
                }
            }
            13 -> {
                val fragment = target as HomeListFragment
                val resource = value as Resource<*>?
                val parent = fragment.getFromParent(HomeListFragment.ParentCommunicator::class.java)
                // The resource is forwarded with the fragment's requestKey to the parent
                // communicator. With no parent, the safe call skips the whole call and resource!!
                // is never evaluated.
                parent?.onHomeResourceChanged(fragment.requestKey, resource!!)
            }
            // Kind 14 hands the overlay data, possibly null, to a function on InstructionsFragment
            // that receives the fragment.
            14 -> InstructionsFragment.onOverlayDataChanged(target as InstructionsFragment, value as NitroOverlayData?)
            15 -> {
                // Kind 15 sets the customization title; a null value clears the text, and a
                // missing view skips the update.
                val fragment = target as BoxMenuCustomizationFragment
                val title = value as String?
                fragment.customizationTitle?.text = title
            }
            16 -> {
                val viewModel = target as MenuFabViewModel
                // The value must be a non-null Pair of fab list data and a string, though either
                // half may be null.
                val pair = value as Pair<*, *>
                viewModel.updateFabData(pair.first as MenuFab.FabListData?, pair.second as String?)
            }
            17 -> {
                val activity = target as PromoActivity
                val model = value as PromoAutoPaymentRequestModel
                // The auto payment selection flow starts only when paymentMetaData is non-empty;
                // TextUtils.isEmpty treats null as empty.
                if (!TextUtils.isEmpty(model.paymentMetaData)) {
                    activity.paymentHelper.triggerAutoPaymentMethodSelectionFlow(activity, model)
                }
            }
            18 -> {
                val fragment = target as OrderScheduleSelectorFragment
                // Kind 18 applies non-null overlay data first. It then shows the overlay only for
                // type 1; null data or any other type hides it without clearing the item already
                // set.
                val overlayData = value as NitroOverlayData?
                if (overlayData != null) {
                    fragment.parentOverlay.setItem(overlayData)
                }
                if (overlayData?.overlayType != 1) {
                    fragment.parentOverlay.visibility = View.GONE
                } else {
                    fragment.parentOverlay.visibility = View.VISIBLE
                }
            }
            19 -> {
                val fragment = target as AutoSuggestionTabsFragment
                val resource = value as Resource<*>?
                when (resource?.status) {
                    // On success the overlay is hidden, and either the tab layout (more than one
                    // tab) or the results container (zero or one tab) is shown. For example, two
                    // tabs show the tab layout, while one tab shows the results directly. A null
                    // resource or any other status does nothing.
                    Resource.Status.SUCCESS -> {
                        fragment.nitroOverlay?.visibility = View.GONE
                        val tabCount = fragment.viewModel?.tabsData?.value?.items?.size ?: 0
                        if (tabCount > 1) {
                            fragment.tabLayout?.visibility = View.VISIBLE
                        } else {
                            fragment.resultsContainer?.visibility = View.VISIBLE
                        }
                        // The overlay type is reset to 0 after the overlay is hidden.
                        fragment.nitroOverlay?.setOverlayType(0)
                    }
                    Resource.Status.LOADING -> {
                        val overlay = fragment.nitroOverlay
                        if (overlay != null) {
                            // Loading builds a new overlay item on each emission and hides the tab
                            // layout; the results container is left as it was.
                            val overlayData = NitroOverlayData()
                            overlayData.overlayType = 2
                            overlayData.progressBarType = 0
                            overlayData.sizeType = 1
                            overlay.setItem(overlayData)
                        }
                        fragment.tabLayout?.visibility = View.GONE
                        fragment.nitroOverlay?.visibility = View.VISIBLE
                    }
                    Resource.Status.ERROR -> {
                        val overlay = fragment.nitroOverlay
                        if (overlay != null) {
                            val overlayData = NitroOverlayData()
                            overlayData.sizeType = 5
                            overlayData.overlayType = 1
                            val noContentViewData = NoContentViewData()
                            // The no-content type depends on connectivity at the moment of the
                            // error: 1 when a network is available, 0 when it is not.
                            if (NetworkUtils.isNetworkAvailable()) {
                                noContentViewData.type = 1
                            } else {
                                noContentViewData.type = 0
                            }
                            overlayData.noContentViewData = noContentViewData
                            overlay.setItem(overlayData)
                        }
                        // A retry listener is attached on each error emission, replacing whatever
                        // the overlay held before.
                        fragment.nitroOverlay?.setOverlayClickInterface(RetryClickListener(fragment, 1))
                        fragment.tabLayout?.visibility = View.GONE
                        fragment.nitroOverlay?.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
            20 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // Kind 20 ignores the value and sets the player's resize mode to 0 on every
                // emission.
                activity.playerView?.resizeMode = 0
            }
            21 -> {
                val fragment = target as GiftCardClaimFragment
                // Kind 21 ignores the value and finishes the host activity only if the fragment is
                // attached and the activity is still alive.
                val activity = (if (fragment.isAdded) fragment else null)?.activity
                if (activity != null &&
                    (if (!activity.isFinishing and !activity.isDestroyed) activity else null) != null
                ) {
                    activity.finish()
                }
            }
            // The header list may be null and is passed on unchanged.
            22 -> HomeListGenericHeaderFragment.onHeaderItemsChanged(
                target as HomeListGenericHeaderFragment,
                value as List<UniversalRvData?>?
            )
            23 -> {
                val fragment = target as GenericListingFragment
                // Null header data is passed through to setHeaderData.
                fragment.setHeaderData(value as HeaderData?)
            }
            24 -> {
                val sheet = target as BaseOTPBottomSheet
                // -1 marks the end of the countdown. Any other value disables the resend button
                // and shows the prefix, a space, the number and "s". For example, prefix "Resend
                // in" with 12 gives "Resend in 12s".
                val secondsLeft = value as Long?
                if (secondsLeft != -1L) {
                    sheet.resendOTPButton.setButtonState(false)
                    val button = sheet.resendOTPButton
                    BaseOTPBottomSheet.setResendButtonText(
                        button,
                        button.getButtonState() == true,
                        "text",
                        "medium",
                        sheet.resendTimerPrefix + " " + secondsLeft + "s"
                    )
                } else {
                    // At the end of the countdown the button is enabled again and shows the fixed
                    // "Resend OTP" text.
                    sheet.resendOTPButton.setButtonState(true)
                    val button = sheet.resendOTPButton
                    BaseOTPBottomSheet.setResendButtonText(
                        button,
                        button.getButtonState() == true,
                        "text",
                        "medium",
                        "Resend OTP"
                    )
                }
            }
            25 -> {
                val fragment = target as CrystalFragmentV2
                // The !! makes a null value throw. Showing makes the dim view visible and starts a
                // new animator from 0.0 to 0.75 over the fragment's animation duration. Hiding
                // reuses the stored fadeOutAnimator and does nothing when that is null.
                val show = (value as Boolean?)!!
                val dimView = fragment.dimBackground
                if (dimView != null) {
                    if (show) {
                        dimView.visibility = View.VISIBLE
                        fragment.createFadeAnimator(
                            dimView,
                            0.0f,
                            0.75f,
                            fragment.animationDuration,
                            AccelerateInterpolator()
                        ).start()
                    } else {
                        fragment.fadeOutAnimator?.start()
                    }
                }
            }
            26 -> {
                val fragment = target as com.zomato.crystal.view.CrystalTopFragmentV2
                // The target here is the crystal module's CrystalTopFragmentV2, not the quick
                // delivery one imported at the top and used by kind 9. A null triple throws.
                val triple = value as Triple<*, *, *>?
                fragment.onHeaderDataChanged(triple!!)
            }
            27 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // A null value throws on the cast, and a payload that is not a string is ignored.
                val event = value as EventData2<*>
                val connectionState = event.data as? String
                if (connectionState != null) {
                    when (connectionState) {
                        "connect_fail" -> {
                            // After the second failed connection, switch from MQTT to polling.
                            if (++viewModel.mqttConnectFailCount == 2) {
                                // The counter goes back to 0 when polling starts, so two more
                                // failures are needed before the switch happens again. For
                                // example, the count goes 1, then 2, which triggers the switch and
                                // resets it to 0.
                                viewModel.mqttConnectFailCount = 0
                                viewModel.stopMqtt()
                                viewModel.startPolling(0L, "MQTT_POLLING", false)
                                // Besides starting polling, the polling task is posted to run
                                // after 4000 ms.
                                viewModel.getPollingHandler().postDelayed(WrappedTaskRunnable(viewModel.pollingTask, 17), 4000L)
                            }
                        }
                        "connected" -> {
                            // A successful connection clears everything queued on the polling
                            // handler and resets the failure counter, so the count toward the
                            // switch starts over.
                            viewModel.getPollingHandler().removeCallbacksAndMessages(null)
                            viewModel.getPollingHandler()
                                .removeCallbacks(com.amazon.apay.hardened.activity.PollingTaskRunnable(viewModel.pollingTask, 8))
                            viewModel.mqttConnectFailCount = 0
                        }
                        "disconnected" -> {
                            OrderTrackingSDK.getConfig()
                            // On disconnection, false is written to mqttConnectionState for its
                            // observers.
                            viewModel.mqttConnectionState.value = false
                        }
                    }
                }
            }
            28 -> {
                val fragment = target as DiningSearchV14Fragment
                val colorData = value as ColorData?
                val context = fragment.context
                // Falls back to sushi_white when the fragment has no context or the colour data
                // cannot be resolved.
                val color = if (context != null) {
                    AtomicViewUtils.getColor(context, colorData) ?: ResourceUtils.getColor(R.color.sushi_white)
                } else {
                    ResourceUtils.getColor(R.color.sushi_white)
                }
                // The resolved colour is stored on the fragment first, and the remaining
                // containers read it back from that field.
                fragment.backgroundColor = color
                fragment.toolbarContainer?.setBackgroundColor(color)
                fragment.searchBarContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.tabsContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.filterContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.headerContainer?.setBackgroundColor(fragment.backgroundColor)
                fragment.statusBarView?.setBackgroundColor(fragment.backgroundColor)
            }
            else -> {
                // Any kind outside 0 to 28 lands here. The list must be non-null because of the
                // !!, and it is handed to the adapter's setData with true.
                val fragment = target as ZPayDiningStatusFragment
                val items = value as List<UniversalRvData?>?
                fragment.adapter.setData(items!!, true)
            }
        }
    }
}
