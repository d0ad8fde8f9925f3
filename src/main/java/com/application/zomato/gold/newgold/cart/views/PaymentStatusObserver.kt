/*
 * Reacts to LiveData emissions for two payment flows and picks the flow by the integer type given
 * at construction. For type 0 it turns a gold payment status Resource into updates on the cart
 * fragment's view model: stored responses, status tracking against the repository's status
 * endpoint, numeric status posts and success or failure events. For any other type it turns a
 * PaymentFailureData into an outcome on the post-order payment activity: finishing with a failure
 * action, opening a failure bottom sheet, or reporting no failure.
 */
package com.application.zomato.gold.newgold.cart.views

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.application.zomato.gold.newgold.cart.models.GoldPaymentStatusResponse
import com.library.zomato.ordering.crystalrevolution.postorderpayment.BottomSheetState
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderBottomSheetInitModel
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentVM
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData

class PaymentStatusObserver(
    val type: Int,
    val primaryArg: Any?,
    val secondaryArg: Any?
    ) : Observer<Any?> {

    /**
     * Type 0 expects primaryArg to be a GoldCartFragment and secondaryArg the order id String; any other type
     * expects a PostOrderPaymentVM and a PostOrderPaymentActivity. A mismatch throws
     * ClassCastException on the first emission.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            0 -> {
                val fragment = primaryArg as GoldCartFragment
                val orderId = secondaryArg as String
                // A null emission is ignored in this flow, and the unchecked cast does not check
                // the Resource's payload type.
                val status: Resource<GoldPaymentStatusResponse>? = data as Resource<GoldPaymentStatusResponse>?
                if (status != null) {
                    when (status.status) {
                        // An error still stores any partial response, tracks the payment as failed
                        // and posts 500 before showing the message, which falls back to an empty
                        // string.
                        Resource.Status.ERROR -> {
                            val response = status.data
                            if (response?.response != null) {
                                fragment.viewModel.storeResponse(response.response)
                            }
                            fragment.viewModel.trackPaymentStatus(fragment.viewModel.repository.statusEndpoint, "failed", orderId)
                            fragment.viewModel.postStatus(500)
                            fragment.showError(status.message ?: "")
                        }
                        Resource.Status.SUCCESS -> {
                            val response = status.data?.response
                            if (response != null) {
                                // Only the strings pending, failed and success are handled; any
                                // other status, or a null response, leaves everything unchanged.
                                when (response.status) {
                                    "pending" -> {
                                        // Pending only records tracking; no status is posted and
                                        // no event is emitted.
                                        fragment.viewModel.trackPaymentStatus(fragment.viewModel.repository.statusEndpoint, "pending", orderId)
                                    }
                                    "failed" -> {
                                        fragment.viewModel.storeResponse(response)
                                        fragment.viewModel.trackPaymentStatus(fragment.viewModel.repository.statusEndpoint, "failed", orderId)
                                        fragment.viewModel.postStatus(500)
                                        fragment.viewModel.paymentEvents.emitFailure(response.message ?: "")
                                    }
                                    "success" -> {
                                        fragment.viewModel.paymentEvents.showSuccess(response.thankYouModel, response.successAction)
                                        fragment.viewModel.trackingData?.let {
                                            // pay_success is sent only when trackingData is
                                            // non-null, with var1 set to the instrument's payment
                                            // method type or an empty string.
                                            UiKitTracker.trackingProvider.trackEvent(it, "pay_success",
                                                mapOf("var1" to (fragment.viewModel.paymentState.instrument?.paymentMethodType ?: "")))
                                        }
                                        fragment.viewModel.trackPaymentStatus(fragment.viewModel.repository.statusEndpoint, "success", orderId)
                                    }
                                }
                            }
                        }
                        Resource.Status.LOADING -> {
                            // Loading posts 100, while both failure paths post 500.
                            fragment.viewModel.postStatus(100)
                        }
                    }
                }
            }
            else -> {
                // This cast is kept only to fail fast if primaryArg is not a PostOrderPaymentVM; the
                // value itself is not used.
                primaryArg as PostOrderPaymentVM
                val activity = secondaryArg as PostOrderPaymentActivity
                val model: PaymentFailureData? = data as PaymentFailureData?
                if (model != null) {
                    val failureData = model.failureActionItemData
                    if (failureData != null) {
                        // The result is set and finish is called only while the activity is
                        // neither finishing nor destroyed; otherwise the failure action is
                        // dropped.
                        if (!activity.isFinishing and !activity.isDestroyed) {
                            activity.setResult(Activity.RESULT_OK, Intent().apply {
                                putExtra("failure_action", failureData)
                            })
                            activity.finish()
                        }
                    } else {
                        // Without a failure action item, the failure stays on screen as a
                        // TYPE_SHOW_FAILURE bottom sheet that carries the whole model.
                        activity.showBottomSheet(PostOrderBottomSheetInitModel(BottomSheetState.TYPE_SHOW_FAILURE, model))
                    }
                } else {
                    // Unlike type 0, a null emission here is not ignored: it is reported to the
                    // activity as no failure.
                    activity.handleNoFailure()
                }
            }
        }
    }
}
