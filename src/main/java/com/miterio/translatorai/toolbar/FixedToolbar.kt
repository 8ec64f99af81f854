package com.miterio.translatorai.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.MaterialToolbar

class FixedToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : MaterialToolbar(context, attrs) {
    /**
     * This is looked up once, when the class loads. If the field is absent, NoSuchFieldException
     * fails class initialization.
     */
    companion object {
        // Toolbar keeps its navigation button private, so it is reached via reflection
        private val navButtonViewField = Toolbar::class.java
            .getDeclaredField("mNavButtonView")
            .apply { isAccessible = true }
    }

    override fun setNavigationIcon(icon: Drawable?) {
        // Super runs first so a button created for a non-null icon is already stored when read
        // below.
        super.setNavigationIcon(icon)

        // Hide the navigation button entirely when no icon is set
        (navButtonViewField.get(this) as? View)?.visibility = when (icon) {
            null -> GONE
            else -> VISIBLE
        }
    }
}
