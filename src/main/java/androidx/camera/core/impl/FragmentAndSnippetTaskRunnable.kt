/*
 * Runs one deferred UI or analytics action picked by an integer index, so a single Runnable type
 * can serve many callers (fragments, snippets, view holders, a metrics record). The owner builds
 * it with a target object and an index, then posts or schedules it. When it runs, a branch casts
 * the target to the type tied to that index and acts on it. Several fragment branches first check
 * that the fragment is still added and its activity is alive, and return quietly if not.
 */
package androidx.camera.core.impl

import android.animation.ObjectAnimator
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.SwitchRunnable2 as w2
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.application.zomato.app.JumboAppConfig
import com.application.zomato.subscription.view.SubscriptionFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppPerfMetric
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ItemAnimationObserver
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.ZTagLayout6
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.Type24Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.ShimmerAnimationListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextType6Snippet
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.utils.ActivityUtils2
import org.json.JSONException

/**
 * Runs one of several deferred actions on [target], selected by [taskType].
 */
class FragmentAndSnippetTaskRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {
    /**
     * Any index not listed, such as 1, 3 or a negative value, falls through to the last branch and
     * is treated as an animation view to play.
     */
    override fun run() {
        // The cast of target depends on taskType, so each index must be paired at construction with an object
        // of the matching type; a mismatch throws ClassCastException when run.
        when (taskType) {
            // Passing true allows a task that is already running to be interrupted, not just one
            // that is still pending.
            0 -> (target as com.google.common.util.concurrent.ListenableFuture<*>).cancel(true)

            2 -> (target as SubscriptionFragment).run {
                // Returns early once the fragment is detached; the activity check below likewise
                // stops work on a missing, finishing or destroyed activity.
                isAdded || return
                activity?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        return
                    } else {
                        it
                    }
                } ?: return
                // Deferred onto the root view's message queue; if rootView is null, nothing is
                // posted.
                rootView?.post(w2(this, 5))
            }

            4 -> {
                val metric = target as AppPerfMetric
                // Any Throwable from converting, building or sending the metric is caught by the
                // outer handler and logged, so a bad metric never escapes run().
                try {
                    val metricJSON = JumboHelper.toJson(metric)
                    var isDebug = false
                    // A malformed is_debug entry is logged and the metric is handled as non-debug,
                    // because isDebug stays false.
                    try {
                        if (metricJSON.has("is_debug")) {
                            isDebug = metricJSON.getBoolean("is_debug")
                        }
                    } catch (e: JSONException) {
                        Jumbo.logError(e)
                    }
                    if (isDebug) {
                        val logString: String? =
                            try {
                                // Produces a dump of the metric with a header line, then one
                                // key=value line per JSON field, e.g.
                                // "app_performance_metrics\nname=load\nms=120\n".
                                val builder = StringBuilder()
                                builder.append("app_performance_metrics")
                                builder.append("\n")
                                val keys = metricJSON.keys()
                                while (keys.hasNext()) {
                                    val key = keys.next()
                                    val value = metricJSON.get(key).toString()
                                    builder.append(key)
                                    builder.append("=")
                                    builder.append(value)
                                    builder.append("\n")
                                }
                                builder.toString()
                            } catch (e: Exception) {
                                // A failure while reading keys leaves the string null, so the
                                // header and payload block below is skipped but the event is still
                                // tracked.
                                e.printStackTrace()
                                null
                            }
                        if (!TextUtils.isEmpty(logString)) {
                            // Jumbo.host is used just below, so initialization is checked first; a
                            // failed cast of host to JumboAppConfig is caught by the outer
                            // Throwable handler.
                            Jumbo.checkInitialized()
                            try {
                                val header = JumboHelper.buildHeader(Jumbo.host)
                                val payload =
                                    JumboHelper.buildEventJson("app_performance_metrics", null, metricJSON)
                                if (metricJSON.has("ename")) {
                                    metricJSON.getString("ename")
                                } else if (metricJSON.has("event_name")) {
                                    metricJSON.getString("event_name")
                                } else if (metricJSON.has("action")) {
                                    metricJSON.getString("action")
                                }
                                JumboHelper.buildPayload(
                                    header,
                                    payload,
                                    (Jumbo.host as JumboAppConfig).getClientInfo(),
                                )
                                    .json
                                    .toString()
                            } catch (e: JSONException) {
                                Jumbo.logError(e)
                            }
                        }
                        // Debug metrics go through trackEvent and all other metrics through
                        // sendEvent, both under the same event name.
                        Jumbo.trackEvent(
                            "app_performance_metrics",
                            null,
                            metricJSON,
                        )
                    } else {
                        Jumbo.sendEvent("app_performance_metrics", null, metricJSON)
                    }
                } catch (t: Throwable) {
                    Jumbo.logError(t)
                }
            }

