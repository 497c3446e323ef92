/*
 * Answers whether the OpenGL ES driver lists a given extension, reading the extension string once
 * and caching it in a static field. When no EGL context is current, a temporary 1.x context with a
 * 64x64 pbuffer surface is made current just for the query and torn down afterwards. If a context
 * is already current, it is used as it is. The display and surface handles sit in static fields
 * shared by the create and destroy helpers.
 */
package com.valtavik.utils;

import android.opengl.GLES10;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class GLUtils {
    static String m_supportedExtensions = "";
    static EGLDisplay m_display;
    static EGLSurface m_surface;

    static public boolean getGLExtSupport( String sExtension ) {
        // A null result from the driver is stored as this same empty literal, so the next call
        // queries the driver again.
        if( m_supportedExtensions!="" )
            return m_supportedExtensions.contains(sExtension);

        // False means a context was already current; it belongs to someone else and must not be
        // destroyed here.
        boolean tempContext = createRendererContext();

        m_supportedExtensions = GLES10.glGetString( GLES10.GL_EXTENSIONS );

        if (tempContext) {
            destroyRendererContext();
        }

        if(m_supportedExtensions==null)
            m_supportedExtensions = "";

        return m_supportedExtensions.contains(sExtension);
    }

    static boolean createRendererContext() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        // An existing current context is left untouched, and returning false tells the caller
        // there is nothing to clean up.
        if(!egl.eglGetCurrentContext().equals( EGL10.EGL_NO_CONTEXT )) {
            return false;
        }
        // The display is fetched once and reused, but eglInitialize still runs on every call
        // because destroyRendererContext terminates the display.
        if(m_display==null) {
            m_display = egl.eglGetDisplay( EGL10.EGL_DEFAULT_DISPLAY );
        }
        int[] version = new int[2];
        egl.eglInitialize( m_display, version );

        int[] configAttribs =
                {
                        EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER,
                        EGL10.EGL_LEVEL, 0,
                        EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                        EGL10.EGL_NONE
                };

        int[] num_config = new int[1];
        EGLConfig[] configs = new EGLConfig[1];
        // Asks for at most one config that has an RGB buffer and supports pbuffer surfaces, and
        // uses it for both the surface and the context.
        egl.eglChooseConfig(m_display, configAttribs, configs, 1, num_config);
        EGLConfig config = configs[0];

        int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
        int[] contextAttrs = new int[]
                {
                        EGL_CONTEXT_CLIENT_VERSION, 1,
                        EGL10.EGL_NONE
                };

        int EGL_WIDTH = 0x3057;
        int EGL_HEIGHT = 0x3056;
        int EGL_NONE = 0x3038;
        int[] surfaceAttribs =
                {
                        EGL_WIDTH, 64,
                        EGL_HEIGHT, 64,
                        EGL_NONE
                };

        if(m_surface==null) {
            m_surface = egl.eglCreatePbufferSurface( m_display, config, surfaceAttribs );
        }

        EGLContext context = egl.eglCreateContext( m_display, config, EGL10.EGL_NO_CONTEXT, contextAttrs );

        // Binding the new context to this thread is what lets the following glGetString call read
        // the extension string through it.
        egl.eglMakeCurrent( m_display, m_surface, m_surface, context );
        return true;
    }

    static void destroyRendererContext() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLContext context = egl.eglGetCurrentContext();
        if( context.equals(EGL10.EGL_NO_CONTEXT) ) return;

        // Unbinds the context and surface first, so neither is current while it is destroyed, and
        // terminates the display last.
        egl.eglMakeCurrent( m_display, egl.EGL_NO_SURFACE, egl.EGL_NO_SURFACE, egl.EGL_NO_CONTEXT );
        egl.eglDestroySurface( m_display, m_surface );
        egl.eglDestroyContext( m_display, context );
        egl.eglTerminate( m_display );
    }
}
