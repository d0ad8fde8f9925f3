package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder of the form field type 2 snippet; [FormFieldInteraction] is what the screen
 * holding the form gives it.
 */
class ZFormFieldType2VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** What a screen with type 2 form fields takes from them. */
    interface FormFieldInteraction
}
