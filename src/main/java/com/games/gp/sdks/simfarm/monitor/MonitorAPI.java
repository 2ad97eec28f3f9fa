/*
 * The data check runs off the caller's thread: a pool task calls MonitorNet.check and delivers its
 * string result, empty on failure, to the given Unity callback object and method.
 */
package com.games.gp.sdks.simfarm.monitor;

import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

/**
 * 游戏数据检测
 */
public class MonitorAPI {

    /**
     * 游戏侧数据检测接口
     */
    public static void check(final String userdata, final String callbackObjectName, final String callbackmethodName) {
        Logger.i("check ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = MonitorNet.check(userdata);
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }

}
