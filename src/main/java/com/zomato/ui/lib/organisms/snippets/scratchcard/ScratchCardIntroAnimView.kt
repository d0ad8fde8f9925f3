package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The intro of a scratch card blocker, laid over a page: [setData] takes the card, [startAnimation]
 * shows its image at the small size and place the data gives ([animHelper]); a tap ends the intro,
 * putting the image back, hiding the view and telling [listener] (through [ClickDispatcher] type 18).
 */
class ScratchCardIntroAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Hears that the intro is over. */
    interface Listener {
        fun onAnimationEnd()
    }

    var currentData: ScratchCardIntroAnimViewData? = null
        private set

    var listener: Listener? = null

    private val imageView = ZRoundedImageView(context)

    /** Places the image for the intro and puts it back when the intro ends. */
    val animHelper = ScratchCardIntroAnimHelper(imageView)

    init {
        addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(ClickDispatcher(this, 18))
    }

    fun setInteraction(listener: Listener?) {
        this.listener = listener
    }

    /** Takes [data] (none clears the intro); the view shows it on [startAnimation]. */
    fun setData(data: ScratchCardIntroAnimViewData?) {
        currentData = data
        AtomicViewUtils.setImageData(imageView, data?.image)
    }

    /** Shows the card's image at its small size and place; nothing without data. */
    fun startAnimation() {
        val data = currentData ?: return
        animHelper.start(data)
        visibility = VISIBLE
    }
}
