package com.easefun.polyvsdk.player.abi;

public final class R {
    private R() {
    }
}
