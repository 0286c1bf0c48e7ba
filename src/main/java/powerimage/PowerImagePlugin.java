/*
 * Engine plugin lifecycle: attach keeps the first context it sees, reuses or creates the handler,
 * attaches it and runs the shared initializer; detach releases the handler so the next attach
 * builds a new one.
 */
package powerimage;

import android.content.Context;

import annotation.NeverNull;
import engine.EnginePlugin;
import setup.Initializer;

/**
 * PowerImage插件
 */
public class PowerImagePlugin implements EnginePlugin {

    public PluginHandler pluginHandler;
    /**
     * Static, so the context from the first attach serves every instance afterwards.
     */
    public static Context appContext;

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onAttachedToEngine(@NeverNull EnginePlugin.Binding binding) {
        if (appContext == null) {
            appContext = binding.getContext();
        }
        if (pluginHandler == null) {
            pluginHandler = new PluginHandler();
        }
        pluginHandler.attach(binding);
        Initializer.getInstance().init();
    }

    @Override
    public void onDetachedFromEngine(EnginePlugin.Binding binding) {
        if (pluginHandler != null) {
            pluginHandler.detach();
            pluginHandler = null;
        }
    }

    static {
        // 加载 native 库
        System.loadLibrary("powerimage");
    }
}
