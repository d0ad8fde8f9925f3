/*
 * Shows the cover photos in a two-column grid. The grid's adapter belongs to the fragment-scoped
 * CoverPhotosViewModel, which starts loading the photos as soon as it is created. The done button
 * asks the model to set the selected photo. The model's live data drive the rows, overlay, loaded
 * state and loader through the observers given here, and once the cover is set the hosting
 * activity closes.
 */
package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.application.zomato.brandreferral.view.MultiTypeObserver2
import com.application.zomato.databinding.FragmentCoverPhotoBinding
import com.application.zomato.feedingindia.cartPage.view.DispatchingObserver
import com.application.zomato.feedingindia.cartPage.view.ObserverDispatcher4
import com.application.zomato.user.cover.viewmodel.CoverPhotosViewModel

/**
 * The page where users pick the cover photo of their profile: the photos, a done button that sets
 * the selected one and closes the page, loader and overlay.
 */
class CoverPhotoFragment : Fragment() {

    lateinit var binding: FragmentCoverPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoverPhotoBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model is scoped to this fragment, so its rows and any pending request outlive a
        // recreated view.
        val viewModel = ViewModelProvider(this)[CoverPhotosViewModel::class.java]
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = viewModel.getAdapter()
        binding.doneButton.setOnClickListener { viewModel.setCoverPhoto() }
        // Observing with the view's lifecycle stops these observers when the view is destroyed.
        viewModel.photosLiveData.observe(viewLifecycleOwner, CoverPhotoObserver(0))
        viewModel.overlayLiveData.observe(viewLifecycleOwner, ObserverDispatcher4(this, 4))
        viewModel.contentLoadedLiveData.observe(viewLifecycleOwner, MultiTypeObserver2(this, 7))
        viewModel.loadingLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 4))
        // A false answer (a status other than "success") leaves the page open for another try.
        viewModel.coverSetLiveData.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
