/*
 * Routes LiveData emissions to many unrelated screens through one observer class, so that each
 * screen can register an instance instead of writing its own lambda. The constructor fixes a
 * source object and an integer type, and every onChanged call switches on that type to pick a
 * branch. Each branch casts the source to one fixed screen class and the emitted value to the
 * payload type that branch expects, then updates that screen's views, view model or navigation.
 * The type passed at construction must therefore match both the source class and the payload of
 * the LiveData being observed, or the casts throw ClassCastException. No state is kept between
 * calls apart from the two constructor values.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.camera.camera2.internal.MapCameraIdleRunnable
import androidx.camera.core.PayloadTaskRunnable
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.gold.newgold.cart.models.GoldPlaceOrderResponse
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.pro.membership.data.ProMembershipPageData
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TrackingEventTable
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.personaldetails.PersonalDetailsFragment
import com.library.zomato.ordering.utils.ActionItemResolverUtils
import com.library.zomato.ordering.utils.StaticUtils
import com.library.zomato.ordering.utils.ZUtil
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.utils.ButtonViewUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventData2
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.MaxQuantityChangedPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.QuantityChangedPayload
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextType4Payload
import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.common.PaymentKitConfig
import payments.zomato.paymentkit.flowfactory.helper.PaymentFlowHelper
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest

/**
 * Observer keyed by type: values 0 to 28 each select a named branch below, and any other value
 * falls through to the payment-options branch at the end, so an unrecognised type is treated as a
 * PaymentOptionsFragment source.
 */
