package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import java.io.Serializable

/** The header that stays above the payment options: an image, a title and a check box. */
class StickyHeader(
    @SerializedName("image_text_checkbox_3") @Expose val imageTextCheckBox3Data: ImageTextCheckBox3Data? = null
) : Serializable
