/*
 * Singleton that keeps string settings in a properties file named config, inside the app's private
 * config directory. Every change reads the whole file, edits it in memory and writes it back, so
 * no settings are held between calls. A failed read, including a missing file, gives an empty
 * Properties rather than an error.
 */
package com.dorlarix.app;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

/**
 * 配置文件存储类
 */
public final class ConfigStore {
	// 配置存储文件路径
	public static final String CONFIG_DIR =Environment.getExternalStorageDirectory() + File.separator
            + "OSChina" + File.separator;
	private static ConfigStore instance = null;
	private Context context = null;
	public static ConfigStore getInstance(Context context)
	{
		// The first caller's context is kept; later calls return the same instance and ignore
		// their argument.
		if(instance == null)
		{
			instance = new ConfigStore();
			instance.context = context;
		}
		return instance;
	}
	
	/**
	 * 读取配置属性
	 * @return
	 */
	public Properties loadProperties()
	{
        FileInputStream fis = null;
        Properties props = new Properties();
        try {
        	 // Context.getDir creates the directory if it does not exist yet.
        	 File conf =  context.getDir("config", Context.MODE_PRIVATE);
            fis = new FileInputStream(conf.getPath()+File.separator+"config");
            props.load(fis);
        } catch (Exception e) {
        } finally {
            try {
                // If the file could not be opened, fis is null, and the resulting exception is
                // swallowed here.
                fis.close();
            } catch (Exception e) {
            }
        }
     
		return props;
	}
	/**
	 * 写入配置文件
	 */
    private void saveProperties(Properties props) {
        FileOutputStream fos = null;
        try {
        	File conf =  context.getDir("config", Context.MODE_PRIVATE);
            fos = new FileOutputStream(new File(conf,"config"));
            // store writes the whole set with no header comment, replacing the previous file
            // contents.
            props.store(fos, null);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }
    /**
     * 保存单个配置数据
     * @param key
     * @param value
     */
    public void setProperty(String key,String value)
    {
    	// Reads the current file first, so other keys survive the rewrite.
    	Properties p = loadProperties();
    	p.setProperty(key, value);
    	saveProperties(p);
    }
    // 移除指定的键
    public void removeProperties(String... keys) {
        // Keys that are not present are ignored. The file is rewritten even when no keys are
        // given.
        Properties props = loadProperties();
        for (int i = 0; i < keys.length; i++)
            props.remove(keys[i]);
        saveProperties(props);
    }
}
