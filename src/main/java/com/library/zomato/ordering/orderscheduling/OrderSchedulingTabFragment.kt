package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.PostedScreenStepRunnable
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.MultiActionClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.ClickHandlerTouchListener
import com.library.zomato.ordering.orderscheduling.data.SchedulingItemConfig
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSlotData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One day of the scheduling sheet: its time slots in a list that snaps to one slot. The slot
 * snapped to is the day's pick; each pick is reported to [onTimeSlotSelected] with the day's
 * position ([selectedTabPosition]).
 */
class OrderSchedulingTabFragment(
    var timeSlots: List<UniversalRvData> = emptyList(),
    var onTimeSlotSelected: (Int, Int) -> Unit = { _, _ -> },
    private var itemConfig: SchedulingItemConfig? = null,
    var selectedTabPosition: Int = 0,
    private var tabPosition: Int = 0
) : Fragment() {

    lateinit var rvTimeSlots: RecyclerView
    val snapHelper = LinearSnapHelper()

    /** The slot picked on this day: the configured default on the default day, else the first. */
    var selectedPosition: Int = defaultPosition()
        private set

    /** Set once the user touched the list, so later scrolls are the user's picks. */
    var hasUserTouched: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_scheduling_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvTimeSlots = view.findViewById(R.id.rv_time_slots)
        rvTimeSlots.layoutManager = LinearLayoutManager(view.context)
        rvTimeSlots.adapter = SlotAdapter()
        rvTimeSlots.setOnTouchListener(ClickHandlerTouchListener(this, 2))
        rvTimeSlots.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val snapped = snapHelper.findSnapView(recyclerView.layoutManager) ?: return
                select(recyclerView.getChildAdapterPosition(snapped))
            }
        })
        reportPick()
    }

    /** A day page the fragment manager brought back gets its slots, callback and config again, as a new one does. */
    fun handOn(slots: List<UniversalRvData>, callback: (Int, Int) -> Unit, config: SchedulingItemConfig?, position: Int) {
        if (slots === timeSlots) return
        timeSlots = slots
        onTimeSlotSelected = callback
        itemConfig = config
        selectedTabPosition = position
        tabPosition = position
        selectedPosition = defaultPosition()
        if (view == null) return
        rvTimeSlots.adapter?.notifyDataSetChanged()
        reportPick()
    }

    /** The configured default slot on the default day, else the first. */
    private fun defaultPosition(): Int =
        if (itemConfig?.defaultTabPosition == tabPosition) (itemConfig?.defaultItemPosition ?: 0) else 0

    /** Reports the day's pick: after the list is laid out when there is a choice, at once otherwise. */
    private fun reportPick() {
        if (timeSlots.size > 1) {
            rvTimeSlots.post(PostedScreenStepRunnable(this, 11))
        } else {
            onTimeSlotSelected.invoke(selectedPosition, selectedTabPosition)
        }
    }

    private fun select(position: Int) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        rvTimeSlots.adapter?.notifyItemChanged(previous)
        rvTimeSlots.adapter?.notifyItemChanged(position)
        onTimeSlotSelected.invoke(position, selectedTabPosition)
    }

    private inner class SlotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = timeSlots.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_schedule_slot, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val slot = (timeSlots[position] as? SchedulingTimeSlotData)?.slot
            val title = holder.itemView.findViewById<ZTextView>(R.id.title)
            val subtitle = holder.itemView.findViewById<ZTextView>(R.id.subtitle)
            AtomicViewUtils.setTextData(title, slot?.title)
            AtomicViewUtils.setTextData(subtitle, slot?.subTitle)
            val picked = position == selectedPosition
            val context = holder.itemView.context
            title.setTextColor(
                (if (picked) AtomicViewUtils.getColorFromData(context, itemConfig?.selectedTitleColor) else
                    AtomicViewUtils.getColorFromData(context, itemConfig?.unselectedTitleColor))
                    ?: ResourceUtils.getColor(if (picked) R.color.sushi_black else R.color.sushi_grey_400)
            )
            holder.itemView.setOnClickListener(MultiActionClickListener(this@OrderSchedulingTabFragment, 16))
        }
    }
}
