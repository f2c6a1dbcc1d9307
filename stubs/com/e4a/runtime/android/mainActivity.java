// 宿主运行时（com.e4a.runtime）的替身：宿主的 Activity，也是放置组件的窗体；收到的事件记在 事件记录 里。
package com.e4a.runtime.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.e4a.runtime.components.ComponentContainer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class mainActivity extends Activity implements ComponentContainer {
	private static mainActivity 当前;
	public final List<String> 事件记录 = new ArrayList<String>();

	public static mainActivity getContext() {
		return 当前;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		当前 = this;
	}

	public void 添加视图(View 视图) {
		addContentView(视图, new ViewGroup.LayoutParams(-1, -1));
	}

	public void 收到事件(String 事件名, Object... 参数) {
		事件记录.add(事件名 + Arrays.toString(参数));
	}
}
