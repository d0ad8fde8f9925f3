/*
 * Routes each LiveData emission to one of many screens, using a single Observer class in place of
 * a separate lambda per screen. The constructor's kind selects a branch, and that branch casts
 * owner to one fixed screen or view model type and casts the emitted value to the type that screen
 * expects. Each branch then updates views, starts a load, shows a toast or overlay, or finishes or
 * launches an activity. Many branches first check that the fragment is added and its activity is
 * neither finishing nor destroyed, so late emissions are ignored.
 */
package com.application.zomato.brandreferral.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.camera.camera2.internal.compat.ActionRunnable
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.thankyoupage.viewholders.ViewHolderClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeClickListener
import com.application.zomato.tabbed.home.RefreshClickListener
import com.application.zomato.user.profile.model.UserProfileData
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.menucart.gold.GoldPlanResultListener
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.models.ResMenuInitModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchAccessibilityDelegate
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.zomato.android.locationkit.utils.LocationSearchSource
import com.zomato.android.locationkit.utils.ZLocationManager
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.nocontentview.NoContentView
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.cartkit.NoCvvFlowHelper
import com.zomato.commons.events.UiEvent
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.InstructionBottomSheetType
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dimenToPx
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.utils.ActivityUtils
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * The kind and owner must match as the branches expect, or the cast to the screen type throws
 * ClassCastException. Values from 0 to 28 pick a named branch, and every other value, negatives
 * included, treats owner as RetryV2BottomSheetFragment.
 */
