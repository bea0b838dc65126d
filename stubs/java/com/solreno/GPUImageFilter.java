/* Stand-in for the GPUImage renderer's GPUImageFilter: GL shaders do not run here, so it holds no shader. */
package com.solreno;

public class GPUImageFilter {
    public void onInit() {
    }
}
