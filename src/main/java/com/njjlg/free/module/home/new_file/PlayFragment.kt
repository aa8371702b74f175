// Smallest compiling form: only a branch no caller can select (MultiActionClickListener case 1)
// names this class.
package com.njjlg.free.module.home.new_file

import android.media.MediaPlayer
import android.os.Handler
import android.widget.ImageView
import androidx.fragment.app.Fragment

class PlayFragment : Fragment() {
    class Binding(val ivP2: ImageView)

    lateinit var viewModel: PlayViewModel
    lateinit var binding: Binding
    var player: MediaPlayer? = null
    var handler: Handler? = null

    class PlaybackListener {
        class MultiActionRunnable : Runnable {
            override fun run() {}
        }
    }

    companion object {
        @JvmStatic
        fun setPlayIcon(view: ImageView, paused: Boolean) {
            view.isSelected = !paused
        }
    }
}
