package com.library.zomato.ordering.orderscheduling

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher
import com.application.zomato.brandreferral.view.LiveDataObserverDispatcher
import com.google.android.material.tabs.TabLayout
import com.library.zomato.ordering.orderscheduling.data.ResponseData
import com.library.zomato.ordering.orderscheduling.data.ScheduleData
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSlotData
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeTabData
import com.library.zomato.ordering.uikit.UiKitTracker
import com.library.zomato.ordering.utils.ActionClickHelper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * The sheet to schedule an order: days as tabs, each with its time slots. The slots come from the
 * api call the sheet is opened with ([InitModel.actionData]); the primary button confirms the
 * picked slot, through its own api call when it has one (e.g. to check the slot is still free).
 * The picked slot goes to [listener], or, when the sheet runs in [OrderSchedulingActivity], back
 * to the activity's caller as "booked_slot".
 */
class OrderScheduleSelectorFragment : BaseViewPagerBottomSheetFragment() {

    companion object {
        const val KEY_INIT_MODEL = "init_model"
        const val KEY_BOOKED_SLOT = "booked_slot"
        const val KEY_PICKED_SLOT = "picked_slot"

        /** Where the sheet was opened from. */
        enum class EntryPoint { TYPE_MENU, TYPE_CART }

        /** Makes the repository the sheets talk to the server through. */
        @JvmStatic
        var repositoryFactory: () -> OrderScheduleRepository = { OrderScheduleRepository() }

        @JvmStatic
        fun newInstance(initModel: InitModel): OrderScheduleSelectorFragment =
            OrderScheduleSelectorFragment().apply {
                arguments = Bundle().apply { putSerializable(KEY_INIT_MODEL, initModel) }
            }

        /** Shows the days and slots of [data]; null shows nothing new. */
        @JvmStatic
        fun onScheduleResponse(fragment: OrderScheduleSelectorFragment, data: ResponseData?) {
            if (data == null || fragment.view == null) return
            fragment.bindResponse(data)
        }

        /** Confirms the picked slot with [buttonData]'s action. */
        @JvmStatic
        fun handleButtonClick(fragment: OrderScheduleSelectorFragment, buttonData: ButtonData?, source: String?, kind: Int) {
            fragment.confirm(buttonData?.clickAction)
        }
    }

    /** What the sheet opens with: the api call that lists the slots and the dishes in the cart. */
    data class InitModel(
        val entryPoint: EntryPoint,
        val actionData: ApiCallActionData?,
        val itemIds: List<String>?
    ) : Serializable

    /** Hears the slot picked, and a button action the sheet leaves to its host. */
    interface SlotSelectionListener {
        fun onSlotSelected(bookedSlot: String?)

        fun onButtonClicked(buttonActionData: ActionItemData)
    }

    /** The same listener under the names the menu, the cart and the menu tabs use. */
    interface Listener : SlotSelectionListener
    interface SelectionListener : SlotSelectionListener
    interface FragmentCallbackType : SlotSelectionListener

    var listener: SlotSelectionListener? = null
    var initModel: InitModel? = null
        private set
    var viewModel: OrderScheduleSelectorViewModel? = null
        private set

    /** The day shown, and per day the slot picked on it. */
    var selectedTabPosition: Int = 0
    val pageIndexMap = HashMap<Int, Int>()

    lateinit var shimmerView: ShimmerView
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var primaryButton: ZButton
    private lateinit var secondaryButton: ZButton
    private lateinit var loader: ProgressBar
    private var tabs: List<SchedulingTimeTabData> = emptyList()
    private var itemConfig: SchedulingItemConfig? = null
    /** Kept by the view model, so a check answered after a turn books it from the turned sheet. */
    private var confirmedSlot: String?
        get() = viewModel?.confirmedSlot
        set(value) { viewModel?.confirmedSlot = value }

