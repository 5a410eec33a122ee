package com.calvotro.utils_kt

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Plays the app's screen in tests: the library ships no theme, so the app brings an AppCompat one.
 */
class TestActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        super.onCreate(savedInstanceState)
    }
}
