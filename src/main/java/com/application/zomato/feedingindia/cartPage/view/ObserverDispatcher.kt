/*
 * Routes LiveData emissions to many different screens and view models from a single Observer
 * class. The constructor fixes a target object and an integer selector, and onChanged casts both
 * the target and the emitted value to the types that selector expects. It then updates views,
 * adapters, navigation or further LiveData held on that target. The dispatcher keeps no state of
 * its own beyond those two fields, so everything it changes lives on the target. Callers must pair
 * each selector with a target and a value of the matching types, because the unchecked casts throw
 * ClassCastException otherwise. Any selector outside 0 to 28 falls through to the card CVV branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.phoneverification.viewmodel.PhoneVerificationViewModel
import com.application.zomato.pro.membership.domain.ProMembershipViewModelImpl
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.qrScanner.view.QrDineBottomSheetActionHandler
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.user.bookmarks.BookmarksViewModel
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3ClickListener
import com.google.android.material.snackbar.Snackbar
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationBaseResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.data.MediaOverlay
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.repo.CustomiseItemSelectResultModel
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.OrderUpdateEvent
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.AudioInputTouchListener
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalUpdateEvent
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelSize
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils

/**
 * Shared LiveData observer; [selector] picks which screen handles the update for [target].
 */
class ObserverDispatcher(val target: Any, val selector: Int) : Observer<Any?> {

