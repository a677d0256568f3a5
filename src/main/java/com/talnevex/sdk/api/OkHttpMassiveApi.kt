/*
 * Sends the SDK's config, usage and telemetry requests over HTTP to a server rooted at baseUrl and
 * returns each outcome as a Kotlin Result rather than throwing exceptions. One OkHttpClient adds
 * the x-api-key header to every request through an interceptor, and one Moshi instance both
 * serializes request bodies and parses response bodies. Each method follows the same path: build a
 * URL from baseUrl plus a fixed path and query parameters, run the call synchronously on the
 * calling thread, close the response with use, and turn non-2xx codes, missing bodies and JSON
 * that reads as null into failures. An exception thrown along the way, including one from a
 * baseUrl that cannot be parsed, is logged and wrapped in a failure.
 */
package com.talnevex.sdk.api

import com.talnevex.sdk.model.RemoteConfig
import com.talnevex.sdk.model.TelemetryInputModel
import com.talnevex.sdk.model.TelemetryPingData
import com.talnevex.sdk.model.TelemetryPingInputModel
import com.talnevex.sdk.model.UsageData
import com.talnevex.sdk.utils.Logger
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * apiKey is not kept as a property; only the interceptor closure captures it. baseUrl is parsed
 * again on every call, so a bad value fails each call inside its catch rather than failing
 * construction.
 */
