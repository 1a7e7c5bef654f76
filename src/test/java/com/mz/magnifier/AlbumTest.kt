/*
 * Robolectric tests for the album screen. Each test starts from an empty album folder, writes
 * pictures with the picture helper and opens MyAlbumActivity through open, which returns the
 * activity with its binding. Rows are read only through item, which first waits for the
 * RecyclerView to attach them. Expected file order comes from listing the folder, because the
 * activity lists it in the same order. The tests cover the grid and its banner, the empty state
 * with ads closed, and checking and deleting files.
 */
package com.mz.magnifier

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import com.anythink.banner.api.ATBannerView
import com.mz.common.data.UserAgreeSP
import com.mz.magnifier.config.albumDir
import com.mz.magnifier.databinding.ActivityMyAlbumBinding
import com.mz.magnifier.ui.album.MyAlbumActivity
import com.mz.magnifier.ui.image.ImageMagnifierActivity
import com.mz.magnifier.ui.magnifier.MagnifierActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlbumTest : AppTest() {
    @Before
    fun emptyAlbum() {
        // mkdirs comes first because File.listFiles returns null when the directory does not
        // exist, and the !! on the next line would then throw.
        albumDir.mkdirs()
        albumDir.listFiles()!!.forEach { it.deleteRecursively() }
    }

    private fun open(): Pair<MyAlbumActivity, ActivityMyAlbumBinding> {
        // setup() drives the activity through create, start and resume, so the adapter and banner
        // are already attached when the tests read the binding.
        val a = Robolectric.buildActivity(MyAlbumActivity::class.java).setup().get()
        return a to a.binding
    }

    private fun ActivityMyAlbumBinding.item(i: Int): View {
        // getChildAt returns null until layout has attached row i, so this waits until at least i
        // + 1 children exist before returning that row.
        waitUntil { recyclerAlbum.childCount > i }
        return recyclerAlbum.getChildAt(i)
    }

    @Test
    fun albumShowsPicturesOpensOneAndBanner() {
        picture("a.jpg")
        picture("b.jpg")
        val (a, b) = open()
        // Waiting for row 1 makes sure both pictures are bound before the counts and visibility
        // are checked.
        b.item(1)
        assertEquals(2, b.recyclerAlbum.adapter!!.itemCount)
        assertEquals(3, (b.recyclerAlbum.layoutManager as GridLayoutManager).spanCount)
        assertEquals(View.GONE, b.llEmptyTips.visibility)
        b.item(0).performClick()
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(ImageMagnifierActivity::class.java.name, intent.component!!.className)
        // Same order as the activity's own listing of the folder.
        assertEquals(albumDir.listFiles()!![0].absolutePath, intent.getStringExtra(ImageMagnifierActivity.KEY_IMAGE_PATH))

        // Child 1 of the banner is treated as its close control; tapping it must remove the banner
        // from the container and hide the container.
        val banner = b.flAdContainer.getChildAt(0) as ATBannerView
        assertTrue(banner.childCount > 0)
        (banner.getChildAt(1) as TextView).performClick() // the ad's close control
        assertEquals(0, b.flAdContainer.childCount)
        assertEquals(View.GONE, b.flAdContainer.visibility)
    }

    @Test
    fun emptyAlbumGoesToMagnifierAndHidesBannerWhenAdsClosed() {
        // With closeAd set before opening, the screen never adds a banner, so the container stays
        // gone and empty.
        UserAgreeSP.closeAd = true
        val (a, b) = open()
        waitUntil { b.llEmptyTips.visibility == View.VISIBLE }
        assertEquals(View.GONE, b.flAdContainer.visibility)
        assertEquals(0, b.flAdContainer.childCount)
        b.textGoMagnifier.performClick()
        assertEquals(MagnifierActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Going to the magnifier from the empty state also finishes the album screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun checkAndDelete() {
        listOf("a.jpg", "b.jpg", "c.jpg").forEach { picture(it) }
        val (_, b) = open()
        // Toggles the checkbox of row i; the delete button is enabled exactly while at least one
        // row is checked.
        fun check(i: Int) = b.item(i).findViewById<View>(R.id.check_image).performClick()
        assertFalse(b.textDelete.isEnabled)
        check(0)
        assertTrue(b.textDelete.isEnabled)
        check(0)
        assertFalse(b.textDelete.isEnabled)
        // Trace: row 1 on, row 2 on, row 2 off, so only row 1 stays checked and only files[1] is
        // removed later.
        check(1)
        check(2)
        check(2)
        assertTrue(b.textDelete.isEnabled)
        val files = albumDir.listFiles()!!.toList() // the activity's order
        fun dialog(button: Int) {
            b.textDelete.performClick()
            val d = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("删除提示", d.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            d.getButton(button).performClick()
        }
        dialog(DialogInterface.BUTTON_NEGATIVE)
        waitUntil { true }
        assertEquals(files, albumDir.listFiles()!!.toList())
        dialog(DialogInterface.BUTTON_POSITIVE)
        waitUntil { toastText() == "删除完成" }
        // After confirming, the folder holds every file except files[1].
        assertEquals(files - files[1], albumDir.listFiles()!!.toList())
        assertEquals(2, b.recyclerAlbum.adapter!!.itemCount)
        assertFalse(b.textDelete.isEnabled) // the re-read items are all unchecked
        check(0)
        check(1)
        dialog(DialogInterface.BUTTON_POSITIVE)
        // Deleting the last two pictures empties the adapter, which brings back the empty-state
        // tips.
        waitUntil { b.recyclerAlbum.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, b.llEmptyTips.visibility)
    }
}
