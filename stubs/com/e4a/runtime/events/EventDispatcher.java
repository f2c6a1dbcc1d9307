// 宿主运行时（com.e4a.runtime）的替身：把组件的事件交给放置它的窗体。
package com.e4a.runtime.events;

import com.e4a.runtime.components.impl.android.ViewComponent;

public final class EventDispatcher {
	private EventDispatcher() {
	}

	public static void dispatchEvent(ViewComponent component, String eventName, Object... args) {
		component.窗体.收到事件(eventName, args);
	}
}
