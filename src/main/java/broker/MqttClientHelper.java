package broker;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Builds the Paho client for the push broker, and connects and subscribes it for
 * MqttMessageService.
 */
public class MqttClientHelper {

    /** The client that configure built; the service reads its connection state here. */
    public MqttAsyncClient client;
    public MqttConnectOptions options;

    /**
     * Builds a client for the broker at serverUri under clientId, with the credentials that
     * connect sends. Nothing is connected yet.
     */
    public MqttAsyncClient configure(Context context, String serverUri, String clientId, String userName, String password) {
        try {
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalStateException(e);
        }
        options = new MqttConnectOptions();
        options.setUserName(userName);
        options.setPassword(password.toCharArray());
        return client;
    }

    /** Starts connecting the client, unless it is already connected. */
    public void connect(MqttAsyncClient client) throws MqttException {
        if (!client.isConnected()) {
            client.connect(options);
        }
    }

    public void subscribe(MqttAsyncClient client, String topic, int qos) throws MqttException {
        client.subscribe(topic, qos);
    }
}
