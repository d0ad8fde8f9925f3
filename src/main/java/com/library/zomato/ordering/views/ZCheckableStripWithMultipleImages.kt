package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.bookmarks.views.actionsheets.ActionClickListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A checkable option row with a row of small pictures at its end (e.g. the items of a combo option). */
class ZCheckableStripWithMultipleImages @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isRadio: Boolean = false,
) : ZCheckableStripV2(context, attrs, defStyleAttr, isRadio) {

    /** The check button a tap on the row's pictures checks too. */
    val checkableView get() = checkButton

    private val imagesContainer = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }

    init {
        addView(imagesContainer)
    }

    fun setImages(images: List<ImageData>?) {
        imagesContainer.removeAllViews()
        images.orEmpty().forEach { data ->
            imagesContainer.addView(ImageView(context).also {
                AtomicViewUtils.setImageData(it, data)
                it.setOnClickListener(ActionClickListener(this, 13))
            })
        }
    }
}
