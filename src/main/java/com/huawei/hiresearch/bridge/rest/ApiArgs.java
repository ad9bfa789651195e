package com.huawei.hiresearch.bridge.rest;

import okhttp3.Interceptor;

import retrofit2.Converter;

/**
 * ApiArgs
 *
 */
public class ApiArgs {
    /**
     * Public and mutable; the getters add no copying or checks.
     */
    public Converter.Factory factory;

    public Interceptor interceptor;

    /**
     * get factory
     *
     * @return {@link Converter.Factory}
     */
    public Converter.Factory getFactory() {
        return factory;
    }

    /**
     * get interceptor
     * @return {@link Interceptor}
     */
    public Interceptor getInterceptor() {
        return interceptor;
    }

    /**
     * set factory
     *
     * @param factory {@link Converter.Factory}
     */
    public void setFactory(Converter.Factory factory) {
        this.factory = factory;
    }

    /**
     * set interceptor
     * @param interceptor {@link Interceptor}
     */
    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * ApiArgs 的toString方法
     *
     * @return the string
     */
    @Override
    public String toString() {
        // Null parts print as empty text, so both null gives a single newline.
        return (factory == null ? "" : factory.toString()) + "\n" + (interceptor == null ? "" : interceptor.toString());
    }

    /**
     * ApiArgs 的构造函数
     */
    public ApiArgs() {
    }

    /**
     * ApiArgs 的构造函数
     *
     * @param factory     {@link Converter.Factory}
     * @param interceptor {@link Interceptor}
     */
    public ApiArgs(Converter.Factory factory, Interceptor interceptor) {
        // Either argument may be null; toString handles that case.
        this.factory = factory;
        this.interceptor = interceptor;
    }
}
