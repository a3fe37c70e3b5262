package com.demo.lijiang.http;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

public class HttpSubscribeTest {

    private final HttpSubscribe subscribe = new HttpSubscribe();

    @Test
    public void codeWrapperIsUnwrappedToItsData() {
        HttpCodeData<List<String>> reply = new Gson().fromJson(
                "{\"code\":\"0\",\"msg\":\"成功\",\"success\":true,\"data\":[\"玉龙雪山\",\"束河古镇\"]}",
                new TypeToken<HttpCodeData<List<String>>>() { }.getType());

        List<String> data = subscribe.new HttpCodeFuncData<List<String>>().call(reply);

        assertEquals(2, data.size());
        assertEquals("玉龙雪山", data.get(0));
    }

    @Test
    public void statusWrapperGivesTheFirstElement() {
        HttpStatusData<String> reply = new Gson().fromJson("{\"HeWeather6\":[\"晴\",\"多云\"]}",
                new TypeToken<HttpStatusData<String>>() { }.getType());

        assertEquals("晴", subscribe.new HttpStatusFuncData<String>().call(reply));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void emptyStatusListFails() {
        HttpStatusData<String> reply = new Gson().fromJson("{\"HeWeather6\":[]}",
                new TypeToken<HttpStatusData<String>>() { }.getType());

        subscribe.new HttpStatusFuncData<String>().call(reply);
    }
}
