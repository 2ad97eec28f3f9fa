/*
 * Wraps the PvpNet requests for ranking, rival search, result upload and fight reports so each
 * runs on the shared thread pool. Numbers and flags are turned into strings before the request,
 * and every reply goes back unchanged to the caller-named game object and method.
 */
package com.games.gp.sdks.game.theroad;

import com.games.gp.sdks.game.theroad.pvp.PvpNet;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

public class PVPAPI {
    public static void getRank(final int grade, final String gameObjectName, final String methodName) {
        Logger.i("getRank ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // The grade is sent as a decimal string, so grade 3 becomes "3".
                String data = PvpNet.getRank(grade + "");
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    public static void getMyRankInfo(final String gameObjectName, final String methodName) {
        Logger.i("getMyRankInfo ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = PvpNet.getMyRankInfo();
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    public static void findRivals(final String gameObjectName, final String methodName) {
        Logger.i("getRank ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Takes no input; whatever PvpNet.findRivals returns is forwarded.
                String data = PvpNet.findRivals();
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    public static void uploadRank(final String rand, final boolean isWin, final float score, final String rivalId,
                                  final String data, final int level, final String gameObjectName, final String methodName) {
        Logger.i("getRank ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // isWin becomes "1" or "0" and level becomes a decimal string, so level 12 is sent
                // as "12"; score is passed on as a float.
                String res = PvpNet.uploadRank(rand, isWin ? "1" : "0", score, rivalId, data, level + "");
                UnityHelper.UnitySendMessage(gameObjectName, methodName, res);
            }
        });
    }

    public static void getFightReport(final String gameObjectName, final String methodName) {
        Logger.i("getFightReport ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Same pass-through as the other calls, with no arguments.
                String data = PvpNet.getFightReport();
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

}
