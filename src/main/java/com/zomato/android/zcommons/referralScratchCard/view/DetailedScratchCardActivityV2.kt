package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.core.DelayedScreenTaskRunnable
import com.application.zomato.R
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTouchListener
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The scratch card page of a module ([currentTag]): the hint above the card shows a moment after
 * the page opens ([onDelayedStart]) and goes at the first touch on the card; the container below
 * a revealed card slides in ([slideInAnimation]); its button runs its action through the
 * module's click handler.
 */
class DetailedScratchCardActivityV2 : DetailedScratchCardActivity() {

    var slideInAnimation: Animation? = null

    /** The module whose click action handler runs the page's actions. */
    val currentTag: String?
        get() = intent.getStringExtra(KEY_TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.item_slide_from_bottom)
        binding.animationView?.visibility = View.GONE
        binding.scratchView.setOnTouchListener(OrderSchedulingTouchListener(this, 1))
        binding.bottomButton.setOnClickListener { onBottomButtonClicked() }
        binding.root.postDelayed(DelayedScreenTaskRunnable(this, 11), HINT_DELAY)
    }

    /** Shows the hint over a card still covered. */
    fun onDelayedStart() {
        if (binding.scratchView.visibility != View.VISIBLE) return
        binding.animationView?.apply {
            visibility = View.VISIBLE
            translateAnimation?.let { startAnimation(it) }
        }
    }

    override fun bottomContainerAnimation(): Animation? = slideInAnimation

    private fun onBottomButtonClicked() {
        val button = data?.bottomContainer?.button ?: return
        val clickAction = button.clickAction ?: return
        AtomicLibInit.provider?.getTrackingProvider()?.trackClick(button)
        ClickActionHandlerRegistry.getHandler(currentTag)
            ?.handleClickAction(clickAction, this, flowType = FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER)
    }

    companion object {
        const val KEY_TAG = "commons_tag"
        private const val HINT_DELAY = 1000L

        /** The first touch on the card hides the hint; the touch still goes on to the cover. */
        @JvmStatic
        fun onScratchCardTouch(activity: DetailedScratchCardActivityV2, event: MotionEvent?): Boolean {
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) activity.binding.animationView?.visibility = View.GONE
            return false
        }

        @JvmStatic
        fun newIntent(context: Context, data: DetailedScratchCardData, commonsTag: String?): Intent =
            Intent(context, DetailedScratchCardActivityV2::class.java)
                .putExtra(KEY_DATA, data)
                .putExtra(KEY_TAG, commonsTag)
    }
}
