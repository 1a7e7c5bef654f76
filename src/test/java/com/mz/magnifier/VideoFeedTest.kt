/*
 * Exercises the video feed screen against the stub server started by StubServerTest. It covers
 * paging, ad pages, volume, likes, favourites, share, stored counts, failed loads, and the tag and
 * URL helpers. Because Repo's list keeps growing across tests, each test records the prior size
 * and reads pager positions as that size plus its own index. nextList is the common step: it runs
 * a load and waits until Repo posts a new list object. page moves the pager and waits for that
 * page's fragment and its delayed playback.
 */
package com.mz.magnifier

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.room.Room
import com.anythink.nativead.api.ATNativeAdView
import com.blankj.utilcode.util.Utils
import com.mz.common.data.UserAgreeSP
import com.mz.common.init.Init
import com.mz.magnifier.repo.Repo
import com.mz.magnifier.repo.db.DataBase
import com.mz.magnifier.repo.model.VideoItem
import com.mz.magnifier.ui.main.MainActivity
import com.mz.magnifier.ui.video.VideoMzActivity
import com.mz.magnifier.util.filterUrl
import com.mz.magnifier.util.generateTag
import com.sun.net.httpserver.HttpServer
import com.tendcloud.tenddata.TCAgent
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.net.InetSocketAddress
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The video feed against the stub server. Repo (its LiveData, database and tag) lives as long as
 * the class loader, so each test waits for the list its own load posts and counts pages from there.
 */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest : StubServerTest() {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every MediaPlayer the app creates is appended here, so last() is the player of the most
     * recently shown page.
     */
    private val players = mutableListOf<MediaPlayer>()

    @Before
    fun player() {
        Utils.init(app) // utilcodex's manifest provider does this on a device; Robolectric does not start it
        Init.setAgreeInit(app) // the feed opens as after consent
        // Every media source reports a 1000 ms duration and prepares with no delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.setCreateListener { p, _ -> players += p }
    }

    private fun nextList(load: () -> Unit): List<VideoItem> {
        // The comparison is by identity, so a load must post a new list object; otherwise
        // waitUntil fails after its bound.
        val before = Repo.videoListLiveData.value
        load()
        waitUntil { Repo.videoListLiveData.value !== before }
        return Repo.videoListLiveData.value!!
    }

    private lateinit var a: VideoMzActivity
    /**
     * Setting up the activity starts the first load.
     */
    private fun launch() = nextList { a = Robolectric.buildActivity(VideoMzActivity::class.java).setup().get() }

    private fun page(i: Int): View {
        a.binding.viewpageVideo.setCurrentItem(i, false)
        // Fragments are looked up by the tag f<position> that the pager's fragment adapter gives
        // them.
        waitUntil { a.supportFragmentManager.findFragmentByTag("f$i")?.view != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // play starts 200 ms after resume
        return a.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun feedPagesAdsAppendVolumeAndBack() {
        val prior = Repo.videoListLiveData.value?.size ?: 0
        val list = launch()
        // 15 videos (page_size 15), an ad page after every second one.
        assertEquals(List(22) { it % 3 == 2 }, list.map { it.id < 0 })
        val pager = a.binding.viewpageVideo
        assertEquals(prior + 22, pager.adapter!!.itemCount)
        val first = page(prior)
        assertEquals(list[0].tiktokUser!!.userName, first.text(R.id.text_user_name))
        assertEquals(list[0].likesCount.toString(), first.text(R.id.text_like_num))
        assertEquals(list[0].favoriteCount.toString(), first.text(R.id.text_favorite_count))

        val volume = a.binding.imageVolumeControl
        // Muting sets the current player's volume to 0.
        volume.performClick()
        assertEquals(0f, shadowOf(players.last()).leftVolume)
        page(prior + 1)
        assertEquals(0f, shadowOf(players.last()).leftVolume) // the next page's player stays muted
        volume.performClick()
        assertEquals(1f, shadowOf(players.last()).leftVolume)

        // Each ad page renders the waiting native ad and asks for the next one.
        for (ad in listOf(prior + 2, prior + 5)) {
            assertTrue(page(ad).findViewById<ViewGroup>(R.id.fl_ad_container).getChildAt(0) is ATNativeAdView)
        }
        // Scrolling to the last page loads another batch of 22.
        nextList { page(pager.adapter!!.itemCount - 1) }
        assertEquals(prior + 44, pager.adapter!!.itemCount)

        // Back opens MainActivity and finishes this screen.
        a.binding.imageBack.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun noAdPagesWhenAdsClosed() {
        // interAdInterval reaching 3 shows the ad config has been applied before closeAd is set.
        waitUntil { UserAgreeSP.interAdInterval == 3 } // the ad config has arrived and set its values
        UserAgreeSP.closeAd = true
        val list = nextList { Repo.loadVideo() }
        // With ads closed, a page holds only the 15 videos.
        assertEquals(15, list.size)
        assertTrue(list.all { it.id > 0 })
    }

    @Test
    fun countsLikesFavouritesAndShareAreKept() {
        val db = DataBase.getDatabase(app)
        // clearAllTables runs on a worker thread, since Room rejects it on the main thread.
        thread { db.clearAllTables() }.join()
        // Rows are keyed by the URL with its query removed.
        fun row(url: String) = runBlocking { db.videoDao().queryItem(url.filterUrl())!! }
        val prior = Repo.videoListLiveData.value?.size ?: 0
        val list = launch()
        // New urls get counts from 100 to 999, stored.
        for (v in list.filter { it.id > 0 }) {
            assertTrue(v.likesCount in 100..999 && v.favoriteCount in 100..999)
            assertEquals(v.likesCount to v.favoriteCount, row(v.qiNiuFileName).let { it.likeCount to it.favoriteCount })
        }
        val v = list[0]
        val url = v.qiNiuFileName
        val (likes, favs) = v.likesCount to v.favoriteCount
        val p = page(prior)
        // A like click selects the icon and adds one at once, while the stored row catches up
        // asynchronously, hence the wait; a second click undoes both.
        p.findViewById<View>(R.id.ll_like).performClick()
        assertTrue(p.findViewById<View>(R.id.image_like).isSelected)
        assertEquals("${likes + 1}", p.text(R.id.text_like_num))
        waitUntil { row(url).run { likeSelect && likeCount == likes + 1 } }
        p.findViewById<View>(R.id.ll_like).performClick()
        assertFalse(p.findViewById<View>(R.id.image_like).isSelected)
        assertEquals("$likes", p.text(R.id.text_like_num))
        waitUntil { row(url).run { !likeSelect && likeCount == likes } }
        p.findViewById<View>(R.id.ll_favorite).performClick()
        assertTrue(p.findViewById<View>(R.id.image_favorite).isSelected)
        assertEquals("${favs + 1}", p.text(R.id.text_favorite_count))
        waitUntil { row(url).run { favoriteSelect && favoriteCount == favs + 1 } }

        p.findViewById<View>(R.id.ll_share).performClick()
        // The share click starts a chooser whose wrapped intent is a SEND carrying the video URL
        // as text.
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT))

        // The catalogue's next page repeats this url: it comes with the stored counts and states.
        val again = nextList { Repo.loadVideo() }.first { it.qiNiuFileName == url }
        // In order: like state 0 after unliking, the original likes, favourite state 1, and favs +
        // 1.
        assertEquals(listOf(0, likes, 1, favs + 1), listOf(again.likeSelect, again.likesCount, again.favoriteSelect, again.favoriteCount))
        // A new process opens the same database file and finds them.
        val fresh = Room.databaseBuilder(app, DataBase::class.java, db.openHelper.readableDatabase.path!!).build()
        assertEquals(favs + 1, runBlocking { fresh.videoDao().queryItem(url)!! }.favoriteCount)
        fresh.close()
    }

    @Test
    fun likeOfAUrlWithAQueryIsKeptUnderItsRow() {
        val db = DataBase.getDatabase(app)
        var shown = Repo.videoListLiveData.value?.size ?: 0
        var list = launch()
        // Loads further pages until one has a URL with a query; shown accumulates earlier entries,
        // so the pager index is shown + i.
        while (list.none { '?' in it.qiNiuFileName }) list = nextList { shown += list.size; Repo.loadVideo() }
        val i = list.indexOfFirst { '?' in it.qiNiuFileName }
        val likes = list[i].likesCount
        page(shown + i).findViewById<View>(R.id.ll_like).performClick()
        // The like is stored under the query-free URL.
        waitUntil { runBlocking { db.videoDao().queryItem(list[i].qiNiuFileName.filterUrl())!! }.run { likeSelect && likeCount == likes + 1 } }
    }

    @Test
    fun errorsLeaveTheFeed() {
        val list = launch()
        // The stub is stopped, and the proxy port is pointed at a server whose reply carries code
        // 400 along with data.
        stopServer()
        val bad = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                val body = """{"code":400,"message":"bad tag","data":[{"id":9,"qiNiuFileName":"http://v/9.mp4"}]}""".toByteArray()
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.use { it.write(body) }
            }
            start()
        }
        System.setProperty("http.proxyPort", "${bad.address.port}")
        val err = ByteArrayOutputStream()
        val stderr = System.err
        // Load failures are printed to stderr, which is captured here so the test can wait on
        // them.
        System.setErr(PrintStream(err, true))
        try {
            Repo.loadVideo()
            waitUntil { "NetException: bad tag" in err.toString() }
            // The failed load posts nothing, so the list stays the same object.
            assertTrue(Repo.videoListLiveData.value === list)
            bad.stop(0)
            // Server down: a new feed screen opens without crashing and gets no new pages.
            a = Robolectric.buildActivity(VideoMzActivity::class.java).setup().get()
            // With nothing listening, the load fails with ConnectException and the pager keeps
            // only the earlier entries.
            waitUntil { "ConnectException" in err.toString() }
            assertEquals(list.size, a.binding.viewpageVideo.adapter!!.itemCount)
            assertTrue(Repo.videoListLiveData.value === list)
        } finally {
            System.setErr(stderr)
            // startServer sets the proxy properties again for later tests.
            startServer()
        }
    }

    @Test
    fun tagAndUrlRules() {
        val saved = File(app.getExternalFilesDir(null), "user_tag")
        // The first call takes TCAgent's device id and writes it to user_tag; after that, the
        // saved file's content is returned.
        assertEquals(TCAgent.getDeviceId(app), generateTag())
        assertEquals(TCAgent.getDeviceId(app), saved.readText())
        saved.writeText("saved-tag")
        assertEquals("saved-tag", generateTag())
        // filterUrl strips the query string.
        assertEquals("http://h/v.mp4", "http://h/v.mp4?e=1&t=x".filterUrl())
    }
}
