package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.zomato.activities.ClickActionDispatcher
import com.calvizo.calvizoCommonsKit.databinding.ImageTextSnippetTypePromiseTimeBinding
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The promise time snippet (when the order arrives): title and second subtitle. A tap on the
 * snippet and one on the second subtitle's right icon go to [interaction].
 */
class ImageTextSnippetTypePromiseTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: ImageTextSnippetTypePromiseTimeBinding =
        ImageTextSnippetTypePromiseTimeBinding.inflate(LayoutInflater.from(context), this, true)

    var interaction: Interaction? = null

    /** The [interaction], as some pages call it. */
    val listener: Interaction?
        get() = interaction

    var data: ImageTextSnippetDataTypePromiseTime? = null
        private set

    init {
        setOnClickListener(ClickActionDispatcher(this, 5))
    }

    fun setData(data: ImageTextSnippetDataTypePromiseTime?) {
        this.data = data
        AtomicViewUtils.setTextData(binding.title, data?.titleData)
        AtomicViewUtils.setTextData(binding.subtitle2Text, data?.subtitleData)
    }

    interface Interaction {
        fun onTypePromiseTimeClicked(data: ImageTextSnippetDataTypePromiseTime?)

        fun onTypePromiseTimeSubtitle2RightIconClicked(data: ImageTextSnippetDataTypePromiseTime?)
    }
}
