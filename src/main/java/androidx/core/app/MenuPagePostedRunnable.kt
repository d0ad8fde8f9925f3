package androidx.core.app

/**
 * Runs a posted action on [target], chosen by [kind]. The menu page posts kind 1 once its views are set up; nothing in
 * the tree shows what that action does, so it runs nothing yet.
 */
class MenuPagePostedRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() = Unit
}
