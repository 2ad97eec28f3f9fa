/*
 * Archive calls are exposed as static entry points that take a callback object name and method
 * name, and each runs its request on the shared thread pool so the caller's thread is not blocked.
 * Each task calls the matching ArchiveNet method and passes the string it returns (empty when the
 * request throws) to UnityHelper.UnitySendMessage with the given callback names.
 */
package com.games.gp.sdks.simfarm.archive;

import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

/**
 * 玩家档案相关接口
 */
public class ArchiveAPI {

    /**
     * 查询玩家的全部档案
     */
    public static void getAllArchives(final String callbackObjectName, final String callbackmethodName) {
        Logger.i("getAllArchives  ");
        // The request runs later on a pool thread, so this method returns before any result
        // exists, and the callback is the only way the result arrives.
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = ArchiveNet.getAllArchives();
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }

    /**
     * 查询玩家的指定档案
     */
    public static void getArchies(final String archiveKeys, final String callbackObjectName, final String callbackmethodName) {
        Logger.i("getArchies  ," + archiveKeys);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // archiveKeys is passed unchanged and becomes ArchiveNet's archive_type field.
                String ret = ArchiveNet.getMyArchive(archiveKeys);
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }

    /**
     * 存档
     */
    public static void uploadArchive(final String data, final String callbackObjectName, final String callbackmethodName) {
        Logger.i("uploadArchive " + data);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = ArchiveNet.updateArchive(data);
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }
}
