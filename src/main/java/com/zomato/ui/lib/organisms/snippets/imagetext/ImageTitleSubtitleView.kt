package com.zomato.ui.lib.organisms.snippets.imagetext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The data of an image text snippet that shows just an image, a title and a subtitle. */
interface ImageTitleSubtitleData {
    val imageData: ImageData?
    val titleData: TextData?
    val subtitleData: TextData?
}

/** An image text snippet that shows its image, title and subtitle, one under the other. */
abstract class ImageTitleSubtitleView<T : ImageTitleSubtitleData>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<T> {

    /** The bound data, null before the first [setData]. */
    var data: T? = null
        private set

    protected val image = ZRoundedImageView(context)
    protected val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
    }

    override fun setData(data: T?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }
}

/** An [ImageTitleSubtitleView] with one button under its text: [buttonData] of the bound data, taps to [buttonClickListener]. */
abstract class ImageTitleSubtitleButtonView<T : ImageTitleSubtitleData>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ImageTitleSubtitleView<T>(context, attrs, defStyleAttr) {

    private val button = ZButton(context)

    init {
        addView(button)
    }

    protected abstract fun buttonData(data: T?): ButtonData?

    protected abstract fun buttonClickListener(): View.OnClickListener

    override fun setData(data: T?) {
        super.setData(data)
        AtomicViewUtils.setupButton(button, buttonData(data), buttonClickListener())
    }
}
