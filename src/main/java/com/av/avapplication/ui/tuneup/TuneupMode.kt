package com.av.avapplication.ui.tuneup

import java.io.Serializable

/** The tune-up sections: closing running apps, cleaning cache files, deleting duplicate photos. */
enum class TuneupMode : Serializable {
    Boost,
    Cache,
    Duplicates
}
