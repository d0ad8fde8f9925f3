package androidx.core.app

/**
 * Runs a posted action on [b], chosen by [a]. The menu page posts kind 1 once its views are set up; nothing in
 * the tree shows what that action does, so it runs nothing yet.
 */
class a_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {

    override fun run() = Unit
}
