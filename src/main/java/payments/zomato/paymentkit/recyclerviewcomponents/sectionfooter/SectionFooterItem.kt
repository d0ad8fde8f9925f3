package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import java.io.Serializable

/** A section footer of the payment options (e.g. a "see more" row under a section). */
class SectionFooterItem : Serializable
