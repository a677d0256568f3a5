/*
 * Click listener that hands a click, with the report dialog state captured at construction, to
 * ReportUtils.onSubmitChannelIssueSafeClick.
 */
package app.player;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

public final class ConnectClickListener implements View.OnClickListener {
    public final ReportUtils owner;
    public final TextView textView;
    public final Context context;
    public final Dialog dialog;
    public final EditText editText;
    public final String subject;
    public final String details;
    public final String contact;
    public final String category;
    public final String source;
    public final ConnectionInfoModel connectionInfo;

    /**
     * All fields are set here and never change. The strings keep the values passed in, while the
     * view, dialog and context references let the callee see their state at click time. The subj
     * argument is stored as subject.
     */
    public ConnectClickListener(ReportUtils owner, TextView textView, Context context, Dialog dialog, EditText editText, String subj, String details, String contact, String category, String source, ConnectionInfoModel connectionInfo) {
        this.owner = owner;
        this.textView = textView;
        this.context = context;
        this.dialog = dialog;
        this.editText = editText;
        this.subject = subj;
        this.details = details;
        this.contact = contact;
        this.category = category;
        this.source = source;
        this.connectionInfo = connectionInfo;
    }

    @Override
    public final void onClick(View it) {
        // Arguments follow the constructor order, with the clicked view appended last.
        ReportUtils.onSubmitChannelIssueSafeClick(this.owner, this.textView, this.context, this.dialog, this.editText, this.subject, this.details, this.contact, this.category, this.source, this.connectionInfo, it);
    }
}
