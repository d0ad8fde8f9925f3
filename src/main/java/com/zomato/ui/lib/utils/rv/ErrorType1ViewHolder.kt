package com.zomato.ui.lib.utils.rv

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * The error row of a list ([ErrorType1Data]): its title (a try-again line when it has none) and
 * its button, whose tap goes to [interaction] (through [MultiTypeClickListener] type 11).
 */
class ErrorType1ViewHolder(
    private val container: LinearLayout,
    val interaction: Interaction?
) : RecyclerView.ViewHolder(container) {

    /** What a page does when the error's button is tapped. */
    interface Interaction {
        fun onErrorButtonClicked(button: ButtonData)
    }

    /** The bound row, null before the first [bind]. */
    var currentData: ErrorType1Data? = null
        private set

    private val title = ZTextView(container.context)
    private val button = ZButton(container.context)

    init {
        container.orientation = LinearLayout.VERTICAL
        container.addView(title)
        container.addView(button)
    }

    fun bind(data: ErrorType1Data) {
        currentData = data
        val titleData = data.errorData.title
        if (titleData == null) title.setText(R.string.error_try_again) else AtomicViewUtils.setTextData(title, titleData)
        AtomicViewUtils.setupButton(button, data.errorData.button, MultiTypeClickListener(this, 11))
    }
}
