package com.obtaren.yinji.im.socket.event;

/**
 *可池化对象接口
 *
 */
public interface PoolableObject {
	/**
	 * 重置所有的属性对对象进行重置，准备再次被使用
	 */
	void reset();
}
