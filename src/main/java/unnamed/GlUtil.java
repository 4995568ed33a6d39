/*
 * Finds the largest texture size the GPU supports by briefly setting up an offscreen EGL
 * environment. getMaxTextureSize picks the EGL14 path with an OpenGL ES 2 context on API 17 and
 * up, and otherwise the older EGL10 path with an ES 1 context. Each path initializes the default
 * display, chooses one pbuffer-capable RGB config, creates a small pbuffer surface, and hands
 * these to a matching getTextureSize overload. That overload makes a context current, reads
 * GL_MAX_TEXTURE_SIZE and then tears everything down. A result of 0 means no config was found or
 * an exception was thrown.
 */
package unnamed;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GlUtil {

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static int getEglMaxTextureSize() {
        // A GL query needs a current context, and the context needs a surface, so a tiny 64 by 64
        // pbuffer is enough; its size plays no part in the result.
        final int EGL_SURFACE_SIZE = 64;
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);


        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int[] totalConfigurations = new int[1];
        int[] configurationSpec = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE
        };


        EGLConfig[] configurations = new EGLConfig[1];

        // Only one config is requested; if none match the spec, 0 is returned before any surface
        // or context is created.
        egl.eglChooseConfig(display, configurationSpec, configurations, 1, totalConfigurations);
        if (totalConfigurations[0] == 0) {
            return 0;
        }


        int[] surfaceAttribs = {
                EGL10.EGL_WIDTH, EGL_SURFACE_SIZE,
                EGL10.EGL_HEIGHT, EGL_SURFACE_SIZE,
                EGL10.EGL_NONE
        };

        EGLSurface surface = egl.eglCreatePbufferSurface(display, configurations[0], surfaceAttribs);

        return getTextureSize(egl, display, configurations[0], surface);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getEgl14MaxTextureSize() {
        final int EGL_SURFACE_SIZE = 64;

        android.opengl.EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];

        // The same array receives both outputs: the major version goes to index 0 and the minor
        // version to index 1.
        EGL14.eglInitialize(display, version, 0, version, 1);

        int[] totalConfigurations = new int[1];
        // Unlike the EGL10 path, the config must also support OpenGL ES 2, to match the version 2
        // context created later.
        int[] configurationSpec = {
                EGL14.EGL_COLOR_BUFFER_TYPE, EGL14.EGL_RGB_BUFFER,
                EGL14.EGL_LEVEL, 0,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                EGL14.EGL_NONE
        };


        android.opengl.EGLConfig[] configurations = new android.opengl.EGLConfig[1];

        EGL14.eglChooseConfig(display, configurationSpec, 0, configurations, 0, 1, totalConfigurations, 0);
        if (totalConfigurations[0] == 0) {
            return 0;
        }

        int[] surfaceAttribs = {
                EGL14.EGL_WIDTH, EGL_SURFACE_SIZE,
                EGL14.EGL_HEIGHT, EGL_SURFACE_SIZE,
                EGL14.EGL_NONE
        };

        android.opengl.EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configurations[0], surfaceAttribs, 0);

        return getTextureSize(display, configurations[0], surface);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private static int getTextureSize(EGL10 egl, EGLDisplay display, EGLConfig config, EGLSurface surface) {

        // Client version 1 matches the GLES10 call used for the query below.
        int[] contextSpec = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 1,
                EGL14.EGL_NONE
        };

        EGLContext context = egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, contextSpec);

        egl.eglMakeCurrent(display, surface, surface, context);

        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);


        // The context is unbound first so that the surface and context can be destroyed, and the
        // display is terminated last.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);


        return maxTextureSize[0];
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static int getTextureSize(android.opengl.EGLDisplay display, android.opengl.EGLConfig config,
                                      android.opengl.EGLSurface surface) {

        int[] contextSpec = {
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL14.EGL_NONE
        };

        android.opengl.EGLContext context = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, contextSpec, 0);

        EGL14.eglMakeCurrent(display, surface, surface, context);

        int[] maxTextureSize = new int[1];
        GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);

        return maxTextureSize[0];
    }

    //获取显示屏能达到的最大纹理
    public static int getMaxTextureSize(){

        // Any exception from either path leaves the result at 0, so callers must treat 0 as
        // unknown.
        int result = 0;

        try {

            // EGL14 exists from API 17, so older devices fall back to the EGL10 classes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                result = getEgl14MaxTextureSize();
            } else {
                result = getEglMaxTextureSize();
            }

        } catch (Exception e) {

        }

        return result;
    }

}
