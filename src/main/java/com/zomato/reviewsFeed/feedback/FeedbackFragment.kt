/*
 * Shows the feedback questions and drives FeedbackVM. The view model belongs to this fragment and
 * is built from the init model in the arguments. onViewCreated binds the views, then observes the
 * view model and the repository's page and submit streams for as long as the view lives. A loaded
 * page hides the error overlay and labels the submit button; a failed load shows a retry overlay.
 * When a submit finishes, its message is toasted, and a success clears the unsaved flag and
 * finishes the activity. The companion's static helpers show the leave dialog, pass option picks
 * on and run actions.
 */
package com.zomato.reviewsFeed.feedback

import com.application.zomato.activities.ClickActionDispatcher
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.brandreferral.view.ResultDispatcher
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.network.Resource
import com.zomato.library.locations.address.v2.views.FragmentEventObserver
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3SecondaryObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

/**
 * The order feedback page (argument [ARG_INIT_MODEL]): the questions for the order, one answer each,
 * and a submit button enabled once all are answered. A stored feedback closes the page with the
 * server's message; leaving with unsaved answers asks first.
 */
class FeedbackFragment : Fragment() {

    /**
     * Read from the arguments on every access; null when there are no arguments or the value is
     * not a FeedbackInitModel.
     */
    val initModel: FeedbackInitModel?
        get() = arguments?.getSerializable(ARG_INIT_MODEL) as? FeedbackInitModel

    /**
     * The factory runs only when the provider has no FeedbackVM for this fragment yet, so a view
     * model kept across a configuration change keeps the init model it was first built with.
     */
    val viewModel: FeedbackVM by lazy {
        ViewModelProvider(this, viewModelFactory { initializer { FeedbackVM(initModel) } })[FeedbackVM::class.java]
    }

    /**
     * Set in onViewCreated; reading any of these earlier throws.
     */
    lateinit var toolbar: Toolbar
    lateinit var recyclerView: RecyclerView
    lateinit var submitButton: ZButtonWithLoader
    lateinit var loaderContainer: View
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    /**
     * Its only renderer sends each option tap to viewModel.updateItem with the row position and
     * option index. The unchecked cast fits the renderer list to the adapter's parameter type.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = UniversalAdapter(
        mutableListOf(FeedbackQuestionRenderer { position, optionIndex -> viewModel.updateItem(position, optionIndex) })
            as MutableList<in ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>>
    )

    fun getAdapter(): UniversalAdapter = adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_feedback, container, false)

    /**
     * Every observer below is tied to viewLifecycleOwner, so it is removed with the view, and a
     * rebuilt view registers one fresh set instead of doubles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.feedback_toolbar)
        recyclerView = view.findViewById(R.id.feedback_recycler)
        submitButton = view.findViewById(R.id.feedback_submit)
        loaderContainer = view.findViewById(R.id.feedback_loader_container)
        @Suppress("UNCHECKED_CAST")
        nitroOverlay = view.findViewById<NitroOverlay<*>>(R.id.feedback_overlay) as NitroOverlay<NitroOverlayData>
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        submitButton.setOnClickListener(ClickActionDispatcher(this, 26))

        viewModel.title.observe(viewLifecycleOwner, CallbackDispatcher(this, 25))
        viewModel.closeScreenEvent.observe(viewLifecycleOwner, FragmentEventObserver(this, 3))
        viewModel.alertEvent.observe(viewLifecycleOwner, ZomatoPayV3SecondaryObserver(this, 3))
        viewModel.submitSuccessAction.observe(viewLifecycleOwner, ObserverDispatcher3(this, 27))
        viewModel.items.observe(viewLifecycleOwner, ResultDispatcher(this, 26))
        // A null position is skipped; otherwise the adapter is told about the row whose question
        // updateItem has just given a new selectedOptionId.
        viewModel.selectedItem.observe(viewLifecycleOwner) { position ->
            if (position != null) adapter.updateItem(position)
        }
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(this, 27))
        // Both the wrapper and its inner button are switched, so the button's look and its clicks
        // agree.
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            submitButton.isEnabled = it
            submitButton.button.isEnabled = it
        }
        // Only SUCCESS and ERROR change the screen; LOADING leaves it as it is.
        viewModel.repository.getFeedbackLiveData().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    nitroOverlay?.visibility = View.GONE
                    submitButton.setButtonData(ButtonData().apply {
                        // Falls back to the local string when the page has no submit text.
                        text = resource.data?.submitButtonText ?: getString(R.string.order_feedback_submit)
                    })
                    // Setting the data enables the button; it stays off until every question is answered.
                    submitButton.button.isEnabled = viewModel.submitEnabled.value == true
                }
                Resource.Status.ERROR -> {
                    nitroOverlay?.visibility = View.VISIBLE
                    nitroOverlay?.setItem(NitroOverlayData().apply {
                        overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
                        // Retry loads the page again, which sends LOADING and then a new SUCCESS
                        // or ERROR through this same observer.
                        ncvRefreshClickListener = com.zomato.ui.atomiclib.data.interfaces.ClickableListener { viewModel.fetchPage() }
                    })
                }
                else -> Unit
            }
        }
        // The submit stream is one-shot, so a finished submit is handed to this observer once and
        // a rebuilt view does not toast it again.
        viewModel.repository.getSubmitLiveData().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.LOADING) return@observe
            submitButton.showLoader(false)
            // Prefers the message in the response body and falls back to the resource's own
            // message, e.g. the HTTP status text.
            val message = resource.data?.message ?: resource.message
            // isAdded is checked first because requireContext throws on a detached fragment.
            if (!message.isNullOrEmpty() && isAdded) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            if (resource.status == Resource.Status.SUCCESS) {
                // Cleared before finishing, so a back press during finishing is not asked about
                // again.
                viewModel.hasUnsavedChanges.value = false
                activity?.finish()
            }
        }
        // Loads only while the page stream has no value yet; after a rotation the kept view model
        // already holds the page, and no second request is made.
        if (viewModel.repository.getFeedbackLiveData().value == null) viewModel.fetchPage()
    }

    /** Back from the page: with unsaved answers the user is asked first; returns true when it asked. */
    fun onBackPressed(): Boolean {
        // Null counts as no unsaved answers.
        if (viewModel.hasUnsavedChanges.value != true) return false
        // The dialog is requested through the one-shot alertEvent; showAlert gives the positive
        // button the stay action and the negative one the discard action.
        viewModel.alertEvent.value = AlertData().apply {
            title = com.zomato.ui.atomiclib.data.text.TextData(getString(R.string.feedback_leave_title))
            positiveAction = ButtonData().apply { text = getString(R.string.feedback_leave_stay) }
            negativeAction = ButtonData().apply { text = getString(R.string.feedback_leave_discard) }
        }
        // True consumes the back press while the dialog decides.
        return true
    }

