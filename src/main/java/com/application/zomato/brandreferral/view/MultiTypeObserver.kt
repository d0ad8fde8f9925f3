/*
 * Routes each value delivered to an androidx lifecycle Observer into one of thirty screen-specific
 * handlers, chosen by a fixed integer type given at construction. Each branch first casts the
 * untyped target and value to the types that branch expects, then updates that screen's views,
 * shows a message, starts navigation, or forwards the value to the screen or its view model. The
 * type and the kind of data being observed have to match, or the casts throw. Many branches check
 * first that the fragment is added and its activity is neither finishing nor destroyed, so late
 * deliveries are dropped instead of touching a dead UI. Some branches work as a pair: type 10
 * posts a dine payment event on the EventBus, and type 11 reacts to that same event string.
 */
package com.application.zomato.brandreferral.view

import android.content.Context
import android.content.res.ColorStateList
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.RefundMembershipClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.views.ActionClickListener
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.DineEventKey
import com.library.zomato.ordering.utils.OrderingTrackingHelper
import com.library.zomato.ordering.utils.ZUtilKT
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.library.zomato.ordering.zomatoGiftCards.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardOrderSummaryFragment
import com.zomato.android.zcommons.aerobar.AeroBarUtils
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.RefreshGenericCartAction
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.activity.AddressFormActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.init.AddressFormSourceHelper
import com.zomato.library.locations.address.v2.models.AddressSaveData
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewListFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.getDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTextAndIcons
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.zdatakit.utils.Utils
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity

/**
 * One instance serves one target and one type, so the same class can observe many unrelated
 * sources. The target is kept as a strong field for as long as this observer object is reachable.
 */
