/*
 * Runs one of several UI or background actions, picked by an integer code, on whichever thread
 * executes this Runnable: finishing a scheduled job, sending an error metric, sizing bottom
 * sheets, widening an edit text's end padding for a trailing button, setting an image's left
 * margin, and stepping view pager carousels forward. The caller pairs each code with a target and
 * payload of matching types. No state is kept between runs. The carousel branches read and bump
 * the snippet's own currentPage counter, so each run moves the pager one page, wrapping to the
 * first page after the last.
 */
package androidx.camera.view

import android.animation.ValueAnimator
import android.app.Activity
import android.app.job.JobParameters
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.home.MultiAnimatorUpdateListener
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.android.zcommons.bottomsheets.ActionsBottomSheet
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.AddressFieldViewHolder2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.interfaces.SnippetHeightProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView
import kotlin.jvm.internal.Ref

/**
 * Runnable whose work is selected by [taskType]; [target] and [payload] hold the values that work operates on.
 */
class SheetPagerTaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    override fun run() {
        // Each branch casts target and payload to the types it expects, so a value of the wrong type for a
        // given taskType throws ClassCastException when the task runs.
        when (taskType) {
            2 -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters
                // Passing false as wantsReschedule tells JobScheduler the job is complete and
                // should not be run again for this invocation.
                service.jobFinished(params, false)
            }

            9 -> {
                val metric = target as AppErrorMetric
                val eventName = payload as String
                // Any failure while converting the metric to JSON or sending it is caught and
                // logged, so it does not propagate out of run.
                try {
                    Jumbo.sendEvent(
                        "app_error_metrics", eventName,
                        JumboHelper.toJson(
                            metric,
                        ),
                    )
                } catch (e: Throwable) {
                    Jumbo.logError(e)
                }
            }

            10 -> {
                val rootView = target as View
                val sheet = payload as ActionsBottomSheet
                // The height is read when the task runs, so it reflects the last layout pass.
                // Example: height 1200, screen height 2000, heightRatio 0.5 gives min(1200, 1000)
                // = 1000.
                val height = rootView.height
                val smallerHeight = Math.min(
                    height,
                    (AtomicViewUtils.getScreenHeight() * sheet.heightRatio).toInt(),
                )
                // BottomSheetBehavior.from throws IllegalArgumentException unless the parent's
                // layout params carry a BottomSheetBehavior.
                val behavior = BottomSheetBehavior.from(rootView.parent as View)
                behavior.setPeekHeight(smallerHeight, false)
                // The view's layout height is set to the same clamped value as the peek height, so
                // the collapsed sheet shows the whole view.
                rootView.layoutParams.height = Math.min(
                    height,
                    (AtomicViewUtils.getScreenHeight() * sheet.heightRatio).toInt(),
                )
            }

