/*
 * Robolectric tests for the Okbaidubofnag player view, driven through
 * oku767eu5ea6u64adu653eu53efu89c6Impl inside a stub mainActivity. They check playback, saved
 * progress, gestures, button visibility and the events that reach the host's 事件记录. Each test gets
 * a fresh activity and component from 建. 播放 registers a 60-second shadow media, calls 初始 and then
 * 开始播放, and lets 100 ms pass so preparation completes. Time moves only through 走, so checks on
 * progress, hidden bars or events must follow a 走 call; progress values are whole seconds, and
 * saved progress lives in the liulanjindu preferences keyed by title.
 */
package com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OkbaidubofnagTest {
	static final String 链接 = "http://127.0.0.1/a.mp4";
	@Rule
	public TemporaryFolder 临时 = new TemporaryFolder();
	mainActivity 活动;
	oku767eu5ea6u64adu653eu53efu89c6Impl 组件;
	Okbaidubofnag 视图;

	@Before
	public void 建() {
		活动 = Robolectric.buildActivity(mainActivity.class).setup().get();
		// Starts the system brightness at 255, the top of Android's 0–255 range, so the
		// brightness-gesture test begins from full brightness; that is how a half-height drag
		// lands on 0.5.
		Settings.System.putInt(活动.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
		组件 = new oku767eu5ea6u64adu653eu53efu89c6Impl(活动);
		// okbaidubofnag is the view the component built and handed to the activity in its
		// constructor; the tests reach every child view and gesture through it.
		视图 = 组件.okbaidubofnag;
		// Runs whatever the construction posted to the loopers, so layout sizes and the clock text
		// exist before any test looks at them.
		走(0);
	}

	// 后台播放线程做完手上的事，界面时钟前进
	void 走(long 毫秒) {
		for (Looper l : ShadowLooper.getAllLoopers()) {
			if (l != Looper.getMainLooper()) {
				shadowOf(l).idle();
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(毫秒));
	}

	ShadowMediaPlayer.MediaInfo 媒体(String 地址, int 秒) {
		// The clip length is given in milliseconds with a 100 ms preparation delay; for example 60
		// seconds becomes 60000 ms, and the clip is only prepared after 走(100).
		ShadowMediaPlayer.MediaInfo 信息 = new ShadowMediaPlayer.MediaInfo(秒 * 1000, 100);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(地址), 信息);
		return 信息;
	}

	void 播放(String 标题) {
		媒体(链接, 60);
		组件.初始("ak");
		组件.开始播放(链接, 标题);
		走(100);
	}

	<T extends View> T 找(String 名称) {
		// Resolves ids by name through 取资源索引, which reads mainActivity.getContext(), so it only
		// works after 建 has created the activity.
		return 视图.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引(名称, "id"));
	}

	int 图(String 名称) {
		return u7cfbu7edfu76f8u5173u7c7b.取资源索引(名称, "drawable");
	}

	void 同图(String 名称, Drawable 实际) {
		// Each getDrawable call returns a new Drawable object, so drawables are compared by their
		// shared ConstantState rather than by identity.
		assertSame(活动.getDrawable(图(名称)).getConstantState(), 实际.getConstantState());
	}

	int 存的进度(String 标题) {
		return 活动.getSharedPreferences("liulanjindu", 0).getInt(标题, -1);
	}

	void 触(int 动作, float x, float y) {
		// The event uses down time 0 and meta state 0 and goes straight to the player view,
		// skipping the activity's dispatch.
		视图.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), 动作, x, y, 0));
	}

	void 拖(float x1, float y1, float x2, float y2) {
		触(MotionEvent.ACTION_DOWN, x1, y1);
		触(MotionEvent.ACTION_MOVE, x2, y2);
		触(MotionEvent.ACTION_UP, x2, y2);
		// The trailing 走(0) runs whatever the release posted, such as a seek or a hide, before the
		// caller asserts.
		走(0);
	}

	void 按返回() {
		活动.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	List<String> 事件() {
		// Drains the loopers first because events can be posted instead of delivered at once;
		// without this 事件记录 could still miss them.
		走(0);
		return 活动.事件记录;
	}

	@Test
	public void 在窗体里创建播放器() {
		assertSame(活动, 视图.getContext());
		assertTrue(视图.isAttachedToWindow());
		// ef is the child whose measured width the view copies into width, so a positive value
		// shows layout has run.
		assertEquals(视图.ef.getWidth(), 视图.width);
		assertTrue(视图.width > 0);
		assertTrue(((TextView) 找("fenzhong")).getText().toString().matches("\\d\\d:\\d\\d"));
		assertTrue(找("video_view") instanceof BVideoView);
	}

	@Test
	public void 初始后事件才到宿主() {
		// fanhui is static and is still null before 初始; only after 初始 does the download-title
		// click reach the host as 播放完毕事件 with argument 1.
		assertNull(Okbaidubofnag.fanhui);
		组件.初始("我的ak");
		assertEquals("我的ak", BVideoView.ak);
		找("textbiaoti_xiazai").performClick();
		assertEquals(Arrays.asList("播放完毕事件[1]"), 事件());
	}

	@Test
	public void 开始播放链接和标题() {
		// Seeds a saved position of 5 seconds for this title, so 开始播放 resumes there rather than at
		// 0, as the later 取播放进度 shows.
		活动.getSharedPreferences("liulanjindu", 0).edit().putInt("第一集", 5).commit();
		播放("第一集");
		assertTrue(组件.取播放状态());
		assertEquals("第一集", ((TextView) 找("textbiaoti1")).getText().toString());
		ListView 选集 = 找("caidanliebiao_c");
		// The episode list is built from the titles passed to 开始播放, so its first row shows this
		// title.
		assertEquals("第一集", ((TextView) 选集.getAdapter().getView(0, null, 选集)).getText().toString());
		assertEquals(5, 组件.取播放进度());
		assertEquals(60, 组件.取视频长度());
	}

	@Test
	public void 带请求头播放() {
		媒体(链接, 60);
		BVideoView 播放器 = 找("video_view");
		// The header string is split into name and value at the colon into the player's 请求头; an
		// empty string on the second call leaves no header at all.
		组件.开始播放2("视频id", 链接, "Referer: http://127.0.0.1/");
		走(100);
		assertTrue(组件.取播放状态());
		assertEquals("http://127.0.0.1/", 播放器.请求头.get("Referer"));
		组件.开始播放2("视频id", 链接, "");
		走(100);
		assertTrue(组件.取播放状态());
		assertTrue(播放器.请求头.isEmpty());
	}

	@Test
	public void 暂停和继续() {
		播放("片");
		走(3000);
		组件.暂停播放();
		assertFalse(组件.取播放状态());
		// Three seconds of playback are saved under the title 片 as soon as 暂停播放 runs, before any
		// 走.
		assertEquals(3, 存的进度("片"));
		组件.继续播放();
		assertTrue(组件.取播放状态());
		ImageButton 播放钮 = 找("play_btn");
		播放钮.performClick();
		assertFalse(组件.取播放状态());
		同图("pause_btn_ting_apy_style", 播放钮.getDrawable());
		播放钮.performClick();
		assertTrue(组件.取播放状态());
		同图("pause_btn_zan_apy_style", 播放钮.getDrawable());
		// Across these two pauses and two resumes exactly two events reach the host, 11 then 12.
		assertEquals(Arrays.asList("播放完毕事件[11]", "播放完毕事件[12]"), 事件());
	}

	@Test
	public void 后台暂停和继续() {
		播放("片");
		走(4000);
		组件.后台暂停播放();
		assertFalse(组件.取播放状态());
		assertEquals(4, 存的进度("片"));
		组件.后台继续播放();
		// 走(100) gives the resumed playback time to become ready; it then reports playing again at
		// the saved 4 seconds.
		走(100);
		assertTrue(组件.取播放状态());
		assertEquals(4, 组件.取播放进度());
		// A background resume holds a wake lock, and the next 后台暂停播放 releases it.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		组件.后台暂停播放();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void 进度长度和跳转() {
		播放("片");
		组件.置播放进度(30);
		走(0);
		assertEquals(30, 组件.取播放进度());
		SeekBar 进度条 = 找("media_progress");
		进度条.setProgress(40);
		// setProgress alone does not seek, so the listener's onStopTrackingTouch is called by hand
		// to act as a release at 40; after 2000 ms more the position is 40 + 2 = 42.
		shadowOf(进度条).getOnSeekBarChangeListener().onStopTrackingTouch(进度条);
		走(2000);
		assertEquals(42, 组件.取播放进度());
		assertEquals("00:00:42", ((TextView) 找("time_current")).getText().toString());
		// Both labels use HH:MM:SS; the 60-second length shows as 00:01:00.
		assertEquals("00:01:00", ((TextView) 找("time_total")).getText().toString());
	}

	@Test
	public void 截图存到目录() throws Exception {
		String 目录 = 临时.getRoot() + "/截图/新";
		// With nothing prepared, 截图 gives an empty string instead of a path.
		assertEquals("", 组件.截图(目录));
		播放("片");
		组件.暂停播放();
		组件.置播放进度(7);
		走(0);
		// The frame is keyed in microseconds: 7 seconds is 7000 ms, which is 7000000 µs, the time
		// the player asks the retriever for.
		ShadowMediaMetadataRetriever.addFrame(链接, 7000000L, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		String 路径 = 组件.截图(目录);
		assertTrue(路径, 路径.matches(".*/截图/新/Img_\\d+_\\d+\\.png"));
		assertTrue(new File(路径).length() > 0);
		// A target directory below an existing regular file can't be created, so 截图 gives an empty
		// string there too.
		assertEquals("", 组件.截图(临时.newFile() + "/截图"));
		组件.置播放进度(8);
		走(0);
		// No frame is registered at 8 seconds, so the snapshot fails and the result is empty.
		assertEquals("", 组件.截图(目录));
	}

	@Test
	public void 按钮可视() {
		组件.置下载可视(false);
		组件.置分享可视(false);
		组件.置收藏可视(false);
		组件.置全屏可视(true);
		组件.置进度可视(false);
		组件.置控制条可视(false);
		// Button ids map as shoucang3 download, shoucang5 share, shoucang2 favourite and shoucang
		// full screen; hidden buttons become GONE.
		assertEquals(View.GONE, 找("shoucang3").getVisibility());
		assertEquals(View.GONE, 找("shoucang5").getVisibility());
		assertEquals(View.GONE, 找("shoucang2").getVisibility());
		assertEquals(View.VISIBLE, 找("shoucang").getVisibility());
		assertEquals(View.GONE, 找("shijianjindu").getVisibility());
		// Hiding the control bar makes the lock button and both title bars INVISIBLE rather than
		// GONE.
		assertEquals(View.INVISIBLE, 找("shoucang4").getVisibility());
		assertEquals(View.INVISIBLE, 找("textbiaoti_beijing").getVisibility());
		assertEquals(View.INVISIBLE, 找("textbiaoti_beijing_xia").getVisibility());
		组件.置下载可视(true);
		组件.置分享可视(true);
		组件.置收藏可视(true);
		组件.置全屏可视(false);
		组件.置进度可视(true);
		组件.置控制条可视(true);
		assertEquals(View.VISIBLE, 找("shoucang3").getVisibility());
		assertEquals(View.GONE, 找("shoucang").getVisibility());
		assertEquals(View.VISIBLE, 找("textbiaoti_beijing").getVisibility());
	}

	@Test
	public void 背景图像() {
		组件.置背景图像(图("pause_btn_zan_apy_style"));
		同图("pause_btn_zan_apy_style", 视图.getBackground());
		// Resource index 0 clears the background.
		组件.置背景图像(0);
		assertNull(视图.getBackground());
	}

	@Test
	public void 按钮事件到宿主() {
		组件.初始("ak");
		// These clicks give, in order, 全屏被点击 with no arguments and then 收藏, 下载 and 分享 with index
		// 0, followed by 播放完毕事件[1].
		for (String 钮 : new String[] {"shoucang", "shoucang2", "shoucang3", "shoucang5", "textbiaoti_xiazai"}) {
			找(钮).performClick();
		}
		// fanhui3：-1 是全屏，其余是收藏的序号
		Okbaidubofnag.fanhui3.sendEmptyMessage(3);
		assertEquals(Arrays.asList("全屏被点击[]", "收藏被点击[0]", "下载被点击[0]", "分享被点击[0]", "播放完毕事件[1]", "收藏被点击[3]"), 事件());
	}

	@Test
	public void 播放完毕与出错() {
		媒体(链接, 3);
		// Resumes at a saved 2 seconds on a 3-second clip. After preparation the remaining second
		// ends well within 2000 ms, giving 播放完毕事件[2], and the saved position is reset to 0.
		活动.getSharedPreferences("liulanjindu", 0).edit().putInt("片", 2).commit();
		组件.初始("ak");
		组件.开始播放(链接, "片");
		走(100);
		走(2000);
		assertEquals(Arrays.asList("播放完毕事件[2]"), 事件());
		assertEquals(0, 存的进度("片"));
		// An error with what 1 and extra 0, scheduled 1000 ms into a 60-second clip, reaches the
		// host as 播放完毕事件[6].
		媒体(链接, 60).scheduleErrorAtOffset(1000, 1, 0);
		组件.开始播放(链接, "片");
		走(100);
		走(1000);
		assertEquals(Arrays.asList("播放完毕事件[2]", "播放完毕事件[6]"), 事件());
	}

	@Test
	public void 开始另一项的完毕不算播完() {
		播放("甲");
		媒体("http://127.0.0.1/b.mp4", 60);
		// Switching items stops the current playback, and the player reports that stop as a
		// completion, yet no 播放完毕事件 reaches the host.
		组件.开始播放("http://127.0.0.1/b.mp4", "乙");
		走(100);
		assertTrue(组件.取播放状态());
		assertEquals("乙", ((TextView) 找("textbiaoti1")).getText().toString());
		assertTrue(事件().isEmpty());
	}

	@Test
	public void 点一下显隐控制条() {
		播放("片");
		View 控制条 = 找("controlbar");
		// The control bar hides on its own after 3000 ms; a tap with no movement shows it, and it
		// hides again 3000 ms later.
		走(3000);
		assertEquals(View.INVISIBLE, 控制条.getVisibility());
		拖(视图.width / 2f, 视图.height / 2f, 视图.width / 2f, 视图.height / 2f);
		assertEquals(View.VISIBLE, 控制条.getVisibility());
		走(3000);
		assertEquals(View.INVISIBLE, 控制条.getVisibility());
	}

	@Test
	public void 横拖松手跳转并限在零到长度() {
		播放("片");
		组件.暂停播放();
		组件.置播放进度(20);
		走(0);
		float 中 = 视图.width / 2f, y = 视图.height / 2f;
		// While paused at 20 s, a drag of half the view width lands on 29 s; drags of ten widths
		// are clamped to 0 and to the 60-second length.
		拖(中, y, 中 + 视图.width / 2f, y);
		assertEquals(29, 组件.取播放进度());
		拖(中, y, 中 - 视图.width * 10, y);
		assertEquals(0, 组件.取播放进度());
		拖(中, y, 中 + 视图.width * 10, y);
		assertEquals(60, 组件.取播放进度());
	}

	@Test
	public void 左边竖拖调亮度() {
		float x = 视图.width / 8f, y = 视图.height / 2f;
		// A drag from the left eighth down half the height halves the window brightness from 1.0
		// to 0.5.
		拖(x, y, x, 视图.height);
		assertEquals(0.5f, 活动.getWindow().getAttributes().screenBrightness, 0.001);
		触(MotionEvent.ACTION_DOWN, x, y);
		触(MotionEvent.ACTION_MOVE, x, y + 视图.height);
		// While a full-height drag is still moving, the hint shows 0%, yet the brightness applied
		// on release is 0.07 rather than 0.
		assertEquals("亮度：0%", ((TextView) 找("jindutishitext")).getText().toString());
		触(MotionEvent.ACTION_UP, x, y + 视图.height);
		assertEquals(0.07f, 活动.getWindow().getAttributes().screenBrightness, 0.001);
		// A full-height drag upward brings the brightness back to 1.0.
		拖(x, y, x, y - 视图.height);
		assertEquals(1f, 活动.getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void 右边竖拖调音量() {
		AudioManager 音频 = (AudioManager) 活动.getSystemService(AudioManager.class);
		float x = 视图.width * 7 / 8f, y = 视图.height / 2f;
		// The right eighth controls music volume: a full-height drag up reaches the stream maximum
		// and shows 100%, and a full-height drag down reaches 0.
		拖(x, y, x, y - 视图.height);
		assertEquals(音频.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 音频.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals("音量：100%", ((TextView) 找("jindutishitext")).getText().toString());
		拖(x, y, x, y + 视图.height);
		assertEquals(0, 音频.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void 中间竖拖和锁屏时不起手势() {
		AudioManager 音频 = (AudioManager) 活动.getSystemService(AudioManager.class);
		音频.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		float 中 = 视图.width / 2f, y = 视图.height / 2f;
		// A vertical drag in the middle column changes nothing, so the volume stays at the preset
		// 5.
		拖(中, y, 中, y - 视图.height);
		assertEquals(5, 音频.getStreamVolume(AudioManager.STREAM_MUSIC));
		播放("片");
		组件.暂停播放();
		拖(中, y, 中 + 视图.width / 2f, y);
		// The unlocked drag above has seeked, so the position is reset to 0 to show that the
		// locked drags below leave it alone.
		组件.置播放进度(0);
		走(0);
		Drawable 原图 = 找("shoucang4").getBackground();
		找("shoucang4").performClick();
		// The lock button toggles the lock: it swaps to the locked icon and hides the title bar.
		// While locked, seek and volume drags are ignored.
		同图("pause_btn_suo_apy_style", 找("shoucang4").getBackground());
		assertEquals(View.INVISIBLE, 找("textbiaoti_beijing").getVisibility());
		拖(中, y, 中 + 视图.width / 2f, y);
		float x = 视图.width * 7 / 8f;
		拖(x, y, x, y - 视图.height);
		assertEquals(0, 组件.取播放进度());
		assertEquals(5, 音频.getStreamVolume(AudioManager.STREAM_MUSIC));
		找("shoucang4").performClick();
		同图("pause_btn_suo1_apy_style", 找("shoucang4").getBackground());
		// Unlocking restores the same drawable the button started with.
		assertEquals(原图.getConstantState(), 找("shoucang4").getBackground().getConstantState());
	}

	@Test
	public void 选集与菜单() {
		播放("片");
		View 选集面板 = 找("candanliebiaoc_c");
		View 菜单面板 = 找("candanliebiaoc");
		找("textbiaoti_jvqing").performClick();
		// textbiaoti_jvqing toggles the episode panel and caidan toggles the menu panel; a second
		// click on each sets it back to GONE.
		找("caidan").performClick();
		assertEquals(View.VISIBLE, 选集面板.getVisibility());
		assertEquals(View.VISIBLE, 菜单面板.getVisibility());
		找("textbiaoti_jvqing").performClick();
		找("caidan").performClick();
		assertEquals(View.GONE, 选集面板.getVisibility());
		assertEquals(View.GONE, 菜单面板.getVisibility());
		组件.暂停播放();
		ListView 选集 = 找("caidanliebiao_c");
		// Clicking row 0 while paused starts that item again, and afterwards the row uses the
		// highlight colour 0xFF97CA0B.
		选集.performItemClick(null, 0, 0);
		走(100);
		assertTrue(组件.取播放状态());
		TextView 行 = (TextView) 选集.getAdapter().getView(0, null, 选集);
		assertEquals(0xFF97CA0B, 行.getCurrentTextColor());
		assertEquals(View.GONE, 找("pre_btn").getVisibility());
		assertEquals(View.GONE, 找("next_btn").getVisibility());
	}

	@Test
	public void 两次返回退出() throws Exception {
		播放("片");
		走(5000);
		// Key events only reach the view while it holds focus, so it is made focusable in touch
		// mode and focused first.
		视图.setFocusableInTouchMode(true);
		视图.requestFocus();
		按返回();
		// 按键计时用的是真实时间
		Thread.sleep(2000);
		// Two presses 2 seconds apart count as two single presses, and nothing reaches the host.
		按返回();
		assertTrue(事件().isEmpty());
		按返回();
		// Two quick presses stop playback, save the 5-second position and send 播放完毕事件[1].
		按返回();
		assertFalse(组件.取播放状态());
		assertEquals(5, 存的进度("片"));
		assertEquals(Arrays.asList("播放完毕事件[1]"), 事件());
	}

	@Test
	public void 缓冲电量和时钟() {
		// 701 and 702 are MediaPlayer's buffering-start and buffering-end info codes; they show
		// and hide the jinduquan spinner.
		视图.onInfo(701, 0);
		走(0);
		assertEquals(View.VISIBLE, 找("jinduquan").getVisibility());
		视图.onPlayingBufferCache(50);
		走(0);
		assertEquals("50%", ((TextView) 找("jinduquan_text")).getText().toString());
		视图.onInfo(702, 0);
		走(0);
		assertEquals(View.GONE, 找("jinduquan").getVisibility());
		视图.onInfo(701, 0);
		视图.onPlayingBufferCache(100);
		走(0);
		// Reaching 100% buffering hides the percentage text even while buffering is still under
		// way.
		assertEquals(View.GONE, 找("jinduquan_text").getVisibility());
		// Each pair is a level sent in a sticky ACTION_BATTERY_CHANGED and the dianliang layout
		// weight it should give, within 0.02: 20 gives 25, 0 gives 1 and 150 gives 9900.
		for (int[] 电量 : new int[][] {{20, 25}, {0, 1}, {150, 9900}}) {
			活动.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 电量[0]));
			走(0);
			assertEquals(电量[1], ((LinearLayout.LayoutParams) 找("dianliang").getLayoutParams()).weight, 0.02);
		}
	}
}
