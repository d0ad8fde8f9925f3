package androidx.camera.video

import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgSnippetHolder

/**
 * Runs a posted action on [target], chosen by [taskType]. 4: the content of a delivery background snippet,
 * once laid out, becomes a square half as tall as the snippet.
 */
class SnippetContentSizeRunnable(@JvmField val target: Any, @JvmField val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            4 -> {
                val holder = target as DeliveryBgSnippetHolder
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