class MultiTypeObserver(
    val target: Any?,
    val type: Int,
) : Observer<Any?> {
    /**
     * Every path ends in Unit. The `?: return` guards inside inline let blocks return from this
     * whole method, not just from the lambda.
     */
    override fun onChanged(value: Any?) {
        // Any type not listed from 0 to 28 falls into the else branch, which assumes a
        // BankTransferVerificationActivity target.
        when (type) {
            0 -> {
                // A bare `as` statement smart-casts target for the rest of the branch and throws
                // at once if the wiring gives the wrong screen type. Every branch opens this way.
                target as BrandReferralActivity
                value as NitroOverlayData?

                target.overlay?.visibility = View.VISIBLE
                // Only a NitroOverlay is given the item. Any other overlay view is left visible
                // but unchanged. The generic argument is unchecked at runtime.
                target.overlay?.let { if (it is NitroOverlay<*>) (it as NitroOverlay<NitroOverlayData>) else null }
                    ?.setItem(value)
            }

            // The colour is applied only while the fragment has a context. If resolving the
            // ColorData gives null (for example a null value), the header, toolbar, app bar and
            // title container all fall back to sushi_pink_900.
            1 -> {
                target as LegendsCalendarFragment
                value as ColorData?

                if (target.context != null) {
                    val color = target.context?.let {
                        it.resolveColor(value)
                    }
                        ?: ResourceUtils.getColor(R.color.sushi_pink_900)

                    target.headerView?.setBackgroundColor(color)
                    target.toolbarView?.setBackgroundColor(color)
                    target.appBarView?.setBackgroundColor(color)
                    target.titleContainer?.setBackgroundColor(color)
                }
            }

            2 -> {
                target as NotificationPrefsFragment
                value as String?

                Toast.makeText(target.context, value, Toast.LENGTH_SHORT).show()
            }

            // Unlike type 0, the value is cast without `?`, so a null emission throws here.
            3 -> {
                target as ProPlanPageV2Fragment
                value as NitroOverlayData

                target.overlay.setItem(value)
            }

            4 -> {
                target as ProMembershipRefundFragment
                // Only the List itself is checked at runtime. Element types are not verified until
                // the adapter uses them.
                value as List<UniversalRvData>

                target.getAdapter().setData(value)
            }

            5 -> {
                target as SubscriptionFragment
                value as String?

                (if (target.isAdded) target else null)?.let {
                    it.activity?.let { if (!(it.isFinishing or it.isDestroyed)) it else null }
                        ?: return
                    if (!value.isNullOrEmpty()) {
                        Toast.makeText(target.requireContext(), value, Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }

            6 -> {
                // Any event value, including null, simply triggers HomeActivity's refresh handler.
                // The event payload is ignored.
                target as HomeActivity
                value as BusEvent<*>?

                HomeActivity.handleRefreshEvent(target)
            }

            7 -> {
                target as DrawerFragment
                value as Boolean?

                value?.takeIf { it }?.let {
                    target.context?.let { context ->
                        val gradientColorData = GradientColorData(
                            listOf(
                                ColorData(
                                    "pink",
                                    "300"
                                ),
                                ColorData(
                                    "pink",
                                    "600"
                                )
                            )
                        ).apply {
                            // The corner radius comes from the sushi_spacing_extra dimension, so
                            // the pink 300 to pink 600 linear gradient has rounded corners.
                            setCornerRadius(
                                context.resources.getDimensionPixelOffset(
                                    R.dimen.sushi_spacing_extra
                                )
                            )
                        }
                        target.goldGradientImage?.background =
                            gradientColorData.getLinearGradientColorDrawable(context, gradientType = 1)
                    }
                    // The safe cast turns a missing or non-SensorManager service into null. The
                    // lookup and registration calls then become no-ops. The field named
                    // rotationSensor holds the default accelerometer, and the fragment itself is
                    // registered as the listener.
                    target.activity?.getSystemService(Context.SENSOR_SERVICE).let {
                        target.sensorManager = it as? SensorManager
                        target.rotationSensor = target.sensorManager?.getDefaultSensor(
                            Sensor.TYPE_ACCELEROMETER
                        )
                        target.sensorManager?.registerListener(
                            target,
                            target.rotationSensor,
                            SensorManager.SENSOR_DELAY_UI,
                            SensorManager.SENSOR_DELAY_UI
                        )
                    }
                    // Leaves onChanged here so the reset below runs only for false or null.
                    return
                }
                if (target.context != null)
                    target.goldGradientImage?.background = null
            }

            8 -> {
                target as ZomatoPayV3CartFragment
                value as ActionItemData?

                if (value != null) {
                    (if (target.isAdded) target else null)?.let {
                        it.activity?.let { if (!(it.isFinishing or it.isDestroyed)) it else null }
                            ?: return
                        // For dining-packages carts, selections and the saved cart are cleared
                        // before the action runs. With the multi-cart aerobar enabled, only this
                        // restaurant's saved DINING_PACKAGES_CART is cleared; otherwise the single
                        // saved cart of that identifier is cleared.
                        if (target.viewModel.getCartRepo()
                                ?.let { it.initModel?.isDiningPackages() } == true
                        ) {
                            target.viewModel.getCartRepo()?.selectedItems?.clear()
                            val topCartType = AeroBarUtils.isMultiCartAeroBarEnabled()
                            if (topCartType)
                                ZUtilKT.clearSavedCartForRes(
                                    target.viewModel.getResId(),
                                    SavedCartIdentifier.DINING_PACKAGES_CART
                                )
                            else
                                ZUtilKT.clearSavedCart(
                                    SavedCartIdentifier.DINING_PACKAGES_CART
                                )
                        }
                        // The action is resolved against the host activity, and only afterwards is
                        // the interaction told it was handled.
                        ActionClickHelper.resolveActionItem(
                            value,
                            activity = target.activity,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                        target.interaction?.onActionHandled()
                    }
                }
            }

            9 -> {
                target as PostOrderPaymentActivity
                // The value carries no data. Any emission means the payment finished.
                value as Void?

                target.onPaymentComplete()
            }

            10 -> {
                target as DineCheckoutCartFragment
                value as String?

                if (value != null) {
                    (if (target.isAdded) target else null)?.let {
                        // Same alive-check as type 5, but the live activity is kept for the toast.
                        val activity = it.activity?.let { if (!(it.isFinishing or it.isDestroyed)) it else null }
                            ?: return
                        Utils.showToast(
                            activity,
                            value,
                            null
                        )
                        // Broadcasts the payment success string under DineEventKey. Type 11
                        // observers compare event data against this exact string.
                        EventBus.post(
                            BusEvent(
                                DineEventKey,
                                "dine_event_payment_success"
                            )
                        )
                        // The tracking helper is looked up from the fragment by class and may be
                        // absent, so the call is null-safe.
                        target.get(OrderingTrackingHelper::class.java)
                            ?.notifyPaymentStatus("Payment is successful")
                    }
                }
            }

            11 -> {
                target as DineTableReviewViewModelImpl
                value as BusEvent<*>

                // Any other payload, including a non-string one, is ignored. Only the literal
                // payment success event fires the callback.
                if ((value.data as? String) == "dine_event_payment_success") {
                    target.onPaymentSuccess.invoke()
                }
            }

            12 -> {
                target as GiftingFragment
                value as String?

                target.showMessage(value)
            }

            13 -> {
                target as FullScreenVideoPlayer2Activity
                value as String?

                Utils.showToast(
                    target,
                    value,
                    null
                )
            }

            14 -> {
                target as GiftCardBalanceFragment
                value as BusEvent<*>?

                (if (target.isAdded) target else null)?.let {
                    it.activity?.let { if (!(it.isFinishing or it.isDestroyed)) it else null }
                        ?: return
                    target.activity?.finish()
                }
            }

            15 -> {
                target as GiftCardOrderSummaryFragment
                value as ButtonData?

                target.bottomContainer?.visibility = if (value != null) View.VISIBLE else View.GONE
                target.proceedButton?.visibility = if (value != null) View.VISIBLE else View.GONE
                target.context?.let {
                    val iconMargin = it.run {
                        getDimensionPixelOffset(R.dimen.sushi_spacing_micro, this)
                    }
                    target.proceedButton?.compoundDrawablePadding = iconMargin
                }
                // Null when there is no context or the colour can't be resolved. The text then
                // falls back to sushi_white.
                val color =
                    target.context?.let { it.resolveColor(value?.color) }
                target.proceedButton?.let { zButton ->
                    zButton.setTextAndIcons(
                        value?.text,
                        color ?: ResourceUtils.getColor(R.color.sushi_white),
                        value?.suffixIcon?.code,
                        value?.prefixIcon?.code,
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_300).toFloat(),
                        true,
                        autoSizeTextSizes = floatArrayOf(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_400)
                                .toFloat()
                        )
                    )
                }
                // Enabled only when data exists and isActionDisabled() returns exactly 0. For
                // example, a null value or a return of 1 leaves the button disabled.
                target.proceedButton?.isEnabled = value != null && value.isActionDisabled() == 0
                // The background uses bgColor when it resolves, otherwise the theme attribute
                // themeColor500.
                target.proceedButton?.setButtonColor(
                    target.context?.let {
                        it.resolveColor(value?.bgColor)
                    } ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                )

                // The listener is rebuilt on every emission, so it always carries the latest
                // value, even a null one.
                target.proceedButton?.setOnClickListener(
                    RefundMembershipClickListener(
                        target,
                        value
                    )
                )
            }

            16 -> {
                target as BaseGenericBottomSheet
                value as Double?

                target.heightRatio = value?.takeIf { it != .0 } ?: target.heightRatio
            }

            17 -> {
                target as GenericCartFragment
                value as BusEvent<*>

                (if (target.isAdded) target else null)?.let {
                    it.activity?.let { activity ->
                        if (!(activity.isFinishing or activity.isDestroyed)) activity else null
                    } ?: return
                    (value.data as? RefreshGenericCartAction)?.let { action ->
                        val model = target.viewModel
                        // Collects the selected-ticket request bodies from every sub-cart entry. A
                        // null or empty map leaves the list empty, but it is still stored under
                        // "order".
                        val list = ArrayList<RefreshGenericCartData.SelectedTicketItemsData>()
                        action.subCartMap?.entries?.forEach { entry ->
                            val requestBodyData = entry.value.requestBodyData
                            if (requestBodyData is RefreshGenericCartData.SelectedTicketItemsData) {
                                list.add(requestBodyData)
                            }
                            // Only sub carts that are already known get replaced
                            if (model.subCartDataMap.containsKey(entry.key)) {
                                // Unknown keys only add their ticket data to the list. They never
                                // add new sub-carts to the view model map.
                                model.subCartDataMap[entry.key] = entry.value
                            }
                        }
                        // The parameters have to be updated before loadCart(true), so the reload
                        // request includes the collected tickets.
                        model.requestParams["order"] = list
                        model.loadCart(true)
                    }
                    (value.data as? RefreshGenericCartData)?.let { data ->
                        target.viewModel.refreshSubCart(data, null, 0, true, "")
                    }
                }
            }

            18 -> {
                target as CrystalFragmentV2
                value as ButtonData?

                target.actionButton?.setButtonData(value, R.dimen.sushi_spacing_micro)
                // The drawable tint uses the first colour that resolves: prefix icon, then suffix
                // icon, then the button colour, then sushi_white. Without a context, the chain
                // goes straight to white.
                target.actionButton?.setCompoundDrawableTintList(
                    ColorStateList.valueOf(
                        (target.context?.let {
                            it.resolveColor(value?.prefixIcon?.color)
                        }
                            ?: target.context?.let {
                                it.resolveColor(value?.suffixIcon?.color)
                            }
                            ?: target.context?.let {
                                it.resolveColor(value?.color)
                            }
                            ?: ResourceUtils.getColor(R.color.sushi_white))
                    )
                )
                // The text size is re-applied in sp from the fragment's buttonTextSize after
                // setButtonData, so it wins over any size set from the data.
                target.actionButton?.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    target.buttonTextSize.toFloat()
                )
                // Without a click action, the listener is set to null and clicks do nothing.
                target.actionButton?.setOnClickListener(
                    value?.clickAction?.let {
                        ActionClickListener(value, target, it, 1)
                    }
                )
            }

            19 -> {
                target as ConfirmLocationFragment
                value as AddressSaveData?

                when (value) {
                    is AddressSaveData.LocationFound -> {
                        // A found result with a null location is ignored. Each step of the
                        // interaction chain may be null, in which case nothing is forwarded.
                        value.location?.let { data ->
                            target.interactionRef?.get()
                                ?.getSearchViewModel()
                                ?.onLocationSelected(data)
                        }
                    }

                    is AddressSaveData.LocationFailed -> {
                        // The whole failure result is passed on so the search view model can read
                        // its details.
                        target.interactionRef?.get()?.getSearchViewModel()?.onAddressSaveFailed(value)
                    }

                    else -> Unit
                }
            }

            20 -> {
                target as LocationMapFragment
                value as ButtonData?

                if (target.isButtonEnabled) {
                    target.buttonData = value
                    if (value != null) {
                        target.showActionButton()
                    } else {
                        target.binding.actionButton.visibility = View.GONE
                        target.binding.actionButtonShadow.visibility = View.GONE
                    }
                }
            }

            21 -> {
                target as LocationSearchActivity
                value as Void?

                (if (target.isFinishing || target.isDestroyed) null else target)?.let {
                    AddressFormActivity.start(
                        it,
                        AddressFormInitModel(source = AddressFormSourceHelper.fromSource(target.model.initModel.source)),
                        12312
                    )
                }
            }

            22 -> {
                target as LocationSearchFragment
                value as Boolean?

                value?.let {
                    if (target.isAdded) {
                        val color =
                            if (target.isDarkTheme()) ResourceUtils.getColor(R.color.sushi_black) else ResourceUtils.getColor(
                                R.color.sushi_indigo_050
                            )
                        target.binding.overlayView.setBackgroundColor(color)
                        target.binding.searchContainer.setBackgroundColor(color)
                        target.binding.overlayView.visibility = if (it) View.VISIBLE else View.GONE
                        if (it) {
                            KeyboardUtils.hideKeyboard(target.activity)
                        }
                    }
                }
            }

            23 -> {
                target as ReviewListFragment
                value as Pair<*, *>

                // Error results are dropped completely: neither the filter flag nor the reviews
                // are updated. The pair must hold a Resource first and a Boolean second, or the
                // casts throw.
                if (((value.first as Resource<*>).status != Resource.Status.ERROR)) {
                    target.apply {
                        viewModel.isFilterApplied = value.second as Boolean
                        handleReviewsResource(value.first as Resource<*>)
                    }
                }
            }

            24 -> {
                target as ADCBTouchPointsActivity
                // The value is cast without `?`, so a null message throws.
                value as String

                target.showMessage(value)
            }

            25 -> {
                target as NativeOTPActivity
                value as String?

                NativeOTPActivity.onOtpReceived(target, value)
            }

            26 -> {
                target as PaymentOptionsFragment
                value as Boolean?

                target.progressView?.visibility =
                    if (value!!) View.VISIBLE else View.GONE
            }

            27 -> {
                target as RetryV2BottomSheetFragment
                value as String?

                (if (target.isAdded) target else null)?.let {
                    val activity = it.activity?.let { if (!(it.isFinishing or it.isDestroyed)) it else null }
                        ?: return
                    // Falls back to the localized payments_error_message when the view model sends
                    // null.
                    val retryVMMessage = value
                        ?: activity.getString(R.string.payments_error_message)
                    Toast.makeText(activity, retryVMMessage, Toast.LENGTH_SHORT).show()
                }
            }

            28 -> {
                target as TopUpWalletActivity
                value as String?

                value?.let {
                    // The toast uses the application context, so it does not depend on the
                    // activity's window.
                    Toast.makeText(target.applicationContext, it, Toast.LENGTH_SHORT).show()
                    // Clearing the message stops LiveData from replaying it to a returning
                    // observer. The resulting null emission is skipped by the let above.
                    target.viewModel.toastMessage.value = null
                }
            }

            else -> {
                target as BankTransferVerificationActivity
                value as Int?

                when (value) {
                    0 -> target.onVerificationResult()
                    1 -> target.onVerificationResult()
                }
            }
        }
    }
}
