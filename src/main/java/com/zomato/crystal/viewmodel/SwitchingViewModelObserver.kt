/*
 * Sends LiveData emissions from many unrelated screens through one Observer class. Each instance
 * holds a receiver and an integer id. onChanged casts the receiver and the emitted value to the
 * types that id expects, then calls into that screen. Ids 0 to 13 have their own branches, and
 * every other id falls to the wallet-cart branch. A wrong pairing of id, target and value type
 * fails only when a value is emitted, not when the observer is built.
 */
package com.zomato.crystal.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.CartDelayedTaskRunnable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import com.application.zomato.R
import com.application.zomato.red.screens.cancelmembership.OnClickDispatcher
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationSearchUtils
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.FeedbackVM
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSignUpState
import payments.zomato.paymentkit.databinding.TopUpWalletBinding
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tracking.PaymentTracker
import payments.zomato.wallet.ZWalletCartFragment

// Routes a LiveData change to the handler selected by dispatchId, with target as the receiver.
class SwitchingViewModelObserver(val target: Any, val dispatchId: Int) : Observer<Any?> {

    /**
     * The suppression covers the generic casts below (ListAdapter<Any?, *>, List<Any?>,
     * SingleLiveEvent<AlertData?>), which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        // Callers must pair each id with the matching target type. Branches that cast the value to
        // a non-null type also fail on a null emission.
        when (dispatchId) {
            0 -> {
                val viewModel = target as CrystalFragmentV2VMImpl
                // The cast is non-null, so a null payload fails here instead of reaching the view
                // model.
                viewModel.handleMqttTrackingMessage(it as MqttCrystalTrackingMessagePayload)
            }
            1 -> {
                val fragment = target as ZPayDiningStatusFragment
                // A null container hides the snackbar and passes a null button to the bottom
                // button below.
                val container = it as ZPayDiningStatusPageBottomContainer?
                val snackbarShown = container?.snackbar?.let { snackbar ->
                    fragment.snackbarView?.visibility = View.VISIBLE
                    fragment.snackbarView?.setData(snackbar)
                }
                // snackbarShown is null when the container or its snackbar is missing, so the
                // snackbar view is hidden. It is also null when the view itself is absent, and
                // hiding is then a no-op.
                if (snackbarShown == null) {
                    fragment.snackbarView?.visibility = View.GONE
                }
                fragment.bottomButton?.setMultiLineButtonDataWithVisibility(container?.button)
                // The listener is rebuilt on every emission and captures the current container, so
                // a tap acts on the latest data.
                fragment.bottomButton?.setOnClickListener(OnClickDispatcher(8, fragment, container))
            }
            // Branches 2 and 3 ignore the emitted value; any emission, even null, triggers the
            // reload.
            2 -> (target as ZomatoPayV3CartFragment).refreshCart()
            3 -> (target as UserAddressesActivity).reloadAddresses()
            4 -> {
                val fragment = target as SaveAddressFragment
                val data = it as UniversalRvData?
                if (data != null && fragment.isAdded) {
                    fragment.adapter?.let { adapter ->
                        val index = adapter.items.indexOf(data)
                        // indexOf gives -1 for an absent item. The upper bound also guards against
                        // the items list and itemCount disagreeing.
                        if (index >= 0 && index < adapter.itemCount) {
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
            5 -> {
                val activity = target as LocationSearchActivity
                val config = it as LocationSearchActivityStarterConfig?
                if (config != null) {
                    // The container is made visible and sized before the fragment is shown into
                    // it.
                    activity.binding.selectLocationContainer.visibility = View.VISIBLE
                    val locationFullScreen = config.isLocationFullScreen
                    activity.setLayoutFullScreen(activity.binding.selectLocationContainer, locationFullScreen)
                    activity.setFullScreenMode(config.isLocationFullScreen)
                    val bundle = LocationSearchUtils.getBundle(config)
                    val fragment = LocationSearchFragment()
                    fragment.arguments = bundle
                    // Every emission of a non-null config shows a new LocationSearchFragment under
                    // the same tag.
                    ActivityUtils.showFragment(
                        fragment,
                        activity.binding.selectLocationContainer.id,
                        activity.supportFragmentManager,
                        "SelectLocationFragment"
                    )
                }
            }
            6 -> {
                val activity = target as MediaPreviewActivity
                // The emitted value is ignored; the text is read again from the view model's
                // buttonText.
                activity.binding.primaryButton.setButtonPrimaryText(activity.viewModel.buttonText.value)
            }
            7 -> (target as BaseApiFragment).handleResource(it as Resource<*>)
            8 -> {
                val fragment = target as FeedbackFragment
                val viewModel: FeedbackVM? = fragment.viewModel
                if (viewModel != null) {
                    // A null initModel makes the rating null, and null != 0 is true, so the
                    // feedback check still runs. Only an explicit rating of 0 goes straight to
                    // closeScreen.
                    if (fragment.initModel?.rating != 0) {
                        // The screen stays open only when the feedback resource has status
                        // SUCCESS; a null or non-success value falls through to closeScreen.
                        val value = viewModel.repository.getFeedbackLiveData().value as Resource<*>?
                        if (value?.status == Resource.Status.SUCCESS) {
                            // With unsaved changes, ask before leaving; otherwise post no alert.
                            var alertData: AlertData? = null
                            // A null unsaved-changes flag counts as false, which leaves alertData
                            // null.
                            if (viewModel.hasUnsavedChanges.value ?: false) {
                                val draftAlert = AlertData()
                                alertData = draftAlert
                                draftAlert.title = TextData(
                                    ResourceUtils.getString(R.string.post_the_progress),
                                    null,
                                    TextSizeData("medium", "500")
                                )
                                draftAlert.message = TextData(
                                    ResourceUtils.getString(R.string.draft_save_confirmation_msg),
                                    null,
                                    TextSizeData("regular", "300")
                                )
                                val positiveButton = ButtonData()
                                positiveButton.text = ResourceUtils.getString(R.string.submit__review)
                                positiveButton.size = "medium"
                                positiveButton.bgColor = ColorData("blue", "500")
                                draftAlert.positiveAction = positiveButton
                                val negativeButton = ButtonData()
                                negativeButton.text = ResourceUtils.getString(R.string.discard_and_exit)
                                negativeButton.size = "medium"
                                negativeButton.bgColor = ColorData("red", "500")
                                draftAlert.negativeAction = negativeButton
                            }
                            (viewModel.alertEvent as SingleLiveEvent<AlertData?>).value = alertData
                            // Returning here skips closeScreen, so leaving the screen is left to
                            // whoever handles the alert event.
                            return
                        }
                    }
                    viewModel.closeScreen()
                }
            }
            9 -> {
                val activity = target as CreditLineWalletSignUpActivity
                // A null state, or any state not matched below, does nothing.
                when (val state = it as CreditLineWalletSignUpState?) {
                    is CreditLineWalletSignUpState.Success -> {
                        activity.signUpButton.showLoader(false)
                        activity.signUpButton.setButtonEnabled(true)
                        // The toast is skipped for a null or blank message, but the result is
                        // always returned.
                        if (!state.message.isNullOrBlank()) {
                            Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                        }
                        val intent = Intent()
                        // The caller receives the linked wallet under "linked_wallet" with
                        // RESULT_OK, and then the activity finishes.
                        intent.putExtra("linked_wallet", state.linkedWallet)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is CreditLineWalletSignUpState.Failure -> {
                        activity.signUpButton.showLoader(false)
                        activity.signUpButton.setButtonEnabled(true)
                        // The failure toast is shown whatever the message holds.
                        Toast.makeText(activity, state.message, Toast.LENGTH_SHORT).show()
                    }
                    CreditLineWalletSignUpState.Loading -> {
                        // The button is disabled before the loader shows, which blocks repeat taps
                        // during the request.
                        activity.signUpButton.setButtonEnabled(false)
                        activity.signUpButton.showLoader(true)
                    }
                    else -> {}
                }
            }
            10 -> {
                val adapter = target as ListAdapter<Any?, *>
                val list = it as List<Any?>?
                if (list != null) {
                    adapter.submitList(list)
                }
            }
            11 -> {
                val fragment = target as MultipleEligibleFragment
                // Non-null Boolean cast: true shows the empty-state view and false hides it.
                fragment.noContentView.visibility = if (it as Boolean) View.VISIBLE else View.GONE
            }
            12 -> {
                val fragment = target as RetryFragment
                fragment.footerButton?.setButtonData(it as ButtonData?, R.dimen.sushi_spacing_mini)
                // The tracking event fires on every emission of footer data, right after the
                // button is updated.
                PaymentTracker.trackEvent("SDKRetryPaymentFooterButtonTapped", fragment.trackingData)
            }
            13 -> {
                val binding = target as TopUpWalletBinding
                // The value is a non-null Boolean that switches the action button's loader on or
                // off.
                binding.actionButton.showLoader(it as Boolean)
            }
            else -> {
                val fragment = target as ZWalletCartFragment
                // The Handler is created lazily on the first emission. Handler() binds to the
                // calling thread's Looper, which is the main thread for LiveData observers. Later
                // emissions reuse the same handler.
                if (fragment.handler == null) {
                    fragment.handler = Handler()
                }
                // Runs the CartDelayedTaskRunnable task one second after each emission; repeated emissions schedule
                // repeated runs.
                fragment.handler?.postDelayed(CartDelayedTaskRunnable(fragment, 18), 1000L)
            }
        }
    }
}
