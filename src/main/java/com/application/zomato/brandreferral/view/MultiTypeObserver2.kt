/*
 * Routes observed values to screen-specific handling: one Observer class serves many screens, and
 * the integer type fixed at construction picks a branch. That branch casts target to the screen,
 * view model or helper it expects, and casts the emitted value to its own payload type. If type
 * and target don't match, or the emitted value has the wrong class, the cast fails with an
 * exception. Most branches pass the data on to the owner's views, view models or helpers, while
 * some ignore the value and use the emission only as a trigger. Types 0 to 28 each have a branch,
 * and every other value falls through to the final branch.
 */
package com.application.zomato.brandreferral.view

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.core.DelayedScreenTaskRunnable
import androidx.compose.ui.CommunicatorRegistry
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.viewmodel.BrandReferralViewModel
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.newRestaurant.view.MultiActionRunnable
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipBottomContainerData
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.RefundButtonClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeViewModel
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.LoadingErrorOverlay
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.LoadingErrorState
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.library.zomato.ordering.action.RefreshSubscriptionPage
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.SimilarCartEventData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuViewModel
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.legacyViews.editText.ZEditTextFinal
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.referralScratchCard.RefreshRewardPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshCrystalPageData
import com.zomato.android.zcommons.tabbed.data.TabEnum
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.cartkit.databinding.V2FragmentGenericCartBinding
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListRvData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.ShowSimilarCartActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.ActivityUtils2

