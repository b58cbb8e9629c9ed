package com.dorlarix.view.wheelcity.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
	
	/**
	 * 获取滚轮内容项的数量
	 */
	int getItemsCount();
	
	/**
	 * 获取滚轮内容项
	 * @param index 项的索引
	 * @param cachedView 缓存的视图（如果有）
	 * @param parent 视图的父容器
	 * @return 内容项的视图
	 */
	View getItem(int index, View cachedView, ViewGroup parent);
	
	/**
	 * 获取空白项
	 * @param cachedView 缓存的视图（如果有）
	 * @param parent 视图的父容器
	 * @return 空白项的视图
	 */
	View getEmptyItem(View cachedView, ViewGroup parent);

	/**
	 * 注册数据集观察者
	 * @param observer 要注册的数据集观察者
	 */
	void registerDataSetObserver(DataSetObserver observer);

	/**
	 * 去掉之前注册到该数据集的观察者
	 * @param observer 要去掉的数据集观察者
	 */
	void unregisterDataSetObserver(DataSetObserver observer);
}
