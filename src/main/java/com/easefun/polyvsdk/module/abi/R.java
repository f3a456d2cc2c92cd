package com.easefun.polyvsdk.module.abi;

public final class R {
    private R() {
    }
}
