/*
 * Shows a form the server defines and lets the user act on it. onCreate finds the views, attaches
 * a snippet-rendering adapter to the RecyclerView, obtains a GenericFormViewModel for the
 * EXTRA_URL extra, observes its loading, response and page-action LiveData, and starts the first
 * fetch. handleFormResponse fills the title, the rows and the bottom button from a
 * GenericFormData. A tap on that button runs its click action through handleClickAction, and
 * onCloseClicked ends the page with a result code.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.camera.camera2.internal.LiveDataRoutingObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A form page of the profile: the fields the server sends for [EXTRA_URL], a consent checkbox, a
 * button that submits the form, and the options to change or remove the photo.
 */
class GenericFormActivity : BaseGenericFormActivity() {

    /**
     * Set only in onCreate, so getFormViewModel, formViewModel and getGenericFormVm throw
     * UninitializedPropertyAccessException if called before it.
     */
    lateinit var viewModel: GenericFormViewModel

    var formAdapter: UniversalAdapter? = null
    /**
     * A read-only view of formAdapter, null until onCreate builds it.
     */
    val adapter: UniversalAdapter? get() = formAdapter

    var titleView: ZTextView? = null
    var checkboxContainer: View? = null
    var checkbox: CheckBox? = null
    /**
     * Hands the base class the checkbox found in onCreate; it is null before then.
     */
    override val checkBox: CheckBox? get() = checkbox
    var checkboxTitleView: ZTextView? = null
    private var loader: View? = null
    private var mediaOptions: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_form)
        titleView = findViewById(R.id.title_view)
        checkboxContainer = findViewById(R.id.checkbox_container)
        checkbox = findViewById(R.id.checkbox)
        checkboxTitleView = findViewById(R.id.checkbox_title)
        loader = findViewById(R.id.loader)
        mediaOptions = findViewById(R.id.media_options)
        // The two bottom-button fields are declared further down but must be assigned here,
        // because setupBottomButton returns null while bottomButton is unset.
        bottomButtonContainer = findViewById(R.id.bottom_button_container)
        bottomButton = findViewById(R.id.bottom_button)
        @Suppress("UNCHECKED_CAST")
        val adapter = UniversalAdapter(SnippetRendererUtils.getRenderers(this, emptyList()) as MutableList<Any>)
        formAdapter = adapter
        findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@GenericFormActivity)
            this.adapter = adapter
        }
        // ViewModelProvider keeps one instance per activity across recreation, so the Factory's
        // URL counts only on first creation. A missing extra gives a null URL, and fetchForm then
        // does nothing.
        viewModel = ViewModelProvider(this, GenericFormViewModel.Factory(intent.getStringExtra(EXTRA_URL)))[GenericFormViewModel::class.java]
        // A null value counts as not loading, which hides the loader.
        viewModel.loading.observe(this) { setLoading(it == true) }
        viewModel.responseLiveData.observe(this, ObserverDispatcher2(this, 15))
        viewModel.pageAction.observe(this, LiveDataRoutingObserver(this, 3))
        // Runs on every onCreate, so a recreated page fetches its form again.
        viewModel.fetchForm()
    }

    override fun getFormViewModel(): GenericFormViewModel = viewModel

    /** Draws the form: its title, its fields' rows and its submit button. */
    override fun handleFormResponse(response: GenericFormData?) {
        AtomicViewUtils.setTextData(titleView, response?.header?.title)
        // Items without snippetData are dropped, and a null response or item list empties the
        // adapter.
        formAdapter?.setItems(response?.items?.mapNotNull { it.snippetData } ?: emptyList<Any>())
        // Always enabled here. Null button data leaves the button's earlier data and listener
        // unchanged.
        setupBottomButton(response?.bottomButton?.buttonData, false)
    }

    fun formViewModel(): GenericFormViewModel = viewModel

    fun getGenericFormVm(): GenericFormViewModel = viewModel

    fun setLoading(loading: Boolean) {
        loader?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun showMediaOptions(show: Boolean) {
        mediaOptions?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Runs [actionItemData] while the page is alive. */
    fun handleClickAction(actionItemData: ActionItemData) {
        // Ignores actions that arrive after the page began finishing or was destroyed.
        if (isFinishing || isDestroyed) return
        // If no handler is registered, nothing happens.
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItemData, this)
    }

    /** Closes the page; [isSubmitted] tells the page that opened it that the form was sent. */
    fun onCloseClicked(isSubmitted: Boolean) {
        // The opener gets RESULT_OK only when isSubmitted is true, and RESULT_CANCELED otherwise.
        setResult(if (isSubmitted) Activity.RESULT_OK else Activity.RESULT_CANCELED)
        finish()
    }

    var bottomButtonContainer: View? = null
    var bottomButton: ZButton? = null

    /**
     * Draws the submit button from [buttonData], greyed while [disabled]; a tap runs its action.
     * Null when there is no button data.
     */
    fun setupBottomButton(buttonData: ButtonData?, disabled: Boolean): ZButton? {
        // Also returns null before onCreate has found the button view.
        val button = bottomButton ?: return null
        buttonData ?: return null
        ZButton.setButtonData(button, buttonData)
        button.isEnabled = !disabled
        // Each call replaces the listener with one bound to this buttonData. A tap does nothing
        // when clickAction is null.
        button.setOnClickListener { buttonData.clickAction?.let { handleClickAction(it) } }
        return button
    }

    companion object {
        const val EXTRA_URL = "url"
        /**
         * The form-value key whose value RemovePictureClickListener clears to remove the photo.
         */
        const val formImageKey = "image"
        /**
         * RESULT_KEY and RESULT_EXTRA share the value "result".
         */
        const val RESULT_KEY = "result"
        const val RESULT_EXTRA = "result"

        /**
         * A getter rather than a stored value, so the string is read from resources on every
         * access.
         */
        val defaultPageTitle: String get() = ResourceUtils.getString(R.string.edit_profile)
        val TOAST_MESSAGE: String get() = ResourceUtils.getString(R.string.something_went_wrong)
    }

    fun setImageOptionsVisible(visible: Boolean) = showMediaOptions(visible)
}
