package com.easefun.polyvsdk.util;

/**
 * @deprecated 建议使用{@link PolyvScreenTool}替代
 */
@SuppressWarnings("unused")
@Deprecated
public class ScreenTool extends PolyvScreenTool {



}
