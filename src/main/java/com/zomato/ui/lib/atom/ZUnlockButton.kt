package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView

/** The button a cart shows to unlock an offer: a slider with its icon, text and arrow, and a progress view. */
class ZUnlockButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The button's views. */
    class Binding(val slider: View, val unlockIcon: View, val unlockText: ZTextView, val arrowIcon: View, val progressContainer: FrameLayout, val progressBar: ProgressBar)

    val binding = Binding(View(context), View(context), ZTextView(context), View(context), FrameLayout(context), ProgressBar(context))

    init {
        binding.progressContainer.addView(binding.progressBar)
        binding.progressContainer.visibility = View.GONE
        listOf(binding.slider, binding.unlockIcon, binding.unlockText, binding.arrowIcon, binding.progressContainer).forEach { addView(it) }
    }
}
