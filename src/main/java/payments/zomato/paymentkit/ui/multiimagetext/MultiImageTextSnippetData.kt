package payments.zomato.paymentkit.ui.multiimagetext

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.io.Serializable

/** A row of images (e.g. the UPI apps) with a line of text under them. */
data class MultiImageTextSnippetData(
    val images: List<ImageData>?,
    val title: ZTextData?
) : Serializable
