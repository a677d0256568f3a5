package com.zalnotec.androidx.videoplayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import start.BareApplication;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;

import com.zalnotec.androidx.videoplayer.models.CurrentDNSModel;

import java.io.File;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowParcelFileDescriptor;
import org.robolectric.shadows.ShadowVpnService;

/** DNSServices started the way SplashActivity starts it and ended the way the settings end it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BareApplication.class,
        shadows = {DNSServicesTest.TunnelBuilder.class, DNSServicesTest.Protect.class, DNSServicesTest.Tunnel.class})
public class DNSServicesTest {

    /** The system's side of VpnService.Builder: records the tunnel asked for and hands out a descriptor. */
    @Implements(VpnService.Builder.class)
    public static class TunnelBuilder {
        static final List<String> calls = new ArrayList<>();
        static ParcelFileDescriptor tunnel;
        @RealObject VpnService.Builder real;

        @Implementation
        protected VpnService.Builder setSession(String session) {
            calls.add("session " + session);
            return real;
        }

        @Implementation
        protected VpnService.Builder addAddress(String address, int prefixLength) {
            calls.add("address " + address + "/" + prefixLength);
            return real;
        }

        @Implementation
        protected VpnService.Builder addDnsServer(String address) {
            calls.add("dns " + address);
            return real;
        }

        @Implementation
        protected ParcelFileDescriptor establish() throws Exception {
            File file = File.createTempFile("tun", null);
            file.deleteOnExit();
            tunnel = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE);
            return tunnel;
        }
    }

    /** Sockets kept out of the tunnel: no VPN routing on the JVM, so nothing to do. */
    @Implements(VpnService.class)
    public static class Protect extends ShadowVpnService {
        @Implementation
        protected boolean protect(DatagramSocket socket) {
            return true;
        }
    }

    /** Closing the tunnel's descriptor, recorded (the JVM's own close path needs java.io opened to reflection). */
    @Implements(ParcelFileDescriptor.class)
    public static class Tunnel extends ShadowParcelFileDescriptor {
        static final List<ParcelFileDescriptor> closed = new ArrayList<>();
        @RealObject ParcelFileDescriptor real;

        @Implementation
        @Override
        protected void close() {
            closed.add(real);
        }
    }

    @Test
    public void buildsTheTunnelFromTheModelAndTearsItDownOnDeactivate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("dnsModel", "{}").apply();

        CurrentDNSModel model = new CurrentDNSModel();
        model.setDnsPrimaryIp("127.0.0.1");
        model.setDnsSecondaryIp("127.0.0.2");
        model.setDnsIpAddress("10.0.0.2");
        Intent intent = new Intent(context, DNSServices.class);
        intent.putExtra("DNSModelIntent", model);

        ServiceController<DNSServices> controller = Robolectric.buildService(DNSServices.class, intent);
        DNSServices service = controller.create().startCommand(0, 1).get();
        assertTrue(prefs.getBoolean("isStarted", false));
        Thread worker = service.workerThread;
        for (int i = 0; i < 100 && !DNSServices.isRunning(); i++) {
            Thread.sleep(50);
        }
        assertTrue(DNSServices.isRunning());
        assertEquals(List.of("session Player", "address 10.0.0.2/24", "dns 127.0.0.1"), TunnelBuilder.calls);
        assertEquals(TunnelBuilder.tunnel, DNSServices.getTunnelDescriptor(service));
        assertTrue(Tunnel.closed.isEmpty());

        // the settings screens end it with this broadcast
        context.sendBroadcast(new Intent(DNSServices.DEACTIVATE_ACTION).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        worker.join(5000);
        assertFalse(worker.isAlive());
        assertNull(DNSServices.getTunnelDescriptor(service));
        assertEquals(List.of(TunnelBuilder.tunnel), Tunnel.closed);

        controller.destroy();
        assertFalse(DNSServices.isRunning());
        assertFalse(prefs.getBoolean("isStarted", true));
        assertFalse(prefs.contains("dnsModel"));
    }
}
