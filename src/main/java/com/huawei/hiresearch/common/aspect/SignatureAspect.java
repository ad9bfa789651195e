/*
 * Before every execution of a doWork method on a class named HiLifeWorker in any package, calls
 * signatureVerify on the executing object if it implements Signable.
 */
package com.huawei.hiresearch.common.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SignatureAspect {
    private void onSignVerifyByJoinPoint(JoinPoint jp) {

        Object target = jp.getTarget();
        // Static executions have a null target, and targets that are not Signable are skipped.
        if (target != null && target instanceof Signable) {
            ((Signable)target).signatureVerify();
        }
    }

    @Pointcut("execution(* *..HiLifeWorker.doWork(..))")
    public void onSignVerify() {
    }

    @Before("onSignVerify()")
    public void onSignVerifyMethod(JoinPoint jp) {
        onSignVerifyByJoinPoint(jp);
    }
}
