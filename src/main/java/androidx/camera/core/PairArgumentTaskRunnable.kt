/*
 * Runs one of five actions picked by taskType on first and second: an unconditional throw for an
 * ads media source, sizing a filter bottom sheet, passing delivery background data with a measured
 * height to a view model, starting the add animations queued in a squeeze item animator, or
 * closing a camera image and clearing its byte buffer. No state is kept between runs, and a wrong
 * pairing of taskType with first or second fails on a cast.
 */
package androidx.camera.core

import android.media.Image
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.ArrayList

/**
 * Runs one of several small actions, chosen by [taskType], on the objects [first] and [second].
 */
class PairArgumentTaskRunnable(
    @JvmField val taskType: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    override fun run() {
        when (taskType) {
            5 -> {
                // The cast still runs first, so a first of another type fails with
                // ClassCastException instead.
                first as AdsMediaSource
                // This branch always throws, whatever second holds.
                throw NullPointerException()
            }

            7 -> {
                val fragment = first as FilterV14Fragment
                // When second is null the peek height step is skipped, but the height and margins
                // are still applied.
                val rvView = second as View?

                val height = fragment.getDialogHeight()

                rvView?.let {
                    BottomSheetBehavior.from(
                        it.parent as View
                    ).setPeekHeight(height, false)
                }

                ViewUtils.setHeight(rvView, height)
                // Bottom margins of the list and the buttons container are reset to 0 only where
                // those views exist.
                fragment.recyclerView?.let { CrystalViewUtils.setBottomMargin(it, 0) }
                fragment.buttonsContainer?.let { CrystalViewUtils.setBottomMargin(it, 0) }
            }

            8 -> {
                val crystalFragment = first as CrystalFragmentV2
                val bgData = second as DeliveryBgData?

                if (crystalFragment.takeIf { it.isAdded } != null) {
                    val activity = crystalFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Missing containers count as 0 height. For example, top 300, bottom 200
                        // and offset 100 give heightDiff 400, while bottomOffset itself is passed
                        // on as it is, possibly null.
                        val topDesign = crystalFragment.topContainer?.measuredHeight ?: 0
                        val bottomDesign = crystalFragment.bottomContainer?.measuredHeight ?: 0
                        val bottomOffset = crystalFragment.bottomOffset ?: 0
                        val heightDiff = topDesign + bottomDesign - bottomOffset

                        crystalFragment.viewModel?.setDeliveryBgData(heightDiff, bgData, crystalFragment.bottomOffset)
                    }
                }
            }
            9 -> {
                val itemsToAdd = first as ArrayList<RecyclerView.ViewHolder>
                val animator = second as SqueezeItemAnimator

                itemsToAdd.forEach { holder ->
                    val view = holder.itemView
                    val animation = view.animate()

                    // Each holder is recorded in addAnimations and starts fully transparent at
                    // scale 0, then animates to full size and opacity over addDuration. Transient
                    // state keeps the view from being recycled meanwhile, and the listener gets
                    // the animator, holder, view and animation.
                    animator.addAnimations.add(holder)
                    view.alpha = 0f
                    view.scaleX = 0f
                    view.scaleY = 0f
                    view.setHasTransientState(true)

                    animation.alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(animator.addDuration)
                        .setListener(
                            SqueezeAnimatorListener(
                                animator,
                                holder,
                                view,
                                animation
                            )
                        )
                        .start()
                }
                // The batch is emptied and then dropped from pendingAdditions, so that list no
                // longer holds it.
                itemsToAdd.clear()
                animator.pendingAdditions.remove(itemsToAdd)
            }


            else -> {
                val image = first as Image
                val buffer = second as ByteBuffer

                // The image is closed before the buffer is cleared. Clear only resets position and
                // limit; it does not zero the bytes.
                with(image) { close() }

                (buffer as Buffer).clear()
            }
        }
    }
}
