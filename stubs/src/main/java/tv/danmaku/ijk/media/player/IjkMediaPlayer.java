// Stand-in for ijkplayer (tv.danmaku.ijk.media.player), a native video decoder and renderer that cannot
// run here. It decodes and draws nothing: it follows the player's states and reports them on the
// main thread. A source is prepared when it can be reached: a local file that is there, or a network
// or content URI; anything else ends in onError. Starting reports that rendering began. Nothing is
// decoded, so the video size stays 0 x 0.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEFAULT = 1;
    public static final int IJK_LOG_SILENT = 8;

    private static final int STATE_IDLE = 0;
    private static final int STATE_INITIALIZED = 1;
    private static final int STATE_PREPARING = 2;
    private static final int STATE_PREPARED = 3;
    private static final int STATE_STARTED = 4;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 6;
    private static final int STATE_ERROR = 7;
    private static final int STATE_END = 8;

    private static int sLogLevel = IJK_LOG_DEFAULT;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = STATE_IDLE;
    private String dataSource;
    private boolean looping;
    private SurfaceHolder display;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;

    /**
     * Only records the level in a static field, since there is no native library here to apply it
     * to, unlike ijkplayer, which sets the native log level.
     */
    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (state != STATE_IDLE) throw new IllegalStateException("setDataSource in state " + state);
        if (path == null || path.isEmpty()) throw new IOException("empty data source");
        dataSource = path;
        state = STATE_INITIALIZED;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != STATE_INITIALIZED && state != STATE_STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = STATE_PREPARING;
        final boolean reachable = isReachable(dataSource);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (state != STATE_PREPARING) return;
                if (reachable) {
                    state = STATE_PREPARED;
                    if (onPreparedListener != null) onPreparedListener.onPrepared(IjkMediaPlayer.this);
                } else {
                    state = STATE_ERROR;
                    boolean handled = onErrorListener != null
                            && onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
                    if (!handled && onCompletionListener != null) onCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            }
        });
    }

    private static boolean isReachable(String source) {
        if (source == null) return false;
        if (source.startsWith("file://")) return new File(source.substring(7)).exists();
        if (source.contains("://")) return true;
        return new File(source).exists();
    }

    /**
     * Unlike ijkplayer, which calls the completion listener when the media ends, this stub never
     * reaches an end after starting, so onCompletion only fires when preparing fails and the error
     * listener does not handle it.
     */
    @Override
    public void start() throws IllegalStateException {
        if (state != STATE_PREPARED && state != STATE_PAUSED && state != STATE_STARTED) {
            throw new IllegalStateException("start in state " + state);
        }
        final boolean first = state == STATE_PREPARED;
        state = STATE_STARTED;
        if (first) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == STATE_STARTED && onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            });
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state == STATE_STARTED) state = STATE_PAUSED;
    }

    @Override
    public void stop() throws IllegalStateException {
        if (state == STATE_PREPARED || state == STATE_STARTED || state == STATE_PAUSED || state == STATE_PREPARING) {
            state = STATE_STOPPED;
        }
    }

    @Override
    public void release() {
        state = STATE_END;
        display = null;
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onVideoSizeChangedListener = null;
    }

    @Override
    public void setLooping(boolean looping) {
        // Only stored: nothing plays to an end here, so looping has no effect, unlike ijkplayer,
        // which restarts the media when it ends.
        this.looping = looping;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_STARTED;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    /**
     * The listener is kept but never called, unlike ijkplayer, which reports the video size once
     * decoding knows it.
     */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }
}
