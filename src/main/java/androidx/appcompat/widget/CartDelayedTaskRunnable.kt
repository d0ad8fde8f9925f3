package androidx.appcompat.widget

import payments.zomato.wallet.ZWalletCartFragment

/**
 * Runnable holder the app's screens post to their handlers; [kind] selects which screen [target]
 * is and what runs.
 */
class CartDelayedTaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                // The wallet section asks the server again, without the loader.
                val fragment = target as ZWalletCartFragment
                if (fragment.isAdded) fragment.walletViewModel?.refreshWallet(false)
            }
        }
    }
}
