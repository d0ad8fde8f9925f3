package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.application.zomato.databinding.FragmentNpsReviewPageItemsBinding

/** One page of the NPS survey's items, in a scroll view that can bring an item into sight. */
class NpsReviewPageItemsFragment : Fragment() {

    lateinit var binding: FragmentNpsReviewPageItemsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNpsReviewPageItemsBinding.inflate(inflater, container)
        return binding.root
    }

    companion object {
        /** Scrolls [scrollView] so that [view] (one of its items) starts at the top. */
        @JvmStatic
        fun scrollToView(scrollView: NestedScrollView, view: View) {
            scrollView.smoothScrollTo(0, view.top)
        }
    }
}
