package com.library.zomato.ordering.crystalrevolution.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.crystal.data.InstructionData
import com.zomato.crystal.data.InstructionsListener
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import java.io.Serializable

/**
 * The sheet where the user leaves instructions on an order's items (the cooking or delivery sheet,
 * [InitModel.bottomSheetType]); the instructions typed, by item, go to [instructionsListener] on submit.
 */
class InstructionsBottomSheet : BottomSheetDialogFragment() {

    data class InitModel(val bottomSheetType: String? = null) : Serializable

    var instructionsListener: InstructionsListener? = null
    val instructionsMap = LinkedHashMap<String, InstructionData?>()

    /** Whether the sheet's submit button is on: the last state the page sent. */
    var latestState: Boolean = false

    @Suppress("UNCHECKED_CAST")
    val adapter: UniversalAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@InstructionsBottomSheet.adapter
        }
}
