/*
 * Checks that a reply holding only an error field, passed as raw JSON to HttpCallBack.onNext,
 * reaches onSuccess as a BaseHttpResponse whose isSucceed() is false.
 */
package com.belsalin.hsl.mode.httpresponse;

import static org.junit.Assert.assertFalse;

import com.belsalin.hsl.utils.http.httpquest.HttpCallBack;

import org.junit.Test;

public class BaseHttpResponseTest {

    /** A reply that carries only an error, read as the presenters read it, is no success. */
    @Test
    public void aReplyWithoutMsgIsNotASuccess() {
        // Starts true, so the assertion also fails if onSuccess never runs. The one-element array
        // lets the anonymous class write the result.
        final boolean[] succeed = {true};
        new HttpCallBack<BaseHttpResponse>(new HttpCallBack.Buider()) {
            @Override
            public void onSuccess(BaseHttpResponse t) {
                succeed[0] = t.isSucceed();
            }
        }.onNext("{\"error\":\"验证码错误\"}");
        assertFalse(succeed[0]);
    }
}
