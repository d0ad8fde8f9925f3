/*
 * The fragment takes its form data from saved state or arguments, binds its views, then creates
 * the view model and observes its live values, so the model drives the header, list, buttons,
 * overlay, loader and toasts. Input flows back the other way: text edits go to the model, which
 * republishes whether the bottom button is enabled, and button taps go through
 * onBottomButtonClicked and handleAction, which either submit through the model or pass the action
 * to the app's click handler. A submit's results return as action items to run. Closing reports
 * the model's current data to a listening parent fragment or activity.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.feedingindia.cartPage.view.ViewHolderOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zomato.android.zcommons.baseClasses.BaseBottomSheetProviderFragment
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericsnippetslist.BottomStickySnippetData
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.BottomButtonBinder
import com.zomato.android.zcommons.utils.PositionSmoothScroller
import com.zomato.android.zcommons.viewModels.AudioRecordingViewModel
import com.zomato.android.zcommons.viewModels.IAudioRecordingViewModel
import com.zomato.android.zcommons.apiservice.ApiService
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.common.ObserverWrapper
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener as CompletelyVisibleRowData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

/**
 * A server-driven form in a bottom sheet: a header, form snippets (text fields, radio options...)
 * in a list, an optional tab strip and sticky snippet, and bottom buttons. The bottom button is on
 * only while the form is filled in right; an api-call button submits the form
 * ([GenericFormBottomSheetViewModel]) and runs what the server answers.
 */
class GenericFormBottomSheet : BaseBottomSheetProviderFragment() {

    /** A host that wants to hear when the form sheet closes. */
    interface GenericFormBottomSheetListener {
        /**
         * The default does nothing, so an implementer need not answer; closeSheet looks for one on
         * the parent fragment first, then on the activity.
         */
        fun onGenericFormBottomSheetDismissed(data: GenericFormBottomSheetData?) {}
    }

    /**
     * Null until onViewCreated creates it; helpers reading it through ?. fall back or do nothing
     * before then.
     */
    var viewModel: GenericFormBottomSheetViewModel? = null

    /** Records the form's voice notes and uploads them; the form's audio snippets read it through [AudioCallbacks]. */
    val audioRecordingViewModel: IAudioRecordingViewModel by lazy {
        val apiService = RetrofitHelper.createService(ApiService::class.java, "Zomato")
        // Built on first read and held by this fragment's view-model store, so it outlives a
        // rotation; the cache path is null when there is no context or no external cache
        // directory.
        ViewModelProvider(this, AudioRecordingViewModel.Factory(context?.externalCacheDir?.absolutePath, apiService))
            .get(AudioRecordingViewModel::class.java)
    }
    /**
     * The data the sheet was opened or restored with; once the model loads, its copy may differ (a
     * fetched form), so readers prefer viewModel?.getBottomSheetData and fall back to this.
     */
    var bottomSheetData: GenericFormBottomSheetData? = null
    var adapter: UniversalAdapter? = null

    /**
     * These are bound at the start of onViewCreated; reading one earlier throws.
     */
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var header: View
    lateinit var titleSubtitleContainer: View
    lateinit var title: ZTextView
    lateinit var subtitle: ZTextView
    lateinit var crossButtonContainer: View
    lateinit var crossButton: View
    lateinit var recyclerView: RecyclerView
    lateinit var gbsOverlay: BaseNitroOverlay<NitroOverlayData>
    lateinit var pageLoaderContainer: View
    lateinit var bottomContainer: LinearLayout
    lateinit var bottomButton: ZButton
    lateinit var bottomButton2: ZButton
    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: View
    lateinit var rightBottomButton: View

    var contentContainer: ViewGroup? = null
    var contentView: View? = null
    var stickyContainer: ViewGroup? = null
    var stickyView: View? = null
    var cartLayout: View? = null
    var cartLocationVH: CartLocationVH? = null
    var stickyAnimator: Animator? = null
    var tabSnippetView: ZTabSnippetType5? = null

