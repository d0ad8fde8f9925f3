/*
 * Builds its views in code. A top row holds the left image, a weighted text column (title and two
 * subtitles) and the right image, and a second row below holds two buttons. setData stores the
 * data in snippetData and binds each part through AtomicViewUtils or bindButton. It hides
 * whichever image data is null and sets both click listeners again on every call. The first
 * button's listener exists only when the data has a left button, and the second's whenever the
 * data is non-null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * Crystal (order tracking) snippet type 2 of the quick-delivery page: left image, title, two
 * subtitles, right image and two buttons (the data's left and right buttons). A button's tap goes to
 * [interaction] and is tracked unless its data opts out.
 */
class CrystalSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: CrystalSnippetInteraction? = null,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CrystalSnippetDataType2> {

    /**
     * Replaced by every setData call, null included.
     */
    var snippetData: CrystalSnippetDataType2? = null
        private set

    private val leftImage = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val rightImage = ZRoundedImageView(context)
    private val firstButton = ZButton(context)
    private val secondButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(leftImage)
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(title)
                addView(subtitle)
                addView(subtitle2)
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(rightImage)
        })
        addView(LinearLayout(context).apply {
            addView(firstButton)
            addView(secondButton)
        })
    }

    override fun setData(data: CrystalSnippetDataType2?) {
        snippetData = data
        AtomicViewUtils.setImageData(leftImage, data?.leftImage)
        // Visibility depends only on whether the ImageData is null, not on what it contains.
        leftImage.visibility = if (data?.leftImage == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setTextData(title, data?.title)
        AtomicViewUtils.setTextData(subtitle, data?.subtitle)
        AtomicViewUtils.setTextData(subtitle2, data?.subtitle2)
        AtomicViewUtils.setImageData(rightImage, data?.rightImage)
        rightImage.visibility = if (data?.rightImage == null) View.GONE else View.VISIBLE
        // The left button's data goes to the first button and the right button's data to the
        // second.
        bindButton(firstButton, data?.leftButton)
        bindButton(secondButton, data?.rightButton)
        // The first button's tap is tracked, then handed on; the second's handed on, then tracked.
        firstButton.setOnClickListener(data?.leftButton?.let { ActionClickListener(it, this, data, 0) })
        // Unlike the first button, this listener is set whenever data is non-null, even without a
        // right button. The button is then GONE by bindButton, so it takes no taps.
        secondButton.setOnClickListener(data?.let { SnippetClickDispatcher(0, this, it) })
    }

    private fun bindButton(button: ZButton, data: ButtonData?) {
        // The button is hidden when its ButtonData, its text or that text is empty. For example,
        // text "" makes the button GONE, though setButtonData still runs.
        button.visibility = if (data?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // With null data the button keeps its earlier ButtonData, but the line above has already
        // hidden it.
        data?.let { button.setButtonData(it) }
    }
}
