/*
 * A controller's setup state: not yet tried, done, or refused.
 */
package com.brarilia.mavapi

enum class InitStatus {
    NOT_INITIALIZED,
    SUCCESS,
    FAILED
}
