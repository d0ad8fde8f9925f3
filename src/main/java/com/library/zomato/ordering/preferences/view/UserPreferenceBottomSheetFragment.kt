/*
 * The view model reads its title, rows and button from UserPreferencesState.sheetData once, when
 * it is created, so the sheet shows only what an earlier successful fetch stored there.
 * onViewCreated binds those values once. It then wires the button and the cross to listeners built
 * with this fragment. Three observers follow the save: savingLD shows or hides the progress bar,
 * doneLD closes the sheet, and errorLD shows a toast.
 */
package com.library.zomato.ordering.preferences.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewHolderOwner
import com.application.zomato.language.TaggedClickListener
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The home page's sheet that asks the user's preferences: the rows and button the server sent.
 * The button saves (an "api_call_on_tap" action) or runs its action; the cross closes the sheet.
 */
class UserPreferenceBottomSheetFragment : BaseBottomSheetProviderFragment() {

    var viewModel: UserPreferenceViewModelImpl? = null
    var adapter: UniversalAdapter? = null
    lateinit var progressBar: ProgressBar
    lateinit var bottomButton: ZButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so a fragment rebuilt after a configuration
        // change gets the same view model, with its rows and save state. It is made here, before
        // onViewCreated reads it.
        viewModel = ViewModelProvider(this)[UserPreferenceViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_preference_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model nothing is bound, and the inflated layout stays empty.
        val vm = viewModel ?: return
        progressBar = view.findViewById(R.id.user_preference_progress)
        bottomButton = view.findViewById(R.id.user_preference_button)
        AtomicViewUtils.setTextData(view.findViewById<ZTextView>(R.id.user_preference_title), vm.title)
        @Suppress("UNCHECKED_CAST")
        val rowsAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, emptyList()) as MutableList<Any>)
        adapter = rowsAdapter
        view.findViewById<RecyclerView>(R.id.user_preference_rv).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = rowsAdapter
        }
        // The rows are set once, because the view model fixes them when it is built and never
        // changes them.
        rowsAdapter.setItems(vm.items)
        bottomButton.setButtonData(vm.bottomButton)
        bottomButton.setOnClickListener(TaggedClickListener(this, 12))
        view.findViewById<View>(R.id.user_preference_close).setOnClickListener(ViewHolderOwner(this, 15))
        // Every observer uses viewLifecycleOwner, so it stops with the view rather than the
        // fragment, and a rebuilt view does not get two observers.
        vm.savingLD.observe(viewLifecycleOwner) { progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        // A save can end after the state is saved. Dismissing while allowing state loss avoids the
        // exception a plain dismiss would throw then.
        vm.doneLD.observe(viewLifecycleOwner) { if (it == true) dismissAllowingStateLoss() }
        // A null value, like the one the retry tap sets, shows no toast. Because the event fires
        // once, a rebuilt view does not show the toast again.
        vm.errorLD.observe(viewLifecycleOwner) { message ->
            if (message != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        const val TAG = "UserPreferenceBottomSheetFragment"

        @JvmStatic
        fun newInstance(): UserPreferenceBottomSheetFragment = UserPreferenceBottomSheetFragment()
    }
}