    /** An "add_contact" action parked until the contacts permission is given. */
    var pendingActionItem: ActionItemData? = null
    var contactName: String = ""
    var contactPhone: String = ""

    /** Whether closing the sheet is reported as a plain dismiss (not after its button ran). */
    var shouldTrackDismiss = true
    /**
     * Set by a bottom button tap that has an action, cleared only by resetSheetState.
     */
    var isBottomButtonClicked = false

    /** How the list scrolls to a row it is told to show: the row lands at the top. */
    val smoothScrollConfig = PositionSmoothScroller.Config()

    /** The layout type the sheet was last sized for ("fixed" or a wrapping one). */
    var lastLayoutType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first, so a recreated sheet gets what onSaveInstanceState wrote rather
        // than the original arguments; a missing or wrong-typed entry leaves the data null.
        bottomSheetData = (savedInstanceState ?: arguments)?.getSerializable(KEY_DATA) as? GenericFormBottomSheetData
        setStyle(STYLE_NORMAL, R.style.EditTextBottomSheet)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving the model's copy keeps a fetched form across recreation, typed text included,
        // since onTextChanged writes into field objects that toRvItems takes from those items
        // unchanged.
        outState.putSerializable(KEY_DATA, viewModel?.getBottomSheetData ?: bottomSheetData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_generic_form_bottom_sheet, container, false)

