package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A customisation group that opens and closes its children (an accordion); [view] is its row. */
class MenuCustomizationGroupTemplateWithAccordianVH(val view: View) : RecyclerView.ViewHolder(view)
