/*
 * The launcher activity: draws edge to edge and shows the app's root composable.
 */
package com.evnovel.evnovel

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.evnovel.evnovel.core.util.AndroidContextHolder
import java.lang.ref.WeakReference

/** Hosts [App]. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidContextHolder.activity = WeakReference(this)
        enableEdgeToEdge()
        setContent { App() }
    }

    override fun onDestroy() {
        if (AndroidContextHolder.activity?.get() === this) AndroidContextHolder.activity = null
        super.onDestroy()
    }
}
