/*
 * Runs save-data requests through ArchiveNet on the shared thread pool and hands each reply
 * string, unchanged, to the caller-named game object and method. Calls return at once, and the
 * reply comes later from a pool thread.
 */
package com.games.gp.sdks.game.theroad;

import com.games.gp.sdks.simfarm.archive.ArchiveNet;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

public class ArchiveAPI {

    /**
     * archiveTypes is passed through as given, and the reply is not checked, so an error string
     * reaches the caller as is.
     */
    public static void getMyArchive(final String archiveTypes, final String gameObjectName, final String methodName) {
        Logger.i("getMyArchive  ," + archiveTypes);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = ArchiveNet.getMyArchive(archiveTypes);
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    public static void uploadArchive(final String data, final String gameObjectName, final String methodName) {
        // The whole payload is written to the log before the upload starts.
        Logger.i("uploadArchive " + data);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String res = ArchiveNet.updateArchive(data);
                UnityHelper.UnitySendMessage(gameObjectName, methodName, res);
            }
        });
    }

    public static void getRivalArchive(final String rivalId, final String archiveTypes, final String gameObjectName, final String methodName) {
        Logger.i("getRivalArchive  ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Same flow as getMyArchive, but for another player named by rivalId.
                String data = ArchiveNet.getRivalArchive(rivalId, archiveTypes);
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }
}
