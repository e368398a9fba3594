package com.av.avapplication.ui.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.av.avapplication.databinding.ContentBrowserBinding

/** The secure browser: its own navigation graph, from the browser to the bookmarks. */
class BrowserActivity : AppCompatActivity() {

    /** The bookmarks PIN was passed in this browser: the bookmarks open without it. */
    var bookmarksUnlocked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ContentBrowserBinding.inflate(layoutInflater).root)
    }
}
