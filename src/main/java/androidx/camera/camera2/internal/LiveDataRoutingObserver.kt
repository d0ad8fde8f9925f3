/*
 * Adapts a single Observer class to many unrelated screens. onChanged casts the stored target and
 * the emitted value to the pair of types that kind implies, then updates views, starts navigation
 * or forwards the value. The only state kept across emissions is offsetListener, which kind 27
 * uses so each new header snippet detaches the listener added by the previous one. Several
 * branches act only when the fragment is attached and its activity is neither finishing nor
 * destroyed; others hand the whole emission to a static handler on the target's class.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.stats.UserStatFragment
import com.application.zomato.zfe.ScrollToSelectedPillRunnable
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEDashboardHelper
import com.application.zomato.zfe.ZFEPillData
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheetActionClickListener
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.gold.helpers.MenuCartGoldActionHelper
import com.library.zomato.ordering.menucart.gold.helpers.GoldSavingsHelper
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.EDVIndexedData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabViewModel
import com.library.zomato.ordering.menucart.views.CartActionListener
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.PromoAlertCallback
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.CustomAlertUtils
import com.library.zomato.ordering.utils.OrderingClickActionHandler
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.HeaderOffsetChangedListener
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.tabbed.data.NavigationHeaderData
import com.zomato.commons.common.ConsumableEvent
import com.zomato.commons.events.AppEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.CollectionUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlin.Pair
import kotlin.jvm.internal.Ref

/**
 * Shared Observer that routes each LiveData emission by kind: target is the object it acts on, and kind
 * picks the branch and fixes the type target is cast to. A mismatched pair fails with
 * ClassCastException on the first emission, not at construction. Any kind outside 0..28 falls to
 * the last branch, which casts target to CrystalFragmentV2.
 */
