/*
 * Rebuilds a vertical list of text rows from a list of features. Each setData call first removes
 * all children. It then adds one ZTextView per feature, showing its title, with a
 * MultiClickListener built from 1, this view and that feature.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/** The print introduction: a row per feature; a tap on one hands its "know more" sheet to [interaction]. */
class PrintIntroductionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onPrintKnowMoreClicked(data: GenericBottomSheetData?)
    }

    init {
        orientation = VERTICAL
    }

    fun setData(features: List<FeatureData>?) {
        // Clearing first makes repeated calls replace the rows rather than add to them. Null or
        // empty features leave the snippet empty.
        removeAllViews()
        features?.forEach { feature ->
            val row = ZTextView(context)
            AtomicViewUtils.setTextData(row, feature.title)
            // Each row gets its own listener holding its own feature, so the third row's tap
            // carries the third FeatureData.
            row.setOnClickListener(MultiClickListener(1, this, feature))
            addView(row)
        }
    }
}
