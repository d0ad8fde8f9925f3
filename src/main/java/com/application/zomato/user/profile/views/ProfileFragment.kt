package com.application.zomato.user.profile.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.application.zomato.bookmarks.views.actionsheets.SwitchingObserver
import com.application.zomato.databinding.ProfileFragmentBinding
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.application.zomato.main.UserProfileApi
import com.application.zomato.tabbed.home.ResultDispatcher
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.library.zomato.commonskit.RetrofitProvider
import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.commons.helpers.BasePreferencesManager

/** A user's profile page; with no user given, the signed-in user's own. */
class ProfileFragment : BaseFragment() {
    var binding: ProfileFragmentBinding? = null
    var viewModel: UserProfileViewModel? = null

    /** Set when the reload under way was asked for by the user (pull to refresh). */
    var refreshTriggered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProfileFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userId = arguments?.getInt(USER_ID, 0)?.takeIf { it > 0 } ?: BasePreferencesManager.getUserId()
        val vm = ViewModelProvider(this, viewModelFactory {
            initializer { UserProfileViewModel(userId, RetrofitProvider.createService(UserProfileApi::class.java)) }
        })[UserProfileViewModel::class.java]
        viewModel = vm
        val header = binding?.profileHeader
        header?.viewModel = vm.headerViewModel
        tabsAdapter = ProfileTabsAdapter(header)
        vm.headerViewModel.user.observe(viewLifecycleOwner) { header?.setUser(it) }
        vm.headerViewModel.coverPhotoClickEvent.observe(viewLifecycleOwner, SwitchingObserver(this, 5))
        vm.headerViewModel.writeReviewClickEvent.observe(viewLifecycleOwner, ObserverDispatcher4(this, 5))
        vm.headerViewModel.expertSubzoneClickEvent.observe(viewLifecycleOwner, ResultDispatcher(this, 2))
        var replayed = vm.refreshLiveData.value == true
        vm.refreshLiveData.observe(viewLifecycleOwner) { if (it == true && !replayed) vm.fetchData(); replayed = false }
        if (vm.headerViewModel.user.value == null) vm.fetchData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the page's [message] as a toast; nothing shows for an empty one. */
    fun handleMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        const val USER_ID = "USERID"

        @JvmStatic
        fun newInstance(userId: Int): ProfileFragment =
            ProfileFragment().apply { arguments = Bundle().apply { putInt(USER_ID, userId) } }
    }

    val profileViewModel: UserProfileViewModel?
        get() = viewModel

    var tabsAdapter: ProfileTabsAdapter? = null

    /** A reload is due once the profile header is hidden again; [refreshHelper] runs it. */
    var shouldRefresh = false

    val refreshHelper = RefreshHelper()

    /** Reloads the page's data. */
    inner class RefreshHelper {
        fun refresh() {
            viewModel?.fetchData()
        }
    }

    /** Shares the user's [userHandle] through the apps that take text. */
    fun openUserHandle(userHandle: String?) {
        if (userHandle.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, userHandle)
        startActivity(Intent.createChooser(intent, null))
    }


    /** The toolbar's back button: leaves the profile. */
    fun handleToolbarClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The click that the profile page's dispatch listener (kind 4) hands on. Nothing in the tree sets that listener
     * on a view or shows what the click opens, so it does nothing yet.
     */
    fun handleClick() = Unit
}