class CartEventObserver(val source: Any, val type: Int) : Observer<Any?> {
    /**
     * Casts are unchecked against the type: a null o is tolerated only where a branch casts to a
     * nullable type and checks for null. Branches that use !! or a non-null cast throw on null. A
     * return inside a branch only ends this one notification.
     */
    override fun onChanged(o: Any?) {
        when(type) {
            // A processing-payment overlay: a null text hides the refresh progress container, and
            // a non-null text shows it with that text bound into the label.
            0 -> {
                val feedingIndigaCartFragment = source as FeedingIndiaCartFragment
                val data = o as ZTextData?
                if (data == null) {
                    // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
                    feedingIndigaCartFragment.refreshProgressContainer.visibility = View.GONE
                }
                else {
                    feedingIndigaCartFragment.refreshProgressContainer.visibility =
                        View.VISIBLE
                    AtomicViewUtils.bindTextData(feedingIndigaCartFragment.processingPaymentText, data)
                }
            }
            // Result of the gold place-order request. SUCCESS moves on to payment according to the
            // order status, PROGRESS marks the view model as loading, and FAILED reports the
            // error. A null resource and any other status are ignored.
            1 -> {
                val goldCartFragment = source as GoldCartFragment
                val resource = o as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            // placeOrderData may be absent even on SUCCESS, and then nothing
                            // happens at all: no state update and no message.
                            val data = (resource.data as GoldPlaceOrderResponse?)
                            data?.placeOrderData
                                ?.let {
                                    goldCartFragment
                                        .viewModel.run {
                                            val state = this.state
                                            val paymentRequest = state.paymentRequest
                                            val payInstr = state.paymentInstrument
                                            val paymentEvents = this.paymentEvents

                                            // Both the chosen instrument and the payment request
                                            // must already be in state. If either is missing, the
                                            // order result is not acted on and the user is only
                                            // asked to proceed for payment.
                                            if (payInstr != null && paymentRequest != null) {
                                                // Status is matched as an exact lowercase string.
                                                // Any status other than success, pending or failed
                                                // is silently ignored.
                                                when (it.status) {
                                                    "success" -> {
                                                        val planId = state.planId ?: ""
                                                        // The success branch reports the same tracking call
                                                        // as pending before opening the thank-you page with
                                                        // the server's model and success action.
                                                        trackPlanPending(planId,
                                                            state.planAmount ?: "",
                                                            state.planType)

                                                        paymentEvents.openThankYouPage(
                                                            it.thankYouModel,
                                                            it.successAction
                                                        )
                                                    }
                                                    "pending" -> {
                                                        // Pending means the order exists but still has to be
                                                        // paid. The plan tracking is sent first, then the
                                                        // payment flow starts from the order id and payment
                                                        // hash.
                                                        val planId = state.planId ?: ""
                                                        trackPlanPending(planId,
                                                            state.planAmount ?: "",
                                                            state.planType)

                                                        val orderId = it.orderID
                                                        // With no order id the pending branch does nothing
                                                        // further, so the screen keeps whatever state it
                                                        // had.
                                                        if (orderId != null) {
                                                            val paymentHash = it.paymentHash
                                                            // Without a payment hash the payment cannot be
                                                            // started. The view model is set to state 500, a
                                                            // generic error is shown and a tracking event
                                                            // records the missing hash.
                                                            if (paymentHash == null) {
                                                                updateState(500)
                                                                paymentEvents.showError(ResourceUtils.getString(R.string.error_generic) ?: "")
                                                                val event = TrackingEventTable.Builder()
                                                                event.eventName = "GoldCartPaymentHashNotFound"
                                                                event.var1 = "Payment hash not found"
                                                                Jumbo.sendEvent(event.build())
                                                            }
                                                            else {
                                                                val config =
                                                                    it.paymentsConfigParams
                                                                        .toString()
                                                                val params =
                                                                    PostOrderPaymentRequest(
                                                                        orderId, paymentHash, config
                                                                    )
                                                                // Stored on the state before any payment is
                                                                // attempted, so that later steps can read the
                                                                // post-order request even if the payment leaves for
                                                                // another activity.
                                                                state.postOrderRequest = params

                                                                // If the events object no longer has a context, the
                                                                // payment step is skipped entirely and no state
                                                                // change is made.
                                                                paymentEvents.getContext()
                                                                    ?.let { context ->
                                                                        val payments =
                                                                            paymentUtils?.checkPaymentFlow(
                                                                                context,
                                                                                payInstr,
                                                                                paymentRequest
                                                                            )

                                                                        // A null paymentUtils yields null here, which takes
                                                                        // the else path. With no redirection intent, that
                                                                        // path ends in the proceed-for-payment message and
                                                                        // state 300.
                                                                        if (payments != null && payments.canMakePayment) {
                                                                            startPayment(
                                                                                payInstr,
                                                                                paymentRequest,
                                                                                params,
                                                                                paymentConfig
                                                                            )
                                                                        }
                                                                        else {
                                                                            val intent =
                                                                                payments?.redirection?.intent
                                                                            if (payments != null &&
                                                                                intent != null
                                                                            ) {
                                                                                // A redirection intent from the flow check is
                                                                                // launched through the events object with request
                                                                                // code 901, so the result comes back under that
                                                                                // code.
                                                                                paymentEvents.startPaymentActivity(
                                                                                    901,
                                                                                    intent
                                                                                )
                                                                            }
                                                                            else {
                                                                                paymentEvents.showMessage(
                                                                                    0,
                                                                                    ResourceUtils.getString(R.string.proceed_for_payment)
                                                                                )
                                                                                updateState(300)
                                                                            }
                                                                        }
                                                                    }
                                                            }
                                                        }
                                                    }
                                                    "failed" -> {
                                                        // A failed order is first recorded as a tracking
                                                        // event with plan id, amount, type and server
                                                        // message. The failure is then handed to the view
                                                        // model, the state is set to 500 and the server
                                                        // message is shown (empty if absent).
                                                        val planId = state.planId ?: ""
                                                        val amount = state.planAmount ?: ""
                                                        val type = state.planType
                                                        val message = it.message ?: ""
                                                        val event = TrackingEventTable.Builder()
                                                        event.eventName = "GoldCartPlaceOrderFailed"
                                                        event.var1 = planId
                                                        event.var2 = amount
                                                        event.var3 = type
                                                        event.var4 = message
                                                        Jumbo.sendEvent(event.build())

                                                        handlePlaceOrderFailure(it)
                                                        updateState(500)
                                                        paymentEvents.showError(it.message ?: "")
                                                    }
                                                }
                                            }
                                            else {
                                                paymentEvents.showMessage(
                                                    0,
                                                    ResourceUtils.getString(R.string.proceed_for_payment)
                                                )
                                            }
                                        }
                                }
                        }
                        // Only the view-model state is changed here. Any loading UI is expected to
                        // follow from that state.
                        Resource.Status.PROGRESS -> {
                            goldCartFragment.viewModel.updateState(100)
                        }
                        // Network-level failure: any placeOrderData in the body is still passed to
                        // the failure handler before the state goes to 500. The resource message,
                        // or an empty string, is shown through the fragment's static error helper.
                        Resource.Status.FAILED -> {
                            val data = (resource.data as GoldPlaceOrderResponse?)
                            data?.placeOrderData
                                ?.let {
                                    goldCartFragment
                                        .viewModel.handlePlaceOrderFailure(it)
                                }
                            goldCartFragment
                                .viewModel.updateState(500)
                            GoldCartFragment.showError(
                                goldCartFragment,
                                resource.message
                                    ?: ""
                            )
                        }
                        else -> {}
                    }
                }
            }
            // Page data carries three independent flags, so one emission can update the overlay,
            // the full item list and single-item payloads in any combination. The !! makes a null
            // emission throw.
            2 -> {
                val proMembershipFragment = source as ProMembershipFragment
                val pageData = (o as ProMembershipPageData?)!!
                if (pageData.shouldUpdateOverlay) {
                    proMembershipFragment.overlay.setItem(pageData.overlayData)
                }
                if (pageData.shouldUpdateItems) {
                    // An empty list clears the adapter rather than setting an empty list. A null
                    // adapter skips both calls.
                    if (pageData.items.isEmpty()) {
                        proMembershipFragment.adapter?.clearItems()
                    }
                    else {
                        proMembershipFragment.adapter?.setItems(pageData.items)
                    }
                }
                if (pageData.shouldUpdatePayloads) {
                    // Each entry is destructured as (index, item) and applied as a positional
                    // update. This runs after any full item reset above, so the indices refer to
                    // the new list.
                    pageData.payloadUpdates.forEach { (index,item) ->
                        proMembershipFragment.adapter?.updateItem(index,item)
                    }
                }
            }
            // A scan result as an action item. The run block only casts o, and a null result does
            // nothing, not even hiding the progress.
            3 -> {
                val qrCaptureActivity = source as QrCaptureActivity
                qrCaptureActivity.run { o as ActionItemData? }
                    ?.let {
                        ActionItemResolverUtils.resolveActionItem(it, qrCaptureActivity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        // A toast action is treated as a non-final outcome, so scanning restarts.
                        // Any other action also publishes the order-created event on the event
                        // bus. Progress is hidden in both cases.
                        if (it.actionData !is ToastActionData) {
                            EventBus.publish(EventData2(StaticUtils, "dine_event_master_order_created"))
                        }
                        else {
                            qrCaptureActivity.restartScanner()
                        }
                        qrCaptureActivity.hideProgress()
                    }
            }
            4 -> {
                val goldFaqFragment = source as GoldFaqFragment
                // A null list is replaced by an empty one, so a null emission clears the FAQ
                // adapter.
                val list = o as List<UniversalRvData>?
                goldFaqFragment.adapter.setItems(list ?: emptyList())
            }
            5 -> {
                val homeActivity = source as HomeActivity
                // Non-null cast: a null emission throws here before the activity's static handler
                // is reached.
                val homeData = o as HomeData
                HomeActivity.applyHomeData(homeActivity, homeData)
            }
            6 -> {
                val homePipLifecycleObserver = source as HomePipLifecycleObserver
                // The event is forwarded unchanged to the lifecycle observer's static handler. A
                // null value throws on this cast.
                val eventData2 = o as EventData2<*>

                HomePipLifecycleObserver.handleEvent(homePipLifecycleObserver, eventData2)
            }
            7 -> {
                // Any emission, including null, dismisses the sheet, because the value is never
                // read.
                val dineSuborderCartFragment = source as DineSuborderCartFragment
                dineSuborderCartFragment.dismiss()
            }
            8 -> {
                val homeListFragment = source as HomeListFragment
                val eventData2 = o as EventData2<*>
                // Cart changes become adapter payloads. An OrderItem updates the displayed
                // quantity for its item id, and a max-quantity payload updates that item's limit.
                // Any other data type is ignored.
                when (eventData2.data) {
                    is OrderItem -> {
                        val item = (eventData2.data as OrderItem)
                        homeListFragment.dispatchPayload(QuantityChangedPayload(item.item_id, item.quantity))
                    }

                    is MenuItemMaxQuantityAllowedPayload -> {
                        val item = (eventData2.data as MenuItemMaxQuantityAllowedPayload)
                        homeListFragment.dispatchPayload(MaxQuantityChangedPayload(item.id, item.maxQuantity))
                    }
                }
            }
            9 -> {
                val exampleFragment = source as BaseMenuCustomizationFragment
                (o as AddButtonMessageData).run {
                    val buttonData = buttonData
                    if (buttonData != null) {
                        AtomicViewUtils.setButtonTextWithIcons(
                            exampleFragment.getAddButton(),
                            message.toString(),
                            ContextCompat.getColor(exampleFragment.requireContext(), R.color.sushi_white),
                            buttonData.suffixIcon?.code,
                            buttonData.prefixIcon?.code,
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500).toFloat()
                        )
                    } else {
                        exampleFragment.getAddButton().setText(message)
                    }
                }
            }
            10 -> {
                val exampleFragment = source as ChangeCustomizationFragment
                // The bundle is required (the !! throws on null) and is forwarded only when the
                // host activity is a MenuCartActivity. Any other host ignores it.
                val bundle = (o as Bundle?)!!
                val it = exampleFragment.activity
                if (it is MenuCartActivity) {
                    it.openCartCustomisation(bundle, MenuCustomisationOpenedFrom.MENU)
                }
            }
            11 -> {
                val exampleFragment = source as MenuSearchFragment
                (o as OpenAddOnRecommendationModel?)?.run {
                    if (!CollectionUtils.isEmpty(this.items)) {
                        if (!this.headerTitle.isNullOrEmpty()) {
                            exampleFragment.handler?.postDelayed(PayloadTaskRunnable(6, exampleFragment, this), 100)
                        }
                    }
                }
            }
            12 -> {
                val exampleFragment = source as MenuTabFragment
                // The value is ignored: any emission just triggers the tab fragment's static event
                // handler.
                MenuTabFragment.onEventReceived(exampleFragment)
            }
            13 -> {
                val exampleFragment = source as OrderForSomeOneFragment

                (o as Boolean?)?.also {
                    if (it) {
                        exampleFragment.shimmerView.apply {
                            visibility = View.VISIBLE
                            startShimmer()
                        }
                    }
                    else {
                        exampleFragment.shimmerView.apply {
                            visibility = View.GONE
                            stopShimmer()
                        }
                    }
                }
            }
            // Phone verification request. PROGRESS shows the button spinner, FAILED and a null
            // emission show an error toast, and SUCCESS either finishes verification or moves on
            // to entering the code.
            14 -> {
                val exampleFragment: PersonalDetailsFragment = source as PersonalDetailsFragment

                if (o != null) {
                    val resource: Resource<*> = o as Resource<*>
                    when (resource.status) {
                        Resource.Status.FAILED -> {
                            exampleFragment.viewHolder?.let { it.progressButton.showProgress(false) }
                            // Starts from a generic try-again message and is replaced by the
                            // server's message only when one is present and non-empty.
                            var errorMsg: String? = ResourceUtils.getString(R.string.error_try_again)
                            val response = resource.data as VerifyPhoneResponse?
                            if (response != null && !TextUtils.isEmpty(response.message)) {
                                errorMsg = response.message
                            }
                            // Logged-out users whose response has loginRequired equal to 1 are
                            // sent to login. The toast is still shown afterwards.
                            if (!ZUtil.isUserLoggedIn() && response != null && response.loginRequired!! == 1) {
                                exampleFragment.openLoginPage()
                            }
                            Toast.makeText(exampleFragment.hostActivity, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS -> {
                            exampleFragment.viewHolder?.let { it.progressButton.showProgress(false) }
                            val response = resource.data as VerifyPhoneResponse?
                            if (response == null) {
                                // A SUCCESS with no body stops here after the spinner is cleared,
                                // with no message to the user.
                                return
                            }
                            // verificationStatus 1 means the number is already verified: confirm
                            // with a long toast, hide the keyboard and report the number to the
                            // host activity. Any other status starts code verification.
                            if (response.verificationStatus!! == 1) {
                                val message: String? =
                                    if (!TextUtils.isEmpty(response.message)) response.message else ResourceUtils.getString(
                                        R.string.phone_verified
                                    )
                                Toast.makeText(exampleFragment.hostActivity, message, Toast.LENGTH_LONG).show()
                                // The keyboard is hidden using the window token of whichever input
                                // is in use, the alternate input when the alternate layout exists
                                // or else the phone field. Both share the same root window.
                                if (exampleFragment.alternateLayout != null) {
                                    val imm: InputMethodManager =
                                        exampleFragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(
                                        exampleFragment.alternateInputView.getRootView().getWindowToken(),
                                        0
                                    )
                                } else {
                                    val imm: InputMethodManager =
                                        exampleFragment.hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                    imm.hideSoftInputFromWindow(
                                        exampleFragment.viewHolder.phoneEditText.getRootView().getWindowToken(),
                                        0
                                    )
                                }
                                (exampleFragment.hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                    exampleFragment.phoneNumber,
                                    "" + exampleFragment.country.countryId
                                )
                            } else {
                                // The verification fragment receives this bundle as its arguments,
                                // so the request id, code, phone, country id and IVR flag must be
                                // written before the transaction below.
                                exampleFragment.verificationBundle.putInt(
                                    "verification_request_id",
                                    response.verificationRequestId
                                )
                                exampleFragment.verificationBundle.putString(
                                    "verification_code",
                                    response.verificationCode
                                )
                                exampleFragment.verificationBundle.putString(
                                    "verfication_phone",
                                    exampleFragment.phoneNumber
                                )
                                exampleFragment.verificationBundle.putString(
                                    "verification_country_id",
                                    "" + exampleFragment.country.countryId
                                )
                                exampleFragment.verificationBundle.putBoolean(
                                    "ivr_verification_flag",
                                    exampleFragment.country.ivrVerificationEnabled
                                )
                                PhoneVerificationUtils.onVerificationStarted(exampleFragment.activity)
                                val verificationFragment: Fragment = CheckPhoneVerificationFragment()
                                verificationFragment.arguments = exampleFragment.verificationBundle
                                if (exampleFragment.activity != null) {
                                    val fn: FragmentManager =
                                        exampleFragment.activity!!.supportFragmentManager
                                    val transaction: FragmentTransaction = fn.beginTransaction()
                                    // The personal details screen is replaced in the container and
                                    // the transaction is added to the back stack, so back
                                    // navigation returns to it. A detached fragment (null
                                    // activity) skips navigation, though the bundle was still
                                    // filled.
                                    transaction.replace(R.id.frame_layout_container, verificationFragment, null)
                                    transaction.addToBackStack("PersonalDetailsFragment")
                                    transaction.commit()
                                }
                            }
                        }
                        Resource.Status.PROGRESS -> exampleFragment.viewHolder.progressButton.showProgress(true)
                        else -> {}
                    }

                } else {
                    // A null emission is handled like a failed request with no server message.
                    exampleFragment.viewHolder?.let { it.progressButton.showProgress(false) }
                    val errorMsg: String? = ResourceUtils.getString(R.string.error_try_again)
                    Toast.makeText(exampleFragment.hostActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
            // A non-null ButtonData shows the bottom button disabled and unclickable, bound to a
            // copy that keeps its text, size and type but uses a grey 500 background. A null value
            // hides the button.
            15 -> {
                val exampleFragment = source as ReviewResolutionBottomSheet
                val data = o as ButtonData?
                data?.run {
                    exampleFragment.getBottomButton().apply {
                        isEnabled = false
                        isClickable = false
                        ButtonViewUtils.bindButton(
                            this as? ViewGroup,
                            ButtonData().apply {
                                this.text = data.text
                                this.size = data.size
                                this.type = data.type
                                this.bgColor = ColorData("grey", "500")
                            }
                        )
                        visibility = View.VISIBLE
                    }
                } ?: exampleFragment.getBottomButton().apply {
                    visibility = View.GONE
                }
            }
            16 -> {
                val tvShowDetailActivity = source as TvShowDetailActivity
                // Each emission opens the full-screen player with the given page data. A null
                // value throws on this cast.
                val data = o as FullScreenVideoPlayer1PageData
                FullScreenVideoPlayer1Activity.start(tvShowDetailActivity, data)
            }
            17 -> {
                val giftCardCustomisationFragment = source as GiftCardCustomisationFragment
                (o as ArrayList<UniversalRvData>?)?.also {
                    giftCardCustomisationFragment.adapter?.setItems(it)
                }
            }
            18 -> {
               val baseGenericBottomSheet = source as BaseGenericBottomSheet
                (o as ZTextData?).also {
                    AtomicViewUtils.setTextData(baseGenericBottomSheet.bottomText, it)
                    baseGenericBottomSheet.bottomText.gravity = it!!.textAlignment?.let { it1 -> AtomicViewUtils.getTextGravity(it1) } ?: Gravity.CENTER
                }
            }
            19 -> {
                val audioWaveformBottomSheet = source as AudioInputBottomSheetChatSDKFragment
                // The emitted value becomes the progress bar's maximum. A null bar skips the
                // assignment, but a null value still throws on the !! first.
                val progress = o as Int?
                audioWaveformBottomSheet.progressBar?.max = progress!!
            }
            20 -> {
                val dineSearchV14Fragment = source as DiningSearchV14Fragment
                // Runs only while the fragment is attached to an activity, and opens location
                // selection with false, an empty string and null as its other arguments.
                dineSearchV14Fragment.activity?.let {
                    // Fails fast when the communicator has not been set up yet
                    if (androidx.compose.ui.CommunicatorRegistry.communicatorOrNull == null) {
                        throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                    }
                    CommonLib.openLocationSelection(false, it, "", null)
                }
            }
            // Switches the pay cart between the V4 and V3 layouts. The input snippet is told the
            // mode first, and then shimmer, toolbar, header, ribbon and status bar colour are set
            // to match it. A null value throws.
            21 -> {
                val searchPageFragment = source as ZomatoPayV3CartFragment
                val data = o as Boolean?
                searchPageFragment.binding.inputSnippet.setPayload(InputTextType4Payload.V4Mode(data!!))
                if (data) {
                    searchPageFragment.binding.shimmerContainer.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v4)
                    searchPageFragment.setupV4Toolbar()
                    searchPageFragment.binding.ribbonContainer.visibility = View.GONE
                    searchPageFragment.binding.ribbonHeader.visibility = View.GONE
                    searchPageFragment.binding.v4HeaderContainer.visibility =
                        if (searchPageFragment.viewModel.getHeaderData() != null) View.VISIBLE else View.GONE
                    searchPageFragment.binding.toolbarContainer.visibility = View.GONE
                    searchPageFragment.binding.v4BackgroundContainer.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the bottom container's space in the layout
                    // while hiding it in V4 mode.
                    searchPageFragment.binding.bottomContainer.visibility = View.INVISIBLE
                    searchPageFragment.updateStatusBarColor(searchPageFragment.v4StatusBarColor)
                }
                else {
                    searchPageFragment.binding.shimmerContainer.setShimmerLayout(R.layout.layout_shimmer_zomato_pay_v3)
                    val layoutParams = searchPageFragment.binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
                    // In V3 the collapsing toolbar scrolls away and stays collapsed until the
                    // content reaches the top. The modified params are written back so the new
                    // flags take effect.
                    layoutParams.scrollFlags =
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                    searchPageFragment.binding.collapsingToolbar.layoutParams = layoutParams
                    // Ribbon and ribbon header are shown only when the view model has ribbon data,
                    // and for the header only when that data has a header. For example, ribbon
                    // data with a null header shows the container but hides the header.
                    searchPageFragment.binding.ribbonContainer.visibility =
                        if (searchPageFragment.viewModel.getRibbonData() != null) View.VISIBLE else View.GONE
                    searchPageFragment.binding.ribbonHeader.visibility =
                        if (searchPageFragment.viewModel.getRibbonData()?.header != null) View.VISIBLE else View.GONE
                    searchPageFragment.binding.v4HeaderContainer.visibility = View.GONE
                    searchPageFragment.binding.v4BackgroundContainer.visibility = View.GONE
                    searchPageFragment.binding.toolbarContainer.visibility = View.VISIBLE
                    searchPageFragment.binding.bottomContainer.visibility = View.VISIBLE
                    searchPageFragment.updateStatusBarColor(searchPageFragment.defaultStatusBarColor)
                }
            }
            22 -> {
                val tagViewHolder = source as LocationTagItemVH
                (o as AddressTag?).also {
                    // A tag button is selected when the emitted tag equals this holder's tag. If
                    // both the emitted value and the holder's tag are null, the equality is true
                    // and the button is selected.
                    tagViewHolder.toggleButton.setSelectedState(it == tagViewHolder.tagWithSelection?.addressTag)
                }
            }
            23 -> {
                // ConfirmLocationFragment
                val exampleFragment = source as ConfirmLocationFragment
                val data = o as Boolean?

                if (data == true) {
                    // Only an explicit true refreshes the address. false and null do nothing.
                    exampleFragment.viewmodel.refreshAddress()
                }
            }
            24 -> {

                // LocationMapFragment
                val exampleFragment = source as LocationMapFragment
                // The pair holds a location fix and a flag that chooses an animated move to the
                // current location or a plain camera move.
                val data = o as Pair<Location?, Boolean>?

                if (exampleFragment.isAdded) {

                    // The whole branch is skipped once the fragment is detached. When attached,
                    // progress is stopped first and loading is cleared at the end, whatever the
                    // outcome.
                    exampleFragment.stopLocationProgress()

                    if (data?.first != null) {

                        val zLatLng = ZLatLng(data.first!!.latitude, data.first!!.longitude)
                        LocationTrackerImpl.logLocationEvent("show_current_location_observer",
                                zLatLng.latitude.toString(), zLatLng.longitude.toString())

                        // When the flag is true, the current location becomes the selection: the
                        // button hides, old reverse-geocoding data is cleared and the zoom is set
                        // before animating. A runnable is then posted after 1500 ms so it runs
                        // once the camera has had time to move.
                        if (data.second) {
                            exampleFragment.binding.myLocationButton.visibility = View.GONE

                            exampleFragment.viewmodel.revGeoCodingData.value = null
                            exampleFragment.isCurrentLocationSelected = true

                            exampleFragment.cameraZoom = LocationMapFragment.CURRENT_LOCATION_ZOOM

                            exampleFragment.animateCameraTo(zLatLng)

                            exampleFragment.handler.postDelayed(MapCameraIdleRunnable(8, zLatLng, exampleFragment), 1500)
                        } else {
                            exampleFragment.moveCameraTo(zLatLng)
                        }
                        exampleFragment.onLocationUpdated()
                    } else {
                        // A null pair or a pair with a null location both count as no location
                        // available.
                        exampleFragment.onLocationUnavailable()
                    }
                    exampleFragment.setLocationLoading(false)
                }
            }
            25 -> {
                val locationSearchFragment = source as LocationSearchFragment
                val messageData = o as MessageData
                // The communicator is reached through a weak reference, so a cleared reference, or
                // a missing view model, drops the message silently.
                val weakFragmentRef = locationSearchFragment.communicatorRef
                (weakFragmentRef?.get() as LocationSearchFragment.Communicator?)?.getSearchViewModel()?.showMessage(messageData)
            }
            26 -> {
                val dataLoadFragment = source as WriteReviewFragment
                // Passed on as-is, including null, and the fragment decides how to handle a
                // missing action.
                val data = o as ActionItemData?
                dataLoadFragment.handleActionItem(data)
            }
            27 -> {
                val homeActivity = source as CardCVVFragment
                val title = o as String?

                if (!TextUtils.isEmpty(title)) {
                    (homeActivity.activity as? PaymentsBaseActivity)?.title = title
                }
            }
            28 -> {
                val activity = source as NativeOTPActivity
                val data = o as Boolean?

                if (data != null) {
                    KeyboardUtils.hideKeyboard(activity)
                    if (data) {
                        activity.progressContainer?.visibility = View.VISIBLE
                    } else {
                        activity.progressContainer?.visibility = View.GONE
                    }
                }
            }
            else -> {
                val cartPagePaymentOptionsFragment = source as PaymentOptionsFragment
                // Fallback for every unlisted type: the pair carries a tracking id first and a
                // payment response second. A second value that is not a MakePaymentResponse is
                // ignored.
                val data = o as Pair<*, *>
                val first = data.first as String?
                (data.second as? MakePaymentResponse)?.also {
                    // Leaves onChanged without launching when the fragment is no longer added.
                    if (!cartPagePaymentOptionsFragment.isAdded) {
                        return
                    }
                    cartPagePaymentOptionsFragment.activity?.run {
                        //Further checking for activity null or finishing
                        if (!this.isFinishing && !this.isDestroyed) {
                            // Builds the payment flow intent from the response and a request with
                            // the global service type, country id and the pair's tracking id, then
                            // starts it with request code 11 so the result comes back under that
                            // code.
                            this.startActivityForResult(
                                PaymentFlowHelper(
                                    this, it, PaymentRequest(
                                        null,
                                        serviceType = PaymentKitConfig.globalServiceType,
                                        countryId = PaymentKitConfig.globalCountryId,
                                        trackId = first
                                    )
                                ).createIntent(),
                                11
                            )
                        }
                    }
                }
            }
        }
    }
}
