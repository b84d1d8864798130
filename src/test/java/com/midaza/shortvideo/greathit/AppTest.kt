/*
 * Robolectric tests that click through the about and practise screens and a spacing decoration,
 * checking intents, toasts, clipboard, preferences, icons and media player states. Helpers tap
 * views by id, read their text, read which drawable resource an ImageView shows, and advance the
 * paused main looper.
 */
package com.midaza.shortvideo.greathit

import android.app.Activity
import android.content.*
import android.media.MediaPlayer
import android.os.Looper.getMainLooper
import android.provider.Settings
import android.view.*
import android.widget.*
import androidx.recyclerview.widget.*
import com.blankj.utilcode.util.SPUtils
import com.midaza.shortvideo.greathit.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * JUnit makes a new instance per test, so preferences start empty for each test.
     */
    private val prefs = SPUtils.getInstance().apply { clear() }
    private val about by lazy { Robolectric.setupActivity(AboutActivity::class.java) }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * This is the resource id the shown drawable was loaded from, which tells the play and pause
     * images apart.
     */
    private val ImageView.resId get() = shadowOf(drawable).createdFromResId

    /**
     * Runs the main-looper tasks due within the given milliseconds, such as posted toasts and
     * media completion.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))

    /**
     * Returns null while no toast has been shown yet in this test, and otherwise the newest
     * toast's message.
     */
    private fun aboutToast(id: Int) = about.tap(id).let {
        idle(0)
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * Two songs go in under the bean extra, and the second has an empty source URL.
     */
    private fun practise() = Robolectric.buildActivity(PractiseAct::class.java, Intent()
        .putExtra("bean", arrayListOf(VideoBean(1, "One", "la", "http://localhost/1"), VideoBean(2, "Two", "do", "")))).setup().get()

    @Test
    fun launcherStartsAboutScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(about.packageName)
        assertEquals(AboutActivity::class.java.name, about.packageManager.resolveActivity(launch, 0)!!.activityInfo.name)
        assertEquals("Version 1.0", about.text(R.id.about_app_version))
    }

    @Test
    fun aboutRowsNameTapsAndBack() {
        for ((row, page) in mapOf(R.id.about_proto to "user-agreement", R.id.about_privacy to "privacy-policy")) {
            about.tap(row)
            val intent = shadowOf(about).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to "http://localhost/$page", intent.action to intent.dataString)
        }
        prefs.put("original_channel", "first")
        prefs.put("activity_channel", "spring")
        Settings.Secure.putString(about.contentResolver, Settings.Secure.ANDROID_ID, "dev42")
        // Taps one to four show nothing, taps five to eight toast a countdown from 3 to 0, and the
        // ninth tap reveals the device info.
        repeat(4) { assertNull(aboutToast(R.id.about_app_name)) }
        for (left in 3 downTo 0) assertEquals("还有${left}展示设备信息", aboutToast(R.id.about_app_name))
        about.tap(R.id.about_app_name)
        // The expected text combines the seeded values (first, spring, dev42) with official and
        // the ad service's sdk version name.
        val info = "渠道：official===first 活动渠道：spring 设备:dev42 sdk版本:stand-in 1.0 "
        assertEquals(info, about.text(R.id.app_info))
        assertEquals("复制成功", aboutToast(R.id.app_info))
        assertEquals(info, about.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        about.tap(R.id.about_back)
        assertTrue(about.isFinishing)
    }

    @Test
    fun practisePlayUntilCompletionOrStop() = practise().run {
        // Only URL 1 gets media info: a 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://localhost/1"), ShadowMediaPlayer.MediaInfo(1000, 0))
        val players = ArrayList<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val play = findViewById<ImageView>(R.id.play_button)
        play.performClick()
        // The playing image shows right after the tap, and after 1500 ms, past the 1000 ms track,
        // completion restores the pause image.
        assertEquals(R.mipmap.img_cd_play, play.resId)
        idle(1500)
        assertEquals(R.mipmap.img_cd_pause, play.resId)
        play.performClick()
        idle(500)
        play.performClick()
        // Tapping during the second playback restores the pause icon and leaves the second created
        // player released, in END state.
        assertEquals(R.mipmap.img_cd_pause to ShadowMediaPlayer.State.END, play.resId to shadowOf(players[1]).state)
    }

    @Test
    fun practiseSongsLearnedNextAndBack() {
        val shown = { a: Activity -> listOf(R.id.title_text, R.id.lyrics_text, R.id.learned_button).map { a.text(it) } }
        practise().run {
            assertEquals(listOf("One", "la", "已学会"), shown(this))
            tap(R.id.learned_button)
            // Marking song 1 learned finishes the screen and stores a flag keyed by the song id.
            assertTrue(isFinishing && prefs.getBoolean("key_is_learn_song1"))
        }
        practise().run {
            assertEquals(listOf("One", "la", "已完成"), shown(this))
            tap(R.id.learned_button)
            assertEquals("您已学会该歌曲", ShadowToast.getTextOfLatestToast())
            // Tapping an already learned song only toasts, and the answer counter stays at the 1
            // stored by the first launch.
            assertEquals(1, prefs.getInt("key_greathit_practise_answer_num"))
            tap(R.id.next_button)
            assertEquals(listOf("Two", "do", "已学会"), shown(this))
            tap(R.id.next_button)
            assertEquals("当前已是最大练习题数", ShadowToast.getTextOfLatestToast())
            tap(R.id.back_button)
            assertTrue(isFinishing)
        }
    }

    @Test
    fun spaceItemDecorationSpacesItems() {
        val list = RecyclerView(about)
        val manager = LinearLayoutManager(about).also { list.layoutManager = it }
        list.addItemDecoration(SpaceItemDecoration())
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(about)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 3
        }
        list.layout(0, 0, 100, 1000)
        val offsets = (0..2).map { list.getChildAt(it).let { manager.getTopDecorationHeight(it) to manager.getBottomDecorationHeight(it) } }
        // Only the first item gets a 20 px top offset, and every item gets 20 px below, so
        // neighbours sit 20 px apart.
        assertEquals(listOf(20 to 20, 0 to 20, 0 to 20), offsets)
    }
}
