/*
 * Base activity for menu screens that puts a subclass-supplied menu fragment under a custom
 * header. The header shows the title "Menu", the restaurant name as subtitle and a call action.
 * onPostCreate reads the restaurant name, id and phone from the fragment's
 * "BUNDLE_FOR_MENU_GALLERY" arguments. It wires the header and then places the fragment in the
 * container under "MENU_FRAGMENT_TAG". Calls go through onItemAction, which requires a live
 * activity, call permission and a non-empty number.
 */
package com.application.zomato.newRestaurant.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MenuFragment
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.tabbed.home.base.ZToolBarActivity
import com.zomato.android.zcommons.zcaller.CallHandler
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.PageEventListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

abstract class MenuSeeMoreActivity : ZToolBarActivity(), PageEventListener {
    abstract fun createMenuFragment(): MenuFragment

    override fun onItemAction(index: Int, phoneNum: String) {
        // Null while the activity is finishing or destroyed, which blocks the call.
        val currentActivity: android.app.Activity? = if ((isFinishing or isDestroyed).not()) this else null
        if (currentActivity != null && PermissionChecks.checkCallPermission(currentActivity)) {
            if (!TextUtils.isEmpty(phoneNum)) {
                CallHandler(this, phoneNum, index).startCall()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request code 909 with an OK result, the OK is passed on to this activity's caller
        // and the activity closes.
        if (requestCode == 909 && resultCode == android.app.Activity.RESULT_OK) {
            setResult(android.app.Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu_new)
        setupActionBar("", true, 0, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button behaves exactly like back.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        var restaurantName: String = ""
        var restaurantID: Int = 0
        var restaurantPhone: String? = null
        // An existing fragment under the tag is reused only if it is a MenuSeeAllFragment;
        // otherwise a new one comes from createMenuFragment.
        var menuFragment: Fragment? = supportFragmentManager.findFragmentByTag("MENU_FRAGMENT_TAG")
        if (!(menuFragment is MenuSeeAllFragment)) {
            menuFragment = null
        }
        if (menuFragment == null) {
            menuFragment = createMenuFragment()
        }
        // Without the nested bundle the defaults stay: empty name, id 0 and no phone.
        menuFragment.arguments?.getBundle("BUNDLE_FOR_MENU_GALLERY")?.apply {
            restaurantName = getString("RESTAURANT_NAME", "")
            restaurantID = getInt("RESTAURANT_ID")
            restaurantPhone = getString("RESTAURANT_PHONE")
        }
        // The standard action bar from onCreate is hidden in favour of the custom header
        // container.
        supportActionBar?.hide()
        var toolbarContainer = findViewById<FrameLayout>(R.id.orp_page_header)
        toolbarContainer.visibility = View.VISIBLE
        var pageHeaderLeftIcon = toolbarContainer.findViewById<ZIconFontTextView>(R.id.toolbar_arrow_back)
        pageHeaderLeftIcon.setTextColor(resources.getColor(R.color.sushi_black))
        pageHeaderLeftIcon.setOnClickListener { onBackPressed() }
        var pageTitle = toolbarContainer.findViewById<ZTextView>(R.id.pageTitle)
        pageTitle.text = resources.getString(R.string.Menu)
        // Looked up on the whole activity layout, not inside the header container.
        var pageSubTitle = findViewById<ZTextView>(R.id.pageSubTitle)
        pageSubTitle.text = restaurantName
        var pageHeaderRightIcon = toolbarContainer.findViewById<ZIconFontTextView>(R.id.right_action_icon)
        pageHeaderRightIcon.text = resources.getString(R.string.icon_font_call_line)
        var pageHeaderRightText = toolbarContainer.findViewById<ZTextView>(R.id.right_action_text)
        pageHeaderRightText.text = resources.getString(R.string.dialog_call)
        var pageHeaderRightIconContainer = findViewById<LinearLayout>(R.id.right_action_container)
        // setOnClickListener returns Unit, so rightIconClickSet is non-null exactly when a phone
        // number exists.
        var rightIconClickSet = restaurantPhone?.let { phone ->
            pageHeaderRightIconContainer.setOnClickListener { onItemAction(restaurantID, phone) }
        }
        // With no phone number the call action is hidden.
        if (rightIconClickSet == null) {
            pageHeaderRightIconContainer.visibility = View.GONE
        }
        // Replacing with the tag lets later onPostCreate passes find this fragment.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, menuFragment, "MENU_FRAGMENT_TAG").commit()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
