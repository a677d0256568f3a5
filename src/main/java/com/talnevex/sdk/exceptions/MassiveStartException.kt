package com.talnevex.sdk.exceptions

/**
 * The service answered a start request with an error, or did not answer.
 */
class MassiveStartException : Exception("The service answered a start request with an error, or did not answer.")
