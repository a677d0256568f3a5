/*
 * Lists ConnectableDevice entries in a RecyclerView, showing each device's friendly name plus its
 * connected service names and IP address. It ticks the device whose service names match
 * Util.mCurrentDevice. Callers add and remove devices through addDevice and removeDevice so the
 * view is notified, and receive taps through a DeviceListener set with setListener. Binding and
 * the click handler share selectedPosition: binding moves it to the matching current device, a
 * click moves it to the tapped row, and a full refresh then redraws every row.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.castsdk.core.Util;
import com.castsdk.device.ConnectableDevice;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "DeviceAdapter";
    public static final int TYPE_LIST = 1;
    public static final int TYPE_GRID = 2;
    public LayoutInflater inflater;
    public Context context;
    public List<ConnectableDevice> devices;
    public DeviceAdapter.DeviceListener listener;
    public int listType;

    /**
     * NO_POSITION matches no row, so nothing is drawn selected until a bind finds the current
     * device or a row is clicked.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;

    public DeviceAdapter(Context context, int listType, List<ConnectableDevice> devices) {
        this.context = context;
        this.devices = devices;
        this.listType = listType;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(DeviceAdapter.DeviceListener listener) {
        this.listener = listener;
    }

    /**
     * The index must be between 0 and the list size, or List.add throws IndexOutOfBoundsException.
     */
    public void addDevice(ConnectableDevice device, int index) {
        devices.add(index, device);
        notifyItemInserted(index);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeDevice(ConnectableDevice device, int index) {
        devices.remove(device);
        notifyItemRemoved(index);
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return devices.get(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_LIST;
    }


    // This method returns the total number of items in the data set held by the adapter.
    @Override
    public int getItemCount() {
        return devices.size();
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        switch (getItemViewType(position)) {
            case TYPE_LIST:
                Log.e(TAG, "onBindViewHolder: called :" + position);
                DeviceAdapter.DeviceViewHolder deviceHolder = (DeviceAdapter.DeviceViewHolder) holder;
                final ConnectableDevice device = devices.get(position);
                UtilMethods.log("TAG", "onBindViewHolder: " + device.toString());
                // Joining with an empty string turns a null name into the text "null" rather than
                // passing null to setText.
                deviceHolder.nameView.setText("" + device.getFriendlyName());


                deviceHolder.typeView.setText(device.getConnectedServiceNames() + " : " + device.getIpAddress());

                if (device.getFriendlyName() != null && !device.getFriendlyName().isEmpty()) {
                    device.getFriendlyName();
                }

                // Devices are matched by their connected service names, ignoring case, not by
                // device identity, so every row with the same service names gets the tick. A match
                // also moves selectedPosition during binding.
                if (Util.mCurrentDevice != null && Util.mCurrentDevice.getConnectedServiceNames().equalsIgnoreCase(device.getConnectedServiceNames())) {
                    selectedPosition = position;

                    // INVISIBLE rather than GONE keeps the icon's space, so rows keep the same
                    // layout whether ticked or not.
                    deviceHolder.selectedIcon.setVisibility(View.VISIBLE);
                } else
                    deviceHolder.selectedIcon.setVisibility(View.INVISIBLE);


                // Uses selectedPosition as it stands when this row binds, so a row bound before a
                // later match keeps its state until the next full refresh.
                holder.itemView.setSelected(selectedPosition == position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onClick(View v) {
                        // The selection is stored even without a listener, but the rows are only
                        // refreshed when a listener exists.
                        selectedPosition = position;
                        if (listener != null) {
                            listener.onDeviceClick(device, position);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            default:
                getItemViewType(position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.cardview_device, parent, false);
        return new DeviceAdapter.DeviceViewHolder(view);
    }

    public interface DeviceListener {
        void onDeviceClick(ConnectableDevice device, int position);
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectedIcon;
        public final TextView nameView;
        public final TextView typeView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            selectedIcon = itemView.findViewById(R.id.ivSelected);
            nameView = itemView.findViewById(R.id.device_name);
            typeView = itemView.findViewById(R.id.device_type);
        }

        public static ImageView getSelectedIcon(DeviceViewHolder holder) {
            return holder.selectedIcon;
        }

        public static TextView getTypeView(DeviceViewHolder holder) {
            return holder.typeView;
        }

        public static TextView getNameView(DeviceViewHolder holder) {
            return holder.nameView;
        }
    }


}
