/*
 * Song practice screen driven by a list and a start position taken from the launching intent. It
 * shows the current entry's title and lyrics, plays its audio through AudioPlayer, steps forward
 * through the list and records songs marked as learned. Learned state lives in PrefsStore under
 * "key_is_learn_song" plus the song id. A separate counter rises once for each song newly marked
 * learned. isPlaying mirrors the play button, and audio is stopped and released on pause, on next
 * and on destroy.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding

import unnamed.AudioPlayer
import unnamed.PrefsStore
import unnamed.ToastHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videoList: ArrayList<VideoBean> = ArrayList()
    private var currentIndex = 0
    private var isPlaying: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        if (intent != null) {
            // The intent must carry the list under "bean", since the non-null cast does not accept
            // a missing extra. The position defaults to 0.
            videoList = intent.getSerializableExtra("bean") as ArrayList<VideoBean>
            currentIndex = intent.getIntExtra("position",0)
        }

        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        setClickListeners()
    }


    override fun initView() {
        binding.lyricsText.movementMethod = ScrollingMovementMethod.getInstance()
        // currentIndex must be a valid index, so an empty list or an out-of-range position fails
        // here.
        binding.titleText.text = videoList[currentIndex].title
        binding.lyricsText.text = videoList[currentIndex].songValue
        // For song id 5 the key is "key_is_learn_song5". Learned songs show "已完成" on the light
        // background, and others show "已学会" on the stronger one.
        if (PrefsStore.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)){
            binding.learnedButton.text = "已完成"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        } else {
            binding.learnedButton.text = "已学会"
            binding.learnedButton.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    private fun setClickListeners() {
        binding.playButton.setOnClickListener {
            // While playing, the button shows img_cd_play. Pausing swaps it back to img_cd_pause
            // and frees the player.
            if (isPlaying) {
                //正在播放
                isPlaying = false
                binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                AudioPlayer.stop()
                AudioPlayer.release()
            } else {
                //未播播放
                isPlaying = true
                binding.playButton.setImageResource(R.mipmap.img_cd_play)
                // The callback passed to play resets the icon and flag and releases the player,
                // the same as the pause branch.
                AudioPlayer.play(videoList[currentIndex].sourceUrl, {
                    binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                    isPlaying = false
                    AudioPlayer.release()
                }, true)
            }
        }
        binding.nextButton.setOnClickListener {
            // 进入下一首歌
            if (currentIndex < videoList.size-1){
                AudioPlayer.stop()
                AudioPlayer.release()
                isPlaying = false
                currentIndex += 1
                binding.playButton.setImageResource(R.mipmap.img_cd_pause)
                // initView is reused to refresh the title, lyrics and learned button for the new
                // index.
                initView()
            } else {
                ToastHelper.show(this, "当前已是最大练习题数")
            }
        }
        binding.learnedButton.setOnClickListener {
            if (PrefsStore.getBoolean("key_is_learn_song" + videoList[currentIndex].id, false)){
                ToastHelper.show(this,"您已学会该歌曲")
            } else {
                // The counter rises only here, because an already-learned song takes the toast
                // branch, so repeated taps never count a song twice.
                PrefsStore.putInt(
                    "key_greathit_practise_answer_num",
                    PrefsStore.getInt("key_greathit_practise_answer_num", 0) + 1
                )
                PrefsStore.putBoolean("key_is_learn_song" + videoList[currentIndex].id, true)
                finish()
            }
        }
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases whether or not audio is playing, so leaving the screen ends playback.
        AudioPlayer.stop()
        AudioPlayer.release()
    }
}
