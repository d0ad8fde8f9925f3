// Stand-in for CheckableInputItem of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves. It is the type of a checkable input (radio button, checkbox, strip item) that a
// group drives: its checked state plus the listener told of a change and the one asked whether a
// change may happen (null removes either).
package com.zomato.sushilib.molecules.inputfields

import android.widget.Checkable

interface CheckableInputItem : Checkable {
    fun setOnCheckedChangeListener(listener: ((CheckableInputItem, Boolean) -> Unit)?)
    fun setCheckChangeAllowedListener(listener: ((CheckableInputItem, Boolean) -> Boolean)?)
}
