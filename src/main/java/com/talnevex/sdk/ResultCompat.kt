package com.talnevex.sdk

/**
 * ResultCompat wraps a Kotlin [Result] so that callers outside Kotlin can inspect it.
 */
class ResultCompat<T>(val result: Result<T>) {

    /**
     * The success value, or null if the result is a failure.
     */
    val orNull: T? get() = result.getOrNull()

    /**
     * The error if the value of the ResultCompat is a failure.
     */
    fun exceptionOrNull(): Throwable? = result.exceptionOrNull()

    /**
     * Whether the result is a failure.
     */
    val isFailure: Boolean get() = result.isFailure

    /**
     * Companion object of the [ResultCompat] class.
     */
    companion object {

        /**
         * Returns a successful ResultCompat<[T]> holding [value].
         *
         * @param value Value to be wrapped in a ResultCompat<[T]> object.
         */
        fun <T> success(value: T) = ResultCompat(Result.success(value))

        /**
         * Returns a failed ResultCompat<[T]> holding [throwable].
         *
         * @param throwable Throwable to be wrapped in a ResultCompat<[T]> object.
         */
        fun <T> failure(throwable: Throwable) = ResultCompat<T>(Result.failure(throwable))
    }


    /**
     * On failure only the exception message is shown, which prints "error = null" when the message
     * is null; a Unit success prints "value = kotlin.Unit".
     */
    override fun toString(): String = if (isSuccess) "ResultCompat(value = $orNull)"
    else "ResultCompat(error = ${exceptionOrNull()?.message})"

    /**
     * Whether the result is a success.
     */
    val isSuccess: Boolean get() = result.isSuccess
}
