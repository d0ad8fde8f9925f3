/*
 * Runs a consent page for an app that started it: the caller's package, its "client_id" extra and
 * its signing certificates become CallingAppData, and the page closes as cancelled at once if no
 * user is logged in. The view model's live data feeds the overlay, the list rows, both buttons, a
 * footer row and an error label row that is added, refreshed or removed in place. A tap on the
 * first button resolves its click action through ActionClickHelper. Success sets RESULT_OK, and
 * failure tracks the URL, shows the message and restores the overlay or the button.
 */
package com.application.zomato.loginConsent

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.TableEventTracker
import com.library.zomato.ordering.home.SearchAdapterFactory
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.utils.ActionClickHelper
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingConfigItemDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import okhttp3.Request

class LoginConsentActivity : BaseAppCompactActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    // UI Components
    private val overlay: NitroOverlay<NitroOverlayData> by lazy { findViewById<NitroOverlay<NitroOverlayData>>(R.id.overlay) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    val button: ZButton by lazy { findViewById<ZButton>(R.id.button) }
    val button2: ZButton by lazy { findViewById<ZButton>(R.id.button2) }
    val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    private val rootView: FrameLayout by lazy { findViewById<FrameLayout>(R.id.root) }

    // Data
    val callingAppData by lazy {
        // Computed once, on first use. It is null when callingPackage is null (the page was not
        // started for a result) or when the package lookup fails.
        callingPackage?.let {
            try {
                val clientId = intent?.getStringExtra("client_id").orEmpty()
                // Signing certificates of the calling app
                val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val signingInfo = packageManager.getPackageInfo(it, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                    if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
                } else {
                    @Suppress("DEPRECATION")
                    packageManager.getPackageInfo(it, PackageManager.GET_SIGNATURES).signatures
                }
                // Each certificate becomes its hex character string, in the platform's order.
                val certificateStrings = signatures!!.map { s -> s.toCharsString() }
                CallingAppData(clientId, it, certificateStrings)
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing caller package is recorded as an event with the package name as its
                // source, and the data is null.
                val builder = TableEventTracker.Builder()
                builder.eventName = "calling_app_name_not_found_exception"
                builder.source = it
                Jumbo.recordEvent(builder.build())
                null
            }
        }
    }
    val tracker by lazy { LoginConsentTracker() }

    /**
     * The factory gets this activity and the shared tracker. The instance is created on first
     * access in onCreate and kept by the ViewModelProvider across configuration changes.
     */
    private val viewModel: LoginConsentViewModel by lazy { ViewModelProvider(this, LoginConsentViewModelFactory(this, tracker)).get(LoginConsentViewModelImpl::class.java) }
    var hideLoader = false

    // Adapters
    val adapter by lazy {
        UniversalAdapter(
            SearchAdapterFactory.createRenderers(SnippetInteractionProvider(this, "key_interaction_source_home"))
        )
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setContentView, because the theme it selects must be set before the layout
        // is inflated to take effect.
        hideLoader = intent.getBooleanExtra("hide_loader", false)
        viewModel.setOverlayVisible(intent.getBooleanExtra("dismiss_on_error", false))
        if (!hideLoader) {
            setTheme(R.style.AppTheme_NoActionBar)
        }
        setContentView(R.layout.activity_login_consent)

        // With hideLoader, the window draws edge to edge over a transparent root and the overlay
        // is hidden, so only the content shows over the caller.
        if (hideLoader) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            rootView.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent))
            overlay.visibility = View.GONE
        }

        val isLoggedIn = ZUtil.isUserLoggedIn()
        // The result and finish happen before any list setup or observer is attached, so nothing
        // below runs for a logged-out user.
        if (!isLoggedIn){
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        // Span sizes come from the item provider, and row spacing comes from the spacing provider.
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(this, itemProvider = LoginConsentItemProvider(this))
        recyclerView.addItemDecoration(
            SpacingConfigItemDecoration(
                LoginConsentSpacingProvider(this)
            )
        )
        recyclerView.adapter = adapter
        // A button with no current data or no click action does nothing, because handleClickAction
        // returns on null.
        button.setOnClickListener { handleClickAction(button.currentData?.clickAction) }
        // The decline goes through the page's click action handling, as the grant does
        button2.setOnClickListener(ClickDispatchListener(this, 0))

        viewModel.consentLiveData.observe(this) { overlay.setItem(it) }
        viewModel.titleLiveData.observe(this) { adapter.setItems(it) }
        viewModel.buttonLiveData.observe(this) { ZButton.setButtonData(button, it) }
        viewModel.loadingLiveData.observe(this) { ZButton.setButtonData(button2, it) }
        // removeNeeded wins over isError. An event with neither flag changes nothing.
        viewModel.errorLiveData.observe(this) { error ->
            fun showErrorLabel(){
                // Finds the label row again by its span key. If no row is found, the index is -1.
                adapter.notifyItemChanged(
                    adapter.items.indexOfFirst {
                        (it as? ZTextData)?.dynamicSpanKey == ERROR_LABEL_RENDERER_ID
                    }
                )
            }

            fun removeErrorLabelFromList(){
                val index = adapter.items.indexOfFirst {
                    (it as? ZTextData)?.dynamicSpanKey == ERROR_LABEL_RENDERER_ID
                }
                if (index != -1)
                    adapter.removeItemAtIndex(index)
            }

            // Adds the row only when none exists, so at most one error label is in the list.
            fun addErrorLabelToList(){
                val index = adapter.items.indexOfFirst {
                    (it as? ZTextData)?.dynamicSpanKey == ERROR_LABEL_RENDERER_ID
                }
                if (index == -1)
                    adapter.addItem(
                        ZTextData.Builder()
                        .dynamicSpanKey(ERROR_LABEL_RENDERER_ID)
                        .build())
            }

            fun resetErrorLabelText(){

                val index = adapter.items.indexOfFirst {
                    (it as? ZTextData)?.dynamicSpanKey == ERROR_LABEL_RENDERER_ID
                }

                if (index != -1){
                    // The holder is null when the row is off screen. Then only the list item
                    // changes, and the adapter binds it when the row is shown.
                    val holder = (recyclerView.findViewHolderForAdapterPosition(index) as? ZTextViewHolder)
                    val data = ((adapter.items[index]) as ZTextData).asBuilder()
                        .text("${error.errorData.title} ${error.errorData.subtitle}".takeIf{ it.isNotBlank() })
                        .build()
                    adapter.items[index] = data
                    holder?.bind(data)
                }
            }

            when {
                error.removeNeeded -> removeErrorLabelFromList()
                error.isError -> {
                    // The label is added first, then its text is set from the error in the list
                    // (and on its row, if shown), and the row is bound again.
                    addErrorLabelToList()
                    resetErrorLabelText()
                    showErrorLabel()
                }
            }
        }
        viewModel.footerLiveData.observe(this) {
            // Every emission appends a new row, so repeated footer values add repeated rows.
            adapter.addItem(it)
        }

        // Whether the buttons start enabled follows the hide_loader extra.
        viewModel.setButtonEnabled(hideLoader)
    }

    fun handleClickAction(data : ActionItemData?) {
        if (data == null) return
        // Ignores taps that arrive while the page is closing or already destroyed.
        if (isFinishing or isDestroyed) return
        ActionClickHelper.handleActionItem(data, this, object: ApiCallActionListener{
            // The grant went through: the caller gets the consent when the page closes
            override fun onSuccess(successData: ApiCallActionResponse?) = setResult(Activity.RESULT_OK)

            override fun onFailure(errorData: ApiCallActionResponse?, request : Request?) {
                // The failure is tracked only when the caller was resolved. The URL is empty if
                // there is no request.
                callingAppData?.let { tracker.trackUrlFailure(it, request?.url?.toString().orEmpty()) }
                // Blank or missing messages show no toast, and a toast is shown only while the
                // activity is alive.
                errorData?.message?.takeIf { it.isNotBlank() }?.let { message ->
                    if (!isFinishing and !isDestroyed) {
                        Toast.makeText(this@LoginConsentActivity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                // An error overlay is showing: restore the view model's overlay data
                if (viewModel.consentLiveData.value?.overlayType == 2){
                    overlay.setItem(viewModel.overlayData)
                } else if (progressBar.isVisible) {
                    progressBar.visibility = View.GONE
                    button.text = button.currentData?.text
                }
            }

            override fun onStarted() {

            }
        }, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }
}
