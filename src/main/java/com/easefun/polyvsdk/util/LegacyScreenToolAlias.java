/*
 * Deprecated alias that adds nothing and inherits all behavior from LegacyScreenToolBase.
 */
package com.easefun.polyvsdk.util;

@SuppressWarnings("unused")
@Deprecated
public class LegacyScreenToolAlias extends LegacyScreenToolBase {



}
