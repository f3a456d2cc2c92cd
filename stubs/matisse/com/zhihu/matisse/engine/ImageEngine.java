// Stand-in for Matisse (com.zhihu.matisse.engine.ImageEngine): the image loader handed to the picker.
// The system picker used here draws its own thumbnails, so nothing is asked of it.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
