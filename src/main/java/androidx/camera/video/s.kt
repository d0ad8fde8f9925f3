package androidx.camera.video

import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippetHolder

/**
 * Runs a posted action on [b], chosen by [a]. 4: the content of a delivery background snippet,
 * once laid out, becomes a square half as tall as the snippet.
 */
class s(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() {
        when (a) {
            4 -> {
                val holder = b as DeliveryBgSnippetHolder
                val binding = holder.binding ?: return
                // Nothing changes if contentView has no layout params.
                val layoutParams = binding.contentView.layoutParams ?: return
                layoutParams.height = binding.rootLayout.height / 2
                layoutParams.width = binding.rootLayout.height / 2
                binding.contentView.layoutParams = layoutParams
            }
        }
    }
}
