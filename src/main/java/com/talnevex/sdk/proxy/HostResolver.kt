/*
 * Resolves a host name to a single address and sorts the result. Loopback, link-local, wildcard
 * and private-range addresses are blocked and all others are allowed. An UnknownHostException
 * becomes the unresolved case, while any other exception passes up to the caller.
 */
package com.talnevex.sdk.proxy

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

internal class HostResolver {

    fun resolve(host: String): HostResolution {
        val address = try {
            // getByName yields only the first address, so a host with several addresses is judged
            // by that one alone, and a literal IP is parsed without a lookup.
            InetAddress.getByName(host)
        } catch (e: UnknownHostException) {
            return HostResolution.Unresolved(e)
        }

        return if (isPrivateAddress(address)) {
            HostResolution.Blocked(host, address)
        } else {
            HostResolution.Allowed(address)
        }
    }

    companion object {

        private fun isPrivateAddress(address: InetAddress): Boolean {
            if (address.isLoopbackAddress || address.isLinkLocalAddress || address.isAnyLocalAddress) {
                return true
            }

            val bytes = address.address

            return when (address) {
                is Inet4Address -> {
                    // Masking with 0xFF turns the signed byte into the range 0..255, so 172 is
                    // compared as 172 rather than -84.
                    val b1 = bytes[0].toInt() and 0xFF
                    val b2 = bytes[1].toInt() and 0xFF

                    return when {
                        b1 == 10 -> true
                        b1 == 172 && b2 in 16..31 -> true
                        b1 == 192 && b2 == 168 -> true
                        b1 == 169 && b2 == 254 -> true
                        b1 == 100 && b2 in 64..127 -> true // CGNAT
                        else -> false
                    }
                }
                is Inet6Address -> {
                    val b1 = bytes[0].toInt() and 0xFF
                    return b1 == 0xFC || b1 == 0xFD
                }
                else -> false
            }
        }
    }
}
