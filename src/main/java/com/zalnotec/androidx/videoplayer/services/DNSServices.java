/*
 * Runs a VpnService that points the device's DNS at the server described by a CurrentDNSModel sent
 * in the start intent. onStartCommand starts a worker thread that builds the VPN interface, opens
 * a UDP channel to the primary DNS address on port 8000 and protects it, then polls keepRunning
 * every 100 ms. Its finally block closes the descriptor and the channel. The worker ends through
 * deactivate, which clears keepRunning and is reached by the DEACTIVATE_ACTION receiver registered
 * in onCreate, or through stopThread on revoke or destroy, which interrupts the sleep. It also
 * ends when any step throws. Shared state is the static running flag and the "isStarted" and
 * "dnsModel" preferences.
 */
package com.zalnotec.androidx.videoplayer.services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.util.Log;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.models.CurrentDNSModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;

public class DNSServices extends VpnService {
    public static final String ACTIVATE_ACTION = "ACTION_ACTIVATE";
    public static final String DEACTIVATE_ACTION = "ACTION_DEACTIVATE";
    public static final String CONNECTION_STATUS_ACTION = "CONNECTION_STATUS";

    // Service components
    public String TAG = "DNSService";
    /**
     * Created once per service instance and returned by getBuilder, so every start command on the
     * same instance adds its address and DNS server to this same builder.
     */
    public VpnService.Builder builder = new VpnService.Builder();
    public Thread workerThread = null;// más adelante se le asigna para servicio en segunda plano
    /**
     * Static, so isRunning answers for the whole process. The worker sets it true after the tunnel
     * is set up, and the catch block or stopThread sets it false.
     */
    public static boolean running = false;

    // Receiver components
    public static BroadcastReceiver deactivateReceiver;

    // Particles for DNS Chnaging
    public ParcelFileDescriptor tunnelDescriptor;
    public SharedPreferences preferences;
    public static final int NO_FLAGS = 0;
    /**
     * Only deactivate clears this flag, which ends the poll loop. stopThread leaves it alone and
     * interrupts the thread instead.
     */
    public boolean keepRunning = true;
    public CurrentDNSModel dnsModel = new CurrentDNSModel();
    public DatagramChannel tunnelChannel;
    public Gson gson;
    public PendingIntent pendingIntent;
    public static final String DNS_MODEL_INTENT_EXTRA = "DNSModelIntent";
    public String unusedText="";

