// 启动示例：在 Robolectric 下替宿主做一回它的事，创建播放器、初始、开始播放，打印宿主收到的事件和播放状态。
// 运行：mvn -B -q -Pexample test

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93.oku767eu5ea6u64adu653eu53efu89c6Impl;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class Shili {
	@Test
	public void 播放() {
		String 链接 = "http://127.0.0.1/shili.mp4";
		// Registers the URL with ShadowMediaPlayer as a 5000 ms clip with a 200 ms preparation
		// delay, so the shadow can prepare this data source when playback starts.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(链接), new ShadowMediaPlayer.MediaInfo(5000, 200));
		mainActivity 窗体 = Robolectric.buildActivity(mainActivity.class).setup().get();
		oku767eu5ea6u64adu653eu53efu89c6Impl 播放器 = new oku767eu5ea6u64adu653eu53efu89c6Impl(窗体);
		播放器.初始("示例ak");
		播放器.开始播放(链接, "示例");
		// Seven one-second steps run past the end of the 5-second clip, so the last lines printed
		// show the state after playback has finished.
		for (int 秒 = 0; 秒 < 7; 秒++) {
			走(1000);
			System.out.println("第" + 秒 + "秒 取播放状态=" + 播放器.取播放状态() + " 取播放进度=" + 播放器.取播放进度() + " 取视频长度=" + 播放器.取视频长度());
		}
		System.out.println("宿主收到的事件：" + 窗体.事件记录);
	}

	/**
	 * Drains every non-main looper first, where the player's callbacks may be queued, then
	 * advances the main looper by the given time so posted UI work and the shadow player's
	 * timeline move forward.
	 */
	static void 走(long 毫秒) {
		for (Looper l : ShadowLooper.getAllLoopers()) {
			if (l != Looper.getMainLooper()) {
				shadowOf(l).idle();
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(毫秒));
	}
}
