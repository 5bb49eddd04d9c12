package com.calvafen.cloudcabinet.http.factory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

/**
 * Retrofit converter that reads and writes bodies as JSON with fastjson, by getter and setter
 * names.
 */
public class FastJsonConverterFactory {

    public static Retrofit2ConverterFactory create() {
        return Retrofit2ConverterFactory.create();
    }
}
