/*
 * Data class wrapping a single java.util.Date, with generated equals, hashCode and copy.
 */
package com.av.avapplication.RxMessages

import java.util.Date

data class UserChangedMessage(val date: Date)
