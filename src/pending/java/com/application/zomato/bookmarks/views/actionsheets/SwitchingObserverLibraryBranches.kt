// Branches of SwitchingObserver.kt (kind 26) moved out of the build: they drive R8-renamed internals of the Google Pay in-app client SDK (its static payments client), which no served library exposes.
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Observer
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentConfig
import payments.zomato.paymentkit.models.PackageIntentData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Observer that reacts to PackageIntentData for a payments activity only when kind is 26; any
 * other kind ignores updates.
 */
class SwitchingObserverLibraryBranches(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            26 -> {
                // The activity is used only while it is neither finishing nor destroyed, so
                // emissions that arrive after teardown are dropped.
                val owner = target as PaymentsActivity
                val t = value as PackageIntentData?
                val activity: PaymentsActivity? =
                    if (!owner.isFinishing && !owner.isDestroyed) owner else null
                if (activity != null) {
                    // Set on every path below; only a true value produces the redirection-success
                    // event at the end.
                    val redirected: Boolean
                    // Null data or an empty uri ends with no redirect and no tracking.
                    if (t != null && !TextUtils.isEmpty(t.uri)) {
                        if (t.isPaymentThroughSdk) {
                            // The SDK route serves only the one hardcoded package name; any other
                            // package with isPaymentThroughSdk set produces no redirect, even when
                            // a uri exists.
                            if (!TextUtils.isEmpty(t.packageName) &&
                                t.packageName == "com.google.android.apps.nbu.paisa.user"
                            ) {
                                val uriString = t.uri
                                val requestCode = t.requestCode
                                val uri = Uri.parse(uriString)
                                val payeeVpa = uri.getQueryParameter("pa")
                                val payeeName = uri.getQueryParameter("pn")
                                val mcc = uri.getQueryParameter("mc")
                                val transactionId = uri.getQueryParameter("tid")
                                val transactionReferenceId = uri.getQueryParameter("tr")
                                val transactionNote = uri.getQueryParameter("tn")
                                val amount = uri.getQueryParameter("am")
                                val currency = uri.getQueryParameter("cu")
                                // Google Pay request built from the UPI link's query parameters
                                val paymentRequest: String? = try {
                                    // Builds API version 2.0 with one transaction-info object and
                                    // a single UPI payment method that uses DIRECT tokenization.
                                    val request = JSONObject()
                                    request.put("apiVersion", 2)
                                    request.put("apiVersionMinor", 0)
                                    val transactionInfo = JSONObject()
                                    transactionInfo.put("totalPriceStatus", "FINAL")
                                    // JSONObject.put with a null value removes the key, so any
                                    // absent query parameter is left out of the JSON rather than
                                    // written as null.
                                    transactionInfo.put("totalPrice", amount)
                                    transactionInfo.put("currencyCode", currency)
                                    transactionInfo.put("transactionNote", transactionNote)
                                    request.put("transactionInfo", transactionInfo)
                                    val paymentMethod = JSONObject()
                                    paymentMethod.put("type", "UPI")
                                    val parameters = JSONObject()
                                    parameters.put("payeeVpa", payeeVpa)
                                    parameters.put("payeeName", payeeName)
                                    parameters.put("mcc", mcc)
                                    parameters.put("transactionReferenceId", transactionReferenceId)
                                    parameters.put("transactionId", transactionId)
                                    paymentMethod.put("parameters", parameters)
                                    val tokenization = JSONObject()
                                    tokenization.put("type", "DIRECT")
                                    paymentMethod.put("tokenizationSpecification", tokenization)
                                    val allowedMethods = JSONArray()
                                    allowedMethods.put(paymentMethod)
                                    request.put("allowedPaymentMethods", allowedMethods)
                                    request.toString()
                                } catch (e: Exception) {
                                    PaymentTracker.trackException("returnJsonForGooglePaymentUri", e)
                                    null
                                }
                                redirected = try {
                                    // This event is tracked before the client call, so it is
                                    // logged even when the call then throws.
                                    PaymentTracker.trackEvent("SDKUpiGpayLoadSuccessful", uriString)
                                    // Comparing with true treats a null flag as false, which
                                    // selects the library's static client.
                                    if (PaymentConfig.useCustomGPayClient == true) {
                                        PaymentConfig.gPayClient?.loadPaymentData(activity, paymentRequest, requestCode)
                                    } else {
                                        // With a safe call, a null client launches nothing, yet
                                        // redirected still becomes true.
                                        com.google.android.apps.nbu.paisa.inapp.client.api.b_2.a
                                            ?.loadPaymentData(activity, paymentRequest, requestCode)
                                    }
                                    true
                                } catch (e: NoSuchAlgorithmException) {
                                    PaymentTracker.trackException("handleGooglePay", e)
                                    false
                                }
                            } else {
                                redirected = false
                            }
                        } else if (!TextUtils.isEmpty(t.uri)) {
                            redirected = try {
                                // Opens the uri with an ACTION_VIEW intent, pinned to the package
                                // when one is given.
                                val intent = Intent("android.intent.action.VIEW", Uri.parse(t.uri))
                                if (!TextUtils.isEmpty(t.packageName)) {
                                    intent.setPackage(t.packageName)
                                    val payload = t.payload
                                    // A "data" extra is added only for a non-blank String payload,
                                    // and only when a package is set.
                                    if (payload is String && !payload.isBlank()) {
                                        intent.putExtra("data", payload)
                                    }
                                }
                                // Uses the data's request code so the result can be matched; an
                                // exception such as no app handling the uri is caught below and
                                // counts as no redirect.
                                activity.startActivityForResult(intent, t.requestCode)
                                true
                            } catch (e: Exception) {
                                false
                            }
                        } else {
                            redirected = false
                        }
                    } else {
                        redirected = false
                    }
                    if (redirected) {
                        // The success event carries the "track_id" extra from the activity's
                        // launch intent (null if absent) and the uri.
                        val extras = activity.intent.extras
                        PaymentTracker.trackEvent(
                            "SDKUPIAppRedirectionSuccess",
                            extras?.getString("track_id"),
                            t?.uri
                        )
                    }
                }
            }
        }
    }
}
