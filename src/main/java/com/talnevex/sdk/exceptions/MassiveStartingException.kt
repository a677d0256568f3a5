package com.talnevex.sdk.exceptions

/**
 * The client could not be started.
 */
class MassiveStartingException : Exception("The client could not be started.")
