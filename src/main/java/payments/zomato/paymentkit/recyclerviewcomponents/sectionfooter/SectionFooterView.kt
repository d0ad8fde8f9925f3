package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView

/** The footer row of a payment options section; a tap goes to the [SectionFooterListener]. */
class SectionFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ZTextView(context, attrs) {

    interface SectionFooterListener {
        fun onSectionFooterClicked(item: SectionFooterItem)
    }
}
