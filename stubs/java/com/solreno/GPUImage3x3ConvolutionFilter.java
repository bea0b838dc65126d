/* Stand-in for the GPUImage renderer's GPUImage3x3ConvolutionFilter: keeps the kernel it is given. */
package com.solreno;

public class GPUImage3x3ConvolutionFilter extends GPUImageFilter {
    private float[] convolutionKernel;

    public void setConvolutionKernel(float[] convolutionKernel) {
        this.convolutionKernel = convolutionKernel;
    }
}
