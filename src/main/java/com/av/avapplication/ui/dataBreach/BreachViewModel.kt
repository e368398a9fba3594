package com.av.avapplication.ui.dataBreach

import androidx.lifecycle.ViewModel
import com.av.sscore.DataBreach

/** The address last checked and the breaches found for it, shared by the breach screens. */
class BreachViewModel : ViewModel() {
    var email = ""
    var breaches: List<DataBreach> = emptyList()
}
