package com.av.avapplication.ui.security

import androidx.appcompat.app.AppCompatActivity

class RealtimeResultActivity : AppCompatActivity()
