package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R

/** The customisation page of a box menu, under its title ([customizationTitle]). */
class BoxMenuCustomizationFragment : Fragment() {

    var customizationTitle: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_box_menu_customization, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customizationTitle = view.findViewById(R.id.box_customization_title)
    }
}
