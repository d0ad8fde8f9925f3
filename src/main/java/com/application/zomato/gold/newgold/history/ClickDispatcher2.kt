/*
 * Routes clicks from many screens, view holders and snippets through one View.OnClickListener.
 * Each instance pairs a target object with an integer type, and onClick casts the target to the
 * class that type expects before running that class's click behaviour. Any type outside 0 to 28
 * falls to the else branch, which treats the target as an ImageTextSnippetDataType32Snippet. A
 * target that does not match its type throws ClassCastException only when the click happens. The
 * dispatcher keeps no state of its own; every flag, counter or listener it reads or changes
 * belongs to the target.
 */
package com.application.zomato.gold.newgold.history

import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.FragmentAndSnippetTaskRunnable
import com.application.zomato.R
import com.application.zomato.red.screens.search.recyclerview.viewmodel.GoldBannerItemViewModel
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV3.ZomatoPayTrackingHelper
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.WidgetTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.TypeButtonAndIconSnippet
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.daldelia.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.daldelia.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.base.init.AnalyticsInitHolder
import com.daldelia.blinkitanalytics.events.core.CoreAnalyticsEvent
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ActionManager
import com.daldelia.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductTrackingHelper
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.healthy.viewmodel.HealthyCustomizationViewModel
import com.library.zomato.ordering.menucart.rv.viewholders.LocationActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemImageViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardClaimFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.utils.DrawerStateEvent
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippet2
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.library.mediakit.reviews.writereview.view.ReviewTagSelectionView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButtonType6Snippet
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.molecules.ZStepperV3
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionType5ViewHolder
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetViewHolder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextType24Adapter
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextType15V2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetDataType32Snippet
import com.zomato.ui.lib.utils.ActivityUtils2

/**
 * The target is the object whose members the click acts on, and type picks the when branch in
 * onClick, so the two must be given as a matching pair when the listener is set.
 */
