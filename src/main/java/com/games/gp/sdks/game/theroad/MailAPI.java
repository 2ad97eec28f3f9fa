/*
 * Fetches the mail list and claims mails through MailNet on the shared thread pool, forwarding
 * each raw reply string to the caller-named game object and method.
 */
package com.games.gp.sdks.game.theroad;

import com.games.gp.sdks.simfarm.mail.MailNet;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

public class MailAPI {
    /**
     * 获取邮件列表
     *
     * @param gameObjectName
     * @param methodName
     */
    public static void getMailList(final String gameObjectName, final String methodName) {
        Logger.i("getMailList ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = MailNet.getMail();
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    /**
     * 领取邮件
     *
     * @param mailIds
     * @param gameObjectName
     * @param methodName
     */
    public static void receiveMails(final String mailIds, final String gameObjectName, final String methodName) {
        Logger.i("receiveMails " + mailIds);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // mailIds goes to MailNet.ReceiveMail as one string, in whatever form the caller
                // built it; the method returns before the reply arrives.
                String data = MailNet.ReceiveMail(mailIds);
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }
}
