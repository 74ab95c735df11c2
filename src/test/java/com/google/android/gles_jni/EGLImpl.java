/*
 * Lets libGDX set up its Android graphics under tests by answering every EGL call at once: fixed
 * display and config objects, fixed attribute values, and success for nearly every call. Context
 * and surface creation return the NO_ constants instead of real objects. The current context and
 * surface queries do the same.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Test-only stand-in for the phone's EGL driver, which Robolectric lacks (it comes before Android's
 * own class on the test class path): one display, EGL 1.4, one GLES2 config, and no surfaces.
 */
public class EGLImpl implements EGL10 {
    /**
     * One shared display object returned by both eglGetDisplay and eglGetCurrentDisplay, so
     * identity checks between them hold.
     */
    private static final EGLDisplay DISPLAY = new EGLDisplay() { };
    private static final EGLConfig CONFIG = new EGLConfig() { };

    /**
     * Fills slot 0 only when an array of positive size is given, but always reports a count of 1.
     * A caller that first asks for the count with a null array then gets one config. count must
     * not be null.
     */
    public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] count) {
        if (configs != null && size > 0) configs[0] = CONFIG;
        count[0] = 1;
        return true;
    }
    public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object p) { return false; }
    /**
     * Creation returns EGL_NO_CONTEXT, the same value eglGetCurrentContext reports.
     */
    public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] a) { return EGL_NO_CONTEXT; }
    public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] a) { return EGL_NO_SURFACE; }
    public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object p, int[] a) { return EGL_NO_SURFACE; }
    public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object w, int[] a) { return EGL_NO_SURFACE; }
    public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
    public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) {
        // 4 is the GLES2 bit of EGL_RENDERABLE_TYPE, depth is 16 bits, and every other attribute,
        // such as each colour channel or stencil, reads as 8.
        value[0] = attribute == EGL_RENDERABLE_TYPE ? 4 : attribute == EGL_DEPTH_SIZE ? 16 : 8;
        return true;
    }
    public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] count) {
        // The same single config as eglChooseConfig, with no attribute list.
        return eglChooseConfig(d, null, configs, size, count);
    }
    public EGLContext eglGetCurrentContext() { return EGL_NO_CONTEXT; }
    public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
    public EGLSurface eglGetCurrentSurface(int which) { return EGL_NO_SURFACE; }
    public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
    /**
     * Never reports an error, matching the success returned by the calls above.
     */
    public int eglGetError() { return EGL_SUCCESS; }
    public boolean eglInitialize(EGLDisplay d, int[] version) {
        // Reports EGL 1.4 when given an array; a null array is accepted.
        if (version != null) { version[0] = 1; version[1] = 4; }
        return true;
    }
    public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
    public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return false; }
    public String eglQueryString(EGLDisplay d, int name) { return ""; }
    public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return false; }
    public boolean eglReleaseThread() { return true; }
    public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
    public boolean eglTerminate(EGLDisplay d) { return true; }
    public boolean eglWaitGL() { return true; }
    public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
