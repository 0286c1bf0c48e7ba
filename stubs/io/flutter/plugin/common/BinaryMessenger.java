// Stand-in for the Flutter engine's messenger (no engine runs here). In-process, with no codec:
// arguments and replies pass as they are. Each MethodChannel registers its handler here under its
// name; the Dart side (a test, the start example) calls those handlers with invokeFromDart and
// registers its own with setDartHandler, which MethodChannel.invokeMethod reaches.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    void setPlatformHandler(String channel, MethodChannel.MethodCallHandler handler) {
        platformHandlers.put(channel, handler);
    }

    /** The Dart side's handler for calls that the platform makes on this channel. */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        dartHandlers.put(channel, handler);
    }

    /** The Dart side calls a method of a platform channel; the reply reaches result. */
    public void invokeFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        deliver(platformHandlers.get(channel), method, arguments, result);
    }

    void invokeOnDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        deliver(dartHandlers.get(channel), method, arguments, result);
    }

    private static void deliver(MethodChannel.MethodCallHandler handler, String method, Object arguments,
                                MethodChannel.Result result) {
        MethodChannel.Result reply = new OneReply(result);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The handler runs at once on the caller's thread, so the reply can arrive before the
            // invoke call returns; Flutter's messenger passes messages through the engine and
            // replies later.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
    }

    /** Takes one reply, as Flutter does; a second one throws. */
    private static final class OneReply implements MethodChannel.Result {
        private final MethodChannel.Result target;
        private boolean replied;

        OneReply(MethodChannel.Result target) {
            this.target = target;
        }

        private boolean first() {
            if (replied) {
                throw new IllegalStateException("Reply already submitted");
            }
            replied = true;
            return target != null;
        }

        @Override
        public void success(Object result) {
            if (first()) target.success(result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            if (first()) target.error(errorCode, errorMessage, errorDetails);
        }

        @Override
        public void notImplemented() {
            if (first()) target.notImplemented();
        }
    }
}
