/*
 * Declares an empty class in the adapters package, with no fields or methods.
 */
package adapters;

public class PluginStub {
}
