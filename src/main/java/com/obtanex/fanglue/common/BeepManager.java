/*
 * Plays a short beep and a 200 ms vibration as feedback. The constructor calls updatePlayer, which
 * builds a prepared MediaPlayer for the raw beep resource only when the ringer mode is normal;
 * vibration is always on. playBeepAndVibrate starts that player if one exists and then vibrates,
 * and close releases it. The player's callbacks come back here: completion rewinds it, and a
 * non-fatal error replaces it with a fresh player.
 */
package com.obtanex.fanglue.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.norvavo.R;

import java.io.Closeable;
import java.io.IOException;

public class BeepManager implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, Closeable {

    private static final String TAG = BeepManager.class.getSimpleName();

    private final Activity activity;

    private MediaPlayer mediaPlayer;
    private boolean shouldBeep;
    private boolean shouldVibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        updatePlayer();
    }

    /**
     * Returns a player prepared at 10% volume on the music stream, or null when the resource can't
     * be set or prepared; with no player, only the vibration happens.
     */
    private MediaPlayer createPlayer(Context context) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
            } finally {
                // The player doesn't need the descriptor once setDataSource returns, so it is
                // closed here, and the finally also closes it when setDataSource throws.
                file.close();
            }
            mediaPlayer.setVolume(0.10f, 0.10f);
            mediaPlayer.prepare();
        } catch (IOException e) {
            Log.w(TAG, e);
            mediaPlayer.release();
            return null;
        }
        return mediaPlayer;
    }

    /**
     * Beeping is allowed only in normal ringer mode, so silent and vibrate modes get no sound.
     */
    private static boolean isBeepEnabled(SharedPreferences prefs, Context context) {

        AudioManager audios = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean shouldPlayBeep = audios.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        return shouldPlayBeep;
    }

    private synchronized void updatePlayer() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        shouldBeep = isBeepEnabled(prefs, activity);
        shouldVibrate = true;
        if (shouldBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream the beep plays on while this
            // activity is in front.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createPlayer(activity);
        }
    }

    public synchronized void playBeepAndVibrate() {
        if (shouldBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (shouldVibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
        }
    }

    @Override
    public synchronized void close() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Rewinds so the next start plays the beep from its beginning.
        mediaPlayer.seekTo(0);
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // A dead media server finishes the activity, and any other error swaps in a new player;
        // returning true marks the error handled.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            activity.finish();
        } else {
            mp.release();
            mediaPlayer = null;
            updatePlayer();
        }
        return true;
    }

}
