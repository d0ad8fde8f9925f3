package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.data.SaveBookmarkCollectionModalData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionPrivateSnippetViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionTextInputViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.io.Serializable

/**
 * The sheet that saves a bookmark to a collection: a title, the collections to pick from and a
 * button. Its actions go to [actionListener], or are run here when there is none.
 */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment() {

    /** The page that opened the sheet, told of its actions. */
    interface ActionListener {
        fun onSnackbarAction(snackbarData: ActionItemData)
        fun onClickAction(clickAction: ActionItemData?)

        /** The bookmark was saved: [successAction] is what the save answered to run next. */
        fun onSuccessAction(successAction: ActionItemData?) = onClickAction(successAction)
    }

    /** What the sheet opens with: the modal data of the action and the page it was opened from. */
    class InitModel(val modalData: SaveBookmarkCollectionModalData?, val source: String?) : Serializable {
        /** The modal data of the action ([modalData]). */
        val resData: SaveBookmarkCollectionModalData?
            get() = modalData
    }

    var actionListener: ActionListener? = null

    val initModel: InitModel? get() = arguments?.getSerializable(ARG_INIT_MODEL) as? InitModel

    lateinit var adapter: UniversalAdapter
    var textView: ZTextView? = null
    var button: ZButton? = null
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null
    var loader: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_bookmark_collection_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        textView = view.findViewById(R.id.title)
        button = view.findViewById(R.id.button)
        nitroOverlay = view.findViewById(R.id.nitro_overlay)
        loader = view.findViewById(R.id.loader)
        @Suppress("UNCHECKED_CAST")
        adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = this@BottomSheetBookmarkCollectionAction.adapter
        }
        val modalData = initModel?.modalData
        AtomicViewUtils.setTextData(textView, modalData?.title)
        button?.setButtonData(modalData?.button)
        button?.setOnClickListener { modalData?.button?.clickAction?.let { handleActionItem(it) } }
    }

    /** Hands [actionItemData] to the listener (or runs it) and closes the sheet. */
    fun handleActionItem(actionItemData: ActionItemData) {
        val listener = actionListener
        if (listener != null) {
            listener.onClickAction(actionItemData)
        } else {
            ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItemData, activity)
        }
        dismissAllowingStateLoss()
    }

    /** The height the sheet opens at: half the screen. */
    fun getBottomSheetHeight(): Int = resources.displayMetrics.heightPixels / 2

    companion object {
        const val TAG = "BottomSheetBookmarkCollectionAction"
        private const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: InitModel) = BottomSheetBookmarkCollectionAction().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }

    /** The page told of the sheet's actions ([actionListener]). */
    val listener: ActionListener?
        get() = actionListener

    /** The sheet's name field, shown when the sheet asks for a collection name. */
    val snippetViewHolder: BookmarkCollectionTextInputViewHolder?
        get() = view?.findViewById<View>(R.id.bookmark_text_input_snippet)?.let { BookmarkCollectionTextInputViewHolder(it) }

    /** The sheet's keep-private switch row. */
    val privateSnippetViewHolder: BookmarkCollectionPrivateSnippetViewHolder?
        get() = view?.findViewById<View>(R.id.bookmark_private_snippet)?.let { BookmarkCollectionPrivateSnippetViewHolder(it) }
}
