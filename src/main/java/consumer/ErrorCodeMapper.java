package consumer;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * Error consumer of the research-server requests that SensorPlugin subscribes to (kind 27): the
 * error is logged, and the call that started the request gets no answer from it.
 */
public final class ErrorCodeMapper implements Consumer<Throwable> {
    public final int kind;

    public ErrorCodeMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("HW-SDK", "请求失败", error);
    }
}
