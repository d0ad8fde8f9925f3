package com.zomato.android.zcommons.tabbed.home.base

import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A page with an action bar: a title, and a back arrow (the home item) that acts as back.
 * When the theme gives no action bar, the page's layout is put under a [Toolbar] of its own that
 * serves as the action bar.
 */
open class ZToolBarActivity : BaseAppCompactActivity() {

    /** The toolbar the page put on top of its layout, when the theme had no action bar. */
    var toolbar: Toolbar? = null
        private set

    /** Click listener of the toolbar's right action, when a setup call gave one. */
    var toolbarRightActionClickListener: View.OnClickListener? = null
        private set

    /** Toolbar type the page asked for at setup (0 plain, 1 title with an action). */
    var toolbarType: Int = 0
        private set

    override fun setContentView(layoutResID: Int) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, LinearLayout(this), false))
    }

    override fun setContentView(view: View?) {
        if (view == null || supportActionBar != null) {
            super.setContentView(view)
            return
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val bar = Toolbar(this)
        root.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        root.addView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        super.setContentView(root)
        toolbar = bar
        setSupportActionBar(bar)
    }

    /**
     * Shows the action bar with [title], with a back arrow when [showBack] is true.
     */
    open fun setupToolbar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) {
        toolbarType = type
        toolbarRightActionClickListener = rightActionClickListener
        supportActionBar?.apply {
            show()
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(showBack)
            setHomeButtonEnabled(showBack)
        }
        setToolbarTitle(title)
    }

    /**
     * Shows the action bar with [title] (left-aligned when [leftAlignTitle], centred otherwise),
     * a back arrow running [backClickListener], a right text button [rightButtonTitle] running
     * [rightClickListener] when given, over the background [bgColor] when given.
     */
    open fun setupToolbar(
        title: String,
        rightButtonTitle: String?,
        rightClickListener: View.OnClickListener?,
        leftAlignTitle: Boolean,
        backClickListener: View.OnClickListener?,
        bgColor: ColorData?
    ) {
        setupToolbar(title, true, 1, rightClickListener)
        val bar = toolbar
        if (bar != null) {
            backClickListener?.let { bar.setNavigationOnClickListener(it) }
            bgColor?.let { AtomicViewUtils.getColorFromData(this, it) }?.let { bar.setBackgroundColor(it) }
            rightButton?.let { bar.removeView(it) }
            rightButton = null
            if (!rightButtonTitle.isNullOrEmpty()) {
                rightButton = TextView(this).apply {
                    text = rightButtonTitle
                    setOnClickListener(rightClickListener)
                }.also { bar.addView(it, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL)) }
            }
            centredTitle?.let { bar.removeView(it) }
            centredTitle = null
            if (!leftAlignTitle) {
                supportActionBar?.setDisplayShowTitleEnabled(false)
                centredTitle = TextView(this).apply { text = title }
                    .also { bar.addView(it, Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT, Gravity.CENTER)) }
            }
        }
    }

    /** The right text button of the toolbar, when the page set one up. */
    var rightButton: TextView? = null
        private set

    private var centredTitle: TextView? = null

    /** Same as [setupToolbar]. */
    fun setupActionBar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, type, rightActionClickListener)

    /** Same as [setupToolbar]. */
    fun setUpToolBar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, type, rightActionClickListener)

    open fun setToolbarTitle(title: String?) {
        this.title = title
        supportActionBar?.title = title
        centredTitle?.text = title
    }

    /** The back arrow acts as the back key. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
