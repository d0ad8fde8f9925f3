/*
 * Routes observed updates to one of seven screen-specific handlers, picked by the integer selector
 * fixed at construction: a location map, location search, native OTP payment, payment options,
 * retry bottom sheet, VPA verification and wallet cart screen. Each branch casts both target and
 * update to the types it expects, so the selector must match the observed value and the screen, or
 * the cast throws ClassCastException. The dispatcher keeps no state of its own beyond the two
 * constructor values. Handlers read and write views, listeners and data exposed by the target, so
 * the target's views must exist when updates arrive.
 */
package com.zomato.library.locations.address.v2.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.red.planpage.view.OnClickDispatcher
import com.application.zomato.tabbed.fragment.ClickDispatchListener
import com.library.zomato.jumbo2.tables.AppOrderTransactionMetrics
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.nativeotp.viewmodel.NativeOTPStatusObj
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.paymentkit.ui.utils.PaymentsUiUtils
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity
import payments.zomato.wallet.CloseListener
import payments.zomato.wallet.ZWalletCartFragment

/**
 * Observer shared by several screens; [selector] picks which screen's handling
 * is applied to the update, with [target] being that screen.
 */
class ObserverDispatcher(val target: Any, val selector: Int) :
    Observer<Any?> {

    /**
     * Runs on every emission; each branch casts to a nullable type, so a null update never fails
     * the cast and each branch decides what null means.
     */
    override fun onChanged(update: Any?) {
        when (selector) {
            // Selector 0: a non-null footer shows the container with white title and subtitle,
            // while null hides it, so clearing the value removes the footer.
            0 -> {
                val fragment = target as LocationMapFragment
                val locationMapFooter = update as LocationMapFooter?
                if (locationMapFooter != null) {
                    with(fragment.binding) {
                        footerContainer.visibility = View.VISIBLE
                        // Title and subtitle use different text types but the same white colour;
                        // the text comes straight from the footer fields.
                        AtomicViewUtils.setZTextData(
                            titleView,
                            ZTextData.build(
                                typeData = 24,
                                text = locationMapFooter.title,
                                color = R.color.sushi_white
                            )
                        )
                        AtomicViewUtils.setZTextData(
                            subtitleView,
                            ZTextData.build(
                                typeData = 21,
                                text = locationMapFooter.subtitle,
                                color = R.color.sushi_white
                            )
                        )
                    }
                } else {
                    fragment.binding.footerContainer.visibility = View.GONE
                }
            }
            // Selector 1 hands the pair to the model reached through callbacksRef; if any link in
            // that chain is null, the pair is dropped.
            1 -> {
                val fragment = target as LocationSearchFragment
                // Precondition: the update must be non-null for this selector, because the !! on
                // the next line throws on null.
                val locationSearchResult = update as Pair<*, *>?
                fragment.callbacksRef?.get()?.model?.setLocationPair(locationSearchResult!!)
            }
            // Selector 2 treats every emission as a failed outcome: failure tracking and keyboard
            // hiding run before the status type is examined.
            2 -> {
                val activity = target as NativeOTPActivity
                val navigateTo = update as NativeOTPStatusObj?
                activity.trackFailure("SDKNativeOtpFailure")
                KeyboardUtils.hideKeyboard(activity)
                val resultBundle = Bundle()
                val returnIntent = Intent()
                // Each subtype sets RESULT_OK with a payment_status extra, then finishes. A null
                // update matches no branch, so only the tracking and keyboard steps run.
                when (navigateTo) {
                    is NativeOTPStatusObj.WithDisplayedError -> {
                        PaymentTracker.trackEvent(
                            name = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            orderTransactionId = activity.args?.getString("track_id"),
                            api = "v2/sdk/complete_payment",
                            vpaErrorMessage = navigateTo.message,
                            methodCheckpoint = "FailWithDisplayingError",
                            isNoCvvV1Flow = activity.args?.getBoolean("is_no_cvv_flow")
                        )
                        // This case always reports payment_status 1 together with the message,
                        // while the other two cases copy the status from the object.
                        resultBundle.putString("message", navigateTo.message)
                        resultBundle.putInt("payment_status", 1)
                        // The message is also shown in the error container, which is why finishing
                        // is delayed below instead of happening at once.
                        activity.nativeOTPErrorText.text = navigateTo.message
                        PaymentsUiUtils.showLayout(activity.nativeOTPErrorContainer)
                        returnIntent.putExtras(resultBundle)
                        // The result is set before the delayed finish, so the caller receives it
                        // whenever the activity actually closes.
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        // Leave the error visible for a moment before closing
                        Handler().postDelayed({
                            // Runs 2000 ms later; the no-argument Handler uses the looper of the
                            // thread that called onChanged.
                            activity.finish()
                        }, 2000)
                    }
                    is NativeOTPStatusObj.WithoutDisplayedError -> {
                        PaymentTracker.trackEvent(
                            name = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            orderTransactionId = activity.args?.getString("track_id"),
                            api = "v2/sdk/complete_payment",
                            methodCheckpoint = "FailWithoutDisplayingError",
                            isNoCvvV1Flow = activity.args?.getBoolean("is_no_cvv_flow")
                        )
                        // The status is taken from the object; no message is put in the bundle.
                        resultBundle.putInt("payment_status", navigateTo.status)
                        returnIntent.putExtras(resultBundle)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                    is NativeOTPStatusObj.UnknownStatus -> {
                        // Same as the previous case except for the checkpoint label sent to
                        // tracking.
                        PaymentTracker.trackEvent(
                            name = AppOrderTransactionMetrics.EventName.EVENT_COMPLETE_PAYMENT_FLOW,
                            paymentFlowType = AppOrderTransactionMetrics.PaymentFlowType.PAYMENT_FLOW_TYPE_NATIVE_OTP,
                            orderTransactionId = activity.args?.getString("track_id"),
                            api = "v2/sdk/complete_payment",
                            methodCheckpoint = "UnknownStatus",
                            isNoCvvV1Flow = activity.args?.getBoolean("is_no_cvv_flow")
                        )
                        resultBundle.putInt("payment_status", navigateTo.status)
                        returnIntent.putExtras(resultBundle)
                        activity.setResult(Activity.RESULT_OK, returnIntent)
                        activity.finish()
                    }
                }
            }
            3 -> {
                val fragment = target as PaymentOptionsFragment
                // The popup, null included, is passed on only if the fragment has a listener
                // attached.
                val showPopup = update as Popup?

                fragment.listener?.showPopup(showPopup)
            }
            // Selector 4: null hides the whole bottom container. Otherwise the checkbox snippet
            // and the checkout button are each shown or hidden on their own, depending on whether
            // their data is present.
            4 -> {
                val fragment = target as RetryV2BottomSheetFragment
                val bottomContainerData = update as RetrySheetBottomContainer?

                if (bottomContainerData == null) {
                    fragment.bottomContainerView?.visibility = View.GONE
                } else {
                    fragment.bottomContainerView?.visibility = View.VISIBLE
                    val story = bottomContainerData.bottomCheckboxContainer
                    if (story != null) {
                        fragment.checkboxSnippet?.visibility = View.VISIBLE
                        // The data object is changed in place before setData, so the snippet
                        // renders with wrap-content title layout and femto top and left spacing.
                        story.shouldTitleSubtitleLayoutWrapContent = true
                        story.layoutConfigData = LayoutConfigData(
                            topSpacing = R.dimen.sushi_spacing_femto,
                            leftSpacing = R.dimen.sushi_spacing_femto
                        )
                        // topRadius is resolved as a dimension resource into pixels; a null radius
                        // stays null.
                        story.topRadius = story.topRadius?.let {
                            AtomicViewUtils.getDimension(it).toFloat()
                        }
                        // The interaction is attached before setData, so the snippet already has
                        // its handler when it binds.
                        fragment.checkboxSnippet?.setSnippetInteraction(fragment.viewModel)
                        fragment.checkboxSnippet?.setData(bottomContainerData.bottomCheckboxContainer)
                        // The children are looked up after setData, so the margins apply to the
                        // views as they were bound.
                        val checkboxTitle = fragment.checkboxSnippet?.findViewById<ZTextView>(R.id.title)
                        val checkboxSubtitle =
                            fragment.checkboxSnippet?.findViewById<ZTextView>(R.id.subtitle)
                        val checkbox = fragment.checkboxSnippet?.findViewById<ZCheckBox>(R.id.checkbox)
                        AtomicViewUtils.setMargins(checkboxTitle, marginBottom = R.dimen.sushi_spacing_micro)
                        AtomicViewUtils.setMargins(checkboxSubtitle, marginBottom = R.dimen.sushi_spacing_nano)
                        AtomicViewUtils.setMargins(checkbox, marginBottom = R.dimen.sushi_spacing_nano)
                        // Title clicks are routed through ClickDispatchListener with code 16 and
                        // the whole bottom container data.
                        checkboxTitle?.setOnClickListener(
                            ClickDispatchListener(16, fragment, bottomContainerData)
                        )
                    } else {
                        fragment.checkboxSnippet?.visibility = View.GONE
                    }
                    if (bottomContainerData.checkoutButton != null) {
                        fragment.cartButton?.visibility = View.VISIBLE
                        // If the view model is missing or the conversion gives null, the button is
                        // shown but not re-bound.
                        fragment.viewModel?.toCartButtonData(bottomContainerData.checkoutButton)?.let {
                            fragment.cartButton?.setData(it)
                        }
                        // Captured locally so the click listener always reports the button from
                        // this emission.
                        val checkoutButton = bottomContainerData.checkoutButton
                        fragment.cartButton?.setOnCheckoutClick(
                            object : GenericCartButton.CheckoutClickListener {
                                override fun onCheckoutButtonClick(
                                    view: View,
                                    amount: Double?,
                                    items: Int
                                ) {
                                    // Checkout is reported first, then the checkbox state.
                                    // isChecked is read at click time from the same data object
                                    // handed to the snippet.
                                    fragment.bottomFragmentListener?.checkoutClicked(checkoutButton)
                                    fragment.bottomFragmentListener?.checkBoxClicked(
                                        bottomContainerData.bottomCheckboxContainer?.isChecked
                                    )
                                }
                            }
                        )
                    } else {
                        fragment.cartButton?.visibility = View.GONE
                    }
                }
            }
            5 -> {
                val activity = target as VPAVerificationActivity
                val verificationStatus = update as Int?
                when (verificationStatus) {
                    // Only statuses 0 and 1 finish verification; any other value, or null, leaves
                    // the activity as it is.
                    0, 1 -> activity.finishVerification()
                }
            }
            else -> {
                // Every selector outside 0–5 lands here, so an unrecognised selector casts its
                // target as a ZWalletCartFragment.
                val fragment = target as ZWalletCartFragment
                val headerData = update as HeaderData?

                fragment.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { safeActivity ->
                        fragment.closeButton?.setOnClickListener(
                            CloseListener(safeActivity)
                        )
                    }
                // The close listener above is attached only while the fragment is added and its
                // activity is neither finishing nor destroyed. The title is set even when
                // headerData is null, with null text.
                fragment.titleView?.let {
                    AtomicViewUtils.setZTextData(
                        it,
                        ZTextData.build(
                            35,
                            text = headerData?.title
                        )
                    )
                }
                // Only the first button in the list is used; if there is no first item, button
                // setup is skipped.
                headerData?.buttonList?.let { buttonList ->
                    ListUtils2.getItemAt(0, buttonList)?.apply {
                        // The default semibold font fills in only when the button data has none,
                        // and it is written back into that data object.
                        font = font ?: TextSizeData("semibold", "400")
                        fragment.button?.setupData(this, R.dimen.sushi_spacing_micro)
                        // Clicks go through OnClickDispatcher with code 17, carrying this button's
                        // data.
                        fragment.button?.setOnClickListener(OnClickDispatcher(17, fragment, this))
                    }
                }
            }
        }
    }
}
