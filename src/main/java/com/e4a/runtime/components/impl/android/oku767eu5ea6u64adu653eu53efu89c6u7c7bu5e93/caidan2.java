/*
 * Adapts a list of string-keyed maps to rows of a list view. Each new row is inflated once from a
 * layout looked up by name, and its TextView is kept in a holder stored as the view's tag, so
 * recycled rows reuse that holder. Every row shows the map's "biaoti" value as text, colored from
 * its "colo" value.
 */
package com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.util.List;
import java.util.Map;

public class caidan2  extends BaseAdapter {
	private LayoutInflater layoutInflater;
	/**
	 * Holder kept as the row view's tag so that recycled rows skip findViewById.
	 */
	public final class Zujian {
 		public TextView text1;
	}
	private Context context;
	private List<Map<String,Object>> data;
	 /**
	  * The list is kept by reference, so later changes to it show once the adapter is refreshed.
	  */
	 public caidan2(Context context ,List<Map<String,Object>> data){
	 	 this.context = context;
		 this.data = data;
		 this.layoutInflater = LayoutInflater.from(context);
	 }
	
	public int getCount(){
		return data.size();
	}
	
	public Object getItem(int position){
		return data.get(position);
	}
	
	/**
	 * Ids are positions, so an id does not follow its item when the list changes.
	 */
	public long getItemId(int position){
		return position;
	}
	
	public View getView(int position , View convertView , ViewGroup parent){
		Zujian zujian;
		// Only a fresh view is inflated and set up: at most two lines, cut at the end with an
		// ellipsis. Recycled views keep these settings.
		if(convertView == null){
			zujian = new Zujian();
			convertView = layoutInflater.inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("canduanxiang","layout"), null);
			zujian.text1 = (TextView)convertView.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("caidanxiang","id"));
			zujian.text1.setGravity(Gravity.CENTER_VERTICAL);//把TextView中的文字垂直居中 
        	zujian.text1.setSingleLine(false);//设置字符串显示方式，为不强制在一行
        	zujian.text1.setEllipsize(TextUtils.TruncateAt.END);//截掉后边多余字符串
        	zujian.text1.setMaxLines(2);//设置最大显示行数
			convertView.setTag(zujian);
		}else{
			zujian = (Zujian)convertView.getTag();
		}
		zujian.text1.setText((String)data.get(position).get("biaoti"));
		String aa;
		// A missing "colo" key makes toString throw on null, which falls back to white; a value
		// such as "#ff0000" is parsed by Color.parseColor into red.
		try{
		aa=data.get(position).get("colo").toString();
		} catch (Exception e) { 
		aa="#ffffff"; //默认字体颜色
		}
		zujian.text1.setTextColor(Color.parseColor(aa));
		return convertView;
	}
}