    /**
     * Order matters: views are bound first, the adapter exists before the grid's span lookup reads
     * it, and only then is the model created, so its observers find every view in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        coordinatorLayout = view.findViewById(R.id.form_coordinator)
        header = view.findViewById(R.id.form_header)
        titleSubtitleContainer = view.findViewById(R.id.form_title_subtitle_container)
        title = view.findViewById(R.id.form_title)
        subtitle = view.findViewById(R.id.form_subtitle)
        crossButtonContainer = view.findViewById(R.id.form_cross_button_container)
        crossButton = view.findViewById(R.id.form_cross_button)
        backButton = view.findViewById(R.id.form_back_button)
        recyclerView = view.findViewById(R.id.form_recycler_view)
        gbsOverlay = view.findViewById(R.id.form_overlay)
        pageLoaderContainer = view.findViewById(R.id.form_page_loader_container)
        bottomContainer = view.findViewById(R.id.form_bottom_container)
        bottomButton = view.findViewById(R.id.form_bottom_button)
        bottomButton2 = view.findViewById(R.id.form_bottom_button_2)
        horizontalButtonsLinearLayout = view.findViewById(R.id.form_horizontal_buttons)
        leftBottomButton = view.findViewById(R.id.form_left_bottom_button)
        rightBottomButton = view.findViewById(R.id.form_right_bottom_button)
        contentContainer = view.findViewById(R.id.form_content_container)
        contentView = contentContainer
        stickyContainer = view.findViewById(R.id.form_sticky_container)
        tabSnippetView = view.findViewById(R.id.form_tab_snippet)

        crossButton.setOnClickListener { closeSheet() }
        crossButtonContainer.setOnClickListener { closeSheet() }
        bottomButton.setOnClickListener(ViewHolderOwner(this, 18))
        // The action is read at tap time, so it follows the latest form the model holds; a null
        // action closes the sheet.
        bottomButton2.setOnClickListener { onBottomButtonClicked(viewModel?.getBottomSheetData?.bottomButton2?.clickAction) }

        // Only the text field renderer is registered; each edit goes to the model, which stores
        // the text, re-checks the field and republishes whether the bottom button is enabled.
        adapter = UniversalAdapter(
            arrayListOf(
                GenericFormTextFieldVR { field, text -> viewModel?.onTextChanged(field, text) }
                    as ViewRenderer<UniversalRvData, RecyclerView.ViewHolder>
            )
        )
        recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(view.context, spanLayoutConfig = object :
            SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider {
            // The grid sizes spans from the item at a position; getOrNull gives null instead of
            // throwing past the list's end.
            override fun getItemAtPosition(position: Int): Any? = adapter?.currentItems?.getOrNull(position)
        })
        recyclerView.adapter = adapter

        // The factory's data is used only when no model exists yet; after recreation the retained
        // model, with its own data, comes back.
        val vm = ViewModelProvider(this, GenericFormBottomSheetViewModel.Factory(bottomSheetData))[GenericFormBottomSheetViewModel::class.java]
        viewModel = vm
        vm.headerData.observe(viewLifecycleOwner) { setHeader(it) }
        vm.listData.observe(viewLifecycleOwner, ListDataObserver(this)::invoke)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Checked only when scrolling comes to rest, so rows hear about full visibility
                // once per settled scroll, not on every scrolled pixel.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) CompletelyVisibleScrollListener(this@GenericFormBottomSheet).invoke(recyclerView)
            }
        })
        // The loader overlay hides the button; the form's button shows it again.
        vm.bottomButtonData.observe(viewLifecycleOwner) {
            BottomButtonDataObserver(this).invoke(it)
            if (it != null) bottomButton.visibility = View.VISIBLE
        }
        vm.bottomButton2Data.observe(viewLifecycleOwner, BottomButton2DataObserver(this)::invoke)
        vm.leftBottomButtonData.observe(viewLifecycleOwner, LeftBottomButtonObserver(this)::invoke)
        vm.rightBottomButtonData.observe(viewLifecycleOwner, RightBottomButtonObserver(this)::invoke)
        vm.horizontalBottomButtons.observe(viewLifecycleOwner, ObserverDispatcher3(this, 17))
        vm.bottomButtonEnabled.observe(viewLifecycleOwner, BottomButtonEnabledObserver(this)::invoke)
        vm.bottomContainerColor.observe(viewLifecycleOwner, BottomContainerColorObserver(this)::invoke)
        vm.crossButtonVisible.observe(viewLifecycleOwner, CrossButtonVisibilityObserver(this)::invoke)
        vm.overlayData.observe(viewLifecycleOwner, OverlayDataObserver(this)::invoke)
        vm.radioSelection.observe(viewLifecycleOwner, RadioSelectionObserver(this)::invoke)
        vm.stickySnippetData.observe(viewLifecycleOwner, StickySnippetObserver(this)::invoke)
        vm.tabData.observe(viewLifecycleOwner, TabSnippetObserver(this)::invoke)
        vm.actionItem.observe(viewLifecycleOwner, ActionItemObserver(this)::invoke)
        // The page loader covers the sheet for as long as the model reports a submit on its way.
        vm.submitting.observe(viewLifecycleOwner) { pageLoaderContainer.visibility = if (it) View.VISIBLE else View.GONE }
        vm.toastEvent.observe(viewLifecycleOwner, ObserverWrapper<String> { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() })

        // A retained model that already has rows is not asked again: its live data replays the
        // last values to the new observers, so a rotation does not refetch the form.
        if (savedInstanceState == null || vm.listData.value == null) {
            vm.loadBottomSheetContent(bottomSheetData)
        }
    }

    private fun setHeader(data: GenericFormBottomSheetData.Header?) {
        header.visibility = if (data == null) View.GONE else View.VISIBLE
        AtomicViewUtils.setTextData(title, ZTextData.create(26, data?.title))
        AtomicViewUtils.setTextData(subtitle, ZTextData.create(13, data?.subtitle))
        // The background changes only when there is a context and the color data resolves;
        // otherwise the earlier color stays.
        context?.let { c -> AtomicViewUtils.getColorFromData(c, data?.bgColor) }?.let { header.setBackgroundColor(it) }
    }

    fun onBottomButtonClicked(action: ActionItemData?) {
        if (action == null) {
            closeSheet()
            return
        }
        // From here on the close is not reported as a plain dismiss, even if the form then proves
        // invalid.
        shouldTrackDismiss = false
        isBottomButtonClicked = true
        // With no form fields nothing is checked; with fields not all right, the action only gets
        // validation.
        if (hasFormFields() && !areAllFieldsValid()) {
            validateAndHandle(action)
            return
        }
        handleAction(action)
    }

    fun hasFormFields(): Boolean = viewModel?.hasFormFields() == true

    /**
     * != false makes this true while there is no model, so a sheet without one counts as valid.
     */
    fun areAllFieldsValid(): Boolean = viewModel?.areAllFieldsValid() != false

