/*
 * Fills a title row from a UserSnippetViewModel: the title shows the user's name, and the row gets
 * no click listener.
 */
package com.zomato.ui.android.databinding

import android.view.View
import com.zomato.ui.android.nitro.snippets.user.data.UserSnippetViewModel

/** The layout_user_snippet row: the user's name. */
class LayoutUserSnippetBinding(root: View) : TitleRowBinding<UserSnippetViewModel>(root) {
    override fun titleOf(viewModel: UserSnippetViewModel) = viewModel.name

    /**
     * A null listener clears any listener the root already had, because executeBindings sets the
     * listener on every rebind.
     */
    override fun clickListenerOf(viewModel: UserSnippetViewModel): View.OnClickListener? = null
}
