package db

import androidx.recyclerview.widget.RecyclerView
import recycler.ColorAdapter

// Makes a colour row's adapter and puts it on its list.
object ColorAdapterFactory {
    fun create(list: RecyclerView, listener: (Int) -> Unit): ColorAdapter {
        val adapter = ColorAdapter(listener)
        list.adapter = adapter
        return adapter
    }
}
