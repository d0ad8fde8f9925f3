package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A section header of the payment methods page (v2): its title as server text data. */
data class TextHeaderV2(val title: TextData?) : Serializable
