/*
 * Pairs an image file with a selection flag that the adapter toggles in place.
 */
package com.mz.magnifier.ui.album

import java.io.File

data class AlbumItem(val path: File, var check: Boolean)
