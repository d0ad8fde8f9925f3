/*
 * Shows one scratch card taken from the intent's KEY_DATA extra, filling the card texts and the
 * bottom title and button before any scratching. A covered card waits on the cover's onRevealed;
 * revealCard then starts the grow animation, whose ScratchCardAnimatorListener calls onCardScaled
 * at its end, which hands over to showScratched. A card sent as already scratched goes straight to
 * showScratched. Subclasses change how the bottom container enters by overriding
 * bottomContainerAnimation.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ClickActionListener
import com.zomato.android.zcommons.databinding.ActivityDetailedScratchCardBinding
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil

/**
 * A scratch card on its own page. Scratching away half its cover reveals it: the card grows to
 * 1.1 over 350 ms, then settles, the cover goes and the container below it comes in
 * ([translateAnimation], sliding up). A card already scratched opens revealed.
 */
open class DetailedScratchCardActivity : BaseAppCompactActivity() {

    lateinit var binding: ActivityDetailedScratchCardBinding
    var translateAnimation: Animation? = null
    protected var data: DetailedScratchCardData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailedScratchCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra or one of another type leaves data null; the page still opens, and
        // showScratched then never shows the bottom container.
        data = intent.getSerializableExtra(KEY_DATA) as? DetailedScratchCardData
        AtomicViewUtils.setTextData(binding.cardTitle, data?.title)
        AtomicViewUtils.setTextData(binding.cardSubtitle, data?.subtitle)
        AtomicViewUtils.setTextData(binding.bottomTitle, data?.bottomContainer?.title)
        binding.bottomButton.setButtonData(data?.bottomContainer?.button)
        // Moves only vertically, from one full height of the view below its place (Y from 1 to 0
        // relative to self) up to its place, over SLIDE_DURATION, 300 ms.
        translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply { duration = SLIDE_DURATION }
        binding.closeButton.setOnClickListener(ClickActionListener(this, 18))
        // onRevealed is set only for covered cards, so a card already scratched never runs the
        // grow animation.
        if (data?.isScratched == true) showScratched() else binding.scratchView.onRevealed = { revealCard() }
    }

    /** The cover was scratched away: the card grows, and [onCardScaled] follows. */
    fun revealCard() {
        binding.animationView?.visibility = View.GONE
        // Grows the card to REVEAL_SCALE, 1.1, over REVEAL_DURATION, 350 ms; the listener skips
        // onCardScaled if the page is finishing or destroyed by then.
        AnimatorUtil.getScaleAnimator(binding.cardView, REVEAL_DURATION, REVEAL_SCALE).apply {
            addListener(ScratchCardAnimatorListener(this@DetailedScratchCardActivity))
            interpolator = AccelerateDecelerateInterpolator()
        }.start()
    }

    /** The card has grown on its reveal: it settles back and shows scratched. */
    fun onCardScaled() {
        // Scale is set straight back to 1, so the card jumps back rather than shrinking.
        binding.cardView.scaleX = 1f
        binding.cardView.scaleY = 1f
        showScratched()
    }

    private fun showScratched() {
        binding.scratchView.visibility = View.GONE
        binding.animationView?.visibility = View.GONE
        // With no bottom container in the data, animatedView keeps whatever visibility the layout
        // gives it.
        if (data?.bottomContainer == null) return
        binding.animatedView?.apply {
            visibility = View.VISIBLE
            // A null animation from the override shows the container at once.
            bottomContainerAnimation()?.let { startAnimation(it) }
        }
    }

    /** How the container below the card comes in. */
    protected open fun bottomContainerAnimation(): Animation? = translateAnimation

    open fun onCloseClicked() {
        ListUtils2.finishActivity(this)
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.fade_in_slow, R.anim.fade_out_fast)
    }

    companion object {
        const val KEY_DATA = "scratch_card_data"
        private const val SLIDE_DURATION = 300L
        private const val REVEAL_DURATION = 350L
        private const val REVEAL_SCALE = 1.1f

        @JvmStatic
        fun newIntent(context: Context, data: DetailedScratchCardData): Intent =
            Intent(context, DetailedScratchCardActivity::class.java).putExtra(KEY_DATA, data)
    }
}
