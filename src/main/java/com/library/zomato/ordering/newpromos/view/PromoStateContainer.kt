package com.library.zomato.ordering.newpromos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.library.zomato.ordering.databinding.LayoutPromoStateContainerBinding

/**
 * Wraps the promo page's content: a loader over it while the offers load, and the error shown in
 * its place ([binding]'s error layout). The content is the container's own child.
 */
class PromoStateContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: LayoutPromoStateContainerBinding =
        LayoutPromoStateContainerBinding.inflate(LayoutInflater.from(context), this, true)

    private val contentViews: List<View>
        get() = (0 until childCount).map { getChildAt(it) }.filter { it !== binding.root }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.root.bringToFront()
    }

    fun showLoading() {
        binding.stateLoader.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.stateLoader.visibility = View.GONE
    }

    fun showContent() {
        binding.errorLayout.visibility = View.GONE
        contentViews.forEach { it.visibility = View.VISIBLE }
    }
}
