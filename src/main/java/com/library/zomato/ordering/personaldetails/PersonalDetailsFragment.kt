package com.library.zomato.ordering.personaldetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.application.zomato.R
import com.library.zomato.ordering.common.OrderSDK
import com.zomato.android.locationkit.data.Country
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.ui.atomiclib.atom.ZButton

/** The form of [PersonalDetailsActivity]: the user's details and the button that verifies them. */
class PersonalDetailsFragment : BaseFragment() {

    var progressButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_personal_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressButton = view.findViewById(R.id.button)
        viewHolder = ViewHolder(view)
    }

    /** The form's views: the verify button and the phone number field. */
    class ViewHolder(view: View) {
        val progressButton: ZButton = view.findViewById(R.id.button)
        val phoneEditText: EditText = view.findViewById(R.id.phone_edit_text)
    }

    lateinit var viewHolder: ViewHolder

    val hostActivity: Activity
        get() = requireActivity()

    /** The other form layout the page may show instead of the phone field, and its input. */
    var alternateLayout: View? = null
    lateinit var alternateInputView: View

    /** The number typed, and its country. */
    var phoneNumber: String? = null
    var country: Country = Country()

    /** What the code verification screen opens with. */
    val verificationBundle = Bundle()

    /** The number can only be verified by a signed-in user: the sign-in opens. */
    fun openLoginPage() {
        OrderSDK.getInstance().startLogin(activity, "PersonalDetailsFragment")
    }
}
