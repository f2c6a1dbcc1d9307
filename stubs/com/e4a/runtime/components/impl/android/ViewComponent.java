// 宿主运行时（com.e4a.runtime）的替身：有视图的组件，构造时创建视图并放进窗体。
package com.e4a.runtime.components.impl.android;

import android.view.View;

import com.e4a.runtime.components.ComponentContainer;
import com.e4a.runtime.components.VisibleComponent;

public abstract class ViewComponent implements VisibleComponent {
	public final ComponentContainer 窗体;

	protected ViewComponent(ComponentContainer container) {
		窗体 = container;
		container.添加视图(createView());
	}

	protected abstract View createView();
}
