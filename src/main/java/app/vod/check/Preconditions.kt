/*
 * Precondition helpers: require throws IllegalArgumentException, while check, checkNotNull and
 * fail throw IllegalStateException. The lazy variants build their message only when the condition
 * fails. Because fail returns Nothing, the compiler treats value as non-null after the null test
 * in checkNotNull.
 */
package app.vod.check

fun check(value: Boolean) {
  if (!value) illegalState("Check failed.")
}

fun <T : Any> checkNotNull(value: T?): T {
  if (value == null) fail("Required value was null.")
  return value
}

fun require(value: Boolean, lazyMessage: () -> String) {
  if (!value) {
    val message = lazyMessage()
    illegalArgument(message)
  }
}

fun check(value: Boolean, lazyMessage: () -> String) {
  if (!value) {
    val message = lazyMessage()
    illegalState(message)
  }
}

fun <T : Any> checkNotNull(value: T?, lazyMessage: () -> String): T {
  if (value == null) {
    val message = lazyMessage()
    fail(message)
  }
  return value
}

fun illegalArgument(message: String) {
  throw IllegalArgumentException(message)
}

/**
 * Unlike fail, this returns Unit, so callers get no smart cast after it.
 */
fun illegalState(message: String) {
  throw IllegalStateException(message)
}

fun fail(message: String): Nothing {
  throw IllegalStateException(message)
}
