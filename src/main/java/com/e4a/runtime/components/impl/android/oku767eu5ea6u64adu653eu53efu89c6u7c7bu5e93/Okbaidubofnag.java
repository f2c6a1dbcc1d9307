/*
 * A RelativeLayout that inflates a player layout around a BVideoView and adds touch gestures, an
 * on-screen control bar, an episode list, snapshots and saved resume positions. A horizontal drag
 * previews a seek and commits it on release. A vertical drag in the left quarter sets window
 * brightness and one in the right quarter sets music volume. A tap toggles the control bar, which
 * hides itself 3 s after being shown. bofang fills the current item's source, header and saved
 * position, then bofangshipin posts EVENT_PLAY to a background HandlerThread; there EventHandler
 * stops the old stream, waits on SYNC_Playing until onCompletion or onError reports idle, and
 * starts the new one. Positions are kept per title in the "liulanjindu" SharedPreferences, and the
 * host hears about clicks and playback events through the static handlers fanhui, fanhui3, fanhui4
 * and fanhui5.
 */
package com.e4a.runtime.components.impl.android.oku767eu5ea6u64adu653eu53efu89c6u7c7bu5e93;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.cyberplayer.core.BVideoView;
import com.e4a.runtime.u7cfbu7edfu76f8u5173u7c7b;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implements the five BVideoView listener interfaces so that initUI can register this instance as
 * every callback of the player.
 */
