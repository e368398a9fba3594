package com.av.avapplication.ui.appLock.input

/** How a PIN is entered: digits on a keypad or a pattern through a grid of dots. */
enum class InputMode { Pin, Pattern }