    /** Shows which fields are wrong (the form is not sent); [action] waits for a right form. */
    fun validateAndHandle(action: ActionItemData) {
        (action.actionData as? ApiCallActionData)?.let { viewModel?.submit(it) }
    }

    /** Runs a button's action: an api call submits the form, "dismiss" closes, others go to the app. */
    fun handleAction(action: ActionItemData) {
        val apiData = action.actionData as? ApiCallActionData
        // The api-call check comes first, so an action carrying api data submits even if its type
        // is dismiss.
        when {
            apiData != null -> viewModel?.submit(apiData)
            action.actionType == ACTION_DISMISS -> closeSheet()
            else -> handleActionItem(action, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null)
        }
    }

    /** Runs [actionItem] through the app's click action handler while the sheet's activity lives. */
    fun handleActionItem(actionItem: ActionItemData, flowType: FLOW_TYPE, callBack: ActionItemCallback?) {
        // Dismiss is handled before the activity check, so it closes the sheet without needing a
        // live activity.
        if (actionItem.actionType == ACTION_DISMISS) {
            closeSheet()
            return
        }
        // Nothing runs once the fragment is detached or its activity is finishing or destroyed.
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        // When the registry gives no handler, the action is dropped.
        ClickActionHandlerRegistry.getHandler(null)?.handleClickAction(actionItem, activity, callBack, null, flowType)
    }

    /** Takes the snippets whose ids [actionItem] names out of the form. */
    fun removeSnippets(actionItem: ActionItemData) {
        // The action data must be a list, and non-string entries are dropped. For ids ["a","b"]
        // and rows with ids "a" and "c" plus one without an id, the "c" row and the id-less row
        // stay, since a null id is never in the set.
        val ids = (actionItem.actionData as? List<*>)?.filterIsInstance<String>()?.toSet() ?: return
        val adapter = adapter ?: return
        val kept = adapter.currentItems.filterNot { (it as? com.zomato.ui.atomiclib.data.interfaces.IdentifiableData)?.id in ids }
        // Only the adapter's items change; the model's rows, from which validity and submitted
        // values are read, stay as they were.
        adapter.setItems(kept)
    }

    /**
     * The listener gets the model's data, null before the model exists; dismissAllowingStateLoss
     * keeps a close after the state is saved from throwing.
     */
    fun closeSheet() {
        (parentFragment as? GenericFormBottomSheetListener ?: activity as? GenericFormBottomSheetListener)
            ?.onGenericFormBottomSheetDismissed(viewModel?.getBottomSheetData)
        dismissAllowingStateLoss()
    }

    /** The bottom buttons back to their data's state after an action ran. */
    fun resetBottomButtons() {
        BottomButtonBinder.setLoaderVisibility(bottomButton, false)
        // Enabled again only when the form is right, or when there is no model.
        bottomButton.isEnabled = areAllFieldsValid()
    }

    /** The sheet back to open and resting after an action ran. */
    fun resetSheetState() {
        isBottomButtonClicked = false
        shouldTrackDismiss = true
        pageLoaderContainer.visibility = View.GONE
    }

    /** "fixed" keeps the sheet at its peek height; any other type wraps the form. */
    fun layoutType(): String? = (viewModel?.getBottomSheetData ?: bottomSheetData)?.type

    /** The peek height: the height anchor's share of the screen, or the whole screen. */
    fun peekHeight(): Int {
        // A missing anchor counts as 1, the whole device height; an anchor of 0.6 on a 2000 pixel
        // screen gives 1200.
        val anchor = (viewModel?.getBottomSheetData ?: bottomSheetData)?.heightAnchor ?: 1f
        return (AtomicViewUtils.getDeviceHeight() * anchor).toInt()
    }