    @Override
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    public void onCreate() {
        super.onCreate();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists from API 33
        // (TIRAMISU). It limits the receiver to broadcasts from this app, and older releases use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deactivateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(DEACTIVATE_ACTION)) {
                        deactivate();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DEACTIVATE_ACTION);
            registerReceiver(deactivateReceiver, filter,RECEIVER_NOT_EXPORTED);
        } else {
            deactivateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals(DEACTIVATE_ACTION)) {
                        deactivate();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(DEACTIVATE_ACTION);
            registerReceiver(deactivateReceiver, filter);
        }


    }


    @Override
    public void onDestroy() {
        // The worker is interrupted first, then the receiver is removed. The preference flags are
        // reset last, so readers of "isStarted" see the service as stopped.
        stopThread();
        unregisterReceiver(deactivateReceiver);
        preferences.edit().putBoolean("isStarted",false).apply();
        preferences.edit().remove("dnsModel").apply();

    }

    @Override
    public void onRevoke() {
        stopThread();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The intent is null when the system restarts this START_STICKY service after killing it.
        // In that case no worker starts and "isStarted" is not set.
        if (intent != null) {

            (this.workerThread = new Thread(new Runnable() {
                public void run() {
                    try {
                        // If the extra is missing, dnsModel becomes null and the next call throws
                        // NullPointerException. The catch block handles that case by clearing
                        // running and stopping the service.
                        dnsModel = intent.getParcelableExtra(DNS_MODEL_INTENT_EXTRA);


                        // Uses a /24 prefix on the model's address. establish returns null if the
                        // app is not prepared for VPN use, which is why the finally block checks
                        // the descriptor for null.
                        setTunnelDescriptor(getBuilder(DNSServices.this)
                                .setSession(getText(R.string.app_name).toString())
                                .addAddress(getDnsModel(DNSServices.this).getDnsIpAddress(), 24)
                                .addDnsServer(getDnsModel(DNSServices.this).getDnsPrimaryIp())
                                .establish());
                        setTunnelChannel(DatagramChannel.open());
                        // Connecting the UDP channel only fixes its peer, the primary DNS IP on
                        // port 8000. No packet is sent here.
                        getTunnelChannel(DNSServices.this).connect(new InetSocketAddress(getDnsModel(DNSServices.this).getDnsPrimaryIp(), 8000));
                        // Exempts this socket from the VPN so its traffic goes out directly
                        // instead of looping back into the tunnel.
                        protect(getTunnelChannel(DNSServices.this).socket());

                        setRunning(true);
                        // Checks the flag every 100 ms, so deactivate takes effect within about
                        // one sleep. An interrupt from stopThread makes sleep throw
                        // InterruptedException, which goes to the catch block.
                        while (isKeepRunning(DNSServices.this)) {
                            Thread.sleep(100);
                        }

                    } catch (Exception e) {
                        setRunning(false);
                        e.printStackTrace();
                        stopSelf();
                    } finally {
                        // Runs on every exit path. The null checks cover a failure before
                        // establish or before DatagramChannel.open, and setting the fields to null
                        // stops a later pass from closing them again.
                        if(getTunnelDescriptor(DNSServices.this)!=null){
                            try {
                                getTunnelDescriptor(DNSServices.this).close();
                                setTunnelDescriptor(null);
                            } catch (IOException e) {
                                UtilMethods.log(TAG,e.getMessage());
                            }
                        }
                        if(getTunnelChannel(DNSServices.this)!=null){
                            try {
                                getTunnelChannel(DNSServices.this).close();
                                setTunnelChannel(null);
                            } catch (IOException e) {
                                UtilMethods.log(TAG,e.getMessage());
                            }
                        }

                    }
                }
            }, "DNS Changer")).start();
            // Set on the calling thread right after the worker starts, before the tunnel exists,
            // so it can read true while the worker is failing.
            preferences.edit().putBoolean("isStarted",true).apply();

        }
        return START_STICKY;
    }

    public final void setTunnelDescriptor(ParcelFileDescriptor end) {
        tunnelDescriptor = end;
    }

    public final void setTunnelChannel(DatagramChannel channel) {
        tunnelChannel = channel;
    }

    /**
     * Clears the static running flag, interrupts the worker so its sleep aborts, and calls
     * stopSelf. Calling it again after the thread field is null only repeats the flag reset and
     * stopSelf.
     */
    public final void stopThread() {
        Log.d(TAG, "stopThread");
        DNSServices.setRunning(false);
        try {
            if (this.workerThread != null) {
                this.workerThread.interrupt();
                this.workerThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        stopSelf();
    }

    /**
     * The worker sees the cleared flag on its next poll, leaves the loop, and closes its resources
     * in finally without clearing running.
     */
    public void deactivate() {
        keepRunning = false;
        stopSelf();
    }

    public static boolean isRunning() {
        return running;
    }

    public static void setRunning(boolean running) {
        DNSServices.running = running;
    }

    /**
     * These static accessors take the service as a parameter. The worker's Runnable calls them
     * with DNSServices.this to reach the instance fields.
     */
    public static VpnService.Builder getBuilder(DNSServices e)
    {
        return e.builder;
    }

    public static void assignDnsModel(DNSServices e, CurrentDNSModel dnsModel)
    {
        e.dnsModel = dnsModel;
    }

    public static void assignTunnelDescriptor(DNSServices e, ParcelFileDescriptor tunnelDescriptor)
    {
        e.setTunnelDescriptor(tunnelDescriptor);
    }

    public static boolean isKeepRunning(DNSServices e)
    {
        return e.keepRunning;
    }

    public static ParcelFileDescriptor getTunnelDescriptor(DNSServices e)
    {
        return e.tunnelDescriptor;
    }

    public static DatagramChannel getTunnelChannel(DNSServices e)
    {
        return e.tunnelChannel;
    }

    public static CurrentDNSModel getDnsModel(DNSServices e)
    {
        return e.dnsModel;
    }

    public static void assignTunnelChannel(DNSServices e, DatagramChannel dc)
    {
        e.setTunnelChannel(dc);
    }


}
