package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import java.io.Serializable

/** The part of a payment snippet of type 3 shown when it is open: its left button. */
class PaymentSnippetType3ExpandedContainerData : Serializable {
    @Expose @SerializedName("left_button")
    val leftButtonData: ButtonData? = null
}

/** A payment snippet of type 3. */
class PaymentSnippetType3Data : Serializable {
    @Expose @SerializedName("expanded_container")
    val expandedContainerData: PaymentSnippetType3ExpandedContainerData? = null
}

/**
 * Shows the open part of a [PaymentSnippetType3Data]: its left button, whose tap goes to [listener]
 * (through [MultiTypeClickListener] type 9).
 */
class PaymentSnippetType3View(context: Context, val listener: Interaction?) : LinearLayout(context) {

    interface Interaction {
        fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?)
    }

    var data: PaymentSnippetType3Data? = null
        private set

    private val leftButton = ZButton(context)

    init {
        addView(leftButton)
        leftButton.setOnClickListener(MultiTypeClickListener(this, 9))
    }

    fun setData(data: PaymentSnippetType3Data?) {
        this.data = data
        leftButton.setButtonData(data?.expandedContainerData?.leftButtonData)
    }
}
