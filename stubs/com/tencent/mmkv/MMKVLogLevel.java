// Stand-in for the MMKV library's (com.tencent.mmkv) MMKVLogLevel: the log level given to
// MMKV.initialize. At LevelDebug the store logs each write and removal.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug
}
