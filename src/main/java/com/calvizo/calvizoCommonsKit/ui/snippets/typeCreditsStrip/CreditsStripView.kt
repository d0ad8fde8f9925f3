package com.calvizo.calvizoCommonsKit.ui.snippets.typeCreditsStrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.databinding.CreditsStripBinding
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The strip offering to pay with credits: a title and a checkbox that a tap on the strip flips. */
class CreditsStripView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    val binding: CreditsStripBinding = CreditsStripBinding.inflate(LayoutInflater.from(context), this, true)

    fun setTitle(title: TextData?) {
        AtomicViewUtils.setTextData(binding.title, title)
    }
}
