// Stand-in for SceneView's 3D view (io.github.sceneview; no registry serves it): a plain View that
// renders no scene.
package io.github.sceneview

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr)
