package io.github.daldetec.borderless

/** The saved windowed place and size, written to the settings file under these four names. */
data class WindowGeometry(val x: Int, val y: Int, val width: Int, val height: Int)
