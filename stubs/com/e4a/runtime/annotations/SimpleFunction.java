// 宿主运行时（com.e4a.runtime）的替身：组件的设计器标注。
package com.e4a.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SimpleFunction {
	String description();
}
