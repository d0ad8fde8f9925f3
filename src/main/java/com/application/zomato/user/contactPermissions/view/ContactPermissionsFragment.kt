package com.application.zomato.user.contactPermissions.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** The page about the app's access to the contacts; the state is read again each time the page resumes. */
class ContactPermissionsFragment : Fragment() {

    var viewModel: ContactPermissionsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ContactPermissionsViewModel::class.java]
    }

    override fun onResume() {
        super.onResume()
        viewModel?.refreshPermissionState()
    }
}
