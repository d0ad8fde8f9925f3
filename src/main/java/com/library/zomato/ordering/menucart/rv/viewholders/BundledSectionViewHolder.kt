/*
 * Holds the bundled dishes row: the horizontal scroll view is the row's own view, and sectionData
 * stays null until a binder sets it.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledSectionData

/** The bundled dishes row ([sectionData]) scrolled in [horizontalScrollView]. */
class BundledSectionViewHolder(val horizontalScrollView: HorizontalScrollView) : RecyclerView.ViewHolder(horizontalScrollView) {
    var sectionData: MenuCustomisationBundledSectionData? = null
}
