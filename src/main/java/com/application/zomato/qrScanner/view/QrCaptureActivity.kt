package com.application.zomato.qrScanner.view

import com.application.zomato.activities.ClickActionDispatcher
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.qrScanner.data.ZQRResolvingFailedData
import com.application.zomato.qrScanner.data.ZQrScanPageData
import com.application.zomato.qrScanner.domain.QrScannerViewContract
import com.application.zomato.qrScanner.domain.QrScannerViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Scans a table or restaurant QR code, or takes the code typed in the bottom sheet, and opens what
 * the server resolves it to. The camera is a device: [scanFrame] takes each frame as a bitmap and
 * decodes the QR code in it.
 */
class QrCaptureActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_QUERY = "query"
        private const val STATE_INPUT = "input_state"
        private const val STATE_CODE = "typed_code"

        /** [query] is the deep link's query, sent with the page and code requests. */
        @JvmStatic
        fun createIntent(context: Context, query: String?, extras: Bundle?): Intent =
            Intent(context, QrCaptureActivity::class.java).putExtra(EXTRA_QUERY, query).apply {
                extras?.let { putExtras(it) }
            }
    }

    private lateinit var viewModel: QrScannerViewModel
    val viewContract: QrScannerViewContract? get() = if (::viewModel.isInitialized) viewModel else null

    var contentOverlay: View? = null
    /** The row of code boxes, shrunk and sprung back when the typed code has the wrong length. */
    lateinit var animationTarget: LinearLayout
    /** The last visible window height; -1 until the first frame is drawn. */
    var lastVisibleHeight = -1
    var overlay: NitroOverlay<NitroOverlayData>? = null
    var dimView: View? = null
    var snackbarContainer: View? = null
    var progressView: View? = null
    var headerTitleView: ZTextView? = null
    var headerButton: ZButton? = null
    var collapsedTitleView: ZTextView? = null
    var collapsedInputView: EditText? = null
    var expandedTitleView: ZTextView? = null
    var expandedButton: ZButton? = null
    val submitButton: ZButton? get() = expandedButton
    var codeBoxContainer: LinearLayout? = null
    var scanHintView: TextView? = null
    var manualInputContainer: View? = null
    var torchIcon: TextView? = null
    /** The device camera's settings; null while no camera is open. */
    var cameraController: Camera.Parameters? = null

    /** How many characters a code has: one per 'X' of the page's code format. */
    var codeLength = 0
    val requiredLength: Int get() = codeLength
    val codeBoxes = ArrayList<ZTextInputField>()
    val inputFields: List<ZTextInputField> get() = codeBoxes
    /** "collapsed" until the sheet is opened for typing, then "expanded". */
    var inputState = "collapsed"
    /** True while the code boxes are being cleared, so their watchers ignore the change. */
    var isResettingInputs = false
    var isDineBottomSheetShown = false
    /** The submit button's colour once the code is complete. */
    private var submitColor = 0
    /** What each code box held before the page was turned; the boxes are built anew, without ids. */
    private var restoredCode: List<String>? = null

    /** Back from the page a code opened, the camera scans again. */
    override fun onRestart() {
        super.onRestart()
        restartScanner()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_capture)
        val query = intent.getStringExtra(EXTRA_QUERY)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = QrScannerViewModel(query) as T
        })[QrScannerViewModel::class.java]

        contentOverlay = findViewById(R.id.qr_content_overlay)
        overlay = findViewById(R.id.qr_overlay)
        dimView = findViewById(R.id.qr_dim_view)
        snackbarContainer = findViewById(R.id.qr_snackbar_container)
        progressView = findViewById(R.id.qr_progress)
        headerTitleView = findViewById(R.id.qr_header_title)
        headerButton = findViewById(R.id.qr_header_button)
        collapsedTitleView = findViewById(R.id.qr_collapsed_title)
        collapsedInputView = findViewById(R.id.qr_collapsed_input)
        expandedTitleView = findViewById(R.id.qr_expanded_title)
        expandedButton = findViewById(R.id.qr_expanded_button)
        codeBoxContainer = findViewById(R.id.qr_code_box_container)
        scanHintView = findViewById(R.id.qr_scan_hint)
        manualInputContainer = findViewById(R.id.qr_manual_input_container)
        torchIcon = findViewById(R.id.qr_torch)
        animationTarget = codeBoxContainer!!
        torchIcon?.text = ResourceUtils.getString(R.string.icon_font_flash_off)
        // A turned page keeps its open code sheet and the code half typed in it.
        savedInstanceState?.let { state ->
            restoredCode = state.getStringArrayList(STATE_CODE)
            if (state.getString(STATE_INPUT) == "expanded") {
                inputState = "expanded"
                scanHintView?.visibility = View.GONE
                manualInputContainer?.visibility = View.VISIBLE
            }
        }

        val content = findViewById<View>(android.R.id.content)
        content.viewTreeObserver.addOnPreDrawListener(KeyboardOffsetPreDrawListener(content, this))

        observeViewModel()
        PermissionChecks.checkPermissions(this)
        viewModel.fetchPageData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_INPUT, inputState)
        outState.putStringArrayList(STATE_CODE, ArrayList(codeBoxes.map { it.inputText }))
    }

    private fun observeViewModel() {
        viewModel.pageDataLD.observe(this) { bindPageData(it) }
        viewModel.overlayData.observe(this) { data ->
            overlay?.setItem(data)
            dimView?.visibility = if (data.overlayType == 0) View.GONE else View.VISIBLE
        }
        viewModel.resultLD.observe(this) { result ->
            when (result) {
                is ActionItemData -> {
                    ActionClickHelper.handleActionItem(result, this)
                    hideLoader()
                    hideProgress()
                }
                is ZQRResolvingFailedData -> {
                    hideLoader()
                    result.message?.let { text -> snackbarContainer?.let { Snackbar.make(it, text, Snackbar.LENGTH_LONG).show() } }
                    resumeScanning()
                }
            }
            // A result is handled once: a page turned afterwards must not open it again.
            if (result != null) viewModel.resultLD.value = null
        }
        viewModel.loadingLD.observe(this) { progressView?.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.messageLD.observe(this) { (text, visible) ->
            scanHintView?.text = text
            scanHintView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        viewModel.navigationEvent.observe(this) { onScanEvent() }
        viewModel.closeEvent.observe(this) { finish() }
    }

    private fun bindPageData(item: ZQrScanPageData) {
        setupClickListeners()
        AtomicViewUtils.setTextData(headerTitleView, item.headerTitle)
        val headerButtonData = item.headerButtonData?.firstOrNull()
        if (headerButtonData != null) {
            headerButton?.setButtonData(headerButtonData)
            headerButton?.setOnClickListener { ActionClickHelper.handleActionItem(headerButtonData.clickAction, this) }
        } else {
            headerButton?.visibility = View.INVISIBLE
        }
        AtomicViewUtils.setTextData(collapsedTitleView, item.sheetCollapsedTitle)
        collapsedInputView?.hint = item.sheetCollapsedTextField?.placeholder?.text
        AtomicViewUtils.setTextData(expandedTitleView, item.sheetExpandedTitle)
        expandedButton?.setButtonData(item.sheetExpandedButtonData)
        submitColor = expandedButton?.getButtonColor() ?: 0

        // The page bound again (fetched anew) keeps the code typed so far.
        val typedCode = restoredCode ?: codeBoxes.map { it.inputText }
        restoredCode = null
        codeBoxes.clear()
        codeBoxContainer?.removeAllViews()
        val format = item.sheetExpandedTextField?.format ?: return
        codeLength = format.count { it == 'X' }
        format.forEach { char ->
            if (char == 'X') {
                val field = ZTextInputField(this)
                field.setMaxLines(1)
                // One character a box.
                field.editText.filters = arrayOf(InputFilter.LengthFilter(1))
                field.editText.gravity = Gravity.CENTER
                field.layoutParams = ViewGroup.LayoutParams(
                    (AtomicViewUtils.getScreenWidth(this) / (codeLength * 1.5)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT
                )
                codeBoxes.add(field)
                codeBoxContainer?.addView(field)
            }
        }
        codeBoxes.forEachIndexed { index, field ->
            field.setTextWatcher(QrInputTextWatcher(this).also { it.position = index })
            field.editText.setOnKeyListener(QrInputKeyListener(this).also { it.position = index })
            field.editText.setOnEditorActionListener(QrInputEditorActionListener(this).also { it.position = index })
            field.editText.imeOptions = if (index == codeLength - 1) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
        }
        isResettingInputs = true
        codeBoxes.forEachIndexed { index, field -> typedCode.getOrNull(index)?.let { field.editText.setText(it) } }
        isResettingInputs = false
        onCodeChanged()
    }

    /** The submit button is greyed until every code box is filled. */
    fun onCodeChanged() {
        val complete = getEnteredCode().length == requiredLength
        expandedButton?.setButtonColor(if (complete) submitColor else ResourceUtils.getColor(R.color.sushi_grey_400))
    }

    fun setupClickListeners() {
        findViewById<View>(R.id.qr_back).setOnClickListener { viewModel.onBackPressed() }
        collapsedInputView?.setOnClickListener(ClickActionDispatcher(this, 2))
        expandedButton?.setOnClickListener(DispatchingClickListener(this, 0))
        torchIcon?.setOnClickListener {
            val on = viewModel.toggleFlash()
            cameraController?.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            torchIcon?.text = ResourceUtils.getString(if (on) R.string.icon_font_flash_on else R.string.icon_font_flash_off)
        }
    }

    /** The bottom sheet that holds the typed code. */
    fun getBottomHalfView(): View? = contentOverlay

    fun getEnteredCode(): String = codeBoxes.joinToString("") { it.editText.text.toString() }

    /** A complete code was typed: it is resolved like a scanned one. */
    fun onCodeEntered() {
        KeyboardUtils.hideKeyboard(this)
        viewModel.resolveCode(getEnteredCode())
    }

    /** Decodes the QR code in a camera frame; a frame without one is skipped. */
    fun scanFrame(frame: Bitmap) {
        if (viewModel.scannerEnabledLD.value != true) return
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val code = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))).text
        } catch (e: NotFoundException) {
            return
        } catch (e: ReaderException) {
            return
        }
        viewModel.resolveCode(code)
    }

    /** The view model asks for a new scan. */
    fun onScanEvent() = restartScanner()

    fun restartScanner() {
        viewModel.setScannerEnabled(true)
    }

    fun resumeScanning() = restartScanner()

    fun hideLoader() = viewModel.hideLoader()

    fun hideProgress() {
        progressView?.visibility = View.GONE
    }
}
