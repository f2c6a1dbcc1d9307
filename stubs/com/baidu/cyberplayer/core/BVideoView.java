// 播放器 SDK（com.baidu.cyberplayer.core）的替身：播放交给 android.media.MediaPlayer，截图交给
// android.media.MediaMetadataRetriever。时间以秒计；播放器的回调在创建本视图的线程上到达，
// stopPlayback 在调用它的线程上报告播放完毕。
package com.baidu.cyberplayer.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

public class BVideoView extends SurfaceView implements SurfaceHolder.Callback {
	public interface OnPreparedListener {
		void onPrepared();
	}
	public interface OnCompletionListener {
		void onCompletion();
	}
	public interface OnErrorListener {
		boolean onError(int what, int extra);
	}
	public interface OnInfoListener {
		boolean onInfo(int what, int extra);
	}
	public interface OnPlayingBufferCacheListener {
		void onPlayingBufferCache(int percent);
	}

	public static String ak;
	// 本次播放带的请求头，由 setUserAgent、setCustomHttpHeader 给出
	public final Map<String, String> 请求头 = new HashMap<String, String>();

	private final MediaPlayer 播放器 = new MediaPlayer();
	private OnPreparedListener 准备监听;
	private OnCompletionListener 完成监听;
	private OnErrorListener 错误监听;
	private OnInfoListener 信息监听;
	private OnPlayingBufferCacheListener 缓冲监听;
	private String 地址;
	private String 用户代理;
	private String 自定义头;
	private volatile boolean 已准备;
	private volatile int 待跳转;

	public BVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		播放器.setOnPreparedListener(mp -> {
			已准备 = true;
			if (待跳转 > 0) {
				mp.seekTo(待跳转 * 1000);
				待跳转 = 0;
			}
			mp.start();
			准备监听.onPrepared();
		});
		播放器.setOnCompletionListener(mp -> 完成监听.onCompletion());
		播放器.setOnErrorListener((mp, what, extra) -> {
			已准备 = false;
			return 错误监听.onError(what, extra);
		});
		播放器.setOnInfoListener((mp, what, extra) -> 信息监听.onInfo(what, extra));
		播放器.setOnBufferingUpdateListener((mp, percent) -> 缓冲监听.onPlayingBufferCache(percent));
	}

	public static void setAK(String key) {
		ak = key;
	}

	public void setOnPreparedListener(OnPreparedListener l) {
		准备监听 = l;
	}
	public void setOnCompletionListener(OnCompletionListener l) {
		完成监听 = l;
	}
	public void setOnErrorListener(OnErrorListener l) {
		错误监听 = l;
	}
	public void setOnInfoListener(OnInfoListener l) {
		信息监听 = l;
	}
	public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener l) {
		缓冲监听 = l;
	}

	// 解码由 MediaPlayer 自选
	public void setDecodeMode(int mode) {
	}
	// 不另显示缓冲信息
	public void showCacheInfo(boolean show) {
	}

	public void setUserAgent(String ua) {
		用户代理 = ua;
	}
	// 每行一个 "名: 值"
	public void setCustomHttpHeader(String header) {
		自定义头 = header;
	}

	public void setVideoPath(String path) {
		地址 = path;
		已准备 = false;
	}

	// 准备 setVideoPath 给出的地址，准备好后播放并报告 onPrepared
	public void start() {
		已准备 = false;
		播放器.reset();
		请求头.clear();
		if (用户代理 != null) {
			请求头.put("User-Agent", 用户代理);
		}
		if (自定义头 != null) {
			for (String 行 : 自定义头.split("\r?\n")) {
				int i = 行.indexOf(':');
				if (i > 0) {
					请求头.put(行.substring(0, i).trim(), 行.substring(i + 1).trim());
				}
			}
		}
		try {
			播放器.setDataSource(getContext(), Uri.parse(地址), 请求头);
			播放器.prepareAsync();
		} catch (Exception e) {
			错误监听.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	public void pause() {
		if (已准备) {
			播放器.pause();
		}
	}
	public void resume() {
		if (已准备) {
			播放器.start();
		}
	}

	public void stopPlayback() {
		已准备 = false;
		播放器.reset();
		完成监听.onCompletion();
	}

	// 未准备好时记下，准备好后再跳
	public void seekTo(int second) {
		if (已准备) {
			播放器.seekTo(second * 1000);
		} else {
			待跳转 = second;
		}
	}

	public int getDuration() {
		return 已准备 ? 播放器.getDuration() / 1000 : 0;
	}
	public int getCurrentPosition() {
		return 已准备 ? 播放器.getCurrentPosition() / 1000 : 0;
	}
	public boolean isPlaying() {
		return 已准备 && 播放器.isPlaying();
	}

	// 当前位置的画面，没有时为 null
	public Bitmap takeSnapshot() {
		if (!已准备) {
			return null;
		}
		try (MediaMetadataRetriever 取帧 = new MediaMetadataRetriever()) {
			取帧.setDataSource(地址, 请求头);
			return 取帧.getFrameAtTime(播放器.getCurrentPosition() * 1000L);
		} catch (Exception e) {
			return null;
		}
	}

	public void surfaceCreated(SurfaceHolder holder) {
		播放器.setDisplay(holder);
	}
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}
	public void surfaceDestroyed(SurfaceHolder holder) {
		播放器.setDisplay(null);
	}
}
