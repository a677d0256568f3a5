package com.talnevex.sdk.exceptions

/**
 * The context the SDK was given is gone (garbage-collected).
 */
class ContextExpiredException : Exception("The context the SDK was given is gone (garbage-collected).")