class ResultDispatcher(@JvmField val owner: Any, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * The value o can be null for most branches. Where a branch uses !! or a cast to a non-null
     * type, a null value throws.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            // Shows the emitted text as a short toast, but only while the activity is alive and
            // the text is neither null nor empty.
            0 -> with(owner as BrandReferralActivity) {
                val message = o as String?
                if (!isFinishing() && !isDestroyed()) {
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Uses a long toast and requires the fragment to be added, its activity alive and a
            // context present, so an emission after detach is dropped.
            1 -> with(owner as LegendsCalendarFragment) {
                val toastToShow = o as String?
                if (isAdded && activity != null && activity!!.isFinishing() == false
                    && activity!!.isDestroyed() == false
                    && !toastToShow.isNullOrEmpty() && context != null
                ) {
                    Toast.makeText(context, toastToShow, Toast.LENGTH_LONG).show()
                }
            }
            // The shimmer layout is chosen before visibility is toggled. A non-null Boolean is
            // required because the !! below throws on null.
            2 -> with(owner as ResMenuCartActivity) {
                val isLoading = o as Boolean?
                val shimmerView = binding?.shimmerView
                if (shimmerView != null) {
                    // Checks run in this order: menuShimmerV2 gives shimmer_orp_grocery, then
                    // riaChatBotEnabled gives shimmer_header_layout. A "packages" template gives
                    // shimmer_menu. Otherwise menuVersion "v2" gives shimmer_v2_header, "v3" with
                    // the MENU flow gives shimmer_menu_header_v2 and "v4" gives
                    // shimmer_header_layout, with anything else falling to shimmer_menu. A null
                    // gBundle makes every ?. call null, so it also ends at shimmer_menu.
                    shimmerView.setShimmerLayout(
                        if (gBundle?.menuShimmerV2() == true) R.layout.shimmer_orp_grocery else if (gBundle?.riaChatBotEnabled() == true) R.layout.shimmer_header_layout else if (gBundle == null || "packages" != gBundle?.templateVersion()
                        ) if (gBundle?.menuVersion() == "v2") R.layout.shimmer_v2_header else if (gBundle?.menuVersion() == "v3" && menuInit?.flow == ResMenuInitModel.Flow.MENU) R.layout.shimmer_menu_header_v2 else if (gBundle?.menuVersion() == "v4") R.layout.shimmer_header_layout else R.layout.shimmer_menu else R.layout.shimmer_menu
                    )
                }
                // The shimmer and the collapsing toolbar are mutually exclusive: true shows the
                // shimmer and hides the toolbar, and false does the reverse.
                binding?.shimmerView?.setVisibility(if (isLoading!!) View.VISIBLE else View.GONE)
                binding?.collapsingToolBar?.setVisibility(if (!isLoading!!) View.VISIBLE else View.GONE)
            }
            // The result goes to the parent fragment if there is one, otherwise to the context. It
            // is delivered only when that receiver implements GoldPlanResultListener, and then the
            // result must be non-null.
            3 -> with(owner as ProPlanPageV2Fragment) {
                val goldPlanResult = o as GoldPlanResult?
                val fragment: Any? = parentFragment ?: context
                if (fragment is GoldPlanResultListener) {
                    fragment.onGoldPlanResult(goldPlanResult!!)
                }
            }
            // The overlay must be non-null and the data non-null, since both are asserted by !! or
            // a non-null cast.
            4 -> with(owner as ProMembershipRefundFragment) {
                val data = o as NitroOverlayData
                overlay!!.setItem(data)
                // overlayType 1 reloads the data when its retry is tapped, and only overlayType 0
                // shows the content.
                if (data.overlayType == 1) {
                    // The retry listener only calls loadData when tapped, so nothing reloads until
                    // the user acts.
                    data.setNcvRefreshClickListener { getViewModel().loadData() }
                }
                // Every overlay type other than 0 hides the content container.
                contentContainer?.setVisibility(if (data.overlayType == 0) View.VISIBLE else View.GONE)
            }
            // The emitted value is ignored. Any emission finishes the activity that
            // ActivityUtils.resolveActivity returns, provided the fragment is added and its
            // activity is alive.
            5 -> with(owner as SubscriptionFragment) {
                if (isAdded()) {
                    val currentActivity = getActivity()
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        val activity = ActivityUtils.resolveActivity(currentActivity)
                        if (activity != null) {
                            activity.finish()
                        }
                    }
                }
            }
            // The emitted value is ignored. Each emission refetches home data for the view model's
            // tab and the current city.
            6 -> with(owner as HomeActivity) {
                if (getHomeViewModel() != null) {
                    val model = getHomeViewModel()
                    if (model != null) {
                        // The fetch runs in the view model's own scope, so it is cancelled when
                        // that view model is cleared.
                        model.repository.fetchHomeData(
                            getHomeViewModel()!!.tabId,
                            ZLocationManager.currentCityId(),
                            model.viewModelScope
                        )
                    }
                }
            }
            7 -> with(owner as ProfileFragment) {
                // A null profile is ignored. Otherwise the tabs adapter gets the new data and then
                // refreshes, and this order lets the refresh read the new data.
                val userData = o as UserProfileData?
                if (userData != null) {
                    val adapter = tabsAdapter
                    adapter?.userData = userData
                    adapter?.refresh()
                }
            }
            // This screen is the ordering ZomatoPayV3CartFragment imported above. The dining class
            // of the same name in branch 23 is written fully qualified so the two don't clash.
            8 -> with(owner as ZomatoPayV3CartFragment) {
                val noCvvData = o as NoCvvDetailsData?
                if (noCvvData != null && isAdded) {
                    val currentActivity = activity
                    if (currentActivity != null && !currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
                        // The no-CVV flow is built only when data is present and the host activity
                        // is alive, because it needs the child fragment manager and the container
                        // view.
                        NoCvvFlowHelper.showNoCvvFlow(
                            this,
                            childFragmentManager,
                            binding.noCvvContainer,
                            noCvvData
                        )
                    }
                }
            }
            // The overlay data must be non-null.
            9 -> with(owner as TipsCartBottomSheet) {
                val data = o as NitroOverlayData
                overlay.setItem(data)
                // Any non-zero overlay type hides the cart button. Type 0 leaves its visibility as
                // it already is.
                if (data.overlayType != 0) {
                    cartButtonContainer.setVisibility(View.GONE)
                }
                if (data.overlayType == 1) {
                    // Unlike branch 4, type 1 reloads straight away here and does not wait for a
                    // retry tap.
                    getViewModel().loadData()
                }
            }
            // Passes the work to a static helper on the view model, which here is the owner
            // itself.
            10 -> CartFragmentViewModel.onNetworkResource(
                owner as CartFragmentViewModel,
                o as NetworkResource<*>?
            )
            11 -> with(owner as CartFullPageFragment) {
                // A null value is passed through to setupFloatingView unchanged.
                val tabFloatingViewData = o as TabFloatingViewData?
                setupFloatingView(cartFloatingViewContainer, tabFloatingViewData)
            }
            // The data must be non-null. A blank item id, meaning empty or whitespace only, skips
            // the update and leaves the loader as it was.
            12 -> with(owner as ChangeCustomizationFragment) {
                val customizationHelperData = o as CustomizationHelperData?
                val itemId = customizationHelperData!!.itemId
                if (!itemId.isBlank()) {
                    getViewModel().updateCustomization(customizationHelperData)
                    toggleLoader(false)
                }
            }
            13 -> with(owner as MenuCustomizationFragment) {
                val show = o as Boolean?
                val isvisible = show != null && show
                getNoContentView().setVisibility(if (isvisible) View.VISIBLE else View.GONE)
                NoContentView.setLoading(getNoContentView(), isvisible)
            }
            // Passes the fragment and the alert action to a static helper.
            14 -> MenuFragment.showAlertAction(owner as MenuFragment, o as AlertActionData?)
            // What to show depends on both the resource status and whether the search bar
            // currently holds a query. Results that arrive after the bar is cleared are not shown.
            15 -> with(owner as AutoSuggestionV14Fragment) {
                val resource = o as Resource<*>?
                val query = searchBarProvider?.getSearchBar()?.getText()
                // A missing bar or provider leaves the query null, and that counts as no query.
                val hasQuery = query != null && !AutoSuggestionV14Fragment.isQueryEmpty(query)
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        resetViews()
                        // The data is assumed to be a list of UniversalRvData. A value of another
                        // type would fail later, when the items are used.
                        val items = resource!!.data as List<UniversalRvData>?
                        if (items != null && hasQuery) {
                            // The fall-up layout animation is set before the items, so the new
                            // rows animate in.
                            val controller = AnimationUtils.loadLayoutAnimation(
                                context, R.anim.layout_animation_fall_up
                            )
                            searchRecyclerView.setLayoutAnimation(controller)
                            searchRecyclerView.setAccessibilityDelegate(SearchAccessibilityDelegate())
                            suggestionsAdapter?.setItems(items)
                            if (items.size > 0) {
                                // The first suggestion is reported only when the list is
                                // non-empty. For example, three results pass items[0], and zero
                                // results pass nothing.
                                onFirstSuggestion(items[0])
                            }
                        }
                        // A cleared bar keeps none of the suggestions of the query before.
                        if (!hasQuery) suggestionsAdapter?.clearData()
                    }
                    Resource.Status.ERROR -> {
                        // An error is shown only when no data came with it and a query is present.
                        // An error that carries data leaves the current list in place.
                        if (resource!!.data == null && hasQuery) {
                            showErrorState()
                        }
                    }
                    Resource.Status.LOADING -> {
                        if (hasQuery) {
                            // Views are reset before the loader shows, so leftover error or result
                            // views don't overlap it.
                            resetViews()
                            setLoadingVisible(true)
                        }
                    }
                    else -> {}
                }
            }
            // Passes the activity and the emitted pair to a static helper.
            16 -> FullScreenVideoPlayer2Activity.onPlayerStateChanged(
                owner as FullScreenVideoPlayer2Activity,
                o as Pair<*, *>?
            )
            // The overlay is always made visible whatever the data holds, and a null overlay view
            // skips both calls.
            17 -> with(owner as GiftCardBalanceFragment) {
                val data = o as NitroOverlayData?
                nitroOverlay?.setItem(data)
                nitroOverlay?.setVisibility(View.VISIBLE)
            }
            // The emitted value is ignored. Each emission refetches with a null argument.
            18 -> with(owner as HomeListGenericHeaderFragment) {
                getViewModel().fetchData(null)
            }
            // Passes the sheet and the clicked button data to a static helper.
            19 -> BaseGenericBottomSheet.onButtonClicked(
                owner as BaseGenericBottomSheet,
                o as ButtonData?
            )
            20 -> with(owner as CrystalBottomSheetFragmentV2) {
                // The event must be non-null. Data that is not a list is ignored, and a list is
                // copied into a mutable list before being shown as the cooking instruction sheet.
                val uiEvent = o as UiEvent<*>
                val newData = uiEvent.data as? List<*>
                if (newData != null) {
                    viewModel?.showInstructionBottomSheet(
                        InstructionBottomSheetType.COOKING_INSTRUCTION_BOTTOM_SHEET.value,
                        newData.toMutableList()
                    )
                }
            }
            // A null header, or a header without switchOrderData, returns early and leaves the
            // current header untouched.
            21 -> with(owner as CrystalFragmentV2) {
                val headerData = o as HeaderData?
                if (headerData == null) {
                    return@with
                }
                val data = headerData.switchOrderData ?: return@with
                // The title is set from the switch-order data with a grey colour, whether or not
                // there are orders to switch to.
                setTextData(
                    switchOrderTitle,
                    ZTextData.Companion.create(25, data.title, colorRes = R.color.sushi_grey_600)
                )
                switchOrderTitle?.setOnClickListener(ViewHolderClickListener(8, this, headerData))
                switchOrderTitle?.setCompoundDrawablePadding(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                // An empty list is treated the same as no list, so one empty order list takes the
                // disabled path below.
                var activeOrders = data.activeOrders
                if (activeOrders != null && activeOrders.isEmpty()) {
                    activeOrders = null
                }
                // The switcher is disabled when there are no orders or no adapter to show them
                var ordersShown = false
                // With orders and an adapter, the icon shows and the header, container and icon
                // become clickable. For example, two orders and an adapter give ordersShown true.
                if (activeOrders != null) {
                    switchOrderIcon?.setVisibility(View.VISIBLE)
                    headerContainer?.setClickable(true)
                    switchOrderContainer?.setClickable(true)
                    switchOrderIcon?.setClickable(true)
                    val adapter = switchOrderAdapter
                    if (adapter != null) {
                        adapter.setItems(activeOrders)
                        ordersShown = true
                    }
                }
                // This covers both no orders and a missing adapter. The adapter is cleared with an
                // empty list so stale orders can't reappear.
                if (!ordersShown) {
                    switchOrderIcon?.setVisibility(View.GONE)
                    switchOrderAdapter?.setItems(emptyList())
                    headerContainer?.setClickable(false)
                    switchOrderContainer?.setClickable(false)
                    switchOrderIcon?.setClickable(false)
                }
            }
            22 -> with(owner as DiningSearchV14Fragment) {
                // The value maps filter parent ids to counts. A null or empty map, or no
                // MIXED_PILLS pill row in the adapter, returns without changes.
                val dataMap = o as HashMap<String, Number>?
                if (dataMap == null || dataMap.size <= 0) {
                    return@with
                }
                // indexOfFirst gives -1 when no row matches, and the check below returns on that
                // value.
                val adapterPosition: Int = searchAdapter.items.indexOfFirst { x ->
                    x is HorizontalPillRvData && x.listType == "MIXED_PILLS"
                }
                if (adapterPosition == -1) {
                    return@with
                }
                val data = searchAdapter.getItemAt(adapterPosition) as? HorizontalPillRvData
                for ((key, value) in dataMap) {
                    // Keys match a pill's parentModelID ignoring case. The index is null when the
                    // row or its list is null and -1 when nothing matches, and either skips that
                    // key.
                    val pillDataIndex: Int? = data?.horizontalListItems?.indexOfFirst { x ->
                        x is PillRenderer.PillData && x.data is FilterObject.FilterItem &&
                            key.equals((x.data as? FilterObject.FilterItem)?.parentModelID, ignoreCase = true)
                    }
                    if (pillDataIndex == null || pillDataIndex == -1) {
                        continue
                    }
                    val pillData = data!!.horizontalListItems[pillDataIndex] as PillRenderer.PillData
                    if (pillData.data is FilterObject.FilterItem) {
                        val filterItem = pillData.data as FilterObject.FilterItem
                        // The count is written into the title only for filters whose append config
                        // asks for it. Other pills keep their text.
                        if (filterItem.filterTitleAppendConfig?.shouldAppendCountInTitle == true) {
                            val textData: TextData? = filterItem.textData
                            // A count of 0 sets the text back to the base title. The base comes
                            // from the config title when present, otherwise from the pill's
                            // current text.
                            if (value.toInt() == 0) {
                                textData?.text = (
                                    filterItem.filterTitleAppendConfig?.title?.text ?: filterItem.textData?.text
                                )
                            } else {
                                // A non-zero count formats the base title and the number with
                                // text_with_number, for example a base title and 3 passed into
                                // that string.
                                textData?.text = (
                                    ResourceUtils.getString(
                                        R.string.text_with_number,
                                        filterItem.filterTitleAppendConfig?.title?.text ?: filterItem.textData?.text,
                                        value
                                    )
                                )
                            }
                            // The text object is changed in place, and only the changed pill is
                            // refreshed through a pill payload, not the whole row.
                            searchAdapter.updateItem(
                                adapterPosition,
                                HorizontalPillVR.Payload.PillUpdate(pillDataIndex, pillData)
                            )
                        }
                    }
                }
            }
            23 -> with(owner as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment) {
                // The pair must be non-null and its second value must be a Boolean. A null header
                // skips every update.
                val headerDataPair = o as Pair<*, *>
                val headerData = headerDataPair.first as ZomatoPayV3HeaderData?
                val updateTitle = headerDataPair.second as Boolean
                if (headerData != null) {
                    var titleData: TextData? = null
                    // The scrolled title is used only when updateTitle is true and that title's
                    // text is not empty. Otherwise the normal title is used.
                    if (updateTitle && !headerData.scrolledTitleData?.text.isNullOrEmpty()) {
                        titleData = headerData.scrolledTitleData
                    } else {
                        titleData = headerData.titleData
                    }
                    setTextData(binding.titleTextView, ZTextData.Companion.create(25, titleData))
                    setTextData(binding.subtitleTextView, ZTextData.Companion.create(22, headerData.subtitleData))
                    // The icons are removed before they are added again, so repeated emissions
                    // don't stack duplicate icons.
                    binding.iconsContainer.removeAllViews()
                    val icons = headerData.icons
                    if (icons != null) {
                        for (icon in icons) {
                            // An icon is skipped when the container has no context.
                            val context = binding.iconsContainer.context ?: continue
                            val iconView = ZIconFontTextView(context)
                            val padding = dimenToPx(R.dimen.sushi_spacing_micro, context)
                            iconView.setPadding(padding, padding, padding, padding)
                            setIconData(iconView, icon)
                            iconView.setOnClickListener(HomeClickListener(8, icon, this))
                            binding.iconsContainer.addView(iconView)
                        }
                    }
                }
            }
            // Sets an OK result that carries the address under extra_user_address, then finishes.
            // Setting the result before finish is what lets the caller receive it.
            24 -> with(owner as LocationSearchActivity) {
                val userAddress = o as AddressResultModel?
                KeyboardUtils.hideKeyboard(this)
                val intent = Intent()
                intent.putExtra("extra_user_address", userAddress)
                setResult(Activity.RESULT_OK, intent)
                // The address must be non-null. The !! here throws after the result has already
                // been set.
                userAddress!!
                // The compare is by identity. Only the quick grocery source also saves the
                // address's location, and only when that location is not null.
                if (model.initModel.source === LocationSearchSource.QUICK_GROCERY) {
                    val zomatoLocation = userAddress.zomatoLocation
                    if (zomatoLocation != null) {
                        LocationSearchActivity.saveQuickGroceryLocation(zomatoLocation)
                    }
                }
                finish()
            }
            25 -> with(owner as LocationSearchFragment) {
                // A null value or a detached fragment is ignored. The progress and results
                // containers are mutually exclusive, and the keyboard is hidden once loading ends.
                val show = o as Boolean?
                if (isAdded && show != null) {
                    binding.progressContainer.setVisibility(if (show) View.VISIBLE else View.GONE)
                    binding.resultsContainer.setVisibility(if (!show) View.VISIBLE else View.GONE)
                    if (!show) {
                        KeyboardUtils.hideKeyboard(activity)
                    }
                }
            }
            26 -> with(owner as FeedbackFragment) {
                // Passes the fragment and the alert action to a static helper. The next statement
                // requires a non-null list of items.
                val data = o as List<UniversalRvData>?
                getAdapter().setItems(data!!)
            }
            27 -> with(owner as ObpBaseFragment) {
                // The resource must be non-null, and statuses other than SUCCESS and ERROR are
                // ignored.
                val resource = o as Resource<*>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val items = resource.data as List<*>?
                        if (items != null) {
                            // On success with items, a runnable built from the fragment and the
                            // items is posted with a delay of 700 milliseconds. Null data posts
                            // nothing.
                            handler.postDelayed(ActionRunnable(8, this, items), 700L)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // load error layout
                        noContentView?.setVisibility(View.VISIBLE)
                        val errorView = noContentView
                        if (errorView != null) {
                            fragmentContext!!
                            // The no-content type is picked from the network state: 1 when a
                            // network is available and 0 when it is not. The preceding !! throws
                            // if the fragment context is null.
                            errorView.setNoContentViewType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                        }
                        noContentView?.setOnRefreshClickListener(RefreshClickListener(this, 4))
                    }
                    else -> {}
                }
            }
            // Passes the fragment and the alert to a static helper.
            28 -> PaymentOptionsFragment.showAlert(owner as PaymentOptionsFragment, o as AlertData?)
            else -> with(owner as RetryV2BottomSheetFragment) {
                // These returns leave onChanged itself, so nothing is launched for a detached
                // fragment or a dead activity.
                val resultBundle = o as Bundle?
                if (isAdded == false) {
                    return
                }
                val currentActivity = activity
                if (currentActivity == null || currentActivity.isFinishing() || currentActivity.isDestroyed()) {
                    return
                }
                val issuerIntent: Intent =
                    if (java.lang.Boolean.TRUE == PaymentConfig.useV5PaymentsPage) Intent(
                        currentActivity,
                        PaymentsOptionsActivityV5::class.java
                    ) else Intent(
                        currentActivity, PaymentOptionsActivity::class.java
                    )
                // The bundle must be non-null. It is started from the activity, so the result
                // returns to that activity with request code 9901.
                issuerIntent.putExtras(resultBundle!!)
                currentActivity.startActivityForResult(issuerIntent, 9901)
            }
        }
    }
}
