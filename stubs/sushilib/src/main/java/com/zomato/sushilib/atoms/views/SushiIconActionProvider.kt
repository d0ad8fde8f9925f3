// Stand-in for SushiIconActionProvider of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: the action view of a toolbar menu item; a click on it selects the menu item in
// the activity that shows it, as a tap on a plain menu item does.
package com.zomato.sushilib.atoms.views

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.MenuItem
import android.view.View

object SushiIconActionProvider {

    @JvmStatic
    fun onActionViewClicked(item: MenuItem, view: View) {
        var context: Context? = view.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.onOptionsItemSelected(item)
    }
}
