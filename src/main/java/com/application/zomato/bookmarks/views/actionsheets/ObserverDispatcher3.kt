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
 * One observer class serves many screens: caseId picks the branch, and owner must be the type that
 * branch casts to, or onChanged throws ClassCastException. Any caseId outside 0 to 28 falls to the
 * else branch, which expects a PaymentsActivity owner and a Bundle value.
 */
class ObserverDispatcher3(val owner: Any, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val f = owner as BottomSheetBookmarkCollectionAction
                val data = value as ActionItemData?
                f.listener?.onSuccessAction(f.initModel?.resData?.successAction)
            }

            1 -> {
                val f = owner as BrandReferralFragment
                val response = value as BrandReferralResponse
                Intent(
                    f.getContext(),
                    BrandReferralActivity::class.java
                ).apply {
                    putExtras(Bundle().apply {
                        putSerializable("init_model", BrandReferralInitModel("collect"))
                        putSerializable("page_content", response)
                    })
                }.also { f.startActivity(it) }
                // Runs after startActivity so the open transition applies to the launch just made.
                f.getActivity()?.let { ActivityTransitionUtils.applyOpenTransition(it) }
            }

            2 -> {
                val f = owner as ZomatoActivity
                val list = value as List<LanguageData>
                // The sheet is shown only while the activity is still valid, since showing a
                // fragment on a finishing or destroyed activity can fail.
                if (!Utils.isActivityInvalid(f)) {

                    val languageBottomSheet = LanguageBottomSheet.newInstance(
                        LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), list),
                        true,
                        ZomatoActivity.languageBottomSheetId
                    )
                    languageBottomSheet.show(f.supportFragmentManager, "LanguageBottomSheet")
                }
            }

            3 -> {
                val f = owner as HomeActivity
                val integer = value as Int
                f.onBottomTabSelected(integer)
                // The tab is first handled by the activity, then the bottom bar selection is set
                // to match it.
                f.getBinding().bottomNavigationBar.selectTab(integer.toInt())
            }

            4 -> {
                val f = owner as DrawerFragment
                val v = value as Void?
                f.drawerListener?.closeDrawer()
            }

            5 -> {
                val f = owner as ProfileFragment
                val v = value as Void?
                f.getContext()?.let {
                    Intent(it, SelectMediaActivity::class.java).apply {
                        putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    }.also { f.startActivityForResult(it, 850) }
                }
            }

            6 -> {
                val f = owner as DineSuborderCartFragment
                val data = value as DineCartPaymentFailureUIData?
                data?.let {
                    f.pgFailure.visibility = View.VISIBLE
                    // Consuming every touch keeps taps from reaching the cart views behind the
                    // failure overlay.
                    f.pgFailure.setOnTouchListener { _, _ -> true }
                    f.tvFailTitle.text = it.title
                    f.tvFailSubtitle.text = it.message
                    f.btnRetry.text = it.buttonText
                    f.btnRetry.setOnClickListener {
                        // Both buttons capture the same failure data, so retry and change-payment
                        // act on the failure that was shown.
                        f.onRetryClicked(data)
                    }
                    f.btnChange.text = it.tryAgainText
                    f.btnChange.setOnClickListener { f.onChangePaymentClicked(data) }
                }
            }

            7 -> {
                val f = owner as HomeListFragment
                val event = value as Event<*>
                (event.data as? RefreshSubTabsData)?.ids?.let {
                    // Sub-tabs are refreshed only when the event carries RefreshSubTabsData whose
                    // ids pass the check against this fragment's subTabIds; any other payload is
                    // ignored.
                    if (f.subTabIds.orEmpty().any { id -> id in it }) event.data else null
                }?.let {
                    HomeListFragment.refreshSubTabs(f)
                }
            }

            8 -> {
                val f = owner as SuperHitCarouselVH
                val event = value as Event<*>?
                f.carouselData?.setAutoScrollEnabled(false)
                f.stopAutoScroll()
            }

            9 -> {
                val f = owner as BaseMenuCustomizationFragment
                val data = value as TextData?
                f.getSnackbarTitle().setTextData(
                    ZTextData.create(
                        21,
                        data,
                        colorId = R.color.sushi_blue_500
                    )
                )
                // Without alignment, or with no text at all, the title is centred.
                f.getSnackbarTitle().gravity = getGravityFromAlignment(data?.alignment ?: "center")
                // A null text hides both the title and the snackbar container together.
                f.getSnackbarTitle().visibility = (if (data != null) View.VISIBLE else View.GONE)
                f.snackbar.visibility = (if (data != null) View.VISIBLE else View.GONE)
            }

            10 -> CartOosRecommendationFragment.handleButtonClick(
                owner as CartOosRecommendationFragment,
                value as ButtonData
            )
            11 -> {
                val f = owner as MenuCartActivity
                val b = value as Boolean?
                (if (!f.isFinishing && !f.isDestroyed) f else null)?.let {
                    DineSuborderCartFragment().show(f.supportFragmentManager, "DineSuborderCartFragment")
                }
            }

            12 -> {
                val f = owner as MenuFragment
                val list = value as ArrayList<UniversalRvData>?
                val vm = f.viewModel
                val hasMenuSpace = (f.viewModel?.repository()?.let { menuRepo ->
                    menuRepo.menuInfo?.let {
                        it.populateAboveFilter == true
                    } ?: false
                } ?: false)
                val menuTabs =
                    vm?.getMenuTabsLiveData()?.value?.data?.menuTabs
                val menuTab = menuTabs?.let { it.firstOrNull() }
                // A missing tab list or missing first tab counts as not empty, so the parent
                // RecyclerView is used when it exists.
                val isTabMenuEmpty = menuTab?.let { ListUtils.isEmpty(it.menus) } ?: false

                val communicatorRv = f.communicator.getParentRecyclerView()
                // When the first menu tab has no menus, the fragment's own list is used even if
                // the parent supplies a RecyclerView; otherwise the parent's list is preferred,
                // falling back to the fragment's.
                val rv = if (isTabMenuEmpty) {
                    f.getMenuRecyclerView()
                } else {
                    communicatorRv ?: f.getMenuRecyclerView()
                }

                // The RecyclerView is wired only once, while it has no adapter; later emissions
                // skip setup and only refresh data, colours and the checkout button, so
                // decorations are never added twice.
                if (f.viewModel != null && f.getActivity() != null && rv.adapter == null) {
                    val interaction = MenuRvInteractionImpl(
                        f.requireActivity(),
                        "key_interaction_source_menu",
                        f.viewModel!!
                    )
                    f.menuRvInteraction = interaction
                    f.initialItems = MenuRvListHelper.getInitialItems(interaction, interaction, false)
                    f.adapter = UniversalAdapter(f.initialItems!!)
                    rv.setHasFixedSize(true)
                    rv.adapter = f.adapter
                    rv.layoutManager = SpanLayoutConfigGridLayoutManager(
                        rv.context,
                        spanLayoutConfigProvider = MenuSpanLayoutConfigProvider(f)
                    )
                    val spacingConfiguration = MenuItemSpacingProvider(f, rv)
                    rv.addItemDecoration(SnippetSpacingItemDecoration(spacingConfiguration))
                    val spacingConfigurationProvider = MenuSpacingConfigurationProvider(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                        f.adapter!!
                    )
                    rv.addItemDecoration(SpacingItemDecoration(spacingConfigurationProvider))
                    rv.addItemDecoration(MenuSpaceItemDecoration(hasMenuSpace))
                    rv.addItemDecoration(MenuItemDecoration())
                }
                // The same hasMenuSpace also decides whether the list below is pushed to the adapter.
                if (!hasMenuSpace) {
                    // list is force-unwrapped, so a null emission here throws NullPointerException
                    // whenever hasMenuSpace is false.
                    f.adapter?.setData(list!!)
                }
                val colorData =
                    f.viewModel?.repository()
                        ?.menuInfo?.menuColorConfig?.pageBgColor
                // Falls back to the default background both when there is no context and when the
                // menu gives no page colour.
                val color: Int = f.getContext()?.let { context ->
                    (colorData?.let { context.getColorFromData(it) }
                        ?: MenuCartUIHelper.getDefaultBackgroundColor())
                } ?: MenuCartUIHelper.getDefaultBackgroundColor()
                // A parent with its own background keeps it; the app bar below is recoloured
                // either way.
                if (!f.communicator.hasCustomBackground()) {
                    f.communicator.getParentRecyclerView()?.setBackgroundColor(color)
                    f.communicator.getParentContainer()?.setBackgroundColor(color)
                }
                f.getBinding().appbar.setBackgroundColor(color)
                val miniCartConfig = f.viewModel?.repository()?.getMenuConfig()?.miniCartConfig
                if (miniCartConfig != null) {
                    f.initialItems?.let {
                        f.getMenuButton()?.setupButton(
                            miniCartConfig,
                            it,
                            f,
                            f.viewModel?.repository()?.menuInfo?.menuConfig?.checkoutConfig?.type
                        )
                    }
                    // Tapping the root view collapses the menu button only while checkout button
                    // data is present.
                    f.getMenuButton().setRootViewListener {
                        if (f.viewModel?.getCheckoutButtonData()?.value != null) {
                            f.getMenuButton().collapse()
                        }
                    }
                } else {
                    f.getMenuButton()?.setupViews(
                        f.viewModel?.repository()?.menuInfo?.menuConfig?.checkoutConfig?.type
                    )
                }
                f.setCheckoutButtonData(f.viewModel?.getCheckoutButtonData()?.value)
                f.getMenuButton()?.let { button ->
                    button.setCheckoutClickListener { f.onCheckoutClicked(button) }
                }
                f.showLoader(false)
            }

            13 -> {
                val f = owner as MenuTabFragment
                val res = value as Resource<ZMenuInfo>

                if (res.status == Resource.Status.SUCCESS) {
                    val menuInfo = res.data
                    if (!ListUtils.isEmpty(menuInfo?.blockerItems)) {
                        f.viewModel?.setBlockerItems(menuInfo?.blockerItems)
                    }
                    val context = f.getContext()
                    if (context != null) {
                        f.viewModel?.onMenuLoaded(context)
                    }
                }
            }

            14 -> {
                val f = owner as OrderForSomeOneFragment
                val list = value as ArrayList<UniversalRvData>?
                f.adapter?.setData(list!!)
            }

            15 -> {
                val f = owner as FullScreenVideoPlayer1Activity
                val v = value as Void?
                f.closePlayer()
            }

            16 -> {
                val f = owner as ZomatoAwardsFragment
                val b = value as Boolean?
                f.viewModel?.refresh()
            }

            17 -> {
                val f = owner as GenericFormBottomSheet
                val data = value as GenericBottomSheetData.HorizontalBottomButtons?
                if (data?.leftButtonData != null && data.rightButtonData != null) {
                    f.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (data.leftButtonData != null) {
                        // The left button takes the remaining share of the width: with
                        // proportionateWidth 0.3 the left weight is 0.7 and the right 0.3; with no
                        // value the left weight is 1.
                        f.leftBottomButton.setLayoutWeight(1 - (data.proportionateWidth ?: 0f))
                    }
                    if (data.rightButtonData != null) {
                        f.rightBottomButton.setLayoutWeight(data.proportionateWidth)
                    }
                    f.view?.let { it1 ->
                        f.updateLayout(it1, f.getFormData())
                    }
                } else {
                    f.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }

            18 -> {
                val f = owner as CrystalBottomSheetFragmentV2
                val integer = value as Int?
                f.rootContainer.updateMargins(start = integer, end = integer)
            }

            19 -> {
                val f = owner as CrystalFragmentV2
                val b = value as Boolean
                // Only a true value triggers a refresh; false is ignored.
                if (b) {
                    f.viewModel?.refresh()
                }
            }

            20 -> {
                val f = owner as DiningSearchV14Fragment
                val res = value as Resource<*>
                f.handleSearchResponse(res)
            }

            21 -> {
                val f = owner as ZomatoPayV3CartFragment
                val data = value as NoCvvDetailsData?
                val resData = data ?: return
                val fragment = f.takeIf {
                    it.isAdded
                } ?: return
                val activity = fragment.activity?.takeIf {
                    !it.isFinishing && !it.isDestroyed
                } ?: return

                NoCvvFlowHelper.showNoCvvFlow(
                    fragment,
                    fragment.childFragmentManager,
                    fragment.binding.noCvvContainer,
                    resData
                )
            }

            22 -> {
                val f = owner as ConfirmLocationFragment
                val data = value as TextData
                (f.interactionRef?.get() as ConfirmLocationFragment.ConfirmLocationFragmentCallbacks?)?.setTitleData(data)
            }

            23 -> {
                val f = owner as LocationMapFragment
                val addressText = value as String?
                f.binding.addressTextView.text = addressText
                // A null address collapses the text view to zero width at a fixed height; any
                // string, even an empty one, lets it wrap its content.
                val validAddress = addressText != null
                // Starting the delayed transition before the layout params change animates the
                // resize over 100 ms.
                val transitionSet = AutoTransition().apply { setDuration(100L) }
                (f.binding.addressContainer as? ViewGroup)?.let {
                    TransitionManager.beginDelayedTransition(it, transitionSet)
                }
                if (validAddress) {
                    f.binding.addressTextView.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    f.binding.addressTextView.layoutParams =
                        LinearLayout.LayoutParams(0, ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11))
                }
            }

            24 -> {
                val f = owner as SaveAddressFragment
                val messageString = value as String?
                if (messageString != null && f.isAdded) {
                    KeyboardUtils.hideKeyboard(f.activity)
                    Toast.makeText(f.context, messageString, Toast.LENGTH_SHORT).show()
                }
            }

            25 -> {
                val f = owner as LocationSearchFragment
                val model = value as AddressResultModel?
                if (!f.isAdded) return
                val result = model ?: return
                val listener = f.listenerRef?.get() as LocationSearchListener? ?: return
                listener.onLocationSelected(result)
            }

            26 -> {
                val f = owner as BaseFeedPostFragment<*>
                val data = value as FeedPeopleFragment.TypeData
                f.activity?.let {
                    // Requires both an activity and an attached fragment before requireActivity is
                    // called, so it cannot throw here.
                    if (f.isAdded) {
                        f.startActivity(FeedPeopleActivity.newIntent(f.requireActivity(), data))
                    }
                }
            }

            27 -> {
                val f = owner as FeedbackFragment
                FeedbackFragment.handleAction(value as ActionItemData?, f)
            }

            28 -> {
                val f = owner as CardCVVFragment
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
                        // The alert cannot be dismissed by back press or outside tap, so the user
                        // must pick one of its buttons.
                        isCancelable = false
                    }.show(f.childFragmentManager, "AlertBoxFragment")
                }
            }

            else -> {
                val f = owner as PaymentsActivity
                val bundle = value as Bundle
                val linkWalletIntent = Intent(f, LinkWalletActivity::class.java)
                linkWalletIntent.putExtras(bundle)
                // The result is delivered with the activity's linkWalletRequestCode, which
                // onActivityResult must compare against.
                f.startActivityForResult(linkWalletIntent, f.linkWalletRequestCode)
            }
        }
    }
}