class LiveDataRoutingObserver(@JvmField val target: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * Used only by kind 27, so the listener added on one emission can be removed on the next; it
     * stays null for every other kind and before the first emission.
     */
    private var offsetListener: HeaderOffsetChangedListener? = null

    /**
     * Every branch casts data with a nullable cast, so a null emission fails only where a later !!
     * or non-null cast runs, as in kinds 8, 10, 11, 20 and 21 and the final branch.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            // Relay: every value, null included, becomes the MediatorLiveData's value, and
            // setValue requires the main thread.
            0 -> (target as androidx.lifecycle.MediatorLiveData<Any?>).setValue(data)
            1 -> (target as BottomSheetBookmarkCollectionAction).let { sheet ->
                val data1 = data as ActionItemData?
                val activity = sheet.activity
                // The item is handled only while the sheet has an activity and is added; a null
                // item throws at the !! only once both checks pass.
                if (activity != null && sheet.isAdded) {
                    sheet.handleActionItem(data1!!)
                }
            }
            2 -> (target as BrandReferralFragment).let {
                // Only true selects the size_20 spacing; false and null both fall back to the
                // femto spacing.
                val showArrow = data as Boolean?
                if (showArrow == true) {
                    ViewUtils.setVerticalSpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_20),
                        0,
                        it.container
                    )
                } else {
                    ViewUtils.setVerticalSpacing(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        0,
                        it.container
                    )
                }
            }
            3 -> (target as GenericFormActivity).let {
                // The activity itself is the context, and unlike the fragment-based kinds there is
                // no isAdded or finishing check.
                OrderingClickActionHandler.handleClickAction(
                    data as ActionItemData?,
                    it,
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            // The list, possibly null, goes straight to a static handler on the activity class.
            4 -> ResMenuCartActivity.handleListUpdate(target as ResMenuCartActivity, data as List<*>?)
            5 -> (target as ProPlanPageV2Fragment).let { f ->
                (data as ActionItemData?)?.let { data1 ->
                    if (f.isAdded) {
                        f.activity?.let {
                            // A null item, a detached fragment or a finishing or destroyed
                            // activity drops the emission with no feedback.
                            if (!it.isFinishing && !it.isDestroyed) {
                                OrderingClickActionHandler.resolveActionItem(
                                    data = data1,
                                    context = f.activity,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        }
                    }
                }
            }
            6 -> (target as BeenHereFragment).let { f ->
                val resultList = data as PagedList<UniversalRvData>?
                if (resultList != null) {
                    // A non-null paged list replaces the adapter's contents.
                    f.adapter?.submitList(resultList)
                } else {
                    // A null list counts as a failed load, and connectivity at this moment picks
                    // the state: FAILED with a network, INTERNET_NOT_AVBL without one.
                    f.adapter?.setLoadState(
                        if (NetworkUtils.isNetworkAvailable()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL
                    )
                }
            }
            7 -> (target as ProfileFragment).let { f ->
                (data as UserProfileViewModel.UserStatsData?)?.let { data1 ->
                    val bundle = Bundle().apply {
                        // Each stats field goes in under a fixed string key; a null emission skips
                        // building the dialog.
                        putInt("USERID", data1.userId)
                        putString("stats_user_name", data1.userName)
                        putString("stats_user_thumb", data1.userThumb)
                        putBoolean("stats_user_verified", data1.isVerified)
                        putInt("stats_num_reviews", data1.reviewCount)
                        putString("color", data1.color)
                    }
                    val ufragment = UserStatFragment.newInstance(bundle, true, true)
                    // Shown through the child fragment manager, so the dialog belongs to
                    // ProfileFragment rather than the activity.
                    ufragment.show(f.childFragmentManager, "UserStatFragment")
                }
            }
            8 -> (target as ZFEDashboardFragment).let { fragment ->
                val data1 = data as List<ZFEPillData>?
                val first = ZFEDashboardHelper.findPillRailPosition(fragment.adapter).first as Int?
                if (first != null) {
                    // Nothing happens unless the pill rail has an adapter position; each emitted
                    // pill is then patched into that row with a payload instead of a full rebind.
                    val position = first
                    // The IntRef object itself is handed to the posted runnable; -1 means no
                    // selected pill was found in the rail.
                    val selectedPosition = Ref.IntRef()
                    selectedPosition.element = -1
                    // If the item at the rail position is not a HorizontalRvData, the loop still
                    // runs but does nothing, and no scroll is posted.
                    val horizontalData = fragment.adapter?.getItem(position) as? HorizontalRvData
                    // The emitted list must be non-null once a rail position exists, or this
                    // throws.
                    for (pill in data1!!) {
                        if (horizontalData != null) {
                            val items = horizontalData.horizontalListItems
                            if (items != null) {
                                // Index of the matching pill inside the horizontal rail, -1 when absent.
                                val index = items.indexOfFirst { it is ZFEPillData && it.id == pill.id }
                                // The last selected pill decides: if pill A at index 2 is selected
                                // and a later selected pill B is absent from the rail, element
                                // ends as -1 and no scroll is posted.
                                if (pill.isSelected == true) {
                                    selectedPosition.element = index
                                }
                                // The payload is sent even when index is -1, carrying that value
                                // to the payload handler.
                                fragment.adapter?.notifyItemChanged(
                                    position,
                                    HorizontalListVR.HorizontalVRPayload.ItemUpdated(index, pill)
                                )
                            }
                        }
                    }
                    if (selectedPosition.element != -1) {
                        // Posting defers the scroll to a later main-thread message, after all of
                        // this loop's change notifications; nothing is posted when contentView is
                        // null.
                        fragment.contentView?.post(
                            ScrollToSelectedPillRunnable(fragment, position, selectedPosition)
                        )
                    }
                }
            }
            9 -> (target as ZomatoMoneyLandingPageFragment).let { f ->
                (data as NavigationHeaderData?)?.let { it ->
                    f.titleView?.let { titleView ->
                        ViewUtils.setTextData(
                            titleView,
                            ZTextData.Companion.create(
                                35,
                                it.titleData,
                                colorId = R.color.sushi_black
                            )
                        )
                    }

                    // Only the first right button is used; a null or empty list leaves the right
                    // button and any listener set by an earlier emission as they were.
                    it.rightButtons?.let { rightButtons ->
                        CollectionUtils.getOrNull(0, rightButtons)?.let { button ->
                            f.rightButton?.setBadgeButtonData(button, R.dimen.sushi_spacing_micro)
                            f.rightButton?.setOnClickListener(DispatchingClickListener(2, f, button))
                        }
                    }
                }
            }
            10 -> (target as ZomatoPayV3CartFragment).let { f ->
                val data1 = data as CartNextActionData?
                if (f.isAdded) {
                    // The action reaches the host only if it implements CartActionListener; a null
                    // value throws only then, since the safe call skips evaluating the argument
                    // otherwise.
                    f.activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            (it as? CartActionListener)?.onCartNextAction(data1!!)
                        }
                    }
                }
            }
            11 -> (target as ZPLFragment).let {
                val data1 = data as Boolean?
                if (data1!!) {
                    it.errorView?.visibility = View.GONE
                    // The != false test holds both when refreshing and when swipeRefreshLayout is
                    // null: a missing layout gives setLoading(false), a present idle one
                    // setLoading(true). A false emission clears loading, and null throws.
                    if (it.swipeRefreshLayout?.isRefreshing != false) {
                        it.setLoading(false)
                    } else {
                        it.setLoading(true)
                    }
                } else {
                    it.setLoading(false)
                }
            }
            12 -> (target as GenericBottomSheet).let { f ->
                (data as ButtonData?).let { data1 ->
                    if (data1 == null) {
                        // A null button hides the root of the bottom button binding.
                        f.binding.bottomButton.root.visibility = View.GONE
                    } else {
                        // Missing type and size default to solid and large, and these defaults are
                        // written into the emitted ButtonData object itself.
                        data1.type = data1.type ?: "solid"
                        data1.size = data1.size ?: "large"
                        val root = f.binding.bottomButton.root
                        // Without a click action, any listener set earlier on the root stays
                        // attached.
                        data1.clickAction?.let { clickAction ->
                            root.setOnClickListener(
                                GenericBottomSheetActionClickListener(
                                    0,
                                    clickAction,
                                    f,
                                    data1
                                )
                            )
                        }
                        // bind receives null when the root is not a ViewGroup.
                        val viewGroup =
                            if (f.binding.bottomButton.root is ViewGroup) f.binding.bottomButton.root as ViewGroup else null
                        BottomButtonBinder.bind(viewGroup, data1)
                        // A null buttonConfig counts as a single-button layout; only an explicit
                        // true for a second button skips the adjustment and bottom margin.
                        if (f.buttonConfig?.bottomButton2Exists != true) {
                            f.adjustForSingleButton()
                            (f.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                        }

                        // The top margin applies only to the TYPE_WITH_TOP_MARGIN sheet type; both
                        // margins change only when the layout params are margin params.
                        if (f.bottomSheetData?.type == GenericBottomSheet.TYPE_WITH_TOP_MARGIN) {
                            (f.binding.bottomButton.root.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                        }
                    }
                }
            }
            // Only true shows the indicator; false and null hide it, and a binding of another type
            // throws at the cast.
            13 -> (target as CrystalTopFragmentV2).let {
                (data as Boolean?).let { data1 ->
                    (it.binding as CrystalTopFragmentBinding).topBar.indicatorView.visibility =
                        if (data1 == true) View.VISIBLE else View.GONE
                }
            }
            14 -> (target as TipsCartBottomSheet).let { sheet ->
                val message = data as String?
                if (sheet.isAdded) {
                    // The toast uses the sheet's context and appears only while the sheet is added
                    // to a live activity.
                    sheet.activity?.let {
                        if (!it.isFinishing && !it.isDestroyed) {
                            Toast.makeText(
                                sheet.context,
                                message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            15 -> (target as DineCheckoutCartFragment).let {
                (data as GenericCartButton.GenericCartButtonData?)?.let { data ->
                    it.cartButtonContainer?.visibility = View.VISIBLE
                    it.cartButton?.setCartButtonData(data)
                    // The flag makes the slide-in run once per fragment: later non-null emissions
                    // update the button data without animating again.
                    if (!it.isCartButtonAnimated) {
                        it.isCartButtonAnimated = true
                        val animation = AnimationUtils.loadAnimation(
                            it.cartButtonContainer?.context,
                            R.anim.item_animation_slide_from_bottom
                        )
                        it.cartButtonContainer?.startAnimation(animation)
                    }
                } ?: run {
                    // A null value hides the container but leaves isCartButtonAnimated set, so
                    // showing it again is not animated.
                    it.cartButtonContainer?.visibility = View.GONE
                }
            }
            16 -> (target as DineSuborderCartFragment).let {
                val data1 = data as ActionItemData?
                if (!it.isAdded) {
                    // Because let is inline, this return leaves onChanged itself, not just the
                    // lambda.
                    return
                }
                it.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Unlike kind 5, a null action item is passed straight to
                        // resolveActionItem.
                        OrderingClickActionHandler.resolveActionItem(
                            data = data1,
                            context = activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }
            // Kinds 17, 18 and 25 pass the target explicitly to a static handler on its own class,
            // along with the possibly null value.
            17 -> ZomatoLiveHomeListFragment.handleEvent(target as ZomatoLiveHomeListFragment, data as AppEvent<*>?)
            18 -> InstructionsFragment.onImageDataChanged(target as InstructionsFragment, data as ImageData?)
            19 -> (target as EDVCustomisationFragment).let {
                val data1 = data as EDVIndexedData<*>?
                if (data1 != null && data1.index == it.pageIndex) {
                    // Emissions whose index differs from this page's pageIndex are ignored. The
                    // payload must be a Pair with a Number first: index 2 carrying Pair(4, p) on
                    // page 2 notifies adapter position 4 with payload p.
                    it.adapter?.notifyItemChanged(
                        ((data1.data as Pair<*, *>).first as Number).toInt(),
                        (data1.data as Pair<*, *>).second
                    )
                }
            }
            20 -> (target as MenuFragment).let {
                // The pair's first is the gold action item and its second an OfferSnackBarData; a
                // null pair or a second of another type throws before any check.
                val data1 = data as Pair<*, *>?
                val localData = data1!!.first as ActionItemData?
                val offerModel = (data1.second as OfferSnackBarData).offerData
                val menuFragmentModel = it.viewModel?.repository()
                // The repository, action item and offer data must all be present, or the emission
                // is dropped.
                if (menuFragmentModel != null && localData != null && offerModel != null) {
                    val context = it.context
                    val viewModel = it.viewModel
                    val resId = menuFragmentModel.resId
                    val isGoldUser = OrderSDK.getInstance().isGoldUser()
                    val actionItemData = data1.first as ActionItemData
                    // Savings are computed from the repository's currently selected items against
                    // the offer, then formatted with the repository currency, or an empty string
                    // when there is none.
                    val savings = GoldSavingsHelper.calculateSavings(menuFragmentModel.getSelectedItems(), offerModel)
                    val currency = it.viewModel?.repository()?.currency ?: ""
                    val savingsText = MenuCartUIHelper.formatPrice(savings, currency, false, true)
                    // The helper receives resId, the gold status read at this moment, and the
                    // formatted savings inside GoldActionData.
                    MenuCartGoldActionHelper.handleAction(
                        context,
                        viewModel,
                        GoldActionWithTrackingData(
                            resId,
                            isGoldUser,
                            GoldActionData(actionItemData, 8, savingsText)
                        )
                    )
                }
            }
            21 -> (target as MenuTabViewModel).let {
                // A null query throws; every non-null query is passed on with true as the second
                // argument.
                val query = data as String?
                it.updateQuery(query!!, true)
            }
            22 -> (target as PromoActivity).let {
                val data1 = data as ActionItemData?
                if (data1 != null && data1.actionType != null && (data1.actionData is AlertData)) {
                    // Only an item with an actionType and an AlertData payload gets this far;
                    // types are matched ignoring case, and any other type shows nothing.
                    val type = data1.actionType
                    val alertData = data1.actionData as AlertData
                    when {
                        "custom_alert_type_2".equals(
                            type,
                            ignoreCase = true
                        ) -> CustomAlertUtils.showAlert(
                            it,
                            alertData,
                            PromoAlertCallback(it)
                        )
                        "custom_alert".equals(type, ignoreCase = true) -> {
                            // Reading the lateinit communicator throws if it was never initialised.
                            androidx.compose.ui.CommunicatorRegistry.communicator
                            // The activity is passed as both the second and third arguments, with
                            // no extra callback.
                            BaseAlertPopupUtils.showAlertPopup(
                                "Tastebud",
                                it,
                                it,
                                alertData,
                                null
                            )
                        }
                    }
                }
            }
            23 -> (target as CheckPhoneVerificationFragment).let {
                (data as Resource<VerifyPhoneResponse>?).let { data1 ->
                    if (data1 == null) {
                        // A null Resource is treated as a failure: loading is cleared and the
                        // generic retry message is shown.
                        it.isLoading = false
                        val msg = ResourceUtils.getString(R.string.error_try_again)
                        Toast.makeText(
                            it.hostActivity,
                            msg,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The payload may be null whatever the status is.
                        val response = data1.data as VerifyPhoneResponse?
                        when (data1.status) {
                            Resource.Status.LOADING -> {
                                it.isLoading = true
                            }
                            Resource.Status.SUCCESS -> {
                                it.isLoading = false
                                if (response != null) {
                                    // Status 1 hands the result to the host, which must be a
                                    // PersonalDetailsActivity or the cast throws. Any other status
                                    // retries by call only when verificationMethod is call;
                                    // otherwise loading is just cleared.
                                    if (response.status == 1) {
                                        (it.hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                            it.phoneNumber,
                                            it.countryId
                                        )
                                    } else if ("call".equals(it.verificationMethod, ignoreCase = true)) {
                                        it.requestCallVerification(it.phoneNumber, it.countryId)
                                    }
                                }
                            }
                            Resource.Status.ERROR -> {
                                it.isLoading = false
                                // The server message is preferred, with the generic retry string
                                // used when the response or its message is missing or empty.
                                val msg =
                                    if (response == null || TextUtils.isEmpty(response.message)) ResourceUtils.getString(
                                        R.string.error_try_again
                                    ) else response.message
                                Toast.makeText(
                                    it.hostActivity,
                                    msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            24 -> (target as AutoSuggestionV14Fragment).let {
                // The emitted value is ignored and acts only as a signal. An inactive fragment
                // sets hasPendingFetch instead of fetching, and an immediate fetch clears it.
                if (it.isActive) {
                    it.hasPendingFetch = false
                    it.viewModel?.triggerAutoSuggestionFetch(it.searchText, false)
                } else {
                    it.hasPendingFetch = true
                }
            }
            25 -> SearchV14Fragment.handleSearchState(target as SearchV14Fragment, data as SearchViewModel.SearchState?)
            26 -> (target as FullScreenVideoPlayer1Activity).let {
                // Only whether share data is present matters here; it sets the button's
                // visibility, and the data is not bound.
                val shareData = data as ShareData?
                if (shareData != null) {
                    it.shareButton?.visibility = View.VISIBLE
                } else {
                    it.shareButton?.visibility = View.GONE
                }
            }
            27 -> (target as ZomatoAwardsFragment).let {
                val data1 = data as SnippetResponseData?
                val headerSnippetDataType5 = data1?.snippetData as? HeaderSnippetDataType5
                // bindExpandedSnippet receives null when the snippet is missing or not a
                // HeaderSnippetDataType5.
                it.bindExpandedSnippet(headerSnippetDataType5?.expandedSnippetData)
                // Each emission replaces the offset listener added by the previous one.
                offsetListener?.let { old -> it.headerRoot.removeOnOffsetChangedListener(old) }
                // The new listener captures this emission's header data; without the removal
                // above, earlier listeners would keep reacting with older data.
                val listener = HeaderOffsetChangedListener(
                    it,
                    headerSnippetDataType5
                )
                // Kept in the observer, not the fragment, so the removal works only while this
                // same observer instance keeps receiving emissions.
                offsetListener = listener
                it.headerRoot.addOnOffsetChangedListener(listener)
                it.header.setSnippetInteraction(it)
                // The header gets the same cast result, which is null when the snippet is absent
                // or of another type.
                it.header.setData(data1?.snippetData as? HeaderSnippetDataType5)
            }
            28 -> (target as GenericListingFragment).let {
                // The item, possibly null, is forwarded as is; nothing happens when viewModel is
                // null.
                it.viewModel?.onActionItemClicked(data as ActionItemData?)
            }
            else -> (target as CrystalFragmentV2).let {
                // The final branch needs a non-null ConsumableEvent. Content of another type
                // throws at the String cast, while null content is skipped.
                val data2 = (data as ConsumableEvent<*>).getContent() as String?
                if (data2 != null) {
                    it.interactionListener?.onEventReceived(data2)
                }
            }
        }
    }
}
