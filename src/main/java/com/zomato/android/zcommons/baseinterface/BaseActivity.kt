package com.zomato.android.zcommons.baseinterface

import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities, so shared code can treat any page alike (run on its UI thread,
 * recreate it on a theme switch).
 */
open class BaseActivity : AppCompatActivity()
