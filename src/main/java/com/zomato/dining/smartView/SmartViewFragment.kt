/*
 * Shows the dishes of the SmartViewInitModel from the fragment's arguments as a horizontal list
 * that snaps to one dish a swipe. onCreate reads that model and builds the SmartViewViewModel.
 * onViewCreated then reads the view model: the adapter binds its items, the list opens at its
 * currentIndex, and each time scrolling settles the fully visible position goes back through
 * onItemShown. The view model must therefore exist before onViewCreated runs, since getViewModel
 * fails without it. The button's clicks go to a ClickDispatcher2 that is given this fragment.
 */
package com.zomato.dining.smartView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.gold.newgold.history.ClickDispatcher2
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitFragment
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The smart view of a restaurant's dishes: one dish a page, swiped sideways; the button under them
 * runs the shown dish's action through the dining handler ([ClickDispatcher2] kind 19).
 */
class SmartViewFragment : BaseCommonsKitFragment() {

    override val commonsTag: String = "DiningSdk"

    private var viewModel: SmartViewViewModel? = null

    /**
     * Throws a NullPointerException if it is called before onCreate has set the view model.
     */
    fun getViewModel(): SmartViewViewModel = viewModel!!

    fun handleClickAction(clickAction: ActionItemData) {
        // Does nothing when the fragment is detached or its activity is finishing or destroyed, so
        // no action starts on a dying activity.
        val activity = activity?.takeIf { isAdded && !it.isFinishing && !it.isDestroyed } ?: return
        // The handler is looked up by commonsTag; if none is registered under "DiningSdk", the
        // action is dropped.
        ClickActionHandlerRegistry.getHandler(commonsTag)?.handleClickAction(clickAction, activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument, or one of another type, becomes null, which the view model turns
        // into an empty list at index 0.
        val initModel = arguments?.getSerializable(ARG_INIT_MODEL) as? SmartViewInitModel
        // The provider is scoped to this fragment, so the same view model and its currentIndex
        // outlive a configuration change. The factory, and the initModel it carries, is only used
        // the first time.
        viewModel = ViewModelProvider(this, SmartViewViewModel.Factory(initModel))[SmartViewViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_smart_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = getViewModel()
        val pager = view.findViewById<RecyclerView>(R.id.smart_view_pager)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        pager.layoutManager = layoutManager
        pager.adapter = ItemsAdapter(vm.items)
        PagerSnapHelper().attachToRecyclerView(pager)
        // Jumps without animation to the view model's index, which is already clamped to the list.
        pager.scrollToPosition(vm.currentIndex)
        pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reporting only when the list is idle skips the positions passed mid-fling. When
                // no item is fully visible, the call returns RecyclerView.NO_POSITION (-1), which
                // onItemShown ignores.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) vm.onItemShown(layoutManager.findFirstCompletelyVisibleItemPosition())
            }
        })
        view.findViewById<View>(R.id.smart_view_button).setOnClickListener(ClickDispatcher2(this, 19))
    }

    private class ItemsAdapter(private val items: List<SmartViewItemData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_smart_view, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The holder has no fields, so the image and title views are found again on every
            // bind.
            val item = items[position]
            AtomicViewUtils.setImageData(holder.itemView.findViewById<ImageView>(R.id.smart_view_image), item.image)
            AtomicViewUtils.setTextData(holder.itemView.findViewById<TextView>(R.id.smart_view_title), item.title)
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val ARG_INIT_MODEL = "init_model"

        @JvmStatic
        fun newInstance(initModel: SmartViewInitModel?): SmartViewFragment = SmartViewFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_INIT_MODEL, initModel) }
        }
    }
}
