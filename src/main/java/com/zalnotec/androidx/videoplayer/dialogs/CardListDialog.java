package com.zalnotec.androidx.videoplayer.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnotec.androidx.videoplayer.interfaces.AsyncOperationListener;
import com.zalnotec.androidx.videoplayer.models.CastListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain list dialog: a title over the entries (the "Play with" players, then any extra labels).
 * A choice is handed to the listener (a player's package name, or the label of an extra entry)
 * and closes the dialog.
 */
public class CardListDialog extends Dialog {
    private final String title;
    private final List<CastListModel> players;
    private final List<?> extraItems;
    private final AsyncOperationListener<String> listener;
    /** The entry that starts selected (-1: none). */
    public int selectedIndex = -1;

    public CardListDialog(Context context, String title, boolean cancelable, List<CastListModel> players, List extraItems, AsyncOperationListener<String> listener) {
        super(context);
        this.title = title;
        this.players = players != null ? players : new ArrayList<>();
        this.extraItems = extraItems != null ? extraItems : new ArrayList<>();
        this.listener = listener;
        setCancelable(cancelable);
    }

    /** The label and the value handed back for each entry, in list order. */
    public List<String> getLabels() {
        List<String> labels = new ArrayList<>();
        for (CastListModel model : players) labels.add(model.getName());
        for (Object item : extraItems) labels.add(String.valueOf(item));
        return labels;
    }

    public String getValue(int position) {
        if (position < players.size()) {
            CastListModel model = players.get(position);
            return model.getPackageName() != null ? model.getPackageName() : model.getName();
        }
        return String.valueOf(extraItems.get(position - players.size()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setPadding(32, 24, 32, 24);
        root.addView(titleView);
        ListView listView = new ListView(getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, getLabels()));
        if (selectedIndex >= 0) listView.setItemChecked(selectedIndex, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) listener.onSuccess(position, getValue(position));
            }
        });
        root.addView(listView);
        setContentView(root);
    }
}
