package payments.zomato.paymentkit.recyclerviewcomponents.textheader

import java.io.Serializable

/** A section header of the payment options: its title. */
data class TextHeaderItem(val title: String?) : Serializable
