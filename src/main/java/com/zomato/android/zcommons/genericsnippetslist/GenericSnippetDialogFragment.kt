/*
 * Reads its GenericDialogData and module tag from the arguments that newInstance stores, in
 * onCreate. It then builds the header texts, a vertical list of rows flattened from the snippets,
 * and the two footer buttons in onViewCreated. After the first layout it caps the list height. The
 * page it is shown over is looked up again on each use, preferring the parent fragment over the
 * activity. That page supplies the list renderers, runs the actions, and gets the last say on the
 * height.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.IdDispatchRunnable
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.subscription.view.ActionClickListener
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A dialog of server snippets ([GenericDialogData]). A footer button whose action is "dismiss"
 * closes it; other actions go to [listener]: by default the page it is shown over when that page
 * is a [GenericSnippetDialogInteraction], else the click handler of the module [tag] names.
 */
class GenericSnippetDialogFragment : DialogFragment() {

    /** Runs a footer button's action. */
    fun interface Listener {
        /**
         * Gets null when the button has no click action.
         */
        fun handleClickAction(action: ActionItemData?)
    }

    /**
     * Overwritten in onCreate from the arguments, so a value set before then is replaced, with
     * null when there are no arguments.
     */
    var data: GenericDialogData? = null

    /** Same as [data]. */
    val dialogData: GenericDialogData?
        get() = data

    /**
     * A listener set before onCreate is kept, and the default one is installed only when this is
     * null.
     */
    var listener: Listener? = null

    /** Same as [listener]. */
    val genericSnippetListener: Listener?
        get() = listener

    /**
     * Assigned in onViewCreated, so reading it earlier throws.
     */
    lateinit var recyclerView: RecyclerView

    /** The footer's two buttons. */
    lateinit var footerContainer: View

    /**
     * Re-read on each access, so it follows the current parent and activity.
     */
    private val interaction: GenericSnippetDialogInteraction?
        get() = parentFragment as? GenericSnippetDialogInteraction ?: activity as? GenericSnippetDialogInteraction

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        data = arguments?.getSerializable(KEY_DATA) as? GenericDialogData
        val tag = arguments?.getString(KEY_TAG)
        if (listener == null) {
            // The handler fallback runs only when no interaction page is found, since a call on a
            // found page yields Unit rather than null.
            listener = Listener { action ->
                interaction?.onDialogActionClicked(action)
                    ?: activity?.let { CommonsSnippetInteractionProvider(tag, it, SOURCE).handleClickAction(action) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.generic_snippet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the property once into a local for the rest of the method.
        val data = data
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.gsd_title), ZTextData.create(25, data?.header?.title))
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.gsd_subtitle), ZTextData.create(13, data?.header?.subtitle))
        recyclerView = view.findViewById(R.id.gsd_recycler)
        footerContainer = view.findViewById(R.id.gsd_footer)
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        // The renderers get the interaction, which may be null. The rows are set once here and
        // never refreshed.
        recyclerView.adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(interaction, emptyList()) as MutableList<Any>).apply {
            setItems(rows(data))
        }
        bindButton(view.findViewById(R.id.gsd_bottom_button), data?.footer?.bottomButton)
        // This click listener replaces the default one, so the dismiss check in bindButton does
        // not run for the second button.
        bindButton(view.findViewById(R.id.gsd_bottom_button_2), data?.footer?.bottomButton2, ActionClickListener(this, 20))
        // Posted so it runs after the dialog's first layout, when the view has its measured size.
        view.post { capHeight(view) }
    }

    /** The second button goes through [ActionClickListener] kind 20, which also tracks its click. */
    private fun bindButton(button: ZButton, buttonData: ButtonData?, click: View.OnClickListener? = null) {
        // Hidden when null but still bound, with null data.
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        ZButton.setButtonData(button, buttonData)
        button.setOnClickListener(click ?: View.OnClickListener {
            val action = buttonData?.clickAction
            // Example: an actionType of "dismiss" closes the dialog, and any other type, or a null
            // action, goes to the listener.
            if (action?.actionType == ACTION_DISMISS) dismiss() else listener?.handleClickAction(action)
        })
    }

    /** A list taller than its share of the screen (half by default) is cut to scroll ([IdDispatchRunnable] kind 7). */
    private fun capHeight(view: View) {
        // The posted call can arrive after the dialog is gone, so a detached fragment stops here.
        if (!isAdded) return
        IdDispatchRunnable(this, 7).run()
        interaction?.fixDialogHeight(view)
    }

    /**
     * Example: a snippet whose data is a row gives one row, and a list response of three items
     * with one non-row gives two. Any other data gives none, and null items give an empty list.
     */
    private fun rows(data: GenericDialogData?): List<UniversalRvData> = data?.items.orEmpty().flatMap { snippet ->
        when (val item = snippet.snippetData) {
            is UniversalRvData -> listOf(item)
            is SnippetItemListResponse<*> -> item.itemList.orEmpty().filterIsInstance<UniversalRvData>()
            else -> emptyList()
        }
    }

    companion object {
        /**
         * The argument keys must match between newInstance and onCreate.
         */
        const val KEY_DATA = "generic_dialog_data"
        const val KEY_TAG = "module_tag"
        const val ACTION_DISMISS = "dismiss"
        const val SOURCE = "generic_snippet_dialog"

        /** The dialog of [data]; [tag] is the module whose click handler runs its actions. */
        @JvmStatic
        fun newInstance(data: GenericDialogData, tag: String?): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_DATA, data)
                    putString(KEY_TAG, tag)
                }
            }
    }
}
