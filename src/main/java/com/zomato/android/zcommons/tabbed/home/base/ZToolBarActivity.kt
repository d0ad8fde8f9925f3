package com.zomato.android.zcommons.tabbed.home.base

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.molecules.toolbar.ZToolBar

/**
 * A page with an action bar drawn by a [ZToolBar]: a title, a back icon that acts as back, and an
 * optional right action. When the theme gives no action bar, the page's layout is put under a
 * [Toolbar] of its own that serves as the action bar, hidden until the page sets it up or names it.
 */
open class ZToolBarActivity : BaseAppCompactActivity() {

    /** The toolbar the page put on top of its layout, when the theme had no action bar. */
    var toolbar: Toolbar? = null
        private set

    private var zToolBar: ZToolBar? = null

    /** Click listener of the toolbar's right action, when a setup call gave one. */
    var toolbarRightActionClickListener: View.OnClickListener? = null
        private set

    /** Toolbar type the page asked for at setup (0: title only, 1: title with a right icon action). */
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
        // On an edge-to-edge page the status bar's inset keeps a shown bar below the status bar (a page that is not
        // edge-to-edge gets none); a clear status bar then shows the light window background, so its icons turn dark.
        root.setOnApplyWindowInsetsListener { v, insets ->
            @Suppress("DEPRECATION")
            val top = if (bar.visibility == View.VISIBLE) insets.systemWindowInsetTop else 0
            v.setPadding(0, top, 0, 0)
            if (top > 0 && Color.alpha(window.statusBarColor) == 0) {
                WindowCompat.getInsetsController(window, v).isAppearanceLightStatusBars = true
            }
            insets
        }
        super.setContentView(root)
        toolbar = bar
        setSupportActionBar(bar)
        // The bar shows once the page sets it up or names it; a page that does neither draws its own header, or none.
        supportActionBar?.hide()
    }

    /** The page's [ZToolBar], once a setup call made it. */
    fun getZToolBar(): ZToolBar? = zToolBar

    /**
     * Shows the action bar with [title] and, when [showBack], a back icon that acts as back; with
     * [type] 1 the right icon runs [rightActionClickListener].
     */
    open fun setupToolbar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) {
        toolbarType = type
        toolbarRightActionClickListener = rightActionClickListener
        val bar = ensureZToolBar() ?: return
        bar.leftIcon.visibility = if (showBack) View.VISIBLE else View.GONE
        bar.setOnLeftIconClickListener {
            @Suppress("DEPRECATION")
            onBackPressed()
        }
        bar.setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_ICON_ACTION)
        bar.rightIcon.visibility = if (type == 1 && rightActionClickListener != null) View.VISIBLE else View.GONE
        bar.rightIcon.setOnClickListener(rightActionClickListener)
        bar.titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setToolbarTitle(title)
    }

    /**
     * Shows the action bar with [title] (left-aligned when [leftAlignTitle], centred otherwise),
     * a back icon running [backClickListener], a right text action [rightButtonTitle] running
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
        setupToolbar(title, true, 0, null)
        val bar = zToolBar ?: return
        backClickListener?.let { bar.setOnLeftIconClickListener(it) }
        bgColor?.let { AtomicViewUtils.getColorFromData(this, it) }?.let { bar.setBackgroundColor(it) }
        if (!rightButtonTitle.isNullOrEmpty()) {
            bar.setToolBarType(ZToolBar.ZToolbarType.SINGLE_TITLE_TEXT_ACTION)
            bar.rightText.text = rightButtonTitle
            bar.rightText.setOnClickListener(rightClickListener)
        }
        bar.titleView.gravity = (if (leftAlignTitle) Gravity.START else Gravity.CENTER_HORIZONTAL) or Gravity.CENTER_VERTICAL
    }

    /** Same as [setupToolbar]. */
    fun setupActionBar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, type, rightActionClickListener)

    /** Same as [setupToolbar]. */
    fun setUpToolBar(title: String, showBack: Boolean, type: Int, rightActionClickListener: View.OnClickListener?) =
        setupToolbar(title, showBack, type, rightActionClickListener)

    open fun setToolbarTitle(title: String?) {
        this.title = title
        supportActionBar?.show()
        // The shown bar takes its inset again (it was hidden when the window first handed the insets out).
        (toolbar?.parent as? View)?.requestApplyInsets()
        zToolBar?.setTitleString(title)
    }

    /** The home item acts as back too. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun ensureZToolBar(): ZToolBar? {
        zToolBar?.let { return it }
        val actionBar = supportActionBar ?: return null
        val bar = ZToolBar(this)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayHomeAsUpEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setCustomView(bar, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        zToolBar = bar
        return bar
    }
}
