/*
 * Stand-in for the TV focus-effect library's "no draw" bridge (the outside library that moves a
 * focus frame between views), which no registry serves. The card views only hold a reference to
 * one; nothing calls it.
 */
package bridge;

public class EffectNoDrawBridge {
}
