/*
 * Hand-written view binding for the practise layout: inflate() builds the view tree, and the
 * constructor then looks up each control once, so callers reach the views through fields.
 */
package com.midaza.shortvideo.greathit.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.midaza.shortvideo.greathit.R

class ActivityPractiseBinding(private val root: View) : ViewBinding {
    override fun getRoot() = root
    val backButton: ImageView = root.findViewById(R.id.back_button)
    val titleText: TextView = root.findViewById(R.id.title_text)
    val lyricsText: TextView = root.findViewById(R.id.lyrics_text)
    val playButton: ImageView = root.findViewById(R.id.play_button)
    val nextButton: TextView = root.findViewById(R.id.next_button)
    val learnedButton: TextView = root.findViewById(R.id.learned_button)

    companion object {
        // With a null parent, the root's layout_ attributes are not applied until the root is
        // attached, for example by setContentView.
        fun inflate(inflater: LayoutInflater) =
            ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null))
    }
}