// Shared observer; [type] selects the screen-specific handling and [target] is the owner it acts on.
class MultiTypeObserver2(val target: Any, val type: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (type) {
            // A null response goes to the shared empty-response handler. Content and action are
            // checked independently, so a response carrying both renders the page and also
            // resolves the action.
            0 -> {
                val activity: BrandReferralActivity = target as BrandReferralActivity
                val response = obj as BrandReferralResponse?

                if (response == null) {
                    ListUtils2.handleEmptyResponse(activity)
                } else {
                    if (response.pageContentData != null) {
                        activity.showPageContent(response)
                    }
                    // The action is resolved only when its actionType is set. A pageActionData
                    // with a null actionType still counts as present for the check below, so a
                    // response with such an action and no content shows neither content nor the
                    // overlay.
                    if (response.pageActionData?.actionType != null) {
                        val viewModel: BrandReferralViewModel? = activity.viewModel
                        viewModel?.resolveAction(
                            0,
                            response.pageActionData
                        )
                    }
                    // The fallback overlay is set only when the response has neither content nor
                    // action. Its network value is read from NetworkUtils at this moment: 1 when a
                    // network is available, 0 otherwise.
                    if (response.pageContentData == null && response.pageActionData == null) {

                        // The safe cast gives null when the activity's overlay isn't a
                        // NitroOverlay, and then the fallback state is skipped.
                        val overlay: NitroOverlay<NitroOverlayData>? =
                            activity.nitroOverlay as? NitroOverlay<NitroOverlayData>
                        if (overlay != null) {

                            val data = NitroOverlayData()

                            data.setOverlayType(1)
                            data.setSizeType(5)
                            data.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                            overlay.setItem(data)
                        }
                    }
                }
            }
            // The emitted value is ignored, and any emission closes the host activity. This
            // happens only while the fragment is added and the activity is neither finishing nor
            // destroyed, so emissions after teardown do nothing.
            1 -> {
                val fragment: LegendsCalendarFragment = target as LegendsCalendarFragment

                if (fragment.isAdded()) {
                    val activity: FragmentActivity? = fragment.getActivity()
                    if ((activity != null) && !activity.isFinishing() && !activity.isDestroyed()) {
                        // getValidActivity may return null, in which case the safe call skips
                        // finish.
                        ActivityUtils2.getValidActivity(activity)?.finish()
                    }
                }
            }
            // Blockers are handled one by one in list order. Blockers with a config type other
            // than the two matched strings are skipped, and a null list does nothing.
            2 -> {
                val activity: ResMenuCartActivity = target as ResMenuCartActivity
                val it = obj as List<BlockerItemData>?

                if (it != null) {
                    for (blockerItemData in it) {
                        if (blockerItemData.blockerConfig?.type == "open_generic_bottom_sheet") {
                            // The blocker payload is wrapped under the same action type string. If
                            // the payload isn't GenericBottomSheetData, the safe cast passes null
                            // as the action data.
                            val data: ActionItemData = ActionItemData(
                                "open_generic_bottom_sheet",
                                blockerItemData.blockerData as? GenericBottomSheetData
                            )
                            ActionClickHelper.handleActionItem(
                                data,
                                activity,
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        } else if (blockerItemData.blockerConfig?.type == "click_action") {
                            // A payload that isn't ActionItemData reaches the activity as null.
                            activity.handleClickAction(blockerItemData.blockerData as? ActionItemData)
                        }
                    }
                }
            }
            // The tag lookup keeps at most one sheet with this tag in the child fragment manager.
            // A repeated emission while the sheet is attached is dropped rather than stacking a
            // second sheet.
            3 -> {
                val fragment: ProPlanPageV2Fragment = target as ProPlanPageV2Fragment
                val genericBottomSheetData = obj as GenericBottomSheetData?

                if (fragment.getChildFragmentManager().findFragmentByTag("GenericBottomSheetV2") == null) {
                    // The payload must be non-null here: a null emission with no sheet attached
                    // throws at the !! assertion.
                    val sheet: BaseGenericBottomSheet = GenericBottomSheetV2.newInstance(genericBottomSheetData!!)
                    val childFragmentManager: FragmentManager = fragment.getChildFragmentManager()
                    sheet.show(childFragmentManager, "GenericBottomSheetV2")
                }
            }
            // The disclaimer is always written, with null text when the emission is null. The
            // action button is bound only from the first entry of the buttons list.
            4 -> {
                val fragment: ProMembershipRefundFragment = target as ProMembershipRefundFragment
                val it = obj as RefundMembershipBottomContainerData?

                AtomicViewUtils.setTextData(
                    fragment.disclaimerTextView,
                    ZTextData.create(
                        21,
                        if (it != null) it.disclaimer else null,
                        color = R.color.sushi_grey_700
                    )
                )

                val buttons: List<ButtonData>? = if (it != null) it.buttons else null
                // safeGet returns null for a null list or a missing index. An empty buttons list
                // therefore leaves the button's earlier data and click listener in place.
                val buttonData: ButtonData? = ListUtils2.safeGet(0, buttons) as ButtonData?

                if (buttonData != null) {

                    val actionButtonForData: ZButton? = fragment.actionButton

                    actionButtonForData?.setButtonData(buttonData, R.dimen.dimen_0)
                    val actionButtonForClick: ZButton? = fragment.actionButton
                    actionButtonForClick?.setOnClickListener(
                        RefundButtonClickListener(0, buttonData, fragment)
                    )
                }
            }
            // Only RefreshSubscriptionPage payloads trigger a refresh; any other event data is
            // ignored.
            5 -> {
                val fragment: SubscriptionFragment = target as SubscriptionFragment
                val eventData2 = obj as EventData2<*>

                val payload: Any? = eventData2.data
                if (payload is RefreshSubscriptionPage) {
                    fragment.refreshPage(payload)
                }
            }
            // The emitted value is ignored. The refresh arguments depend on the money tab: with
            // the tab present they are the current page type and 1, otherwise null and 3.
            6 -> {
                val activity: HomeActivity = target as HomeActivity
                if (activity.isTabPresent(TabEnum.TAB_TYPE_ZOMATO_MONEY)) {
                    HomeViewModel.refreshHomeData(
                        activity.getHomeViewModel(),
                        activity.currentPageType?.pageType,
                        1
                    )
                } else {
                    HomeViewModel.refreshHomeData(activity.getHomeViewModel(), null, 3)
                }
            }
            // A null emission leaves the done button's enabled state unchanged.
            7 -> {
                val fragment: CoverPhotoFragment = target as CoverPhotoFragment
                val it = obj as Boolean?

                if (it != null) {
                    val booleanValue: Boolean = it
                    fragment.binding.doneButton.setEnabled(booleanValue)
                }
            }
            // The emitted value is ignored. Each emission starts a new activity for the user
            // profile page, so repeated emissions launch it repeatedly.
            8 -> {
                val fragment: ProfileFragment = target as ProfileFragment

                fragment.startActivity(
                    ZomatoActivity.newIntent(
                        fragment.getContext(),
                        "UserProfilePage"
                    )
                )
            }
            // The emitted value is ignored. The handler is created on first use and then reused.
            // Each emission queues one more runnable a second later, so three emissions within
            // that second make it run three times.
            9 -> {
                val fragment: ZomatoPayV3CartFragment = target as ZomatoPayV3CartFragment

                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }

                val handler: Handler? = fragment.handler
                handler?.postDelayed(
                    DelayedScreenTaskRunnable(fragment, 3),
                    1000L
                )
            }
            // Overlay states are split by request type. DEFAULT drives the full-screen overlay and
            // the list's visibility, PAGINATED drives only the adapter's load-more footer, and any
            // other request type is ignored.
            10 -> {
                val baseRecyclerViewInitializerImpl: BaseRecyclerViewInitializerImpl =
                    target as BaseRecyclerViewInitializerImpl

                val it = obj as LoadingErrorOverlayDataType

                val apiRequestType: ApiRequestType = it.apiRequestType

                when (apiRequestType) {
                    ApiRequestType.DEFAULT -> {
                        // A NONE state finishes any pending load-more before the overlay is
                        // touched. This happens even when no overlay exists.
                        if (it.state == LoadingErrorState.NONE) {
                            baseRecyclerViewInitializerImpl.adapter.updateLoadMoreState(
                                UniversalAdapter.LoadMoreRequestState.FINISHED
                            )
                        }

                        val loadingErrorOverlay: LoadingErrorOverlay? =
                            baseRecyclerViewInitializerImpl.loadingErrorOverlay

                        if (loadingErrorOverlay != null) {
                            val state: LoadingErrorState = it.state

                            // Only the state with ordinal 3 shows the list; every other state shows the overlay
                            if (state.ordinal == 3) {
                                // The values 0 and 8 are View.VISIBLE and View.GONE, so after each
                                // emission exactly one of the list and the overlay is visible.
                                baseRecyclerViewInitializerImpl.recyclerView.visibility = 0
                                loadingErrorOverlay.visibility = 8
                            } else {
                                baseRecyclerViewInitializerImpl.recyclerView.visibility = 8
                                loadingErrorOverlay.visibility = 0
                            }
                            // The overlay receives the full data whichever of the two views is
                            // shown.
                            loadingErrorOverlay.setData(it)
                        }
                    }

                    ApiRequestType.PAGINATED -> {
                        val adapter: UniversalAdapter = baseRecyclerViewInitializerImpl.adapter
                        val state: LoadingErrorState = it.state

                        // LOADING starts the footer, ERROR and EMPTY both show the error footer,
                        // and every other state, NONE included, finishes it. For example, an EMPTY
                        // next page shows the error footer instead of ending loading quietly.
                        val loadMoreState: UniversalAdapter.LoadMoreRequestState = when (state) {
                            LoadingErrorState.LOADING -> UniversalAdapter.LoadMoreRequestState.STARTED
                            LoadingErrorState.ERROR, LoadingErrorState.EMPTY ->
                                UniversalAdapter.LoadMoreRequestState.ERROR
                            else -> UniversalAdapter.LoadMoreRequestState.FINISHED
                        }

                        // The original overlay data is passed along with the mapped state.
                        adapter.updateLoadMoreState(
                            loadMoreState,
                            it
                        )
                    }

                    else -> {
                    }
                }
            }
            // Non-null data shows and binds the cart button; null hides it. isCartButtonShown
            // limits the slide-in animation to the first non-null value after a hide. For
            // emissions data, data, null, data the animation plays on the first and fourth only.
            11 -> {
                val sheet: TipsCartBottomSheet = target as TipsCartBottomSheet

                val it = obj as GenericCartButton.GenericCartButtonData?

                if (it != null) {
                    sheet.cartButtonContainer.visibility = View.VISIBLE
                    sheet.genericCartButton.setCartButtonData(it)
                    if (!sheet.isCartButtonShown) {
                        sheet.isCartButtonShown = true
                        val animation: Animation = AnimationUtils.loadAnimation(
                            sheet.cartButtonContainer.getContext(),
                            R.anim.item_animation_slide_from_bottom
                        )
                        sheet.cartButtonContainer.startAnimation(animation)
                    }
                } else {
                    // Resetting the flag here is what lets the next non-null value animate again.
                    sheet.cartButtonContainer.visibility = View.GONE
                    sheet.isCartButtonShown = false
                }
            }
            12 -> {
                val fragment: DineCheckoutCartFragment = target as DineCheckoutCartFragment
                val it: Pair<ZTextData?, ZTextData?> = obj as Pair<ZTextData?, ZTextData?>

                // The header update needs a DineCheckoutCartListener found through the fragment's
                // get lookup. When none is found, the pair is dropped.
                val listener: DineCheckoutCartFragment.DineCheckoutCartListener? =
                    fragment.get(DineCheckoutCartFragment.DineCheckoutCartListener::class.java)

                listener?.updateHeader(
                    it.first,
                    it.second
                )
            }
            13 -> {
                val fragment: DineTableReviewFragment = target as DineTableReviewFragment
                val callServerStates = obj as CallServerStates?

                val dineTableReviewViewModel: DineTableReviewViewModel? = fragment.viewModel
                // The safe call on the view model means the !! on the emitted state runs only when
                // the view model exists. A null state with a view model present throws.
                dineTableReviewViewModel?.handleCallServerStates(callServerStates!!)
            }
            // Stories resource handling branches on the status ordinal. The parent listener below
            // is notified after every status, including ones no branch matches.
            14 -> {
                val fragment: HomeListFragment = target as HomeListFragment
                val storiesResource: Resource<*> = obj as Resource<*>

                val status = storiesResource.status
                val data = storiesResource.data

                when (status.ordinal) {
                    0 -> {
                        // One piggyback entry is built per zStories entry, in view model order.
                        // Entries that aren't V2ImageTextSnippetDataType17 still get an entry,
                        // with an empty id and null post body, so positions stay aligned with
                        // zStories.
                        val zStoryList: ArrayList<ZStoryPiggybackData> = ArrayList()

                        for (uniModel in fragment.getViewModel().zStories) {
                            val model: V2ImageTextSnippetDataType17? = uniModel as? V2ImageTextSnippetDataType17

                            val id: String = model?.id ?: ""

                            val clickAction: ActionItemData? = model?.clickAction
                            val actionData: Any? = clickAction?.actionData
                            val openStoryData: OpenStoryClickActionData? = actionData as? OpenStoryClickActionData
                            val postBody: String? = openStoryData?.postBody

                            zStoryList.add(
                                ZStoryPiggybackData(
                                    0,
                                    id,
                                    postBody,
                                    storyCategoryType = null
                                )
                            )
                        }

                        // The resource data is read as a pair: a story id first, then the stories
                        // response.
                        val pair: Pair<String?, ZStoriesResponseData?>? =
                            data as Pair<String?, ZStoriesResponseData?>?

                        val second: ZStoriesResponseData? = pair?.second

                        // takeIf turns an empty collection list into null, so nothing is attached.
                        val zStoryCollectionData: List<ZStoriesCollectionData>? =
                            second?.storyCollections?.takeIf { it.isNotEmpty() }

                        // Each collection is attached to the first piggyback entry whose story id
                        // equals the collection id. Collections without a match are dropped, and
                        // when two entries share an id only the first receives data.
                        zStoryCollectionData?.forEach { zStoryCollectionData1: ZStoriesCollectionData ->
                            zStoryList.firstOrNull { zStoryData: ZStoryPiggybackData ->
                                zStoryCollectionData1.id == zStoryData.storyId
                            }?.lockDownStoryData = zStoryCollectionData1
                        }

                        // With an empty story list, nothing is opened and no follow-up runnable is
                        // posted.
                        if (zStoryList.size > 0) {
                            val items: ArrayList<UniversalRvData>? = fragment.getAdapter().items

                            var selectedPosition = 0
                            var found = false

                            if (items != null) {
                                // The scan looks for horizontal rows whose first item is a
                                // V2ImageTextSnippetDataType17. In each such row it searches for
                                // the item whose id equals the pair's first value, and break@outer
                                // leaves both loops at the first match. A row without a match
                                // doesn't stop the scan. For example, a match at the second item
                                // of such a row sets selectedPosition to 1.
                                outer@ for (uniData in items) {
                                    if (uniData is HorizontalRvData) {
                                        val horizontalListItems: List<UniversalRvData>? =
                                            uniData.horizontalListItems

                                        val v2ImageData: UniversalRvData? =
                                            horizontalListItems?.let {
                                                // safeGet gives null for an empty row, which fails
                                                // the type check below and skips the row.
                                                ListUtils2.safeGet(0, it) as UniversalRvData?
                                            }

                                        if (v2ImageData is V2ImageTextSnippetDataType17) {
                                            val horizontalListItems2: List<UniversalRvData>? =
                                                uniData.horizontalListItems

                                            if (horizontalListItems2 != null) {
                                                for ((index, listItem) in horizontalListItems2.withIndex()) {
                                                    val storyData: V2ImageTextSnippetDataType17? =
                                                        listItem as? V2ImageTextSnippetDataType17

                                                    // The comparison is between nullable values. An item
                                                    // of another type or with a null id, checked against
                                                    // a null pair or null first value, also counts as a
                                                    // match.
                                                    if (storyData?.id == pair?.first) {
                                                        found = true
                                                        selectedPosition = index
                                                        break@outer
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Stories open only after a match and only while the activity is
                            // alive. selectedPosition is passed as the starting index into the
                            // piggyback list.
                            if (found) {
                                val activity: FragmentActivity? = fragment.getActivity()

                                if (activity != null &&
                                    !activity.isFinishing() &&
                                    !activity.isDestroyed()
                                ) {
                                    // The stories communicator has to be set up before stories can be opened
                                    if (CommunicatorRegistry.communicatorOrNull == null) {
                                        throw UninitializedPropertyAccessException(
                                            "lateinit property communicator has not been initialized"
                                        )
                                    }
                                    ZStoriesActivity.openStories(
                                        activity,
                                        ZStoriesPiggybackWrapper(
                                            zStoryList,
                                            selectedPosition
                                        ),
                                        "Tastebud"
                                    )
                                }
                            }
                            // This is posted 200 ms later whether or not stories opened, provided
                            // the fragment has a handler, and the runnable receives the same
                            // resource.
                            fragment.handler?.postDelayed(
                                MultiActionRunnable(6, fragment, storiesResource),
                                200L
                            )
                        }
                    }

                    // Ordinal 1 marks the story id recorded as clicked in the list view model as
                    // UNCLICKED.
                    1 -> fragment.updateStoryStatus(
                        ProgressiveImageView.Status.UNCLICKED,
                        fragment.getListViewModel().clickedZStoryId
                    )

                    // Ordinal 2 marks the story named by the pair's first value as LOADING. A null
                    // pair passes null as the id.
                    2 -> fragment.updateStoryStatus(
                        ProgressiveImageView.Status.LOADING,
                        (data as Pair<String?, *>?)?.first
                    )

                    else -> {
                    }
                }
                // The parent listener receives every resource after the fragment's own handling,
                // whichever branch ran.
                fragment.getFromParent(HomeListFragment.HomeListFragmentListener::class.java)
                    ?.onStoriesResourceChanged(storiesResource)
            }
            15 -> {
                val fragment: MenuCustomizationFragment = target as MenuCustomizationFragment
                // A null emission counts as false, so the progress view is hidden.
                val isLoading = obj as Boolean?
                val loading: Boolean = isLoading ?: false

                fragment.progressView.setVisibility(if (loading) 0 else 8)
            }
            16 -> {
                val fragment: MenuFragment = target as MenuFragment
                // A null value is passed to showBottomButtons unchanged.
                val it = obj as BottomButtons?

                fragment.showBottomButtons(it)
            }
            // The emitted value is ignored. Each emission re-runs the search with the search bar's
            // current text and source, and does nothing when the view model is null.
            17 -> {
                val fragment: MenuSearchFragment = target as MenuSearchFragment

                val viewModel = fragment.viewModel
                viewModel?.onSearchTextChanged(fragment.searchBar.text, fragment.searchSource)
            }
            18 -> {
                val viewModel: MenuViewModel = target as MenuViewModel
                val it: Pair<String?, String?> = obj as Pair<String?, String?>

                // The pair's two values are passed in order to updateSelectedTab.
                viewModel.updateSelectedTab(
                    it.first,
                    it.second
                )
            }
            19 -> {
                val fragment: MenuTabFragment = target as MenuTabFragment
                val payload: MenuItemHideSeparatorPayload? = obj as MenuItemHideSeparatorPayload?

                payload?.let { fragment.hideItemSeparator(it) }
            }
            // A null or empty message leaves the message view as it was, neither hidden nor
            // cleared, so an earlier message stays visible.
            20 -> {
                val activity2: PromoActivity = target as PromoActivity
                val it: String? = obj as String?

                if (!TextUtils.isEmpty(it)) {
                    val zEditTextCustom: ZEditTextFinal = activity2.promoCodeEditText
                    zEditTextCustom.viewHolder.messageText.setVisibility(0)
                    zEditTextCustom.viewHolder.messageText.setText(it)
                }
            }
            // Null or empty items hide the sticky pill view and clear the adapter only if it has
            // items. Any other value shows the pills.
            21 -> {
                val fragment: AutoSuggestionV14Fragment =
                    target as AutoSuggestionV14Fragment

                val it: HorizontalListRvData? = obj as HorizontalListRvData?

                val isEmpty: Boolean =
                    ListUtils.isNullOrEmpty(if (it != null) it.horizontalListItems else null)

                if (isEmpty) {
                    if ((fragment.adapter?.getItemCount() ?: 0) > 0) {
                        fragment.adapter?.clearData()
                    }
                    fragment.stickyPillView.setVisibility(8)
                } else {
                    // If the data isn't HorizontalPillRvData, setData receives null and the view
                    // is still made visible.
                    val pillData: HorizontalPillRvData? = it as? HorizontalPillRvData
                    pillData?.shouldShowGradient = true
                    fragment.stickyPillView.setData(pillData)
                    fragment.stickyPillView.setVisibility(0)
                }
            }
            // The actions in a similar-cart event run in list order. A ShowSimilarCartActionData
            // runs only when the event's pageIdentifier is non-null and equals the search view
            // model's, and only that case passes the fragment. All other actions run for any page.
            22 -> {
                val fragment: SearchV14Fragment = target as SearchV14Fragment

                val eventData2: EventData2<*> = obj as EventData2<*>

                val data = eventData2.data

                val actionItemDataList: List<ActionItemData>? =
                    ((data as? SimilarCartEventData)?.actionItemDataList)

                if (actionItemDataList != null) {
                    val listIterator = actionItemDataList.listIterator()
                    while (listIterator.hasNext()) {
                        val itemData: ActionItemData = listIterator.next()
                        if (itemData.actionData is ShowSimilarCartActionData) {
                            val similarCartData: SimilarCartEventData? =
                                eventData2.data as? SimilarCartEventData
                            if (similarCartData?.pageIdentifier != null &&
                                similarCartData.pageIdentifier == fragment.getSearchViewModel().pageIdentifier
                            ) {
                                ActionClickHelper.handleActionItem(
                                    itemData,
                                    fragment.getActivity(),
                                    fragment = fragment,
                                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                                )
                            }
                        } else {
                            ActionClickHelper.handleActionItem(
                                itemData,
                                fragment.getActivity(),
                                flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                            )
                        }
                    }
                } else {
                    // A missing action list also covers data that isn't SimilarCartEventData. In
                    // that case a bounce-back snippet is added with null.
                    fragment.addBounceBackSnippet(null)
                }
            }
            // The overlay data is forwarded as it is, null included. It is skipped when the
            // activity's overlay isn't a NitroOverlay.
            23 -> {
                val activity2: FullScreenVideoPlayer1Activity =
                    target as FullScreenVideoPlayer1Activity

                val it = obj as NitroOverlayData?

                val nitroOverlay: NitroOverlay<NitroOverlayData>? =
                    activity2.nitroOverlay as? NitroOverlay<NitroOverlayData>

                nitroOverlay?.setItem(it)
            }
            24 -> {
                val fragment: GiftCardBalanceFragment = target as GiftCardBalanceFragment

                val it: TransactionTabsData? = obj as TransactionTabsData?

                GiftCardBalanceFragment.onTransactionTabsChanged(it, fragment)
            }
            25 -> {
                val sv: BaseGenericBottomSheet = target as BaseGenericBottomSheet

                val it: ButtonData? = obj as ButtonData?

                BaseGenericBottomSheet.bindBottomButton2(sv, it)
            }
            // The two checks are independent. On a null String?, equals with ignoreCase false
            // returns false, so payloads that aren't RefreshPageData just fail the first check.
            // The first check refetches with a null post body, the second with the reward data's
            // post body.
            26 -> {
                val fragment: ReferralScratchCardFragment =
                    target as ReferralScratchCardFragment

                val eventData2: EventData2<*> = obj as EventData2<*>

                val data = eventData2.data

                if (((data as? RefreshPageData)?.page).equals("refresh_event_card_scratched", false)) {
                    fragment.viewModel?.hitInitialData(fragment.requestParams, null)
                }

                if (eventData2.data is RefreshRewardPageData) {
                    fragment.viewModel?.hitInitialData(
                        fragment.requestParams,
                        (eventData2.data as? RefreshRewardPageData)?.postBody
                    )
                }
            }
            27 -> {
                val toggle: GenericCartFragment = target as GenericCartFragment

                val overlayData: NitroOverlayData? = obj as NitroOverlayData?

                val fragmentGenericCartV2Binding: V2FragmentGenericCartBinding? = toggle.binding

                // When the binding is null, the overlay isn't touched, but the adapter clear below
                // still runs.
                val nitroOverlay: BaseNitroOverlay<NitroOverlayData>? =
                    fragmentGenericCartV2Binding?.nitroOverlay as BaseNitroOverlay<NitroOverlayData>?

                if (nitroOverlay != null) {
                    // The size type is set again before the item on every emission.
                    nitroOverlay.setSizeType(5)
                    nitroOverlay.setItem(overlayData)
                }

                // Only overlay type 1 also clears the cart list. Any other type, or a null value,
                // leaves the list as it is.
                if (overlayData != null && overlayData.getOverlayType() == 1) {
                    toggle.adapter?.clearData()
                }
            }
            28 -> {
                val fragment: CrystalFragmentV2 = target as CrystalFragmentV2

                // The value must be non-null: a null emission fails at this cast.
                val overlayData: NitroOverlayData = obj as NitroOverlayData

                fragment.nitroOverlay?.setItem(overlayData)
                val overlayType: Int = overlayData.getOverlayType()

                // The overlay is visible only for types 1 and 3. Type 2, for example, still sets
                // the item but then hides the overlay.
                if ((overlayType != 1) && (overlayType != 3)) {
                    fragment.nitroOverlay?.visibility = View.GONE
                } else {
                    fragment.nitroOverlay?.visibility = View.VISIBLE
                }
            }
            else -> {
                // Every type outside 0 to 28 ends here, so the target must be a
                // CrystalFragmentV2VMImpl.
                val vmImpl: CrystalFragmentV2VMImpl = target as CrystalFragmentV2VMImpl

                val eventData2: EventData2<*> = obj as EventData2<*>

                val refreshCrystalPageData: RefreshCrystalPageData? =
                    eventData2.data as? RefreshCrystalPageData

                val alternateActions: List<ActionItemData>? =
                    refreshCrystalPageData?.alternateActions

                // When alternate actions are present, each is handled in order and no refresh
                // happens.
                if (alternateActions != null) {
                    for (actionItemData in alternateActions) {
                        vmImpl.handleMapAction(actionItemData)
                    }
                } else {
                    // Header and snippet data are cleared before the refresh is requested. The
                    // loader defaults to true when the payload is absent or its flag is null.
                    vmImpl.stateHolder.setHeaderData(null)
                    vmImpl.stateHolder.setSnippetsData(null)
                    vmImpl.refreshPage(
                        refreshCrystalPageData?.shouldShowLoader ?: true,
                        refreshCrystalPageData
                    )
                }
            }
        }
    }
}
