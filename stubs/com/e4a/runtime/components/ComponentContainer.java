// 宿主运行时（com.e4a.runtime）的替身：放置组件的窗体。
package com.e4a.runtime.components;

import android.view.View;

public interface ComponentContainer {
	// 把组件的视图放进窗体
	void 添加视图(View 视图);
	// 窗体收到组件的事件
	void 收到事件(String 事件名, Object... 参数);
}
