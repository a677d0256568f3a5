/*
 * Describes one group of home content: its type, display name, untyped payload list and sort
 * order, with helpers that test the type and whether the payload is empty.
 */
package com.zalnotec.androidx.videoplayer.models

import app.common.HomeContentType

data class HomeContentGroup(
    val type: HomeContentType,
    val name: String = "",
    val payLoad: List<Any> = listOf(),
    val order: Int = 0
) {
    fun isShow(): Boolean = type == HomeContentType.SHOW
    fun isNotEmpty(): Boolean = payLoad.isNotEmpty()
    fun isChannel(): Boolean = type == HomeContentType.CHANNEL
    fun isPublisher(): Boolean = type == HomeContentType.PUBLISHERS
}
