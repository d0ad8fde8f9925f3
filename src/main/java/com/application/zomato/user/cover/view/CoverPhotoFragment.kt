package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.databinding.FragmentCoverPhotoBinding

/** The page where users pick the cover photo of their profile: the photos, a done button, loader and overlay. */
class CoverPhotoFragment : Fragment() {

    lateinit var binding: FragmentCoverPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoverPhotoBinding.inflate(inflater, container)
        return binding.root
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
