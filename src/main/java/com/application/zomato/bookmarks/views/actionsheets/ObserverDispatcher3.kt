/*
 * Routes each LiveData emission to one of many screen-specific handlers, chosen by the integer
 * caseId fixed when the observer is built. The owner is the fragment, activity, sheet or view
 * holder whose members the chosen branch reads and writes. Each branch casts both owner and the
 * emitted value to the exact types it expects, so pairing a caseId with the wrong owner or a
 * differently typed LiveData throws ClassCastException on the first emission. The dispatcher keeps
 * no state of its own; all state it touches lives in the owner. Any caseId not matched by 0
 * through 28 falls through to the payments branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.language.LanguageData
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.helpers.MenuRvInteractionImpl
import com.library.zomato.ordering.menucart.helpers.MenuRvListHelper
import com.library.zomato.ordering.menucart.rv.MenuSpaceItemDecoration
import com.library.zomato.ordering.menucart.rv.MenuSpacingConfigurationProvider
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuItemDecoration
import com.library.zomato.ordering.menucart.views.MenuItemSpacingProvider
import com.library.zomato.ordering.menucart.views.MenuSpanLayoutConfigProvider
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.cartkit.NoCvvFlowHelper
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.search.ui.LocationSearchListener
import com.zomato.reviewsFeed.feed.ui.activity.FeedPeopleActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPeopleFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ActivityTransitionUtils
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getGravityFromAlignment
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.action.RefreshSubTabsData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetSpacingItemDecoration
import com.zomato.zdatakit.utils.Utils

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * Both properties are read on every emission and never reassigned, so the branch an instance runs
 * is settled at construction.
 */