    fun applyPeekHeight(view: View, height: Int) {
        // The behavior lives on the content view's parent; with no View parent nothing happens,
        // and BottomSheetBehavior.from throws if that parent has no bottom sheet behavior.
        val sheet = view.parent as? View ?: return
        BottomSheetBehavior.from(sheet).apply {
            peekHeight = height
            // Collapsing makes the sheet rest at the new peek height at once.
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun showError(errorData: ErrorType1Data) {
        gbsOverlay.setItem(NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_TYPE_NO_CONTENT })
        gbsOverlay.visibility = View.VISIBLE
    }

    /**
     * Tells each row that wants to know (its data is a [CompletelyVisibleRowData]) whether
     * it is now wholly on screen.
     */
    suspend fun dispatchCompletelyVisibleItemEvents(recyclerView: RecyclerView, adapter: UniversalAdapter) =
        withContext(Dispatchers.Main) {
            val manager = recyclerView.layoutManager ?: return@withContext
            // Only children laid out right now are checked, so rows far off screen hear nothing.
            for (i in 0 until recyclerView.childCount) {
                val child = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(child)
                // A child being removed has no adapter position; getOrNull on that negative index
                // gives null, so it is skipped like rows that do not care.
                if (adapter.currentItems.getOrNull(position) !is CompletelyVisibleRowData) continue
                // With both flags true, this holds only when the whole child lies inside the
                // list's bounds, edges included.
                val whole = manager.isViewPartiallyVisible(child, true, true)
                // Each qualifying row gets the result every time, true or false, as a change
                // payload.
                adapter.notifyItemChanged(position, CompletelyVisiblePayload(whole))
            }
        }

    fun setupStickySnippet(data: BottomStickySnippetData) {
        stickyContainer?.visibility = View.VISIBLE
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committed allowing state loss, so showing after the host saved its state does not throw.
        manager.beginTransaction().apply {
            // A sheet already under TAG is removed in the same transaction, so showing again
            // replaces it instead of stacking; the lookup uses TAG whatever tag is passed.
            manager.findFragmentByTag(TAG)?.let { remove(it) }
            add(this@GenericFormBottomSheet, tag ?: TAG)
        }.commitAllowingStateLoss()
    }

    companion object {
        const val TAG = "GenericFormBottomSheet"
        /**
         * One key holds the data both in the arguments and in saved state.
         */
        const val KEY_DATA = "init_model"
        const val ACTION_DISMISS = "dismiss"

        /**
         * The data rides in the arguments, so the system can rebuild the sheet with it; onCreate
         * reads it back.
         */
        @JvmStatic
        fun newInstance(data: GenericFormBottomSheetData): GenericFormBottomSheet =
            GenericFormBottomSheet().apply { arguments = Bundle().apply { putSerializable(KEY_DATA, data) } }
    }

    /** The header's icon on the left. */
    lateinit var backButton: ZIconFontTextView

    /** Same as [bottomSheetData]. */
    val sheetData: GenericFormBottomSheetData?
        get() = bottomSheetData

    /** Sets up the bottom sticky snippet of [data] again, as when the sheet's model first gave it. */
    fun handleBottomStickySnippet(data: BottomStickySnippetData) = StickySnippetObserver(this).invoke(data)

    /** The form data the sheet shows. */
    fun getFormData(): GenericFormBottomSheetData? = viewModel?.getBottomSheetData ?: bottomSheetData

    /** Sizes the sheet [view] for [data]'s layout type: "fixed" keeps it at its peek height. */
    fun updateLayout(view: View, data: GenericFormBottomSheetData?) {
        // The type is recorded on every call; only "fixed" changes the sheet, and other types
        // leave its behavior as it was.
        lastLayoutType = data?.type
        if (data?.type == "fixed") applyPeekHeight(view, peekHeight())
    }
}
