package com.av.avapplication.ui.appLock

import androidx.appcompat.app.AppCompatActivity

class AppLockActivity : AppCompatActivity()
