package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Small replacement for NiceVideoPlayer (not served), playing through Android's MediaPlayer.
 * The picture and its controller sit in one container, which full screen moves onto the
 * activity's content view and back.
 */
public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    public static final int TYPE_NATIVE = 222;

    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surface;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * The type is ignored in this stub, which always plays through Android's MediaPlayer;
     * NiceVideoPlayer uses this value to choose between IjkPlayer and MediaPlayer.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) container.removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        container.addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Prepares the video set up last and plays it once it is ready. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        if (surface != null) mediaPlayer.setDisplay(surface);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (fullScreen) exitFullScreen();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * This only moves the container onto the activity's content view, whereas NiceVideoPlayer also
     * turns the activity to landscape and hides its action bar when entering full screen.
     */
    public void enterFullScreen() {
        if (fullScreen) return;
        removeView(container);
        contentView().addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullScreen = true;
        if (controller != null) controller.onFullScreenChanged(true);
    }

    public boolean exitFullScreen() {
        if (!fullScreen) return false;
        contentView().removeView(container);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullScreen = false;
        if (controller != null) controller.onFullScreenChanged(false);
        return true;
    }

    private ViewGroup contentView() {
        return ((Activity) getContext()).findViewById(android.R.id.content);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        if (mediaPlayer != null) mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        if (mediaPlayer != null) mediaPlayer.setDisplay(null);
    }
}
