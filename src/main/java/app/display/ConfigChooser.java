/*
 * Picks an EGL configuration for a GLSurfaceView. chooseConfig asks EGL for every config matching
 * a fixed attribute list, then hands them to chooseBestConfig. chooseBestConfig drops configs
 * below the requested depth and stencil sizes and ranks the rest. The requested channel, depth,
 * stencil and sample values are set once by the constructor. getConfigAttrib reads every attribute
 * through one instance-owned one-element buffer.
 */
package app.display;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public class ConfigChooser implements GLSurfaceView.EGLConfigChooser {

    private static final int EGL_COVERAGE_BUFFERS_NV = 0x30E0;
    private static final int EGL_COVERAGE_SAMPLES_NV = 0x30E1;

    /**
     * Red, green, blue and alpha are exact targets when ranking, while depth and stencil are
     * minimums. Samples is the minimum sample count, and zero turns off the multisample search.
     */
    public ConfigChooser(int r, int g, int b, int a, int depth, int stencil, int samples) {
        this.redSize = r;
        this.greenSize = g;
        this.blueSize = b;
        this.alphaSize = a;
        this.depthSize = depth;
        this.stencilSize = stencil;
        this.sampleCount = samples;
        // The EGL query list asks for at least 4 bits per color channel and ends with EGL_NONE.
        // The constructor arguments are not used here, only later in chooseBestConfig.
        this.configSpec = new int[] {
                EGL10.EGL_RED_SIZE, 4,
                EGL10.EGL_GREEN_SIZE, 4,
                EGL10.EGL_BLUE_SIZE, 4,
                EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE
        };
    }

    /**
     * Prefers a multisampled config (regular or NV coverage sampling), then an exact
     * RGBA match, then an RGB565 config.
     */
    public EGLConfig chooseBestConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        EGLConfig closestConfig = null;
        EGLConfig rgb565Match = null;
        EGLConfig multiSampleConfig = null;
        EGLConfig values[] = configs;
        int length = values.length;
        for (int i = 0; i < length; i++) {
            EGLConfig config = values[i];
            int depth = this.getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
            int stencil = this.getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);
            // A config with too little depth or stencil is skipped outright, so it can never
            // become any of the three candidates.
            if (depth >= this.depthSize && stencil >= this.stencilSize) {
                int r = this.getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                int g = this.getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                int b = this.getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                int a = this.getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                if (rgb565Match == null && r == 5 && g == 6 && b == 5 && a == 0)
                    rgb565Match = config;
                // With samples set to zero, the first exact RGBA match wins at once. For example,
                // asking for 8/8/8/8 with samples 0 returns the first 8/8/8/8 config found, even
                // if a multisampled one comes later.
                if (closestConfig == null && r == this.redSize && g == this.greenSize && b == this.blueSize && a == this.alphaSize) {
                    closestConfig = config;
                    if (sampleCount == 0)
                        break;
                }
                int sampleBuffers = this.getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLE_BUFFERS, 0);
                int samples = this.getConfigAttrib(egl, display, config, EGL10.EGL_SAMPLES, 0);
                // If the config fails the regular multisample test, its coverage-sampling
                // attributes are tested instead. A failed attribute query yields 0, which fails
                // the buffer-count check.
                if (multiSampleConfig != null || sampleBuffers != 1 || samples < this.sampleCount || r != this.redSize || g != this.greenSize || b != this.blueSize || a != this.alphaSize) {
                    sampleBuffers = this.getConfigAttrib(egl, display, config, EGL_COVERAGE_BUFFERS_NV, 0);
                    samples = this.getConfigAttrib(egl, display, config, EGL_COVERAGE_SAMPLES_NV, 0);
                }
                if (multiSampleConfig != null || sampleBuffers != 1 || samples < this.sampleCount || r != this.redSize || g != this.greenSize || b != this.blueSize || a != this.alphaSize)
                    continue;
                multiSampleConfig = config;
            }
        }
        // Returns null when no config passes the depth and stencil filter and there is neither an
        // exact RGBA match nor an RGB565 match.
        if (multiSampleConfig != null)
            return multiSampleConfig;
        else if (closestConfig != null)
            return closestConfig;
        else
            return rgb565Match;
    }

    private int getConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute, int defaultValue) {
        if (egl.eglGetConfigAttrib(display, config, attribute, this.valueBuffer))
            return this.valueBuffer[0];
        else
            return defaultValue;
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int numConfigs[] = new int[1];
        // The first call passes a null array only to learn how many configs match. The second call
        // fills an array of exactly that size.
        egl.eglChooseConfig(display, configSpec, null, 0, numConfigs);
        int total = numConfigs[0];
        if (total <= 0)
            throw new IllegalArgumentException("No configs match configSpec");
        EGLConfig configs[] = new EGLConfig[total];
        egl.eglChooseConfig(display, configSpec, configs, total, numConfigs);
        return this.chooseBestConfig(egl, display, configs);
    }

    protected final int[] configSpec;
    private int[] valueBuffer = new int[1];
    protected int redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize, sampleCount;

}
