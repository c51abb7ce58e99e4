/*
 * Static front for two players: loop playback runs on the LoopSoundPlayer singleton, with an
 * AudioSource supplying the next ids, and one-shot effects run on SoundEffectPlayer.
 * blockLoopSound stops both players, saves the current loop id and audio source in static fields
 * and sets a flag. unblockLoopSound clears the flag and, if an id was saved, restarts loop play
 * from it with the saved source. A loop only starts when it is not blocked, no voice recording is
 * running and the camera is closed.
 */
package com.lorrarel.tik.logic.videogame;

import com.lorrarel.tik.log.ULog;
import com.lorrarel.tik.logic.CameraFacade;

public class LoopSoundController {
    /**
     * Held only between blockLoopSound and unblockLoopSound, together with blockedListener.
     */
    private static String blockedSoundId = null;
    private static AudioSource blockedListener = null;
    private static boolean blocked = false;

    public interface AudioSource {
        String LogicAudioGetter_getNextAudioId(String str);

        void LogicAudioGetter_audioPlayStoped();

        void LogicAudioGetter_setAudioMsgReaded(String str);
    }

    public interface SoundPlayCallback {
        void onPlayFailed(int i, String str);

        void onPlayStarted(String str);

        void onPlayStopped();
    }

    public static void playSoundById(int soundId) {
        // The numeric id is turned into its string form and played once (loop count 1), for
        // example 12 becomes "12".
        playSound(soundId + "", 1);
    }

    public static String getCurrentSoundId() {
        return LoopSoundPlayer.getInstance().getCurrentId();
    }

    public static boolean isLoopPlaying() {
        return LoopSoundPlayer.getInstance().isAutoPlayNext();
    }

    public static void stopAllSounds() {
        stopLoopPlay();
        // Detaches the player's callback so no start or stop events reach an old listener.
        setPlayCallback(null);
        stopSoundService();
    }

    public static void stopLoopPlay() {
        ULog.logSimple("LogicSoundPlayer stopLoopPlay. ");
        setAudioSource(null);
        LoopSoundPlayer.getInstance().stopPlayer();
    }

    public static void stopSoundService() {
        SoundEffectPlayer.getInstance().stop();
    }

    public static void unblockLoopSound() {
        ULog.logSimple("unBlockLoopSoundPlayEvent start. blockedSoundId=" + blockedSoundId);
        // Cleared before the restart because startLoopPlay refuses to play while blocked is set,
        // even then recording or an open camera can still stop the restart.
        blocked = false;
        if (blockedSoundId != null) {
            setAudioSource(blockedListener);
            startLoopPlay(blockedSoundId);
        }
        // Cleared even when nothing was saved, so the next block captures fresh state.
        blockedSoundId = null;
        blockedListener = null;
    }

    private static void playSound(String path, int loop) {
        // Effects are dropped, not queued, while the loop player auto-plays the next item, and a
        // null or empty path is ignored.
        if (path != null && path.length() > 0 && !isLoopPlaying()) {
            SoundEffectPlayer.getInstance().play(path, loop);
        }
    }

    public static void stopLoopPlayIfOwned(AudioSource source) {
        ULog.logSimple("LogicSoundPlayer stopLoopPlay. ");
        // Compares by identity, so a caller stops playback only when its own source is the one
        // attached to the player.
        if (LoopSoundPlayer.getInstance().getAudioGetter() == source) {
            setAudioSource(null);
            LoopSoundPlayer.getInstance().stopPlayer();
        }
    }

    public static void setPlayCallback(SoundPlayCallback callback) {
        LoopSoundPlayer.getInstance().setCallback(callback);
    }

    public static void setAudioSource(AudioSource source) {
        LoopSoundPlayer.getInstance().setAudioGetter(source);
    }

    public static void startLoopPlay(String soundId) {
        if (!blocked && !VoiceRecorder.getInstance().isRecording() && !CameraFacade.getInstance().isCameraOpened()) {
            ULog.logSimple("LogicSoundPlayer startLoopPlayWithGetter. firstAudioId=" + soundId);
            LoopSoundPlayer.getInstance().play(soundId);
        }
    }

    public static void blockLoopSound() {
        // Captures state only on the first of repeated block calls, because later calls would read
        // an already stopped player.
        if (!blocked) {
            // Read before stopLoopPlay below, which sets the audio source to null.
            blockedSoundId = getCurrentSoundId();
            blockedListener = LoopSoundPlayer.getInstance().getAudioGetter();
        }
        stopLoopPlay();
        stopSoundService();
        // Set after the stops, so for the whole block the flag makes startLoopPlay do nothing.
        blocked = true;
        ULog.logSimple("blockLoopSoundPlayEvent over. blockedSoundId=" + blockedSoundId);
    }
}
