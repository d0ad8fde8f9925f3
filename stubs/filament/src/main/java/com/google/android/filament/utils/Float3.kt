// Stand-in for Filament's vector type com.google.android.filament.utils.Float3 (Filament is not
// served): three float components, nothing of Filament's maths beside them.
package com.google.android.filament.utils

data class Float3(var x: Float = 0.0f, var y: Float = 0.0f, var z: Float = 0.0f)
