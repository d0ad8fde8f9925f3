package com.application.zomato.settings.generic.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.settings.generic.interfaces.EditTextListener
import com.application.zomato.settings.generic.interfaces.ListItemClickListener
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * A settings page: a toolbar and the rows given in its arguments ("UI_DATA"). The arguments may
 * give the toolbar a text action ("TOOLBAR_TYPE", "TOOLBAR_ACTION_STRING", "TOOLBAR_ACTION_TYPE"),
 * and the page a background colour and elevation. Row taps and edits go to the page itself when it
 * listens for them ([ListItemClickListener], [EditTextListener]).
 */
open class ListFragment : Fragment() {

    val items: List<CustomRecyclerViewData>
        get() = (arguments?.get(KEY_UI_DATA) as? List<*>)?.filterIsInstance<CustomRecyclerViewData>().orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        if (args.containsKey(KEY_BACKGROUND_COLOR)) view.setBackgroundColor(args.getInt(KEY_BACKGROUND_COLOR))
        if (args.containsKey(KEY_ELEVATION)) view.elevation = args.getFloat(KEY_ELEVATION)

        val toolbar = view.findViewById<ZToolBar>(R.id.settings_toolbar)
        toolbar.setOnLeftIconClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        val toolbarType = args.getSerializable(KEY_TOOLBAR_TYPE) as ZToolBar.ZToolbarType?
        if (toolbarType == ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION) {
            toolbar.setToolBarType(toolbarType)
            toolbar.rightText.text = args.getString(KEY_TOOLBAR_ACTION_STRING)
            val actionType = args.getInt(KEY_TOOLBAR_ACTION_TYPE)
            toolbar.rightText.setOnClickListener { onToolbarAction(actionType) }
        } else {
            toolbar.setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION)
            toolbar.rightIcon.visibility = View.GONE
        }

        val list = view.findViewById<RecyclerView>(R.id.settings_list)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = SettingsListAdapter(items, this as? ListItemClickListener, this as? EditTextListener)
    }

    /** The toolbar's text action was tapped; [actionType] is the page's "TOOLBAR_ACTION_TYPE". */
    open fun onToolbarAction(actionType: Int) {}

    companion object {
        const val KEY_UI_DATA = "UI_DATA"
        const val KEY_TOOLBAR_TYPE = "TOOLBAR_TYPE"
        const val KEY_TOOLBAR_ACTION_STRING = "TOOLBAR_ACTION_STRING"
        const val KEY_TOOLBAR_ACTION_TYPE = "TOOLBAR_ACTION_TYPE"
        const val KEY_BACKGROUND_COLOR = "BACKGROUND_COLOR"
        const val KEY_ELEVATION = "ELEVATION"
    }
}
