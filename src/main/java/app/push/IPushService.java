package app.push;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Push框架与服务之间Binder服务接口定义
 *
 */
public interface IPushService extends IInterface {

    /**
     * SDK与服务之间的IPC接口
     *
     * @param rq       Push框架与服务调用之间的交互逻辑载体FrameParser
     * @param callback Push框架和服务之间的回调接口
     * @throws RemoteException 连接远程服务失败
     */
    void invoke(FrameParser rq, InvokeCallback callback) throws RemoteException;

}
