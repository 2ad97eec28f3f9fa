/*
 * Drives guest and account login and forwards every server reply as a string to a caller-named
 * game object and method. accountLogin picks the path and records the guest flag. On the account
 * path, LoginAPI is shown on the UI thread, the returned platID is stored under "account_id", and
 * then the platform login is requested. serverLogin must come after, because it reads that flag
 * and the stored id to choose the guest or account server login; that reply fills
 * AccGuestLoginData or AccUserLoginData. Network calls run on the shared thread pool, so results
 * arrive off the calling thread.
 */
package com.games.gp.sdks.game.theroad;

import android.text.TextUtils;

import com.games.gp.sdks.game.theroad.account.AccUserLoginData;
import com.games.gp.sdks.game.theroad.account.AccountNet;
import com.games.gp.sdks.inf.Action;
import com.games.gp.sdks.login.api.LoginAPI;
import com.games.gp.sdks.login.models.LoginResultMsg;
import com.games.gp.sdks.login.models.LoginStatus;
import com.games.gp.sdks.logoff.LogOffAPI;
import com.games.gp.sdks.simfarm.guest.AccGuestLoginData;
import com.games.gp.sdks.utils.GPSharePreSaver;
import com.games.gp.sdks.utils.GlobalHelper;
import com.games.gp.sdks.utils.Logger;
import com.games.gp.sdks.utils.ThreadPool;
import com.games.gp.sdks.utils.UnityHelper;

import org.json.JSONObject;

public class AccountAPI {
    /**
     * Time in milliseconds of the last accepted accountLogin or serverLogin call. Both methods
     * share it, so a server login within a second of an account login is also dropped. Starting at
     * -1 lets the first call through.
     */
    private static long lastPlatLoginTime = -1;

    public static void accountLogin(boolean isGuestLogin, final String gameObjectName, final String methodName) {
        Logger.i("accountLogin " + isGuestLogin + "," + "," + gameObjectName + "," + methodName);

        // ignore repeated calls within one second
        long curTime = System.currentTimeMillis();
        // A call is dropped, with no reply to the caller, when it comes at most 1000 ms after the
        // last accepted one: if a call was accepted at 5000, one at 5800 (gap 800) is ignored and
        // one at 6001 (gap 1001) passes. Only accepted calls move the timestamp, so calls every
        // 600 ms alternate between accepted and dropped.
        if (curTime - lastPlatLoginTime <= 1000) {
            Logger.i("doGameLogin接口连续调用");
            return;
        }
        lastPlatLoginTime = curTime;
        if (isGuestLogin) {
            doGuestLoginLogic(gameObjectName, methodName);
        } else {
            doAccountLoginLogic(gameObjectName, methodName);
        }
    }

    /**
     * 游戏服务器登录
     *
     * @param server_id
     * @param serverNode
     * @param gameObjectName
     * @param methodName
     */
    public static void serverLogin(int server_id, String serverNode, final String gameObjectName, final String methodName) {
        Logger.i("serverLogin " + server_id + "," + "," + gameObjectName + "," + methodName);
        long curTime = System.currentTimeMillis();
        if (curTime - lastPlatLoginTime <= 1000) {
            Logger.i("doGameLogin接口连续调用");
            return;
        }
        lastPlatLoginTime = curTime;
        // The guest flag is whatever the last accountLogin left, so without that earlier call the
        // path depends on the flag's existing value. The server id is stored as a decimal string
        // before the request is sent.
        if (AccGuestLoginData.Instance().getGuestLogin()) {
            AccGuestLoginData.Instance().setServerID(server_id + "");
            doGuestServerLogin("" + server_id, gameObjectName, methodName);
        } else {
            AccUserLoginData.Instance().setServerID(server_id + "");
            doAccountServerLogin("" + server_id, gameObjectName, methodName);
        }
    }

