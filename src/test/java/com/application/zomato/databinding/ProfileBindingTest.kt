/*
 * Inflates the profile layout under the app theme and checks that the generated binding's root and
 * nested bindings refer to the very view objects that findViewById returns.
 */
package com.application.zomato.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import com.application.zomato.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileBindingTest {

    @Test
    fun theProfileLayoutBindsEveryViewAndItsClickableTexts() {
        // Wraps the context in the app theme so the layout's theme attributes resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(context).inflate(R.layout.profile, null)

        val binding = ProfileBinding.bind(root)

        assertSame(root, binding.root)
        assertSame(root.findViewById(R.id.add_photo), binding.addPhoto.clickableText)
        assertSame(root.findViewById(R.id.edit_details), binding.editDetails.root)
    }
}
