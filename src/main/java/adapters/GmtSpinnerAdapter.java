/*
 * Feeds a spinner from a list of SpinnerModel entries. Both the closed selection and every
 * drop-down row are drawn through getRowView, which shows the GMT name and time joined by a
 * hyphen.
 */
package adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.models.SpinnerModel;

import java.util.ArrayList;

public class GmtSpinnerAdapter extends ArrayAdapter<String>{
    public Context context;
    public ArrayList<SpinnerModel> items;
    public Resources resources;
    public LayoutInflater inflater;
    public SpinnerModel current;

    /**
     * The raw list is passed to ArrayAdapter for counting and also kept as items, so getRowView
     * reads entries by the same positions.
     */
    public GmtSpinnerAdapter(Context activitySpinner, int textViewResourceId, ArrayList getgmtlist) {
        super(activitySpinner, textViewResourceId, getgmtlist);
        context=activitySpinner;
        items=getgmtlist;
        inflater = (LayoutInflater)activitySpinner.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }



    @Override
    public View getDropDownView(int position,  View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    public View getRowView(int position, View convertView, ViewGroup parent) {

        View row;

        // A fresh row is inflated on every call and convertView is never reused. current is
        // overwritten with each row's model as it is drawn.
        row = inflater.inflate(R.layout.spinner_rows, parent, false);
        current = items.get(position);
        TextView name = row.findViewById(R.id.gmtname);
        name.setText(current.getGmtName()+"-"+current.getGmttime());

        return row;
    }
}
