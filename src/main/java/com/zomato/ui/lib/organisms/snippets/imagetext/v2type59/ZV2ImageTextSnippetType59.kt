package com.zomato.ui.lib.organisms.snippets.imagetext.v2type59

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v2 type 59 (see [V2ImageTextSnippetDataType59]): an image with a small image
 * above the title, a subtitle, two icons at the end and up to two buttons, on the snippet's
 * background colour. A tap on the snippet (tracked, through [MultiTypeClickListener] type 3) and on
 * the second icon go to the [interaction]; a tap on the first icon or a button runs that item's own action through the same interaction.
 */
class ZV2ImageTextSnippetType59 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType59> {

    /** What a screen does on the taps of the snippet. */
    interface Interaction {
        fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

        fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    }

    @set:JvmName("updateInteraction")
    var interaction: Interaction? = interaction

    /** The bound data, null before the first [setData]. */
    var currentData: V2ImageTextSnippetDataType59? = null
        private set

    private val image: ImageView
    private val topImage: ImageView
    private val title: TextView
    private val subtitle: TextView
    private val rightIcon1: TextView
    private val rightIcon2: TextView
    private val button: ZButton
    private val button2: ZButton

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v2_image_text_snippet_type_59, this, true)
        image = findViewById(R.id.image)
        topImage = findViewById(R.id.top_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightIcon1 = findViewById(R.id.right_icon_1)
        rightIcon2 = findViewById(R.id.right_icon_2)
        button = findViewById(R.id.button)
        button2 = findViewById(R.id.button2)
        setOnClickListener(MultiTypeClickListener(this, 3))
        rightIcon2.setOnClickListener(ClickDispatcher(this, 9))
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    override fun setData(data: V2ImageTextSnippetDataType59?) {
        currentData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setImageData(topImage, data?.topImageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        AtomicViewUtils.setIconData(rightIcon1, data?.rightIcon1)
        AtomicViewUtils.setIconData(rightIcon2, data?.rightIcon2)
        button.setButtonData(data?.buttonData)
        button2.setButtonData(data?.button2Data)
        button.visibility = if (data?.buttonData == null) View.GONE else View.VISIBLE
        button2.visibility = if (data?.button2Data == null) View.GONE else View.VISIBLE
        setBackgroundColor(AtomicViewUtils.getColorInt(context, data?.bgColor) ?: android.graphics.Color.TRANSPARENT)
    }
}