internal class OkHttpMassiveApi(private val baseUrl: String, apiKey: String) :
    ISdkApi, ITelemetryApi {

    companion object {
        /**
         * Tag passed to Logger.d in every catch block below.
         */
        private const val TAG = "Network"

        /**
         * Multi-segment paths: addPathSegments splits them on '/' and appends them after the path
         * already in baseUrl.
         */
        private const val CONFIG_ENDPOINT = "sdk/config"
        private const val NODE_USAGE_ENDPOINT = "sdk/node/usage"
        private const val USER_USAGE_ENDPOINT = "sdk/user/usage"
        private const val PING_ENDPOINT = "telemetry/ping"
        /**
         * A single segment, added with addPathSegment in sendTelemetry.
         */
        private const val TELEMETRY_ENDPOINT = "telemetry"
    }

    // OkHttpClient with interceptors to handle headers
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain: Interceptor.Chain ->
            val original = chain.request()  // Get the original request

            // Add custom headers to the request
            val requestBuilder = original.newBuilder()
                .addHeader("x-api-key", apiKey)  // Set the x-api-key header

            // Build the new request with the added headers
            val request = requestBuilder.build()

            // Proceed with the modified request
            chain.proceed(request)
        }
        .build()

    // Moshi instance for JSON conversion
    private val moshi = Moshi.Builder().add(UsageData.Adapter()).build()


    /**
     * Posts body as JSON, with apiToken sent as the uid query parameter, and parses the reply as
     * RemoteConfig.
     */
    override fun fetchConfig(apiToken: String, body: Map<String, Any>): Result<RemoteConfig> {
        try {
            // The raw Map type makes Moshi write each entry by its runtime type; a value it cannot
            // write makes toJson throw, and the catch returns that as a failure.
            val jsonParamsAdapter: JsonAdapter<Map<String, Any>> =
                moshi.adapter(Map::class.java as java.lang.reflect.Type)
            val jsonParams = jsonParamsAdapter.toJson(body)

            val bodyParams = jsonParams.toRequestBody("application/json".toMediaType())

            val endpoint = baseUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments(CONFIG_ENDPOINT)
                .addQueryParameter("uid", apiToken)
                .build()

            val request: Request = Request.Builder()
                .url(endpoint)
                .post(bodyParams)
                .build()

            // Blocks until the response headers arrive; connection and timeout errors throw here
            // and reach the catch.
            val response = httpClient.newCall(request).execute()

            // use closes the response and its body whichever branch produces the Result, and also
            // when parsing throws.
            return response.use {
                if (response.isSuccessful) {
                    val remoteConfigAdapter: JsonAdapter<RemoteConfig> =
                        moshi.adapter(RemoteConfig::class.java)

                    // Need to handle nullable result
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        // fromJson returns null for a JSON literal null and throws on JSON that
                        // does not match the type, so both "Invalid response" and the catch can
                        // report a bad body.
                        val resultConfig: RemoteConfig? = remoteConfigAdapter.fromJson(responseBody)
                        resultConfig?.let {
                            Result.success(it)
                        } ?: Result.failure(Exception("Invalid response"))
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    // The body is never read on a non-2xx status; a 404, for example, yields
                    // "Failed to fetch config: 404".
                    Result.failure(Exception("Failed to fetch config: ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch config failed", e)
            // Only the message text is carried over; the original exception is not attached as a
            // cause and is seen only in the log call above.
            return Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * GET with nodeId as a query parameter, parsed as UsageData; the request has no body.
     */
    override fun fetchNodeUsage(nodeId: String): Result<UsageData> {
        try {
            val endpoint = baseUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments(NODE_USAGE_ENDPOINT)
                .addQueryParameter("nodeId", nodeId)
                .build()

            val request: Request = Request.Builder()
                .url(endpoint)
                .get()
                .build()

            val response = httpClient.newCall(request).execute()

            return response.use {
                if (response.isSuccessful) {
                    // The Moshi builder was given UsageData.Adapter, so this lookup can resolve
                    // through that registered adapter.
                    val usageDataAdapter: JsonAdapter<UsageData> = moshi.adapter(UsageData::class.java)

                    // Need to handle nullable result
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        val resultUsage: UsageData? = usageDataAdapter.fromJson(responseBody)
                        resultUsage?.let {
                            Result.success(it)
                        } ?: Result.failure(Exception("Invalid response"))
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch node usage: ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch node usage failed", e)
            return Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * GET with three query parameters; addQueryParameter percent-encodes each value, so characters
     * such as & or spaces in an id cannot split the query string.
     */
    override fun fetchUserUsage(
        userId: String,
        productId: String,
        distId: String
    ): Result<UsageData> {
        try {
            val endpoint = baseUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments(USER_USAGE_ENDPOINT)
                .addQueryParameter("userId", userId)
                .addQueryParameter("productId", productId)
                .addQueryParameter("distId", distId)
                .build()

            val request: Request = Request.Builder()
                .url(endpoint)
                .get()
                .build()

            val response = httpClient.newCall(request).execute()

            return response.use {
                if (response.isSuccessful) {
                    // Same parse path as fetchNodeUsage, so both usage calls share one UsageData
                    // format.
                    val usageDataAdapter: JsonAdapter<UsageData> = moshi.adapter(UsageData::class.java)

                    // Need to handle nullable result
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        val resultUsage: UsageData? = usageDataAdapter.fromJson(responseBody)
                        resultUsage?.let {
                            Result.success(it)
                        } ?: Result.failure(Exception("Invalid response"))
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch user usage: ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Fetch user usage failed", e)
            return Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }

    /**
     * Posts the ping model as JSON, with source as a query parameter, and returns the server's
     * TelemetryPingData.
     */
    override fun sendPing(
        source: String,
        data: TelemetryPingInputModel
    ): Result<TelemetryPingData> {
        try {
            val pingParamsAdapter: JsonAdapter<TelemetryPingInputModel> =
                moshi.adapter(TelemetryPingInputModel::class.java)
            val jsonParams = pingParamsAdapter.toJson(data)

            val bodyParams = jsonParams.toRequestBody("application/json".toMediaType())

            val endpoint = baseUrl.toHttpUrl()
                .newBuilder()
                .addPathSegments(PING_ENDPOINT)
                .addQueryParameter("source", source)
                .build()

            val request: Request = Request.Builder()
                .url(endpoint)
                .post(bodyParams)
                .build()

            val response = httpClient.newCall(request).execute()

            return response.use {
                if (response.isSuccessful) {
                    val pingDataAdapter: JsonAdapter<TelemetryPingData> =
                        moshi.adapter(TelemetryPingData::class.java)

                    // Need to handle nullable result
                    val responseBody = response.body?.string()
                    if (responseBody != null) {
                        // A null parse result becomes "Invalid response" through the elvis branch,
                        // just as in the other fetch methods.
                        val resultData: TelemetryPingData? = pingDataAdapter.fromJson(responseBody)
                        resultData?.let {
                            Result.success(it)
                        } ?: Result.failure(Exception("Invalid response"))
                    } else {
                        Result.failure(Exception("Null response body"))
                    }
                } else {
                    Result.failure(Exception("Failed to fetch config: ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Send ping failed", e)
            return Result.failure(Exception("Exception occurred: ${e.message}"))
        }

    }

    /**
     * Posts telemetry with source as a query parameter; success depends only on the status code,
     * and the response body is never read.
     */
    override fun sendTelemetry(source: String, data: TelemetryInputModel): Result<Unit> {
        try {
            val telemetryParamsAdapter: JsonAdapter<TelemetryInputModel> =
                moshi.adapter(TelemetryInputModel::class.java)
            val jsonParams = telemetryParamsAdapter.toJson(data)

            val bodyParams = jsonParams.toRequestBody("application/json".toMediaType())

            val endpoint = baseUrl.toHttpUrl()
                .newBuilder()
                .addPathSegment(TELEMETRY_ENDPOINT)
                .addQueryParameter("source", source)
                .build()

            val request: Request = Request.Builder()
                .url(endpoint)
                .post(bodyParams)
                .build()

            val response = httpClient.newCall(request).execute()

            return response.use {
                // Any 2xx status counts as success, including 204 with an empty body.
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(Exception("Failed to send telemetry: ${response.code}"))
                }
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Send telemetry failed", e)
            // The exception is logged and then turned into a failure, so the caller's Result is
            // the only error signal.
            return Result.failure(Exception("Exception occurred: ${e.message}"))
        }
    }
}
