package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * A tip pill whose amount can be typed in ([inputField]); a chosen tip goes to [listener] with the
 * pill's [data].
 */
class ZTipPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTipSelected(data: TipPillData?)
    }

    /** The field a custom tip is typed into. */
    class TipInputField(context: Context) : AppCompatEditText(context) {
        val inputText: String get() = text?.toString().orEmpty()
    }

    var data: TipPillData? = null

    var listener: Listener? = null

    val inputField: TipInputField? = TipInputField(context).also { addView(it) }
}

/** A tip pill: its [amount] and the field for a custom amount. */
data class TipPillData(
    @Expose @SerializedName("amount") var amount: Double? = null,
    @Expose @SerializedName("textfield") val textfield: TipTextFieldData? = null
) : BaseTrackingData()

/** The custom amount field of a tip pill and the button at its right. */
data class TipTextFieldData(
    @Expose @SerializedName("right_button") val rightButton: TipFieldButtonData? = null
) : Serializable

/** The button at a tip field's right; [dismiss] is whether a tap on it closes the field. */
data class TipFieldButtonData(
    @Expose @SerializedName("dismiss") val dismiss: Boolean? = null
) : Serializable
