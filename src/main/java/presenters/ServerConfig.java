package presenters;

/**
 * MQTT push settings from the remote config: SplashActivity sets them, MqttMessageService reads
 * them on each poll. An empty broker URL means no push connection is made.
 */
public class ServerConfig {
    public static String brokerUrl = "";
    public static String username = "";
    public static String topic = "";
}
