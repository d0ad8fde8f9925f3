package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Shows an [ImageWithDescriptionItem]; a tap hands it to the listener. */
class ImageWithDescriptionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClicked(item: ImageWithDescriptionItem)
    }
}
