package unnamed

import android.view.View
import com.weldenex.app.R

/** The composition parent a view carries in its tag (androidx_compose_ui_view_composition_context). */
object CompositionTags {
    fun parentOf(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
