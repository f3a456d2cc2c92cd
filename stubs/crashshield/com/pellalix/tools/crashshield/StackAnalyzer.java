// Stand-in for the CrashShield crash tool's stack check (com.pellalix.tools.crashshield, not in the
// tree): a crash log is kept only when its stack names one of the given packages or native libraries.
package com.pellalix.tools.crashshield;

import java.util.List;

final class StackAnalyzer {
    boolean analyze(String log, List<String> names) {
        if (log == null || names == null) {
            return false;
        }
        for (String name : names) {
            if (name != null && !name.isEmpty() && log.contains(name)) {
                return true;
            }
        }
        return false;
    }
}
