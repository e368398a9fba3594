package com.av.avapplication

import androidx.appcompat.app.AppCompatActivity

class MyDevicesActivity : AppCompatActivity()
