package com.zalnotec.androidx.videoplayer.fragments.logins;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bigsmoke.main.player.R;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.DnsModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import java.util.ArrayList;
import java.util.List;

import app.common.AnalyticsTracker;

import annotations.Nullable;

import callbacks.ApiCallback;

import helper.DialogCallbacks;

import adapters.PopupMenuAdapter;
import adapters.SimpleListAdapter;

/**
 * Login screen for a single auto-login profile. It holds the server (DNS) choice, the entered
 * credentials and the connection being saved, and it starts the API request once the saved domain
 * is updated.
 */
public class XstreamAutoLoginSingleProfileFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "XAutoLoginSinglePrflFrg";
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public ConnectionInfoModel connectionInfo;
    public ArrayList<DnsModel> dnsList = null;
    public int dnsIndex = 0;
    public CustomLoginActivity activity;
    public String serverName;
    public String username, password, friendlyName, epgMode = "Normal";
    public String groupChannelNumbering = "Yes";
    public List<ConnectionInfoModel> connectionList;
    public boolean rememberLogin = true;

    public String autoLoginFlag;
    public String deviceKey, extraValue2 = "", dnsId, dnsTitle;
    public String extraValue = "", oneStreamToken = "", sessionToken, dnsTitle2;
    public long expireDate;
    public RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
    /**
     * Static, so the flag is shared by every instance of this fragment rather than kept per
     * screen.
     */
    public static boolean dnsCheckRunning = false;

    public boolean isDnsSelected = false;
    public boolean dnsLoading = false;
    public boolean dnsFetched = false;
    /**
     * Static and overwritten on every updateConnection call, so it holds only the most recently
     * requested API URL across all instances.
     */
    public static String lastApiUrl = "";
    public boolean b2cAuthEnabled = false;
    public boolean domainFieldsShown = false;
    public boolean isConnecting = false;


    public EditText usernameInput, subDomainInput;
    public LinearLayoutCompat footerLayout, buttonRow;
    public TextView rememberText, dnsTitleView, dnsSelectorText, loginButton, changeCodeButton;
    public RelativeLayout rootLayout;

    public FrameLayout adFrame;

    public TextView messageText;
    public ImageView logoImage;
    public ProgressBar loadingBar;

    public LinearLayout headerLayout;

    public LinearLayout bottomLayout;

    public LinearLayout containerLayout;

    public ProgressBar loginProgress;
    public EditText usernameEdit;
    public EditText passwordEdit;
    public static Dialog dnsDialog;
    public int selectedDnsIndex = 0;
    public AnalyticsTracker dnsTask;
    public boolean isFinished = false;
    public PopupWindow dnsPopup;

    public static CustomLoginActivity getCustomActivity(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.activity;
    }

    /**
     * Saves the connection's domain first, then requests the server once the save has finished.
     */
    private void updateConnection(final ConnectionInfoModel connectionInfo) {

        // process() runs before onResult(), so the request never starts before
        // updateConnectionDomain has returned.
        new BackgroundTask<String, String>() {
            @Override
            public void onStart2() {
                super.onStart2();
                Log.e(TAG, "updateConnection onPreExecute: " + connectionInfo.toString());
            }

            @Override
            public void onResult(@Nullable String s) {
                super.onResult(s);

                String apiUrl = connectionInfo.getDomain_url() + "/player_api.php";
                lastApiUrl = apiUrl;

                if (b2cAuthEnabled) {
                    // Authenticate via the B2C endpoint first
                    String authUrl = apiUrl.replace("/player_api.php", "") + "/play/b2c/v1/auth";

                    // Both branches use request code 11111, so a callback cannot tell them apart
                    // by that code.
                    new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111,
                            authUrl,
                            null,
                            createAuthCallback(XstreamAutoLoginSingleProfileFragment.this,
                                    connectionInfo.getDomain_url(), connectionInfo.getResolvebeforedomain())

                    ).execute();
                } else {
                    // Traditional flow: directly call player_api
                    new ApiRequestTask(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this), 11111,
                            apiUrl,
                            null,
                            createPlayerApiCallback(XstreamAutoLoginSingleProfileFragment.this,
                                    connectionInfo.getDomain_url(), connectionInfo.getResolvebeforedomain())

                    ).execute();
                }


            }

            @Override
            public String process(String... strings) {
                PlaylistRepository.initInstance(getCustomActivity(XstreamAutoLoginSingleProfileFragment.this)).updateConnectionDomain(connectionInfo);

                return null;
            }
        }.execute2();


    }

    /**
     * Shows the server titles as a dropdown under the anchor view. A tapped position is reported
     * by its index into dnsTitle.
     */
    private void showDropdown(final ArrayList<String> dnsTitle, final View textView, final DialogCallbacks.OnIntSelectedListener onCountSelectedListener) {

        // Dismisses any earlier popup so that at most one dropdown is open at a time.
        if (dnsPopup != null) {
            dnsPopup.dismiss();
        }

        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recyclerView = popupView.findViewById(R.id.recycler_popup);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Width matches the anchor so the list lines up under it. The final true makes the popup
        // focusable, so it takes key and touch input until dismissed.
        dnsPopup = new PopupWindow(popupView, textView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        PopupMenuAdapter dnsPopupAdapter = new PopupMenuAdapter(activity, dnsTitle, new PopupMenuAdapter.PopupMenuListener() {

            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder itemHolder, int position) {

                // The selected index and label are stored before the listener runs, so the
                // listener sees the new selection.
                XstreamAutoLoginSingleProfileFragment.setSelectedDnsIndex(XstreamAutoLoginSingleProfileFragment.this, position);
                String countryItem = dnsTitle.get(position);
                getDnsSelectorText(XstreamAutoLoginSingleProfileFragment.this).setText(countryItem);

                if (onCountSelectedListener != null) {
                    onCountSelectedListener.onIntSelected(position);
                }
                getDnsPopup(XstreamAutoLoginSingleProfileFragment.this).dismiss();
            }
        });
        recyclerView.setAdapter(dnsPopupAdapter);

        if (dnsPopup != null) {
            dnsPopup.showAsDropDown(textView, 0, 0);
        }

    }

    public static void setDnsUrlEditable(XstreamAutoLoginSingleProfileFragment fragment, boolean enabled, int index) {
        fragment.toggleXstreamDomain(enabled, index);
    }

    /**
     * Returns domainFieldsShown, not isDnsSelected.
     */
    public static boolean isDnsSelected(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.domainFieldsShown;
    }

    public static TextView getDnsSelectorText(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.dnsSelectorText;
    }

    /**
     * Full-screen server picker. Titles are added in dnsList order, so the reported position is
     * also an index into dnsList.
     */
    public static void showDnsDialog(final Context mContext, final DialogCallbacks.OnCountSelectedListener listener, ArrayList<DnsModel> dnsList) {

        // Each call replaces the static dialog, so only the latest dialog can be dismissed through
        // this field.
        dnsDialog = new Dialog(mContext, R.style.ThemeDialog);

        dnsDialog.setContentView(R.layout.dialog_dnsserver);
        RecyclerView dialog_list = dnsDialog.findViewById(R.id.recycler_sf);
        dialog_list.setLayoutManager(new LinearLayoutManager(mContext));

        TextView btnOk = dnsDialog.findViewById(R.id.sp_btn_ok);
        TextView btnCancel = dnsDialog.findViewById(R.id.sp_btn_cancel);
        TextView txtTitle = dnsDialog.findViewById(R.id.txttitlename);
        txtTitle.setText("Choose Server");

        ArrayList<String> dnsTitle = new ArrayList<>();

        for (int i = 0; i < dnsList.size(); i++) {
            dnsTitle.add(dnsList.get(i).getDnsTitle());
        }

        SimpleListAdapter simpleListAdapter = new SimpleListAdapter(mContext, dnsTitle, new SimpleListAdapter.OnItemSelectedListener() {
            @Override
            public void onItemClick(SimpleListAdapter.ViewHolder itemHolder, int position) {
                // The dialog closes before the listener runs, so the listener may open another
                // dialog without overlap.
                dnsDialog.dismiss();
                if (listener != null) {
                    listener.onCountSelected(position);
                }
            }

            @Override
            public void onFocusChange(SimpleListAdapter.ViewHolder itemHolder, int position, boolean isFocused) {

            }
        });

        dialog_list.setLayoutManager(new LinearLayoutManager(mContext));
        dialog_list.setAdapter(simpleListAdapter);

        // With both buttons hidden, a choice can only be made by tapping a list item.
        btnCancel.setVisibility(View.GONE);
        btnOk.setVisibility(View.GONE);

        // The window is set to full size before show(), so the dialog never opens at its default
        // size.
        dnsDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dnsDialog.show();
    }

    /**
     * Returns the passwordEdit field.
     */
    public static EditText getDnsUrlInput(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.passwordEdit;
    }

    /**
     * Stores the value in oneStreamToken.
     */
    public static void setPendingValue(XstreamAutoLoginSingleProfileFragment fragment, String password) {
        fragment.oneStreamToken = password;
    }

    public static LinearLayout getContainerLayout(XstreamAutoLoginSingleProfileFragment fragment) {
        return fragment.containerLayout;
    }

    /**
     * Sets rememberLogin, which no progress view reads here.
     */
    public static void setShowProgress(XstreamAutoLoginSingleProfileFragment fragment, boolean enabled) {
        fragment.rememberLogin = enabled;
    }

    public static ApiCallback authenticate(XstreamAutoLoginSingleProfileFragment fragment, String name, String origUrl) {
        return fragment.createAccountCallback(name, origUrl);
    }

}
