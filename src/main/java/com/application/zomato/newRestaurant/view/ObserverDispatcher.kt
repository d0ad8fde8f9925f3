/*
 * Routes many unrelated LiveData-style streams through one Observer implementation, so each screen
 * registers an instance built with its own owner and branch number. On each emission, onChanged
 * picks a branch by which, casts owner to the screen or view model that branch expects, then casts
 * the emitted value to that branch's payload type. Branches only touch state held by their owner:
 * views, adapters, view-model counters and flags. The dispatcher itself keeps nothing between
 * calls besides the two constructor values. Any which outside 0 to 28 falls to the final branch,
 * which expects a CardCVVFragment owner.
 */
package com.application.zomato.newRestaurant.view

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.R
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.CartButtonInteractionListener
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalBottomSheetFragmentV2
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.data.DinePaymentUserModel
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.webview.ZChromeCustomTab
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.ProgressAnimationListener
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.utils.UtilsCore
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantMetaData
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.FeedbackVM
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicUiKit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.ResetRatingPayload
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.data.HeightAwareRvData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.cards.response.cvvscreen.SubmitButton
import com.library.zomato.ordering.menucart.viewmodels.getSelectedTabId

// Single observer shared by many screens: [which] selects the handler and [owner] is the
// activity, fragment or view model that handler works on.
@Suppress("UNCHECKED_CAST", "USELESS_CAST")
class ObserverDispatcher(val owner: Any, val which: Int) : Observer<Any?> {
    /**
     * Owner is cast before the value is examined, so an owner that does not match its branch
     * throws ClassCastException on the first emission, even a null one.
     */
    override fun onChanged(value: Any?) {
        when (which) {
            0 -> {
                // A non-null payload is stored on the activity and fills both header texts, with
                // missing name or subtitle shown as empty text. A null payload leaves the previous
                // metadata and texts in place.
                val restaurantActivity = owner as ResMenuCartActivity
                (value as RestaurantMetaData?)?.let {
                    restaurantActivity.metaData = it
                    restaurantActivity.binding?.titleText?.text = it.name ?: ""
                    restaurantActivity.binding?.subtitleText?.text = it.headerSubtitle ?: ""
                }
            }
            1 -> {
                // Launches the web view activity with the url, title and source from the model.
                // Null emissions are ignored.
                val activity = owner as HomeActivity
                (value as WebViewIntentModel?)?.let { data ->
                    activity.startActivity(WebViewActivity.createIntent(activity, data.url, data.title, data.source))
                }
            }
            2 -> {
                // The url is opened in a custom tab only while the fragment is attached to an
                // activity. Otherwise the emission is dropped.
                val fragment = owner as ProfileFragment
                (value as String?)?.let { url ->
                    fragment.activity?.let { activity ->
                        ZChromeCustomTab.openUrl(url, activity)
                    }
                }
            }
            3 -> {
                val fragment = owner as ZomatoPayV3CartFragment
                (value as GenericCartButton.GenericCartButtonData?)?.let {
                    // Visibility needs both a non-null payload and the view model's
                    // shouldHideCartButton returning false. A null payload always hides the button
                    // through the run block below.
                    fragment.binding.cartButton.visibility =
                        if (!fragment.viewModel.shouldHideCartButton()) View.VISIBLE else View.GONE
                    fragment.binding.cartButton.setCartButtonData(it)
                    // A new listener wrapping the fragment is installed on every non-null
                    // emission.
                    fragment.binding.cartButton.setCartButtonListener(CartButtonInteractionListener(fragment))
                } ?: run {
                    fragment.binding.cartButton.visibility = View.GONE
                }
            }
            4 -> {
                // The emitted value is not used here. The branch acts only when the list uses a
                // SpanLayoutConfigGridLayoutManager, walking the completely visible positions.
                val sheet = owner as CrystalBottomSheetFragmentV2
                (sheet.recyclerView.layoutManager as? SpanLayoutConfigGridLayoutManager)?.let { layoutManager ->
                    val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                        if (sheet.mAdapter?.getItem(i) is HeightAwareRvData) {
                            layoutManager.findViewByPosition(i)?.height
                        }
                    }
                }
            }
            5 -> {
                val fragment = owner as DineHistoryOrderFragment
                // The non-null assertion means a null emission throws NullPointerException.
                val model = (value as DineHistoryPageModel?)!!
                // Each update flag gates one part of the page, so the header, overlay and list can
                // change independently in one emission.
                if (model.updatePageHeader) {
                    fragment.interaction?.setPageHeader(model.pageHeaderData)
                }
                if (model.updateNitroOverlay) {
                    (fragment.nitroOverlayWidget as NitroOverlay<NitroOverlayData>).setItem(model.nitroOverlayData)
                }
                if (model.updateRvItems) {
                    fragment.rvAdapter.setData(model.rvItems)
                }
                // Payloads are applied on every emission whatever the flags say, then marked
                // consumed on the model.
                DineUtils.tryPerformPayloads(fragment.rvAdapter, model.rvPayloads)
                model.rvPayloadsConsumed()
            }
            6 -> {
                // The personal details screen is started only if the fragment is added and its
                // activity is neither finishing nor destroyed. The result comes back to this
                // fragment's onActivityResult under request code 2828.
                val fragment = owner as DineSuborderCartFragment
                (value as DinePaymentUserModel?)?.let { paymentUserModel ->
                    fragment.takeIf { it.isAdded }?.let { addedFragment ->
                        addedFragment.activity
                            ?.takeUnless { it.isFinishing || it.isDestroyed }
                            ?.let {
                                val phoneVerificationBundle =
                                    paymentUserModel.getPhoneVerificationBundle(fragment.phoneNumberData)
                                addedFragment.startActivityForResult(
                                    Intent(addedFragment.context, PersonalDetailsActivity::class.java).apply {
                                        putExtras(phoneVerificationBundle)
                                    }, 2828)
                            }
                    }
                }
            }
            7 -> {
                val fragment = owner as DineWelcomeFragment
                // The cast is to a non-null type, so a null emission throws. The emitted object is
                // mutated in place before it reaches the overlay.
                val data = value as NitroOverlayData
                data.sizeType = 5
                fragment.overlay.setItem(data)
            }
            8 -> {
                // The value is ignored; any emission, including null, triggers a cart refresh.
                val fragment = owner as CartFragment
                fragment.refreshCart()
            }
            9 -> {
                val fragment = owner as CartOosRecommendationFragment
                // The action, possibly null, goes to the resolver. Nothing happens when the
                // fragment has no resolver.
                fragment.resolverInterface?.resolveAction(value as ActionItemData?)
            }
            10 -> {
                val fragment = owner as EDVFragment
                val link = value as String?
                fragment.view?.postDelayed({
                    fragment.openLink(link)
                }, 200L)
            }
            11 -> {
                // The safe cast makes non-String values, and null, a silent no-op, unlike the hard
                // casts in most other branches.
                val cartMenuActivity = owner as MenuCartActivity
                (value as? String)?.let { errorMessage ->
                    Toast.makeText(cartMenuActivity, errorMessage, Toast.LENGTH_LONG).show()
                }
            }
            12 -> {
                val fragment = owner as MenuFragment
                val data = (value as UniversalRvData?)!!
                // Only payloads that are IdentifiableData can replace an item; anything else is
                // ignored.
                val updateItemIdentifierData = data as? IdentifiableData

                if (updateItemIdentifierData != null) {
                    // Finds the first adapter item with a non-empty id equal to the payload's id,
                    // compared case-sensitively. Example: adapter ids null, "", "42" and payload
                    // id "42" give index 2, and that slot is replaced. A null adapter gives -1.
                    val index = fragment.mAdapter?.items?.indexOfFirst { item ->
                        item is IdentifiableData &&
                            !item.id.isNullOrEmpty() &&
                            item.id.equals(updateItemIdentifierData.id, false)
                    } ?: -1

                    if (index != -1) {
                        fragment.mAdapter?.updateItem(index, data)
                    }
                }
            }
            13 -> {
                val fragment = owner as MenuTabFragment
                // Acts only when this tab is the selected one. If the view model is null, both
                // sides are null, which also compares as equal.
                if (fragment.viewModel?.getSelectedTabId() == fragment.viewModel?.tabId) {
                    fragment.mCommonRVObject?.let {
                        // Header view and data are cleared before the object is reattached to this
                        // fragment's recycler view.
                        it.headerView = null
                        it.headerData = null
                        it.attachToRecyclerView(fragment.recyclerView)
                    }
                }
            }
            14 -> {
                val fragment = owner as OrderForSomeOneFragment
                Toast.makeText(fragment.activity, value as String?, Toast.LENGTH_SHORT).show()
            }
            15 -> {
                val tvShowDetailActivity = owner as TvShowDetailActivity
                // Sets the header image from the payload and then animates the header to visible.
                AtomicViewUtils.setImageData(tvShowDetailActivity.headerImage, value as ZImageData?)
                com.zomato.android.zcommons.utils.ViewAnimationUtils.animateVisibility(tvShowDetailActivity.headerImage, true)
            }
            16 -> {
                val fragment = owner as ZomatoAwardsFragment
                // Clearing the error text and the loading-more flag happens before the position
                // lookup, even if no section is found.
                val data = value as NitroOverlayData?
                fragment.errorText = null
                fragment.isLoadingMore = false

                // The shimmer card goes right after the selected tab's section. Example: section
                // at position 3 inserts it at 4. The data non-null assertion runs only when a
                // position is found.
                fragment.getSectionPosition(fragment.viewModel?.getSelectedTab()?.tabId)
                    ?.toInt()
                    ?.let { position ->
                        fragment.adapter?.addItem(position + 1, ShimmerCardData(data!!))
                    }
            }
            17 -> {
                val fragment = owner as GiftCardLandingPageFragment
                (value as ArrayList<UniversalRvData>?)?.let { fragment.adapter?.setData(it) }
            }
            18 -> {
                val fragment = owner as AudioInputBottomSheetChatSDKFragment
                val amplitude = value as Int?
                if (amplitude != 0) {
                    fragment.progressBar?.let { progressBar ->
                        val animationProgress = ObjectAnimator.ofInt(progressBar, "progress", amplitude!!)
                        // The animation runs linearly over 300 ms from the bar's current progress.
                        // The listener receives the fragment and the bar.
                        animationProgress.duration = 300
                        animationProgress.interpolator = LinearInterpolator()
                        animationProgress.addListener(ProgressAnimationListener(fragment, progressBar))
                        animationProgress.start()
                        fragment.progressBar?.clearAnimation()
                    }
                } else {
                    fragment.progressBar?.progress = 0
                }
            }
            19 -> {
                val vm = owner as CallbackActivityVM
                // The Event wrapper is unwrapped. Content that is not a ZMqttEvent reaches the
                // empty else branch and is ignored.
                val type = (value as Event<*>).content as? ZMqttEvent
                when (type) {
                    is ZMqttEvent.Connected -> {
                        // A successful connection resets the failure count that decides when the
                        // disconnect timer starts.
                        vm.retryAttempt = 0
                        UtilsCore.setMqttConnected(true)
                    }

                    is ZMqttEvent.ConnectionFailed -> {
                        // Counts consecutive failures. Example: with a max retry count of 3, the
                        // timer starts on the fourth failure and on each later one until a
                        // Connected event resets the count.
                        vm.retryAttempt++

                        if (vm.retryAttempt > ChatSdkConfig.maxMqttRetryCount) {
                            vm.startMqttDisconnectTimer()
                        }
                    }

                    is ZMqttEvent.ConnectionStateChanged -> {
                        // The shared connected flag changes only when the event asks for an
                        // update.
                        if (type.shouldUpdate) {
                            UtilsCore.setMqttConnected(type.isConnected)
                        }
                    }

                    is ZMqttEvent.ConnectionLost -> {
                        // After a lost connection the view model stops waiting. It then chooses
                        // the restart-service timer if a restart is needed, otherwise the
                        // disconnect timer.
                        vm.isWaitingForConnection = false
                        if (!vm.isRestartNeeded()) {
                            vm.startMqttDisconnectTimer()
                        } else {
                            vm.startRestartServiceTimer()
                        }
                    }

                    else -> {}
                }
            }
            20 -> {
                // A non-null payload fills the title, subtitle and badge, sends an impression and
                // shows both separators. A null payload only hides the separators and leaves the
                // earlier texts as they were.
                val fragment = owner as CrystalFragmentV2
                (value as CrystalSnippetDataType6?)?.let { data ->
                    AtomicViewUtils.setTextData(
                        fragment.mTitle,
                        ZTextData.create(
                            12,
                            data.title,
                            colorResId = R.color.sushi_grey_600,
                        ),
                    )
                    AtomicViewUtils.setTextData(
                        fragment.mSubTitle,
                        ZTextData.create(
                            34,
                            data.subtitle,
                            colorResId = R.color.sushi_black
                        ),
                    )

                    // Null when there is no right tag or no badge view left to pad
                    val badgeShown = data.rightTag?.let { rightTag ->
                        fragment.mBadge?.visibility = View.VISIBLE
                        // The micro spacing is used both as the badge corner radius and, converted
                        // back to Int, as its vertical padding.
                        val cornerRadius = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_micro).toFloat()
                        val padding = ResourceUtils.getDimenPx(R.dimen.sushi_spacing_macro)

                        // The fill falls back to white and the border to green 500 when the
                        // fragment has no context or the color data does not resolve. The border
                        // width is the pico spacing.
                        fragment.mBadge?.let { badge ->
                            AtomicViewUtils.setRoundedRectBackground(
                                badge,
                                fragment.context?.let {
                                    AtomicViewUtils.getColorFromData(it, rightTag.tagColorData)
                                        ?: ResourceUtils.getColor(R.color.sushi_white)
                                } ?: ResourceUtils.getColor(R.color.sushi_white),
                                cornerRadius,
                                fragment.context?.let {
                                    AtomicViewUtils.getColorFromData(it, rightTag.borderColor)
                                        ?: ResourceUtils.getColor(R.color.sushi_green_500)
                                } ?: ResourceUtils.getColor(R.color.sushi_green_500),
                                ResourceUtils.getDimenPx(R.dimen.sushi_spacing_pico))
                        }

                        AtomicViewUtils.setTextData(
                            fragment.mBadge,
                            ZTextData.create(
                                35,
                                data.rightTag?.tagText
                            ),
                        )

                        // Horizontal padding is the macro spacing; top and bottom equal the corner
                        // radius in pixels.
                        fragment.mBadge?.setPadding(padding, cornerRadius.toInt(), padding, cornerRadius.toInt())
                    }

                    // Hides the badge when there is no right tag, so a badge from an earlier
                    // emission does not linger.
                    if (badgeShown == null) {
                        fragment.mBadge?.visibility = View.GONE
                    }

                    val map = HashMap<String, Any?>().apply {
                        // The tracking string joins title, subtitle and tag text with no
                        // separator, skipping missing parts. Example: "Paid", "250" and "Saved"
                        // give "Paid250Saved".
                        val str = StringBuilder().apply {
                            data.title?.text?.let {
                                append(it)
                            }
                            data.subtitle?.text?.let {
                                append(it)
                            }
                            data.rightTag?.tagText?.text?.let {
                                append(it)
                            }
                        }.toString()

                        put("var5", str)
                    }

                    // The impression is tracked only when a communicator and tracking helper
                    // exist. It is sent again on every non-null emission.
                    AtomicUiKit.communicator?.getTrackingHelper()?.let { trackerHelper ->
                        trackerHelper.trackEvent(data, "impression", map)
                    }
                    fragment.topSeparator?.visibility = View.VISIBLE
                    fragment.bottomSeparator?.visibility = View.VISIBLE
                } ?: run {
                    fragment.topSeparator?.visibility = View.GONE
                    fragment.bottomSeparator?.visibility = View.GONE
                }
            }
            21 -> {
                // The raw value, unchecked, is handed to the fragment's static handler.
                DiningSearchV14Fragment.handleSearchResult(owner as DiningSearchV14Fragment, value)
            }
            22 -> {
                val fragment = owner as ZPayDiningStatusFragment
                val typeEvent = (value as Event<*>).content
                // Only DIALOG_CLICK_TYPE content is considered. The check then compares its name
                // with the string form of NEGATIVE.
                val eventType = if (typeEvent is FeedbackVM.DIALOG_CLICK_TYPE) typeEvent else null
                if (eventType?.name == FeedbackVM.DIALOG_CLICK_TYPE.NEGATIVE.toString()) {
                    fragment.adapter.items.forEachIndexed { index, universalRvData ->
                        if (universalRvData is CrystalSnippetDataType1) {
                            // Sends a rating reset payload to every CrystalSnippetDataType1 row,
                            // so those rows rebind partially instead of being replaced.
                            fragment.adapter.notifyItemChanged(index, ResetRatingPayload(rating = 0))
                        }
                    }
                }
            }
            23 -> {
                // The fully qualified name selects the dining package's cart fragment, not the one
                // imported for branch 3.
                val fragment = owner as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                val data = value as PaymentFailureData?
                fragment.binding.paymentFailureView.visibility = if (data != null) View.VISIBLE else View.GONE
                // Consuming every touch keeps taps on the failure view from reaching the views
                // behind it.
                fragment.binding.paymentFailureView.setOnTouchListener { v, event ->
                    true
                }

                fragment.binding.paymentFailureView.findViewById<ZTextView>(R.id.tv_fail_title).text = data?.title
                fragment.binding.paymentFailureView.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = data?.message

                // The retry button shows buttonText and reopens the payment page. Its listener is
                // replaced on every emission.
                fragment.binding.paymentFailureView.findViewById<ZButton>(R.id.btn_retry).run {
                    text = data?.buttonText
                    setOnClickListener {
                        fragment.viewModel?.openPaymentPage()
                    }
                }

                // The change button shows tryAgainText and finishes the host activity.
                fragment.binding.paymentFailureView.findViewById<ZButton>(R.id.btn_change).run {
                    text = data?.tryAgainText
                    setOnClickListener {
                        fragment.activity?.finish()
                    }
                }
            }
            24 -> {
                val fragment = owner as TriviaLobbyFragment
                (value as Event<*>?)?.let { fragment.viewModel.fetchData() }
            }
            25 -> {
                val fragment = owner as SaveAddressFragment
                // The value is ignored. Keyboard hiding and the saved callback run only while the
                // fragment is added, keyboard first.
                if (fragment.isAdded) {
                    KeyboardUtils.hideKeyboard(fragment.activity)
                    fragment.communicator.onAddressSaved()
                }
            }
            26 -> {
                val activity = owner as SaveSharedAddressActivity
                // A null list throws, but only when the adapter exists, since the safe call skips
                // evaluating its argument.
                activity.adapter?.setData((value as List<UniversalRvData>?)!!)
            }
            27 -> {
                val fragment = owner as BaseFeedPostFragment<*>
                // A null payload throws before any scrolling or insertion.
                val data = (value as UniversalRvData?)!!
                val lastPosition = fragment.feedAdapter.itemCount - 1
                val layoutManager = fragment.recyclerView.layoutManager as? GridLayoutManager
                // Scrolls to the last item only with a GridLayoutManager whose last visible
                // position is before the end. The end is measured before the trailing overlay is
                // removed.
                if (layoutManager != null && layoutManager.findLastVisibleItemPosition() < lastPosition) {
                    AtomicViewUtils.scrollToPosition(
                        lastPosition,
                        fragment.recyclerView
                    )
                }

                // A trailing UniversalOverlayData item is removed first so the new item is never
                // placed after it.
                if (fragment.feedAdapter.getItem(fragment.feedAdapter.itemCount - 1) is UniversalOverlayData) {
                    fragment.feedAdapter.removeItem(fragment.feedAdapter.itemCount - 1)
                }

                // Insert right after the last FeedSnippetType11Data item, or at the end if there is none
                var insertPosition = fragment.feedAdapter.items.lastIndex
                // Example: items [A, T11, B, C], with T11 a FeedSnippetType11Data, stop the walk
                // at 1, so data lands at 2, giving [A, T11, data, B, C]. When the walk reaches a
                // position whose getItem is null, it jumps back to the last index instead.
                while (true) {
                    if (fragment.feedAdapter.getItem(insertPosition) == null) {
                        insertPosition = fragment.feedAdapter.items.lastIndex
                        break
                    }
                    if (fragment.feedAdapter.getItem(insertPosition) is FeedSnippetType11Data) {
                        break
                    }
                    insertPosition--
                }

                fragment.feedAdapter.addItem(insertPosition + 1, data)
            }
            28 -> {
                val fragment = owner as FeedbackFragment
                // A null emission throws; otherwise the flag directly enables or disables submit.
                fragment.submitButton.isEnabled = (value as Boolean?)!!
            }
            else -> {
                val fragment = owner as CardCVVFragment
                // Builds a solid, large button from the payload's text and subtext. The result is
                // null when the payload is null or when the binding's submitButton yields null
                // through the safe call.
                val buttonUpdated = (value as SubmitButton?)?.let { item ->
                    val cta = ButtonData()
                    cta.text = item.text
                    cta.subtext = item.subtext
                    cta.type = "solid"
                    cta.size = "large"
                    fragment.binding.submitButton?.setButtonData(cta)
                }
                // A null result hides the submit button. A later non-null payload updates the
                // button but does not make it visible again.
                if (buttonUpdated == null) {
                    fragment.binding.submitButton.visibility = View.GONE
                }
            }
        }
    }
}