class ClickDispatcher2(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * The clicked view is only used in branch 26, for haptic feedback; every other branch works
     * only through the target.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as GoldHistoryActivity).apply {
                    // Nothing runs, not even tracking, unless the action button has current data
                    // carrying a click action.
                    actionButton?.currentData?.clickAction?.let {
                        ZomatoPayTrackingHelper.trackButtonClicked()
                        // The click is tracked first and then resolved with this activity as
                        // context through the action item resolver flow.
                        ActionClickHelper.handleActionItem(
                            it,
                            activity = this,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
            }

            1 -> {
                (target as GoldBannerItemViewModel).itemData?.buttonData?.clickAction?.apply {
                }
            }

            2 -> {
                (target as EditProfileActivity).apply {
                    val controller = editProfileController
                    val editView = binding.editProfileContainer
                    // Editing is handed to the screen's controller, which owns what the edit click
                    // changes.
                    controller.onEditClicked()
                }
            }

            3 -> {
                (target as DrawerFragment).apply {
                    // The status bar colour and the drawer state event are set before the back
                    // stack pop; the colour and pop use safe calls, so a detached fragment only
                    // posts the event.
                    activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
                    EventBus.post(EventData2(DrawerStateEvent, true))
                    activity?.apply {
                        supportFragmentManager.popBackStack()
                    }
                }
            }

            4 -> {
                (target as CartOrderItemSnippet).apply {
                    listener?.onTypeCardOrderItemClicked(dataType)
                }

            }

            5 -> {
                (target as TypeButtonAndIconSnippet).apply {
                    listener?.onTypeButtonClicked(data)
                }
            }

            6 -> {
                (target as EventListAdapter.EventViewHolder).apply {
                    val pos = adapterPosition
                    // adapterPosition is negative while the holder is not bound to a row, and
                    // indexing events with it would throw, so such clicks are ignored.
                    if (pos < 0) return@apply
                    val intent = Intent(itemView.context, ActivityEventDetail::class.java)
                    // The event at the clicked row of the enclosing adapter's list is passed to
                    // the detail screen under the key "event_key".
                    intent.putExtra("event_key", outer.events[pos])
                    itemView.context.startActivity(intent)
                }

            }

            7 -> {
                (target as ProductBuyMoreBottomSheet).apply {
                    // With no compound button data nothing happens and the sheet stays open; with
                    // data but no context the action and tracking are skipped and the sheet is
                    // still dismissed.
                    compoundButtonData?.let { data ->
                        context?.let { ctx ->
                            data.clickAction?.let { ActionManager.handleAction(ctx, it) }
                            // If the data is not the buy more type, buyMoreData is null and only
                            // event_name plus a null final_quantity reach the event.
                            val buyMoreData = compoundButtonData as? CompoundButtonDataTypeProductBuyMore
                            val map = HashMap<String, Any?>()
                            (buyMoreData?.clickAction?.actionData as? CalvizoModifyCartActionData)?.payload?.add_item?.let {
                                val productId = it.productId
                                // Quantity of this product already in the cart
                                val addQuantity =
                                    QuickDeliveryLib.cartRepository().cartItems.value?.find { it.productId == productId }?.quantity ?: 0
                                // The tracked quantity is the change the action makes, for example
                                // payload quantity 3 with 1 already in the cart gives 2; a product
                                // not in the cart gives 3, and a null payload quantity gives 1.
                                val quantityDifference = it.quantity?.minus(addQuantity) ?: 1
                                map.putAll(
                                    ProductTrackingHelper.getProductProperties(
                                        it,
                                        quantityDifference
                                    )
                                )
                            }
                            // Later putAll calls overwrite earlier keys, so custom data wins over
                            // widget properties and the event_name and final_quantity entries
                            // below win over both.
                            buyMoreData?.widgetMeta?.let {
                                map.putAll(WidgetTrackingHelper.getWidgetProperties(it, false))
                            }
                            buyMoreData?.widgetMeta?.customData?.let {
                                map.putAll(it)
                            }

                            map.putAll(
                                mapOf(
                                    "event_name" to AnalyticsEvent.BuyMoreProductAdded.event,
                                    "final_quantity" to buyMoreData?.titleData?.text
                                )
                            )

                            try {
                                // event_name is always put just above, so tracking runs unless its
                                // value is null; a failed String cast or a failing track call is
                                // logged instead of crashing the click.
                                map["event_name"]?.let {
                                    AnalyticsManager.track(CoreAnalyticsEvent(it as String, map))
                                }

                            } catch (e: Exception) {
                                AnalyticsInitHolder.logger?.logAndPrintException(e)
                            }
                        }
                        // Dismissal comes after the action and tracking, whatever the outcome of
                        // tracking.
                        dismiss()
                    }
                }

            }

            8 -> {
                (target as MenuItemImageViewHolder).apply {
                    // Without menu item data nothing is reported and the image expansion is not
                    // refreshed.
                    val menuItem1 = item.menuItemData ?: return@apply
                    listener?.onMenuItemImageClicked(
                        menuItem1,
                        adapterPosition,
                        item.menuItemData?.imageExpanded == true
                    )
                    // Runs after the listener, so the refresh sees whatever the listener changed;
                    // the flag passed above is read before that.
                    refreshImageExpansion()
                }
            }

            9 -> {
                (target as LocationActionViewHolder).apply {
                    listener.onLocationChangeClicked()
                }
            }

            10 -> {
                (target as CartItemViewHolder.ActionHandler).apply {
                    handleClick()
                }
            }

            11 -> {
                (target as HealthyCustomizationViewModel).apply {
                    interaction.onActionClicked()
                }
            }

            12 -> {
                (target as MenuButton).apply {
                    handleClick()
                }
            }

            13 -> {
                (target as GiftCardClaimFragment).apply {
                    isHintViewClick = true
                    // One iterator is created, but only one branch walks it, so every input field
                    // is visited once per click.
                    val listIterator = inputFields.listIterator()
                    // When isHintVisible is true the fields switch to plain text and the flag
                    // becomes false; otherwise they are masked as passwords and the flag becomes
                    // true, so each click flips both.
                    if (isHintVisible) {
                        for (item in listIterator) {
                            item.getInputEditText().transformationMethod =
                                HideReturnsTransformationMethod.getInstance()
                        }
                        isHintVisible = false
                        // Each branch also swaps the toggle icon to a different glyph code,
                        // keeping the same theme colour.
                        AtomicViewUtils.setZIconData(
                            visibilityToggleIcon,
                            ZIconData.fromIconData(
                                IconData(
                                    code = "e844",
                                    color = ColorData("theme", "500")
                                )
                            )
                        )
                    } else {
                        for (item in listIterator) {
                            item.getInputEditText().transformationMethod =
                                PasswordTransformationMethod.getInstance()
                        }
                        isHintVisible = true
                        AtomicViewUtils.setZIconData(
                            visibilityToggleIcon,
                            ZIconData.fromIconData(
                                IconData(
                                    code = "e843",
                                    color = ColorData("theme", "500")
                                )
                            )
                        )
                    }
                    // isHintViewClick is true only while the fields and icon are being switched
                    // and is cleared once both branches' work is done.
                    isHintViewClick = false
                }
            }

            14 -> {
                (target as WebViewActivity).apply {
                    // Back handling is left to the web view activity's own onBackPressed.
                    onBackPressed()
                }
            }

            15 -> {
                (target as ParticipantInfoFragment).apply {
                    val hostActivity = activity
                    // Only an AppCompatActivity host is sent back; any other host, or none, leaves
                    // the screen unchanged.
                    if (hostActivity is AppCompatActivity) {
                        hostActivity.onBackPressed()
                    }
                }

            }

            16 -> {
                (target as ChatSnippet2).apply {
                    interaction?.onSnippetClicked(currentData)
                }

            }

            17 -> {
                (target as CrystalFragmentV2).apply {
                    // The counter grows on every click before the timing check, so it counts fast
                    // repeated taps since the last reset.
                    refreshCount++
                    val currentTime = System.currentTimeMillis()
                    var delayButtonData =
                        viewModel?.getCrystalResponseLiveData()?.value?.headerData?.refreshButtonData
                    var delayInSec = delayButtonData?.delay
                    val delayInMillis: Long
                    if (delayButtonData != null && delayInSec != null) {
                        // The server delay is in seconds, for example 10 gives 10000 ms; without
                        // button data or a delay the window is 20000 ms.
                        delayInMillis = delayInSec * 1000
                    } else {
                        delayInMillis = 20000L  // Default 20 seconds.
                    }

                    // lastRefreshTime is only read here, so timeDiff is measured from the last
                    // time the target stored it.
                    val timeDiff = currentTime - lastRefreshTime
                    var refreshDirection = 0  // default

                    when {
                        // A second or later tap inside the window shows the refreshing state and
                        // records direction 2, for example a tap 2 s after another, both within 20
                        // s of the last refresh.
                        timeDiff < delayInMillis && refreshCount > 1 -> {
                            showRefreshing(true, true)
                            refreshDirection = 2
                        }

                        // The first tap inside the window, when refreshCount was 0 before this
                        // click, hides the refreshing state and records direction 1 without
                        // refetching.
                        timeDiff < delayInMillis -> {
                            hideRefreshing(false)
                            refreshDirection = 1
                        }

                        else -> {
                            // Only once the window has passed is the counter reset and a new
                            // invoice requested, leaving direction 0.
                            refreshCount = 0
                            viewModel?.onInvoiceRequested(0L, "MQTT_REFRESH_BTN", true)
                        }
                    }

                    // Tracking runs for all three outcomes when a tracking provider exists,
                    // sending direction as var4 and elapsed ms since the last refresh as var5; the
                    // button data passed may be null.
                    val tracker = AtomicLibInit.provider?.getTrackingProvider()
                    tracker?.let {
                        it.trackClick(
                            delayButtonData,
                            mapOf(
                                "var4" to refreshDirection,
                                "var5" to (currentTime - lastRefreshTime)
                            )
                        )
                    }
                }
            }

            18 -> {
                val resPageV2Fragment = target as ResPageV2Fragment
                // The fallback runs only when interaction is null or the call yields null; it goes
                // back only while the fragment is added and its activity is neither finishing nor
                // destroyed.
                resPageV2Fragment.interaction?.onCloseClicked() ?: run {
                    (resPageV2Fragment.takeIf { it.isAdded }?.activity)
                        ?.takeIf { !it.isFinishing && !it.isDestroyed }
                        ?.onBackPressed()
                }
            }

            19 -> {
                (target as SmartViewFragment).apply {
                    // The action at the view model's current index is fetched; the cast accepts
                    // null, and nothing happens when no item comes back.
                    val actionItemData = ListUtils2.safeGet(
                        getViewModel().actionList,
                        getViewModel().currentIndex
                    ) as ActionItemData?
                    actionItemData?.let {
                        handleClickAction(it)
                    }
                }
            }
            20 -> {
                (target as ReviewTagSelectionView).apply {
                    // Tapping anywhere on this view moves focus into its input.
                    binding.inputView.setFocus(true)
                }
            }
            21 -> {
                (target as RadioButtonType6Snippet).apply {
                    // Tapping an already selected option does nothing, so this click never clears
                    // a selection and the listener is not told twice.
                    if (radioData?.isSelected != true) {
                        radioButton.isChecked = true
                        // The data is marked selected before the listener runs, so the listener
                        // sees the new state, and the UI is refreshed after it.
                        radioData?.isSelected = true
                        listener?.onRadioButtonSnippet6SelectedChanged(radioData)
                        updateSelectionUi()
                    }
                }
            }

            22 -> {
                (target as ZStepperV3).apply {
                    stepperListener?.onStepperClicked()
                }
            }

            23 -> {
                (target as AccordionType5ViewHolder).apply {
                    toggleExpandState()
                }
            }

            24 -> {
                (target as CrystalOfferSnippetViewHolder).apply {
                    // A null isExpanded counts as collapsed, so the first tap expands; the
                    // listener is told before setData rebinds the view with the flipped state.
                    offerSnippetData?.isExpanded = !(offerSnippetData?.isExpanded ?: false)
                    listener?.onExpandCollapseTriggered(offerSnippetData)
                    setData(offerSnippetData)
                }
            }

            25 -> {
                (target as HeaderType2Snippet).apply {
                    listener?.onHeaderType2Clicked(data)
                }
            }

            26 -> {
                (target as ZTagLayout6).apply {
                    // The animation and haptic feedback on the clicked view come first, then the
                    // listener is called.
                    ActivityUtils2.performClickAnimation(tagContainer)
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    listener?.onZTagLayout6Clicked(tagData)
                    // The runnable is posted to the container's queue, so it runs after this click
                    // handling has returned.
                    tagContainer.post(FragmentAndSnippetTaskRunnable(this, 12))
                }
            }

            27 -> {
                (target as ImageTextType24Adapter.ImageTextType24ViewHolder).apply {
                    // The work is posted with a 200 ms delay, so it starts only after that time
                    // has passed on the container's queue.
                    container.postDelayed(FragmentAndSnippetTaskRunnable(this, 13), 200)
                }
            }

            28 -> {
                (target as ImageTextType15V2Snippet).apply {
                    // Only the right side action is reported, with the snippet's current data.
                    listener?.onImageTextType15V2RightActionClick(snippetData)
                }
            }
            else -> {
                (target as ImageTextSnippetDataType32Snippet).apply {
                    // Proceeds only when the progress flag is explicitly false; a null flag or
                    // data, or a loader already showing, makes the tap do nothing.
                    if (snippetData?.isShowingActionProgressBar == false) {
                        snippetData?.apply {
                            // Since the flag is false here, the last term is true, so the loader
                            // shows only when showLoaderOnButtonClick is true and the button's
                            // click action carries action data.
                            isShowingActionProgressBar =
                                showLoaderOnButtonClick == true && button?.clickAction?.actionData != null && snippetData?.isShowingActionProgressBar?.not() ?: false
                        }
                        // The listener gets the data after the flag is set, so it can see whether
                        // a loader will show.
                        listener?.onImageTextSnippetDataType32ActionButtonClicked(snippetData!!)
                        // The fallback to true applies only if snippetData has become null after
                        // the listener call; otherwise the view follows the flag, for example true
                        // gives VISIBLE and blocks further taps while it stays true.
                        val shouldShowLoader = snippetData?.isShowingActionProgressBar ?: true
                        if (shouldShowLoader) {
                            progressView.visibility = View.VISIBLE
                        } else {
                            progressView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
