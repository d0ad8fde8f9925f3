package com.application.zomato.user.expertDetail.viewHolder

import com.zomato.ui.android.databinding.LayoutUserSnippetBinding
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel
import com.zomato.ui.atomiclib.utils.rv.BindingViewHolder

/** The layout_user_snippet row of an expert's page. */
class UserSnippetViewHolder<T>(binding: LayoutUserSnippetBinding, viewModel: UserSnippetViewModel) :
    BindingViewHolder<T, UserSnippetViewModel>(binding, viewModel)
