/*
 * Inflates the type 33 layout, fills its image, title, subtitle and top right icon from the bound
 * data, and reports taps and impressions to a replaceable interaction. Taps on the whole snippet
 * go through a CrystalVideoSnippetClickListener, while icon taps go straight to the interaction
 * with the current data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type33

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener

/**
 * Image text snippet type 33 (see [ImageTextSnippetDataType33]). A tap on the snippet and on its
 * top right icon go to the [interaction]; binding new data counts as an impression.
 */
class ZImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: ImageTextSnippetType33Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTextSnippetDataType33> {

    /**
     * Renames the JVM setter so it does not clash with setInteraction, which has the same
     * signature.
     */
    @set:JvmName("updateInteraction")
    var interaction: ImageTextSnippetType33Interaction? = interaction

    /** The bound data, null before the first [setData]. */
    var currentData: ImageTextSnippetDataType33? = null
        private set

    val snippetData: ImageTextSnippetDataType33?
        get() = currentData

    private val image: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val topRightIcon: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_image_text_snippet_type_33, this, true)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        topRightIcon = findViewById(R.id.top_right_icon)
        setOnClickListener(CrystalVideoSnippetClickListener(this, 1))
        // Does nothing until non-null data is bound; the interaction is read at tap time, so a
        // later setInteraction applies.
        topRightIcon.setOnClickListener { currentData?.let { this.interaction?.onImageTextSnippetType33TopRightButtonClicked(it) } }
    }

    fun setInteraction(interaction: ImageTextSnippetType33Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: ImageTextSnippetDataType33?) {
        // Compared by identity before currentData is overwritten: binding the same object twice
        // reports one impression, an equal copy reports again, and null clears the views without
        // one.
        val isNew = data != null && data !== currentData
        currentData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        AtomicViewUtils.setIconData(topRightIcon, data?.topRightIcon)
        // Runs after the views are filled; data!! cannot throw here because isNew is only true for
        // non-null data.
        if (isNew) interaction?.onImageTextSnippetType33Impression(data!!)
    }
}
