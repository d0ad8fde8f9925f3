/*
 * Shows one rounded image sized from the screen width and reports taps on it to an optional
 * listener. setData stores the data and computes a target size from the screen width, the border
 * and the padding. It writes that size back onto the data's mediaImage as its
 * imageDimensionInterface, then loads the image with that size and the aspect ratio.
 */
package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.SimpleImageDimension
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.getScreenHeight
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadZImage
import com.zomato.ui.atomiclib.utils.toPxInt
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageSwipeView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val listener: ImageSwipeListener? = null
) : ConstraintLayout(context, attrs, defStyle), DataBindable<ZImageViewSnippetTypeData> {
    
    private var data: ZImageViewSnippetTypeData? = null
    /**
     * Border width used when the image has none; it is counted once per side below.
     */
    private val defaultBorderWidth: Int = resources.getDimensionPixelOffset(R.dimen.dimen_point_five)
    /**
     * Horizontal padding for both sides, twice the dimen_12 size.
     */
    private val extraPadding = AtomicLibInit.getDimensionPixelSize(R.dimen.dimen_12) * 2
    val image: ZRoundedImageView?
    
    init {
        inflate(context, R.layout.menu_image_swipe_layout, this)
        image = findViewById(R.id.image)
        // The handler reads data at tap time, so it reports whatever was bound last, or null.
        image?.setOnClickListener(View.OnClickListener { listener?.onImageSnippetClicked(data) })
    }
    
    /** The image data bound last. */
    val imageSwipeData: ZImageViewSnippetTypeData? get() = data

    override fun setData(data: ZImageViewSnippetTypeData?) {
        this.data = data
        // Null data is stored, so taps report null, but the image keeps its last load.
        data ?: return
        
        val imageDimension = data.mediaImage
        
        // Width is the screen width minus both borders and the padding, and height divides that
        // same width by aspectRatio. E.g. with a 1080 screen, a 1px border and 48px padding: 1080
        // − 2 − 48 = 1030 wide, and 515 tall at ratio 2. Without a ratio, height falls back to 40%
        // of the screen height.
        if (imageDimension != null) {
            val borderWidth = (data.mediaImage?.border?.width?.toPxInt() ?: defaultBorderWidth) * 2
            val availableWidth = getScreenWidth() - borderWidth
            val desiredWidth = availableWidth - extraPadding
            val desiredHeight = data.mediaImage?.aspectRatio?.let {
                ((getScreenWidth() - (((data.mediaImage?.border?.width?.toPxInt() ?: defaultBorderWidth)* 2) + extraPadding)) / it).toInt()
            } ?: maxCarouselScreenHeight
            // This changes the bound data object, and the loadZImage call below reads the size
            // back from it.
            imageDimension.imageDimensionInterface = SimpleImageDimension(desiredWidth, desiredHeight)
        }
        
        // Image
        image?.loadZImage(
            ZImageData.Companion.fromImageData(
                imageData = data.mediaImage,
                imageDimension = data.mediaImage?.imageDimensionInterface
            ),
            data.mediaImage?.aspectRatio
        )
    }
    
    // 40% of the screen height
    private val maxCarouselScreenHeight: Int
        get() {
            // Integer math multiplies before dividing, e.g. 2000 * 40 / 100 = 800.
            return getScreenHeight() * 40 / 100
        }
    
    interface ImageSwipeListener {
        fun onImageSnippetClicked(data: ZImageViewSnippetTypeData?)
    }
    
    companion object ImageSwipeSnippetCompanion {
        @JvmField
        val TYPE_ID = 0
    }
}
