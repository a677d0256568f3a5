/*
 * Shows the app announcements taken from the remote config in a list, or a no-data message when
 * there are none. onCreate binds the views first and then picks which of the two to show. Building
 * the list is posted to the grid, so it runs after onCreate returns. The grid's selection listener
 * records the selected row, and onKeyDown reads that row to send focus from the top row up to the
 * header's back icon.
 */
package com.zalnotec.androidx.videoplayer.activities

import app.activity.BaseActivity
import adapters.AnnouncementAdapter
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigsmoke.main.player.R
import com.zalnotec.androidx.videoplayer.MyApplication
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView
import com.zalnotec.androidx.videoplayer.views.PageHeaderView
import com.zalnotec.androidx.videoplayer.utils.UtilMethods

class AnnouncementActivity : BaseActivity() {

    lateinit var announcementGrid: LiveVerticalGridView
    lateinit var pageHeader: PageHeaderView
    lateinit var noDataText: TextView
    /**
     * Filled from the "connectionInfoModel" intent extra in bindViews, and null when that extra is
     * absent.
     */
    var connectionInfo: ConnectionInfoModel? = null
    private var announcementAdapter: AnnouncementAdapter? = null
    /**
     * Set by the grid's selection listener and 0 until something is selected; onKeyDown treats any
     * value below 1 as the first row.
     */
    private var selectedPosition: Int = 0
    /**
     * Read once when the activity is constructed; both the visibility choice and the adapter's
     * data come from its app_announcement list.
     */
    var remoteConfigModel = MyApplication.getRemoteConfig()

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement)

        // bindViews must come first, because updateContentVisibility touches the lateinit views
        // and would throw UninitializedPropertyAccessException if they were not yet assigned.
        bindViews()
        updateContentVisibility()
    }

    /**
     * Consumes only Back and Up-from-the-first-row by returning true; every other key, and every
     * key release, returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    onBackPressed()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // Moving up from the first row returns focus to the header
                    if (currentFocus != null && currentFocus!!.id == R.id.parent_app_list && selectedPosition < 1) {
                        pageHeader.backIcon.requestFocus()
                        return true
                    }
                }
            }
        }

        return false
    }

    fun updateContentVisibility() {

        // A null config, a null list and an empty list all take the no-data branch.
        if (remoteConfigModel?.app_announcement?.isNotEmpty() == true) {
            noDataText.visibility = View.GONE
            announcementGrid.visibility = View.VISIBLE

            // Queued on the grid's message queue, so the adapter and layout manager are attached
            // after the current UI pass.
            announcementGrid.post {
                setupAnnouncementList()
            }
        } else {
            noDataText.visibility = View.VISIBLE
            announcementGrid.visibility = View.GONE
        }

    }

    private fun setupAnnouncementList() {

        announcementAdapter = AnnouncementAdapter(this, remoteConfigModel.app_announcement, null, announcementGrid)
        // TV devices keep the grid's own layout with one non-looping column; other devices replace
        // it with a vertical LinearLayoutManager.
        if (UtilMethods.isTvDevice(this)) {
            announcementGrid.setNumColumns(1)
            announcementGrid.setLoop(false)
        } else {
            announcementGrid.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        }
        announcementGrid.adapter = announcementAdapter
        announcementGrid.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(parent: RecyclerView, child: RecyclerView.ViewHolder?, position: Int, subposition: Int) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                selectedPosition = position

            }
        })
    }

    //region region =================================== BIND VIEWS ===================================
    fun bindViews() {
        // Read here rather than in onCreate, so bindViews has to run before anything uses
        // connectionInfo.
        connectionInfo = intent.getParcelableExtra<ConnectionInfoModel>("connectionInfoModel")

        announcementGrid = findViewById<LiveVerticalGridView>(R.id.vgAnnouncement)
        pageHeader = findViewById<PageHeaderView>(R.id.pageHeader)
        noDataText = findViewById<TextView>(R.id.text_no_data_found)

        // The header shows the announcement title, an empty pre-title and no search icon.
        pageHeader.titleText.setText(getString(R.string.app_announcement))
        pageHeader.preTitleText.setText("")
        pageHeader.searchIcon.visibility = View.GONE
    }
}
