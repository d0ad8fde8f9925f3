package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat

/**
 * The gold mode toggle drawn in [root]: the switch found there (one is added when there is none)
 * and the first text view as its title. A switch by the user goes to the bound listener; a switch
 * made by code ([isProgrammaticToggle]) does not.
 */
class GoldToggleView(val root: View) : GoldToggleController {

    val goldSwitch: CompoundButton = findSwitch(root) ?: SwitchCompat(root.context).also { (root as? ViewGroup)?.addView(it) }

    /** Same as [goldSwitch]. */
    val toggleButton: CompoundButton
        get() = goldSwitch

    override val toggleSwitch: CompoundButton
        get() = goldSwitch

    val titleView: TextView? = findTitle(root)

    override var isProgrammaticToggle: Boolean = false
    override var pageType: String? = null

    /** The screen the toggle is on, for tracking. */
    var source: String? = null

    var data: ToggleData? = null
        private set

    /** Same as [data]. */
    val toggleData: ToggleData?
        get() = data

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    init {
        goldSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (isProgrammaticToggle) {
                isProgrammaticToggle = false
            } else {
                listener?.onCheckedChanged(button, isChecked)
            }
        }
    }

    /** Shows [data] and sends the user's switches to [listener]. */
    fun bind(data: ToggleData?, listener: CompoundButton.OnCheckedChangeListener?) {
        this.data = data
        this.listener = listener
        titleView?.text = data?.title?.text
        val checked = data?.isSelected == true
        if (goldSwitch.isChecked != checked) {
            isProgrammaticToggle = true
            goldSwitch.isChecked = checked
        }
    }

    /** Same as [bind]. */
    fun setup(data: ToggleData?, listener: CompoundButton.OnCheckedChangeListener?) = bind(data, listener)

    /**
     * The gold mode was switched on another page: the switch (and its data) follow the stored
     * mode without telling the listener; [searchId] and [source] name the page for tracking.
     */
    fun onGoldModeChanged(searchId: String?, source: String?) {
        val isOn = GoldToggleHelper.isGoldModeOn()
        data?.isSelected = isOn
        if (goldSwitch.isChecked != isOn) {
            isProgrammaticToggle = true
            goldSwitch.isChecked = isOn
        }
        GoldToggleHelper.trackGoldModeSynced(searchId, source, isOn)
    }

    override fun show() {
        root.visibility = View.VISIBLE
    }

    override fun hide() {
        root.visibility = View.GONE
    }

    override fun onSubTabChanged(previousSubTabId: String?, currentSubTabPageType: String) {
        pageType = currentSubTabPageType
        if (data?.subTabVisibilityList?.contains(currentSubTabPageType) == true) show() else hide()
    }

    override fun onHeaderExpanded() {
        if (data?.subTabVisibilityList?.contains(pageType) == true) show()
    }

    override fun onHeaderCollapsed() {
        hide()
    }

    private fun findSwitch(view: View): CompoundButton? {
        if (view is CompoundButton) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findSwitch(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun findTitle(view: View): TextView? {
        if (view is TextView && view !is CompoundButton) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findTitle(view.getChildAt(i))?.let { return it }
        return null
    }
}
