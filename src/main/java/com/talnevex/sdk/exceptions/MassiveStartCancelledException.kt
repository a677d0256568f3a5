package com.talnevex.sdk.exceptions

/**
 * Starting was cancelled before the service answered.
 */
class MassiveStartCancelledException : Exception("Starting was cancelled before the service answered.")