            5 -> (target as MenuSearchFragment).run {
                isAdded || return
                activity?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        return
                    } else {
                        it
                    }
                } ?: return
                // Same liveness guard as above; then it hides the keyboard and marks search
                // inactive on the view model, if there is one.
                MenuSearchFragment.hideKeyboard(this, false, 0)
                viewModel?.setSearchActive(false)
            }

            6 -> {
                // The value 2 passed to showSoftInput is InputMethodManager.SHOW_FORCED, and the
                // system service name is the standard input method service key.
                val fragment: BasePhoneVerificationFragment = target as CheckPhoneVerificationFragment
                (fragment.hostActivity.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(fragment.inputView, 2)
            }

            7 -> with(target as SearchV14Fragment) {
                // Does nothing when the recycler container is null.
                recyclerContainer?.let { AtomicViewUtils.smoothScrollToPosition(0, it) }
            }

            8 -> with(target as DetailedScratchCardActivityV2) {
                // The container's width and height are 0 until it has been laid out, and in that
                // case the card gets zero size.
                val targetView = binding.cardView
                val width = binding.cardContainer.width
                val height = binding.cardContainer.height
                targetView.layoutParams = ConstraintLayout.LayoutParams(width, height)
            }

            9 -> with(target as ZStoryFragmentType4) {
                spinView?.start()
                // Throws NullPointerException if the binding has already been cleared, for example
                // after the view is destroyed.
                val storyBinding = binding!!
                storyBinding.progressView.zProgressChangeListener = ZStoryFragmentType4.StoryProgressListener(this)
            }

            // The game manager is resumed only while the fragment is added and its activity is
            // alive.
            10 -> (target as HCGamePlayFragment).run {
                isAdded || return
                activity?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        return
                    } else {
                        it
                    }
                } ?: return
                viewModel?.gameManager?.resume()
            }

            11 -> (target as ItemAnimationObserver).run {
                // When no item animator exists or none is running, the listener fires at once.
                // Otherwise finishedListener is registered and called when the running animations
                // end.
                if (recyclerView.itemAnimator == null || !recyclerView.itemAnimator!!.isRunning()) {
                    listener?.onAnimationsFinished()
                } else {
                    recyclerView.itemAnimator?.isRunning(finishedListener)
                }
            }

            12 -> (target as ZTagLayout6).translateAnimation()
            13 -> with(target as Type24Snippet.ItemViewHolder) {
                interaction?.onSnippetClicked(data)
            }

            // Shows the shimmer with a gradient fill, then slides it once per run across the
            // content width.
            14 -> with(target as V3ImageTextType6Snippet) {
                shimmerView.visibility = View.VISIBLE
                ActivityUtils2.setGradientBackground(
                    shimmerView,
                    gradientColors,
                    0,
                    0,
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    null,
                    null,
                    null,
                    118,
                )
                // Sweep the shimmer across the content, stopping short of its right edge
                val endX = contentLayout.measuredWidth.toFloat() -
                    context.resources.getDimensionPixelOffset(R.dimen.size_25)
                shimmerAnimator = ObjectAnimator.ofFloat(shimmerView, View.TRANSLATION_X, 0.0f, endX)
                shimmerAnimator?.setDuration(1500L)
                // A repeat count of 2 gives three passes in total, about 4.5 seconds at 1500 ms
                // each.
                shimmerAnimator?.repeatCount = 2
                // A null interpolator makes the animator run at a constant (linear) rate.
                shimmerAnimator?.interpolator = null
                // The listener is given this snippet so it can react when the shimmer ends.
                shimmerAnimator?.addListener(ShimmerAnimationListener(this))
                shimmerAnimator?.start()
            }

            15 -> with(target as TextBoxSnippet) {
                inputField?.let {
                    // Focus is requested before showing the keyboard; flag 1 is
                    // InputMethodManager.SHOW_IMPLICIT. Nothing happens when inputField is null.
                    it.editText.requestFocus()
                    val inputMethodManager =
                        it.editText.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.showSoftInput(it.editText, 1)
                }
            }

            else -> (target as ZLottieAnimationView).play()
        }
    }
}
