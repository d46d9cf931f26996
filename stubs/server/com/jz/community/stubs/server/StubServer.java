package com.jz.community.stubs.server;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's backend, which is not rebuilt: okhttp's MockWebServer with a small
 * dispatcher. The caller puts a JSON document for a method and a path; a path given with a query
 * (path?page=1) answers only the requests that carry those values, before the plain path. Every
 * other request is answered 404. Every request it gets is kept for the caller to read.
 * start() points the app at it through the system property app.server (see OkHttpUtil).
 * It holds no answers of its own.
 */
public class StubServer {

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    public StubServer start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse answer = answerFor(request.getMethod() + " ", request.getRequestUrl());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        System.setProperty("app.server", "http://" + server.getHostName() + ":" + server.getPort());
        return this;
    }

    private MockResponse answerFor(String method, HttpUrl url) {
        for (Map.Entry<String, MockResponse> entry : answers.entrySet()) {
            if (entry.getKey().startsWith(method + url.encodedPath() + "?")
                    && carries(url, HttpUrl.get("http://put" + entry.getKey().substring(method.length())))) {
                return entry.getValue();
            }
        }
        return answers.get(method + url.encodedPath());
    }

    private static boolean carries(HttpUrl url, HttpUrl put) {
        for (String name : put.queryParameterNames()) {
            if (!put.queryParameterValues(name).equals(url.queryParameterValues(name))) {
                return false;
            }
        }
        return true;
    }

    public void shutdown() throws IOException {
        System.clearProperty("app.server");
        server.shutdown();
    }

    public StubServer answer(String method, String path, String json) {
        return answer(method, path, 200, json);
    }

    public StubServer answer(String method, String path, int code, String json) {
        answers.put(method + " " + path, new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(json));
        return this;
    }

    public List<RecordedRequest> requests() {
        return requests;
    }
}