            11 -> {
                val genericCartFragment = target as GenericCartFragment
                val view = payload as View
                // Work is skipped when the fragment is detached or its activity is finishing or
                // destroyed, because the fragment's views may no longer be usable then.
                val fragment: Fragment? = if (genericCartFragment.isAdded) genericCartFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && (!activity.isFinishing && !activity.isDestroyed)) {
                        val paddingTop = genericCartFragment.binding?.recyclerView?.paddingTop ?: 0
                        val paddingBottom = genericCartFragment.binding?.recyclerView?.paddingBottom ?: 0
                        var contentHeight = paddingTop + paddingBottom
                        // Each adapter position adds its height, preferring the snippet's own
                        // reported height over its measured height. Positions with no laid-out
                        // view contribute 0. Example: padding 16 + 16 and two items of 200 and 300
                        // give 532.
                        genericCartFragment.adapter?.items?.forEachIndexed { index, _ ->
                            val child = genericCartFragment.binding?.recyclerView?.layoutManager?.findViewByPosition(index)
                            val heightProvider = child as? SnippetHeightProvider
                            contentHeight += heightProvider?.getSnippetHeight() ?: (child?.measuredHeight ?: 0)
                        }
                        val footerHeight = genericCartFragment.binding?.bottomContainer?.measuredHeight ?: 0
                        val headerHeight = genericCartFragment.binding?.header?.measuredHeight ?: 0
                        // Example: screen height 2000 gives maxHeight 1900, so a sum of 2100 is
                        // clamped to 1900, while 1500 is kept.
                        var targetHeight = footerHeight + contentHeight + headerHeight
                        // The sheet never grows beyond 95% of the screen height
                        val maxHeight = (AtomicViewUtils.getScreenHeight() * 0.95f).toInt()
                        if (targetHeight > maxHeight) {
                            targetHeight = maxHeight
                        }
                        val parent = view.parent as? View
                        if (parent != null) {
                            val behavior = BottomSheetBehavior.from(parent)
                            behavior.maxHeight = (AtomicViewUtils.getScreenHeight() * 0.95f).toInt()
                            view.height
                            // A view that already has a height is animated from its current height
                            // to the target over 300 ms. A view with no height yet gets the peek
                            // height set directly.
                            if (view.height > 0) {
                                val heightFrom = view.height
                                val sheetParent = view.parent as? View
                                if (sheetParent != null) {
                                    val sheetBehavior = BottomSheetBehavior.from(sheetParent)
                                    val animator = ValueAnimator.ofInt(heightFrom, targetHeight)
                                    // The animator interpolates between the two int heights, and
                                    // the attached listener receives each frame together with the
                                    // sheet's behavior.
                                    animator.addUpdateListener(MultiAnimatorUpdateListener(sheetBehavior, 2))
                                    animator.setDuration(300L)
                                    animator.start()
                                }
                            } else {
                                // The false argument applies the new peek height without animating
                                // it.
                                behavior.setPeekHeight(targetHeight, false)
                            }
                        }
                    }
                }
            }

            12 -> {
                val editText: View = target as TextInputEditText
                val addressFieldViewHolder = payload as AddressFieldViewHolder2
                val paddingStart = editText.paddingStart
                val paddingTop = editText.paddingTop
                // With a right button present, the end padding becomes the button's measured width
                // plus the base and extra spacing dimensions. Example: a 48 px button with
                // spacings of 16 and 8 gives 72. Without the button, the current end padding is
                // kept.
                val rightButton = addressFieldViewHolder.fieldView.getRightButton()
                val paddingEnd: Int
                if (rightButton != null) {
                    val measuredWidth = rightButton.measuredWidth
                    val withBaseSpacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) + measuredWidth
                    paddingEnd = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) + withBaseSpacing
                } else {
                    paddingEnd = editText.paddingEnd
                }
                // Only the end padding changes; start, top and bottom keep their current values.
                editText.setPadding(paddingStart, paddingTop, paddingEnd, editText.paddingBottom)
            }

            13 -> {
                val carousel = target as MultiCarouselSnippet
                val data = payload as List<*>
                val currentItem = carousel.viewPager.currentItem
                val lastIndex = data.size - 1
                val viewPager = carousel.viewPager
                // The wrap check uses the pager's current item, while the advance uses the
                // snippet's counter. Example: with 4 items, item 3 wraps to 0 and the indicator is
                // reset and reattached at position 0.
                if (currentItem == lastIndex) {
                    carousel.currentPage = 0
                    val indicator = carousel.indicator
                    indicator?.reset()
                    indicator!!.attachToPager(viewPager, 0)
                    viewPager.setCurrentItem(0, true)
                } else {
                    // Post-increment: setCurrentItem receives the current page, then the counter advances, e.g.
                    // currentPage 2 passes 2 and leaves 3.
                    viewPager.setCurrentItem(carousel.currentPage++, true)
                }
            }

            14 -> {
                val imageTextSnippetType14 = target as ZImageTextSnippetType14
                val imageContainerMargin = payload as Ref.IntRef
                val layoutParams = imageTextSnippetType14.imageView?.layoutParams
                // Nothing happens if the image view is null or its layout params lack margins.
                val margin = layoutParams as? ViewGroup.MarginLayoutParams
                if (margin != null) {
                    // The left margin is replaced with the IntRef's value, top and bottom are
                    // kept, and the right margin is taken from marginEnd.
                    margin.setMargins(imageContainerMargin.element, margin.topMargin, margin.marginEnd, margin.bottomMargin)
                    // Reassigning the layout params makes the view request a new layout, so the
                    // margin change is applied.
                    imageTextSnippetType14.imageView?.layoutParams = margin
                }
            }

            else -> {
                // Any taskType not matched above lands here, so its target must be a
                // BaseViewPagerSnippetView.
                val snippetView = target as BaseViewPagerSnippetView
                val data = payload as BaseViewPagerSnippetData
                val items = data.items
                val isLastPage: Boolean
                // Null items never count as the last page, so the pager always advances. Example:
                // with 3 items and current item 2, the pager wraps to page 0.
                if (items != null) {
                    val size = items.size
                    isLastPage = snippetView.viewPager.currentItem == size - 1
                } else {
                    isLastPage = false
                }
                if (isLastPage) {
                    snippetView.currentPage = 0
                    val indicator = snippetView.indicator
                    indicator.reset()
                    val viewPager = snippetView.viewPager
                    indicator.attachToPager(viewPager, 0)
                    viewPager.setCurrentItem(0, true)
                } else {
                    snippetView.viewPager.setCurrentItem(snippetView.currentPage++, true)
                }
            }
        }
    }
}
