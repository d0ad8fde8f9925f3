/*
 * Builds the contact sheet. onViewCreated binds the views, gets a view model scoped to this
 * fragment, and wires a UniversalAdapter whose contact rows call selectContact when tapped. It
 * then observes the view model's LiveData against the view lifecycle and asks for contacts last. A
 * row's edit button reaches onEditContact, which only forwards to the view model. Dismissing the
 * sheet also finishes the host activity, unless that activity is already finishing.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.camera.camera2.internal.TargetArgumentRunnable
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher2
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher3
import com.application.zomato.bookmarks.views.actionsheets.ObserverDispatcher5
import com.application.zomato.faq.views.DispatchingClickListener
import com.application.zomato.feedingindia.cartPage.view.CartEventObserver
import com.application.zomato.newRestaurant.view.CallbackDispatcher
import com.application.zomato.tabbed.home.ResultDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionItemVR
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionItemView
import com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModelImpl
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.molecules.ShimmerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher as ContactIdObserver
import com.application.zomato.newRestaurant.view.ObserverDispatcher as ToastObserver

/**
 * The sheet where the user picks (or adds) the contact an order is for: the contacts' rows, a shimmer
 * while they load, the page's overlay, the header with the sheet's title and the bottom button that
 * hands the chosen contact's id back to the host as "contact_id". The sheet opens at
 * [peekHeightFraction] of the screen.
 */
class OrderForSomeOneFragment : BottomSheetDialogFragment(), ContactSectionItemView.Interaction {

    var peekHeightFraction = 0.8f

    /**
     * Null until onViewCreated; the RecyclerView holds this same instance.
     */
    var adapter: UniversalAdapter? = null
    /**
     * These lateinit views are bound in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shimmerView: ShimmerView
    lateinit var parentOverlay: NitroOverlay<NitroOverlayData>

    /** The sheet's header over the contacts, with its title. */
    lateinit var header: View

    lateinit var bottomButton: ZButton

    /**
     * Null until onViewCreated, which is why onEditContact uses a safe call; it then holds the
     * same instance as the local vm.
     */
    var viewModel: com.library.zomato.ordering.orderForSomeOne.viewmodel.OrderForSomeOneViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_order_for_some_one, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shimmerView = view.findViewById(R.id.shimmer_view)
        parentOverlay = view.findViewById(R.id.parent_overlay)
        header = view.findViewById(R.id.order_for_some_one_header)
        bottomButton = view.findViewById(R.id.bottom_button)
        // Scoped to the fragment, not its view, so the view model and the contacts it loaded
        // outlive a view recreation or a configuration change.
        val vm = ViewModelProvider(this)[OrderForSomeOneViewModelImpl::class.java]
        viewModel = vm
        // Row taps go to the lambda and edit taps go to this fragment; the lambda captures vm
        // rather than the nullable viewModel.
        val contactRenderer = ContactSectionItemVR(this) { vm.selectContact(it) }
        // The cast is unchecked: the renderer list is handed to UniversalAdapter as
        // MutableList<Any>.
        @Suppress("UNCHECKED_CAST")
        val rvAdapter = UniversalAdapter(SnippetRendererUtils.getRenderers(null, listOf(contactRenderer)) as MutableList<Any>)
        adapter = rvAdapter
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = rvAdapter
        }
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        val owner = viewLifecycleOwner
        vm.getShowShimmerLiveData().observe(owner, CartEventObserver(this, 13))
        vm.getOverlayLiveData().observe(owner, ObserverDispatcher5(this, 10))
        vm.getHeaderLiveData().observe(owner, CallbackDispatcher(this, 14))
        vm.getContactListLiveData().observe(owner, ObserverDispatcher3(this, 14))
        vm.getContactItemLiveData().observe(owner, ResultDispatcher(this, 11))
        vm.errorMessage.observe(owner, ToastObserver(this, 14))
        vm.selectedContactIdLiveData.observe(owner, ContactIdObserver(this, 18))
        // Each new ButtonData makes the button visible and replaces its click listener; until the
        // first value arrives, the button keeps its layout visibility.
        vm.getBottomButtonLiveData().observe(owner) {
            bottomButton.visibility = View.VISIBLE
            bottomButton.setButtonData(it)
            bottomButton.setOnClickListener(DispatchingClickListener(7, this, it))
        }
        // Follows hasSelectedContact, which the view model sets on each selection and again when
        // it shows the button.
        vm.getButtonEnabledLiveData().observe(owner) { bottomButton.isEnabled = it }
        vm.getEnableContinueLiveData().observe(owner, ObserverDispatcher2(this, 12))
        view.post(TargetArgumentRunnable(9, this, view))
        // Fetches on first creation; after a recreation it fetches only if the list never got a
        // value, as when the first fetch failed, because loading and error never set the list.
        if (savedInstanceState == null || vm.getContactListLiveData().value == null) vm.refreshContacts()
    }

    override fun onEditContact(item: ContactSectionItem?) {
        viewModel?.editContact(item)
    }

    /** The host page only shows this sheet, so it closes with it (not when it is only being recreated). */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // An activity that is already finishing is left alone.
        activity?.takeUnless { it.isFinishing || it.isChangingConfigurations }?.finish()
    }
}
