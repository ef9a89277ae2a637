// Test host stand-in for the platform's EGL implementation (com.google.android.gles_jni.EGLImpl),
// whose native library the JVM host lacks: no display, nothing is created, every call fails.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Implements EGL10 with fixed results and no state: each boolean call returns false, each create
 * or get returns the EGL_NO_ constant of its type, and eglQueryString returns null. No argument is
 * ever read. Code that checks a boolean or compares against the EGL_NO_ constants therefore takes
 * its failure path.
 */
public class EGLImpl implements EGL10 {
    @Override
    public boolean eglChooseConfig(EGLDisplay a0, int[] a1, EGLConfig[] a2, int a3, int[] a4) {
        return false;
    }

    @Override
    public boolean eglCopyBuffers(EGLDisplay a0, EGLSurface a1, Object a2) {
        return false;
    }

    @Override
    public EGLContext eglCreateContext(EGLDisplay a0, EGLConfig a1, EGLContext a2, int[] a3) {
        // EGL_NO_CONTEXT is the interface's shared constant, so a caller comparing against it sees
        // a failed creation.
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLSurface eglCreatePbufferSurface(EGLDisplay a0, EGLConfig a1, int[] a2) {
        // Pbuffer, pixmap and window surfaces alike come back as EGL_NO_SURFACE.
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreatePixmapSurface(EGLDisplay a0, EGLConfig a1, Object a2, int[] a3) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLSurface eglCreateWindowSurface(EGLDisplay a0, EGLConfig a1, Object a2, int[] a3) {
        return EGL_NO_SURFACE;
    }

    @Override
    public boolean eglDestroyContext(EGLDisplay a0, EGLContext a1) {
        return false;
    }

    @Override
    public boolean eglDestroySurface(EGLDisplay a0, EGLSurface a1) {
        return false;
    }

    @Override
    public boolean eglGetConfigAttrib(EGLDisplay a0, EGLConfig a1, int a2, int[] a3) {
        return false;
    }

    @Override
    public boolean eglGetConfigs(EGLDisplay a0, EGLConfig[] a1, int a2, int[] a3) {
        return false;
    }

    @Override
    public EGLContext eglGetCurrentContext() {
        // Since nothing is ever made current, the current-context, current-display and
        // current-surface queries all report the no-object constants.
        return EGL_NO_CONTEXT;
    }

    @Override
    public EGLDisplay eglGetCurrentDisplay() {
        return EGL_NO_DISPLAY;
    }

    @Override
    public EGLSurface eglGetCurrentSurface(int a0) {
        return EGL_NO_SURFACE;
    }

    @Override
    public EGLDisplay eglGetDisplay(Object a0) {
        return EGL_NO_DISPLAY;
    }

    @Override
    public int eglGetError() {
        // Returns EGL_SUCCESS no matter what ran before, so failure shows only through the other
        // calls' return values.
        return EGL_SUCCESS;
    }

    @Override
    public boolean eglInitialize(EGLDisplay a0, int[] a1) {
        // Returns false without writing the version into the array it is given.
        return false;
    }

    @Override
    public boolean eglMakeCurrent(EGLDisplay a0, EGLSurface a1, EGLSurface a2, EGLContext a3) {
        return false;
    }

    @Override
    public boolean eglQueryContext(EGLDisplay a0, EGLContext a1, int a2, int[] a3) {
        return false;
    }

    @Override
    public String eglQueryString(EGLDisplay a0, int a1) {
        // Returns null rather than a string, so a caller reading vendor or extension strings must
        // handle null.
        return null;
    }

    @Override
    public boolean eglQuerySurface(EGLDisplay a0, EGLSurface a1, int a2, int[] a3) {
        return false;
    }

    @Override
    public boolean eglReleaseThread() {
        return false;
    }

    @Override
    public boolean eglSwapBuffers(EGLDisplay a0, EGLSurface a1) {
        // Returns false on every call, so a render loop that checks the swap result takes its
        // failure branch each frame.
        return false;
    }

    @Override
    public boolean eglTerminate(EGLDisplay a0) {
        return false;
    }

    @Override
    public boolean eglWaitGL() {
        return false;
    }

    @Override
    public boolean eglWaitNative(int a0, Object a1) {
        return false;
    }
}
