/*
 * Builds the popup's view in code, not from a layout: a title over a subtitle in a vertical layout
 * with the same padding on all sides. The texts are read from inputData when the view is made, so
 * it has to be set before then.
 */
package com.library.zomato.ordering.menucart.views.rvdialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A popup over the cart showing [inputData]'s title and subtitle. */
class RvDialogFragment : DialogFragment() {

    /**
     * Read only in onCreateView, so a value set after the view exists is not shown until the view
     * is made again.
     */
    var inputData: RvDialogInputData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 20 dp turned into px for this screen; at a density of 2.0 this is 40 px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        val title = ZTextView(context).apply { setTextViewType(44) }
        val subtitle = ZTextView(context).apply { setTextViewType(13) }
        AtomicViewUtils.setTextData(title, inputData?.popupData?.title)
        AtomicViewUtils.setTextData(subtitle, inputData?.popupData?.subtitle)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(title)
            addView(subtitle)
        }
    }
}
