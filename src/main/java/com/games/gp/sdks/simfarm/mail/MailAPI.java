/*
 * The mail calls are offered as non-blocking static methods. Each one queues a task on the shared
 * thread pool that calls MailNet and hands the resulting string, empty on failure, to the named
 * Unity object and method.
 */
package com.games.gp.sdks.simfarm.mail;

import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

/**
 * 邮件相关接口
 */
public class MailAPI {

    /**
     * 获取邮件接口
     */
    public static void getMails(final String callbackObjectName, final String callbackmethodName) {
        Logger.i("getMail ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = MailNet.getMail();
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }

    /**
     * 领取邮件接口
     */
    public static void receiveMails(final String mailIds, final String callbackObjectName, final String callbackmethodName) {
        // The log text says delMail, but the task below claims mails through MailNet.ReceiveMail.
        Logger.i("delMail " + mailIds);
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String ret = MailNet.ReceiveMail(mailIds);
                UnityHelper.UnitySendMessage(callbackObjectName, callbackmethodName, ret);
            }
        });
    }

}
