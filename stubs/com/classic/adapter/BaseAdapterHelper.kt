/**
 * Stand-in for CommonAdapter (com.classic.adapter.BaseAdapterHelper), which no registry serves. Kotlin,
 * because callers use getView both with a type argument (getView<TextView>(id)) and without one
 * (val v = getView(id)): a non-generic overload beside the generic one serves both.
 */
package com.classic.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseAdapterHelper(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    fun getView(viewId: Int): View = views.get(viewId) ?: itemView.findViewById<View>(viewId)!!.also { views.put(viewId, it) }

    @JvmName("getViewAs")
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(viewId: Int): T = getView(viewId) as T
}