    /**
     * @param gameObjectName
     * @param methodName
     */
    public static void gameHeart(final String gameObjectName, final String methodName) {
        Logger.i("gameHeart ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = AccountNet.doHeart();
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    private static void doGuestLoginLogic(final String gameObjectName, final String methodName) {
        Logger.i("游客登录");
        // The flag is set before the request so a later serverLogin takes the guest path. The
        // platform login is sent with an empty username.
        AccGuestLoginData.Instance().setGuestLogin(true);
        doGamePlatLogin("", new Action<String>() {
            @Override
            public void onResult(String data) {
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    private static void doAccountLoginLogic(final String gameObjectName, final String methodName) {
        Logger.i("账号登录");
        AccGuestLoginData.Instance().setGuestLogin(false);
        doAccountLogin(new Action<String>() {
            @Override
            public void onResult(String data) {
                Logger.i("账号登录返回唯一platID：" + data);
                // doAccountLogin reports any non-success as an empty string, which ends here with
                // a status 0 JSON message instead of a platform login.
                if (TextUtils.isEmpty(data)) {
                    UnityHelper.UnitySendMessage(gameObjectName, methodName, sendJson(0, "账号登录失败"));
                } else {
                    // Saved so doAccountServerLogin can later send the same platID.
                    GPSharePreSaver.set(GlobalHelper.getmCurrentActivity(), "account_id", data);
                    doGamePlatLogin(data, new Action<String>() {
                        @Override
                        public void onResult(String data) {
                            UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
                        }
                    });
                }
            }
        });
    }

    /**
     * The callback runs on the pool thread, not the caller's thread; a null callback just discards
     * the reply.
     */
    private static void doGamePlatLogin(String username, final Action<String> callback) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = AccountNet.doLogin(username);
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        });
    }

    private static void doGameServerLogin(String username, String serverid, final Action<String> callback) {
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = AccountNet.doServerLogin(username, serverid);
                // The connect implementation is told the outcome before the callback parses and
                // forwards the reply.
                onLoginResult(data);
                if (callback != null) {
                    callback.onResult(data);
                }
            }
        });
    }

