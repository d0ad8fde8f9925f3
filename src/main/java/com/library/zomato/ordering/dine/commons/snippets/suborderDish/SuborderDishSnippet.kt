/*
 * Lays out a sub-order dish as a row of a title and a button. setData records the dish in
 * currentData and binds both views. A tap on the button only calls interaction's onButtonClicked,
 * which takes no arguments, so the dish itself is not passed along; currentData holds it.
 */
package com.library.zomato.ordering.dine.commons.snippets.suborderDish

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

/** A dish of one sub-order of a dine-in table's order, with a button. */
data class SuborderDishData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : UniversalRvData, Serializable

/** Shows a [SuborderDishData]; a tap on its button is told to [interaction]. */
class SuborderDishSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SuborderDishData> {

    interface Interaction {
        fun onButtonClicked()
    }

    var currentData: SuborderDishData? = null
        private set

    private val title = ZTextView(context)
    private val button = ZButton(context)

    init {
        // A width of 0 with weight 1 gives the title whatever space the button does not use.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        // interaction is read at tap time, so it can be set or replaced after construction.
        button.setOnClickListener { interaction?.onButtonClicked() }
    }

    override fun setData(data: SuborderDishData?) {
        currentData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        // Binds through ZButton's static setButtonData with this view and the dish's button data.
        ZButton.setButtonData(button, data?.button)
    }
}
