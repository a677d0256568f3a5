/*
 * Holds foreground-service data; @Parcelize generates the Parcelable code so instances can be
 * written to a Parcel.
 */
package com.talnevex.sdk.service

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ServiceOptions(val foregroundData: ForegroundServiceData) : Parcelable
