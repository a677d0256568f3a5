/*
 * Keeps a leanback row list in step with a map from each row's header name to its position, so
 * rows can be found by name without scanning. setItems and setHeaderItems replace both the list
 * and the map. insertItems splices rows in and shifts the recorded positions of later rows. Rows
 * that share a header name keep one map entry, and the last one wins.
 */
package ui.pager

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row

class GridObjectAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {
    // Row position keyed by header name
    private var indexByHeader: Map<String, Int> = emptyMap()

    fun insertItems(items: Collection<Row>, start: Int) {
        val updatedMap: MutableMap<String, Int> = HashMap<String, Int>()
        // Entries at or after start move down by items.size; with start 2 and three new rows, a
        // row recorded at 2 becomes 5.
        updatedMap.putAll(indexByHeader.mapValues { if (it.value >= start) it.value + items.size else it.value })
        indexByHeader = items
            .mapIndexed({ index: Int, item: Row ->
                Pair(
                    item.headerItem?.name ?: "",
                    start + index
                )
            })
            .associate { it }
        // New rows are merged over the shifted entries, so a new row with an old row's header name
        // replaces that row's entry.
        updatedMap.putAll(indexByHeader)
        indexByHeader = updatedMap
        super.addAll(start, items)
    }


    fun findItemIndex(item: Row): Int {
        // A row with a null header or header name returns NO_INDEX without a lookup.
        return indexByHeader[item.headerItem?.name ?: return NO_INDEX] ?: NO_INDEX
    }

    fun hasRow(rowName: String): Boolean {
        return indexOfHeader(rowName)!=NO_INDEX
    }


    fun setItems(items: Collection<Row>) {
        // Clearing first keeps list positions aligned with the map, which is rebuilt starting at
        // 0.
        super.clear()
        // Rows without a header name are keyed by a single space
        indexByHeader = items
            .mapIndexed({ index: Int, item: Row ->
                if (item.headerItem != null && item.headerItem.name != null) Pair(item.headerItem.name, index) else Pair(" ", index)
            })
            .associate { it }
        super.addAll(0, items)
    }

        // Position of the item inside the row's adapter, or -1 if it can't be looked up
        fun findPositionInRow(item: Any, row: Row): Int {
            // A row that is not a ListRow, or whose adapter is not an ArrayObjectAdapter, ends in
            // the catch and returns -1.
            return try {
                val listRow = row as ListRow
                val adapter = listRow.adapter as ArrayObjectAdapter
                adapter.indexOf(item)
            } catch (throwable: Throwable) {
                -1
            }
        }

        fun indexOfHeader(header: String): Int {
            return indexByHeader[header] ?: NO_INDEX
        }

        fun setHeaderItems(items: Collection<Row>) {
            super.clear()
            // Unlike setItems, this method keys rows without a header name by an empty string.
            indexByHeader = items
                .mapIndexed({ index: Int, item: Row ->
                    Pair(
                        item.headerItem?.name ?: "",
                        index
                    )
                })
                .associate { it }


            super.addAll(0, items)
        }


        companion object {
            const val NO_INDEX = -1
        }
    }
