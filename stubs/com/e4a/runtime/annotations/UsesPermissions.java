// 宿主运行时（com.e4a.runtime）的替身：组件需要写进 manifest 的权限。
package com.e4a.runtime.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesPermissions {
	String permissionNames();
}
