/*
 * Runs one of many unrelated actions on a single target, picked by caseIndex: completing a future,
 * showing or hiding views, sizing a bottom sheet, padding a list, placing a chat feedback view,
 * scrolling a chat window, enabling map gestures, or sending analytics events. The object keeps
 * only its target and index, and run reads both each time it executes. The caller must pair each
 * index with the exact type that branch casts the target to. Branches that read measured heights
 * see 0 if they run before the views have been measured.
 */
package androidx.camera.camera2.internal

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.RemoteMessage
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectView
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.locationkit.ui.CustomMapView
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.helpers.ScrollType
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import com.zomato.notifications.NotificationKit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.util.concurrent.atomic.AtomicReference

/**
 * Runnable that performs one of several posted actions on [target], selected by [caseIndex].
 */
class SwitchRunnable(val target: Any, val caseIndex: Int) : Runnable {
    /**
     * Each branch casts target to its own type, so a wrong index and target pair fails with a
     * ClassCastException here, not when the runnable is built.
     */
    override fun run() {
        when (this.caseIndex) {
            1 -> {
                (this.target as AtomicReference<CallbackToFutureAdapter.Completer<Void>>).get().set(null)
                return
            }
            2 -> {
                val mediaShowCaseFragment = this.target as MediaShowCaseFragment
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the mute and
                // volume icons stays visible, matching isMuted.
                mediaShowCaseFragment.everydayCookVideo.setVisibility(0)
                if (mediaShowCaseFragment.isMuted) {
                    mediaShowCaseFragment.muteIcon.setVisibility(0)
                    mediaShowCaseFragment.volumeIcon.setVisibility(8)
                    return
                }
                mediaShowCaseFragment.muteIcon.setVisibility(8)
                mediaShowCaseFragment.volumeIcon.setVisibility(0)
                return
            }
            3 -> {
                val npsReviewActivity = this.target as NpsReviewActivity
                npsReviewActivity.binding.root.setVisibility(0)
                return
            }
            4 -> {
                val homeActivity = this.target as HomeActivity
                // The location prompt is offered only when the unsupported-deeplink dialog flag is
                // false; otherwise this branch does nothing.
                if (!homeActivity.showUnsupportedDeeplinkDialog) {
                    homeActivity.showLocationPromptIfNeeded()
                    return
                }
                return
            }
            8 -> {
                val genericBottomSheet = this.target as GenericBottomSheet
                val view2 = genericBottomSheet.getView()
                if (view2 != null) {
                    var height = view2.getHeight()
                    // The cap is a fraction of the full screen height; for example, 2000 px times
                    // a heightRatio of 0.8 gives 1600, so an 1800 px sheet is cut to 1600 and a
                    // 1200 px sheet is kept as is.
                    val maxHeight = (Resources.getSystem().getDisplayMetrics().heightPixels * genericBottomSheet.heightRatio).toInt()
                    if (height > maxHeight) {
                        height = maxHeight
                    }
                    val view3 = view2.getParent() as View
                    // BottomSheetBehavior.from needs the parent to carry a BottomSheetBehavior in
                    // its layout params and throws otherwise; false sets the peek height without
                    // animating.
                    BottomSheetBehavior.from(view3).setPeekHeight(height, false)
                    val layoutParams = view2.getLayoutParams()
                    // The layout params are written back only when the height actually changes,
                    // which avoids an extra layout request when the sheet already fits.
                    if (layoutParams != null && layoutParams.height != height) {
                        layoutParams.height = height
                        view2.setLayoutParams(layoutParams)
                        return
                    }
                    return
                }
                return
            }
            9 -> {
                val oTPLoginMetrics = this.target as OTPLoginMetrics
                try {
                    // Any Throwable from building the payload or sending the event is logged and
                    // swallowed, so a failed metric never escapes run.
                    Jumbo.sendEvent("app_login_metrics", null, JumboHelper.getPayload(oTPLoginMetrics))
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
                return
            }
            10 -> {
                val dineButtonOptionsSingleSelectView = this.target as DineButtonOptionsSingleSelectView
                dineButtonOptionsSingleSelectView.container.setVisibility(8)
                return
            }
            11 -> {
                val menuCartActivity = this.target as MenuCartActivity
                menuCartActivity.setViewModelObservers()
                return
            }
            12 -> {
                val pocFragment = this.target as POCFragment
                val recyclerView = pocFragment.recyclerView
                val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                val footerContainer = pocFragment.footerContainer
                // Bottom padding equals the footer's current measured height, so the last rows can
                // scroll clear of the footer; if the footer hasn't been measured yet, this is 0.
                recyclerView.setPadding(0, spacing, 0, footerContainer.getMeasuredHeight())
                return
            }
            13 -> {
                (this.target as CustomMapView).googleMap.getUiSettings().setAllGesturesEnabled(true)
                return
            }
            14 -> {
                val function0 = this.target as Function0<*>
                function0.invoke()
                return
            }
            15 -> {
                val messageFeedbackFragment = this.target as MessageFeedbackFragment
                val feedbackViewHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_38)
                var maxFeedbackHeight = ResourceUtils.getDimensionPixelOffset(R.dimen.size_200)
                // The view is placed only while the fragment is added and its activity is neither
                // finishing nor destroyed; in any other case the branch returns without changes.
                val addedFragment: Fragment? = if (messageFeedbackFragment.isAdded()) messageFeedbackFragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.getActivity()
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        val feedbackView = messageFeedbackFragment.feedbackView
                        if (feedbackView != null) {
                            val messageFeedbackInitModel = messageFeedbackFragment.initModel
                            // The top offset starts from the init model's y (0 if there is no
                            // model), adds the micro spacing, and adds one feedback row height
                            // when the reaction list is not empty.
                            val initialY = if (messageFeedbackInitModel != null) messageFeedbackInitModel.y.toInt() else 0
                            var dimVal = initialY + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                            val reaction = messageFeedbackFragment.initModel?.reaction
                            if (CollectionUtils.isNotEmpty(reaction)) {
                                dimVal += feedbackViewHeight
                            }
                            // Keep the feedback view inside the space the container leaves below it
                            val container = messageFeedbackFragment.container
                            // Example: a 1000 px container, a 200 px feedback view and a 100 px
                            // row height leave 700 px, so a dimVal of 750 is capped at 700. With
                            // no container, the limit is the size_200 dimension instead.
                            val availableHeight = if (container != null) container.getMeasuredHeight() - (messageFeedbackFragment.feedbackView?.getMeasuredHeight() ?: 0) - feedbackViewHeight else maxFeedbackHeight
                            if (dimVal > availableHeight) {
                                val currentContainer = messageFeedbackFragment.container
                                if (currentContainer != null) {
                                    // The limit is recomputed from the container read again at
                                    // this point; if it is null now, dimVal falls back to the
                                    // size_200 value.
                                    maxFeedbackHeight = currentContainer.getMeasuredHeight() - (messageFeedbackFragment.feedbackView?.getMeasuredHeight() ?: 0) - feedbackViewHeight
                                }
                                dimVal = maxFeedbackHeight
                            }
                            // A negative offset, which happens when the container is shorter than
                            // the feedback view plus one row, is floored to 0 before it is applied
                            // as a margin.
                            AtomicViewUtils.setMargins(feedbackView, null, if (dimVal < 0) 0 else dimVal, null, null, 13)
                            feedbackView.requestLayout()
                            feedbackView.setVisibility(0)
                            return
                        }
                        return
                    }
                }
                return
            }
            16 -> {
                val chatWindow = this.target as ChatWindow
                if (chatWindow.scrollPending) {
                    // let yields Unit only when a pending position exists, so a null result means
                    // there is no position and the branch scrolls to the bottom instead;
                    // scrollPending itself is not cleared here.
                    val scrollPosition = chatWindow.pendingScrollPosition?.let {
                        AtomicViewUtils.scrollToPosition(chatWindow, it.toInt())
                        Unit
                    }
                    if (scrollPosition == null) {
                        chatWindow.scrollToBottom(ScrollType.SMOOTH)
                        return
                    }
                }
                return
            }
            else -> {
                // Every index without its own branch, such as 0, 5, 6 or 7, ends up here and must
                // carry a RemoteMessage.
                val message = this.target as RemoteMessage
                val goldPlanTrackingEvent = TableEventTracker.GoldPlanTrackingEvent()
                goldPlanTrackingEvent.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                // The message's data map is serialized to JSON with the Gson instance registered
                // under the notification parser key and sent as the event payload.
                goldPlanTrackingEvent.payload = BaseGsonParser.getGson(NotificationKit.getParserKey()).toJson(message.data)
                goldPlanTrackingEvent.track()
                return
            }
        }
    }
}
