/*
 * Adds a picture view to a checkable strip. The view starts hidden; setImage stores the data and
 * hands it to AtomicViewUtils to draw. The click listener set in init reads the stored data when
 * tapped, so a tap reports whatever data was set last.
 */
package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.molecules.ZCheckableStripV2
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A checkable option row with the option's picture at its end; a tap on the picture goes to [interaction]. */
class ZCheckableStripWithImageV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    isRadio: Boolean = false,
) : ZCheckableStripV2(context, attrs, defStyleAttr, isRadio) {

    fun interface Interaction {
        fun onImageClicked(imageData: ImageData?, view: View?)
    }

    var interaction: Interaction? = null

    /**
     * Starts GONE; whether setImage later shows it is left to AtomicViewUtils.setImageData.
     */
    private val imageView = ImageView(context).apply { visibility = View.GONE }

    private var imageData: ImageData? = null

    init {
        addView(imageView)
        // The lambda reads imageData and interaction at tap time, not when it is set, so later
        // calls to setImage or a new interaction need no new listener.
        imageView.setOnClickListener { interaction?.onImageClicked(imageData, it) }
    }

    fun setImage(data: ImageData?) {
        // Stored before drawing so the click handler reports the same data the view shows.
        imageData = data
        AtomicViewUtils.setImageData(imageView, data)
    }
}
