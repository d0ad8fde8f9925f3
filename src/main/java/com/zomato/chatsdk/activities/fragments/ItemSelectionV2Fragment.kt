/*
 * Shows an interactive message's item options as rows whose counts the user steps up or down.
 * onCreate reads the options from the arguments and builds a fragment-scoped ItemSelectionV2VM
 * over an ItemSelectionV2Repo. onCreateView builds one row per option from that repository, and
 * each stepper tap goes through the view model before the row's count is read again.
 */
package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.chatsdk.chatcorekit.network.response.ZiaViewContentDataOptions
import com.zomato.chatsdk.repositories.ItemSelectionV2Repo
import com.zomato.chatsdk.viewmodels.ItemSelectionV2VM

/**
 * The item selection sheet of an interactive message: one row per option with a "-"/"+" stepper.
 * What the user submits goes to [listener].
 */
class ItemSelectionV2Fragment : Fragment() {

    fun interface Listener {
        fun onItemsSubmitted(data: ItemSelectionV2Repo.ItemSelectionV2SubmitData)
    }

    /**
     * A plain field set by the host; it is not part of the arguments bundle.
     */
    var listener: Listener? = null
    var viewModel: ItemSelectionV2VM? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the key is missing or holds another type; the repository is then built with
        // null.
        @Suppress("UNCHECKED_CAST")
        val options = arguments?.getSerializable(ARG_OPTIONS) as? ArrayList<ZiaViewContentDataOptions>
        // This factory runs only when no view model exists yet for this fragment, so on
        // re-creation the kept repository and its counts win over the arguments.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ItemSelectionV2VM(ItemSelectionV2Repo(options)) as T
        })[ItemSelectionV2VM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val vm = viewModel
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // With no view model or no options, the column stays empty.
            vm?.repository?.optionList?.forEach { option ->
                val count = TextView(context).apply { text = ItemSelectionV2Repo.stepValue(option).toString() }
                fun stepper(label: String, delta: Int) = Button(context).apply {
                    text = label
                    setOnClickListener {
                        vm.step(option, delta)
                        // The count is read from the repository after step rather than worked out
                        // from delta, so it shows whatever value step left behind.
                        count.text = ItemSelectionV2Repo.stepValue(option).toString()
                    }
                }
                // Row order: title, minus, count, plus.
                addView(LinearLayout(context).apply {
                    addView(TextView(context).apply { text = option.title })
                    addView(stepper("-", -1))
                    addView(count)
                    addView(stepper("+", 1))
                })
            }
        }
    }

    companion object {
        private const val ARG_OPTIONS = "options"

        fun newInstance(options: ArrayList<ZiaViewContentDataOptions>): ItemSelectionV2Fragment =
            ItemSelectionV2Fragment().apply { arguments = Bundle().apply { putSerializable(ARG_OPTIONS, options) } }
    }
}
