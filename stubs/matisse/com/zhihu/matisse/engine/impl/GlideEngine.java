// Stand-in for Matisse (com.zhihu.matisse.engine.impl.GlideEngine): the Glide image loader choice.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
