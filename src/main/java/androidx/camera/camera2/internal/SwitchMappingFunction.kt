/*
 * Maps a value for one of five view models, chosen by a fixed kind: 1 cover photos, 2 full-screen
 * video player, 3 trivia lobby, 4 location search, and any other number ADCB touch points. Each
 * branch casts the target and the input to the types it expects and updates that view model's
 * state as a side effect. It then returns either the input itself, an overlay object, a timestamp,
 * Unit or a Boolean. A kind that does not match the target's type fails with ClassCastException on
 * the first call, not at construction.
 */
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.application.zomato.user.cover.model.data.ImageSelectionData
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel
import com.library.zomato.ordering.data.CoverPhoto
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2ViewModel
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel
import com.zomato.gamification.trivia.models.TriviaServerStatusResponseData
import com.zomato.library.locations.search.model.LocationSearchResult
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import com.zomato.commons.common.SingleEvent as Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * Both the target and the kind are fixed at construction, so one instance always runs the same
 * branch against the same view model.
 */
public class SwitchMappingFunction(public val target: Any, public val kind: Int) : Function<Any?, Any?> {
    /**
     * Every branch except kind 4 force-unwraps its input, so a null input throws
     * NullPointerException there.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1
            -> {
                val viewModel = target as CoverPhotosViewModel
                val coverPhotosResponseResource = input as Resource<CoverPhotosResponse>?
                val coverPhotosResponseStatus = coverPhotosResponseResource!!.status

                val coverPhotosResponse = coverPhotosResponseResource.data
                // The ordinals 0, 1 and 2 follow the declaration order of Resource.Status, and any
                // other ordinal leaves the overlay unchanged.
                when (coverPhotosResponseStatus.ordinal) {
                    // Each CoverPhoto becomes an ImageSelectionData built from its id, url and set
                    // flag. A null response or a null photo list leaves the list empty, but the
                    // overlay is still hidden and content is still marked loaded.
                    0 -> {
                        val mediaList: MutableList<ImageSelectionData> =
                            arrayListOf()
                        if (coverPhotosResponse != null) {
                            val photosList = coverPhotosResponse.getPhotos()
                            if (photosList != null) {
                                for (photo: CoverPhoto in photosList) {
                                    mediaList.add(
                                        ImageSelectionData(
                                            photo.getId(),
                                            photo.getUrl(),
                                            photo.isSet()
                                        )
                                    )
                                }
                            }
                        }
                        val overlayData =
                            NitroOverlayData()
                        overlayData.setOverlayType(0)
                        // postValue delivers to observers asynchronously, while setItems below
                        // replaces the adapter contents immediately, so the adapter can hold the
                        // new items before observers see the overlay change.
                        viewModel.overlayLiveData.postValue(overlayData)
                        viewModel.contentLoadedLiveData.postValue(true)
                        viewModel.getAdapter().setItems(mediaList)
                    }
                    // With no photos (null response, null list or empty list), the overlay gets
                    // only a RefreshClickListener. When photos are already present, it also
                    // carries NoContentViewData and a RetryClickListener.
                    1
                    -> if (CollectionUtils.isEmpty(
                            if (coverPhotosResponse != null) coverPhotosResponse.getPhotos() else null
                        )
                    ) {
                        val overlayData =
                            NitroOverlayData()
                        overlayData.setSizeType(1)
                        overlayData.setOverlayType(1)
                        overlayData.setNcvRefreshClickListener(
                            com.application.zomato.tabbed.home.RefreshClickListener(
                                viewModel,
                                2
                            )
                        )
                        viewModel.overlayLiveData.postValue(overlayData)
                    } else {
                        val noContentViewData =
                            NoContentViewData()
                        val overlayData =
                            NitroOverlayData()
                        overlayData.setSizeType(1)
                        overlayData.setOverlayType(1)
                        // The type is 1 when the network is available and 0 when it is not, so the
                        // no-content view can tell a failure while online from one while offline.
                        noContentViewData.type =
                            if (NetworkUtils.isNetworkAvailable()) 1 else 0
                        overlayData.setNoContentViewData(noContentViewData)
                        overlayData.setNcvRefreshClickListener(
                            com.application.zomato.tabbed.home.RetryClickListener(
                                viewModel,
                                1
                            )
                        )
                        viewModel.overlayLiveData.postValue(overlayData)
                    }
                    // This overlay is posted only when there are no photos, so photos already on
                    // screen stay visible with no overlay over them.
                    2
                    -> if (CollectionUtils.isEmpty(
                            if (coverPhotosResponse != null) coverPhotosResponse.getPhotos() else null
                        )
                    ) {
                        val overlayData =
                            NitroOverlayData()
                        overlayData.setSizeType(1)
                        overlayData.setOverlayType(2)
                        viewModel.overlayLiveData.postValue(overlayData)
                    }
                }
                // The resource is returned unchanged for every status, so callers receive their
                // input back and the work here is all side effects.
                return coverPhotosResponseResource
            }
            2
            -> {
                // Every status mutates the same overlayData instance held by the view model and
                // returns that reference. Observers therefore receive one object whose fields
                // change, and fields set by an earlier status, such as the refresh listener, stay
                // on it.
                val viewModel = target as FullScreenVideoPlayer2ViewModel
                val resourceBaseResponse = input as Resource<*>?
                return when (resourceBaseResponse!!.status) {
                    Resource.Status.SUCCESS -> {
                        viewModel.overlayData.setOverlayType(0)
                        viewModel.overlayData
                    }
                    Resource.Status.ERROR -> {
                        viewModel.overlayData.setOverlayType(1)
                        viewModel.overlayData.setSizeType(1)
                        // The type is 1 with the network available and 0 without it, as in the
                        // cover photo branch.
                        viewModel.overlayData.setNcvType(
                            if (NetworkUtils.isNetworkAvailable()) 1 else 0
                        )
                        viewModel.overlayData.setNcvRefreshClickListener(
                            com.application.zomato.tabbed.home.ReloadClickListener(
                                viewModel,
                                2
                            )
                        )
                        viewModel.overlayData
                    }
                    Resource.Status.LOADING -> {
                        // Loading uses overlay type 2 with progress bar type 1 on a white
                        // background.
                        viewModel.overlayData.setOverlayType(2)
                        viewModel.overlayData.setProgressBarType(1)
                        viewModel.overlayData.setSizeType(1)
                        viewModel.overlayData.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
                        viewModel.overlayData
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3
            -> {
                // The safe call yields null when the resource data is null, and also then runs on
                // that null. currentServerTimestamp is therefore overwritten with null instead of
                // keeping its previous value, and the same value is returned.
                val viewModel = target as TriviaLobbyViewModel
                val triviaServerStatusResponseResource =
                    input as Resource<TriviaServerStatusResponseData?>?
                return (triviaServerStatusResponseResource!!.data as TriviaServerStatusResponseData?)
                    ?.getCurrentServerTimestamp()
                    .also { viewModel.currentServerTimestamp = it }
            }
            4
            -> {
                // A null search result is accepted here without throwing. It skips tracking and
                // resets selectedPosition to 0.
                val viewModel = target as LocationSearchViewModel
                val searchResult: LocationSearchResult? = input as LocationSearchResult?

                val locationSearchEventsListener = viewModel.tracker
                // Unit is returned in every case, so callers get no value from this branch, only
                // its side effects.
                return Unit.also {
                    // Tracking needs both a result and a tracker. If either is missing, the event
                    // is skipped, but selectedPosition is still updated below.
                    if (searchResult != null && locationSearchEventsListener != null) {
                        val searchType = viewModel.model.config.searchType.name
                        val source = viewModel.getTrackingSource()
                        val sessionId = viewModel.getTrackingSessionId()
                        // prepareTracking runs before each trackSearchResult call, so any state it
                        // sets is in place when the event is sent.
                        LocationSearchViewModel.prepareTracking()
                        locationSearchEventsListener.trackSearchResult(
                            searchResult, searchType, source,
                            sessionId
                        )
                    }
                    viewModel.selectedPosition = searchResult?.position ?: 0
                }
            }
            else
            -> {
                // Any kind other than 1 to 4, including 0 or a negative number, ends up here. The
                // branch returns true for LOADING and ERROR and false for SUCCESS.
                val viewModel = target as ADCBTouchPointsViewModel
                val adcbTouchPointsResponseResource =
                    input as Resource<TouchPointData?>?
                return when (adcbTouchPointsResponseResource!!.status) {
                    Resource.Status.LOADING -> true
                    Resource.Status.SUCCESS -> {
                        val touchPointsData1: TouchPointData =
                            adcbTouchPointsResponseResource.data!!
                        viewModel.touchPointData = touchPointsData1
                        // Each text LiveData is set only when its value is non-null, so a missing
                        // field keeps whatever value was there before.
                        touchPointsData1.getTitle()?.also { viewModel.title.setValue(it) }
                        touchPointsData1.getSubtitle()
                            ?.also { viewModel.subtitle.setValue(it) }
                        touchPointsData1.getDisplayBalance()
                            ?.also { viewModel.displayBalance.setValue(it) }
                        touchPointsData1.getTouchPointsSectionMessage()
                            ?.also { viewModel.touchPointsSectionMessage.setValue(it) }
                        touchPointsData1.getCardSectionMessage()
                            ?.also { viewModel.cardSectionMessage.setValue(it) }
                        touchPointsData1.getMinLimitMessage()
                            ?.also { viewModel.minLimitMessage.setValue(it) }
                        touchPointsData1.getTermsMessage()
                            ?.also { viewModel.termsMessage.setValue(it) }
                        val balance: String? = touchPointsData1.getBalance()

                        // With a null balance, neither maxRedeemable nor initialCharge is updated.
                        balance?.also {
                            val balanceValue = PaymentUtils.parseFloat(it)
                            val paymentRequest: PaymentRequest = viewModel.paymentRequest
                            // The payable amount is amount minus credits. For example, amount
                            // "500", credits "100" and balance "1000" give a payable amount of
                            // 400, which is smaller than the balance. That truncates to 400 and
                            // divides to 80, and integer division drops remainders, so 403 would
                            // also give 80.
                            val payableAmount = PaymentUtils.parseFloat(paymentRequest.getAmount()) -
                                    PaymentUtils.parseFloat(paymentRequest.getCredits())
                            // The balance is capped at the amount still to be paid.
                            viewModel.maxRedeemable.setValue(
                                (if (payableAmount >= balanceValue) balanceValue else payableAmount).toInt() / 5
                            )
                            // toIntOrNull falls back to 0 for a null or non-integer string, so
                            // "12.5" gives 0.
                            viewModel.initialCharge.setValue(
                                touchPointsData1.getInitialChargeToTouchPoints()?.toIntOrNull() ?: 0
                            )
                        }
                        false
                    }
                    Resource.Status.ERROR -> {
                        // The error event is tracked first. Then either a one-shot recache event
                        // is emitted or the selected amount is reset to 0, never both.
                        PaymentTracker.trackEvent("SDKADCBErrorInTouchPointsAPI")
                        if (viewModel.initModel.isRecache()) {
                            viewModel.recacheEvent.setValue(
                                Event(
                                    Unit
                                )
                            )
                        } else {
                            viewModel.selectedAmount.setValue(0.0f)
                        }
                        true
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

            }
        }
    }
}
