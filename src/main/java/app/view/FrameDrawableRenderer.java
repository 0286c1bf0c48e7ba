/*
 * Renders an AnimatedDrawable for FrameRenderer by reading its current frame bitmap through
 * reflection. A static block resolves three members once per class load: field "a" on
 * AnimatedDrawable, then frameLoader on that field's type, then the loader's getCurrentFrame.
 * toBitmap follows the same chain from the drawable to its state, to the loader, to the bitmap.
 * Frame count, start and stop use the drawable's public methods.
 */
package app.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import q6.AnimatedDrawable;
import xe.FrameRenderer;

/**
 * 这是 AnimatedDrawable 的特定渲染器
 */
public class FrameDrawableRenderer extends FrameRenderer {
    //静态反射字段
    public static Field stateField, loaderField;
    //静态反射方法
    public static Method frameMethod;
    /**
     * One canvas is reused by every toBitmap call on this renderer.
     */
    public final Canvas canvas=new Canvas();

    //静态块
    static {
        // Each lookup depends on the type found by the one before it, so the order cannot change.
        try {
            stateField = AnimatedDrawable.class.getDeclaredField("a");
            stateField.setAccessible(true);
            loaderField = stateField.getType().getDeclaredField("frameLoader");
            loaderField.setAccessible(true);
            frameMethod = loaderField.getType().getDeclaredMethod("getCurrentFrame");
            frameMethod.setAccessible(true);

        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }

    /**
     * 构造  FrameDrawableRenderer 类的新实例。
     *
     * @param drawable 要渲染的动画 drawable
     * @param once     是否运行一次
     */
    public FrameDrawableRenderer(AnimatedDrawable drawable, boolean once) {
        super(drawable, once);
    }

    /**
     * 先在离屏画布上绘制一次，再通过反射取出当前帧的位图，失败时返回 null
     */
    @Override
    public Bitmap toBitmap(Drawable drawable) {
        drawable.draw(canvas);
        Bitmap bmp = null;
        try {
            //动画state
            Object animState = stateField.get(drawable);
            Object loader = loaderField.get(animState);
            bmp = (Bitmap) frameMethod.invoke(loader);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return bmp;
    }


    /**
     * 返回动画的帧数
     */
    @Override
    public int getFrameCount() {
        return ((AnimatedDrawable) drawable).getFrameCount();
    }

    /**
     * 停止播放动画
     */
    @Override
    public void stopAnimation(Drawable drawable) {
        ((AnimatedDrawable) drawable).stop();
    }
    /**
     * start 播放动画
     */
    @Override
    public void startAnimation(Drawable drawable) {
        ((AnimatedDrawable) drawable).start();
    }
}
