/*
 * Runs a two-argument suspending block without dispatch and settles the completion job with its
 * outcome. runSafely invokes the block with messages and completion, and turns a thrown exception
 * into a FailedState. Unless the block suspended, it hands the result to completion.tryComplete; a
 * failed final state is rethrown, otherwise its unboxed value is returned. sneakyThrow lets
 * checked throwables escape without a throws clause.
 */
package app.parcel;

import app.job.DispatchFailure;
import app.job.FailedState;
import app.job.JobStates;
import app.scope.ScopedJob;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class SafeCoroutineRunner {
  public static final Object runSafely(
      ScopedJob completion, ScopedJob messages, Function2 block) {
    try {
      Object result;
      try {
        // Lets the catch clause below name the checked dispatch failure type.
        if (false) {
          throw (DispatchFailure) null;
        }
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        result = block.invoke(messages, completion);
      } catch (DispatchFailure e) {
        // A dispatch failure first completes the job with its cause, then rethrows that cause
        // instead of returning a value.
        completion.completeWith(new FailedState(e.cause, false));
        throw e.cause;
      } catch (Throwable e) {
        result = new FailedState(e, false);
      }

      Object res = CoroutineSingletons.COROUTINE_SUSPENDED;
      if (result != res) {
        Object state = completion.tryComplete(result);
        // When tryComplete reports WAITING_CHILDREN, completion handling is skipped and
        // COROUTINE_SUSPENDED is returned, just as when the block itself suspended.
        if (state != JobStates.WAITING_CHILDREN) {
          completion.onUndispatchedCompletion();
          if (state instanceof FailedState) { // completed exceptionally
            throw ((FailedState) state).cause;
          }
          res = JobStates.unbox(state);
        }
      }
      return res;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
