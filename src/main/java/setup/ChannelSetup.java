package setup;

/**
 * Called before the reminder's notification channel is made. The channel itself is made by the
 * lines that follow the call, so there is nothing more to prepare.
 */
public class ChannelSetup {

    public static void setup() {
    }
}
