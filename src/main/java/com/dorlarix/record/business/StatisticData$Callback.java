/*
 * Hooks that StatisticData calls around one upload: start first, then success or fail.
 */
package com.dorlarix.record.business;

/**
 * 移动统计数据回调
 */
public interface StatisticData$Callback
{
	void start();

    /** 成功 */
	void success();
    
    /** 失败 */
	void fail();
}
