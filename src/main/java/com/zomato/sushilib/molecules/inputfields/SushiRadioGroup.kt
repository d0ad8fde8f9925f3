package com.zomato.sushilib.molecules.inputfields

import android.content.Context
import android.widget.RadioGroup

/** Stand-in (session 27): a group of [SushiRadioButton]s. */
class SushiRadioGroup(context: Context) : RadioGroup(context)