    fun handleAction(actionItemData: ActionItemData?) {
        handleActionItem(actionItemData)
    }

    fun handleActionItem(actionItemData: ActionItemData?) {
        // Nothing happens once the fragment is detached (no activity).
        val activity = activity ?: return
        // A finishing page still runs it: a stored feedback's action opens what follows the page.
        if (activity.isDestroyed) return
        ActionClickHelper.handleActionItem(actionItemData, activity, this)
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"

        /**
         * A null init model is allowed; the view model then gets an empty postback map and no
         * rating.
         */
        @JvmStatic
        fun newInstance(initModel: FeedbackInitModel?): FeedbackFragment =
            FeedbackFragment().apply { arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) } }

        /**
         * Shows [alertData] as a dialog: its positive button keeps the page, its negative one
         * drops the answers and closes it.
         */
        @JvmStatic
        fun showAlert(fragment: FeedbackFragment, alertData: AlertData?) {
            // Nothing is shown when the fragment is not attached or there is no alert data.
            val context = fragment.context ?: return
            alertData ?: return
            val builder = AlertDialog.Builder(context).setTitle(alertData.title?.text)
            alertData.message?.text?.let { builder.setMessage(it) }
            // A button is added only when its text is set; with no negative text, the dialog has
            // no way to discard.
            alertData.positiveAction?.text?.let { builder.setPositiveButton(it) { dialog, _ -> dialog.dismiss() } }
            alertData.negativeAction?.text?.let {
                builder.setNegativeButton(it) { _, _ ->
                    fragment.viewModel.hasUnsavedChanges.value = false
                    fragment.activity?.finish()
                }
            }
            builder.show()
        }

        /** The pair carries a question's position and the index of the option picked for it. */
        @JvmStatic
        fun onFeedbackPairChanged(fragment: FeedbackFragment, pair: Pair<*, *>?) {
            // Both parts must be Int; a pair such as ("2", 1) is ignored.
            val position = pair?.first as? Int ?: return
            val optionIndex = pair.second as? Int ?: return
            fragment.viewModel.updateItem(position, optionIndex)
        }

        @JvmStatic
        fun handleAction(actionItemData: ActionItemData?, fragment: FeedbackFragment) {
            fragment.handleAction(actionItemData)
        }
    }
}
