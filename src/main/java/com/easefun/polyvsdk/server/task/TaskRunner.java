/*
 * Runs Task2 jobs, turning any exception from execute() into a logged error and a false result,
 * and optionally also appending its full message to a caller's list.
 */
package com.easefun.polyvsdk.server.task;

import android.util.Log;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.util.List;

public class TaskRunner {
	private static final String TAG = TaskRunner.class.getSimpleName();
	
	/**
	 * Needs an accessible no-arg constructor; any failure is only printed.
	 */
	public static void runTaskClass(Class<? extends Task2> cls) {
		try {
			execute(cls.newInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static boolean execute(Task2 task) {
	    return execute(task, null);
	}
	
	public static boolean execute(Task2 task, List<String> errorMsg) {
		try {
			task.execute();
		} catch (Exception e) {
			Log.e(TAG, PolyvSDKUtil.getExceptionFullMessage(e, -1));
			if(errorMsg != null)
			    errorMsg.add(PolyvSDKUtil.getExceptionFullMessage(e));
			return false;
		}
		return true;
	}
	
	public static void finishTask(Task2 task) {
		task.finish();
	}
}
