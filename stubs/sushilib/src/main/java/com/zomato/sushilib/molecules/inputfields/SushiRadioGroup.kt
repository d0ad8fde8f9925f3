// Stand-in for SushiRadioGroup of Zomato's design library "sushi" (com.zomato.sushilib), which no
// registry serves: a plain group of [SushiRadioButton]s.
package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.widget.RadioGroup

class SushiRadioGroup(context: Context) : RadioGroup(context)
