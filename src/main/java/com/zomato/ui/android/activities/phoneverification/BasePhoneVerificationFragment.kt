package com.zomato.ui.android.activities.phoneverification

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The base of the phone verification screens: the activity that hosts them and the field the
 * number or code is typed into (null until the view exists).
 */
abstract class BasePhoneVerificationFragment : Fragment() {

    val hostActivity: Activity get() = requireActivity()

    var inputView: View? = null
}
