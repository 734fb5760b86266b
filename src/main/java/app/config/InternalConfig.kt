/*
 * Holds mutable, nullable session settings with value equality over its six properties. equals
 * compares only those properties, while hashCode and toString also fold in fixed values that have
 * no backing field.
 */
package app.config

import app.core.MultiTypeHolder
import app.telemetry.model.DeviceInfo

class InternalConfig {
    /**
     * Every property starts null, so two freshly built instances are equal and share a hash.
     */
    var session: DeviceInfo? = null
    var sessionId: String? = null
    var environment: Environment? = null
    var refreshRate: Long? = null
    var isSessionActive: Boolean? = null
    var apiTokenSession: MultiTypeHolder? = null

    /**
     * The constant flags are left out here; they are the same for every instance, so equal objects
     * still hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true else other is InternalConfig && session == other.session && sessionId == other.sessionId && environment == other.environment && refreshRate == other.refreshRate && isSessionActive == other.isSessionActive && apiTokenSession == other.apiTokenSession

    // Constant flags and the always-null app slot still take part in the hash.
    override fun hashCode(): Int =
        (((((((false.hashCode() * 31 + true.hashCode()) * 31 + (session?.hashCode() ?: 0)) * 961 +
            (sessionId?.hashCode() ?: 0)) * 31 + (environment?.hashCode() ?: 0)) * 31 +
            (refreshRate?.hashCode() ?: 0)) * 31 + (isSessionActive?.hashCode() ?: 0)) * 31 +
            (apiTokenSession?.hashCode() ?: 0)) * 31 + true.hashCode()

    /**
     * The useDebugLogs, useSSLVerification, app and useIosCrashReport values printed here are
     * literals, not read from any field.
     */
    override fun toString(): String =
        "InternalConfig(useDebugLogs=false, useSSLVerification=true, session=$session, app=null, sessionId=$sessionId, environment=$environment, refreshRate=$refreshRate, isSessionActive=$isSessionActive, apiTokenSession=$apiTokenSession, useIosCrashReport=true)"
}
