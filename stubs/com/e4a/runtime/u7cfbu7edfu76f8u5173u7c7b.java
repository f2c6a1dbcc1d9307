// 宿主运行时（com.e4a.runtime）的替身：按名称和类型取应用包里的资源索引。
package com.e4a.runtime;

import com.e4a.runtime.android.mainActivity;

public final class u7cfbu7edfu76f8u5173u7c7b {
	private u7cfbu7edfu76f8u5173u7c7b() {
	}

	public static int 取资源索引(String 名称, String 类型) {
		mainActivity 活动 = mainActivity.getContext();
		return 活动.getResources().getIdentifier(名称, 类型, 活动.getPackageName());
	}
}
