package com.obtaren.yinji.im.socket.event;

/**
 * One callback serves every event name, so implementations branch on registeredEventName first.
 */
public interface I_CEventListener {
	/**
	 * 回调事件处理接口
	 * 
	 * @param registeredEventName 注册的事件名称
	 * @param type 事件类型. 用于同一个事件名称 针对不同的事件类型进行进一步的拆分
	 * @param arg 整型参数，这个参数跟type的作用差不多. 用于同一个事件名称 针对不同的事件类型进行进一步的拆分
	 *            (注意：这个参数只能用于传递有限的参数，如果要传递比较多的参数或比较复杂的数据，请使用userObj)
	 * @param userObj 用户对象. 用于传递一些列的数据（业务相关的 一般封装在一个BEAN里面）
	 */
	public void onCEvent(String registeredEventName, int type, int arg, Object userObj);
}
