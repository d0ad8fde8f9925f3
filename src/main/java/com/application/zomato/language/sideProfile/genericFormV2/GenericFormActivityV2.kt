/*
 * Second version of the profile form page, keeping its request state in GenericFormV2ViewModel
 * rather than in the page. onCreate obtains the ViewModel for EXTRA_URL, finds the views, ties the
 * loader to the loading LiveData and fetches the form. removePicture posts the form again with an
 * image parameter, and handleBack hides the keyboard, sets the result code and finishes.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The form page of the profile (v2): the fields the server sends for [EXTRA_URL], fetched again
 * with the results other pages return ([FORM_DATA_KEY]), and the options to change or remove the
 * photo.
 */
class GenericFormActivityV2 : AppCompatActivity() {

    private lateinit var viewModel: GenericFormV2ViewModel

    private var formAdapter: UniversalAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var loader: View? = null
    private var imageOptions: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_form)
        // Created before initialiseViews, which does not touch the ViewModel, so the views are
        // ready before the loading observer is added.
        viewModel = ViewModelProvider(this, GenericFormV2ViewModel.Factory(intent.getStringExtra(EXTRA_URL)))[GenericFormV2ViewModel::class.java]
        initialiseViews()
        viewModel.loading.observe(this) { loader?.visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.fetchData()
    }

    fun getViewModel(): GenericFormV2ViewModel = viewModel

    fun initialiseViews() {
        loader = findViewById(R.id.loader)
        imageOptions = findViewById(R.id.media_options)
        // Builds the adapter once, so calling initialiseViews again reattaches the same adapter to
        // the RecyclerView it finds.
        if (formAdapter == null) {
            @Suppress("UNCHECKED_CAST")
            formAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        }
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@GenericFormActivityV2)
            adapter = formAdapter
        }
    }

    fun setImageOptionsVisible(visible: Boolean) {
        imageOptions?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun togglePhotoOptions(visible: Boolean) = setImageOptionsVisible(visible)

    fun showOrHideKeyboard(show: Boolean) {
        // Showing the keyboard targets the focused view, and hiding it targets the whole activity.
        if (show) KeyboardUtils.showKeyboard(currentFocus) else KeyboardUtils.hideKeyboard(this)
    }

    /** Fetches the form again without the picture. */
    fun removePicture() {
        // An empty string, unlike null, is still added to the posted body by fetchData.
        viewModel.extraParams[IMAGE_KEY] = ""
        viewModel.fetchData()
    }

    /** Leaves the page; [isSubmitted] tells the page that opened it that the form was sent. */
    fun handleBack(isSubmitted: Boolean) {
        // Hides the keyboard before the page closes.
        showOrHideKeyboard(false)
        setResult(if (isSubmitted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Same as handleBack.
     */
    fun handleClose(isSubmitted: Boolean) = handleBack(isSubmitted)

    companion object {
        const val EXTRA_URL = "url"
        const val FORM_DATA_KEY = "form_data"
        const val RESULT_EXTRA_KEY = "result"
        private const val IMAGE_KEY = "image"

        val toastMessage: String get() = ResourceUtils.getString(R.string.something_went_wrong)
    }
}