    /** The slot picked before the sheet was turned or brought back; picked again when the days are shown. */
    private var restoredSlotId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = arguments?.getSerializable(KEY_INIT_MODEL) as? InitModel
        restoredSlotId = savedInstanceState?.getString(KEY_PICKED_SLOT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_PICKED_SLOT, getSelectedSlot()?.slotId ?: restoredSlotId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_schedule_selector, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.order_schedule_title)
        subtitleView = view.findViewById(R.id.order_schedule_subtitle)
        tabLayout = view.findViewById(R.id.order_schedule_tabs)
        viewPager = view.findViewById(R.id.order_schedule_view_pager)
        shimmerView = view.findViewById(R.id.order_schedule_shimmer)
        parentOverlay = view.findViewById(R.id.order_schedule_overlay)
        primaryButton = view.findViewById(R.id.order_schedule_primary_button)
        secondaryButton = view.findViewById(R.id.order_schedule_secondary_button)
        loader = view.findViewById(R.id.order_schedule_loader)
        view.findViewById<View>(R.id.order_schedule_close).setOnClickListener { DismissTrackingLambda(this).invoke() }

        val vm = ViewModelProvider(this, OrderScheduleSelectorViewModel.Factory(repositoryFactory()))
            .get(OrderScheduleSelectorViewModel::class.java)
        viewModel = vm
        vm.responseLiveData.observe(viewLifecycleOwner) { onScheduleResponse(this, it) }
        vm.loaderLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 18))
        vm.overlayLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 18))
        vm.slotCheckLiveData.observe(viewLifecycleOwner) { (apiCall, answer) ->
            CheckSlotAvailabilityCallback(this, apiCall).run { if (answer != null) onSuccess(answer) else onFailure(null) }
        }
        parentOverlay.setOverlayClickInterface { fetch() }
        if (vm.getSchedulingTimeResponseData() == null) fetch()
    }

    private fun fetch() {
        viewModel?.fetchSchedule(initModel?.actionData?.url, initModel?.actionData?.postBody, initModel?.itemIds)
    }

    private fun bindResponse(data: ResponseData) {
        UiKitTracker.trackEvent(data, "impression")
        AtomicViewUtils.setTextData(titleView, data.header?.title)
        AtomicViewUtils.setTextData(subtitleView, data.header?.subtitle)
        bindButton(primaryButton, data.primaryButton)
        bindButton(secondaryButton, data.secondaryButton)

        tabs = data.items.orEmpty().map { day -> SchedulingTimeTabData(day, day.data.orEmpty().map { SchedulingTimeSlotData(it) }) }
        val restored = restoredSlotId?.also { restoredSlotId = null }
        val pickedTab = tabs.indexOfFirst { day -> day.tab.data.orEmpty().any { it.slotId == restored } }.takeIf { restored != null && it >= 0 }
        val defaultTab = pickedTab ?: tabs.indexOfFirst { it.tab.isSelected() == true }.takeIf { it >= 0 }
            ?: data.config?.defaultSelectedTitle?.takeIf { it in tabs.indices } ?: 0
        val defaultItem = tabs.getOrNull(defaultTab)?.tab?.data?.indexOfFirst {
            if (pickedTab != null) it.slotId == restored else it.isSelected() == true }?.takeIf { it >= 0} ?: 0
        itemConfig = SchedulingItemConfig(defaultTab, defaultItem, data.config?.selectedTitleColor, data.config?.unSelectedTitleColor)
        selectedTabPosition = defaultTab
        pageIndexMap.clear()

        viewPager.adapter = TimeTabPagerAdapter(childFragmentManager, tabs, itemConfig, ViewPagerIndexMapper(this))
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.clearOnTabSelectedListeners()
        for (i in tabs.indices) {
            val tabView = LayoutInflater.from(requireContext()).inflate(R.layout.item_order_schedule_tab, tabLayout, false)
            AtomicViewUtils.setTextData(tabView.findViewById<TextView>(R.id.title), tabs[i].tab.title)
            AtomicViewUtils.setTextData(tabView.findViewById<TextView>(R.id.subtitle), tabs[i].tab.subTitle)
            tabLayout.getTabAt(i)?.customView = tabView
        }
        tabLayout.addOnTabSelectedListener(OrderScheduleTabListener(this))
        tabLayout.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
        for (i in tabs.indices) if (i != defaultTab) greyOut(tabLayout.getTabAt(i))
        val tab = tabLayout.getTabAt(defaultTab)
        tab?.select()
        updateSelectedTab(tab, defaultTab)
    }

    private fun bindButton(button: ZButton, data: ButtonData?) {
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        button.visibility = View.VISIBLE
        button.setButtonData(data)
        button.setOnClickListener {
            UiKitTracker.trackEvent(data, "tap")
            if (button == primaryButton) onButtonClicked(data) else handleActionItem(null, data.clickAction ?: ActionItemData("dismiss_page"))
        }
    }

    private fun greyOut(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(ResourceUtils.getColor(R.color.sushi_grey_400))
    }

    /** Shows day [position] and colours its tab as picked. */
    fun updateSelectedTab(tab: TabLayout.Tab?, position: Int) {
        val context = context ?: return
        val selected = AtomicViewUtils.getColorFromData(context, itemConfig?.selectedTitleColor) ?: ResourceUtils.getColor(R.color.sushi_black)
        tab?.customView?.findViewById<TextView>(R.id.title)?.setTextColor(selected)
        tab?.customView?.findViewById<TextView>(R.id.subtitle)?.setTextColor(selected)
        if (viewPager.currentItem != position) viewPager.currentItem = position
    }

    /** The slot picked on the day shown. */
    fun getSelectedSlot(): ScheduleData? {
        val day = tabs.getOrNull(selectedTabPosition) ?: return null
        return (day.list?.getOrNull(pageIndexMap[selectedTabPosition] ?: 0) as? SchedulingTimeSlotData)?.slot
    }

    fun setLoaderVisible(visible: Boolean) {
        loader.visibility = if (visible) View.VISIBLE else View.GONE
        primaryButton.isEnabled = !visible
    }

    fun onButtonClicked(buttonData: ButtonData?) = handleButtonClick(this, buttonData, null, 2)

    /**
     * Confirms the picked slot: an api-call action checks it first and the sheet then runs the
     * actions the server answers with; any other action confirms it at once.
     */
    private fun confirm(action: ActionItemData?) {
        val slot = getSelectedSlot() ?: return
        confirmedSlot = slot.slotInfoParams ?: slot.slotId
        val apiCall = apiCallOf(action?.actionData)
        if (apiCall?.url != null) {
            setLoaderVisible(true)
            viewModel?.checkSlot(apiCall, mapOf("slot_info" to confirmedSlot))
            return
        }
        if (action?.actionType != "dismiss_page") deliverSlot()
        if (action != null) handleActionItem(null, action) else dismiss()
    }

    /** The api call an action carries, whether parsed already or still as its json map. */
    private fun apiCallOf(actionData: Any?): ApiCallActionData? = when (actionData) {
        is ApiCallActionData -> actionData
        is com.zomato.ui.atomiclib.data.action.APICallMultiActionData -> ApiCallActionData(url = actionData.url, postBody = actionData.postBody)
        is Map<*, *> -> com.google.gson.Gson().let { it.fromJson(it.toJsonTree(actionData), ApiCallActionData::class.java) }
        else -> null
    }

    /**
     * Runs an action of the sheet: "dismiss_page" confirms the picked slot and closes; any other
     * goes to the host, or is resolved by the app.
     */
    fun handleActionItem(source: Any?, action: ActionItemData?) {
        if (action == null) return
        if (action.actionType == "dismiss_page") {
            deliverSlot()
            dismiss()
            return
        }
        val host = listener
        if (host != null) host.onButtonClicked(action)
        else ActionClickHelper.handleActionItem(action, activity, this, null, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    private fun deliverSlot() {
        val slot = confirmedSlot ?: return
        val host = listener
        if (host != null) {
            host.onSlotSelected(slot)
        } else {
            (activity as? OrderSchedulingActivity)?.setResult(Activity.RESULT_OK, Intent().putExtra(KEY_BOOKED_SLOT, slot))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? OrderSchedulingActivity)?.takeIf { !it.isChangingConfigurations }?.finish()
    }
}
