// 宿主运行时（com.e4a.runtime）的替身：窗体上可见的组件。
package com.e4a.runtime.components;

public interface VisibleComponent {
}