    private static void doGuestServerLogin(String serverid, final String gameObjectName, final String methodName) {
        doGameServerLogin("", serverid, new Action<String>() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject jsonobj = new JSONObject(data);
                    int suc = jsonobj.optInt("status", 0);
                    JSONObject jdata = jsonobj.optJSONObject("data");
                    // Fields are copied only on status 1 with a data object. Otherwise, and also
                    // when the reply is not JSON, the raw string is still forwarded below.
                    if (jdata != null && suc == 1) {
                        String uid = jdata.optString("uid", "");
                        //游客
                        if (!TextUtils.isEmpty(uid)) {
                            // A non-empty uid is also copied to the user data, while the guest
                            // guid is set even when the uid is empty.
                            AccUserLoginData.Instance().setGuid(uid);
                        }
                        AccGuestLoginData.Instance().setGuestLogin(true);
                        AccGuestLoginData.Instance().setGuid(uid);

                        String nickname = jdata.optString("nickname", "");
                        AccGuestLoginData.Instance().setMnickname(nickname);

                        long regTime = jdata.optLong("regTime", 0);
                        AccGuestLoginData.Instance().setMregtime(regTime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });

    }

    private static void doAccountServerLogin(String serverid, final String gameObjectName, final String methodName) {
        // Sends the platID saved by doAccountLoginLogic, or an empty string if none was stored.
        doGameServerLogin(GPSharePreSaver.get(GlobalHelper.getmCurrentActivity(), "account_id", ""), serverid, new Action<String>() {
            @Override
            public void onResult(String data) {
                try {
                    JSONObject resp = new JSONObject(data);
                    int suc = resp.optInt("status", 0);
                    JSONObject jdata = resp.optJSONObject("data");
                    if (jdata != null && suc == 1) {
                        String uid = jdata.optString("uid", "");
                        AccGuestLoginData.Instance().setGuestLogin(false);
                        AccUserLoginData.Instance().setGuid(uid);

                        String nickname = jdata.optString("nickname", "");
                        AccUserLoginData.Instance().setMnickname(nickname);

                        long regTime = jdata.optLong("regTime", 0);
                        AccUserLoginData.Instance().setMregtime(regTime);
                        int alreadybind = jdata.optInt("guest_bind", 0);
                        // With guest_bind 1 the guest record is folded into the user record, which
                        // replaces the user guid just set from the reply with the stored guest
                        // guid.
                        if (alreadybind == 1) {
                            Logger.i("服务器自动绑定游客 客户端清本地");
                            dealOnGuestBindResult(resp);
                        }
                    }
                    // Runs whatever the status was, as long as the reply parsed as JSON.
                    LogOffAPI.handleLogoffInfo(data, AccUserLoginData.Instance().getGuid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }

    private static void doAccountLogin(final Action<String> callback) {
        Logger.i("doAccountLogin");

        // The callback must not be null, since both outcomes call it.
        GlobalHelper.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                LoginAPI.show(new Action<LoginResultMsg>() {
                    @Override
                    public void onResult(LoginResultMsg value) {
                        if (value.status == LoginStatus.SUCCESS) {
                            // Every status other than SUCCESS yields an empty string, which the
                            // caller treats as failure.
                            callback.onResult(value.platID);
                        } else {
                            callback.onResult("");
                        }
                    }
                });
            }
        });
    }

    private static void onLoginResult(final String data) {
        try {
            JSONObject resp = new JSONObject(data);
            int suc = resp.optInt("status", 0);
            // Any status other than 1, including a missing one, reports login failure.
            if (suc != 1) {
                GlobalHelper.getConnectImpl().onLoginResult(false);
            } else {
                // If data or user is missing, this throws and the catch below swallows it, so
                // neither login nor registration is reported; the same happens with a reply that
                // is not JSON.
                JSONObject userdata = resp.optJSONObject("data").optJSONObject("user");
                // A _real_reg_ of 1 reports a registration first; the login is then reported in
                // every status 1 case.
                if (1 == userdata.optInt("_real_reg_", 0)) {
                    Logger.i("注册 1111");
                    GlobalHelper.getConnectImpl().onRegResult(true);
                }
                Logger.i("登录 1111");
                GlobalHelper.getConnectImpl().onLoginResult(true);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns false only when status is not 1; an exception while moving the data still returns
     * true.
     */
    private static boolean dealOnGuestBindResult(final JSONObject daJSON) {
        int suc = daJSON.optInt("status", 0);
        if (suc != 1) {
            return false;
        }
        try {
            //游客绑定成功
            AccGuestLoginData.Instance().setGuestLogin(false);
            // Order matters: the guest guid and server id are copied to the user data, and the
            // guid is used to mark the bind as succeeded, before the guest fields are cleared.
            AccUserLoginData.Instance().setGuid(AccGuestLoginData.Instance().getGuid());
            AccGuestLoginData.Instance().setisBdSuc(AccGuestLoginData.Instance().getGuid(), true);

            AccUserLoginData.Instance().setServerID(AccGuestLoginData.Instance().getServerID());
            AccGuestLoginData.Instance().setGuid("");
            AccGuestLoginData.Instance().setServerID("");
        } catch (Throwable pE) {
            pE.printStackTrace();
        }
        return true;
    }

    /**
     * Builds a {"status":..,"msg":..} string; if building fails, the empty string is returned.
     */
    private static String sendJson(int status, String msg) {
        String jsonStr = "";
        try {
            JSONObject object = new JSONObject();
            object.put("status", status);
            object.put("msg", msg);
            jsonStr = object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 更新昵称
     *
     * @param nickname
     * @param gameObjectName
     * @param methodName
     */
    public static void updateNickName(String nickname, final String gameObjectName, final String methodName) {
        Logger.i("updateNickName ");
        ThreadPool.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                String data = AccountNet.updateNickname(nickname);
                UnityHelper.UnitySendMessage(gameObjectName, methodName, data);
            }
        });
    }
}
