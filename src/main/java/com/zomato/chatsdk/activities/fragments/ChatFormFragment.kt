package com.zomato.chatsdk.activities.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A form the chat sends: [viewModel]'s form and the values typed into it ([formValues]), which its submit button
 * hands to the view model. Nothing in the tree shows the form's fields or where a submitted form goes.
 */
class ChatFormFragment : Fragment() {

    var viewModel: ChatFormViewModel? = null

    /** The values typed into the form, by field. */
    val formValues: HashMap<String, String> = HashMap()

    class ChatFormViewModel : ViewModel() {
        /** The form the chat sent; null until one is set. */
        var formData: Any? = null

        /** Submit was tapped: where the form goes is not shown in the tree, so nothing is sent yet. */
        fun onSubmitClicked(formData: Any?, formValues: Map<String, String>) = Unit
    }
}
