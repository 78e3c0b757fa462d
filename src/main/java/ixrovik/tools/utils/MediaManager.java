/*
 * Plays voice clips through one static MediaPlayer shared by every caller, so starting a clip
 * replaces whatever was playing. isPause records a pause, so resume only restarts a paused clip.
 * playingView tracks which icon is marked as playing. After release frees the player, the next
 * playSound creates a fresh one.
 */
package ixrovik.tools.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 播放语音：one MediaPlayer shared by the app, so starting a voice stops the one playing. The
 * source is a url (isNet) or a local file path.
 */
public class MediaManager {
    private static MediaPlayer mediaPlayer;
    private static boolean isPause;
    private static ImageView playingView;

    public static void playSound(Context context, boolean isNet, String path, MediaPlayer.OnCompletionListener listener) {
        // The player is created lazily. An existing one is reset to idle so that a new data source
        // can be set on it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            mediaPlayer.reset();
        }
        isPause = false;
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(listener);
            // A url is prepared asynchronously and starts in onPrepared, so the calling thread is
            // not held while it loads. A local file is prepared and started at once.
            if (isNet) {
                mediaPlayer.setDataSource(context, Uri.parse(path));
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.start();
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so the caller gets no exception and nothing
            // plays.
            MyLog.e("play " + path + ": " + e);
        }
    }

    /**
     * Plays a chat voice; with showPlaying its icon is marked (selected) while it plays, until it
     * ends or another voice starts.
     */
    public static void playSound(Context context, String path, boolean isNet, final MediaPlayer.OnCompletionListener listener,
                                 final ImageView voiceView, boolean showPlaying) {
        // Clears the previous clip's mark first, so at most one icon shows as playing.
        if (playingView != null) {
            playingView.setSelected(false);
        }
        playingView = showPlaying ? voiceView : null;
        if (playingView != null) {
            playingView.setSelected(true);
        }
        playSound(context, isNet, path, new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Clears the mark only if no later clip has taken playingView in the meantime.
                // listener must not be null, because it is always called here.
                if (playingView == voiceView) {
                    voiceView.setSelected(false);
                    playingView = null;
                }
                listener.onCompletion(mp);
            }
        });
    }

    /**
     * Pauses what is playing; resume goes on from there.
     */
    public static void pause() {
        // isPause is set only when something was actually playing, so resume after a pause on an
        // idle player does nothing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPause = true;
        }
    }

    public static void resume() {
        if (mediaPlayer != null && isPause) {
            mediaPlayer.start();
            isPause = false;
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPause = false;
    }
}
