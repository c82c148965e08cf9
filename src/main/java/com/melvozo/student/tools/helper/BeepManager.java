package com.melvozo.student.tools.helper;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Short sounds of the shake screen: a tone when the phone is shaken and another when a result
 * arrives, played on the notification stream unless the ringer is silent. close() frees the tone
 * generator.
 */
public class BeepManager {
    private final Activity activity;
    private ToneGenerator tones;

    public BeepManager(Activity activity) {
        this.activity = activity;
        activity.setVolumeControlStream(AudioManager.STREAM_NOTIFICATION);
    }

    public void playShakeSound() {
        play(ToneGenerator.TONE_PROP_BEEP, 150);
    }

    public void playResultSound() {
        play(ToneGenerator.TONE_PROP_ACK, 200);
    }

    private synchronized void play(int tone, int durationMs) {
        AudioManager audio = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
        if (audio != null && audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) return;
        try {
            if (tones == null) tones = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            tones.startTone(tone, durationMs);
        } catch (RuntimeException e) {
            tones = null; // no audio device: stay silent
        }
    }

    public synchronized void close() {
        if (tones != null) {
            tones.release();
            tones = null;
        }
    }
}