public class Okbaidubofnag extends RelativeLayout implements BVideoView.OnPreparedListener, BVideoView.OnCompletionListener,
		BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener {
	
    /**
     * Used only as the tag of the Log.v calls.
     */
    private final String TAG = "VideoViewPlayingActivity2";
    /**
     * URL that EventHandler hands to setVideoPath; bofang copies it from dizhiStrings[dangqixuhao]
     * before each start.
     */
    private String mVideoSource = null;
    /**
     * dizhiStrings, biaotiStrings and cookies are parallel arrays indexed by dangqixuhao. Each
     * starts empty, so the length checks in 后台暂停播放 and 后台继续播放 see no item until 播放视频 or 播放视频2
     * fills them.
     */
    String[] dizhiStrings = new String[0];
    String[] biaotiStrings = new String[0];
    String[] cookies = new String[0];
    /**
     * Header text for the current item, copied from cookies. EventHandler passes it to
     * setCustomHttpHeader only when it is non-null and non-empty.
     */
    String strUA = "";
    private String lujing;
    
	Context mContext;
	Activity mActivity;
	/**
	 * The order matters: the layout must be inflated before onCreate, because initUI looks its
	 * views up inside it, and 监听绘制 must run after initUI, which assigns ef.
	 */
	public Okbaidubofnag(final Context context,final Activity activity){
		super(context);
		final LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(u7cfbu7edfu76f8u5173u7c7b.取资源索引("controllerplayingok_apy2", "layout"), this);//这里是你所需要用到的布局文件
		mContext = context;
		mActivity=activity;
		onCreate();
		监听绘制();
	}

		/**
		 * Titles shown in the episode list. 播放视频 points it at the same array as biaotiStrings, so
		 * the list rows line up with the address indexes.
		 */
		private String[] bofangliebiao = {};
		
		/**
		 * Index of the item now playing, used by bofang, the previous/next buttons, the row
		 * highlight and the messages sent by the three index buttons.
		 */
		int dangqixuhao;	
		int biaoqian;
		/**
		 * Duration and start position read on ACTION_DOWN, so a seek preview is measured from
		 * where the drag began.
		 */
		int zongshichang;
	    int dangqianshichang;
	    /**
	     * Gesture mode: 1 is a tap or an undecided drag, 2 seek, 3 brightness, 4 volume. It is
	     * chosen once per gesture in ACTION_MOVE.
	     */
	    int dongzuo;
	    int dangqianshituodong;
	    float anxiazuobiaox;
	    float anxiazuobiaoy;	
	    
	    /**
	     * Volume in the ×6 scale used by the gestures, so 0..zuidayinliang stands for 0..max
	     * stream volume.
	     */
	    int dangqianyinliang;
	    /**
	     * Brightness in percent. The gesture keeps it between 7 and 100, and setBrightness turns
	     * it into a 0..1 window value.
	     */
	    int dangqianliangdu;
	    /**
	     * Overlay text that shows the seek time, brightness or volume while a drag is in progress;
	     * ACTION_UP hides it again.
	     */
	    TextView jindutishitext;
		AudioManager audioManager;
		int currentVolume;
		/**
		 * Max stream volume multiplied by 6 in initUI; for a max of 15 it is 90.
		 */
		int zuidayinliang;
	    /**
	     * Y coordinate of ACTION_DOWN. Brightness and volume drags measure their vertical change
	     * from it.
	     */
	    float huadongzongzuobiao; 
	    TextView textbiaoti;
	    RelativeLayout ef;
	    Window window;
	    WindowManager.LayoutParams lp;
	    Dialog MyDialog;
	    int bujv;
	    String scheme = "";
	    ProgressBar jindu;
	    TextView jindutext;
	    /**
	     * Lock flag flipped by shouchangButton4. While true, ACTION_DOWN and ACTION_MOVE do
	     * nothing, yet ACTION_UP still runs its default branch and toggles the control bar.
	     */
	    boolean 锁屏 = false;
	    /**
	     * Resume position passed to seekTo, in the same units that getCurrentPosition returns and
	     * that the time formatters treat as seconds. EventHandler consumes it and resets it to 0.
	     */
	    private int mLastPos = 0;
	    
		String dangqiancvid;
		private long mTouchTime;		
		
		int dangqian;	
		int liangduzhi=0;	//0不可调整，1可调整	
		    
	    /**
	     * Handles a whole gesture. DOWN records the baselines, MOVE picks a mode once and shows a
	     * live preview, and UP commits a seek or a brightness baseline, or toggles the bar.
	     * Returning true keeps the MOVE and UP events coming to this view.
	     */
	    public boolean onTouchEvent(MotionEvent event) {
	        float x = event.getX();
	        float y = event.getY();
	        
	        switch (event.getAction())    {
	            case MotionEvent.ACTION_DOWN:
	            	// Set before the lock check, so a touch made while locked ends in the default
	            	// branch of ACTION_UP.
	            	dongzuo=1;
	            	if(锁屏==false){
		            mTouchTime = System.currentTimeMillis();
		        	zongshichang=mVV.getDuration();
		        	try{
		        	dangqianshichang=mVV.getCurrentPosition();
		            }catch(Exception e){
		              e.printStackTrace();
		              dangqianshichang=0;
		        	}
		            anxiazuobiaox=x;
		            anxiazuobiaoy=y;
		                        
				      currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
					  // Stream volume moved into the ×6 scale, so one percent of screen height
					  // changes it by one sixth of a stream step; a stream volume of 10 gives 60.
					  anxiayinliang=currentVolume*6; 
					  float brightnessValue = 1.0f;
					  try {
							brightnessValue = android.provider.Settings.System.getInt(this.mActivity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS)/255f;
					  } catch (Settings.SettingNotFoundException e) {e.printStackTrace();}
					  
					  huadongzongzuobiao=y;
	            	}	
	            	break;
	            case MotionEvent.ACTION_MOVE:   
	            	if(锁屏==false){
	            	// The mode is decided only while dongzuo is still 1, with a 50 px threshold on
	            	// each axis. A vertical drag in the middle half of the width keeps mode 1 and
	            	// ends as a tap.
	            	float catx=Math.abs(x-anxiazuobiaox);
	            	float caty=Math.abs(y-anxiazuobiaoy);
	            	if(dongzuo==1){
	            	if(catx>50&&caty<50){
	            	dongzuo=2;
	            	}
	            	// A vertical drag that starts in the left quarter controls brightness; with
	            	// width 1080 that means x below 270.
	            	if(catx<50&&caty>50&&anxiazuobiaox<width*0.25){
	            	dongzuo=3;
	            	}
	            	// A vertical drag that starts in the right quarter controls volume; with width
	            	// 1080 that means x above 810.
	            	if(catx<50&&caty>50&&anxiazuobiaox>width*0.75){
	            	dongzuo=4;
	            	}
	            	}
	            	switch(dongzuo){
	            	    case 2:
		            	     catx=x-anxiazuobiaox;
		            	     // Seek target is the drag's share of the width times 30% of the
		            	     // duration, added to the start position. With width 1000, a 500 px
		            	     // drag, duration 3600 and start 100, the target is 0.5×3600×0.3+100 =
		            	     // 640, then clamped to 0..duration.
		            	     dangqianshituodong=(int)(float)(catx/width*zongshichang*0.3+dangqianshichang);
		            	     if(dangqianshituodong<0){
		            	    	 dangqianshituodong=0;
		            	     }
		            	     if(dangqianshituodong>zongshichang){
		            	    	 dangqianshituodong=zongshichang;
		            	     }
			            	 jindutishitext.setVisibility(View.VISIBLE);
			            	 jindutishitext.setText(updateTextViewWithTimeFormat2(dangqianshituodong)+"/"+updateTextViewWithTimeFormat2(zongshichang));
			            	break;
	            	    case 3:
		            	     caty=(y-huadongzongzuobiao);
		                     // Vertical offset as a percent of height. Dragging up gives a
		                     // negative value, and subtracting it raises the level: with height
		                     // 1000, 200 px up gives −20, so brightness becomes anxialiangdu+20.
		                     caty=caty*100 / height;
		            	     dangqianliangdu=anxialiangdu-(int)caty;	  
		            	     	              	     
		                     if(dangqianliangdu>100){
		                    	 dangqianliangdu=100;
		                     }
					  	     // The floor of 7 keeps the window from going fully dark. The label
					  	     // maps 7..100 onto 0..100, so 53 shows (53−7)×100/93 = 49%.
					  	     if(dangqianliangdu<7){
					  	    	dangqianliangdu=7;
					  	     }
					  	   	jindutishitext.setVisibility(View.VISIBLE);
					  	   	int jiesuanliandu=(dangqianliangdu-7)*100/93; 
					  	   	jindutishitext.setText("亮度："+jiesuanliandu+"%");
					  	     setBrightness(dangqianliangdu);  	    	    	     	     
			            	break;
	            	    case 4:
	            	    	caty=(y-huadongzongzuobiao);	            	    		
	                    	caty=caty*100 / height;
		            	    // Same scaling as brightness, clamped to 0..zuidayinliang. Integer
		            	    // division by 6 gives the stream step: with a max of 90, a value of 75
		            	    // shows 83% and sets volume 12.
		            	    dangqianyinliang=anxiayinliang-(int)caty;	            	   
		            	    if(dangqianyinliang>zuidayinliang){
		            	    	dangqianyinliang=zuidayinliang;
		            	    }
		            	    if(dangqianyinliang<0){
		            	    	dangqianyinliang=0;
		            	    }
		            	    
		            	    jindutishitext.setVisibility(View.VISIBLE);
		            	    int jiesuanyinliang=(dangqianyinliang)*100/(zuidayinliang); 
		            	    jindutishitext.setText("音量："+jiesuanyinliang+"%");
					  	  int vol=dangqianyinliang/6;
		            	    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,vol, 0);
		            	    break;
	            	}
	            	}
	                break;
	            case MotionEvent.ACTION_UP:       
	            	// The preview overlay is hidden on every release, whatever the mode.
	            	jindutishitext.setVisibility(View.INVISIBLE);
	            	switch(dongzuo){
	            	// Mode 1, which covers taps and drags that never passed a threshold, toggles
	            	// the control bar from barShow.
	            	default:
	    	            
		        		 if(barShow==true){
		        			 updateControlBar(false);
		        		 }else{
		        			 updateControlBar(true);
		        		 }
	            		break;
	            	case 2:
	            		// The seek is only committed on release; during the drag just the overlay
	            		// text changes.
	            		mVV.seekTo(dangqianshituodong);
	            		break;
	            	case 3:
	            		 // Stores the new brightness as the baseline for the next drag. Volume
	            		 // needs no such step because each ACTION_DOWN reads the stream volume
	            		 // again.
	            		 anxialiangdu=dangqianliangdu;
	            		
	            		break;
	            	case 4:

	            		break;
	            	}
	            	
	                break;
	        }
	        return true;
	    } 
		
	    int shipinbiaoji;
	    final int youkushipinbiaoji=1;
	    final int hunantvshipinbiaoji=2;
	    final int pptvshipinbiaoji=3;
	    
	    /**
	     * onCreate makes the wake lock without acquiring it, reads the display size before initUI
	     * (which sizes the list panels from width), and starts the event thread last.
	     * mEventHandler must exist before any call to bofang.
	     */
	    public void onCreate() {
	      
	        shipinbiaoji=0;
	        
	        PowerManager pm = (PowerManager) mActivity.getSystemService(Context.POWER_SERVICE);
	        // FULL_WAKE_LOCK together with ON_AFTER_RELEASE; it is acquired in 后台继续播放 and released
	        // in 后台暂停播放.
	        mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE , POWER_LOCK);
	          
	    	qiehuanshichangdu=0;
	    	mAudioManager=(AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
	    	qupingmushichun();
	       
	        dangqian=2;
	        initUI();
    		new LinearLayout(mActivity);

	        // The player start runs on this background thread because EventHandler may block in
	        // SYNC_Playing.wait() until the player reports idle.
	        mHandlerThread = new HandlerThread("event handler thread", Process.THREAD_PRIORITY_BACKGROUND);
	       
	        mHandlerThread.start();
	        mEventHandler = new EventHandler(mHandlerThread.getLooper());
	        
	    }

	    int height;
	    int width;
	    
	    /**
	     * Reads the full display size. 绘制完毕 later replaces these values with the size of the video
	     * holder view.
	     */
	    private void qupingmushichun(){    	
	        DisplayMetrics metric = new DisplayMetrics();
			mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
			width = metric.widthPixels;  
			height = metric.heightPixels;  		
	    }
	    
	    List<Map<String, Object>> list ;
	    /**
	     * Builds one row per array element with a numbered label, counting from 1 up to
	     * zhi.length.
	     */
	    private List<Map<String, Object>> getData(String[] zhi) {
	        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	        for (int i = 1; i < zhi.length+1; i++) {
	            Map<String, Object> map = new HashMap<String, Object>();
	            map.put("biaoti", "第"+i+"节");
	            list.add(map);
	        }
	        return list;
	    }
	    List<Map<String, Object>> listrenwuid;
	    int zongsu;
	    /**
	     * Builds one row per title, coloured green for the current index and white otherwise. The
	     * previous/next visibility is set on every pass with the same result, so an empty array
	     * leaves both buttons as they were. With three items and index 0, prev is GONE and next is
	     * VISIBLE.
	     */
	    private List<Map<String, Object>> getData2(String[] zhi) {
	        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
	        for (int i = 0; i < zhi.length; i++) {
	            Map<String, Object> map = new HashMap<String, Object>();
	            map.put("biaoti", zhi[i]);
	            if(dangqixuhao==i){
	            	map.put("colo", "#97CA0B");
	            }else{
	            	map.put("colo", "#FFFFFF");
	            }
	            if(biaoqian>0){      
	            }
	            if(dangqixuhao>0){       	            	
	            	mPrebtn.setVisibility(View.VISIBLE);
	            }else{
	            	
	            	mPrebtn.setVisibility(View.GONE);	            	
	            }
	            // Compares against dizhiStrings rather than zhi; 播放视频 keeps both arrays the same
	            // length.
	            if(dangqixuhao<dizhiStrings.length-1){       	            	
	            	mForwardbtn.setVisibility(View.VISIBLE);
	            }else{	            	
	            	mForwardbtn.setVisibility(View.GONE);	            	
	            }  
	            
	            list.add(map);
	        }
	        return list;
	    }
		 
	    
	    String[] shipinyuan;
	    int[] fenduanshichang;
	    String[] shipinyuan2;
	    JSONObject jsonObject;
	    String renwuid;
	    String shangyijiString;
	    String xiayijiString;
	    String wangluotupianString;
	    String lishijilu;
	    String[] fzvidzu;
	    String[] fzbiaotizu;
	    String zhuanjiString;
	    String xiayijibiaoti;
	    /**
	     * Shows (what 1) or hides (what 2) the buffering spinner and its percent text; onInfo,
	     * onPrepared and EventHandler post to it.
	     */
	    Handler jinduquanHandler=new Handler(){   
	        public void handleMessage(Message msg){     
	            switch (msg.what) {    
	            case 1:
	            	jindu.setVisibility(View.VISIBLE);
	            	jindutext.setText("");
	            	jindutext.setVisibility(View.VISIBLE);
	                break;
	            case 2:
	            	jindu.setVisibility(View.GONE);
	            	jindutext.setVisibility(View.GONE);
	            default:      
	                break;   
	            }
	    }  
	};  
	 
	/**
	 * The message code carries the buffer percent itself: 100 hides the spinner through
	 * jinduquanHandler, and any other value is shown as "N%".
	 */
	Handler jinduquanHandlerzhi=new Handler(){   
        public void handleMessage(Message msg){ 
        	if(msg.what==100){
        		jinduquanHandler.sendEmptyMessageDelayed(2, 0);        		
        	}else{
        		jindutext.setText(msg.what+"%");
        	}
	}  
};  


	
	int qiehuanshichangdu;

    /**
     * Plays the item at xuhao: it sets the source and header, rebuilds the rows so the highlight
     * moves, shows the title and loads the saved position, then starts playback. An index outside
     * dizhiStrings throws before anything starts.
     */
    public void bofang(int xuhao) {
    	dangqixuhao=xuhao;
    	mVideoSource=dizhiStrings[dangqixuhao];
		strUA=cookies[dangqixuhao];
    	dangqian=3;
		list = getData2(bofangliebiao);
		zhezhibiaoti(xuhao);
		dangqiancvid=biaotiStrings[dangqixuhao];
		// The saved position is read before bofangshipin because EventHandler seeks to mLastPos
		// and clears it. The key is the title, so items with equal titles share one position.
		mLastPos=set读取设置2(dangqiancvid);
		
    	bofangshipin();
    	// A new adapter is built on each call so the row colours follow the new index.
    	liebiao2 = new caidan2(mActivity, list);
    	jvqingcandanlie.setAdapter(liebiao2);
    	
	}
    private LinearLayout liebiaoLayout;
    private LinearLayout jvqingLayout;
   
    /**
     * Hour and minute, each padded to two digits: at 9:05 with ":" the result is "09:05".
     */
    public static String 取现行时间文本2(String 间隔符号)
    {    	
    	String a="";
    	String b="";
    	Time t = new Time();
    	t.setToNow();
    	int 临时数值=t.hour;
    	if(临时数值<10){
    		a=(0+"").concat(临时数值+"");
    	}else{
    		a=(临时数值+"");
    	}
    	临时数值=t.minute;   	
    	if(临时数值<10){
    		b=(0+"").concat(临时数值+"");
    	}else{
    		b=(临时数值+"");
    	}  
    	return a+间隔符号+b;
    }
    
    
    private caidan2 liebiao2;
	
    private caidan2 liebiao1;
    /**
     * Static handlers that the host must assign before the matching events happen. fanhui receives
     * 1 (exit or header text tap), 2 (list finished), 5 and 6 (error or next title), 11 (paused)
     * and 12 (resumed).
     */
    public static Handler fanhui=null;
    /**
     * fanhui3 receives −1 from shouchangButton or the current index from shouchangButton2; fanhui4
     * and fanhui5 receive the current index.
     */
    public static Handler fanhui3=null;
    public static Handler fanhui4=null;
    public static Handler fanhui5=null;
	
	 
    
    
    /**
     * True only when the path exists and is a directory.
     */
    public static boolean 是否为目录(String 路径) {
        File 文件 = new File(路径);
        if (文件.exists() == false) {
            return false;
        } else {
            if (文件.isDirectory()) {
                return true;
            } else {
                return false;
            }
        }
    }
    /**
     * Builds the path one segment at a time and calls mkdir for each prefix that is missing. The
     * return value is that of the last mkdir tried, or true if every prefix already existed.
     */
    public static boolean 创建目录(String 路径) {
    	String[] 单路径数组 = 路径.split("/");
    	 
    	String temp=单路径数组[0];
        boolean i = true;
        if(单路径数组.length>0){
        	for (int a=1;a<单路径数组.length;a++) {
        		temp=temp +"/"+ 单路径数组[a];
        		 File file = new File(temp);
                 if (!file.exists()){

                	 i = file.mkdir();
                 }
        	}
        	return i;
        }else{
        	return false;
        }
    }
    /**
     * Fields are not zero-padded, so with an empty separator 12:34:56 becomes "123456" and 9:05:07
     * becomes "957".
     */
    public static String 取现行时间文本(String 间隔符号)
    {
    	Time t = new Time();
    	t.setToNow();

    	
    	return t.hour+间隔符号+t.minute+间隔符号+t.second;
    }
    /**
     * Time.month counts from 0, hence the +1; day and month are not padded.
     */
    public static String 取现行日期文本(String 间隔符号)
    {
    	Time t = new Time();
    	t.setToNow();

    	
    	return t.year+间隔符号+(t.month+1)+间隔符号+t.monthDay;
    }
    /**
     * Saves a snapshot under a fixed folder, naming it from the unpadded date and time strings.
     * The toast is shown only when both the snapshot and the save succeed.
     */
    public void jietu(){
		String path= "/sdcard/截图";
		if(是否为目录(path)==false){
			创建目录(path);
		}		
		String path2= path+"/"+"Img"+"_"+取现行日期文本("")+"_"+取现行时间文本("")+".png";
		
    	 Bitmap bitmap = mVV.takeSnapshot(); 

    	    if (bitmap != null && saveMyBitmap(path2, bitmap)) {  

    	        Toast.makeText(mActivity, "截图以保存到："+path2, 1000).show();
    	    }
	}
	    /**
	     * Same as jietu, but in the caller's folder; returns the file path on success and "" when
	     * the snapshot is null or the save fails.
	     */
	    public String jt(String 路径){
			if(是否为目录(路径)==false){
				创建目录(路径);
			}		
			String path2= 路径+"/"+"Img"+"_"+取现行日期文本("")+"_"+取现行时间文本("")+".png";
			
	    	 Bitmap bitmap = mVV.takeSnapshot();    	 
	    	    if (bitmap != null && saveMyBitmap(path2, bitmap)) {   	    	     
	    	        return path2;
	    	    }else{
	    	    return "";	
	    	    }
		}
	    /**
	     * A failure of createNewFile is ignored, because opening the FileOutputStream creates the
	     * file anyway. A failed open returns false; otherwise the result is what compress
	     * returned, after flush and close.
	     */
	    public boolean saveMyBitmap(String 路径,Bitmap mBitmap){      
	        File  file = new  File(路径);  
	        try {  
	            file.createNewFile();  
	        } catch (IOException e1) {  
	           
	        }  
	        
	        FileOutputStream fOut = null;  
	        try {  
	            fOut = new FileOutputStream(file);  
	        } catch (FileNotFoundException e) {  
	            e.printStackTrace();  
	            return false;
	        }  
	         // PNG is lossless, so the quality value 100 has no effect on the output.
	         boolean baocun=mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
	        try {  
	            fOut.flush();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
	        try {  
	            fOut.close();  
	        } catch (IOException e) {  
	            e.printStackTrace();  
	        }  
	        return baocun;
	    }   
		/**
		 * Crops the largest square, bottom-left for portrait images and top-right for landscape
		 * ones, into a rounded shape on a transparent canvas the size of the input. For 200×300,
		 * min is 200, src is (0,100,200,300) and r is 141; SRC_IN keeps bitmap pixels only where
		 * the rounded rectangle was drawn.
		 */
		public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
	        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
	                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(output);
	        final Paint paint = new Paint();
	        int min = 0;
	        final Rect src;
	        final Rect rect;
	        final RectF top;
	        if (bitmap.getWidth() <= bitmap.getHeight())
	        {
	        	min = bitmap.getWidth();                       
	            
	            src = new Rect(0, bitmap.getHeight() - min,
	                    min, bitmap.getHeight());
	          rect = src;
	            top = new RectF(src);                      
	            paint.setAntiAlias(true);                     
	           
	            canvas.drawARGB(0, 0, 0, 0);                   
	                                                          
	            int r = (int) (Math.sqrt( min*min*2.0 ) / 2);
	            canvas.drawRoundRect(top, r, r, paint);             
	            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN)); 
	            canvas.drawBitmap(bitmap, src, rect, paint);        
	            return output;
	        } else
	        {
	        	min = bitmap.getHeight();

	            src = new Rect(bitmap.getWidth() - min, 0,
	                    bitmap.getWidth(), min);
	          rect = src;
	            top = new RectF(src);              

	            paint.setAntiAlias(true);                     
	           
	            canvas.drawARGB(0, 0, 0, 0);                 
	                                                  
	            int r = (int) (Math.sqrt( min*min*2.0 ) / 2);
	            canvas.drawRoundRect(top, r, r, paint);             
	            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	            canvas.drawBitmap(bitmap, src, rect, paint);       
	            return output;
	        }     
	    }
	/**
	 * mPlaybtn's image shows the play state; mPrebtn and mForwardbtn are shown or hidden by
	 * getData2 depending on the index.
	 */
	private ImageButton mPlaybtn = null;    
    private ImageButton mPrebtn = null;    
    private ImageButton mForwardbtn = null;    
    
    AudioManager mAudioManager;    
    private LinearLayout mController  = null;
    private SeekBar mProgress                = null;
    private TextView mDuration            = null;
    private TextView mCurrPostion      = null;
    private TextView caidan    = null;
    private TextView jvqingcaidan    = null;    
    private ListView candanlie    = null;
    private ListView jvqingcandanlie    = null; 
	LinearLayout kLayout;
	LinearLayout kLayout2;
	LinearLayout jindus;
	TextView fenzhongTextView;
	TextView dianliangTextView;	
	Button shouchangButton;
	Button shouchangButton2;
	Button shouchangButton3;
	Button shouchangButton4;
	Button shouchangButton5;
	private TextView xiazaiTextView = null;	    
    /**
     * initUI finds and wires all views, sizes the list panels from width, builds the (initially
     * empty) episode list, reads the volume and brightness baselines, registers the battery
     * receiver and sets up the player listeners. It runs once, from onCreate.
     */
    private void initUI() {    	
    	xiazaiTextView = ( TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("textbiaoti_xiazai", "id"));    	
    	xiazaiTextView.setText("");
    	xiazaiTextView.setOnClickListener(new OnClickListener() {
   		 
       	 public void onClick(View v) {
			// Tapping the header text sends code 1 to fanhui, the same code the double back press
			// sends.
			Message m = new Message(); 
            m.what =1;  
            fanhui.sendMessage(m);
         }

       });
    	jindu= (ProgressBar) this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("jinduquan", "id"));
    	jindutext= (TextView) this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("jinduquan_text", "id"));
    	kLayout= (LinearLayout) this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("textbiaoti_beijing", "id"));
    	// An alpha of 180 out of 255 makes the panel backgrounds about 70% opaque.
    	int 半透明=180;
    	kLayout.getBackground().setAlpha(半透明);
    	kLayout2= (LinearLayout) this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("textbiaoti_beijing_xia", "id"));
    	kLayout2.getBackground().setAlpha(半透明);
    	shouchangButton=(Button)this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("shoucang", "id"));
    	shouchangButton.setVisibility(View.VISIBLE);
	    shouchangButton.setOnClickListener(new OnClickListener(){
			 
        	 public void onClick(View v) {
        		 Message m = new Message(); 
                 // −1 marks this button, because shouchangButton2 sends the index, which is never
                 // negative, to the same fanhui3.
                 m.what = -1;  
                 fanhui3.sendMessage(m);
        	 } 
        });
	    shouchangButton2=(Button)this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("shoucang2", "id"));
    	shouchangButton2.setText("");
    	shouchangButton2.setVisibility(View.VISIBLE);
	    shouchangButton2.setOnClickListener(new OnClickListener(){
			 
        	 public void onClick(View v) {
        		 Message m = new Message(); 
                 m.what = dangqixuhao;  
                 fanhui3.sendMessage(m);
        	 } 
        });
	    shouchangButton3=(Button)this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("shoucang3", "id"));
	    shouchangButton3.setText("");
	    shouchangButton3.setVisibility(View.VISIBLE);
	    shouchangButton3.setOnClickListener(new OnClickListener(){
			 
        	 public void onClick(View v) {
        		 Message m = new Message(); 
                 m.what = dangqixuhao;  
                 fanhui4.sendMessage(m);
        	 } 
        });
	    
	    shouchangButton5=(Button)this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("shoucang5", "id"));
	    shouchangButton5.setText("");
	    shouchangButton5.setVisibility(View.VISIBLE);
	    shouchangButton5.setOnClickListener(new OnClickListener(){
			 
        	 public void onClick(View v) {
        		 Message m = new Message(); 
                 m.what = dangqixuhao;  
                 fanhui5.sendMessage(m);
        	 } 
        });
	    
	    shouchangButton4=(Button)this.findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("shoucang4", "id"));
	    shouchangButton4.setVisibility(View.VISIBLE);
	    shouchangButton4.setOnClickListener(new OnClickListener(){
			 
        	 public void onClick(View v) {
        		 // When the view is locked, this restores the unlock image and both bars;
        		 // otherwise it hides them. The flag is flipped afterwards.
        		 if(锁屏==true){
        			 shouchangButton4.setBackgroundResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_suo1_apy_style", "drawable"));
        		kLayout.setVisibility(View.VISIBLE);
        		kLayout2.setVisibility(View.VISIBLE);
        		 }else{
        			 shouchangButton4.setBackgroundResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_suo_apy_style", "drawable"));
        			 kLayout.setVisibility(View.INVISIBLE);
        		kLayout2.setVisibility(View.INVISIBLE);
        		 }
        		 锁屏=!锁屏;
        		 
        	 } 
        });
	    
	    jvqingLayout = (LinearLayout) findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("candanliebiaoc_c", "id") );
	    jvqingLayout.getBackground().setAlpha(半透明);
	    jvqingcandanlie = (ListView) findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("caidanliebiao_c", "id") );
	    jvqingcaidan = (TextView) this.findViewById(  u7cfbu7edfu76f8u5173u7c7b.取资源索引("textbiaoti_jvqing", "id") );
	    // The episode panel takes one third of the width read from the display in qupingmushichun.
	    jvqingLayout.getLayoutParams().width = width / 3;	    
	    jvqingcandanlie.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Row positions match array indexes, so a tap plays that item.
				bofang(position);

				
			}		
        });
    	ef= (RelativeLayout) findViewById( 
				u7cfbu7edfu76f8u5173u7c7b.取资源索引("videoviewholder", "id") );
        mPlaybtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("play_btn", "id"));
        mPrebtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("pre_btn", "id"));
        mForwardbtn = (ImageButton) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("next_btn", "id"));    	
    	mController = (LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("controlbar", "id"));
    	 mPrebtn.setVisibility(View.GONE);   
    	mProgress = (SeekBar) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("media_progress", "id"));
    	mDuration = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("time_total", "id"));
    	mCurrPostion = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("time_current", "id"));
    	// The list label is set only when there is more than one title. At construction
    	// bofangliebiao is still empty, so the label stays unset here.
    	if(bofangliebiao.length>1){
    		  jvqingcaidan.setText("选集");
    	}
    	 list = getData2(bofangliebiao);
    	 liebiao2 = new caidan2(mActivity, list);
    	 jvqingcandanlie.setAdapter(liebiao2);
    	 

    	caidan = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("caidan", "id"));
    	caidan.setText("");
    	candanlie = (ListView) findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("caidanliebiao", "id") );
    	liebiaoLayout = (LinearLayout) findViewById( u7cfbu7edfu76f8u5173u7c7b.取资源索引("candanliebiaoc", "id") );
    	liebiaoLayout.getBackground().setAlpha(半透明);
    	jindutishitext = (TextView) this.findViewById(  u7cfbu7edfu76f8u5173u7c7b.取资源索引("jindutishitext", "id") );

    	 // The other list panel takes a fifth of the width and starts hidden.
    	 liebiaoLayout.getLayoutParams().width = width / 5;
		liebiaoLayout.setVisibility(View.GONE);
		textbiaoti = (TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("textbiaoti1", "id"));
		// At construction list is empty, so zhezhibiaoti catches the out-of-range get and the
		// title stays as it was.
		zhezhibiaoti(0);
		
        audioManager=(AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);       
        zuidayinliang=audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scaled by 6 to match anxiayinliang and dangqianyinliang.
        zuidayinliang=zuidayinliang*6;
		    jindus = (LinearLayout) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("shijianjindu", "id"));
		   
		    dianliangTextView =(TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("dianliang", "id"));
		    fenzhongTextView =(TextView) this.findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("fenzhong", "id"));
		    fenzhongTextView.setText(取现行时间文本2(":"));
		    监听电池状态(); 
		    if(下载可视==true){
		    	shouchangButton3.setVisibility(View.VISIBLE);
		    }else{
		    	shouchangButton3.setVisibility(View.GONE);
		    }
		    if(收藏可视==true){
		    	shouchangButton2.setVisibility(View.VISIBLE);
		    }else{
		    	shouchangButton2.setVisibility(View.GONE);
		    }
		    if(全屏可视==true){
		    	shouchangButton.setVisibility(View.VISIBLE);
		    }else{
		    	shouchangButton.setVisibility(View.GONE);
		    }
		    if(进度可视==true){
		    	jindus.setVisibility(View.VISIBLE);
		    }else{
		    	jindus.setVisibility(View.GONE);
		    }
		    if(分享可视==true){
		    	shouchangButton5.setVisibility(View.VISIBLE);
		    }else{
		    	shouchangButton5.setVisibility(View.GONE);
		    }
	      currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC); 
		  dangqianyinliang= currentVolume*6;
		  float jisuan=currentVolume*6;
		  try {
			// The system setting is on a 0..255 scale; 128 gives about 0.50, which becomes
			// brightness 50 below.
			jisuan = 1.0f * android.provider.Settings.System.getInt(this.mActivity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f;
		  } catch (Settings.SettingNotFoundException e) {e.printStackTrace();}
		  dangqianliangdu=(int)(jisuan*100);
		  anxialiangdu=dangqianliangdu;
      
        // The listeners use mVV only when they fire, so registering them before mVV is assigned
        // still works.
        registerCallbackForControl();
        
        mVV = (BVideoView)findViewById(u7cfbu7edfu76f8u5173u7c7b.取资源索引("video_view", "id"));   
        mVV.setOnPreparedListener(this);
        mVV.setOnCompletionListener(this);
        mVV.setOnErrorListener(this);
        mVV.setOnInfoListener(this);
        mVV.setOnPlayingBufferCacheListener(this);
        // 0: hardware decoding, 1: software decoding
        mVV.setDecodeMode(mIsHwDecode?0:1);      
        
        
    }
    
    /**
     * Shows the "biaoti" entry of row dingwei; any failure, such as an index outside list, is
     * printed and leaves the title unchanged.
     */
    private void zhezhibiaoti(int dingwei){
    	try{
   		 textbiaoti.setText((String)list.get(dingwei).get("biaoti"));
   	 }catch(Exception e){
   		 e.printStackTrace();
   	 }
    }

    
    /**
     * Wires play/pause, both list toggles, previous/next and the seek bar. Opening a list cancels
     * the auto-hide, and closing one re-arms it for 3 s.
     */
    private void registerCallbackForControl() { 
        
        mPlaybtn.setOnClickListener(new OnClickListener(){    
            public void onClick(View v) {
                // On pause the position is saved before mVV.pause(), and the host is told 11; on
                // resume it is told 12.
                if(mVV.isPlaying()) {
                    mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_ting_apy_style", "drawable"));
                    Message m = new Message(); 
                    m.what =11;  
                    fanhui.sendMessage(m);
                    set保存进度();
                    mVV.pause();               
                } else {
                	mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_zan_apy_style", "drawable"));
                	Message m = new Message(); 
                    m.what =12;
                    fanhui.sendMessage(m);
                	mVV.resume();
                }
            }
        });
              
        jvqingcaidan.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	if(jvqingLayout.getVisibility()==View.GONE){
            		yinchangHandler.removeMessages(1);		
            	
            		jvqingLayout.setVisibility(View.VISIBLE);
        		}else{
        			yinchangHandler.removeMessages(1);
					yinchangHandler.sendEmptyMessageDelayed(1, 3000);
        			

        			jvqingLayout.setVisibility(View.GONE);
        		}	
            }
        });
        caidan.setOnClickListener(new OnClickListener(){
            public void onClick(View v) {
            	if(liebiaoLayout.getVisibility()==View.GONE){
            		yinchangHandler.removeMessages(1);		
            	
            		liebiaoLayout.setVisibility(View.VISIBLE);
        		}else{
        			yinchangHandler.removeMessages(1);
					yinchangHandler.sendEmptyMessageDelayed(1, 3000);

        			liebiaoLayout.setVisibility(View.GONE);
        		}	
            }
        });
        mPrebtn.setOnClickListener(new OnClickListener(){
          public void onClick(View v) {
              // The index guard keeps bofang inside the array bounds.
              if(dangqixuhao>0){
                  bofang(dangqixuhao-1);
              }
          }
        });
        mForwardbtn.setOnClickListener(new OnClickListener(){
          public void onClick(View v) {              
              if(dangqixuhao<dizhiStrings.length-1){
                  bofang(dangqixuhao+1);
              }
          }
        });
        
        SeekBar.OnSeekBarChangeListener mSeekListener = new SeekBar.OnSeekBarChangeListener(){
          public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
              updateTextViewWithTimeFormat(mCurrPostion, progress);                   
          }

          // Stops the 1 s position polling and the auto-hide while the thumb is held, so the
          // polling does not move the thumb during the drag.
          public void onStartTrackingTouch(SeekBar seekBar) {                               
              mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);             
              yinchangHandler.removeMessages(1);
              
          }

          // Seeks to the released value, restarts polling and re-arms the 3 s hide.
          public void onStopTrackingTouch(SeekBar seekBar) {
              int progress = seekBar.getProgress();
              mVV.seekTo(progress);
              Log.v(TAG, "seek to " + progress);
              mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
 			  yinchangHandler.sendEmptyMessageDelayed(1, 3000); 
          } 
        };
        mProgress.setOnSeekBarChangeListener(mSeekListener);
    }
    /**
     * Moves on to the next item only when one exists; used by onCompletion and onError.
     */
    protected void xiayiji(){
   	 if(dangqixuhao<dizhiStrings.length-1){
	    		bofang(dangqixuhao+1);
   	 }
    }

    /**
     * Always formats as hours:minutes:seconds, so 3725 shows "01:02:05".
     */
    private void updateTextViewWithTimeFormat(TextView view, int second) {
        int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        view.setText(strTemp);                 
    }
    /**
     * Drops the hour field when it is zero, so 125 gives "02:05" and 3725 gives "01:02:05".
     */
    private String updateTextViewWithTimeFormat2(int second){
    	int hh = second / 3600;
        int mm = second % 3600 / 60;
        int ss = second % 60;
        String strTemp = null;
        if (0 != hh) {
            strTemp = String.format("%02d:%02d:%02d", hh, mm, ss);
        } else {
            strTemp = String.format("%02d:%02d", mm, ss);
        }
        return strTemp;     
    }
    
    /**
     * Does nothing until an address has been set. It releases the wake lock and, once prepared,
     * saves the position both to mLastPos and to preferences before stopping. Setting dangqian to
     * 3 keeps onCompletion from moving to the next item.
     */
    public void 后台暂停播放() {
    	if(dizhiStrings.length>0&&dizhiStrings[0].length()>0){
        mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_ting_apy_style", "drawable"));
        if(null != mWakeLock && mWakeLock.isHeld()) {
            mWakeLock.release();
          }
        if (mPlayerStatus == PLAYER_STATUS.PLAYER_PREPARED) {
        	dangqian=3;
        	mLastPos = mVV.getCurrentPosition();             	
        	set保存进度();       
            mVV.stopPlayback();
        }
    	}
    }
    
    /**
     * Reacquires the wake lock and restarts the current item through bofangshipin when a title is
     * shown. EventHandler then seeks to the mLastPos stored by 后台暂停播放.
     */
    public void 后台继续播放() {
        
        Log.v(TAG, "onResume");
        //恢复视频播放的暂停图标
        if(dizhiStrings.length>0&&dizhiStrings[0].length()>0){
        mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_zan_apy_style", "drawable"));
        if(null != mWakeLock && !mWakeLock.isHeld()) {
            mWakeLock.acquire();                          
          }
        
        if(textbiaoti.getText().toString().length()>0){
        	bofangshipin();
        }
        }
        
    }
        
        /**
         * Tracks whether the control bar is visible; a tap in onTouchEvent flips it through
         * updateControlBar.
         */
        private boolean barShow = true;    
        
        
        /**
         * Any message hides both list panels and the control bar. Only code 1 is sent, always
         * delayed 3000 ms, and removeMessages(1) cancels a pending hide.
         */
        Handler yinchangHandler=new Handler(){   
	        public void handleMessage(Message msg){ 
	            
	            liebiaoLayout.setVisibility(View.GONE);
      			
      			jvqingLayout.setVisibility(View.GONE);
	            mController.setVisibility(View.INVISIBLE);
	            barShow = false;	            
	    }  
	};  

    /**
     * Showing the bar re-arms the 3 s hide. Hiding it cancels any pending hide and also closes
     * both list panels.
     */
    public void updateControlBar(boolean ifShow) {
        if (ifShow) {
        	yinchangHandler.removeMessages(1);
			yinchangHandler.sendEmptyMessageDelayed(1, 3000);
            mController.setVisibility(View.VISIBLE);
        }
        else {
        	yinchangHandler.removeMessages(1);
        	liebiaoLayout.setVisibility(View.GONE);
			jvqingLayout.setVisibility(View.GONE);
            mController.setVisibility(View.INVISIBLE);
        }
        barShow = ifShow;
    }
    
    /**
     * Runs every 1000 ms for as long as each pass posts the next one. onCompletion, onError and
     * the seek bar drag stop it, and onPrepared and seeks start it.
     */
    Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case UI_EVENT_UPDATE_CURRPOSITION: {
                int position = mVV.getCurrentPosition();
                int duration = mVV.getDuration();
                
                // Exact match on a remaining time of 10 with 1 s polling, so it fires at most once
                // per pass near the end. Code 5 is sent only when xiayijibiaoti has more than two
                // characters.
                if(duration-position==10){
      	         if(xiayijibiaoti!=null&&xiayijibiaoti.length()>2){
      	        	 Message m = new Message(); 
      	              m.what =5;  
      	              fanhui.sendMessage(m);
      	         }
      	        }
                
                if(取播放状态()){
                	mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_zan_apy_style", "drawable"));
                }else{
                	mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_ting_apy_style", "drawable"));
                }
                updateTextViewWithTimeFormat(mCurrPostion, position);
                updateTextViewWithTimeFormat(mDuration, duration);
                fenzhongTextView.setText(取现行时间文本2(":"));
                // The max is set on every tick, since the duration may only become known after
                // prepare.
                mProgress.setMax(duration);
                // The bar is moved only while playing, so it stays put while paused.
                if(mVV.isPlaying()){
                	mProgress.setProgress(position);
                }
                mUIHandler.sendEmptyMessageDelayed(UI_EVENT_UPDATE_CURRPOSITION, 1000);
                break;
            }
            default:
                break;
            }
        }        
    };
    
    /**
     * Hands buffering start and end to jinduquanHandler so the spinner changes happen on that
     * handler's thread; always returns true.
     */
    public boolean onInfo(int what, int extra) {
        switch (what) {
        // buffering started
        case 701:
            jinduquanHandler.sendEmptyMessageDelayed(1, 0);
            break;
        // buffering finished
        case 702:
            jinduquanHandler.sendEmptyMessageDelayed(2, 0);
            break;
        default:
            break;
        }
        return true;
    }
    
    /**
     * The percent is passed as the message code that jinduquanHandlerzhi reads.
     */
    public void onPlayingBufferCache(int percent) {
        jinduquanHandlerzhi.sendEmptyMessageDelayed(percent, 0);
    }
    
    /**
     * Sets the status to idle and notifies SYNC_Playing, which frees an EventHandler waiting to
     * start the next item. It then tells the host 5 and moves on when an item follows (zongsu is
     * the last index), or sends 6 at the end of the list.
     */
    public boolean onError(int what, int extra) {
        Log.v(TAG, "onError");
        synchronized (SYNC_Playing) {
        	mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
        	SYNC_Playing.notify();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(dangqixuhao<zongsu){
                    Message m = new Message();
                    m.what =5;
                    fanhui.sendMessage(m);
                    xiayiji();
                }else{
                    Message m = new Message();
                    m.what =6;
                    fanhui.sendMessage(m);
                }
            }
        });
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        return true;
    }
    
    /**
     * The status goes idle and is notified first, for the same waiting EventHandler. Auto-advance
     * happens only while dangqian is 2, which onPrepared sets and bofangshipin and the pause/back
     * paths replace.
     */
    public void onCompletion() {
        Log.v(TAG, "onCompletion");
        synchronized (SYNC_Playing) {
        	mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
        	SYNC_Playing.notify();
    	}
        mUIHandler.removeMessages(UI_EVENT_UPDATE_CURRPOSITION);
        if(dangqixuhao<zongsu&&dangqian==2){
        	 xiayiji();
           }else if(dangqixuhao==zongsu&&dangqian==2){
           	if(xiayijiString==null||xiayijiString.length()<2){
           		//列表播放完毕！结束播放！
           		set保存设置2(dangqiancvid, 0);
           		Message m = new Message(); 
                 m.what =2;  
                 fanhui.sendMessage(m);
           	}  
           	
           }else if (dangqian!=3){
       		dangqian=1;	
       
       	}
	}
    /**
     * EVENT_PLAY is the only code EventHandler acts on; UI_EVENT_UPDATE_CURRPOSITION is
     * mUIHandler's polling code.
     */
    private final int EVENT_PLAY = 0; 
    private final int UI_EVENT_UPDATE_CURRPOSITION = 1;
    /**
     * Monitor shared by the player callbacks and EventHandler. onCompletion and onError set idle
     * and notify while holding it.
     */
    private final Object SYNC_Playing = new Object();
    
    
    /**
     * Runs on mHandlerThread. It stops any active stream, blocks until a callback reports idle,
     * applies the header, path and resume seek, shows the spinner, marks the status as preparing
     * and starts playback.
     */
    class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }
         @Override
         public void handleMessage(Message msg) {
            switch (msg.what) {
            case EVENT_PLAY: {           	
            	
                 if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
                     mVV.stopPlayback();
                 }
                 if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
                	 synchronized (SYNC_Playing) {
							try {
								while (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) SYNC_Playing.wait();
								Log.v(TAG, "wait player status to idle");
							} catch (InterruptedException e) {
								e.printStackTrace();
							}                     
                     }
                 }
                                 
                 // Both settings are cleared first so an item without a header does not reuse the
                 // previous item's header.
                 mVV.setUserAgent(null);
                 mVV.setCustomHttpHeader(null);
                 if(strUA != null && strUA.length() > 0) {
                	 mVV.setCustomHttpHeader(strUA);
                 }
                 
                 mVV.setVideoPath(mVideoSource);
                 // The seek is issued before start. Clearing mLastPos means the next start begins
                 // at 0 unless bofang loads a saved value again.
                 if (mLastPos > 0) {
                	 mVV.seekTo(mLastPos);
                	 mLastPos = 0;
                 }
                 mVV.showCacheInfo(false);
                 
                 jinduquanHandler.sendEmptyMessageDelayed(1, 0);
                 // Preparing is set just before start, and onPrepared moves it to prepared.
                 mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARING;
                 mVV.start();
                						  
              }
              	break;
            default:
                break;
            }                  
         }
    }
    
    /**
     * Read by 后台暂停播放, bofangshipin and EventHandler to decide whether a stream must be stopped
     * first.
     */
    private PLAYER_STATUS mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;
    private static enum PLAYER_STATUS {
        PLAYER_IDLE,
        PLAYER_PREPARING,
        PLAYER_PREPARED,
     }

    
    private BVideoView mVV = null;
    private EventHandler mEventHandler;
    private HandlerThread mHandlerThread;
    private PowerManager.WakeLock mWakeLock = null;
    /**
     * Tag given to the wake lock created in onCreate.
     */
    private static final String POWER_LOCK = "VideoViewPlayingActivity";
    /**
     * A static flag shared by all instances; at false, setDecodeMode receives 1.
     */
    static boolean mIsHwDecode = false;
    
    /**
     * Marks the stream prepared, starts the 1 s polling, arms the 3 s auto-hide, enables
     * auto-advance through dangqian=2 and hides the buffering spinner.
     */
    public void onPrepared() {
        Log.v(TAG, "onPrepared");               
           mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARED;           
           mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);     
        
           yinchangHandler.removeMessages(1);
			yinchangHandler.sendEmptyMessageDelayed(1, 3000);
		
           dangqian=2;           
			 jinduquanHandler.sendEmptyMessageDelayed(2, 0);
          
    }
    /**
     * Back-press counter and the times of the first and second press, used for the
     * press-twice-to-exit check.
     */
    int count = 0;  
  
    long firClick;  
  
    long secClick;  
    /**
     * Key repeats are ignored. A press at t then at t+1500 ms saves the position and exits; a
     * second press at t+2500 ms only resets the counter, and the next press starts over with the
     * toast again.
     */
    @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    		
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getRepeatCount()==0) {  
        	count++;  
            if(count==1){  
            	 firClick=System.currentTimeMillis();
            	Toast.makeText(mActivity, "再按一次返回退出播放", 1500).show();
            }  
            else if(count==2){ 
            	 secClick=System.currentTimeMillis();   	   
                if(secClick-firClick<2000){  
                	
                    dangqian=1;
                    try
               	 	{
                    int position = mVV.getCurrentPosition();
                    // Within 10 units of the end the saved position is 0, so the next play starts
                    // from the beginning.
                    if(position>mVV.getDuration()-10){
                    	set保存设置2(dangqiancvid, 0);
                    	
                    }else{
                    	set保存设置2(dangqiancvid, position);
                    	
                    }              
                    if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
               		 mVV.stopPlayback();
               	 	}
               	 	}catch(Exception e){
               	 	e.printStackTrace();
               	 	}
                	Message m = new Message(); 
                    m.what =1;  
                    // Code 1 goes to fanhui only on a double press within 2000 ms, after the
                    // position is saved and playback stops.
                    fanhui.sendMessage(m);
                }  
                count=0;  
                firClick=0;  
                secClick=0;
            }   
            return true;
        }  
        
        return super.onKeyDown(keyCode, event);  
   }  

    /**
     * Clamps to 0..100 and sets this window's screenBrightness as a fraction, so 40 becomes 0.4;
     * the system setting is not changed. It returns early when there is no activity.
     */
    public void setBrightness(int brightness) {
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 100) {
            brightness = 100;
        }
        if (this.mActivity == null) {
            return;
        }
        WindowManager.LayoutParams lp = this.mActivity.getWindow().getAttributes();       
        float jisuan=1.0f * brightness / 100;
        lp.screenBrightness = jisuan;                  
        this.mActivity.getWindow().setAttributes(lp);
        dangqianliangdu=brightness;
    }
    /**
     * Gesture baselines: volume on the ×6 scale, reloaded on each touch down; brightness in
     * percent, updated when a brightness drag ends.
     */
    int anxiayinliang=0;
    
	int anxialiangdu=0;
	
	
    /**
     * A static handler that runs the onError follow-up, moving on or sending 6, on its looper
     * rather than in the callback.
     */
    private static Handler handler = new Handler();
    
    
    /**
     * Stores a string under a title key in the same "liulanjindu" file that holds the int
     * positions.
     */
    public void set保存设置(String title,String cvid){	    		
     	 SharedPreferences settings = mActivity.getSharedPreferences("liulanjindu",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(title, cvid);
        editor.commit();	    
     }
     
     /**
      * Stores a position under the title key. commit writes the change synchronously.
      */
     public void set保存设置2(String title,int cvid){
    	 SharedPreferences settings = mActivity.getSharedPreferences("liulanjindu",Context.MODE_PRIVATE);
         SharedPreferences.Editor editor = settings.edit();
         editor.putInt(title, cvid);
         editor.commit();
     }
     
     /**
      * Returns "" when the key is missing, empty or cannot be read.
      */
     public String set读取设置(String title){
    	 try{
    		 SharedPreferences settings = mActivity.getSharedPreferences("liulanjindu",Context.MODE_PRIVATE);
    		 String value = settings.getString(title, "");
    		 if(value==null||value.equals("")){
    			 return "";
    		 }
         return value;
    	 }catch(Exception e){
    		 return "";
    	 }
     }
     
     /**
      * Stops any active stream, ignoring exceptions, and sets dangqian to 3 so the completion that
      * follows does not advance. The actual start happens later on the event thread.
      */
     private void bofangshipin(){
    	 if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
    		 try{
    			 mVV.stopPlayback();
    		 }catch(Exception e){
    			 e.printStackTrace();
    		 }
    	 }
    	 dangqian=3;
    	 mEventHandler.sendEmptyMessage(EVENT_PLAY);
     }
     
     /**
      * Returns 0, meaning start from the beginning, when the title has no saved position or
      * reading fails.
      */
     public int set读取设置2(String title){
    	 try{
    	 SharedPreferences setting = mActivity.getSharedPreferences("liulanjindu", Context.MODE_PRIVATE);
         return setting.getInt(title, 0);
    	 }catch(Exception e){
    		 return 0;
    	 }
         }
     /**
      * Saves the current position under the current title; any failure is printed and nothing is
      * saved.
      */
     public void set保存进度(){
    	 try{
         int position = mVV.getCurrentPosition();   
         set保存设置2(dangqiancvid,position);
    	 }catch(Exception e){
    		 e.printStackTrace();
    	 }
}
     
     public static long 取启动时间()
     {
    	 return System.currentTimeMillis();
     }
     private BroadcastReceiver mReceiver2;
      /**
       * Registers for battery changes and outgoing calls; the receiver acts only on battery
       * changes.
       */
      public void 监听电池状态(){
    	 mReceiver2 = new u624bu673au70b9u91cf();  
         IntentFilter intentFilter = new IntentFilter();  
         intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);// 监听电池的电量变化  
         intentFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);  
         mActivity.registerReceiver(mReceiver2, intentFilter);
     }
     /**
      * Reads the status, level and temperature extras, each defaulting to 0, and passes them on.
      */
     public class u624bu673au70b9u91cf extends BroadcastReceiver {
    	    @Override  
    	        public void onReceive(Context context, Intent intent) {  
    	            String action = intent.getAction();  
    	              
    	            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {  
    	                // 判断它是否是为电量变化的Broadcast Action  
    	                  
    	                  
    	                // 获得电池状态  
    	                int status = intent.getIntExtra("status", 0);  
    	                // 获得手机目前的电量等级  
    	                int level = intent.getIntExtra("level", 0);  
    	                // 获得手机电池温度  
    	                int temperature = intent.getIntExtra("temperature", 0);  
    	                  
    	                电池状态改变(status,level,temperature);   
    	                  
    	            }  
    	              
    	              
    	        }  
    	    }  
     /**
      * Only the level is used: it sets the layout weight of the battery fill view.
      */
     private void 电池状态改变(int 状态, int 等级, int 温度){
    	
    	 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		 params.weight=quzhi(等级);
		 dianliangTextView.setLayoutParams(params);
     }
     /**
      * Returns 100p/(1−p) with p the level clamped to 1..99 and divided by 100. Level 50 gives
      * 100, level 80 gives 400 and level 10 about 11.1; the clamp keeps the divisor above zero.
      */
     public float quzhi(int level){
    	 int zhi=level;
    	int zuidazhi=99;
    	int zuixiaozhi=1;
 		if(zhi>zuidazhi){
 			zhi =zuidazhi;
 		}
 		if(zhi<zuixiaozhi){
 			zhi=zuixiaozhi;
 		}   		
 		double xiaoshu=zhi/100.0;
 		double wurendezhi2=1-xiaoshu;
 		float yuanlai=(float)((100-100*wurendezhi2)/wurendezhi2);
 		
      return yuanlai;
     }
    /**
     * Builds a one-item playlist with an empty header and zongsu 0, then plays it through
     * bofang(0), which sets the index and saved position again.
     */
    public void 播放视频(String 名字,String 地址){
    	dangqixuhao=0;
    	dizhiStrings= new String[]{地址};
    	biaotiStrings= new String[]{名字};
    	bofangliebiao= new String[]{名字};    	
    	cookies= new String[]{""};
    	bofangliebiao=biaotiStrings;
    	 zongsu=bofangliebiao.length-1;
    	 dangqixuhao=0;
    	 mVideoSource=dizhiStrings[dangqixuhao];
    	 biaoqian=0;
    	 dangqiancvid=biaotiStrings[dangqixuhao];
    	 strUA=cookies[dangqixuhao];
    	 mLastPos=set读取设置2(dangqiancvid);
    	 bofang(0);
    }
    /**
     * Same as 播放视频, but the given header becomes the item's cookies entry and is passed to
     * setCustomHttpHeader.
     */
    public void 播放视频2(String 名字,String 地址,String 请求头){
    	dangqixuhao=0;
    	dizhiStrings= new String[]{地址};
    	biaotiStrings= new String[]{名字};
    	bofangliebiao= new String[]{名字};    	
    	cookies= new String[]{请求头};
    	bofangliebiao=biaotiStrings;
    	 zongsu=bofangliebiao.length-1;
    	 dangqixuhao=0;
    	 mVideoSource=dizhiStrings[dangqixuhao];
    	 biaoqian=0;
    	 dangqiancvid=biaotiStrings[dangqixuhao];
    	 strUA=cookies[dangqixuhao];
    	 mLastPos=set读取设置2(dangqiancvid);
    	 bofang(0);
    }
    /**
     * Saves the position before pausing and does nothing when the player is not playing; unlike
     * the play button, it sends nothing to fanhui.
     */
    public void 暂停播放(){
    	if(mVV.isPlaying()){
    		mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_ting_apy_style", "drawable"));
            set保存进度();
            mVV.pause();              
        } 
    }
    /**
     * Resumes only when not playing and updates the button image.
     */
    public void 继续播放(){
    	if(!mVV.isPlaying()){
    		mPlaybtn.setImageResource( u7cfbu7edfu76f8u5173u7c7b.取资源索引("pause_btn_zan_apy_style", "drawable"));
            mVV.resume();
        } 
    }
    public int 取播放进度(){
    	return mVV.getCurrentPosition();
    }
    public int 取视频长度(){
    	return mVV.getDuration();
    }
    /**
     * Seeks, restarts the position polling and arms the 3 s auto-hide.
     */
    public void 置播放进度(int position){
    	mVV.seekTo(position);
        mUIHandler.sendEmptyMessage(UI_EVENT_UPDATE_CURRPOSITION);
		yinchangHandler.sendEmptyMessageDelayed(1, 3000); 
    }
    public boolean 取播放状态(){
    	
    	return mVV.isPlaying();
    }
    /**
     * Static flags shared by every instance; initUI and 刷新可视 turn them into button visibility.
     */
    static boolean 下载可视=true; 
    static boolean 收藏可视=true; 
    static boolean 全屏可视=false; 
    static boolean 进度可视=true;
    static boolean 分享可视=true;
    public void 置下载可视(boolean a){
    	下载可视=a;
    	刷新可视();
    }
    public void 置收藏可视(boolean a){
    	收藏可视=a;
    	刷新可视();
    }
    public void 置全屏可视(boolean a){
    	全屏可视=a;
    	刷新可视();
    }
    public void 置进度可视(boolean a){
    	进度可视=a;
    	刷新可视();
    }
    public void 置分享可视(boolean a){
    	分享可视=a;
    	刷新可视();
    }
    /**
     * Toggles the lock button and both translucent bars only; mController is left as it is.
     */
    public void 置控制条可视(boolean a){
    	if(a==false){
    		shouchangButton4.setVisibility(View.INVISIBLE);
    		kLayout.setVisibility(View.INVISIBLE);
    		kLayout2.setVisibility(View.INVISIBLE);
    	}else{
    		shouchangButton4.setVisibility(View.VISIBLE);
    		kLayout.setVisibility(View.VISIBLE);
    		kLayout2.setVisibility(View.VISIBLE);
    	}
    }
    /**
     * Applies the five static flags to their buttons and to the time/progress row, as initUI does.
     */
    public void 刷新可视(){

	    
	    if(下载可视==true){
	    	shouchangButton3.setVisibility(View.VISIBLE);
	    }else{
	    	shouchangButton3.setVisibility(View.GONE);
	    }
	    if(收藏可视==true){
	    	shouchangButton2.setVisibility(View.VISIBLE);
	    }else{
	    	shouchangButton2.setVisibility(View.GONE);
	    }
	    if(全屏可视==true){
	    	shouchangButton.setVisibility(View.VISIBLE);
	    }else{
	    	shouchangButton.setVisibility(View.GONE);
	    }
	    if(进度可视==true){
	    	jindus.setVisibility(View.VISIBLE);
	    }else{
	    	jindus.setVisibility(View.GONE);
	    }
	    if(分享可视==true){
	    	shouchangButton5.setVisibility(View.VISIBLE);
	    }else{
	    	shouchangButton5.setVisibility(View.GONE);
	    }
    }
    /**
     * 监听控件绘制，主要用于获取View的长、宽等信息。
     * 
     */
    public void 监听绘制(){
    	// The listener removes itself on its first call, so it runs once. It replaces the display
    	// size with the holder's measured size for the gesture math, while the panel widths set in
    	// initUI stay as they were.
    	this.ef.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
					@Override
                    public void onGlobalLayout() {
                        ef.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = ef.getWidth();
                        int height = ef.getHeight();                    
                        绘制完毕(width,height);
                  
                    }
                });	
    }
    /**
     * Stores the measured holder size used by the gesture thresholds and seek and level scaling in
     * onTouchEvent.
     */
    public void 绘制完毕(int 横向像素,int 纵向像素){ 
    	width=横向像素;
    	height=纵向像素;
    }
}
