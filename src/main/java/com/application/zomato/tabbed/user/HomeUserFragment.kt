package com.application.zomato.tabbed.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.user.profile.views.ProfileFragment

/**
 * The profile page of a home sub tab ("TRACKING_DATA_BUNDLE_KEY": its tracking data): the signed-in
 * user's own profile ([ProfileFragment]); a guest has none, and the page says so.
 */
class HomeUserFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        if (CommonLib.isUserLoggedIn()) FragmentContainerView(inflater.context).apply { id = R.id.fragment_container }
        else inflater.inflate(R.layout.fragment_no_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (view is FragmentContainerView && childFragmentManager.findFragmentById(view.id) == null) {
            childFragmentManager.beginTransaction().replace(view.id, ProfileFragment(), ProfileFragment::class.java.simpleName).commit()
        }
    }
}
