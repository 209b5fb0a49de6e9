// Stand-in for Android's EGL, for the phone stand-in: Robolectric has no GPU, and the real class
// calls natives that it lacks. It reports one config and succeeds at everything else.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

	private static final EGLDisplay DISPLAY = new EGLDisplay() {};
	private static final EGLSurface SURFACE = new EGLSurface() {};
	private static final EGLConfig CONFIG = new EGLConfig() {};
	private static final EGLContext CONTEXT = new EGLContextImpl(1);

	// one config
	private boolean configs(EGLConfig[] configs, int size, int[] num) {
		// Only slot 0 is filled and attribs are ignored, so every choice gets the same config,
		// while a real EGL returns the configs that match the attributes.
		if (configs != null && size > 0) configs[0] = CONFIG;
		if (num != null) num[0] = 1;
		return true;
	}

	public boolean eglChooseConfig(EGLDisplay d, int[] attribs, EGLConfig[] configs, int size, int[] num) { return configs(configs, size, num); }
	public boolean eglGetConfigs(EGLDisplay d, EGLConfig[] configs, int size, int[] num) { return configs(configs, size, num); }
	public boolean eglCopyBuffers(EGLDisplay d, EGLSurface s, Object pixmap) { return true; }
	public EGLContext eglCreateContext(EGLDisplay d, EGLConfig c, EGLContext share, int[] attribs) { return CONTEXT; }
	public EGLSurface eglCreatePbufferSurface(EGLDisplay d, EGLConfig c, int[] attribs) { return SURFACE; }
	public EGLSurface eglCreatePixmapSurface(EGLDisplay d, EGLConfig c, Object pixmap, int[] attribs) { return SURFACE; }
	public EGLSurface eglCreateWindowSurface(EGLDisplay d, EGLConfig c, Object window, int[] attribs) { return SURFACE; }
	public boolean eglDestroyContext(EGLDisplay d, EGLContext c) { return true; }
	public boolean eglDestroySurface(EGLDisplay d, EGLSurface s) { return true; }
	/**
	 * value is left untouched, so callers read whatever the array already held, while a real EGL
	 * writes the attribute there.
	 */
	public boolean eglGetConfigAttrib(EGLDisplay d, EGLConfig c, int attribute, int[] value) { return true; }
	public EGLContext eglGetCurrentContext() { return CONTEXT; }
	public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
	public EGLSurface eglGetCurrentSurface(int readdraw) { return SURFACE; }
	public EGLDisplay eglGetDisplay(Object display) { return DISPLAY; }
	public int eglGetError() { return EGL_SUCCESS; }
	public boolean eglInitialize(EGLDisplay d, int[] version) { return true; }
	public boolean eglMakeCurrent(EGLDisplay d, EGLSurface draw, EGLSurface read, EGLContext c) { return true; }
	public boolean eglQueryContext(EGLDisplay d, EGLContext c, int attribute, int[] value) { return true; }
	public String eglQueryString(EGLDisplay d, int name) { return ""; }
	public boolean eglQuerySurface(EGLDisplay d, EGLSurface s, int attribute, int[] value) { return true; }
	public boolean eglReleaseThread() { return true; }
	public boolean eglSwapBuffers(EGLDisplay d, EGLSurface s) { return true; }
	public boolean eglTerminate(EGLDisplay d) { return true; }
	public boolean eglWaitGL() { return true; }
	public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
