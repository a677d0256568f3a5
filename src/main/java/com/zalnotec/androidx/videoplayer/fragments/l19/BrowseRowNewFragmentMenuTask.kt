/*
 * Loads every menu entry from AppDatabase into the caller's menuList in process. onResult then
 * binds those entries to the RecyclerView through MenuSelectionPopupAdapter, stretches the
 * fragment's dialog window to fill the screen and shows it. Because the list is appended to rather
 * than replaced, running the task twice on the same list duplicates the entries.
 */
package com.zalnotec.androidx.videoplayer.fragments.l19

import android.content.Context
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.MenuModel
import adapters.MenuSelectionPopupAdapter

class BrowseRowNewFragmentMenuTask(
    private val menuList: ArrayList<MenuModel>,
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val fragment: BrowseRowNewFragment
) : BackgroundTask<Void?, Void?>() {
    override fun onResult(result: Void?) {
        super.onResult(result)
        // A click only logs the chosen menu name; it does not change the selection or close the
        // dialog.
        val adapter = MenuSelectionPopupAdapter(context, menuList) { view, position ->
            val menuName = menuList[position].menuName
            Log.e("BrowseRowNewFragment", "onPostExecute: item clicked:$menuName")
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // The fragment must already have a dialog with a window at this point; the !! operators
        // throw otherwise.
        val window = fragment.dialog!!.window
        window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        fragment.dialog!!.show()
    }

    override fun process(vararg params: Void?): Void? {
        menuList.addAll(AppDatabase.initInstance(context).menuModels)
        return null
    }
}