    /**
     * Fills the review-about banner on the ReviewDisplayFragment target. It hides the container
     * both when no data arrives and when the image view cannot be found, since in either case
     * result is never set.
     */
    private fun bindReviewAboutData(data: ReviewAboutData?) {
        val fragment = target as ReviewDisplayFragment
        // Stays null unless the image step below runs, and the final visibility check reads it.
        var result: Unit? = null
        if (data != null) {
            // Made visible before styling. The check at the end may hide it again.
            fragment.reviewAboutContainer?.visibility = View.VISIBLE
            // Passes the data's gradient together with a teal color resource, a bottom-left to
            // top-right orientation and a corner radius equal to the base spacing dimension.
            fragment.reviewAboutContainer?.setGradientBackground(
                data.bgGradient,
                R.color.sushi_teal_900,
                GradientDrawable.Orientation.BL_TR,
                cornerRadius = fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
            )
            val titleView = fragment.reviewAboutContainer?.findViewById<ZTextView>(R.id.title)
            val imageView = fragment.reviewAboutContainer?.findViewById<ZRoundedImageView>(R.id.image)
            // Builds the title with ZTextData type 22 and white text. The title view may be
            // absent, in which case nothing is set.
            titleView?.setZTextData(
                ZTextData.Companion.create(22, data.title, textColorRes = R.color.sushi_white)
            )
            // Sizes come from the data in dp and are converted to pixels. A missing width or
            // height falls back to WRAP_CONTENT, so an image with only width 40 gets dpToPx(40)
            // wide and a content height.
            imageView?.layoutParams?.let { params ->
                params.width = data.image?.width?.let {
                    dpToPx(it)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                params.height = data.image?.height?.let {
                    dpToPx(it)
                } ?: ViewGroup.LayoutParams.WRAP_CONTENT
                // Reassigning layoutParams makes the view request a new layout with the changed
                // size.
                imageView.layoutParams = params
            }
            // Only a found image view marks the banner as shown. Setting the image data is the
            // last step before that.
            if (imageView != null) {
                imageView.setImageData(data.image, null)
                result = Unit
            }
        }
        // Reached with result null for null data or a missing image view, and either case
        // collapses the banner.
        if (result == null) {
            fragment.reviewAboutContainer?.visibility = View.GONE
        }
    }


    /**
     * Each branch casts target and value to one expected pair of types. A branch that gets the
     * wrong types throws rather than skipping the update.
     */
    override fun onChanged(value: Any?) {
        when (selector) {
            // Replaces the cart adapter's whole list with the emitted one through an unchecked
            // cast.
            0 -> {
                (target as FeedingIndiaCartFragment).getAdapter().setData(value as List<UniversalRvData>)
            }
            
            // Handles an OTP request Resource. A null emission does nothing at all.
            1 -> {
                with(target as PhoneVerificationViewModel) {
                    // Nullable cast, so a null Resource reaches the check below instead of
                    // throwing.
                    val phoneVerificationResponse = value as Resource<*>?
                    if (phoneVerificationResponse != null) {
                        when (phoneVerificationResponse.status) {
                            // A successful status with a body branches on the body's own OTP
                            // success flag.
                            Resource.Status.SUCCESS -> {
                                val response = phoneVerificationResponse.data as PhoneVerificationBaseResponse?
                                if (response != null) {
                                    if (response.isRequestOtpSuccess()) {
                                        // Only a VerifyPhoneResponse carries a request id. Any
                                        // other response type, or a null id, yields 0.
                                        val requestId = if (response is VerifyPhoneResponse) {
                                            response.requestId ?: 0
                                        } else 0
                                        // Publishes the phone number, request id and server
                                        // message together as one Triple.
                                        mVerifyingPhone.value = Triple(
                                            mPhoneNumber,
                                            requestId,
                                            response.message
                                        )
                                        mLoaderLiveData.value = false
                                    } else {
                                        // A missing server error message falls back to the
                                        // error_not_generated_otp string.
                                        mErrorMessage.value = response.errorMessage
                                            ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                        mLoaderLiveData.value = false
                                    }

                                    // Tracked for both outcomes. The success field is the flag
                                    // rendered as text, such as "true", and a null current error
                                    // becomes an empty string.
                                    ZTracker.trackPhoneVerification(
                                        "otp_request_status_phone_verification",
                                        mPageId,
                                        mPhoneNumber,
                                        mErrorMessage.value ?: "",
                                        response.isRequestOtpSuccess().toString(),
                                        "",
                                        ""
                                    )
                                } else {
                                    // A successful status with no body counts as a failed request.
                                    // The Resource's own message, or the default string, becomes
                                    // the error.
                                    mRequestStatusLiveData.value = false
                                    mErrorMessage.value = phoneVerificationResponse.message
                                        ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                    ZTracker.trackPhoneVerification(
                                        "otp_request_status_phone_verification",
                                        mPageId,
                                        mPhoneNumber,
                                        mErrorMessage.value ?: "",
                                        "",
                                        "",
                                        ""
                                    )
                                }
                            }
                            // Network or server errors reuse the same fallback message and stop
                            // the loader before tracking.
                            Resource.Status.ERROR -> {
                                mErrorMessage.value = phoneVerificationResponse.message
                                    ?: ResourceUtils.getString(R.string.error_not_generated_otp)
                                mLoaderLiveData.value = false
                                ZTracker.trackPhoneVerification(
                                    "otp_request_status_phone_verification",
                                    mPageId,
                                    mPhoneNumber,
                                    mErrorMessage.value ?: "",
                                    "",
                                    "",
                                    ""
                                )
                            }
                            // Loading only turns the loader on. Every other status falls to the
                            // empty else branch and is ignored.
                            Resource.Status.LOADING -> {
                                mLoaderLiveData.value = true
                            }
                            else -> {}
                        }
                    }
                }
            }
            // Membership is refreshed only for crystal or order update events. Any other event
            // type is dropped.
            2 -> {
                with (target as ProMembershipViewModelImpl) {
                    // A null value or a non-EventData2 value fails this cast.
                    val event = (value as EventData2<*>).eventType
                    if (event is CrystalUpdateEvent || event is OrderUpdateEvent) {
                        refreshMembership(true)
                    }
                }
            }
            // Handles a failed QR resolution. An optional bottom sheet and an optional snackbar
            // may appear, and scanning resumes in every case.
            3 -> {
                with (target as QrCaptureActivity) {
                    (value as ZQRResolvingFailedData).apply {
                        bottomSheetData?.apply {
                            // takeIf returns null when the activity is finishing or destroyed,
                            // which skips the sheet. Both checks are evaluated because `and` does
                            // not short-circuit.
                            val activity = this@with.takeIf { !it.isFinishing and !it.isDestroyed }
                            if (activity != null) {
                                // The flag is set before show is called, so it is already true
                                // while the sheet is being added.
                                this@with.isDineBottomSheetShown = true
                                val externalBottomSheetActionHandler =
                                    QrDineBottomSheetActionHandler(this@with, activity)
                                // The sheet is shown under the "DineBottomSheet" tag on the
                                // activity's support fragment manager.
                                DineBottomSheet(this, externalBottomSheetActionHandler, false).show(
                                    this@with.supportFragmentManager,
                                    "DineBottomSheet"
                                )
                            }
                        }
                        // A message hides the loader first. The snackbar appears only if a
                        // container view exists.
                        message?.let { text ->
                            hideLoader()
                            snackbarContainer?.let {
                                Snackbar.make(it, text, Snackbar.LENGTH_LONG).show()
                            }
                        }
                    }
                    // Runs after both optional steps, whether or not a sheet or message was
                    // present.
                    resumeScanning()
                }
            }
            // The value pairs the new rows with a flag that decides whether to animate them in.
            4 -> {
                with(target as SubscriptionFragment) {
                    val pair = value as Pair<ArrayList<UniversalRvData?>, Boolean>
                    // Clears the old rows and resets the overlay to a fresh NitroOverlayData of
                    // type 0 before the list is shown again.
                    rvAdapter?.clearData()
                    (overlay as? NitroOverlay<NitroOverlayData>)?.run {
                        val data = NitroOverlayData()
                        data.setOverlayType(0)
                        setItem(data)
                    }
                    recyclerView?.visibility = View.VISIBLE
                    // Scrolls to the top before new data is set, so the fresh list starts at its
                    // first row.
                    recyclerView?.scrollToPosition(0)
                    rvAdapter?.setData(pair.first)
                    // Layout animation runs only when the pair's second value is true.
                    if (pair.second) {
                        recyclerView?.scheduleLayoutAnimation()
                    }
                }
            }
            // True selects ADJUST_PAN. False or null selects ADJUST_NOTHING, and the window may be
            // null, in which case nothing changes.
            5 -> {
                with(target as HomeActivity) {
                    val softInputMode = if ((value as Boolean?) == true) {
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    } else {
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    }
                    window?.setSoftInputMode(softInputMode)
                }
            }
            // Ignores the event while a show is already pending or when the payload is not
            // TabFloatingViewData.
            6 -> {
                with(target as HomePipLifecycleObserver) {
                    val floatingData = (value as EventData2<*>).data as? TabFloatingViewData
                    if (!floatingPipShowPending && floatingData != null) {
                        floatingViewData = floatingData
                        val pipConfig = floatingData.floatingViewData
                        val mediaOverlay = pipConfig as? MediaOverlay
                        // Marked pending even when isPipEnabled() is false. While the flag stays
                        // true, further events are skipped by the check above.
                        floatingPipShowPending = true
                        if (isPipEnabled()) {
                            // Starts picture-in-picture in pipContainer with null as the second
                            // argument and true as the third.
                            startPip(pipContainer, null, true)
                        }
                    }
                }
            }
            // The emitted value is ignored and only triggers a refresh of the bookmarks data
            // provider.
            7 -> {
                with(target as NitroBookmarksActivity) {
                    (viewModel as BookmarksViewModel).dataProvider.refresh()
                }
            }
            // The value pairs optional header data with a scrolled flag. A null header leaves the
            // views untouched.
            8 -> {
                val fragment = target as ZomatoPayV3CartFragment
                fragment.apply {
                    (value as Pair<ZomatoPayV3HeaderData?, Boolean>).apply {
                        first?.let { headerData ->
                            val isScrolled = second
                            // Uses the scrolled title only when the header is scrolled and that
                            // title's text is non-empty. For example, scrolled=true with empty
                            // text falls back to titleData.
                            val title =
                                if (isScrolled) headerData.scrolledTitleData?.text.let {
                                    if (it?.isNotEmpty() == true) {
                                        headerData.scrolledTitleData
                                    } else {
                                        headerData.titleData
                                    }
                                }
                                else headerData.titleData
                            binding.apply {
                                // Title uses text type 25 and subtitle uses type 22.
                                headerTitle.setZTextData(ZTextData.Companion.create(25, title))
                                headerSubtitle.setZTextData(ZTextData.Companion.create(22, headerData.subtitleData))
                            }
                            binding.apply {
                                // Old icons are removed first so that repeated emissions do not
                                // stack duplicates.
                                headerIconsLL.removeAllViews()
                                headerData.icons?.forEach { iconData ->
                                    headerIconsLL.context?.let { iconContext ->
                                        ZIconFontTextView(iconContext).apply {
                                            // Each icon gets equal micro spacing on all four
                                            // sides.
                                            val padding =
                                                getDimenPixelSize(R.dimen.sushi_spacing_micro, iconContext)
                                            setPadding(padding, padding, padding, padding)
                                            this.setIconData(iconData)
                                            // Each icon click is handled by a
                                            // ZomatoPayV3ClickListener built with 0, the icon data
                                            // and this fragment.
                                            setOnClickListener(ZomatoPayV3ClickListener(0, iconData, fragment))
                                            headerIconsLL.addView(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The value is ignored. The listener, if attached, is told that the suborder cart
            // changed.
            9 -> {
                with(target as DineSuborderCartFragment) {
                    interactionListener?.onSuborderCartChanged()
                }
            }
            // Refreshes a single child snippet instead of rebinding the whole list. It only looks
            // at horizontal lists whose first item is a type-65 image-text snippet.
            10 -> {
                with(target as HomeListFragment) {
                    val data = (value as EventData2<*>).data
                    if (data is RefreshSnippetData) {
                        getAdapter().items.forEachIndexed { index, universalRvData ->
                            if (universalRvData is HorizontalListRvData && ListUtils2.getItemAt(
                                    0,
                                    universalRvData.getHorizontalListItems()
                                ) is ZV2ImageTextSnippetType65Data) {
                                // The child list is read again through HorizontalRvData. A row
                                // that does not match it yields null and is skipped.
                                val horizontalSnippets =
                                    (universalRvData as? HorizontalRvData)?.getHorizontalListItems()
                                // The first child whose id equals the payload's snippetId is
                                // chosen. A result of -1 becomes null, so no update is sent.
                                val directItemIndex = horizontalSnippets?.indexOfFirst {
                                    (it as? ZV2ImageTextSnippetType65Data)?.id == data.snippetId
                                }?.takeIf { it != -1 }
                                // Sends an UpdateChildItem payload for that row index, which lets
                                // the horizontal renderer update one child rather than redrawing
                                // the row.
                                directItemIndex?.let { itemPosition ->
                                    getAdapter().notifyItemChanged(
                                        index,
                                        HorizontalListVR.HorizontalVRPayload.UpdateChildItem(
                                            itemPosition,
                                            data
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The payload becomes the init model even when it is not OpenDelightFlowActionData, in
            // which case null is passed. The flow is then reloaded.
            11 -> {
                with(target as DelightFlowActivity) {
                    (value as EventData2<*>).data.let {
                        val data = it as? OpenDelightFlowActionData
                        mInitModel = DelightFlowInitModel(
                            data
                        )
                        loadFlow()
                    }
                }
            }
            // The value is ignored and only triggers a leaderboard refresh.
            12 -> {
                with (target as LeaderBoardFragment) {
                    refreshLeaderBoard()
                }
            }
            // Forwards the init model and selection listener, either of which may be null, to the
            // cart communicator's schedule selector.
            13 -> {
                with(target as BaseCartFragment) {
                    (value as Pair<OrderScheduleSelectorFragment.InitModel?,
                            OrderScheduleSelectorFragment.SelectionListener?>).let {
                        getCartCommunicator().openOrderScheduleSelector(
                            it.first,
                            it.second
                        )
                    }
                }
            }
            // The value must be a non-null Boolean. True hides the dish stepper and false shows
            // it.
            14 -> {
                with (target as BaseMenuCustomizationFragment) {
                    if (value as Boolean) {
                        dishStepper.visibility = View.GONE
                    } else {
                        dishStepper.visibility = View.VISIBLE
                    }
                }
            }
            // Enables the add button and shows the update title only after some quantity has
            // changed. Otherwise the button is disabled and the repeat title is shown.
            15 -> {
                with(target as ChangeCustomizationFragment) {
                    val changeTracker = customizationViewModel?.cartChangeTracker
                    // Changed when any cart item's quantity differs from the one first shown
                    val isContentChanges = changeTracker != null && getAdapter().items?.any { item ->
                        val orderItem = (item as? CartOrderItemData)?.orderItem
                        // Compares each order item's current quantity with the quantity recorded
                        // for that item in the tracker's initialQuantities map.
                        changeTracker.initialQuantities[orderItem] != orderItem?.quantity
                    } == true

                    // The enabled state uses the theme color 500, and the disabled state uses
                    // sushi_grey_600.
                    if (isContentChanges) {
                        mAddCartTV?.apply { isEnabled = true }
                        mAddCartTV?.setButtonColor(ResourceUtils.getColorFromAttr(R.attr.themeColor500))
                        // Both titles come from the repeat-customisation sheet config and may be
                        // null, which leaves the text empty.
                        getAddItemTextView().text =
                            getMenuItem().customisationConfig?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.updateTitle
                    } else {
                        mAddCartTV?.apply { isEnabled = false }
                        mAddCartTV?.setButtonColor(
                            ResourceUtils.getColor(R.color.sushi_grey_600))
                        getAddItemTextView().text =
                            getMenuItem().customisationConfig?.menuItemAddNewConfigData?.repeatCustomisationSheetType3Data?.repeatTitle
                    }
                }
            }
            // Passes the selected customisation to the repository's selection handler. Nothing
            // happens if the payload has another type or no view model exists.
            16 -> {
                with(target as MenuCustomizationFragment) {
                    val customizationType =
                        (value as EventData2<*>).data as? CustomiseItemSelectResultModel
                    // The menuItemData of the view model is passed alongside the selection.
                    customizationType?.let {
                        getCustomisationViewModel()?.apply {
                            repository.selectionHandler.onCustomiseItemSelected(it, menuItemData)
                        }
                    }
                }
            }
            17 -> {
                with(target as MenuTabFragment) {
                    val isBookmarked =
                        (value as EventData2<*>).data as? Boolean
                    // Finds the first ActionItemsBarData row in the menu adapter. None found means
                    // no bookmark item is touched.
                    val actionBar: ActionItemsBarData? = menuAdapter?.run {
                        items?.firstOrNull { it is ActionItemsBarData }
                    } as? ActionItemsBarData
                    // Every bookmark action item gets the new status and the action bar's row is
                    // redrawn once; a non-Boolean payload sets the status to null.
                    val bookmarkItems = actionBar?.actionItemsData
                        ?.filter { it.clickAction?.actionType == "ACTION_ADD_BOOKMARK" }.orEmpty()
                    bookmarkItems.forEach { (it.clickAction?.actionData as? BookmarkClickActionData)?.status = isBookmarked }
                    if (bookmarkItems.isNotEmpty()) {
                        // The row index is found by identity. It is redrawn only when the bar is
                        // still in the list.
                        menuAdapter?.items?.indexOfFirst { it === actionBar }?.takeIf { it >= 0 }?.let {
                            menuAdapter?.notifyItemChanged(it)
                        }
                    }
                }
            }
            // Returns the chosen contact id to the calling screen under the "contact_id" extra
            // with RESULT_OK, then finishes the host activity. A null id is still put into the
            // intent.
            18 -> {
                (target as OrderForSomeOneFragment).apply {
                    val id = value as String?
                    val i = Intent()
                    i.putExtra("contact_id", id)
                    activity?.setResult(Activity.RESULT_OK, i)
                    activity?.finish()
                }
            }
            // A null tab list does nothing. More than one tab shows the tab strip.
            19 -> {
                (target as TvShowDetailActivity).apply {
                    (value as List<String>?)?.let { tabs ->
                        if (tabs.size > 1) {
                            tabLayout.visibility = View.VISIBLE
                        } else {
                            // With a single tab, the strip is hidden, page-side padding is added
                            // below the third subtitle and the separator is shown.
                            tabLayout.visibility = View.GONE
                            bottomSheetSubtitle3.setPadding(0,0,0, ResourceUtils.getDimensionPixelSize(
                                R.dimen.sushi_spacing_page_side))
                            separator.visibility = View.VISIBLE
                        }
                        // Links the tabs to the pager before its adapter is assigned further down.
                        tabLayout.setupWithViewPager(viewpager)
                        val listOfSnippets: ArrayList<List<UniversalRvData?>> = arrayListOf()
                        // Builds one snippet list per tab by index. Without a view model, each tab
                        // gets an empty list.
                        tabs.forEachIndexed { index, _ ->
                            listOfSnippets.add(vm?.let { model ->
                                return@let arrayListOf<UniversalRvData>().apply {
                                    // Page data counts only when its Resource status is SUCCESS.
                                    // Otherwise no tab resolves and the list stays empty.
                                    val resource = (model.repository.pageData.value as Resource<*>)
                                        .takeIf { it.status == Resource.Status.SUCCESS }
                                    (resource?.data as TvShowDetailPageData?)?.bottomSheetData?.tabs?.let {
                                        // A tab index beyond the page data's tab list yields null
                                        // and an empty snippet list.
                                        ListUtils2.getItemAt(index, it)
                                    }?.let { tab ->
                                        if ((tab.seasons?.size ?: 0) > 0) {
                                            add(
                                                ZTextViewItemRendererData(
                                                    ZTextViewItemData(
                                                        text = ZTextData.Companion.create(
                                                            25,
                                                            tab.seasons?.let {
                                                                // The title row uses text type 25 with page-side
                                                                // start padding.
                                                                ListUtils2.getItemAt(tab.activeSeasonIndex ?: 0, it)
                                                            }?.title
                                                        ),
                                                        layoutConfigData = LayoutConfigData(
                                                            paddingStartRes = R.dimen.sushi_spacing_page_side
                                                        )
                                                    )
                                                )
                                            )
                                            // The active season's snippets go through the search
                                            // result curator before being added.
                                            addAll(
                                                SearchResultCurator.curateSnippets(
                                                    tab.seasons?.let {
                                                        ListUtils2.getItemAt(tab.activeSeasonIndex ?: 0, it)
                                                    }?.snippets
                                                )
                                            )
                                        } else {
                                            // A tab without seasons adds its own snippets
                                            // directly, curated in the same way.
                                            addAll(
                                                SearchResultCurator.curateSnippets(
                                                    tab.snippets
                                                )
                                            )
                                        }
                                    }
                                }
                            } ?: listOf())
                        }
                        // The pager adapter receives the tab names, the per-tab lists in the same
                        // order and the view model.
                        viewpager.adapter =
                            TvShowDetailPagerAdapter(tabs, listOfSnippets, vm, supportFragmentManager)
                    }
                }
            }
            // Delegates to the bottom sheet's companion handler with the payload list, which may
            // be null.
            20 -> {
                BaseGenericBottomSheet.onRvPayloadChanged(target as BaseGenericBottomSheet, value as List<Any?>?)
            }
            // Switches the icons on the record state. State 1 shows the pause icon, -2 the
            // download icon and 99 the stop button with the animation, and any other value, null
            // included, shows play.
            21 -> {
                with(target as AudioInputBottomSheetChatSDKFragment) {
                    val recordState = value as Int?
                    when (recordState) {
                        1 -> {
                            playPauseButton?.text = AtomicLibInit.getString(R.string.icon_font_mer_pause)
                            playPauseButton?.visibility= View.VISIBLE
                            stopButton?.visibility = View.GONE
                            animationView?.visibility = View.GONE
                        }
                        -2 -> {
                            playPauseButton?.text = AtomicLibInit.getString(R.string.icon_font_download)
                            playPauseButton?.visibility = View.VISIBLE
                            stopButton?.visibility = View.GONE
                            animationView?.visibility = View.GONE
                        }
                        // In state 99 the play button gets the square icon but is hidden, while
                        // the stop button and animation become visible.
                        99 -> {
                            playPauseButton?.text = AtomicLibInit.getString(R.string.icon_font_square_box)
                            playPauseButton?.visibility= View.GONE
                            stopButton?.visibility = View.VISIBLE
                            animationView?.visibility = View.VISIBLE
                        }
                        else -> {
                            playPauseButton?.text = AtomicLibInit.getString(R.string.icon_font_play)
                            playPauseButton?.visibility = View.VISIBLE
                            stopButton?.visibility = View.GONE
                            animationView?.visibility = View.GONE
                        }
                    }

                    // Each emission installs a new touch listener that carries the current state,
                    // replacing the previous one.
                    bottomButtonView?.setOnTouchListener(AudioInputTouchListener(recordState))
                }
            }
            // Passes the pair of header strings, either of which may be null, to the crystal
            // fragment's header handler.
            22 -> {
                with(target as CrystalTopFragmentV2) {
                    handleHeaderData(value as Pair<String?, String?>)
                }
            }
            // A non-null location is pushed to the view model as the current location. Null is
            // ignored.
            23 -> {
                (target as ConfirmLocationFragment).apply {
                   (value as ZLatLng?)?.let {
                       viewmodel.setCurrentLoc(it)
                   }
                }
            }
            // isBubbleShown ends up as the resolved color. A null message, or a null context from
            // a detached fragment, both hide the tooltip.
            24 -> {
                (target as LocationMapFragment).apply {
                    val isBubbleShown = (value as MessageData?)?.let { messageData ->
                        binding.tooltipContainer.visibility = View.VISIBLE
                        binding.tooltipTitle.setTextData(messageData.title)
                        binding.tooltipSubtitle.setTextData(messageData.subtitle)
                        context?.let { ctx ->
                            val bgColor = messageData.bgColor ?: ColorData("black", "500")
                            resolveColor(ctx, bgColor)
                        }?.also { color ->
                            ViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.corner_radius_base),
                                color,
                                binding.tooltipBackground
                            )
                        }
                    } != null
                    if (!isBubbleShown) {
                        binding.tooltipContainer.visibility = View.GONE
                    }
                }
            }
            // Passes the header title through the weakly referenced communicator. Any missing link
            // in the chain skips the call.
            25 -> {
                (target as LocationSearchFragment).apply {
                    val textData = value as TextData?
                    communicatorRef?.get()?.getSearchCommunicator()?.setHeaderTitle(textData!!)
                }
            }
            // Reposts only PostCommentPayload data. postValue delivers the value on the main
            // thread, so this can run from any thread.
            26 -> {
                (target as BaseFeedViewModel).apply {
                    val payload = (value as EventData2<*>).data as? PostCommentPayload
                    payload?.let {
                        mPostCommentPayloadLD.postValue(it)
                    }

                }
            }
            // The value must be a non-null Boolean. True shows the loader and false removes it
            // from layout.
            27 -> {
                (target as FeedbackFragment).apply {
                    loaderContainer.visibility = if (value as Boolean) View.VISIBLE else View.GONE
                }
            }
            // Selector 28 uses the helper above, which also handles null data.
            28 -> {
                bindReviewAboutData(value as ReviewAboutData?)
            }
            else -> {
                // Every selector not matched above lands here, so the target must be a
                // CardCVVFragment. A non-null CVV is written into the input field.
                with(target as CardCVVFragment) {
                    val cvv = value as String?
                    cvv?.let {
                        PaymentsUiUtils.setInputText(binding.zenTIETCvv, it)
                    }
                }
            }
        }
    }
}
