package com.zomato.library.locations.newuser.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import java.io.Serializable

/** The content of the new user's location page, made with the page's init data (argument "init_data"). */
class NewUserLocationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_user_location, container, false)

    companion object {
        @JvmStatic
        fun newInstance(initData: Serializable?): NewUserLocationFragment = NewUserLocationFragment().apply {
            arguments = Bundle().apply { putSerializable("init_data", initData) }
        }
    }
}
