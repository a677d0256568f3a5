package helper;

/**
 * The type of SplashActivity's configHelper field. No code calls a member of it, so it has none.
 */
public class ConfigHelper {
}
