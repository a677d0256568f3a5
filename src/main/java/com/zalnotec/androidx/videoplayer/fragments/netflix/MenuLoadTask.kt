/*
 * Reads the stored menu entries into the caller's list, then shows that list in row's dialog.
 * doInBackground fills menuItems. onPostExecute binds the list to recyclerView through a
 * MenuSelectionPopupAdapter and shows the dialog at full screen size. The adapter and the click
 * handler both read the same list, and positions are indexes into it.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MenuSelectionPopupAdapter
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository
import com.zalnotec.androidx.videoplayer.models.MenuModel

/** Loads the stored menu entries and shows them in the row's full-screen dialog. */
class MenuLoadTask(
    private val menuItems: ArrayList<MenuModel>,
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val row: NetflixEpisodeRow
) : BackgroundTask<Void?, Void?>() {

    override fun doInBackground(vararg params: Void?): Void? {
        // addAll appends, so any entries already in menuItems stay, and running the task again
        // adds the same entries a second time.
        menuItems.addAll(PlaylistRepository.initInstance(context).menuModels)
        return null
    }

    override fun onPostExecute(aVoid: Void?) {
        super.onPostExecute(aVoid)

        // Clicking an entry only logs its menuName. It does not change the selection or close the
        // dialog.
        val menuAdapter = MenuSelectionPopupAdapter(context, menuItems) { _, position ->
            val selected: String = menuItems[position].menuName
            Log.e("BrowseRowNewFragment", "onPostExecute: item clicked:$selected")
        }

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = menuAdapter

        // row.dialog must already exist, or this throws.
        row.dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        row.dialog!!.show()
    }
}
