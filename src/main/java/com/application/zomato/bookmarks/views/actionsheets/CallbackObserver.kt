/*
 * Routes each value emitted by an observed LiveData to one of many screen-specific handlers,
 * chosen by the integer `type` fixed at construction. Each branch casts `target` to the screen
 * class it expects and casts the emitted value to the payload type it expects, so a target or
 * payload that does not match the `type` throws ClassCastException at the first cast. Branches
 * then update views, adapters or overlays on the target, or start an activity from it. No state is
 * kept between calls except what lives on the target itself, and any `type` outside 0 to 28,
 * negatives included, falls through to the final `else` branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.login.LoginRepository
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.UserFollowActivity
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.databinding.CrystalTopBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ActionStripClickListener
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterSearchViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.library.zomato.ordering.newpromos.view.model.PromoVHData
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewDefaults
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.commons.common.SingleEvent
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Holds only the two constructor values, so the same instance can be passed to several LiveData
 * sources and every one of them reaches the same branch. `target` is typed Any? and is only
 * checked when a branch casts it.
 */
class CallbackObserver(
    val target: Any?,
    val type: Int
) : Observer<Any?> {

    /**
     * LiveData calls this with each new value. A `return` inside a branch ends the whole method,
     * which is harmless because the `when` is the last statement.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                // The payload must be a String or null; any other type throws here.
                val toastText = t as String?
                val newFragment = target as com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
                // `activity` is read once and is null while the fragment is not attached to an
                // activity.
                val activity: FragmentActivity? = newFragment.activity

                // The toast appears only when an activity exists and the fragment is still added,
                // so a value that arrives after the fragment is removed is dropped without being
                // shown.
                if (activity != null && newFragment.isAdded) {
                    val styledText = toastText

                    Toast.makeText(activity, styledText, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                // The container is cleared on every emission before the buttons are added again,
                // so repeated emissions replace the row instead of stacking duplicate buttons.
                val newFragment = target as BrandReferralFragment
                val bottomButtons = t as BrandReferralBottomContainerButtonData?
                newFragment.container?.removeAllViews()
                // `isEmpty` is true only when `items` is a non-null empty list. A null payload or
                // null `items` gives false, which makes the container visible, and then
                // `forEachIndexed` on null adds nothing.
                val isEmpty = bottomButtons?.items?.isEmpty() == true
                if (isEmpty) {
                    newFragment.container?.visibility = View.GONE
                } else {
                    newFragment.container?.visibility = View.VISIBLE
                    var rightMargin = 0
                    var bottomMargin = 0
                    // The match ignores case, so "Horizontal" also counts. A null orientation does
                    // not match and falls to the vertical branch. Only one of the two margins
                    // becomes the base spacing; the other stays 0.
                    if (bottomButtons?.orientation.equals("horizontal", true)) {
                        newFragment.container?.orientation = LinearLayout.HORIZONTAL
                        rightMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    } else {
                        newFragment.container?.orientation = LinearLayout.VERTICAL
                        bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }
                    // Every item is cast to ButtonData, so an item of any other type throws and
                    // stops the loop partway through.
                    bottomButtons?.items?.forEachIndexed { index, it ->
                        val data = it as ButtonData
                        var view: View? = null
                        // Buttons whose click action type is "collect_coupon" are wrapped in a
                        // FrameLayout, so that a loader can sit on top of the button in the same
                        // cell.
                        if (it.clickAction?.actionType == "collect_coupon") {
                            val container = FrameLayout(
                                newFragment.container?.context!!
                            )
                            view = container
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // The first button gets no margin. For later buttons, setMargins(left,
                            // top, right, bottom) puts `rightMargin` on the left and
                            // `bottomMargin` on the top. In a horizontal row with base spacing S,
                            // button 1 gets left S and top 0; in a vertical stack it gets left 0
                            // and top S.
                            if (index > 0) {
                                params.setMargins(rightMargin, bottomMargin, 0, 0)
                            }
                            // A weight of 1 on every wrapped cell makes them share the row's free
                            // space equally when the layout is horizontal.
                            params.weight = 1.0f
                            container.layoutParams = params
                            container.addView(
                                newFragment.getButtonView(
                                    data,
                                    index,
                                    bottomMargin,
                                    rightMargin
                                )
                            )

                            // collect_coupon buttons get a hidden loader on top of them
                            val progress = ProgressBar(
                                newFragment.context,
                                null,
                                android.R.attr.progressBarStyleSmallInverse
                            )
                            val microSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                            val layoutParams =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.WRAP_CONTENT,
                                    FrameLayout.LayoutParams.MATCH_PARENT
                                )
                            AtomicViewUtils.setSpacing(
                                progress,
                                null,
                                microSpacing,
                                null,
                                microSpacing,
                                5
                            )
                            // The loader's layout params make it fill the cell's height, and
                            // centre gravity places it over the middle of the button.
                            layoutParams.gravity = Gravity.CENTER
                            // The loader is created hidden and indeterminate, and nothing in this
                            // branch makes it visible.
                            progress.visibility = View.GONE
                            progress.isIndeterminate = true
                            // SRC_IN replaces the drawable's colour with white while keeping its
                            // shape. `indeterminateDrawable` can be null, in which case the tint
                            // is skipped.
                            progress.indeterminateDrawable?.setColorFilter(
                                ContextCompat.getColor(
                                    progress.context,
                                    R.color.sushi_white
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                            progress.layoutParams = layoutParams
                            container.addView(progress)
                        } else {
                            view = newFragment.getButtonView(
                                data,
                                index,
                                bottomMargin,
                                rightMargin
                            )
                        }

                        // `getButtonView` may return null, and only non-null views are added to
                        // the container.
                        view?.let {
                            newFragment.container?.addView(view)
                        }
                    }
                }
            }
            2 -> {
                val newFragment = target as GenericFormActivity
                // A null payload does nothing. Any non-null payload shows the same fixed message,
                // and the value itself is never read.
                t ?: return
                Toast.makeText(
                    ResourceUtils.appContext,
                    GenericFormActivity.TOAST_MESSAGE,
                    Toast.LENGTH_SHORT
                ).show()
            }
            3 -> {
                val newFragment = target as ZomatoActivity
                // Only `true` has an effect; `false` and null are ignored.
                val userLoggedViaLogin = t as Boolean?
                userLoggedViaLogin?.let {
                    if (it) {
                        // The extra observer is registered only when the languages LiveData
                        // already holds a value. Each `true` emission registers another observer,
                        // owned by the activity's lifecycle.
                        if (LoginRepository.languagesLiveData.value != null) {
                            LoginRepository.languagesLiveData.observe(newFragment, ObserverDispatcher3(newFragment, 2))
                        }
                    }
                }
            }
            4 -> {
                val newFragment = target as MenuSeeAllFragment
                // The payload is a Resource carrying a list of rows. Its status picks one of three
                // view states; any other status does nothing.
                val resource = t as Resource<List<UniversalRvData>>?
                newFragment.let { fragment ->
                    when (resource!!.status) {
                        // On error the loader is hidden and the generic error string is shown,
                        // whatever message the resource carries. The error container fades in over
                        // 300 ms from its current alpha.
                        Resource.Status.ERROR -> {
                            fragment.viewHolder?.loaderView?.visibility = View.GONE
                            fragment.viewHolder?.let { holder ->
                                val error = ResourceUtils.getString(R.string.error_generic)
                                holder.loaderView?.animate()?.alpha(0f)?.setDuration(200)?.start()
                                holder.errorTextView?.text = error
                                holder.errorContainer?.animate()?.alpha(1f)?.setDuration(300)?.start()
                            }
                        }
                        Resource.Status.LOADING -> {
                            fragment.viewHolder?.loaderView?.visibility = View.VISIBLE
                        }
                        // A SUCCESS with null data changes nothing, so the loader stays as it was.
                        Resource.Status.SUCCESS -> {
                            val data = resource.data
                            if (data != null) {
                                fragment.viewHolder?.loaderView?.visibility = View.GONE
                                // Only the first ZButtonItemRendererData in the list is restyled:
                                // theme colour at shade 500, centred, with no suffix icon. The
                                // change is made on the item itself before the list goes to the
                                // adapter, so the adapter binds the restyled item.
                                val buttonData =
                                    data.firstOrNull { it is ZButtonItemRendererData } as? ZButtonItemRendererData
                                buttonData?.zButtonItemData?.apply {
                                    buttonColor = ColorData("theme", "500")
                                    gravity = Gravity.CENTER
                                    suffixIcon = null
                                }
                                fragment.adapter?.setData(data)
                            }
                        }
                        else -> {}
                    }
                }
            }
            5 -> {
                val pair = t as Pair<*, *>
                val newFragment = target as ProPlanPageV2Fragment

                // A null load-more state ends the call at once. The second element is read only
                // after that.
                val loadMoreState = pair.first as UniversalAdapter.LoadMoreRequestState? ?: return
                val data = pair.second as List<UniversalRvData>?

                when (loadMoreState) {
                    // STARTED and FAILED only pass the state on to the adapter, and the list in
                    // the pair is ignored.
                    UniversalAdapter.LoadMoreRequestState.STARTED -> {
                        newFragment.adapter?.updateLoadMoreState(loadMoreState)
                    }
                    UniversalAdapter.LoadMoreRequestState.FAILED -> {
                        newFragment.adapter?.updateLoadMoreState(loadMoreState)
                    }
                    // FINISHED updates the state first and then appends the rows; a null list is
                    // appended as an empty list, which adds nothing.
                    UniversalAdapter.LoadMoreRequestState.FINISHED -> {
                        newFragment.adapter?.updateLoadMoreState(loadMoreState)
                        newFragment.adapter?.let {
                            HelperAdapter.addData(it, data ?: emptyList())
                        }
                    }
                    else -> {}
                }
            }

            6 -> {
                val data = t as Resource<List<UniversalRvData>>?
                val newFragment = target as ProMembershipRefundSuccessFragment
                // A null resource matches none of the statuses and does nothing.
                when (data?.status) {
                    Resource.Status.SUCCESS -> {
                        // On SUCCESS the overlay container is hidden and the list replaces the
                        // adapter's data.
                        val successResource = data!!.data!!
                        newFragment.overlayContainer?.visibility = View.GONE
                        newFragment.overlay?.setOverlayType(0)
                        newFragment.adapter?.setData(successResource)
                    }
                    Resource.Status.LOADING -> {
                        newFragment.overlayContainer?.visibility = View.VISIBLE
                        newFragment.overlay?.setOverlayType(2)
                    }
                    Resource.Status.ERROR -> {
                        // The error message may be null or empty; the checks below pick the
                        // no-content variant from it.
                        val message = data!!.message
                        newFragment.overlayContainer?.visibility = View.VISIBLE
                        val overlayData = newFragment.overlay?.getData()?.apply {
                            setOverlayType(1)
                            val noContentViewData = NoContentViewData()
                            // The variant is chosen in this order. With no network, type 0 is
                            // used. With network and an empty or null message, type 1 is used.
                            // With network and a non-empty message, type -1 is used with the
                            // default config and the message as title. For example, an error
                            // "Server busy" while online gives type -1 titled "Server busy".
                            if (NetworkUtils.isNetworkAvailable()) {
                                if (TextUtils.isEmpty(message)) {
                                    noContentViewData.type = 1
                                } else {
                                    noContentViewData.type = -1
                                    noContentViewData.config = NoContentViewDefaults.CONFIG
                                    noContentViewData.title =
                                        message ?: ResourceUtils.getString(
                                            R.string.nothing_here_yet
                                        )
                                }
                            } else {
                                noContentViewData.type = 0
                            }
                            setNoContentViewData(noContentViewData)
                        }
                        // `getData()` can return null, in which case the `apply` block is skipped
                        // and null is passed to setItem.
                        newFragment.overlay?.setItem(overlayData)
                    }
                    else -> {}
                }
            }
            7 -> {
                val data = t as ProfileViewModel.UserFollowData?
                val newFragment = target as ProfileFragment
                // A null payload starts nothing. Each non-null payload starts one new
                // UserFollowActivity, carrying the seven fields under literal string keys.
                if (data != null) {
                    val intent = Intent(newFragment.context, UserFollowActivity::class.java)
                    intent.putExtra("USERID", data.userId)
                    intent.putExtra("user_name", data.userName)
                    intent.putExtra("mType", data.type)
                    intent.putExtra("followers_count", data.followersCount)
                    intent.putExtra("following_count", data.followingCount)
                    intent.putExtra("mutual_followers_count", data.mutualFollowersCount)
                    intent.putExtra(
                        "initial_selected_state",
                        data.initialSelectedState
                    )
                    newFragment.startActivity(intent)
                }
            }

            8 -> {
                // The payload is passed as is, null included, to a static handler together with
                // the cast fragment.
                val data = t as SnippetResponseData?
                ZomatoMoneyLandingPageFragment.handleSnippetResponse(
                    target as ZomatoMoneyLandingPageFragment,
                    data
                )
            }
            9 -> {

                // The payload must be a non-null Boolean. `true` shows the loading view and starts
                // it; `false` stops it and hides it.
                val data = (t as Boolean?)!!
                val newFragment = target as ZomatoPayV3CartFragment
                newFragment.binding.apply {
                    if (data) {
                        loadingView.visibility = View.VISIBLE
                        loadingView.startLoading()
                    } else {
                        loadingView.visibility = View.GONE
                        loadingView.stopLoading()
                    }
                }
            }
            10 -> {
                val data: NitroOverlayData? = t as NitroOverlayData?
                val newFragment = target as ZPLFragment
                // The overlay data is applied only when `errorView` is a NitroOverlay. The four
                // lines after it run on every emission, null data included, so each one ends the
                // loading state: error view shown, refresh spinner stopped, page loader hidden and
                // `isLoading` cleared.
                if (newFragment.errorView is NitroOverlay<*>) {
                    (newFragment.errorView as NitroOverlay<NitroOverlayData>)
                        .setItem(data)
                }
                newFragment.errorView?.visibility = View.VISIBLE
                newFragment.swipeRefreshLayout?.isRefreshing = false
                newFragment.pageLoader?.visibility = View.GONE
                newFragment.isLoading = false
            }

            11 -> {
                val newFragment = target as GenericBottomSheet
                // The list, which may be null, is handed straight to the sheet's static handler.
                val items = t as List<*>?
                GenericBottomSheet.onItemsChanged(newFragment, items)
            }
            12 -> {
                // The pair, which may be null, is passed to the map view found through the
                // fragment's binding. That binding must be a CrystalTopBinding.
                val mapData = t as Pair<*, *>?
                val newFragment = target as CrystalTopFragmentV2
                (newFragment.getBinding() as CrystalTopBinding).mapLayout.mapView.setMapData(mapData)
            }
            13 -> {
                val newFragment = target as TipsCartBottomSheet
                // The Handler is created once, on the first emission, and then reused. The
                // no-argument Handler uses the looper of the calling thread.
                if (newFragment.handler == null) {
                    newFragment.handler = Handler()
                }
                // The payload is ignored. Every emission posts another runnable, delayed by 1000
                // ms, so several emissions within a second queue several runs.
                newFragment.handler?.postDelayed(
                    androidx.camera.camera2.internal.WrappedTaskRunnable(newFragment, 9), 1000
                )
            }
            14 -> {
                // The pair carries the Intent to launch first and the request code second.
                val pair = t as Pair<Intent, Int>
                val activity: Activity?
                val newFragment = target as DineCheckoutCartFragment
                // The activity is started only when the fragment is added and its activity is
                // neither finishing nor destroyed; otherwise the request is dropped.
                if (!newFragment.isAdded) {
                    return
                }

                activity = newFragment.activity
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    newFragment.startActivityForResult(pair.first, pair.second)
                }
            }
            15 -> {

                // Four flags on the model each gate one section, and the sections run in a fixed
                // order: overlay, list, banner, bottom button. The overlay section comes first
                // because it can reset both animation flags, which lets the list and button
                // sections later in the same call play their entry animations again.
                val newModel = t as DineSuborderCartPageModel

                val newFragment = target as DineSuborderCartFragment

                if (newModel.updateNitroOverlay) {
                    val nitroOverlayData = newModel.nitroOverlayData
                    newFragment.overlay.setItem(nitroOverlayData)
                    // An overlay of type 0 keeps the bottom container visible. Any other overlay
                    // type hides it and clears both animation flags.
                    if (nitroOverlayData.overlayType == 0) {
                        newFragment.bottomContainer.visibility = View.VISIBLE
                    } else {
                        newFragment.bottomContainer.visibility = View.GONE
                        newFragment.isBottomButtonAnimated = false
                        newFragment.isRvAnimated = false
                    }
                }

                if (newModel.updateRvItems) {
                    val rvItems = newModel.rvItems
                    val adapter = newFragment.adapterLazy.value as UniversalAdapter
                    // An empty list clears the adapter. A non-empty one replaces the data, and the
                    // RecyclerView's layout animation runs only the first time after
                    // `isRvAnimated` was cleared.
                    if (rvItems.isEmpty()) {
                        adapter.clearData()
                    } else {
                        adapter.setData(rvItems)
                        if (!newFragment.isRvAnimated) {
                            newFragment.isRvAnimated = true
                            newFragment.rv.scheduleLayoutAnimation()
                        }
                    }
                }

                if (newModel.updateCartButtonBanner) {
                    val cartButtonBannerData = newModel.cartButtonBanner
                    // The banner is hidden when the banner data is null or its `shouldShow` is
                    // false. Alpha is forced to 1 before fading to 0 over 300 ms, so the fade
                    // always starts from fully opaque, even when the banner was already hidden.
                    if (cartButtonBannerData == null || !cartButtonBannerData.shouldShow) {
                        newFragment.bottomButton.setBannerHidden(true)
                        newFragment.cartButtonBannerContainer.alpha = 1f
                        newFragment.cartButtonBannerContainer.animate().alpha(0f)
                            .withEndAction(androidx.activity.MapPoiLabelRunnable(newFragment, 9))
                            .setDuration(300).start()
                    } else {
                        newFragment.bottomButton.setBannerHidden(false)
                        AtomicViewUtils.setImageData(newFragment.bannerImage, cartButtonBannerData.image, null, null, 6)
                        AtomicViewUtils.setTextData(newFragment.bannerTitle, cartButtonBannerData.title)
                        AtomicViewUtils.setTextData(newFragment.bannerSubtitle, cartButtonBannerData.subtitle)
                        // `applied` is true only when the banner has a gradient and that gradient
                        // produces a drawable. Otherwise the background is set to null, so a
                        // gradient from an earlier emission does not stay behind.
                        val applied = cartButtonBannerData.bgGradient?.let { gradientColorData ->
                            gradientColorData.getLinearGradientColorDrawable(
                                newFragment.cartButtonBannerContainer.context
                            )?.let { gradientDrawable ->
                                newFragment.cartButtonBannerContainer.background = gradientDrawable
                                true
                            }
                        } ?: false
                        if (!applied) {
                            newFragment.cartButtonBannerContainer.background = null
                        }
                        newFragment.cartButtonBannerContainer.visibility = View.VISIBLE
                        // A banner that is already fully opaque is left as it is. Any other alpha
                        // is reset to 0 and faded to 1 over 300 ms. For example, after a hide has
                        // faded the banner to 0, the next show fades it back in.
                        if (newFragment.cartButtonBannerContainer.alpha != 1f) {
                            newFragment.cartButtonBannerContainer.alpha = 0f
                            newFragment.cartButtonBannerContainer.animate().alpha(1f)
                                .setDuration(300).start()
                        }
                    }
                }

                if (newModel.updateBottomButton) {
                    val bottomButtonData = newModel.bottomButtonData
                    // When the bottom button data or its cart button data is null, `applied` is
                    // false and the whole bottom container is hidden.
                    val applied = bottomButtonData?.genericCartButtonData?.let {
                        newFragment.bottomButton.setCartButtonData(it)
                        newFragment.bottomContainer.visibility = View.VISIBLE
                        newFragment.bottomButton.visibility = View.VISIBLE
                        // The slide-from-bottom animation runs once until the overlay section
                        // clears `isBottomButtonAnimated`.
                        if (!newFragment.isBottomButtonAnimated) {
                            newFragment.isBottomButtonAnimated = true
                            val animation = AnimationUtils.loadAnimation(
                                newFragment.bottomButton.context, R.anim.item_animation_slide_from_bottom
                            )
                            newFragment.bottomContainer.startAnimation(animation)
                        }
                        // The cart button container gets the taller size_100 height only when the
                        // subtitle text is non-empty. For example, a subtitle of "" or null gives
                        // length 0 and size_80.
                        val paddingResId =
                            if (it.subtitleData?.text?.length ?: 0 > 0)
                                R.dimen.size_100
                            else
                                R.dimen.size_80
                        ViewUtils
                            .setViewHeight(newFragment.cartButtonContainer, ResourceUtils.getDimensionPixelSize(paddingResId))
                        true
                    } ?: false
                    if (!applied) {
                        newFragment.bottomContainer.visibility = View.GONE
                    }
                }
            }
            16 -> {
                val newFragment = target as DineTableReviewFragment
                val pair = t as Pair<Int, ZV2ImageTextSnippetDataType7>
                // Without an action strip view the call returns. `getChildAt` gives null for an
                // index outside the children, which fails the type check below, so nothing is
                // updated.
                val actionStripView = newFragment.actionStripView ?: return
                val index = pair.first
                val data = pair.second
                val child = actionStripView.container.getChildAt(index)
                if (child is ImageTextV2Type7View) {
                    child.setData(data)
                    // The click listener is replaced with one bound to this index and this data,
                    // so clicks report the latest snippet for that position.
                    child.setOnClickListener(ActionStripClickListener(actionStripView, index, data))
                }
            }
            17 -> {
                val categoryId = t as Int?
                val newFragment = target as HomeListFragment
                // The category id, which may be null, goes to a parent callback found through
                // `getFromParent`. If no such parent is found, nothing happens.
                val fragment = newFragment.getFromParent(HomeListFragment.ParentCallback::class.java)
                fragment?.onCategoryUpdated(categoryId, newFragment.listIdentifier)
            }
            18 -> {
                val planIds = t as List<*>?
                val newFragment = target as InstructionsFragment
                // The list is forced non-null before it is handed to the fragment.
                newFragment.setData(planIds!!)
            }
            19 -> {
                // The payload is ignored. Auto-scroll is switched off on the carousel data and the
                // scrolling in progress is stopped.
                val newFragment = target as PromoCarouselViewHolder
                newFragment.carouselData?.enableAutoScroll = false
                newFragment.stopAutoScroll()
            }
            20 -> {
                val data: NewCartButton.CartButtonData? = t as NewCartButton.CartButtonData?
                val newFragment = target as BaseCartFragment

                // Updating the cartbutton
                newFragment.cartButton.visibility = View.VISIBLE
                // The cart button is made visible on every emission, but its data is replaced only
                // when the payload is non-null.
                data?.let {
                    newFragment.cartButton.setCartButtonData(it)
                }

                // Once a non-null, non-loader button state arrives, the current calculate-cart
                // source is read from the repository's latest resource and passed on with `false`.
                // Any null along that chain passes a null source.
                if (data != null && !data.loader) {
                    val calculateCartSource =
                        (newFragment.getCartViewModel()?.cartRepository?.calculateCartResource?.value?.data as CalculateCart?)
                            ?.calculateCartSource
                    newFragment.handleCalculateCartSource(calculateCartSource, false)
                }

            }
            21 -> {
                val menuColorConfig = t as MenuColorConfig?
                val newFragment = target as MenuFragment
                // The menu colour config, which may be null, is handed to the fragment's static
                // handler.
                MenuFragment.onMenuColorConfigChanged(newFragment, menuColorConfig)
            }
            22 -> {
                val data = t as UniversalRvData?
                val newFragment = target as MenuTabFragment

                // Search-filter data shows the search filter view and hides the pills. Pill data
                // does the reverse. Any other type, or null, changes neither view.
                when (data) {
                    is MenuFilterSearchData -> {
                        newFragment.horizontalPillView?.visibility = View.GONE
                        newFragment.searchFilterView.visibility = View.VISIBLE
                        // A new view holder is built on each emission to bind the data onto the
                        // existing search filter view.
                        MenuFilterSearchViewHolder(newFragment.searchFilterView, newFragment.viewModel).bindData(data)

                        newFragment.stickyHeaderController?.setStickyEnabled(true)
                        // The default background colour is updated only in the search-filter case.
                        newFragment.defaultBgColor = data.defaultBgColorInt
                    }

                    is HorizontalPillRvData -> {
                        newFragment.searchFilterView.visibility = View.GONE
                        newFragment.horizontalPillView?.visibility = View.VISIBLE
                        newFragment.horizontalPillView?.setListener(newFragment.viewModel)
                        newFragment.horizontalPillView?.setData(data)

                        newFragment.stickyHeaderController?.setStickyEnabled(true)

                        // track impression
                        val filterButtonData1 = data.leadFilterButtonState
                        val filterButtonData2 = data.trailFilterButtonState
                        // Each filter button state sends its impression at most once, guarded by
                        // `isTracked`. When `trackingDataList` is null, nothing is sent and
                        // `isTracked` stays false, so a later emission that carries tracking data
                        // can still send it.
                        if (filterButtonData1 != null && !filterButtonData1.isTracked) {
                            filterButtonData1.trackingDataList?.let {
                                UiKitTracker.trackEvent(
                                    filterButtonData1,
                                    "impression",
                                    null,
                                    null,
                                    null
                                )
                                filterButtonData1.isTracked = true
                            }
                        }
                        if (filterButtonData2 != null && !filterButtonData2.isTracked) {
                            filterButtonData2.trackingDataList?.let {
                                UiKitTracker.trackEvent(
                                    filterButtonData2,
                                    "impression",
                                    null,
                                    null,
                                    null
                                )
                                filterButtonData2.isTracked = true
                            }
                        }
                    }
                }

                // The menu listener is told on every emission, whichever branch ran or even if
                // none did.
                newFragment.menuListener?.onFilterViewUpdated()
            }
            23 -> {
                // For each voucher in the payload, the adapter's items are scanned in order for a
                // PromoVHData whose voucher code equals the voucher's code, and the first match
                // wins. For example, with codes [A, B, C] and a voucher with code B, position 1 is
                // updated.
                val voucherList = t as List<Voucher?>?
                val activity = target as PromoActivity
                val consumedResource = voucherList
                if (consumedResource != null) {
                    for (selectedVoucher in consumedResource) {
                        // Index -1 means no match yet. The PromoVHData built here is never read,
                        // because the update below only runs for a non-negative index.
                        var indexes: Pair<Int, CustomRecyclerViewData?> =
                            Pair(-1, PromoVHData(selectedVoucher, true))
                        val adapter = activity.recyclerView.adapter
                        // When the adapter is not a PromoAdapter, the index stays -1 and the
                        // voucher is skipped.
                        if (adapter is PromoAdapter) {
                            val data = adapter.getItems()
                            for (i in data.indices) {
                                val v = data[i]
                                if (v is PromoVHData) {
                                    val voucherData = v.voucher
                                    if (voucherData != null) {
                                        val code = voucherData.voucherCode
                                        // An item whose voucher has a null code can never match.
                                        if (code != null && code == selectedVoucher!!.voucherCode) {
                                            indexes = Pair(i, v)
                                            break
                                        }
                                    }
                                }
                            }
                        }

                        if (indexes.first != -1) {
                            val position = indexes.first
                            val vh2 = indexes.second as PromoVHData
                            val voucherToUpdate = vh2.voucher
                            if (voucherToUpdate != null) {
                                val additionalInfoAvailable =
                                    selectedVoucher!!.bottomContainer != null
                                val applyButtonShown = selectedVoucher.applyButton != null
                                // `bottomContainer` and `applyButton` overwrite the matched
                                // voucher only when the incoming values are non-null.
                                // `isAdditionalInfoFetched` is always copied.
                                if (additionalInfoAvailable) {
                                    voucherToUpdate.bottomContainer =
                                        selectedVoucher.bottomContainer
                                }
                                if (applyButtonShown) {
                                    voucherToUpdate.applyButton = selectedVoucher.applyButton
                                }
                                voucherToUpdate.isAdditionalInfoFetched =
                                    selectedVoucher.isAdditionalInfoFetched
                                // The row is changed in place, with the view data passed as the
                                // change payload, instead of the whole list being reloaded.
                                activity.recyclerView.adapter!!.notifyItemChanged(
                                    position,
                                    vh2
                                )
                            }
                        }
                    }
                }
            }
            24 -> {
                val count = t as Int?
                val newFragment = target as SearchV14Fragment
                // The count may be null and is passed on as is.
                newFragment.searchBar?.setAppliedFiltersCount(count)
            }
            25 -> {

                val data = t as ZTextData?
                val newFragment = target as FullScreenVideoPlayer1Activity
                // `shouldHideText()` takes priority over the payload. When the text is shown, null
                // data still makes the view visible and is passed to setTextData.
                if (newFragment.shouldHideText()) {
                    newFragment.textView?.visibility = View.GONE
                } else {
                    newFragment.textView?.visibility = View.VISIBLE
                    newFragment.textView?.let {
                        AtomicViewUtils.setTextData(it, data)
                    }
                }

            }

            26 -> {
                val data = t as NitroOverlayData?
                val newFragment = target as GiftCardClaimFragment
                // The overlay is made visible with whatever data arrived, null included.
                newFragment.overlay?.setItem(data)
                newFragment.overlay?.visibility = View.VISIBLE
            }

            27 -> {
                val action = t as OpenGenericListingPageAction?
                val newFragment = target as GenericListingFragment

                // A null action still starts the listing screen, with null url, params, header,
                // body and isV18. The sixth argument is always null, and the fragment's source is
                // passed along.
                GenericListingActivity.start(
                    newFragment.activity,
                    action?.apiCallActionData?.url,
                    action?.apiCallActionData?.postParams,
                    action?.headerData,
                    action?.apiCallActionData?.postBody,
                    null,
                    newFragment.source,
                    action?.isV18
                )
            }

            28 -> {
                // The payload must be a non-null SingleEvent. Its `data` is read directly on every
                // call.
                val singleEvent = t as SingleEvent<TooltipData?>
                val newFragment = target as CrystalFragmentV2
                // The tooltip is posted on the root view with a delay of `tooltipDelay`. When
                // `rootView` is null, nothing is posted.
                val tooltipData = singleEvent.data as TooltipData?
                newFragment.rootView?.postDelayed(
                    androidx.camera.camera2.internal.TwoArgumentDispatchRunnable(10, newFragment, tooltipData),
                    newFragment.tooltipDelay
                )
            }

            else -> {
                // This is the catch-all for every other type. The target must be the
                // CrystalTopFragmentV2 from the com.zomato.crystal.view package, which is a
                // different class from the imported one cast in type 12.
                val data = t as Pair<*, *>?
                val newFragment = target as com.zomato.crystal.view.CrystalTopFragmentV2
                newFragment.onDataPairChanged(data)
            }
        }
    }
}
