package com.zomato.library.locations.address.v2.views

import com.zomato.crystal.viewmodel.SwitchingViewModelObserver
import com.application.zomato.subscription.view.ActionClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.locationkit.utils.StarterConfigUtils
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.v2.rv.renderers.LocationHeaderV3VR
import com.zomato.library.locations.address.v2.viewmodels.SaveAddressViewModel
import com.zomato.library.locations.databinding.LocationSaveAddressFragmentBinding
import com.zomato.library.locations.fragment.BaseLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchActivityViewModel
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig

/**
 * The address form of the location search screen: the picked location on top, the address fields
 * and the save button. Saving closes the screen with the saved address (extra
 * "extra_user_address"). Its arguments carry the starter config (StarterConfigUtils) whose map
 * location is the spot being saved.
 */
class SaveAddressFragment : BaseLocationFragment() {

    lateinit var viewmodel: SaveAddressViewModel
    lateinit var binding: LocationSaveAddressFragmentBinding
    lateinit var communicator: SaveAddressFragmentCommunicator

    var adapter: UniversalAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        communicator = context as SaveAddressFragmentCommunicator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val repo = SaveAddressRepo(StarterConfigUtils.fromBundle(arguments))
        viewmodel = ViewModelProvider(this, SaveAddressViewModel.Factory(repo)).get(SaveAddressViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LocationSaveAddressFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = UniversalAdapter(mutableListOf<Any>(LocationHeaderV3VR(viewmodel), AddressFieldVR(viewmodel, owner)))
            .also { binding.recyclerView.adapter = it }
        binding.saveButton.setOnClickListener(ActionClickListener(this, 23))

        viewmodel.addressItems.observe(owner) { adapter?.setData(it.orEmpty()) }
        viewmodel.getRvItemLD().observe(owner, SwitchingViewModelObserver(this, 4))
        viewmodel.getButtonLD().observe(owner) { binding.saveButton.setButtonData(it) }
        viewmodel.getTitle().observe(owner) { showError(it) }
        viewmodel.dialogEvent.observe(owner) { showError(getString(R.string.enter_complete_address)) }
        viewmodel.getProgress().observe(owner, FragmentEventObserver(this, 0))
        viewmodel.getLoadingState().observe(owner) { loading ->
            binding.progressView.visibility = if (loading) View.VISIBLE else View.GONE
            binding.saveButton.isEnabled = !loading
        }
        viewmodel.getAddressResult().observe(owner) { it?.let { result -> finishWithAddress(result) } }
        viewmodel.getEditLocationEvent().observe(owner) { (activity as? LocationSearchActivity)?.onBackRequested() }
        viewmodel.locationSearchEvent.observe(owner) { it?.let { config -> communicator.openLocationSearch(config) } }
        viewmodel.trackScreenImpression()
    }

    /** Whether the page is attached and has its view. */
    fun isViewAlive(): Boolean = isAdded && view != null

    private fun showError(message: String?) {
        binding.errorText.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.errorText.setData(TextData(text = message))
    }

    /**
     * The screen closes with the saved address.
     */
    private fun finishWithAddress(result: AddressResultModel) {
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("extra_user_address", result))
        communicator.getViewModelState().let { model ->
            model.onAddressResult(result)
            model.finishEvent.value = null
        }
    }

    override fun handleBackPressed(): Boolean = viewmodel.onBackPressed()

    /** The form's progress code (the visibility of its progress) goes to the screen around it. */
    fun handleCode(code: Int) = communicator.updateProgress(code)

    /** The same as [handleCode], under the name the secondary observer calls. */
    fun updateStep(step: Int) = handleCode(step)

    /**
     * What the screen around the address form does for it.
     */
    interface SaveAddressFragmentCommunicator {
        fun getViewModelState(): LocationSearchActivityViewModel

        /** Opens the location search with [config] to pick the address's location again. */
        fun openLocationSearch(config: LocationSearchActivityStarterConfig)

        /** Shows or hides the map behind the form (mapless flow). */
        fun setMapVisible(isVisible: Boolean)

        fun updateProgress(progress: Int)

        /** The screen's model, which takes the saved address as the screen's result. */
        fun getResultHandler(): LocationSearchActivityViewModel = getViewModelState()

        /** The address was saved: the screen closes. */
        fun onAddressSaved() {
            getViewModelState().finishEvent.value = null
        }

        /** The form's save button was tapped. */
        fun onSaveBtnClicked()

        /** The form's back button was tapped. */
        fun onBackClicked()
    }

    /** Runs [action], an action the address flow sends to the form (other than a field update). */
    fun handleActionItem(action: ActionItemData) {
        ActionClickHelper.resolve(action, context, fragment = this)
    }

    /** The page header's title and the line under it. */
    val title: TextView
        get() = binding.root.findViewById(R.id.title)
    val locationHeaderSeperator: View
        get() = binding.root.findViewById(R.id.location_header_seperator)

    /** Whether the keyboard showed at the last keyboard change. */
    var keyboardVisible = false

    val handler = Handler(Looper.getMainLooper())

    /** The form sits inside another fragment (the location sheet) rather than on its own. */
    fun isChildFragment(): Boolean = parentFragment != null

    /** Opens the sheet holding the form fully again. */
    fun resetBottomSheet() {
        ((parentFragment as? BottomSheetDialogFragment)?.dialog as? BottomSheetDialog)?.behavior?.state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
