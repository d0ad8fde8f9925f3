/*
 * Shows the address form the server describes and returns the saved address to the screen that
 * opened it. onCreate injects the factory, builds the view model from the init model, wires the
 * list and save button, and then subscribes each view to one LiveData of the view model. Loading,
 * errors and the result all arrive through those observers. When a non-null result arrives, the
 * activity sets RESULT_OK with the address and finishes, which the caller sees in onActivityResult
 * under the request code it passed to start.
 */
package com.zomato.library.locations.address.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.feedingindia.cartPage.view.SwitchClickListener
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.library.locations.address.init.AddressFormInitModel
import com.zomato.library.locations.address.v2.rv.renderers.AddressFieldVR
import com.zomato.library.locations.address.viewmodel.AddressFormViewModel
import com.zomato.library.locations.databinding.ActivityAddressFormBinding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The address form: the fields the server asks for and a save button. The saved address is
 * returned as the result (extra "extra_user_address"). Opened with start and an init model
 * (extra "init_model").
 */
class AddressFormActivity : ZToolBarActivity() {

    /** Set by the activity component (AddressFormActivityInjector), which Hilt builds in onCreate. */
    lateinit var viewModelFactory: AddressFormViewModel.Factory

    /**
     * Assigned in onCreate; [onSaveButtonClicked] and [getFormViewModel] read it, so they must not
     * run before onCreate.
     */
    lateinit var viewModel: AddressFormViewModel
    private lateinit var binding: ActivityAddressFormBinding
    /** The form's list adapter, once the page is created. */
    var adapter: UniversalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (ActivityComponentManager(this).generatedComponent() as AddressFormActivityInjector).injectAddressFormActivity(this)
        // A missing extra, or one of another type, falls back to a default init model whose source
        // is null.
        val initModel = intent.getSerializableExtra("init_model") as? AddressFormInitModel ?: AddressFormInitModel()
        // The provider calls create only when no view model is held yet, so after a configuration
        // change the earlier instance is reused and this initModel is not used again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModelFactory.create(initModel) as T
        }).get(AddressFormViewModel::class.java)

        binding = ActivityAddressFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val adapter = UniversalAdapter(mutableListOf<Any>(AddressFieldVR(viewModel, this)))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        this.adapter = adapter
        // The save button's taps go through this listener rather than a direct lambda.
        binding.saveButton.setOnClickListener(SwitchClickListener(this, 20))

        viewModel.title.observe(this) { setToolbarTitle(it) }
        viewModel.fields.observe(this) { adapter.setData(it) }
        viewModel.buttonText.observe(this) { binding.saveButton.text = it }
        // While loading, the progress view shows and the save button is disabled, so no second
        // save can start during the first.
        viewModel.isLoading.observe(this) { loading ->
            binding.progressView.visibility = if (loading) View.VISIBLE else View.GONE
            binding.saveButton.isEnabled = !loading
        }
        // A null message hides the error text; any other value shows it.
        viewModel.errorMessage.observe(this) { message ->
            binding.errorText.visibility = if (message != null) View.VISIBLE else View.GONE
            binding.errorText.text = message
        }
        // Only a non-null result ends the form; it goes back as the "extra_user_address" extra
        // with RESULT_OK.
        viewModel.result.observe(this) { result ->
            if (result != null) {
                setResult(Activity.RESULT_OK, Intent().putExtra("extra_user_address", result))
                finish()
            }
        }
        // Called on every onCreate, so a recreated activity requests the form again.
        viewModel.loadForm()
    }

    fun getFormViewModel(): AddressFormViewModel = viewModel

    companion object {
        @JvmStatic
        fun start(activity: Activity, initModel: AddressFormInitModel, requestCode: Int) {
            // Started for a result so the caller's onActivityResult gets the saved address under
            // [requestCode].
            activity.startActivityForResult(
                Intent(activity, AddressFormActivity::class.java).putExtra("init_model", initModel),
                requestCode,
            )
        }

        /** Saves the form the activity shows. */
        @JvmStatic
        fun onSaveButtonClicked(activity: AddressFormActivity) {
            // Reads the lateinit [viewModel], so this only works once the activity's onCreate has
            // run.
            activity.viewModel.save()
        }
    }
}
