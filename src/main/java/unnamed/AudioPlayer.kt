/*
 * Keeps at most one MediaPlayer alive: each play() releases the previous one first, then plays the
 * given URL either after blocking preparation or once asynchronous preparation finishes.
 */
package unnamed

import android.media.MediaPlayer

object AudioPlayer {
    private var player: MediaPlayer? = null

    fun play(url: String, onComplete: () -> Unit, async: Boolean) {
        release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnCompletionListener { onComplete() }
            // With async set, start() waits for the prepared callback, so play() returns at once.
            if (async) {
                setOnPreparedListener { it.start() }
                prepareAsync()
            } else {
                prepare()
                start()
            }
        }
    }

    fun stop() {
        player?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
