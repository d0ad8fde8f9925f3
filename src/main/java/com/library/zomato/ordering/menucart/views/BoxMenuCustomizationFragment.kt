/*
 * Inflates the box menu customisation layout, then in onViewCreated finds its title, loader and
 * content views and gets a view model for this fragment. Until onViewCreated runs, all four fields
 * are null.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.ordering.menucart.viewmodels.BoxMenuCustomizationViewModel

/** The customisation page of a box menu, under its title ([customizationTitle]); a loader covers [contentLayout] while it loads. */
class BoxMenuCustomizationFragment : Fragment() {

    var customizationTitle: TextView? = null
    var loaderView: View? = null
    var contentLayout: View? = null
    var viewModel: BoxMenuCustomizationViewModel? = null

    /**
     * The view is not attached to container here; the fragment manager adds it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_box_menu_customization, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customizationTitle = view.findViewById(R.id.box_customization_title)
        loaderView = view.findViewById(R.id.box_customization_loader)
        contentLayout = view.findViewById(R.id.box_customization_content)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives
        // configuration changes but is not shared with the activity.
        viewModel = ViewModelProvider(this)[BoxMenuCustomizationViewModel::class.java]
    }

    /**
     * Looks the view up on each call; through requireView it throws IllegalStateException when the
     * fragment has no view.
     */
    fun getErrorTextView(): TextView = requireView().findViewById(R.id.box_customization_error)
}
