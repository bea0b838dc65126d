/*
 * Sets the parent 3x3 convolution kernel to an emboss pattern scaled by intensity, and onInit
 * applies the stored intensity again after the parent initializes.
 */
package com.solreno;

/**
 * Creates a bumpmap or embossed effect
 */
public class GPUImageEmbossFilter extends GPUImage3x3ConvolutionFilter {
    private float mIntensity;

    public GPUImageEmbossFilter() {
        this(1.0f);
    }

    public GPUImageEmbossFilter(final float intensity) {
        super();
        mIntensity = intensity;
    }

    @Override
    public void onInit() {
        super.onInit();
        setIntensity(mIntensity);
    }

    public void setIntensity(final float intensity) {
        mIntensity = intensity;
        // Weights mirror each other with opposite signs around a center of 1, so they sum to 1 for
        // any intensity. Intensity 1 gives -2,-1,0,-1,1,1,0,1,2, and intensity 0 leaves the image
        // unchanged.
        float[] mat = new float[9];
        mat[0] = intensity * (-2.0f);
        mat[1] = -intensity;
        mat[2] = 0.0f;
        mat[3] = -intensity;
        mat[4] = 1.0f;
        mat[5] = intensity;
        mat[6] = 0.0f;
        mat[7] = intensity;
        mat[8] = intensity * 2.0f;
        setConvolutionKernel(mat);
    }

    public float getIntensity() {
        return mIntensity;
    }

}
