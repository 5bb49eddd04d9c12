/*
 * Plays short cues, either a raw resource through a one-off MediaPlayer or a system tone through a
 * ToneGenerator. Each call creates its own player and releases it afterwards, so repeated calls do
 * not keep players alive.
 */
package com.calvafen.cloudcabinet.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

import com.calvafen.cloudcabinet.MainApplication;

/**
 * 提示音
 */
public class PlayerAudioUtils {

    /**
     * Plays a raw sound resource once, e.g. R.raw.notice, and releases the player when done.
     */
    public static void player(int rawRes) {
        MediaPlayer mediaPlayer = MediaPlayer.create(MainApplication.getInstance(), rawRes);
        // create returns null when the resource cannot be prepared, and then nothing plays.
        if (mediaPlayer == null) {
            return;
        }
        // The listener is set before start so that even a very short sound still reaches release.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        mediaPlayer.start();
    }

    /**
     * Scan cue tones: 0 an accepted scan, 1 the special error code 120031, 2 a failed or
     * intercepted scan.
     */
    public static void playerType(int type) {
        int tone;
        // Any type other than 0 or 1, not only 2, gets the error tone.
        switch (type) {
            case 0:
                tone = ToneGenerator.TONE_PROP_BEEP;
                break;
            case 1:
                tone = ToneGenerator.TONE_PROP_BEEP2;
                break;
            default:
                tone = ToneGenerator.TONE_SUP_ERROR;
                break;
        }
        // A new generator is made for each call. MAX_VOLUME is relative to the notification
        // stream's current volume.
        final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(tone, 300);
        // Release waits 400 ms, 100 ms past the 300 ms tone, because releasing at once would cut
        // the tone off. A handler on the main looper lets this be called from any thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGenerator.release();
            }
        }, 400);
    }
}
