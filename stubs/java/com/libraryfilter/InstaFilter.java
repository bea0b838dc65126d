/* Stand-in for the Instagram-style filter set's InstaFilter (GL shader filters, which do not run here). */
package com.libraryfilter;

import com.solreno.GPUImageFilter;

public class InstaFilter extends GPUImageFilter {
}