class ObserverDispatcher3(val owner: Any, val caseId: Int) : Observer<Any?> {
    /**
     * The parameter is typed Any? so one class can observe LiveData of any element type; each
     * branch restores the real type by casting, and LiveData delivers these calls on the main
     * thread, which the view updates below rely on.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            // Forwards the sheet's stored success action, taken from initModel's resData, to its
            // listener; nothing runs when the listener is null, and a missing action reaches
            // onSuccessAction as null.
            0 -> {
                val bottomSheet = owner as BottomSheetBookmarkCollectionAction
                val data = value as ActionItemData?
                bottomSheet.listener?.onSuccessAction(bottomSheet.initModel?.resData?.successAction)
            }

            // Opens BrandReferralActivity with an init model built from "collect" and the emitted
            // response as page content.
            1 -> {
                val fragment = owner as BrandReferralFragment
                val response = value as BrandReferralResponse
                Intent(
                    fragment.getContext(),
                    BrandReferralActivity::class.java
                ).apply {
                    // Both extras travel in one Bundle through putSerializable, so
                    // BrandReferralInitModel and BrandReferralResponse must stay Serializable.
                    putExtras(Bundle().apply {
                        putSerializable("init_model", BrandReferralInitModel("collect"))
                        putSerializable("page_content", response)
                    })
                }.also { fragment.startActivity(it) }
                // Runs after startActivity; skipped when the fragment is detached and getActivity
                // returns null.
                fragment.getActivity()?.let { ActivityTransitionUtils.applyOpenTransition(it) }
            }

            // The language sheet is shown only while isActivityInvalid reports the activity as
            // usable, which keeps the fragment transaction off an activity that cannot take it.
            2 -> {
                val activity = owner as ZomatoActivity
                val list = value as List<LanguageData>
                if (!Utils.isActivityInvalid(activity)) {

                    // The sheet data pairs the change_language string with the emitted list; the
                    // flag and the activity's languageBottomSheetId are passed through unchanged.
                    val languageBottomSheet = LanguageBottomSheet.newInstance(
                        LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), list),
                        true,
                        ZomatoActivity.languageBottomSheetId
                    )
                    languageBottomSheet.show(activity.supportFragmentManager, "LanguageBottomSheet")
                }
            }

            // The emitted Int is a tab index, applied first to the activity's own selection logic
            // and then to the visible navigation bar so both agree; an emission of 2 selects tab 2
            // in each.
            3 -> {
                val activity = owner as HomeActivity
                val integer = value as Int
                activity.onBottomTabSelected(integer)
                activity.getBinding().bottomNavigationBar.selectTab(integer.toInt())
            }

            // The emitted value is ignored; any emission closes the drawer, or does nothing if no
            // drawerListener is set.
            4 -> {
                val fragment = owner as DrawerFragment
                fragment.drawerListener?.closeDrawer()
            }

            // Opens the media picker in EDIT_PROFILE mode for a result; the picked media comes
            // back through the fragment's onActivityResult under the same request code, and
            // nothing happens while the fragment has no context.
            5 -> {
                val fragment = owner as ProfileFragment
                fragment.getContext()?.let {
                    Intent(it, SelectMediaActivity::class.java).apply {
                        putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    }.also { fragment.startActivityForResult(it, 850) }
                }
            }

            // A null value leaves the failure overlay untouched; a non-null one fills and shows
            // it.
            6 -> {
                val fragment = owner as DineSuborderCartFragment
                val data = value as DineCartPaymentFailureUIData?
                data?.let {
                    fragment.pgFailure.visibility = View.VISIBLE
                    // Returning true consumes every touch on the overlay, so taps never reach the
                    // cart views beneath it.
                    fragment.pgFailure.setOnTouchListener { _, _ -> true }
                    fragment.tvFailTitle.text = it.title
                    fragment.tvFailSubtitle.text = it.message
                    fragment.btnRetry.text = it.buttonText
                    // Each emission installs fresh listeners that capture that emission's data, so
                    // retry and change-payment always act on the latest failure shown.
                    fragment.btnRetry.setOnClickListener {
                        fragment.onRetryClicked(data)
                    }
                    fragment.btnChange.text = it.tryAgainText
                    fragment.btnChange.setOnClickListener { fragment.onChangePaymentClicked(data) }
                }
            }

            // Refreshes sub-tabs only when the event carries RefreshSubTabsData and at least one
            // of its ids is among the fragment's subTabIds. Example: subTabIds [3, 5] with ids [5,
            // 9] refresh on the shared 5; ids [1] do nothing. A null subTabIds is treated as empty
            // and never matches, and any other payload type is ignored.
            7 -> {
                val fragment = owner as HomeListFragment
                val event = value as Event<*>
                (event.data as? RefreshSubTabsData)?.ids?.let {
                    if (fragment.subTabIds.orEmpty().any { id -> id in it }) event.data else null
                }?.let {
                    HomeListFragment.refreshSubTabs(fragment)
                }
            }

            // The event content is not read; any emission clears the carousel data's auto-scroll
            // flag and then stops the scroll already running in the view holder.
            8 -> {
                val viewHolder = owner as SuperHitCarouselVH
                val event = value as Event<*>?
                viewHolder.carouselData?.setAutoScrollEnabled(false)
                viewHolder.stopAutoScroll()
            }

            // A non-null TextData shows the snackbar title styled in sushi_blue_500; a null one
            // hides both the title and the snackbar.
            9 -> {
                val fragment = owner as BaseMenuCustomizationFragment
                val data = value as TextData?
                fragment.getSnackbarTitle().setTextData(
                    ZTextData.create(
                        21,
                        data,
                        colorId = R.color.sushi_blue_500
                    )
                )
                // When the data or its alignment is null, the title falls back to "center".
                fragment.getSnackbarTitle().gravity = getGravityFromAlignment(data?.alignment ?: "center")
                fragment.getSnackbarTitle().visibility = (if (data != null) View.VISIBLE else View.GONE)
                fragment.snackbar.visibility = (if (data != null) View.VISIBLE else View.GONE)
            }

            // Handling of the emitted ButtonData lives in the fragment's companion function.
            10 -> CartOosRecommendationFragment.handleButtonClick(
                owner as CartOosRecommendationFragment,
                value as ButtonData
            )
            // The emitted Boolean is not consulted; every emission opens the suborder cart, but
            // only while the activity is neither finishing nor destroyed, since showing a dialog
            // fragment on a destroyed activity throws.
            11 -> {
                val activity = owner as MenuCartActivity
                val booleanValue = value as Boolean?
                (if (!activity.isFinishing && !activity.isDestroyed) activity else null)?.let {
                    DineSuborderCartFragment().show(activity.supportFragmentManager, "DineSuborderCartFragment")
                }
            }

            // Builds the menu list on first use, then pushes data, background color and checkout
            // button state on every emission.
            12 -> {
                val fragment = owner as MenuFragment
                val list = value as ArrayList<UniversalRvData>?
                val vm = fragment.viewModel
                // True only when menuInfo.populateAboveFilter is exactly true; a missing view
                // model, repository, menuInfo or flag all yield false.
                val hasMenuSpace = (fragment.viewModel?.repository()?.let { menuRepo ->
                    menuRepo.menuInfo?.let {
                        it.populateAboveFilter == true
                    } ?: false
                } ?: false)
                val menuTabs =
                    vm?.getMenuTabsLiveData()?.value?.data?.menuTabs
                val menuTab = menuTabs?.let { it.firstOrNull() }
                // True only when a first tab exists and its menus are empty; with no tabs at all
                // this stays false.
                val isTabMenuEmpty = menuTab?.let { ListUtils.isEmpty(it.menus) } ?: false

                val communicatorRv = fragment.communicator.getParentRecyclerView()
                // An empty first tab forces the fragment's own RecyclerView; otherwise the
                // communicator's parent RecyclerView is preferred and the own one is the fallback.
                val rv = if (isTabMenuEmpty) {
                    fragment.getMenuRecyclerView()
                } else {
                    communicatorRv ?: fragment.getMenuRecyclerView()
                }

                // Checking for a missing adapter makes this setup run once per RecyclerView, so
                // later emissions skip straight to the data push and the decorations below are not
                // stacked again.
                if (fragment.viewModel != null && fragment.getActivity() != null && rv.adapter == null) {
                    val interaction = MenuRvInteractionImpl(
                        fragment.requireActivity(),
                        "key_interaction_source_menu",
                        fragment.viewModel!!
                    )
                    fragment.menuRvInteraction = interaction
                    // The initial items are built from the new interaction, which is also stored
                    // on the fragment for later use.
                    fragment.initialItems = MenuRvListHelper.getInitialItems(interaction, interaction, false)
                    fragment.adapter = UniversalAdapter(fragment.initialItems!!)
                    rv.setHasFixedSize(true)
                    rv.adapter = fragment.adapter
                    // Span sizes come from MenuSpanLayoutConfigProvider, which reads from the
                    // fragment.
                    rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                        rv.context,
                        spanLayoutConfigProvider = MenuSpanLayoutConfigProvider(fragment)
                    )
                    val spacingConfiguration = MenuItemSpacingProvider(fragment, rv)
                    // RecyclerView calls item decorations in the order they are added, summing
                    // their offsets and drawing in that order, so these four lines fix how menu
                    // spacing combines.
                    rv.addItemDecoration(SnippetSpacingItemDecoration(spacingConfiguration))
                    // Side spacing uses the page side dimension and reads the adapter just
                    // created, so it must come after the adapter is assigned.
                    val spacingConfigurationProvider = MenuSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        fragment.adapter!!
                    )
                    rv.addItemDecoration(SpacingItemDecoration(spacingConfigurationProvider))
                    rv.addItemDecoration(MenuSpaceItemDecoration(hasMenuSpace))
                    rv.addItemDecoration(MenuItemDecoration())
                }
                // The same hasMenuSpace also decides whether the list below is pushed to the adapter.
                if (!hasMenuSpace) {
                    fragment.adapter?.setData(list!!)
                }
                // The page background is parsed from menuColorConfig; the default color is used
                // when the config is absent, when it cannot be parsed, or when the fragment has no
                // context.
                val colorData =
                    fragment.viewModel?.repository()
                        ?.menuInfo?.menuColorConfig?.pageBgColor
                val color: Int = fragment.getContext()?.let { context ->
                    (colorData?.let { context.getColorFromData(it) }
                        ?: MenuCartUIHelper.getDefaultBackgroundColor())
                } ?: MenuCartUIHelper.getDefaultBackgroundColor()
                // Parent views are painted only when the communicator reports no custom
                // background, while the app bar below is painted in every case.
                if (!fragment.communicator.hasCustomBackground()) {
                    fragment.communicator.getParentRecyclerView()?.setBackgroundColor(color)
                    fragment.communicator.getParentContainer()?.setBackgroundColor(color)
                }
                fragment.getBinding().appbar.setBackgroundColor(color)
                val miniCartConfig = fragment.viewModel?.repository()?.getMenuConfig()?.miniCartConfig
                // With a mini-cart config the button is set up with it and the initial items,
                // skipped when no initial items exist yet; without one only the checkout type is
                // applied.
                if (miniCartConfig != null) {
                    fragment.initialItems?.let {
                        fragment.getMenuButton()?.setupButton(
                            miniCartConfig,
                            it,
                            fragment,
                            fragment.viewModel?.repository()?.menuInfo?.menuConfig?.checkoutConfig?.type
                        )
                    }
                    // Any touch on the button's root collapses it, but only while checkout button
                    // data is present.
                    fragment.getMenuButton().setRootViewListener {
                        if (fragment.viewModel?.getCheckoutButtonData()?.value != null) {
                            fragment.getMenuButton().collapse()
                        }
                    }
                } else {
                    fragment.getMenuButton()?.setupViews(
                        fragment.viewModel?.repository()?.menuInfo?.menuConfig?.checkoutConfig?.type
                    )
                }
                // Checkout data is applied after the button is configured, using whatever value
                // the view model currently holds.
                fragment.setCheckoutButtonData(fragment.viewModel?.getCheckoutButtonData()?.value)
                fragment.getMenuButton()?.let { button ->
                    button.setCheckoutClickListener { fragment.onCheckoutClicked(button) }
                }
                // The loader is hidden last, once list, colors and button are all in place.
                fragment.showLoader(false)
            }

            13 -> {
                val fragment = owner as MenuTabFragment
                val res = value as Resource<ZMenuInfo>

                // Only SUCCESS is acted on; loading and error emissions are ignored.
                if (res.status == Resource.Status.SUCCESS) {
                    val menuInfo = res.data
                    // Blocker items are set only when non-empty, so an empty or missing list
                    // leaves earlier blockers in place.
                    if (!ListUtils.isEmpty(menuInfo?.blockerItems)) {
                        fragment.viewModel?.setBlockerItems(menuInfo?.blockerItems)
                    }
                    val context = fragment.getContext()
                    // onMenuLoaded needs a context and is skipped while the fragment is detached.
                    if (context != null) {
                        fragment.viewModel?.onMenuLoaded(context)
                    }
                }
            }

            // Replaces the adapter's rows with the emitted list; nothing happens while the adapter
            // is null.
            14 -> {
                val fragment = owner as OrderForSomeOneFragment
                val list = value as ArrayList<UniversalRvData>?
                fragment.adapter?.setData(list!!)
            }

            // The emitted value is ignored; any emission closes the player.
            15 -> {
                val activity = owner as FullScreenVideoPlayer1Activity
                activity.closePlayer()
            }

            // Refreshes on every emission; the Boolean's value plays no part.
            16 -> {
                val fragment = owner as ZomatoAwardsFragment
                val booleanValue = value as Boolean?
                fragment.viewModel?.refresh()
            }

            // The horizontal button row is shown only when both button data are present; otherwise
            // it is hidden.
            17 -> {
                val bottomSheet = owner as GenericFormBottomSheet
                val data = value as GenericBottomSheetData.HorizontalBottomButtons?
                if (data?.leftButtonData != null && data.rightButtonData != null) {
                    bottomSheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (data.leftButtonData != null) {
                        // Weights split the row by proportionateWidth p: left gets 1 - p and right
                        // gets p, so p = 0.3 gives 0.7 and 0.3; a null p gives the left button
                        // weight 1.
                        bottomSheet.leftBottomButton.setLayoutWeight(1 - (data.proportionateWidth ?: 0f))
                    }
                    if (data.rightButtonData != null) {
                        bottomSheet.rightBottomButton.setLayoutWeight(data.proportionateWidth)
                    }
                    // Layout is refreshed with the current form data only once the sheet's view
                    // exists.
                    bottomSheet.view?.let { it1 ->
                        bottomSheet.updateLayout(it1, bottomSheet.getFormData())
                    }
                } else {
                    bottomSheet.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }

            // The emitted Int becomes both the start and end margin of the root container.
            18 -> {
                val fragment = owner as CrystalBottomSheetFragmentV2
                val integer = value as Int?
                fragment.rootContainer.updateMargins(start = integer, end = integer)
            }

            // Unlike the awards branch, refresh runs only on true.
            19 -> {
                val fragment = owner as CrystalFragmentV2
                val shouldRefresh = value as Boolean
                if (shouldRefresh) {
                    fragment.viewModel?.refresh()
                }
            }

            // Interpreting the search resource, whatever its status, is left to the fragment.
            20 -> {
                val fragment = owner as DiningSearchV14Fragment
                val res = value as Resource<*>
                fragment.handleSearchResponse(res)
            }

            21 -> {
                val payCartFragment = owner as ZomatoPayV3CartFragment
                val data = value as NoCvvDetailsData?
                val resData = data ?: return
                val fragment = payCartFragment.takeIf {
                    it.isAdded
                } ?: return
                val activity = fragment.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                } ?: return

                // The no-CVV flow is hosted in the binding's noCvvContainer through the child
                // fragment manager, which is why the fragment must be added first.
                NoCvvFlowHelper.showNoCvvFlow(
                    fragment,
                    fragment.childFragmentManager,
                    fragment.binding.noCvvContainer,
                    resData
                )
            }

            22 -> {
                val fragment = owner as ConfirmLocationFragment
                val data = value as TextData
                (fragment.interactionRef?.get() as ConfirmLocationFragment.ConfirmLocationFragmentCallbacks?)?.setTitleData(data)
            }

            // A null address clears the text and collapses the view to zero width with a fixed
            // dimen_11 height; a non-null one restores wrap-content sizing.
            23 -> {
                val fragment = owner as LocationMapFragment
                val addressText = value as String?
                fragment.binding.addressTextView.text = addressText
                val validAddress = addressText != null
                // beginDelayedTransition must run before the layout params change so the resize
                // animates over 100 ms.
                val transitionSet = AutoTransition().apply { setDuration(100L) }
                (fragment.binding.addressContainer as? ViewGroup)?.let {
                    TransitionManager.beginDelayedTransition(it, transitionSet)
                }
                if (validAddress) {
                    fragment.binding.addressTextView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    fragment.binding.addressTextView.layoutParams =
                        LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11))
                }
            }

            // The toast appears only for a non-null message while the fragment is added, and the
            // keyboard is hidden just before it.
            24 -> {
                val fragment = owner as SaveAddressFragment
                val messageString = value as String?
                if (messageString != null && fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    Toast.makeText(fragment.context, messageString, Toast.LENGTH_SHORT).show()
                }
            }

            // Returns early, in order, when the fragment is not added, the model is null, or the
            // listener reference or its target is null; only then is the selection reported.
            25 -> {
                val fragment = owner as LocationSearchFragment
                val model = value as AddressResultModel?
                if (!fragment.isAdded) return
                val result = model ?: return
                val listener = fragment.listenerRef?.get() as LocationSearchListener? ?: return
                listener.onLocationSelected(result)
            }

            // requireActivity is reached only after activity was seen non-null and isAdded
            // checked, so the people screen opens only from an attached fragment.
            26 -> {
                val fragment = owner as BaseFeedPostFragment<*>
                val data = value as FeedPeopleFragment.TypeData
                fragment.activity?.let {
                    if (fragment.isAdded) {
                        fragment.startActivity(FeedPeopleActivity.newIntent(fragment.requireActivity(), data))
                    }
                }
            }

            // Interpreting the action, including null, is left to FeedbackFragment.
            27 -> {
                val fragment = owner as FeedbackFragment
                FeedbackFragment.handleAction(value as ActionItemData?, fragment)
            }

            // A null PopUp shows nothing; otherwise its title, message and both button texts map
            // onto an AlertBoxData with a background.
            28 -> {
                val fragment = owner as CardCVVFragment
                val popUp = value as PopUp?
                if (popUp != null) {
                    val alertBoxData = AlertBoxData(
                        title = popUp.title,
                        subtitle = popUp.message,
                        positiveCtaText = popUp.positiveButton,
                        negativeCtaText = popUp.negativeButton,
                        hasBackground = true
                    )
                    AlertBoxFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("alert_box_data", alertBoxData)
                        }
                        // A non-cancelable dialog ignores back presses and outside taps, so the
                        // user must answer one of its buttons.
                        isCancelable = false
                    }.show(fragment.childFragmentManager, "AlertBoxFragment")
                }
            }

            else -> {
                // Reached by any caseId outside 0 to 28, including negative ones; the emitted
                // Bundle becomes the wallet screen's extras, and its result returns under the
                // activity's linkWalletRequestCode.
                val activity = owner as PaymentsActivity
                val bundle = value as Bundle
                val linkWalletIntent = Intent(activity, LinkWalletActivity::class.java)
                linkWalletIntent.putExtras(bundle)
                activity.startActivityForResult(linkWalletIntent, activity.linkWalletRequestCode)
            }
        }
    }
}
