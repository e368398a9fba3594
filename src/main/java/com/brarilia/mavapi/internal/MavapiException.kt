package com.brarilia.mavapi.internal

/** An engine call failed; code tells why (a LocalScannerErrorCodes value for the scanner). */
internal class MavapiException(val code: Any, message: String) : Exception(message)
