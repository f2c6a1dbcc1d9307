/*
 * Declares what scripts see of a visible video player component. Methods marked SimpleFunction are
 * calls that scripts make, and methods marked SimpleEvent are raised back to scripts by the
 * implementation. The implementation sends 初始's string to BVideoView.setAK and hands every other
 * function to its player view. Its event methods are fed by Handler messages, whose what value
 * becomes the int argument.
 */
package com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93;

import com.e4a.runtime.annotations.SimpleComponent;
import com.e4a.runtime.annotations.SimpleEvent;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.annotations.UsesPermissions;
import com.e4a.runtime.components.VisibleComponent;

/**
 * Designer interface of the component oku767eu5ea6u64adu653eu53efu89c6.
 */
//权限就是一个字符串，但建议引用Manifest.permission类中的常量。
//下列代码声明该组件需要在manifest.xml里面加上网络权限。
@SimpleComponent
@SimpleObject
@UsesPermissions(permissionNames = 
"android.permission.INTERNET")
public interface oku767eu5ea6u64adu653eu53efu89c6 extends VisibleComponent {
	
	// methods
	@SimpleFunction(description = "初始化必须调用一次，不然无法播放，账户密码id请上官网申请获取")
	void 初始(String akStr);
	
	@SimpleFunction(description = "置下载按钮是否可视")
	void 置下载可视(boolean zt);
	
	@SimpleFunction(description = "置分享按钮是否可视")
	void 置分享可视(boolean zt);
	
	@SimpleFunction(description = "置收藏按钮是否可视")
	void 置收藏可视(boolean zt);
	
	@SimpleFunction(description = "置全屏按钮是否可视")
	void 置全屏可视(boolean zt);
	
	@SimpleFunction(description = "置进度条是否可视")
	void 置进度可视(boolean zt);

	@SimpleFunction(description = "置全部控制条是否都可视包括进度都隐藏")
	void 置控制条可视(boolean zt);

	/**
	 * The implementation passes these on in the order title, then link.
	 */
	@SimpleFunction(description = "开始播放，(链接，标题)")
	void 开始播放(String 链接, String 标题);

	/**
	 * All three strings are handed on unchanged to the player view's 播放视频2.
	 */
	@SimpleFunction(description = "开始播放2，(视频id，账户，密码)")
	void 开始播放2(String 链接, String 账户, String 密码);

	/**
	 * The int is used as an Android resource id for the view's background.
	 */
	@SimpleFunction(description = "置视频背景图片，无视频时显示，必须先转换为整数类型")
	void 置背景图像(int 整数);

	@SimpleFunction(description = "后台暂停播放")
	void 后台暂停播放();

	@SimpleFunction(description = "后台继续播放")
	void 后台继续播放();

	@SimpleFunction(description = "暂停播放")
	void 暂停播放();

	@SimpleFunction(description = "继续播放")
	void 继续播放();

	@SimpleFunction(description = "获取当前播放进度,返回秒")
	int 取播放进度();

	@SimpleFunction(description = "获取视频长度,返回秒")
	int 取视频长度();

	@SimpleFunction(description = "跳转播放进度")
	void 置播放进度(int 值);

	@SimpleFunction(description = "是否正在播放返回 真 或 假")
	boolean 取播放状态();

	@SimpleFunction(description = "播放截图")
	String 截图(String 位置);

	
	// events
	@SimpleEvent(description = "播放完毕后触发，返回当前剩余播放时间")
	void 播放完毕事件(int i);

	/**
	 * A message whose what is -1 raises 全屏被点击 instead of this event.
	 */
	@SimpleEvent(description = "收藏被点击返回暂停时间")
	void 收藏被点击(int i);

	@SimpleEvent(description = "下载被点击返回暂停时间")
	void 下载被点击(int i);

	@SimpleEvent(description = "分享被点击返回暂停时间")
	void 分享被点击(int i);

	@SimpleEvent(description = "全屏被点击")
	void 全屏被点击();

}
