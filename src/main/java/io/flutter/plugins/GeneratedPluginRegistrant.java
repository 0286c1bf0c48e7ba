/*
 * Adds a new instance of each plugin to the engine's plugin registry, in the order listed, so each
 * call creates fresh plugin objects.
 */
package io.flutter.plugins;

import http.RiverPodHttpPlugin;
import io.flutter.embedding.engine.FlutterEngine;
import phonelogin.PhoneLoginPlugin;

/**
 * The app's plugins; the embedding calls registerWith when it configures the engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new RiverPodHttpPlugin());
        flutterEngine.getPlugins().add(new PhoneLoginPlugin());
    }
}
