package listeners

/**
 * A listener the Netflix rows' observer wrappers hand each changed value to (their function
 * delegate).
 */
typealias FocusScaleListener = (Any?) -> Unit
