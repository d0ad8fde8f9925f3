package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image timer snippet type 1 (see [ImageTimerSnippetDataType1]): its image with the tag over the
 * top corner; a tap on a tag that has a click action goes to [interaction] (through
 * [MultiTypeClickListener] type 8), a tap on an image that has one runs the image's action
 * (through [ClickDispatcher] type 14).
 */
class ImageTimerSnippetType1Container @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ImageTimerSnippetDataType1> {

    /** What a screen does when the tag is tapped. */
    interface Interaction {
        fun onTagClicked(clickAction: ActionItemData, data: ImageTimerSnippetDataType1)
        fun onImageTimerClicked(clickAction: ActionItemData)
    }

    /** The bound data, null before the first [setData]. */
    var currentData: ImageTimerSnippetDataType1? = null
        private set

    private val image = ZRoundedImageView(context)
    private val tag = ZTextView(context)

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        tag.setOnClickListener(MultiTypeClickListener(this, 8))
        image.setOnClickListener(ClickDispatcher(this, 14))
    }

    override fun setData(data: ImageTimerSnippetDataType1?) {
        currentData = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(tag, data?.tag?.tagText)
    }
}
