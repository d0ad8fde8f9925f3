/*
 * Routes each emission of an androidx.lifecycle Observer to one of many screens, view holders or
 * sheets: the constructor fixes a numeric kind and a target, and onChanged uses kind both to cast
 * the target to one concrete type and to decide how the emitted value is read. Instances share no
 * state; each observer only touches the target it was built with. Some branches update the
 * target's views, adapter or navigation from the value, while others ignore the value and just
 * call a method on the target. Kind and target have to be paired correctly when the observer is
 * created, because every branch casts the target without checking its type first.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zpl.ZPLActionItemListener
import com.application.zomato.zpl.ZPLFragment
import com.zomato.reviewsFeed.init.ReviewsKit
import com.library.zomato.ordering.data.MenuColorConfig
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.init.OrderingInitializer
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCartViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.organisms.snippets.animatedsnippets.type1.ZAnimatedSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ImageTextSnippetDataV2Type79
import com.zomato.ui.lib.utils.rv.viewrenderer.BooleanStatePayload
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleVH
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions
import payments.zomato.paymentkit.paymentmethodsv2.Utils.OptionActionEvent
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retry.recyclerview.GenericPaymentMethod
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Observer shared by several screens: [kind] selects which update runs and [target] is the screen it runs on.
 */
class SwitchingObserver(val target: Any, val kind: Int) : Observer<Any?> {
    /**
     * Picks the branch from kind on every emission. A target of the wrong type for its kind throws
     * ClassCastException on the first emission. Branches that cast value to a non-null type, such
     * as Boolean, HeaderData or MenuColorConfig, also throw if the value is null or of another
     * type. Branches that cast to a nullable type instead handle null themselves.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The emitted value is ignored here; any emission at all, null included, dismisses
                // the bookmark sheet.
                val owner = target as BottomSheetBookmarkCollectionAction
                owner.dismiss()
            }

            1 -> {
                val owner = target as BrandReferralFragment
                // A null value is still passed on to create, and nothing is set when the fragment
                // has no text view.
                val textData = value as TextData?
                owner.textView?.let {
                    AtomicViewUtils.setTextData(
                        it,
                        ZTextData.Companion.create(22, textData, color = R.color.sushi_grey_700)
                    )
                }
            }

            2 -> {
                val owner = target as ResMenuCartActivity
                val booleanState = value as Boolean
                // Falls back to -1 when the adapter or its items are null, or when no item is an
                // ImageTextSnippetDataV2Type79, so only the first such item is refreshed. For
                // items [header, type79, footer] the position is 1.
                val position: Int =
                    owner.adapter?.items?.indexOfFirst { it is ImageTextSnippetDataV2Type79 } ?: -1
                if (position != -1) {
                    // The BooleanStatePayload makes this a partial rebind, so the view holder at
                    // that position receives only the new state instead of a full bind.
                    owner.adapter?.notifyItemChanged(position, BooleanStatePayload(booleanState))
                }
            }

            3 -> {
                val owner = target as TabsFragment
                val headerData = value as SearchSnippetHeaderData?
                var hint = owner.searchBarData?.placeHolder.takeIf { !it.isNullOrBlank() }
                hint = hint ?: headerData?.searchBarData?.placeHolder
                    .takeIf { !it.isNullOrBlank() } ?: ResourceUtils.getString(R.string.tabbed_order_search_hint)
                owner.searchBar?.setHint(hint)
            }

            4 -> {
                val owner = target as HomeActivity
                // Value is ignored; each emission reopens the location flow with the flag set to
                // false.
                owner.openLocationFlow(false)
            }

            5 -> {
                val owner = target as ProfileFragment
                // Launches the cover photo screen only while the fragment still has an activity;
                // once it is detached, the emission is dropped.
                owner.activity?.let {
                    val intent = Intent(it, CoverPhotoActivity::class.java)
                    it.startActivity(intent)
                }
            }

            6 -> {
                val owner = target as ZPLFragment
                // A null action item is passed through to the resolver unchanged. requireContext
                // throws if the fragment is not attached when the emission arrives.
                val actionItemData = value as ActionItemData?
                ActionClickHelper.resolveActionItem(
                    actionItemData,
                    listener = ZPLActionItemListener(owner),
                    context = owner.requireContext(),
                    flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }

            7 -> {
                val owner = target as DineSuborderCartFragment
                // A null text hides the processing container. Any non-null text, including an
                // empty one, shows the container and puts that text in it.
                val processingText: String? = value as String?
                if (processingText == null) {
                    owner.processingPaymentContainer.setVisibility(View.GONE)
                } else {
                    owner.processingPaymentContainer.setVisibility(View.VISIBLE)
                    owner.processingPaymentText.setText(processingText)
                }
            }

            8 -> {
                val owner = target as MenuCartViewHolder
                // Value is ignored; the view holder decides what to do from its own state.
                owner.handleEvent()
            }

            9 -> {
                val owner = target as BaseMenuCustomizationFragment
                // Precondition: the value must be a non-null Int, because the `!!` on the next
                // line throws on null before the stepper count is set.
                val count: Int? = value as Int?
                owner.dishStepper.count = count!!
            }

            10 -> {
                val owner = target as CartOosRecommendationFragment
                val headerData = value as HeaderData
                // The header is made visible before its texts are set, so it is shown even if the
                // title or subtitle text in HeaderData is null.
                owner.header.visibility = View.VISIBLE
                AtomicViewUtils.setTextData(
                    owner.title,
                    ZTextData.Companion.create(34, headerData.title, color = R.color.sushi_black)
                )
                AtomicViewUtils.setTextData(
                    owner.subtitle,
                    ZTextData.Companion.create(13, headerData.subtitle, color = R.color.sushi_grey_700)
                )
            }

            11 -> {
                val owner = target as MenuCartActivity
                owner.addMenuFragment()
            }

            12 -> {
                val owner = target as MenuTabFragment
                val colorConfig = value as MenuColorConfig
                // The page background is applied to both the root and the recycler view, and only
                // when the fragment has a context and the configured color resolves. Otherwise
                // both keep their current background.
                owner.context?.let { context ->
                    AtomicViewUtils.resolveColor(context, colorConfig.pageBgColor)?.let { color ->
                        owner.root.setBackgroundColor(color)
                        owner.recyclerView.setBackgroundColor(color)
                    }
                }
            }

            // Delegates entirely to the fragment's companion, handing it the raw value without any
            // cast.
            13 -> SearchV14Fragment.observeItemUpdates(
                target as SearchV14Fragment,
                value
            )

            14 -> {
                val owner = target as FullScreenVideoPlayer1Activity
                // Value is ignored; the activity reacts from its own player state.
                owner.handlePlayerEvent()
            }

            15 -> {
                val owner = target as ZomatoAwardsFragment
                val showShimmer = value as Boolean
                // The fragment's loading list is filled lazily with a single shimmer card. The
                // same list is then reused for every later show, so repeated emissions do not
                // build new shimmer data.
                val loadingItems = owner.loadingItems
                if (loadingItems.isNullOrEmpty()) {
                    val overlayData = NitroOverlayData()
                    overlayData.setOverlayType(3)
                    overlayData.setSizeType(3)
                    overlayData.setShimmerLayoutID(R.layout.shimmer_zomato_awards_category)
                    loadingItems.add(ShimmerCardData(overlayData))
                }
                // Shimmer rows go directly after the current section's position and are removed
                // from that same slot. For a section at position 4, loading items are inserted at
                // 5 and later the item at 5 is removed. If no section position is found, nothing
                // is inserted or removed.
                if (showShimmer) {
                    val sectionId = owner.viewModel?.getCurrentSection()?.sectionId
                    owner.findSectionPosition(sectionId)
                        ?.toInt()
                        ?.let {
                            owner.adapter?.insertItems(it + 1, loadingItems)
                        }
                } else {
                    val sectionId = owner.viewModel?.getCurrentSection()?.sectionId
                    owner.findSectionPosition(sectionId)
                        ?.toInt()
                        ?.let {
                            owner.adapter?.removeItem(it + 1)
                        }
                }
            }

            16 -> {
                val owner = target as CrystalFragmentV2
                // Value is ignored; each emission triggers a full data refresh.
                owner.refreshData()
            }

            17 -> {
                val owner = target as DiningSearchV14Fragment
                // Any Resource, whatever its state, is forwarded as is; a null or non-Resource
                // value throws on the cast.
                val searchResult = value as Resource<*>
                owner.handleSearchResult(searchResult)
            }

            18 -> {
                val owner = target as ZPayDiningStatusFragment
                // A null snippet skips all of the setup below and falls through to the final line,
                // which hides the animation container.
                val snippetData = value as ZAnimatedSnippetDataType1?
                if (snippetData != null) {
                    owner.animationContainer?.visibility = View.VISIBLE
                    owner.animatedSnippet?.setData(snippetData)
                    // Background comes from the snippet's bgColor, with transparent as the
                    // fallback the color resolver receives. No background is set when bgColor is
                    // null.
                    owner.animationContainer?.let { container ->
                        snippetData.bgColor?.let { bgColor ->
                            val context = container.context
                            container.setBackgroundColor(
                                bgColor.getColor(
                                    context,
                                    ContextCompat.getColor(container.context, android.R.color.transparent)
                                )
                            )
                        }
                    }
                    // Width and height are parsed separately as dp strings and converted to
                    // pixels. For example, "120" becomes dpToPx(120), while a missing or
                    // non-numeric value falls back to the size_200 dimension. The result replaces
                    // the Lottie view's layout params with new LinearLayout ones.
                    owner.animatedSnippet?.let { snippet ->
                        val width: Int = snippetData.animatedImage?.animationData?.width?.toIntOrNull()
                            ?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        val height: Int = snippetData.animatedImage?.animationData?.height?.toIntOrNull()
                            ?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelSize(R.dimen.size_200)
                        snippet.lottieImageView.lottieAnimationView.layoutParams =
                            LinearLayout.LayoutParams(width, height)
                    }
                    val root = owner.animationContainer
                    // Hides the animation once its duration has passed
                    val posted = root?.postDelayed(
                        {
                            // The isAdded check means that if the fragment was removed during the
                            // delay, the runnable does nothing. A null duration posts with a 0 ms
                            // delay.
                            if (owner.isAdded) {
                                root.visibility = View.GONE
                            }
                        },
                        (snippetData.duration ?: 0).toLong()
                    )
                    // posted is null only when there is no container. Any non-null result, true or
                    // false, returns early and leaves the container visible until the delayed hide
                    // runs.
                    if (posted != null) {
                        return
                    }
                }
                owner.animationContainer?.visibility = View.GONE
            }

            19 -> {
                val owner = target as ZomatoPayV3CartFragment
                val actionItemData = value as ActionItemData?
                if (actionItemData != null) {
                    // The handler runs only while the fragment is added and its activity is
                    // neither finishing nor destroyed. The listener is told the action was handled
                    // only after the handler has been called, and never when these checks fail.
                    val fragment: Fragment? = if (owner.isAdded) owner else null
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            DiningClickActionHandler.handleClickAction(actionItemData, activity)
                            owner.actionListener?.onActionHandled()
                        }
                    }
                }
            }

            20 -> {
                val owner = target as ConfirmLocationFragment
                // Null locations are ignored, so the view model only ever receives non-null
                // locations.
                val location = value as ZomatoLocation?
                if (location != null) {
                    owner.viewmodel.setLocation(location)
                }
            }

            21 -> {
                val owner = target as SaveAddressFragment
                // Null configs are ignored; a non-null config asks the communicator to open
                // location search with that config.
                val starterConfig = value as LocationSearchActivityStarterConfig?
                if (starterConfig != null) {
                    owner.communicator.openLocationSearch(starterConfig)
                }
            }

            22 -> {
                val owner = target as LocationSearchFragment
                // The message is forwarded as is, null included. If the weak reference is empty,
                // or there is no communicator or message handler, the message is silently dropped.
                val messageData = value as MessageData?
                owner.communicatorReference?.get()?.getMessageHandler()?.showMessage(messageData)
            }

            23 -> {
                val owner = target as BaseFeedPostFragment<*>
                val photosAndPosition = value as Pair<*, *>
                // The photo viewer opens only when the fragment has a context, is added, and the
                // reviews communicator is set; otherwise the emission is ignored. The value is
                // expected as a pair of a photo list and a position.
                if (owner.context != null && owner.isAdded && ReviewsKit.communicator != null) {
                    val context = owner.requireContext()
                    @Suppress("UNCHECKED_CAST")
                    val photos = photosAndPosition.first as List<Nothing>
                    // Converting through Number means either an Int or a Long position gives the
                    // same index.
                    val position: Int = (photosAndPosition.second as Number).toInt()
                    val initializer: OrderingInitializer? = androidx.compose.ui.CommunicatorRegistry.orderingInitializer
                    var intent: Intent? = null
                    // The intent is built only when the registry holds an ordering initializer,
                    // and an activity is started only when an intent was actually built.
                    if (initializer != null) {
                        intent = initializer.createMenuCartIntent(position, photos, context, true, false)
                    }
                    if (intent != null) {
                        owner.startActivity(intent)
                    }
                }
            }

            24 -> {
                val owner = target as TitleVH
                val hideSeeAll = value as Boolean
                val viewGroup = owner.root
                val transition = owner.transition
                // The delayed transition has to begin before the visibility change so that the
                // root animates that change with the holder's transition. Changing visibility
                // first would apply it at once, with no animation.
                TransitionManager.beginDelayedTransition(viewGroup, transition)
                val textView = owner.seeAllTV
                // 8 and 0 are View.GONE and View.VISIBLE, so true hides "see all" and false shows
                // it.
                textView.setVisibility(if (hideSeeAll) 8 else 0)
            }

            25 -> {
                val owner = target as PaymentOptionsActivity
                val message = value as String?
                if (message != null) {
                    // Null messages are skipped; each non-null message shows its own short toast.
                    Toast.makeText(owner, message, Toast.LENGTH_SHORT).show()
                }
            }

            27 -> {
                val owner = target as NoneEligibleFragment
                val titleText = value as String?
                owner.title.setText(titleText)
            }

            28 -> {
                val owner = target as RetryFragment
                val actionEvent = value as OptionActionEvent?
                val payload: Any? = actionEvent?.data
                // A payload that is not a PaymentOption becomes null here, so the whole event is
                // ignored. Only the SELECT action below leads to any result.
                val option: PaymentOption? = payload as? PaymentOption
                if (actionEvent != null && option != null) {
                    if (actionEvent.action == Actions.SELECT) {
                        val optionObject = option.optionObject
                        // The checks on optionObject run in this order, and the first matching
                        // type decides the result. Each direct match puts that object into a
                        // result Intent under its own extra key, tracks the selection with the
                        // target's trackId, and finishes with that Intent.
                        if (optionObject is Subtype) {
                            val subtype = option.optionObject as Subtype
                            val intent = Intent()
                            intent.putExtra("generic_payment_method", subtype)
                            // The tracked description falls back to the subtype's own description
                            // only when the fragment has no tracking source; the same fallback
                            // applies in every branch below.
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                subtype.type,
                                subtype.id.toString(),
                                owner.trackingSource ?: subtype.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZUPICollect) {
                            val upiCollect = option.optionObject as ZUPICollect
                            val intent = Intent()
                            intent.putExtra("upi_collect", upiCollect)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                "upi_collect",
                                upiCollect.vpaID.toString(),
                                owner.trackingSource ?: upiCollect.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZWallet) {
                            val wallet = option.optionObject as ZWallet?
                            val intent = Intent()
                            intent.putExtra("linked_wallet", wallet)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                "wallet",
                                wallet?.wallet_id.toString(),
                                owner.trackingSource ?: wallet?.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZCard) {
                            val card = option.optionObject as ZCard?
                            val intent = Intent()
                            intent.putExtra("saved_card", card)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                "card",
                                card?.cardId.toString(),
                                owner.trackingSource ?: card?.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZUpi) {
                            val upi = option.optionObject as ZUpi?
                            val intent = Intent()
                            intent.putExtra("upi_data", upi)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                "upi",
                                upi?.upiId.toString(),
                                owner.trackingSource ?: upi?.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZBank) {
                            // The extra key depends on the option type rather than the object
                            // class. BANK uses "saved_bank" and BANK_TRANSFER uses
                            // "bank_transfer", and the same key is also sent as the tracked method
                            // type.
                            val key: String = when (option.optionType) {
                                PaymentOptionType.BANK -> "saved_bank"
                                PaymentOptionType.BANK_TRANSFER -> "bank_transfer"
                                else -> ""
                            }
                            val bank = option.optionObject as ZBank?
                            val intent = Intent()
                            intent.putExtra(key, bank)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                key,
                                bank?.id.toString(),
                                owner.trackingSource ?: bank?.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is ZPayOnDelivery) {
                            val payOnDelivery = option.optionObject as ZPayOnDelivery
                            val intent = Intent()
                            intent.putExtra("saved_pay_on_delivery", payOnDelivery)
                            PaymentTracker.trackPaymentEvent(
                                "SDKRetryRecommendedPaymentOptionSelected",
                                owner.trackId,
                                "pay_on_delivery",
                                payOnDelivery.id.toString(),
                                owner.trackingSource ?: payOnDelivery.description
                            )
                            owner.finishWithResult(intent, false)
                        } else if (optionObject is GenericPaymentMethod) {
                            // A generic method does not finish the screen. It opens the payment
                            // options page in select mode with the fragment's payment method
                            // request, tracks a separate event, and launches for a result with
                            // request code 2.
                            val intent = Intent(owner.context, PaymentOptionsActivity::class.java)
                            intent.putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
                            intent.putExtra("payment_method_request", owner.paymentMethodRequest)
                            PaymentTracker.trackEvent(
                                "SDKRetrySelectOtherPaymentMethodTapped",
                                owner.trackId,
                                source = owner.trackingSource
                            )
                            owner.startActivityForResult(intent, 2)
                        }
                    }
                }
            }

            else -> {
                // Any kind not matched by the branches above, whether negative or outside the
                // listed values, ends up here. The target is treated as the tokenisation fragment,
                // and the value is submitted to its adapter as the new list; a null value is
                // submitted as is.
                val owner = target as CardTokenisationFragment
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Nothing>?
                owner.adapter?.submitList(items)
            }
        }
    }
}
