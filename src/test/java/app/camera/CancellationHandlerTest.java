/*
 * Feeds a CancellationHandler by hand, with its delegate set to a TestObserver, one successful
 * Retrofit response, one 404 response and then a completion. It checks what reaches the downstream
 * observer: the successful body is passed on as a value, and the failed response arrives as one
 * HttpException carrying its status code. The completion that follows that error is not passed on.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class CancellationHandlerTest {

    @Test
    public void passesBodiesOfSuccessfulResponsesAndTurnsOthersIntoHttpErrors() {
        TestObserver<Object> downstream = new TestObserver<>();
        CancellationHandler observer = new CancellationHandler();
        observer.delegate = downstream;
        // onSubscribe is called before any onNext, in the order an Observable source would follow.
        observer.onSubscribe(Disposables.empty());

        observer.onNext(Response.success("ok"));
        observer.onNext(Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "missing")));
        // closed after the error: the completion is not passed on
        observer.onComplete();

        downstream.assertValue("ok");
        downstream.assertNotComplete();
        // There is exactly one error: the 404 response becomes the error, and no second terminal
        // event follows it.
        assertEquals(1, downstream.errorCount());
        Throwable error = downstream.errors().get(0);
        assertTrue(error instanceof HttpException);
        assertEquals(404, ((HttpException) error).code());
    }
}
