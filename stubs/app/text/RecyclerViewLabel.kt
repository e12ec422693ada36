// Bridge for StringUtils: RecyclerView.exceptionLabel() is package-private in androidx.recyclerview, so this extension reaches it through RecyclerViewLabels.
package app.text

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewLabels

internal fun RecyclerView.exceptionLabel(): String = RecyclerViewLabels.exceptionLabel(this)
