/*
 * Lists saved connection profiles as cards and passes clicks and long clicks to a listener. Each
 * bind fills the name and either the server URL or a masked URL with a DNS title. The URL is
 * masked for auto login, for activation or MAC key app modes, and for MAC or device-code
 * connections. The bind also fills an expiry line, a default-profile badge and a type icon. The
 * remote config is read when the adapter is built and is used for every bind.
 */
package adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginPortalFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ConnectionsAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ConnectionsAdapter";



    public Context context;
    public List<ConnectionInfoModel> connections;
    public LayoutInflater inflater;
    public ConnectionListener listener;
    public SimpleDateFormat dateFormat;

    public static final float SCALE_NORMAL = 1.0f;
    public static final float SCALE_FOCUSED = 1.07f;

    /**
     * When true, every row shows the masked URL, whatever the app mode or connection type.
     */
    public boolean fromAutoLogin = false;
    /**
     * This is filled at field initialisation and again in the constructor, both times from
     * MyApplication. Binding reads the app mode from this stored reference and does not fetch it
     * again on each bind.
     */
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();

    public ConnectionsAdapter3(Context context, List<ConnectionInfoModel> connections, ConnectionListener listener,boolean fromAutoLogin) {
        this.context = context;
        this.connections = connections;
        this.listener = listener;
        this.fromAutoLogin = fromAutoLogin;
        this.inflater = LayoutInflater.from(context);
        this.dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        this.remoteConfig = MyApplication.getRemoteConfig();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cardview_connections,parent, false);
        return new ConnectionViewHolder(view);
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ConnectionViewHolder) {
            final ConnectionViewHolder connectionViewHolder = (ConnectionViewHolder) holder;
            // The row is looked up by the holder's absolute adapter position rather than the
            // position parameter.
            ConnectionInfoModel connection =	connections.get(holder.getAbsoluteAdapterPosition());

            connectionViewHolder.nameText.setText(connection.getFriendly_name());
			
            // A profile whose name equals "IPTV Service", ignoring case, hides the URL row. Any
            // other profile shows its domain URL.
            if(connection.getFriendly_name()!=null && connection.getFriendly_name().equalsIgnoreCase("IPTV Service")){
                connectionViewHolder.urlText.setVisibility(View.GONE);
            }else {
                connectionViewHolder.urlText.setVisibility(View.VISIBLE);
                connectionViewHolder.urlText.setText(connection.getDomain_url());
            }

            // Hide the real server URL for activation and MAC based logins
            if(fromAutoLogin||(remoteConfig.getApp_mode()!=null && (remoteConfig.getApp_mode().equalsIgnoreCase("Activate") || remoteConfig.getApp_mode().equalsIgnoreCase("WinPlusActivate") || (remoteConfig.getApp_mode().equalsIgnoreCase("MacKey")))||connection.isMacKey()||connection.hasDeviceActiveCode())){
                // This block runs after the visibility check above, so a masked row always shows
                // the URL line, even for a profile named "IPTV Service".
                connectionViewHolder.urlText.setText("http://******.***");
                connectionViewHolder.urlText.setVisibility(View.VISIBLE);
                connectionViewHolder.dnsTitleText.setVisibility(View.VISIBLE);

                // The DNS title is shown only when it is non-empty; otherwise it is hidden and
                // blanked. Setting it selected lets a TextView scroll as a marquee when its layout
                // enables that.
                if(!connection.getXstreamDNSTitle().isEmpty()){
                    connectionViewHolder.dnsTitleText.setVisibility(View.VISIBLE);
                    connectionViewHolder.dnsTitleText.setText(connection.getXstreamDNSTitle());
                    connectionViewHolder.dnsTitleText.setSelected(true);
                }else {
                    connectionViewHolder.dnsTitleText.setVisibility(View.GONE);
                    connectionViewHolder.dnsTitleText.setText("");
                }
            }else {
                connectionViewHolder.dnsTitleText.setVisibility(View.GONE);
                connectionViewHolder.dnsTitleText.setText("");
            }

            connectionViewHolder.expireDateText.setSelected(true);
            // An expiry of -1 or 0 shows "Unlimited". Any other value is treated as seconds and
            // multiplied by 1000L into milliseconds in long arithmetic, so 1500 becomes 1500000 ms
            // before formatting as "dd MMM yyyy".
            if (connection.getExpire_date() == -1||connection.getExpire_date() == 0)
                {
                    connectionViewHolder.expireDateText.setVisibility(View.VISIBLE);
                    connectionViewHolder.expireDateText.setText(String.format(context.getString(R.string.expire_date_s), "Unlimited"));
                } else {
                    connectionViewHolder.expireDateText.setVisibility(View.VISIBLE);
                    // Expiry date is stored in seconds
                    connectionViewHolder.expireDateText.setText(String.format(context.getString(R.string.expire_date_s), UtilMethods.formatDate(connection.getExpire_date()*1000L, "dd MMM yyyy")));
                }

            // The default badge needs both conditions: multi-profile auto login must apply to the
            // current config, and this connection must be flagged as the default profile.
            if(LoginPortalFragment.isMultiProfileAutoLogin(remoteConfig)&&connection.isIs_default_login_profile()){
                connectionViewHolder.defaultConnectionText.setVisibility(View.VISIBLE);
            }else {
                connectionViewHolder.defaultConnectionText.setVisibility(View.GONE);
            }

            // A type of "playlist", ignoring case, gets the m3u icon and every other type gets the
            // xstream icon. The MAC check below runs afterwards, so a MAC key connection always
            // ends up with the MAC icon.
            if (connection.getType().equalsIgnoreCase("playlist")) {
                connectionViewHolder.imageView.setImageResource(R.drawable.ic_m3u_playlist_svg);
            } else{
                connectionViewHolder.imageView.setImageResource(R.drawable.ic_xstream_playlist_svg);
            }

            if(connection.isMacKey()){
                connectionViewHolder.imageView.setImageResource(R.drawable.ic_login_with_mac);
            }

            // The position is read when the click happens, so it reflects moves since bind.
            // RecyclerView returns NO_POSITION (-1) if the item has been removed.
            connectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onItemClick(connectionViewHolder, holder.getAbsoluteAdapterPosition());
                }
            });

            // Returns true to consume the long press only when a listener exists. Returning false
            // lets the view fall back to its default handling.
            connectionViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onItemLongClick(connectionViewHolder, holder.getAbsoluteAdapterPosition());
                        return true;
                    }
                    return false;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return connections.size();
    }




    public interface ConnectionListener {
        void onItemClick(ConnectionViewHolder holder, int pos);

        void onItemLongClick(ConnectionViewHolder holder, int pos);
    }

    /**
     * Looks up all row views by id once when the holder is created, so that binds only set text,
     * visibility and images.
     */
    public class ConnectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final LinearLayout bottomLayout;
        public final TextView nameText;
        public final TextView expireDateText;
        public final TextView urlText;
        public final TextView defaultConnectionText;
        public final TextView dnsTitleText;


        public ConnectionViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.media_image);
            bottomLayout = itemView.findViewById(R.id.linear_bottom);
            nameText = itemView.findViewById(R.id.text_name);
            expireDateText = itemView.findViewById(R.id.text_expire_date);
            urlText = itemView.findViewById(R.id.text_url);
            defaultConnectionText = itemView.findViewById(R.id.txt_default_connection_view);
            dnsTitleText = itemView.findViewById(R.id.txtDnsTitle);
        }
    }

}
