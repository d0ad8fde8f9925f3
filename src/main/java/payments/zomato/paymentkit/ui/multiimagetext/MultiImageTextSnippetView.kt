/*
 * Lays out a vertical pair: a row of image views above one text view, both made once when the view
 * is built. Each call to setData refills the row and binds the text again.
 */
package payments.zomato.paymentkit.ui.multiimagetext

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Shows a [MultiImageTextSnippetData]: its images in a row and its text under them. */
class MultiImageTextSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imagesContainer = LinearLayout(context)
    private val titleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(imagesContainer)
        addView(titleView)
    }

    fun setData(data: MultiImageTextSnippetData) {
        // Clears the earlier images first, so a second setData replaces the row rather than adding
        // to it; null images leave it empty.
        imagesContainer.removeAllViews()
        data.images?.forEach { image ->
            imagesContainer.addView(ImageView(context).also { AtomicViewUtils.setImageData(it, image) })
        }
        AtomicViewUtils.setTextData(titleView, data.title)
    }
}
