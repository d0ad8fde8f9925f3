// Branches of ViewClickDispatcher.kt (task type 3) moved out of the build: they drive R8-renamed internals of CleverTap (inbox media view holder) and ExoPlayer, which the served libraries do not expose.
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.application.zomato.R
import com.clevertap.android.sdk.inbox.e_2
import com.google.android.exoplayer2.ExoPlayer

class ViewClickDispatcherLibraryBranches(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : View.OnClickListener {
    override fun onClick(view: View?): Unit {
        when (kind) {
            3 -> {
                val receiver4 = this.target as e_2
                val exoPlayer = this.payload as ExoPlayer?
                val volume = exoPlayer?.volume ?: 0.0f
                when {
                    // Any volume above zero is muted, and any muted state is restored to full
                    // volume 1.0, not to the previous level. A negative or NaN volume matches
                    // neither case and nothing changes.
                    volume > 0.0f -> {
                        exoPlayer?.volume = 0.0f
                        receiver4.n.setImageDrawable(ResourcesCompat.getDrawable(receiver4.b.getResources(), R.drawable.ct_volume_off, null))
                    }
                    volume == 0.0f -> {
                        exoPlayer?.volume = 1.0f
                        receiver4.n.setImageDrawable(ResourcesCompat.getDrawable(receiver4.b.getResources(), R.drawable.ct_volume_on, null))
                    }
                    else -> {
                    }
                }
                return
            }
        }
    }
}
