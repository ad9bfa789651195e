package app.push;

import android.os.Binder;

/**
 * Push框架与服务之间Binder服务接口定义
 *
 */
public abstract class PushStub extends Binder implements IPushService {

    /**
     * Transaction code defined by the stub.
     */
    public static final int INVOKE_TRANSACTION = 0;

}
