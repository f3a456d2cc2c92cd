package com.pellalix.tools.crashshield;

public final class R {
    private R() {
    }
}
