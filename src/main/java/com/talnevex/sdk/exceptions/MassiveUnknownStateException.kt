package com.talnevex.sdk.exceptions

/**
 * The service reported no state, or one that is not a State name.
 */
class MassiveUnknownStateException : Exception("The service reported no state, or one that is not a State name.")
