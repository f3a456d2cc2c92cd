// Stand-in for XBanner (com.stx.xhb.androidx.transformers.Transformer): page change effects.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    /** plain sliding pages */
    Default
}
