package com.talnevex.sdk.exceptions

/**
 * The SDK's service could not be bound or reached.
 */
class MassiveServiceConnectionException : Exception("The SDK's service could not be bound or reached.")
