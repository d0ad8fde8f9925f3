package com.daldelia.quickdelivery.ui.screens.print

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The print store's activity; its pages are fragments in its content view. */
class CalvizoPrintActivity : AppCompatActivity() {

    /** The page shown. */
    val currentFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(android.R.id.content)
}
