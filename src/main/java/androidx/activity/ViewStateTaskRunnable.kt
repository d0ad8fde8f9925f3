/*
 * Defers one of many unrelated UI or app actions until it runs, picking the action by the integer
 * taskType given at construction and casting the untyped subject to the type that branch needs.
 * Each branch stands alone and shares no state with the others, so one class serves many call
 * sites that post work to a handler, view or executor. A subject whose type does not match its
 * branch throws ClassCastException from the cast. Any taskType without its own branch falls
 * through to the progress-bar animation.
 */
package androidx.activity

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.DelayedCallbackRunnable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.db.SavedCartEntity
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.zomato.android.zcommons.referralScratchCard.view.CardScaleAnimationListener
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.snippets.LinearProgressBar
import com.zomato.ui.lib.utils.ActivityUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.ImageTextV2Type57ViewHolder
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs one of several deferred actions on [subject], chosen by [taskType].
 */
class ViewStateTaskRunnable(@JvmField val subject: Any?, @JvmField val taskType: Int) : Runnable {
    /**
     * Runs on whatever thread the caller posts it to; the view-touching branches assume that is
     * the main thread.
     */
    override fun run() {
        when (this.taskType) {
            1 -> {
                val context = subject as Context
                val unit = TimeUnit.MILLISECONDS
                val queue = LinkedBlockingQueue<Runnable>()
                // A fresh executor with zero core threads and at most one thread is made on each
                // run, so the callback runs off the calling thread and the worker may exit once
                // idle.
                ThreadPoolExecutor(0, 1, 0L, unit, queue).execute(DelayedCallbackRunnable(context, 2))
            }
            7 -> {
                val jumboEventTable = subject as AppDebugEventsTracking
                    try {
                        // Any failure while building or sending the payload is logged rather than
                        // thrown, so a broken debug event cannot crash the posting thread.
                        Jumbo.sendEvent("app_debug_events", null, AppDebugEventsTracking.buildPayload(
                            jumboEventTable))
                    } catch (e: Throwable) {
                        Jumbo.logError(e)
                    }
            }
            8 -> {
                subject as LeaderBoardFragment
                // A height below 1 means it has not been measured yet; once set, later runs leave
                // it alone.
                if (subject.topContainerHeight < 1.0f) {
                    // If any link in the binding chain is null, 1.0 is stored, which is not below
                    // 1, so later runs will not measure again.
                    subject.topContainerHeight = subject.binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat() ?: 1.0f
                }
            }
            9 -> {
                subject as BaseCartFragment
                subject.refreshCart(false, null)
            }
            10 -> {
                subject as BaseMenuCustomizationFragment
                // The fragment counts only while attached, and its activity only while neither
                // finishing nor destroyed; otherwise no sizes are touched.
                val fragment: Fragment? = if (subject.isAdded) subject else null
                var hasFragment = fragment != null
                val act = fragment?.activity
                hasFragment = (hasFragment && act != null)
                val safeAct = act?.let {
                    if (!act.isFinishing && !act.isDestroyed)
                        act
                    else
                        null
                }
                val hasActivity = safeAct != null
                if (hasFragment && hasActivity) {
                    val rootHeight = (subject).rootView.height
                    val maxHeight = (subject).getSheetHeight()
                    // The sheet is clamped to its maximum: for example, root 1200 and sheet height
                    // 900 give peek, root height and bottom inset of 900, with the list sized from
                    // the space left at 900.
                    if (rootHeight > maxHeight) {
                        (subject).setPeekHeight(maxHeight)
                        ViewUtils.setViewHeight(
                            subject.recyclerView,
                            subject.getAvailableHeight(
                                maxHeight
                            )
                        )
                        ViewUtils.setViewHeight((subject).rootView, maxHeight)
                        (subject).bottomInset = maxHeight
                    } else {
                        // A root that already fits keeps its measured height, which is reused as
                        // peek height and bottom inset.
                        ViewUtils.setViewHeight((subject).rootView, rootHeight)
                        (subject).setPeekHeight(rootHeight)
                        (subject).bottomInset = rootHeight
                    }
                }
            }
            11 -> {
                subject as SavedCartEntity
                // Does nothing when no ordering initializer is registered.
                androidx.compose.ui.CommunicatorRegistry.orderingInitializer?.onSavedCartUpdate(
                    subject.cartData
                )
            }
            12 -> {
                subject as DetailedScratchCardActivity
                val binding = subject.binding
                    ?: throw UninitializedPropertyAccessException("binding")
                // Sizes the scratch layer to the card container's current measured width and
                // height, so it must run after layout.
                val layoutParams = ConstraintLayout.LayoutParams(
                    binding.cardContainer.width,
                    binding.cardContainer.height
                )
                binding.scratchView.layoutParams = layoutParams
            }
            13 -> {
                subject as DetailedScratchCardActivityV2
                // Scales the card view to 1.1 over 350 ms; the listener receives the activity so
                // it can react when the scale animation ends.
                AnimatorUtil.getScaleAnimator(
                    subject.binding.cardView,
                    350L,
                    1.1f
                ).apply {
                    addListener(
                        CardScaleAnimationListener(
                            subject
                        )
                    )
                    interpolator = AccelerateDecelerateInterpolator()
                }.start()
            }
            14 -> {
                subject as MessageInputSnippet
                subject.overlayView?.visibility = View.GONE
            }
            15 -> {
                subject as ZPayDiningStatusFragment
                // The slide starts from the current offset, so repeated runs move the view up
                // further each time; a missing view starts from 0 and the calls below are skipped.
                val translationY = subject.floatingView?.translationY ?: 0.0f
                subject.floatingView?.visibility = View.VISIBLE
                subject.floatingView?.animate()
                    ?.translationY(translationY - ResourceUtils.getDimension(R.dimen.sushi_spacing_alone))
                    ?.setDuration(200)
                    ?.setInterpolator(LinearInterpolator())
                    ?.start()
            }
            16 -> {
                subject as LocationMapFragment
                // Shows the pin only while the fragment is attached.
                if (subject.isAdded) {
                    val binding = subject.binding
                        ?: throw UninitializedPropertyAccessException("binding")
                    binding.mapCenterPin.visibility = View.VISIBLE
                }
            }
            17 -> {
                subject as ZTextInputField
                // Focus must be taken before asking for the keyboard; the flag value 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                subject.editText.requestFocus()
                (subject.editText.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager).showSoftInput(
                    subject.editText,
                    1
                )
            }
            18 -> {
                // Unlike the other branches, a null subject is allowed here and simply does
                // nothing.
                val container = subject as Container?
                container?.dispatchUpdate()
            }
            19 -> {
                (subject as ImageTextV2Type57ViewHolder).containerView.isPressed = true
            }
            20 -> {
                subject as ZInputType3VH
                val context = subject.getContext()
                ActivityUtils2.focusInput(
                    context,
                    subject
                )

            }
            else -> {
                // Also handles every type code without a branch above, including 2 to 6.
                LinearProgressBar.animateProgress(subject as LinearProgressBar)
            }
        }
    }
}
