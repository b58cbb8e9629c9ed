/*
 * Application subclass that sets up process-wide services at startup and holds shared state.
 * onCreate records the first instance for the static getInstance, installs a crash handler, starts
 * JPush, configures the global ImageLoader and then wipes WebView caches and old files. Other code
 * reads version and package info through it, keeps login data and a session key in fields, and
 * persists settings through ConfigStore. clearSession drops cookies and the stored cookie setting
 * and resets the login flag and counter.
 */
package com.dorlarix.app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.dorlarix.bean.Login;
import com.dorlarix.net.HttpUtils;

import java.io.File;
import java.util.Hashtable;
import java.util.Properties;

public class MainApplication extends Application {
    private boolean loggedIn = false;// 登录标记
    private int pendingCount = 0;
	private Login.Data loginData;
	/**
	 * Set only in onCreate, so it is null until the application has been created.
	 */
	private static MainApplication instance;
    private static int initCount = 0;

	/**
	 * Built during field initialisation, before onCreate runs.
	 */
	private Handler handler = new MainHandler(this);
    // 程序属性的map
    @SuppressWarnings("unchecked")
    private Hashtable<String, Object> attributes = new Hashtable<String, Object>();

    //DeviceToken
	public String deviceToken;
	public String channelCode;// 渠道号
    public String userAgent;// UserAgent
    public String appKey;

 // Apk版本号
    private String versionName;
   private String sessionKey;


    /**
     * 初始程序的一些操作信息
     */
    public void onCreate() {
    	super.onCreate();
    	System.out.println("mediaoyongma");
    	
    	//捕获程序崩溃异常
    	Thread.setDefaultUncaughtExceptionHandler(AppException.getAppExceptionHandler());
    	// Keeps the first instance created.
    	if(instance ==null)
    	{
    		instance = this;
    	}
    	super.onCreate();
    	
        // 关闭JPush调试模式并初始化
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    	
    	final Context context = getApplicationContext();
    	
    	// maxMemory is in bytes; an eighth of it becomes the disk cache size. For example, a
    	// 268435456-byte heap gives 33554432 bytes.
    	int memClass = (int) Runtime.getRuntime().maxMemory();
    	final int CACHE_SIZE = memClass /8;
    	ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
			 .threadPriority(Thread.NORM_PRIORITY - 2)
			.denyCacheImageMultipleSizesInMemory()
			.diskCacheSize( CACHE_SIZE)
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.writeDebugLogs()
			.build();
		// The global ImageLoader must be initialised here, before any other code uses it.
		ImageLoader.getInstance().init(config);
		
		//清除缓存
		this.clearWebCache();
    }

    /**
     * 获取App版本号
     * 
     * @return
     */
    public final String getVersionName() {
        // The name is cached after the first successful lookup. An empty name counts as unset, and
        // a failed lookup leaves it null so the next call tries again.
        if (versionName == null || versionName.equals("")) {
            try {
                PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_CONFIGURATIONS);
                versionName = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return versionName;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Never returns null: if the lookup fails, a blank PackageInfo with default fields is
     * returned.
     */
    public final PackageInfo getPackageInfo2() {
        PackageInfo info = null;
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        if (info == null)
            info = new PackageInfo();
        return info;
    }
	/**
	 * 清空cookie
	 */
	public final void clearSession(){
		HttpUtils.clearCookies(this.getInstance());
		ConfigStore.getInstance(this).removeProperties("cookie");
		loggedIn = false;
		pendingCount = 0;

	}
    /**
     * 单例模式中获取于一的NContext对象
     *
     * @return
     */
    public static synchronized MainApplication getInstance() {
        // Returns null if called before onCreate has run.
        return instance;
    }
	/**
	 * 获取登录用户信息
	 * @return
	 */
	public final Login.Data getLoginData(){		
		return this.loginData;
	}
	/**
	 * 保存用户登录信息
	 */
	public final void setLoginData(Login.Data data)
	{
		this.	loginData = data;	
		
	}
    /**
     * 清除app缓存
     */
    public final void clearWebCache()
    {
    	//清理webview缓存
    	File fileDirPath = new File(getFilesDir().getAbsolutePath()+"/webcache");
    	Log.i("AppContext", "appCacheDir path="+fileDirPath.getAbsolutePath());
    	File webviewCacheDir = new File(getCacheDir().getAbsolutePath()+"/webviewCache");
    	Log.i("AppContext", "webviewCacheDir path="+webviewCacheDir.getAbsolutePath());
    	//删除webview 缓存文件
    	if(fileDirPath.exists() && fileDirPath.isDirectory())
    	{
	    	// Only direct children are deleted, and each delete result is ignored.
	    	for(File file:fileDirPath.listFiles())
	    	{
	    		file.delete();
	    	}
	    	fileDirPath.delete();
    	}
    	// 删除缓存文件
    	if(webviewCacheDir.exists() && webviewCacheDir.isDirectory())
    	{
	    	for(File file:webviewCacheDir.listFiles())
	    	{
	    		file.delete();
	    	}
	    	webviewCacheDir.delete();
    	}
    	// Removes the WebView databases together with their -shm and -wal companion files. Names
    	// that do not exist are skipped by deleteDatabase.
    	this.deleteDatabase("webview.db");
    	this.deleteDatabase("webview.db-shm");
    	this.deleteDatabase("webview.db-wal");
    	this.deleteDatabase("webviewCache.db");
    	this.deleteDatabase("webviewCache.db-shm");
    	this.deleteDatabase("webviewCache.db-wal");
    	
    	// 清除数据缓存
		this.deleteOldFiles(this.getFilesDir(), System.currentTimeMillis());
    	// With the current time as the cutoff, any file last modified before this call is removed,
    	// so these directories are emptied of nearly everything.
    	this.deleteOldFiles(this.getCacheDir(), System.currentTimeMillis());
		 
    }
    /**
     * 递归删除早于指定时间的文件，返回删除的数量
     */
    private int deleteOldFiles(File fileOrDirectory, long currentDate) {
        int deletedFiles = 0;
        // Recursion is depth-first: a subdirectory's contents are deleted before the subdirectory
        // itself, so it can be removed once empty. Deleted directories count toward the total too.
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            try {
                // listFiles can return null for an unreadable directory. The catch below absorbs
                // the resulting exception and returns the count reached so far.
                for (File child : fileOrDirectory.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += deleteOldFiles(child, currentDate);
                    }
                    // Strictly older than the cutoff; a file stamped at exactly currentDate is
                    // kept.
                    if (child.lastModified() < currentDate) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return deletedFiles;
    }

    /**
     * 存储配置
     */
    public final void saveConfig(String _key, String value) {
        // Each call rewrites the whole config file through ConfigStore.
        ConfigStore.getInstance(this).setProperty(_key, value);
    }

    /**
     * 获取配置
     * 
     * @param key
     * @return
     */
    public final String getConfig(String key) {
        // Reads the file on every call. Returns null when the key is absent or the file cannot be
        // read.
        Properties props = ConfigStore.getInstance(this).loadProperties();
        return props.getProperty(key);
    }

    public final String getSessionKey()
    {
        return sessionKey;
    }

    public final void setSessionKey(String s)
    {
        sessionKey = s;
    }

}
