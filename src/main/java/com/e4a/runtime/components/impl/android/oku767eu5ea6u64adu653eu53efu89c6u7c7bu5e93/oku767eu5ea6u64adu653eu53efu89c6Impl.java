/*
 * Connects the script-facing player component to an Okbaidubofnag view. createView builds that
 * view, and each function passes its call on to it. Results come back through four Handlers kept
 * in static fields of Okbaidubofnag. createView and 初始 both point those fields at this instance,
 * and each Handler turns a Message's what value into a dispatched event. Because the fields are
 * static, the instance that last ran either method owns them.
 */
package com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.android.mainActivity;
import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.impl.android.ViewComponent;
import com.e4a.runtime.events.EventDispatcher;

public class oku767eu5ea6u64adu653eu53efu89c6Impl extends ViewComponent implements oku767eu5ea6u64adu653eu53efu89c6{
	/**
	 * Set only in createView. Every forwarding method uses it, so a call made before the view
	 * exists throws NullPointerException.
	 */
	Okbaidubofnag okbaidubofnag;
	public oku767eu5ea6u64adu653eu53efu89c6Impl(ComponentContainer container){
		super(container);
	}

	@Override
	protected View createView(){ 
		Okbaidubofnag.fanhui = fanhui2;
		Okbaidubofnag.fanhui3 = fanhui3;
		Okbaidubofnag.fanhui4 = fanhui4;
		Okbaidubofnag.fanhui5 = fanhui5;
		okbaidubofnag = new Okbaidubofnag(mainActivity.getContext(),mainActivity.getContext());
		return okbaidubofnag;
	}

	@Override
	public void 初始(String akStr) {
		Okbaidubofnag.fanhui = fanhui2;
		Okbaidubofnag.fanhui3 = fanhui3;
		Okbaidubofnag.fanhui4 = fanhui4;
		Okbaidubofnag.fanhui5 = fanhui5;
		// setAK is static, so the key is set for the whole library rather than for this view.
		BVideoView.setAK(akStr);
	}

	@Override
	public void 置下载可视(boolean zt) {
		okbaidubofnag.置下载可视(zt);
	}

	@Override
	public void 置分享可视(boolean zt) {
		okbaidubofnag.置分享可视(zt);
	}

	@Override
	public void 置收藏可视(boolean zt) {
		okbaidubofnag.置收藏可视(zt);
	}
	@Override
	public void 置全屏可视(boolean zt) {
		okbaidubofnag.置全屏可视(zt);
	}
	@Override
	public void 置进度可视(boolean zt) {
		okbaidubofnag.置进度可视(zt);
	}
	@Override
	public void 置控制条可视(boolean zt) {
		okbaidubofnag.置控制条可视(zt);
	}

	@Override
	public void 开始播放(String 链接, String 标题) {
		// 播放视频 takes the title first, so the two arguments are swapped here.
		okbaidubofnag.播放视频(标题,链接);
	}

	@Override
	public void 开始播放2(String 链接, String 账户, String 密码) {
		okbaidubofnag.播放视频2(链接,账户,密码);
	}

	/**
	 * Each Handler is built with the no-argument constructor, so it is bound to the Looper of the
	 * thread that creates this component, and its events are dispatched on that thread.
	 */
	Handler fanhui2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			播放完毕事件(msg.what);
		}
	};
	// what 为 -1 表示全屏按钮，其余为收藏按钮
	Handler fanhui3 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// -1 is kept for full screen. Any other value, for example 42, raises 收藏被点击 with 42.
			if (msg.what == -1) {
				全屏被点击();
			} else {
				收藏被点击(msg.what);
			}
		}
	};
	Handler fanhui4 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			下载被点击(msg.what);
		}
	};
	Handler fanhui5 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			分享被点击(msg.what);
		}
	};

	@Override
	public void 全屏被点击() {
		EventDispatcher.dispatchEvent(this, "全屏被点击");
	}

	@Override
	public void 播放完毕事件(int i) {
		EventDispatcher.dispatchEvent(this, "播放完毕事件",i);
	}

	@Override
	public void 收藏被点击(int i) {
		EventDispatcher.dispatchEvent(this, "收藏被点击",i);
	}
	@Override
	public void 下载被点击(int i) {
		EventDispatcher.dispatchEvent(this, "下载被点击",i);
	}
	@Override
	public void 分享被点击(int i) {
		EventDispatcher.dispatchEvent(this, "分享被点击",i);
	}
	@Override
	public void 后台暂停播放() {
		okbaidubofnag.后台暂停播放();
	}
	@Override
	public void 后台继续播放() {
		okbaidubofnag.后台继续播放();
	}
	@Override
	public void 暂停播放() {
		okbaidubofnag.暂停播放();
	}
	@Override
	public void 继续播放() {
		okbaidubofnag.继续播放();
	}
	@Override
	public int 取播放进度() {
		return okbaidubofnag.取播放进度();
	}
	@Override
	public int 取视频长度() {
		return okbaidubofnag.取视频长度();
	}
	@Override
	public void 置播放进度(int 值) {
		okbaidubofnag.置播放进度(值);
	}
	@Override
	public boolean 取播放状态() {
		// Returns the view's answer as is; it works only once createView has set okbaidubofnag.
		return okbaidubofnag.取播放状态();
	}
	@Override
	public void 置背景图像(int 整数) {
		okbaidubofnag.setBackgroundResource(整数);
	}

	@Override
	public String 截图(String 位置) {
		// Passes the location string to the view's jt and returns that method's result.
		return okbaidubofnag.jt(位置);
	}

	
}
