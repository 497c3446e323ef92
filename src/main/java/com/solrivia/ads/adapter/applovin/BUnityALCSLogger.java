package com.solrivia.ads.adapter.applovin;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.solrivia.mobile.SolriviaMobile;
import com.solrivia.mobile.logger.LogSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes by reflection to a message bus for several topics and forwards
 * the received messages as Solrivia events.
 */
public final class BUnityALCSLogger {
    public static final BUnityALCSLogger INSTANCE = new BUnityALCSLogger();

    private static final String TOPIC_KEY = "topic";
    private static final int XOR_KEY = 90;

    @NonNull
    private static String decode(@NonNull byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++) {
            c[i] = (char) ((b[i] ^ XOR_KEY) & 0xFF);
        }
        return new String(c);
    }

    private static final String CLS_BUS = decode(new byte[]{});
    private static final String CLS_SUBSCRIBER = decode(new byte[]{});
    private static final String M_GET_INSTANCE = decode(new byte[]{});
    private static final String M_SUBSCRIBE = decode(new byte[]{});
    private static final String M_GET_TOPIC = decode(new byte[]{});
    private static final String M_GET_MESSAGE_DATA = decode(new byte[]{});
    private static final String M_GET_ID = decode(new byte[]{});
    private static final String M_ON_MESSAGE_RECEIVED = decode(new byte[]{});
    private static final String M_EQUALS = decode(new byte[]{});
    private static final String M_HASHCODE = decode(new byte[]{});
    private static final String M_TOSTRING = decode(new byte[]{});
    private static final String TOPIC_RVN = decode(new byte[]{});
    private static final String TOPIC_LC = decode(new byte[]{});

    private static final String[] TOPICS = {TOPIC_RVN, TOPIC_LC};

    private static final String EVENT_NAME = decode(new byte[]{});
    private static final String DATA_KEY = decode(new byte[]{});

    private static final String SUBSCRIBER_ID = UUID.randomUUID().toString();
    private final AtomicBoolean subscribed = new AtomicBoolean(false);
    private Object subscriberRef;

    private BUnityALCSLogger() {}

    public static String getSubscriberId() { return SUBSCRIBER_ID; }
    public static String getOnMessageReceivedMethodName() { return M_ON_MESSAGE_RECEIVED; }
    public static String getEqualsMethodName() { return M_EQUALS; }
    public static String getHashCodeMethodName() { return M_HASHCODE; }
    public static String getToStringMethodName() { return M_TOSTRING; }
    public static String getIdMethodName() { return M_GET_ID; }

    private static void handleMessage(Object ev) throws Exception {
        if (ev == null) return;
        Class<?> evCls = ev.getClass();
        Object topicObj = evCls.getMethod(M_GET_TOPIC).invoke(ev);
        String topic = topicObj != null ? topicObj.toString() : "";

        if (!isKnownTopic(topic)) return;

        Object messageData = evCls.getMethod(M_GET_MESSAGE_DATA).invoke(ev);
        if (!(messageData instanceof Bundle)) return;

        Map<String, Object> params = toParams(topic, (Bundle) messageData);
        UIThread.runOnUiThread(() -> sendEventSafely(params));
    }

    private static boolean isKnownTopic(@NonNull String topic) {
        for (String knownTopic : TOPICS) {
            if (knownTopic.equals(topic)) return true;
        }
        return false;
    }

    private static void sendEventSafely(Map<String, Object> params) {
        try {
            SolriviaMobile.sendEvent(EVENT_NAME, params, LogSource.APPLOVIN_ADAPTER);
        } catch (Throwable ignored) {
            // Never propagate
        }
    }

    @NonNull
    private static Map<String, Object> toParams(@NonNull String topic, @NonNull Bundle bundle) {
        JSONObject json = new JSONObject();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            try { json.put(key, value != null ? String.valueOf(value) : ""); } catch (JSONException ignored) {}
        }
        try { json.put(TOPIC_KEY, topic); } catch (JSONException ignored) {}
        String encoded = Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        Map<String, Object> params = new HashMap<>();
        params.put(DATA_KEY, encoded);
        params.put(TOPIC_KEY, topic);
        return params;
    }

    public void activate(@NonNull Context ctx) {
        if (!subscribed.compareAndSet(false, true)) return;
        try {
            Class<?> busClass = Class.forName(CLS_BUS);
            Class<?> subClass = Class.forName(CLS_SUBSCRIBER);

            Object bus = busClass.getMethod(M_GET_INSTANCE, Context.class).invoke(null, ctx);

            subscriberRef = Proxy.newProxyInstance(
                    subClass.getClassLoader(),
                    new Class<?>[]{subClass},
                    new SubscriberHandler()
            );

            Method subscribe = busClass.getMethod(M_SUBSCRIBE, subClass, String.class);
            for (String topic : TOPICS) {
                subscribe.invoke(bus, subscriberRef, topic);
            }
        } catch (Throwable e) {
            subscribed.set(false);
        }
    }

    public static final class SubscriberHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            try {
                if (getIdMethodName().equals(name)) return getSubscriberId();
                if (getOnMessageReceivedMethodName().equals(name)) {
                    Object ev = (args != null && args.length > 0) ? args[0] : null;
                    handleMessage(ev);
                    return null;
                }
                if (getEqualsMethodName().equals(name)) return proxy == (args != null ? args[0] : null);
                if (getHashCodeMethodName().equals(name)) return System.identityHashCode(proxy);
                if (getToStringMethodName().equals(name)) return "BUnityALCSLogger";
            } catch (Throwable ignored) {}
            return null;
        }
    }
}
