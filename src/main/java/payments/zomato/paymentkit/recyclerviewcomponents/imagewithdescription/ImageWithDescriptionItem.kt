package payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription

import java.io.Serializable

/** One image-with-description row of the payments pages, handed to the listener on a tap. */
class ImageWithDescriptionItem : Serializable
