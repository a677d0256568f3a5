/*
 * Loads the stored menu entries into a caller-supplied list, then shows them in a RecyclerView
 * inside row's dialog, opened full screen. process appends to menuList, and onResult builds the
 * adapter over that same list, so the list must not be replaced between the two calls.
 */
package com.zalnotec.androidx.videoplayer.fragments.netflix

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.MenuListAdapter
import com.quavetia.networking.BackgroundTask
import com.zalnotec.androidx.videoplayer.database.AppDatabase
import com.zalnotec.androidx.videoplayer.models.MenuModel

class MenuListLoadTask(
    private val menuList: ArrayList<MenuModel>,
    private val context: Context,
    private val recyclerView: RecyclerView,
    private val row: NetflixEpisodeRow
) : BackgroundTask<Void, Void>() {
    override fun process(vararg params: Void?): Void? {
        // addAll appends without clearing, so running again on the same list duplicates its
        // entries.
        menuList.addAll(AppDatabase.initInstance(context).menuModels)
        return null
    }

    override fun onResult(result: Void?) {
        super.onResult(result)
        val menuListAdapter =
            MenuListAdapter(context, menuList) { item, position -> logMenuItemClick(menuList, item, position) }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = menuListAdapter
        // row.dialog and its window must be non-null, or the !! assertions throw. The window is
        // sized before show so the dialog opens full screen.
        val window = row.dialog!!.window
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        row.dialog!!.show()
    }

    companion object {
        /**
         * Only logs the clicked menu name. item is not used, and position must be a valid index
         * into menuList.
         */
        private fun logMenuItemClick(
            menuList: ArrayList<MenuModel>,
            item: MenuListAdapter.ItemLongClickListener?,
            position: Int
        ) {
            val menuModel = menuList[position]
            val menuName = menuModel.menuName
            Log.e("BrowseRowNewFragment", "onPostExecute: item clicked:$menuName")
        }
    }
}
