package androidx.camera.camera2.internal

import android.content.Context
import android.content.SharedPreferences
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.profileinstaller.ProfileInstallerInitializer
import com.application.zomato.R
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.internal.AppEventsLoggerUtility
import com.facebook.internal.AttributionIdentifiers
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.isNumeric
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4View
import java.util.Random
import org.json.JSONException
import org.json.JSONObject

/**
 * Runnable that performs one of several deferred actions, chosen by [type], on [target] with [payload].
 */
class DispatchRunnable4(val type: Int, val target: Any?, val payload: Any?) : Runnable {
    /**
     * Each branch casts target and payload to the types it expects, so the type code and the
     * objects passed in must match or run() throws ClassCastException.
     */
    override fun run() {
        when (type) {
            0 -> {
                (target as u.b_2).apply {
                    // Callbacks whose check returns true are collected first and removed after the
                    // loop, so the list is never changed while it is being iterated.
                    val result = payload as TotalCaptureResult
                    val set = HashSet<u.c_2>()
                    val callbacks = a
                    for (callback in callbacks) {
                        if (callback.a(result)) {
                            set.add(callback)
                        }
                    }

                    // Skips removeAll when no callback finished.
                    if (!set.isEmpty()) {
                        callbacks.removeAll(set)
                    }
                }
            }
            1 -> {
                (target as androidx.camera.camera2.internal.compat.l0.a_2).b.onCameraUnavailable(
                    payload as String
                )
            }
            2 -> {
                (payload as androidx.camera.core.impl.j0.a_2).a(
                    (target as androidx.camera.core.h1.b).`this$0`
                )
            }
            3 -> {
                (target as ProfileInstallerInitializer).apply {
                    // On API 28 and above the handler comes from b_2.a, otherwise a plain
                    // main-looper Handler is used.
                    val handler = if (Build.VERSION.SDK_INT >= 28) {
                        ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                    } else {
                        Handler(Looper.getMainLooper())
                    }
                    val minDelayMs: Int = 5000
                    val maxRandomDelayMs: Int = 1000
                    // Delay is 5000 ms plus 0 to 999 ms, so 5000..5999 ms. The max(..., 1) keeps
                    // the nextInt bound positive.
                    val delay = minDelayMs + Random().nextInt(Math.max(maxRandomDelayMs, 1))
                    handler.postDelayed(androidx.activity.l_2(payload as Context, 1), delay.toLong())
                }
            }
            4 -> {
                (target as DeepLinkRouter).launchIntent((payload as Uri).getQueryParameter("res_id")?.takeIf { it.isNumeric() }?.let {
                    GoldRatingActivity.newIntent(target as Context,
                        GoldFeedbackConfig.getGoldSpecialsCartFeedbackConfig(it.toInt())
                    )})
            }
            5 -> {
                (target as com.clevertap.android.sdk.task.g_2).b.onSuccess(payload)
            }
            6 -> {
                (target as Context).apply {
                    val applicationId = payload as String
                    val sdk = com.facebook.g_2.a
                    // The whole block runs only when this check on sdk returns false. Any
                    // Throwable inside is handed to a_2.a instead of propagating.
                    if (!com.facebook.internal.instrument.crashshield.a_2.b(sdk)) {
                        try {
                            try {
                                val attributionIdentifiers =
                                    AttributionIdentifiers.a_2.a(this)
                                val sharedPreferences: SharedPreferences = getSharedPreferences(
                                    "com.facebook.sdk.attributionTracking",
                                    0
                                )
                                // Each application id has its own ping timestamp in the
                                // attribution preferences. 0 means no ping has been stored.
                                val pingKey = "ping$applicationId"
                                val lastPing = sharedPreferences.getLong(pingKey, 0)
                                val publishParams: JSONObject = try {
                                    AppEventsLoggerUtility.a(
                                        AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT,
                                        attributionIdentifiers,
                                        AppEventsLogger.a_2.a(
                                            this
                                        ),
                                        com.facebook.g_2.f(this),
                                        this
                                    )
                                } catch (e: JSONException) {
                                    // This FacebookException is caught by the catch (Exception)
                                    // below, so a JSON failure ends the step quietly.
                                    throw FacebookException("An error occurred while publishing install.",
                                        e
                                    )
                                }
                                val publishUrl = String.format("%s/activities", applicationId)
                                val postRequest =
                                    GraphRequest.c_2.h(null, publishUrl, publishParams, null)
                                // Short-circuit means the request is only executed when no ping is
                                // stored. The timestamp is written only when c on the result is
                                // null.
                                if (lastPing == 0L && postRequest.c().c == null) {
                                    sharedPreferences.edit().apply {
                                        putLong(pingKey, System.currentTimeMillis())
                                        apply()
                                    }
                                }
                            } catch (e: Exception) {
                                // Failures while publishing the install are ignored.
                            }
                        } catch (e: Throwable) {
                            com.facebook.internal.instrument.crashshield.a_2.a(sdk, e)
                        }
                    }
                }
            }
            7 -> {
                (target as com.google.android.exoplayer2.audio.m.a_2).apply {
                    payload.let {
                        (it as DecoderCounters)
                        // Only DecoderCounters payloads are accepted.
                        synchronized(it) {}
                        b.N2(it)
                    }
                }
            }

            8 -> {
                (target as DrmSessionEventListener.EventDispatcher).apply {
                    payload.let {
                        (it as DrmSessionEventListener).h(a, b)
                    }
                }
            }

            9 -> {
                (target as com.google.android.exoplayer2.video.m.a_2).apply {
                    payload.let {
                        (it as com.google.android.exoplayer2.video.n)
                        b.onVideoSizeChanged(it)
                    }
                }
            }
            10 -> {
                (target as HomeListFragment).apply {
                    val emptyText = payload as String
                    // Nothing changes when nitroOverlay is null, but updateRefreshState still
                    // runs.
                    nitroOverlay?.let { overlay ->
                        val defaultData = homeNitroOverlay.data
                        var nitroOverlayData: NitroOverlayData? = null
                        // The existing overlay data object is modified in place. If it is null,
                        // setItem receives null.
                        defaultData?.apply {
                            overlayType = 1
                            sizeType = 5
                            noContentViewData = getNoContentViewData(emptyText)
                            nitroOverlayData = this
                        }
                        overlay.setItem(nitroOverlayData)
                    }
                    updateRefreshState()
                }
            }
            11 -> {
                (target as GoldPlanBottomSheetFragment).apply {
                    // The sheet height follows the payload view's current height, which is 0 if
                    // the view has not been laid out.
                    GoldPlanBottomSheetFragment.updateSheetHeight(sheetBehavior, (payload as View).height)
                }
            }
            12 -> {
                (target as FilterV14Fragment).apply {
                    val filterContainer =  payload as FilterObject.FilterContainer
                    val minimumSelectionOptionLimit: Int = 2
                    val filterItems = filterContainer.filterItemList
                    // The range bar needs at least 3 options. With 2 or fewer, or a null list, the
                    // container is hidden.
                    if ((filterItems?.size ?: 0) > minimumSelectionOptionLimit) {

                        var maxValue = filterItems?.size ?: 0

                        rangeBar?.apply {
                            resetState()
                            isVerticalRangeEnabled = true
                            invalidate()
                            lineThickness = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                            thumbSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                            setTickMarks(true)
                            pitstopTextSize = ResourceUtils.getDimensionPixelSize(R.dimen.z_spacing_10)
                            thumbColor = ResourceUtils.getColorFromAttr(R.attr.themeColor400)
                            disabledLineColor = ResourceUtils.getColor(R.color.sushi_grey_100)
                            typeFace = regularTypeface
                            setTickCount(maxValue)
                            val labels = HashMap<Int, String>()
                            val pitStopLabels =  HashMap<Int, String>()
                            // Bar indices are 1-based. fromIndex ends as the first applied option
                            // and toIndex as the last one after it.
                            var fromIndex = Int.MIN_VALUE
                            var toIndex = Int.MIN_VALUE
                            (1..maxValue).forEach { index ->
                                val option = filterItems?.get(index.minus(1))
                                labels[index] = option?.textData?.text ?: ""
                                option?.apply {
                                    if (isApplied) {
                                        if (fromIndex == Int.MIN_VALUE) {
                                            fromIndex = index
                                        } else {
                                            toIndex = index
                                        }
                                    }
                                }
                                // With more than 2 items, index 1 never equals maxValue, so only
                                // the ends get top and bottom labels.
                                when (index) {
                                    1 -> {
                                        pitStopLabels[index] = filterContainer.topLabel?:""
                                    }
                                    maxValue -> {
                                        pitStopLabels[index] = filterContainer.bottomLabel?:""
                                    }
                                    else -> {
                                        pitStopLabels[index] = ""
                                    }
                                }
                            }
                            setBubbleLabels(labels)
                            setPitstopLabels(pitStopLabels)
                            setRangeColor(null)
                            // Example with 5 options: applied at 2 and 4 gives 2..4. A single
                            // applied option at 3 leaves toIndex unset, so the range is 1..5.
                            if (fromIndex != Int.MIN_VALUE &&
                                toIndex != Int.MIN_VALUE &&
                                fromIndex < toIndex
                            ) {
                                maxValue = toIndex
                            } else {
                                // Without a valid applied range, start from the first item
                                fromIndex = 1
                            }
                            // Indices already selected (greater than 0) override the ones derived
                            // from the applied options.
                            selectedStartIndex = if (selectedStartIndex > 0) selectedStartIndex else fromIndex
                            selectedEndIndex = if (selectedEndIndex > 0) selectedEndIndex else maxValue
                            setSelectedRange(selectedStartIndex, selectedEndIndex)
                            setRangeListener(FilterRangeListener(target as FilterV14Fragment, filterItems))
                        }
                        titleTextView?.text = filterContainer.textData?.text ?: ""
                        rangeBar?.apply {
                            // The real values are 1-based, so 1 is subtracted to index
                            // filterItems.
                            rangeTextView?.text = getRangeText(realStartValue - 1,realEndValue - 1, filterItems)
                        }
                        rangeContainer?.visibility = View.VISIBLE
                    } else {
                        rangeContainer?.visibility = View.GONE
                    }
                }
            }
            else -> {
                (target as SnackbarType4View).apply {
                    val colorData: ColorData = payload as ColorData

                    // Fades textSwitcher to full opacity over 400 ms. The !! throws if
                    // textSwitcher is null.
                    AnimatorUtil.AnimatorHelper.getAlphaAnimator(
                        textSwitcher!!,
                        400L,
                        floatArrayOf(1f)
                    ).start()
                    textSwitcher?.currentView?.let {
                        (it as? ZTruncatedTextView)?.apply {
                            // The colour is applied only when the current view is a
                            // ZTruncatedTextView and colorData resolves to a colour.
                            context?.let {
                                it.getColorFromData(colorData) ?.let {
                                    it
                                }?.let {
                                    setTextColor(it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
